package agency.exception;

import agency.MidLayerAccessException;

/**
 * 代理（procxy）转发失败。
 */
public class ProxyFaultException extends MidLayerAccessException {

	public ProxyFaultException() {
		super();
	}

	public ProxyFaultException(String msg) {
		super(msg);
	}
}
