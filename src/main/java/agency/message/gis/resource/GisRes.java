/*
 * Loads the map control images (loading indicator, rings, zoom bar and buttons, compass, direction
 * arrows) into static constants when the class initialises. Each constant calls getImage, which
 * reads a PNG beside this class on the classpath through ImageIO. A read that raises an
 * IOException is logged and leaves that constant null, so users of these images must handle null.
 */
package agency.message.gis.resource;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

/**
 * GIS资源图片
 */
public class GisRes {

    /**
     * Declared before the image constants because static fields initialise in order and getImage
     * uses this logger on failure.
     */
    private static final Logger log = Logger.getLogger(GisRes.class);
    
    
    public static final BufferedImage LOADING = getImage("load.png");;

    public static final BufferedImage RING = getImage("ring.png");

    public static final BufferedImage RING_ACTIVE = getImage("ring_active.png");

    public static final BufferedImage ZOOMBAR = getImage("zoombar.png");

    public static final BufferedImage ZOOM = getImage("zoom.png");

    public static final BufferedImage ZOOM_ACTIVE_IN = getImage("zoom_active_in.png");

    public static final BufferedImage ZOOM_ACTIVE_OUT = getImage("zoom_active_out.png");

    public static final BufferedImage COMPASS_ACTIVE = getImage("compass_active.png");

    public static final BufferedImage ARROWS_E = getImage("arrows_e_active.png");

    public static final BufferedImage ARROWS_S = getImage("arrows_s_active.png");

    public static final BufferedImage ARROWS_W = getImage("arrows_w_active.png");

    public static final BufferedImage ARROWS_N = getImage("arrows_n_active.png");

    // 禁止实例化
    private GisRes() {
    }

    /**
     * 获取展示用图片
     */
    public static BufferedImage getImage(String imageName) {
        BufferedImage img = null;
        // The relative name resolves inside this class's package, and try-with-resources closes
        // the stream even when reading fails.
        try (InputStream in = GisRes.class.getResourceAsStream(imageName)) {
            img = ImageIO.read(in);
        } catch (IOException e) {
            log.error("无法加载GIS资源文件：agency.message.gis.resource.[" + imageName + "]");
        }

        return img;
    }


}
