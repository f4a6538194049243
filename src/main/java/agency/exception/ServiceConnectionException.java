package agency.exception;

import agency.MidLayerAccessException;

/**
 * 与服务的连接失败（重试后仍然失败）。
 */
public class ServiceConnectionException extends MidLayerAccessException {

	public ServiceConnectionException(String msg) {
		super(msg);
	}
}
