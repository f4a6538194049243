package pictureeditor.picture.picturedataunite;

/**
 * 图形编辑器数据库面板的权限数据。
 */
public class DataBasePanelDataZertu {

	/** 是否具有ZMETER权限，"1"为有 */
	private static String app_is_zmeter = "0";

	public static String getApp_is_zmeter() {
		return app_is_zmeter;
	}
}
