package systemresource;

import java.io.InputStream;
import java.net.URL;

/**
 * Web方式运行时的远程资源。basePath和mmiexecConfigDir由Web启动程序设置，
 * 远程工作目录为 basePath + mmiexecConfigDir。
 */
public class SystemResource {

	/** 资源服务的根地址，例如 http://host/ */
	public static String basePath = "";

	/** 远程工作目录 */
	public static String mmiexecConfigDir = "";

	/**
	 * 打开远程工作目录conf下的文件，失败时返回null。调用者负责关闭。
	 */
	public static InputStream openRemoteInputStream(String relPath) {
		try {
			return new URL(basePath + mmiexecConfigDir + "/conf/" + relPath).openStream();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
