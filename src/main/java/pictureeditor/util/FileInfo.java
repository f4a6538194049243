package pictureeditor.util;

import support.SystemConfig;

/**
 * 图形文件的路径信息。只给文件名时，文件位于画面目录下。
 */
public class FileInfo {

	private String absolutePath;

	private String fileName;

	public FileInfo(String path) {
		absolutePath = path.indexOf('/') < 0 ? SystemConfig.getDisplayDir() + "/" + path : path;
		fileName = absolutePath.substring(absolutePath.lastIndexOf('/') + 1);
	}

	/** 相对于工作目录（服务器端为文件服务根目录）的路径 */
	public String getAbsolutePath() {
		return absolutePath;
	}

	public String getFileName() {
		return fileName;
	}
}
