package agency.message.gis.map.util;

/**
 * 地理坐标点（WGS-84纬度、经度，单位：度）
 */
public class GeoPosition {

    private final double latitude;

    private final double longitude;

    public GeoPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "[" + latitude + ", " + longitude + "]";
    }
}
