package agency.message.gis.map.tile;

/**
 * 瓦片地图的级别、瓦片大小和瓦片地址。级别1最详细，级别zoom的地图每边有
 * 2^(totalMapZoom-zoom)块瓦片；瓦片编号从左上角开始。
 */
public class TileFactoryInfo {

    private int minimumZoomLevel;

    private int maximumZoomLevel;

    private int totalMapZoom;

    private int tileSize;

    /** 瓦片地址的前缀 */
    protected String baseURL;

    private String xparam;

    private String yparam;

    private String zparam;

    /**
     * @param minimumZoomLevel 允许的最详细级别
     * @param maximumZoomLevel 允许的最概略级别
     * @param totalMapZoom     整个地图为一块瓦片时的级别
     * @param tileSize         瓦片边长（像素）
     * @param xr2l             横向编号方向标志，不使用（编号总是从左上角开始）
     * @param yt2b             纵向编号方向标志，不使用（编号总是从左上角开始）
     * @param baseURL          瓦片地址的前缀
     * @param xparam           地址中横向编号的参数名
     * @param yparam           地址中纵向编号的参数名
     * @param zparam           地址中级别的参数名
     */
    public TileFactoryInfo(int minimumZoomLevel, int maximumZoomLevel, int totalMapZoom, int tileSize,
            boolean xr2l, boolean yt2b, String baseURL, String xparam, String yparam, String zparam) {
        this.minimumZoomLevel = minimumZoomLevel;
        this.maximumZoomLevel = maximumZoomLevel;
        this.totalMapZoom = totalMapZoom;
        this.tileSize = tileSize;
        this.baseURL = baseURL;
        this.xparam = xparam;
        this.yparam = yparam;
        this.zparam = zparam;
    }

    /**
     * 瓦片的地址，子类可改写
     */
    public String getTileUrl(int x, int y, int zoom) {
        return baseURL + "?" + xparam + "=" + x + "&" + yparam + "=" + y + "&" + zparam + "=" + zoom;
    }

    public int getMinimumZoomLevel() {
        return minimumZoomLevel;
    }

    public int getMaximumZoomLevel() {
        return maximumZoomLevel;
    }

    /**
     * 缺省显示最概略的一级
     */
    public int getDefaultZoomLevel() {
        return maximumZoomLevel;
    }

    public int getTotalMapZoom() {
        return totalMapZoom;
    }

    public int getTileSize() {
        return tileSize;
    }
}
