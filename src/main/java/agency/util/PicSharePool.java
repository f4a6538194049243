/*
 * Caches picture data Vectors in two static tables keyed by project, config, file name and path.
 * getPicture returns a cached entry only when the time from FileAccess.SOCKET_get_pic_time equals
 * the time TimeCounter.getFileTime holds for it, refreshing its access time. Otherwise it drops
 * the entry and returns null, so the caller reloads and calls registerPic, which stores the data
 * with a new TimeCounter and then evicts the entry with the smallest getLastTime once more than
 * 100 are held. Both tables are updated together under the same key.
 */
package agency.util;

import agency.FileAccess;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * 针对图片的共享池：
 * 在客户端具体化一个图片共享池。
 * 每次产品树刷新的时候，从系统配置类中得到配置文件名和所需下载的文件名以及所需下载地址；再拿这些信息和图片池内，特殊处理的机制下判断是否重新下载；而后再得到相应图片，构造节点成产品树显示。
 * 图片池能缓存最近建的100幅图片数据。
 */
public class PicSharePool {
	// 图片缓冲池
	private static Hashtable picHashtable = new Hashtable();
	// 图片最近访问时间和最后修改时间
	private static Hashtable accessTimeHashtable = new Hashtable();
	// 分隔符
	private static final String SEP = ",";
	// 最大能缓存图片个数
	private static final int MAXSIZE = 100;

	private static String getKey(String prjName, String configName,
			String fileName, String filePath) {
		// Joined with commas, e.g. p,c,f.png,/img; the tables are static, so every caller in the
		// JVM shares them.
		return prjName + SEP + configName + SEP + fileName + SEP + filePath;
	}

	public static Vector getPicture(String prjName, String configName,
			String fileName, String filePath, boolean isMixture) {
		String key = getKey(prjName, configName, fileName, filePath);
		if (picHashtable.containsKey(key)) {
			// 判断最后修改的时间是否发生变化
			if (compareFileTime(prjName, configName, fileName, filePath,
					isMixture)) {
				calculateLastAccessTime(key);
				return (Vector) picHashtable.get(key);
			} else {
				// A changed server time removes the entry from both tables before returning null.
				picHashtable.remove(key);
				accessTimeHashtable.remove(key);
				return null;
			}
		}

		return null;
	}

	public static void registerPic(String prjName, String configName,
			String fileName, String filePath, Vector data, boolean isMixture,
			long lastTime) {
		String key = getKey(prjName, configName, fileName, filePath);
		picHashtable.put(key, data);
		registerAccessTime(key, prjName, configName, isMixture, lastTime);
		// Checked after every put: a new key adds one entry and a repeated key adds none, so
		// removing a single entry keeps the size at most 100.
		optimizeHashtableSize();
	}

	private static void registerAccessTime(String key, String prjName,
			String configName, boolean isMixture, long lastTime) {
		accessTimeHashtable.put(key, new TimeCounter(prjName, configName,
				isMixture, lastTime));
	}

	private static void calculateLastAccessTime(String key) {
		// 更新显示图片的时间
		((TimeCounter) accessTimeHashtable.get(key)).setTime();
	}

	private static void optimizeHashtableSize() {
		if (picHashtable.size() > MAXSIZE) {
			String minKey = getMinLastTimePicKey();
			picHashtable.remove(minKey);
			accessTimeHashtable.remove(minKey);
		}
	}

	/**
	 * 得到最少使用的图片的key
	 */
	private static String getMinLastTimePicKey() {
		String minKey = null;
		long minTime = 0;
		long currentTime;

		int count = 0;

		Enumeration e = accessTimeHashtable.keys();
		while (e.hasMoreElements()) {
			count++;
			String key = (String) e.nextElement();
			currentTime = ((TimeCounter) accessTimeHashtable.get(key))
					.getLastTime();
			// The first key seeds the minimum, and later keys replace it only when strictly
			// smaller, so ties keep the earlier key. With times 5, 3, 9 the key for 3 is returned;
			// an empty table gives null.
			if (count == 1) {
				minTime = currentTime;
				minKey = key;
			} else {
				if (currentTime < minTime) {
					minTime = currentTime;
					minKey = key;
				}
			}
		}

		return minKey;
	}

	private static long getPicLastAccessTime(String prjName, String configName,
			String fileName, String filePath) {
		return ((TimeCounter) accessTimeHashtable.get(getKey(prjName,
				configName, fileName, filePath))).getLastTime();
	}

	private static long getPicLastModifyTime(String prjName, String configName,
			String fileName, String filePath) {
		return ((TimeCounter) accessTimeHashtable.get(getKey(prjName,
				configName, fileName, filePath))).getFileTime();
	}

	private static boolean compareFileTime(String prjName, String configName,
			String fileName, String filePath, boolean isMixture) {
		long lastModifyCurrentTime = 0;
		// Both branches make the same call, and only prjName and configName reach it.
		if (isMixture) {
			lastModifyCurrentTime = FileAccess.SOCKET_get_pic_time(null,
					prjName, configName, null);
		} else {
			lastModifyCurrentTime = FileAccess.SOCKET_get_pic_time(null,
					prjName, configName, null);
		}

		return lastModifyCurrentTime == getPicLastModifyTime(prjName,
				configName, fileName, filePath);
	}

}
