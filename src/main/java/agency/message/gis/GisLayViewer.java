package agency.message.gis;

import agency.message.gis.map.resources.Res;
import agency.message.gis.map.tile.DefaultTileFactory;
import agency.message.gis.map.tile.EmptyTileFactory;
import agency.message.gis.map.tile.Tile;
import agency.message.gis.map.tile.TileFactory;
import agency.message.gis.map.tile.TileFactoryInfo;
import agency.message.gis.map.util.GeoPosition;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.painter.Painter;

import pictureeditor.IBrowser;
import pictureeditor.IBrowserManager;

/**
 * 地图绘制和操作基本元件，依托面板作为容器，可以对视图进行平移，缩放，
 * 支持地图坐标转换和地图瓦片绘制
 */
public class GisLayViewer {
    private Logger log = Logger.getLogger(GisLayViewer.class);

    private final boolean isNegativeYAllowed = true;

    private int zoom = 1;

    // 格式为此类型的所有x坐标、y坐标都是与地理学无必然联系的“平面”坐标，是相对于试图左上角的点
    private Point2D center = new Point2D.Double(0, 0);

    private boolean drawTileBorders = false;
    private TileFactory factory;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    private Painter<GisLayViewer> overlay;
    private Image loadingImage;

    private boolean restrictOutsidePanning = true;

    // 默认不做水平环绕
    private boolean horizontalWrapped = false;

    private Rectangle viewBounds = new Rectangle(0, 0, 512, 512);
    private Point2D translate = new Point2D.Double(50, 50);

    private JComponent panel;

