package agency.message.gis.map.resources;

import java.net.URL;

/**
 * 地图资源文件，与本类放在同一目录下
 */
public class Res {

    /**
     * 获取资源文件的URL，找不到时返回null
     */
    public static URL get(String name) {
        return Res.class.getResource(name);
    }
}
