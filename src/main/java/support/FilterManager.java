package support;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内共享的键值表，保存各表格的过滤状态（键为"表格名_Filter_Vector"等）。值可以为null。
 */
public class FilterManager {

	private static FilterManager instance = new FilterManager();

	private Map values = new HashMap();

	private FilterManager() {
	}

	/**
	 * 返回唯一的实例
	 */
	public static FilterManager getInstance() {
		return instance;
	}

	/**
	 * 保存一个值，原有的值被替换
	 */
	public void putValue(String key, Object value) {
		values.put(key, value);
	}

	/**
	 * 返回保存的值，没有时为null
	 */
	public Object getValue(String key) {
		return values.get(key);
	}
}
