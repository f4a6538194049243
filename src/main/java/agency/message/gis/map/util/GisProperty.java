/*
 * Pairs ten map level labels with the powers of two from 64 to 32768, names the area boundary
 * file, and maps a level value back to its index.
 */
package agency.message.gis.map.util;

/**
 * GIS属性工具类
 */
public class GisProperty {


    /** 地图级属名称 */
    public static String[] GISLEVELNAME = { "第一级", "第二级", "第三级",
            "第四级", "第五级", "第六级", "第七级", "第八级", "第九级", "第十级"};

    /** 地图级属对应值 */
    public static int[] GISLEVELVALUE = { 64, 128, 256, 512, 1024, 2048, 4096,
            8192, 16384, 32768 };

    public static final String GISAREAFILE = "areaboundary_wgs84.xml";
    
    /**
     * 根据级别值获得级别数组下标，找不到时返回-1
     */
    public static int getIndexFromLevel(int level) {
    	int index = -1;
    	
    	// Linear scan, so level 256 gives index 2, while an unlisted value such as 100 leaves -1.
    	for (int i = 0; i < GISLEVELVALUE.length; i++) {
			if(GISLEVELVALUE[i] == level){
				index = i;
				break;
			}
		}
    	return index;
    }
}
