package agency.message.gis.map.tile;

import java.awt.image.BufferedImage;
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

/**
 * 从TileFactoryInfo给出的地址下载瓦片图片。下载在线程池中进行，取过的瓦片按地址缓存，
 * 下载失败的瓦片保持未加载状态。地图左右相接，纵向超出地图的瓦片不下载。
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
            load(tile, url);
        }
        return tile;
    }

    private void load(final Tile tile, final String url) {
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
                    final BufferedImage image = ImageIO.read(new URL(url));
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
}
