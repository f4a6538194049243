package agency.message.gis;

import agency.message.gis.map.tile.TileFactory;
import agency.message.gis.map.util.GeoPosition;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * 独立显示地图的面板：以自身为宿主放一个GisLayViewer，视域取面板大小，按原始比例和设定的等级绘制瓦片
 */
public class MapViewer extends JPanel {

    private GisLayViewer viewer = new GisLayViewer(this);

    public void setZoom(int zoom) {
        viewer.setZoom(zoom);
    }

    public TileFactory getTileFactory() {
        return viewer.getTileFactory();
    }

    public void setTileFactory(TileFactory factory) {
        viewer.setTileFactory(factory);
    }

    public void setCenterPosition(GeoPosition position) {
        viewer.setCenterPosition(position);
    }

    public void setRestrictOutsidePanning(boolean restrictOutsidePanning) {
        viewer.setRestrictOutsidePanning(restrictOutsidePanning);
    }

    public void setHorizontalWrapped(boolean horizontalWrapped) {
        viewer.setHorizontalWrapped(horizontalWrapped);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        viewer.setViewBounds(new Rectangle(0, 0, getWidth(), getHeight()));
        viewer.drawMapTiles(g, viewer.getZoom(), viewer.getViewportBounds());
    }
}
