/*
 * Reports a missing service as a RemoteException, so code catching RemoteException also catches
 * it.
 */
package support.interoper;

import java.rmi.RemoteException;

/**
 * 当应用程序请求的服务不存在时，可抛出该异常。
 * 
 */
public class ServiceNotFoundException extends RemoteException{
	public ServiceNotFoundException(){
		this("Service not found");
	}
	
	public ServiceNotFoundException(String msg){
		super(msg); 
	}
	
	/**
	 * 构造函数
	 * 
	 * @param msg 异常信息
	 * @param cause 异常原始原因
	 */
	public ServiceNotFoundException(String msg, Throwable cause){
		super(msg, cause);
	}
}