    public GisLayViewer(JComponent panel) {
        this.panel = panel;
        // Placeholder so the factory is never null before the real one is set below.
        factory = new EmptyTileFactory();
        URL countryFlagImageURL = Res.get("loading.png");
        try {
            Image image = ImageIO.read(countryFlagImageURL);
            setLoadingImage(image);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 设置缩放因子
        TileFactoryInfo info = new TileFactoryInfo(1, 11, 15, 256, true, true, "kd",
                "x", "y", "z") {
            @Override
            public String getTileUrl(int x, int y, int zoom) {

                // The request path carries 15 minus the level, so level 11 is sent as 4.
                zoom = 15 - zoom;

                return this.baseURL + "/" + zoom + "/" + x + "/" + y;
            }
        };

        // The factory, the view bounds and the position must be set in this order. geoToPixel
        // needs the factory, and setCenter clamps against the view bounds.
        setTileFactory(new DefaultTileFactory(info));
        setPanEnabled(false);

        Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
        setViewBounds(new Rectangle(0, 0, dimension.width, dimension.height));

        // This is centered at the initial zoom 1. setZoom(11) then rescales the center by the
        // ratio of the map sizes.
        setCenterPosition(new GeoPosition(31.162318994858165, 100.93034849916));

        setZoom(11);
    }

    /**
     * Draws on a copy of g, so the scale and clip set here do not reach the caller's graphics.
     */
    public void paint(Graphics g, float fScale) {
        Graphics2D g2 = (Graphics2D) g.create();

        // 当前视图等级
        int zoom = calCurrentLevel(fScale, g2);

        // 视域
        g2.setClip(getViewBounds());

        // 绘制地图瓦片缓存
        drawMapTiles(g2, zoom, getViewportBounds());

        g2.dispose();
    }

    /**
     * A redraw goes through the host panel, which is expected to call paint.
     */
    void repaint() {
        panel.repaint();
    }

    /**
     * Draw the appropriate map tiles to the specified graphics object.
     *
     * @param g             the graphics object to paint to
     * @param zoom          the zoom level
     * @param viewportBounds the bounds of the map viewport
     */
    protected void drawMapTiles(Graphics g, int zoom, Rectangle viewportBounds) {
        int tileSize = getTileFactory().getTileSize();

        // determine the tile x and y range to draw
        int numwide = (viewportBounds.width / tileSize) + 2;
        int numhigh = (viewportBounds.height / tileSize) + 2;

        TileFactoryInfo info = getTileFactory().getInfo();

        // floor rather than an int cast, so a negative origin maps to the tile left of zero. For
        // -100 / 256 this gives -1, not 0.
        int tpx = (int) Math.floor(viewportBounds.getX() / info.getTileSize());
        int tpy = (int) Math.floor(viewportBounds.getY() / info.getTileSize());

        // go through and get the tile paths we need to paint along with where to
        // paint them
        for (int x = 0; x <= numwide; ++x) {
            for (int y = 0; y <= numhigh; ++y) {
                int itpx = x + tpx;
                int itpy = y + tpy;

                Rectangle rectangle = new Rectangle(itpx * tileSize - viewportBounds.x, itpy * tileSize
                        - viewportBounds.y, tileSize, tileSize);

                // Relies on a clip being set, as paint does. Tiles outside it are neither
                // requested nor drawn.
                if (!g.getClipBounds().intersects(rectangle)) {
                    continue;
                }

                Tile tile = getTileFactory().getTile(itpx, itpy, zoom);

                // Called on every draw of every visible tile, so a tile that finishes loading
                // triggers a repaint.
                tile.addUniquePropertyChangeListener("loaded", tileLoadListener);

                // position of the tile in the viewport
                int tileX = (itpx * getTileFactory().getTileSize() - viewportBounds.x);
                int tileY = (itpy * getTileFactory().getTileSize() - viewportBounds.y);

                if (tile.isLoaded()) {
                    g.drawImage(tile.getImage(), tileX, tileY, null);
                } else {
                    // Centers the loading image inside the gray tile. A loading image must be
                    // present whenever a tile is not loaded.
                    int centerx = (getTileFactory().getTileSize() - getLoadingImage().getWidth(null)) / 2;
                    int centery = (getTileFactory().getTileSize() - getLoadingImage().getHeight(null)) / 2;
                    g.setColor(Color.GRAY);
                    g.fillRect(tileX, tileY, tileSize, tileSize);
                    g.drawImage(getLoadingImage(), tileX + centerx, tileY + centery, null);
                }

                if (isDrawTileBorders()) {
                    g.setColor(Color.BLACK);
                    g.drawRect(tileX, tileY, tileSize, tileSize);
                    g.setColor(Color.WHITE);
                    g.drawRect(tileX + 1, tileY + 1, tileSize, tileSize);
                    // The label shows getZoom(), which may differ from the zoom argument used to
                    // fetch the tile.
                    String text = itpx + ", " + itpy + ", " + getZoom();

                    g.setColor(Color.RED);
                    g.drawString(text, tileX + 10, tileY + 30);
                }
            }
        }
    }

    /**
     * Get the bounds of the current map viewport, in pixels. This takes into
     * account the center point of the map and the dimensions of the viewer.
     * @return a Rectangle2D of the map viewport
     */
    public Rectangle getViewportBounds() {
        return calculateViewportBounds(getCenter());
    }

    /**
     * Calculates the viewport that will result from the given center for this
     * map.
     * @param center
     * @return
     */
    private Rectangle calculateViewportBounds(Point2D center) {
        int height = getViewBounds().height;

        int width = getViewBounds().width;

        // width / 2 is integer division. With center x 1000 and width 1921, x is 1000 - 960 = 40.
        double distX = center.getX() - width / 2;
        double distY = center.getY() - height / 2;

        return new Rectangle((int) distX, (int) distY, width, height);
    }

    /**
     * 设置地图缩放因子
     * @param newZoom
     */
    public void setZoom(int newZoom) {
        // A repeated level or one outside the factory's min and max is ignored with no repaint.
        if (newZoom == zoom) {
            return;
        }

        // ignore zoom levels outside the bounds
        TileFactoryInfo info = getTileFactory().getInfo();
        if (info != null && (newZoom < info.getMinimumZoomLevel() || newZoom > info.getMaximumZoomLevel())) {
            return;
        }

        // get the old map bounds
        int old = zoom;
        Point2D oldCenter = getCenter();
        Dimension mapSizeStart = getTileFactory().getMapSize(old);

        // set the new zoom
        zoom = newZoom;

        // get the new map bounds
        Dimension mapSizeEnd = getTileFactory().getMapSize(zoom);

        // Define the percentage moved right and down, on average
        double centerX = oldCenter.getX() * (mapSizeEnd.getWidth() / mapSizeStart.getWidth());
        double centerY = oldCenter.getY() * (mapSizeEnd.getHeight() / mapSizeStart.getHeight());
        setCenter(new Point2D.Double(centerX, centerY));

        repaint();
    }

    /**
     * 设置地图缩放因子
     * @param newZoom
     */
    public void setZoom(final int newZoom, final Point point) {
        if (newZoom == zoom) {
            return;
        }

        // ignore zoom levels outside the bounds
        TileFactoryInfo info = getTileFactory().getInfo();
        if (info != null && (newZoom < info.getMinimumZoomLevel() || newZoom > info.getMaximumZoomLevel())) {
            return;
        }

        // get the old map bounds
        int old = zoom;
        Point2D oldCenter = getCenter();
        Rectangle viewportBounds = getViewportBounds();

        // dX/dY is the map pixel under the pointer. It is scaled to the new zoom, then the
        // unscaled offset to the center is added back, so that map point stays under the pointer.
        // With a width of 500, center 400 and pointer 50, dX is 200 and distX is 200. Doubling
        // gives 400 + 200 = 600, the new viewport x is 350, and 400 is again at 50.
        double dX = viewportBounds.getX() + point.getX();
        double dY = viewportBounds.getY() + point.getY();

        double distX, distY;
        distX = oldCenter.getX() - dX;
        distY = oldCenter.getY() - dY;

        Dimension mapSizeStart = getTileFactory().getMapSize(old);

        // set the new zoom
        zoom = newZoom;

        // get the new map bounds
        Dimension mapSizeEnd = getTileFactory().getMapSize(zoom);

        // Define the percentage moved right and down, on average
        double centerX = dX * (mapSizeEnd.getWidth() / mapSizeStart.getWidth());
        double centerY = dY * (mapSizeEnd.getHeight() / mapSizeStart.getHeight());

        setCenter(new Point2D.Double(centerX + distX, centerY + distY));

        repaint();
    }

    /**
     * 获取表示世界等级的地图缩放因子
     * @return the current map zoom
     */
    public int getZoom() {
        return zoom;
    }

    /**
     * -1 matches no level before the first call.
     */
    private int oldLevel = -1;
    /**
     * Upper bound on the zoom number tried by calculateZoomFrom.
     */
    final int max = 15;
    final int maxLevel = 11;

    private TileLoadListener tileLoadListener = new TileLoadListener();

    public int calCurrentLevel(float fScale, Graphics2D g2) {

        // 实际地图等级
        int level = 11 - (int) fScale / 2;
        log.info(fScale + "=== " + level + " -- " + oldLevel);

        // The graphics scale is applied on every call, since each call gets a fresh graphics copy.
        g2.scale(1 / fScale, 1 / fScale);

        // 修改当前缩放因子
        setZoom(level);

        oldLevel = level;

        return level;
    }

    public boolean isDrawTileBorders() {
        return drawTileBorders;
    }

    /**
     * Toggle the drawing of tile borders
     *
     * @param drawTileBorders a <code>boolean</code> value
     */
    public void setDrawTileBorders(boolean drawTileBorders) {
        this.drawTileBorders = drawTileBorders;

        // and request a redraw of the map
        repaint();
    }

    /**
     * Returns true if panning is enabled
     *
     * @return boolean
     */
    public boolean isPanEnabled() {
        return panEnabled;
    }

    /**
     * Enables or diables panning
     *
     * @param panEnabled boolean
     */
    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    /**
     * Returns true if zoom is enabled
     *
     * @return boolean
     */
    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    /**
     * Sets the zoom enabled state of this map
     *
     * @param zoomEnabled a <code>boolean</code> value
     */
    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * Moves the map to center on the given position.
     *
     * @param addressLocation the position to center on
     */
    public void setCenterPosition(GeoPosition addressLocation) {
        setCenter(getTileFactory().geoToPixel(addressLocation, zoom));

        repaint();
    }

    public GeoPosition getCenterPosition() {
        return getTileFactory().pixelToGeo(getCenter(), zoom);
    }

    public TileFactory getTileFactory() {
        return factory;
    }

    /**
     * Sets the factory responsible for creating the map tiles
     *
     * @param factory a TileFactory to use when creating the map tiles
     */
    public void setTileFactory(final TileFactory factory) {
        this.factory = factory;
    }

    /**
     * Returns the image shown for tiles that have not loaded yet
     * @return the loading image
     */
    public Image getLoadingImage() {
        return loadingImage;
    }

    /**
     * Sets the Image to display for when the tile image tiles have not loaded
     * @param loadingImage the Image to display
     */
    public void setLoadingImage(Image loadingImage) {
        this.loadingImage = loadingImage;
    }

    /**
     * Get the current center position, in pixels
     * @return the center position, in pixels
     */
    public Point2D getCenter() {
        return center;
    }

    /**
     * Set the center position in pixel coordinates
     * @param newCenter the center position in pixels
     */

    public void setCenter(Point2D newCenter) {
        // All checks test newBounds, which is computed once from the requested center. The later
        // checks override the earlier ones, so a map smaller than the view is always centered on
        // that axis.
        if (isRestrictOutsidePanning()) {
            // With restriction off, the requested center is taken unchanged.
            int height = getViewBounds().height;
            int width = getViewBounds().width;

            Rectangle newBounds = calculateViewportBounds(newCenter);

            // don't let the user pan off the top of the world
            if (newBounds.getY() < 0) {
                // Puts the viewport top at 0.
                double adj = height / 2;
                newCenter = new Point2D.Double(newCenter.getX(), adj);
            }

            // don't let the user pan off the left of the world (if !wrapLongitude)
            if (!isHorizontalWrapped() && newBounds.getX() < 0) {
                double adj = width / 2;
                newCenter = new Point2D.Double(adj, newCenter.getY());
            }

            Dimension mapSize = getTileFactory().getMapSize(getZoom());

            // don't let the user pan off the bottom
            int maxHeight = (int) mapSize.getHeight() * getTileFactory().getTileSize();

            if (newBounds.getY() + newBounds.getHeight() > maxHeight) {
                double adj = maxHeight - height / 2;
                newCenter = new Point2D.Double(newCenter.getX(), adj);
            }

            // don't let the user pan off the right (if !wrapLongitude)
            int maxWidth = (int) mapSize.getWidth() * getTileFactory().getTileSize();

            if (!isHorizontalWrapped() && newBounds.getX() + newBounds.getWidth() > maxWidth) {
                double adj = maxWidth - width / 2;
                newCenter = new Point2D.Double(adj, newCenter.getY());
            }

            // center the map vertically if smaller than viewport height
            if (maxHeight < newBounds.getHeight()) {
                // For a 512-pixel map in a 1080-pixel view, center y becomes 256.
                double adj = maxHeight / 2;
                newCenter = new Point2D.Double(newCenter.getX(), adj);
            }

            // center the map horizontally if smaller than viewport width (and not wrapping)
            if (!isHorizontalWrapped() && maxWidth < newBounds.getWidth()) {
                double adj = maxWidth / 2;
                newCenter = new Point2D.Double(adj, newCenter.getY());
            }
        }

        center = newCenter;
        repaint();
    }

    public void setViewBounds(Rectangle paintBound) {
        viewBounds = paintBound;
    }

    public Rectangle getViewBounds() {
        return viewBounds;
    }

    public Point2D getTranslate() {
        return translate;
    }

    public void setTranslate(Point2D translate) {
        this.translate = translate;
    }

    /**
     * With fewer than two positions nothing changes. Otherwise the view is recentered on the
     * bounding box and the zoom number is raised one step at a time until the box fits. This stops
     * at max or after 31 passes.
     */
    public void calculateZoomFrom(Set<GeoPosition> positions) {
        // nothing to do
        if (positions.size() < 2) {
            return;
        }

        // start with the current zoom
        int zoom = getZoom();

        Rectangle2D bounds = generateBoundingRect(positions, zoom);

        int c = 0;
        while (!getViewportBounds().contains(bounds)) {
            Point2D.Double center = new Point2D.Double(bounds.getX() + bounds.getWidth() / 2, bounds.getY()
                    + bounds.getHeight() / 2);
            setCenterPosition(getTileFactory().pixelToGeo(center, zoom));
            c++;
            if (c > 30) {
                break;
            }

            if (getViewportBounds().contains(bounds)) {
                break;
            }

            if (++zoom > max) {
                break;
            }
            // setZoom ignores levels above the factory maximum, so the loop stops once the local
            // zoom runs ahead of getZoom().
            setZoom(zoom);
            if (getZoom() != zoom) {
                break;
            }
            bounds = generateBoundingRect(positions, zoom);
        }
    }

    /**
     * generate a Bounding rectangle for a set of GeoPositions at a specific
     * zoom level...
     * 
     * @param positions
     * @param zoom
     * @return
     */
    private Rectangle2D generateBoundingRect(Set<GeoPosition> positions, int zoom) {
        // generate a Bounding rectangle for this new set of points
        GeoPosition pos = positions.iterator().next();

        Point2D pin = getTileFactory().geoToPixel(pos, zoom);

        Rectangle2D bounds = new Rectangle2D.Double(pin.getX(), pin.getY(), 0, 0);

        // for each position, update the bounds
        Iterator<GeoPosition> iterator = positions.iterator();

        while (iterator.hasNext()) {
            GeoPosition posn = iterator.next();
            Point2D pinner = getTileFactory().geoToPixel(posn, zoom);

            bounds.add(pinner);
        }

        return bounds;
    }

    private boolean isInViewBounds(Point p) {
        Rectangle viewBounds = getViewBounds();
        Point2D translate = getTranslate();
        // Pointer coordinates are compared in panel space, shifted by translate.
        Rectangle2D r = new Rectangle2D.Double(translate.getX(), translate.getY(), viewBounds.getWidth(),
                viewBounds.getHeight());

        return r.contains(p);
    }

    /**
     * 鼠标拖动平移图层
     * Handles panning for the map component  
     */
    private class PanMouseInputListener implements MouseInputListener {
        Point prev;

        boolean mousePressed = false;

        @Override
        public void mousePressed(MouseEvent e) {
            // A press outside the view bounds does not start a drag.
            if (!isInViewBounds(e.getPoint()))
                return;

            mousePressed = true;
            prev = e.getPoint();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            if (!mousePressed) {
                return;
            }

            if (isPanEnabled()) {
                Point cur = e.getPoint();
                // Subtracting makes the map follow the pointer: dragging right moves the center
                // left.
                double x = getCenter().getX() - (cur.x - prev.x);
                double y = getCenter().getY() - (cur.y - prev.y);

                IBrowser browser = IBrowserManager.getInstance().getBrowserForPanel(panel);
                if (browser != null) {
                    // Screen pixels are divided by the browser's screen scale to get map pixels.
                    // With a scale of 2, a 100-pixel drag moves the center 50.
                    x = getCenter().getX() - (cur.x - prev.x) / browser.getApplicationProperty().getScreenScale();
                    y = getCenter().getY() - (cur.y - prev.y) / browser.getApplicationProperty().getScreenScale();
                }

                // 限制拖动不超出地图底部
                int maxHeight = (int) (getTileFactory().getMapSize(getZoom()).getHeight()
                        * getTileFactory().getTileSize());
                // Caps y at the map height before setCenter applies its own clamping.
                if (y > maxHeight) {
                    y = maxHeight;
                }

                prev = cur;
                setCenter(new Point2D.Double(x, y));

                repaint();

                panel.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
                log.info(getZoom() + " -- " + getCenterPosition());
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            // A release outside the view bounds returns early, so mousePressed and prev keep their
            // values.
            if (!isInViewBounds(e.getPoint()))
                return;

            mousePressed = false;
            prev = null;
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            repaint();
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            if (!isInViewBounds(e.getPoint()))
                return;

            // Focus is requested on the panel, deferred to the event thread, so key events can
            // reach it.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    panel.requestFocusInWindow();
                }
            });
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            if (!isInViewBounds(e.getPoint()))
                return;

            setCenterPosition(new GeoPosition(28, 104));

            if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
                if (isZoomEnabled()) {
                    // Double left click lowers the zoom number by one around the click point.
                    setZoom(getZoom() - 1, e.getPoint());
                }
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }
    }

    /**
     * 鼠标滚轮缩放操作
     */
    private class ZoomMouseWheelListener implements MouseWheelListener {
        @Override
        public void mouseWheelMoved(MouseWheelEvent e) {
            log.info("mouse 滚轮...");
            if (!isInViewBounds(e.getPoint()))
                return;

            if (isZoomEnabled()) {
                IBrowser browser = IBrowserManager.getInstance().getBrowserForPanel(GisLayViewer.this.panel);
                if (browser != null) {
                    // Removes translate and the screen scale so the point is in view coordinates
                    // before zooming around it.
                    float x = (float) ((e.getX() - getTranslate().getX()) / browser.getApplicationProperty()
                            .getScreenScale());
                    float y = (float) ((e.getY() - getTranslate().getY()) / browser.getApplicationProperty()
                            .getScreenScale());
                    // Each wheel notch changes the zoom number by one. A result outside the
                    // factory range is ignored.
                    setZoom(getZoom() + e.getWheelRotation(), new Point((int) x, (int) y));
                } else {
                    setZoom(getZoom() + e.getWheelRotation(), e.getPoint());
                }
            }
        }
    }

    /**
     * 键盘操作
     */
    private class PanKeyListener extends KeyAdapter {
        /**
         * Map pixels moved per arrow key press.
         */
        private static final int OFFSET = 10;

        @Override
        public void keyPressed(KeyEvent ke) {
            int x = 0;
            int y = 0;

            switch (ke.getKeyCode()) {
            case KeyEvent.VK_RIGHT:
                x = OFFSET;
                break;
            case KeyEvent.VK_LEFT:
                x = -OFFSET;
                break;
            case KeyEvent.VK_UP:
                y = -OFFSET;
                break;
            case KeyEvent.VK_DOWN:
                y = OFFSET;
                break;
            }

            if (x != 0 || y != 0) {
                // get the current viewport bounds
                Rectangle bounds = GisLayViewer.this.getViewportBounds();

                // make a new center point from the bounds,
                // adjusted by a fixed offset
                double newX = bounds.getCenterX() + x;
                double newY = bounds.getCenterY() + y;

                // set the new center point
                GisLayViewer.this.setCenter(new Point2D.Double(newX, newY));

                // repaint
                GisLayViewer.this.repaint();
            }
        }
    }

    public boolean isRestrictOutsidePanning() {
        return restrictOutsidePanning;
    }

    public void setRestrictOutsidePanning(boolean restrictOutsidePanning) {
        this.restrictOutsidePanning = restrictOutsidePanning;
    }

    public boolean isHorizontalWrapped() {
        return horizontalWrapped;
    }

    public void setHorizontalWrapped(boolean horizontalWrapped) {
        this.horizontalWrapped = horizontalWrapped;
    }

    /**
     * Repaints only for tiles of the current zoom, so late loads from other levels cause no
     * redraw.
     */
    private final class TileLoadListener implements PropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // repaint once a tile of the current zoom level has finished loading
            if ("loaded".equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue()) &&
                (((Tile) evt.getSource()).getZoom() == getZoom()))
                repaint();
        }
    }
}
