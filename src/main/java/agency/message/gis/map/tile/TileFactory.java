package agency.message.gis.map.tile;

import agency.message.gis.map.util.GeoPosition;

import java.awt.Dimension;
import java.awt.geom.Point2D;

/**
 * 瓦片工厂：提供瓦片，并在经纬度和地图像素坐标（Web墨卡托投影，原点为地图左上角）之间换算
 */
public abstract class TileFactory {

    private TileFactoryInfo info;

    protected TileFactory(TileFactoryInfo info) {
        this.info = info;
    }

    public TileFactoryInfo getInfo() {
        return info;
    }

    public int getTileSize() {
        return info.getTileSize();
    }

    /**
     * 取得指定级别下编号为(x, y)的瓦片
     */
    public abstract Tile getTile(int x, int y, int zoom);

    /**
     * 指定级别下地图的大小，单位为瓦片
     */
    public Dimension getMapSize(int zoom) {
        int n = 1 << (info.getTotalMapZoom() - zoom);
        return new Dimension(n, n);
    }

    /**
     * 经纬度转成指定级别下的地图像素坐标
     */
    public Point2D geoToPixel(GeoPosition position, int zoom) {
        double size = getMapSize(zoom).getWidth() * getTileSize();
        double x = size / 2 + position.getLongitude() * size / 360;
        double e = Math.sin(Math.toRadians(position.getLatitude()));
        // 两极投影到无穷远处，限制在地图范围附近
        e = Math.max(-0.9999, Math.min(0.9999, e));
        double y = size / 2 - Math.log((1 + e) / (1 - e)) / 2 * size / (2 * Math.PI);
        return new Point2D.Double(x, y);
    }

    /**
     * 指定级别下的地图像素坐标转成经纬度
     */
    public GeoPosition pixelToGeo(Point2D pixel, int zoom) {
        double size = getMapSize(zoom).getWidth() * getTileSize();
        double longitude = (pixel.getX() - size / 2) * 360 / size;
        double t = (size / 2 - pixel.getY()) * 2 * Math.PI / size;
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(t)) - Math.PI / 2);
        return new GeoPosition(latitude, longitude);
    }
}
