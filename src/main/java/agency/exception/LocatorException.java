package agency.exception;

import agency.MidLayerAccessException;

/**
 * 定位服务失败。
 */
public class LocatorException extends MidLayerAccessException {

	public LocatorException(String msg) {
		super(msg);
	}
}
