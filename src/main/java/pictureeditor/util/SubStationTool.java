package pictureeditor.util;

import java.io.File;

import support.SystemConfig;

/**
 * 厂站画面的辅助方法。
 */
public class SubStationTool {

	/**
	 * 画面是否已在本地画面目录中缓存。
	 */
	public static boolean isLocalFile(String fileName) {
		return new File(SystemConfig.getSystemWorkingDir() + new FileInfo(fileName).getAbsolutePath()).exists();
	}
}
