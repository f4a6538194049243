package agency.exception;

import agency.MidLayerAccessException;

/**
 * 数据错误：服务返回的数据或返回码表示失败。
 */
public class DataFaultException extends MidLayerAccessException {

	public DataFaultException(String msg) {
		super(msg);
	}

	/** 以服务返回的错误码构造，描述取自error_num.properties。 */
	public DataFaultException(int errorNo) {
		super(errorNo);
	}

	/** 消息后附上服务返回的错误码。 */
	public DataFaultException(String msg, String code) {
		super(msg + " code:" + code);
	}
}
