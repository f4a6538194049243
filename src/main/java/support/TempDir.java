package support;

/**
 * 工作目录下的临时目录，SystemConfig.checkWorkingDir在确定工作目录时创建它们。
 */
public class TempDir {

	/** 文件服务的临时目录 */
	public static final String TEMP = SystemConfig.getSystemWorkingDir() + "temp";

	/** 图形文件下载的临时目录 */
	public static final String TEMP_FILE = SystemConfig.getSystemWorkingDir() + "tempFile";
}
