package agency;

import java.util.Vector;

/**
 * 回调接口：用于接收刷新的数据和发生的异常，
 * 并控制数据请求的发送。
 */

public interface MMIRefresher {
	//信号常量
	byte SEND=1;
	/**
	 * The four signals take the distinct byte values 1 to 4 in the order declared.
	 */
	byte PAUSE=2;
	byte RESEND=3;
	byte CLEAR=4;
	
	/**
	 * 发生异常时被调用。
	 * @param exceptPair
	 */
	void reportException(MidLayerAccessException exceptPair) ;

	/**
	 * 调用该对象方法刷新数据。
	 * @param dataVector
	 */
	void refreshData(Vector dataVector) ;
	
	//得到该对象的ID
	long getCallID();
	
	/**
	 * 开始发送请求
	 */
	boolean startGetBOBData();

	/**
	 * 暂停发送请求
	 */    
	boolean stopGetBOBData();

	/**
	 * 重新发送请求
	 */
	boolean restartGetBOBData();
	
	
}
