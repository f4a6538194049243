package agency.message.gis.map.tile;

import agency.message.base.DomainManager;
import agency.message.gis.GISClient;
import agency.message.gis.GisConfig;
import agency.message.gis.GisManager;
import agency.message.gis.map.util.GeoPosition;
import agency.message.gis.map.util.GisTool;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

import pictureeditor.util.FloatPoint;

/**
 * 从TileFactoryInfo给出的地址下载瓦片图片。下载在线程池中进行，取过的瓦片按地址缓存，
 * 下载失败的瓦片保持未加载状态。地图左右相接，纵向超出地图的瓦片不下载。
 * 不带协议的相对地址（如"kd/级别/x/y"）的瓦片向GIS服务（gisservice）请求：
 * 按瓦片的范围（Web墨卡托坐标）和GisManager的瓦片大小出图。
 */
public class DefaultTileFactory extends TileFactory {

    private static final Logger log = Logger.getLogger(DefaultTileFactory.class);

    private Map<String, Tile> tileMap = new HashMap<String, Tile>();

    private int threadPoolSize = 4;

    private ExecutorService service;

    public DefaultTileFactory(TileFactoryInfo info) {
        super(info);
    }

    /**
     * 设置下载线程数，须在取第一块瓦片之前调用
     */
    public void setThreadPoolSize(int size) {
        threadPoolSize = size;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        int n = getMapSize(zoom).width;
        if (y < 0 || y >= n) {
            return new Tile(zoom);
        }
        x = (x % n + n) % n;

        String url = getInfo().getTileUrl(x, y, zoom);
        Tile tile = tileMap.get(url);
        if (tile == null) {
            tile = new Tile(zoom);
            tileMap.put(url, tile);
            load(tile, url, x, y, zoom);
        }
        return tile;
    }

    private void load(final Tile tile, final String url, final int x, final int y, final int zoom) {
        if (service == null) {
            service = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "tile-loader");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        service.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final BufferedImage image = url.indexOf(':') < 0 ? loadFromService(x, y, zoom)
                            : ImageIO.read(new URL(url));
                    if (image == null) {
                        log.error("瓦片不是可识别的图片：" + url);
                        return;
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            tile.setImage(image);
                        }
                    });
                } catch (IOException e) {
                    log.error("瓦片下载失败：" + url + "，" + e.getMessage());
                }
            }
        });
    }

    /**
     * 向GIS服务请求一块瓦片；服务出错时返回null。各下载线程依次请求，不同时占用服务总线的连接。
     */
    private BufferedImage loadFromService(int x, int y, int zoom) throws IOException {
        int size = getTileSize();
        GeoPosition leftTop = pixelToGeo(new Point2D.Double(x * size, y * size), zoom);
        GeoPosition rightBottom = pixelToGeo(new Point2D.Double((x + 1) * size, (y + 1) * size), zoom);
        Point2D leftBottom = GisTool.WGSToGoogle(new Point2D.Double(leftTop.getLongitude(), rightBottom.getLatitude()));
        Point2D rightTop = GisTool.WGSToGoogle(new Point2D.Double(rightBottom.getLongitude(), leftTop.getLatitude()));
        GisConfig config = GisManager.createNewGisConfig();
        config.setLeft_buttom(new FloatPoint(leftBottom.getX(), leftBottom.getY()));
        config.setRight_top(new FloatPoint(rightTop.getX(), rightTop.getY()));
        byte[] data;
        synchronized (DefaultTileFactory.class) {
            data = GISClient.getMapImageByteArray(DomainManager.getLocalDomain(), config);
        }
        return data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
    }
}
