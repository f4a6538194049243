/*
 * Converts a WGS-84 longitude/latitude point into spherical Mercator metres for Google map tiles.
 */
package agency.message.gis.map.util;

import java.awt.geom.Point2D;

public class GisTool {
    /**
     * WGS-84标准地理坐标点转成Google地图坐标点
     */
    public static Point2D WGSToGoogle(Point2D src) {
        Point2D dest = new Point2D.Double();

        // 赤道半周长（米）
        double circumference = 2.00375083427892E07;
        double x = src.getX();
        double y = src.getY();
        x = x * circumference / 180;
        y = Math.sin(Math.PI * y / 180);
        // At latitude 90 the divisor 1 - y is zero, so y becomes infinite.
        y = Math.log((1 + y) / (1 - y)) / (2 * Math.PI) * circumference;
        dest.setLocation(x, y);

        return dest;
    }

}
