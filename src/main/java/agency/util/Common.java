/*
 * Static helpers with process-wide state: a print flag and an event-ID table loaded once from the
 * classpath, alongside path and byte-width string utilities that keep no state.
 */
package agency.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

import support.SystemConfig;

/**
 * DPM系统环境变量工作类
 */
public class Common {
	private static String workingdir = null;

	private static boolean Printflag = false;

	public static final String UNIXSYSTEMNAME = "OSF1";

	/**
	 * Read once at class load from the os.name system property.
	 */
	public static String operateSystem = System.getProperty("os.name");

	private static final Logger log = Logger.getLogger(Common.class);

	private static Properties eventIDs = null;

	/**
	 * 设置打印标志
	 * 
	 * @param flag 打印标志
	 */
	public static void setPrintflag(boolean flag) {
		Printflag = flag;
	}

	/**
	 * 取得打印标志
	 * 
	 * @return 打印标志
	 */
	public static boolean getPrintflag() {
		return Printflag;
	}

	/**
	 * 根据文件路径名在工作目录下,生成对应的文件
	 * 
	 * @param fileName 文件路径名
	 * @return 文件对象
	 * @see ../SystemConfig
	 */
	public static File getFileObject(String fileName) {
		return new File(SystemConfig.getSystemWorkingDir(), fileName);
	}

	/**
	 *<p> 根据事件名取得对应的事件ID. </p>
	 *
	 * <p>
	 * @param eventName <br>
	 * @return 事件名ID<br>
	 *</p>
	 */
	public static synchronized int getEventID(String eventName) {
		// Loaded on the first call only, and synchronized keeps two threads from loading at once.
		// Because eventIDs is assigned before load, a failed load is not retried.
		if (eventIDs == null) {
			try {
				eventIDs = new Properties();

				InputStream in = Common.class.getResourceAsStream("/resources/eventId.properties");

				eventIDs.load(in);

				in.close();

			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		// A missing name maps to -1, which is logged and returned; a value that is not an integer
		// makes parseInt throw NumberFormatException.
		String id = eventIDs.getProperty(eventName, "-1");

		if (id.equals("-1")) {
			log.warn("在eventId对应关系中没有找到相应的事件名！===" + eventName);
		}

		return Integer.parseInt(id);
	}

	/**
	 * <p> 根据字符宽度自动填写空格
	 *
	 * 根据字符宽度数自动填写空格，保证字符串宽度为特定宽度.
	 * </p>
	 *
	 * @param str 字符串
	 * @param byteNum 规定宽度
	 * @return 格式规范化字符串<br>
	 */

	public static String fillStringWithBlank(String str, int byteNum) {
		// Width is counted in bytes of the platform default charset, not in chars.
		byte[] bs = str.getBytes();

		if (bs.length > byteNum) {
			log.info("fillStringWithBlank() string too long. @ RTPopupMenu.java");
			int end = str.length();
			// Drops trailing chars until the prefix fits and does not end in a high surrogate, so
			// a surrogate pair is not split. Under UTF-8, '中文a' (7 bytes) with byteNum 5 shrinks
			// to '中' (3 bytes), then gets two spaces.
			while (end > 0 && (str.substring(0, end).getBytes().length > byteNum
					|| Character.isHighSurrogate(str.charAt(end - 1)))) {
				end--;
			}
			StringBuffer cut = new StringBuffer(str.substring(0, end));
			for (int i = cut.toString().getBytes().length; i < byteNum; i++) {
				cut.append(' ');
			}
			str = cut.toString();
			return str;

		} else if (bs.length == byteNum) {
			return str;

		} else {
			StringBuffer buff = new StringBuffer(str);

			// Pads by byteNum minus the byte length: 'ab' with 5 gets three spaces.
			for (int i = 0; i < byteNum - bs.length; i++) {
				buff.append(' ');
			}

			return buff.toString();
		}
	}
}
