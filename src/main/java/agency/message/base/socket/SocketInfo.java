package agency.message.base.socket;

import java.io.IOException;

public class SocketInfo {
	/**
	 * Read timeout in milliseconds, passed on to setSoTimeout when a socket is opened. It is not
	 * final, so changing it only affects SocketInfo objects created afterwards, because each
	 * copies it into readTimeOut at construction.
	 */
	public static int DEFAULT_READ_TIMEOUT = 6000;
	

	/**
	 * ip地址
	 */
	private String ip=null;
	
	/**
	 * 连接ip地址对应的端口
	 */
	private int port=-1;
	
	/**
	 * 读取socket的超时时间
	 */
	private int readTimeOut=DEFAULT_READ_TIMEOUT;
	
	
	/**
	 * 判定当前是否需要或该socket链接重连接
	 */
	private boolean needReconnect=true;
	
	/**
	 * 最大重连接次数，默认5次
	 */
	private int maxReconnect=5;
	
	/**
	 * 已经发生了重连接次数
	 */
	private int reconnectCount=0;
	
	/**
	 * 重连接的延迟间隔默认1秒
	 */
	private int reconnectDelay=1000;
	

	
	/**
	 * 当该socket断开重连接成功后是否需要重新发送失败的数据
	 */
	private boolean needResend=false;
	
	
	/**
	 * 判定当前socket是否活跃
	 */
	private boolean active=true; 
	
	
	/**
	 * socket是否已不可用
	 */
	private boolean bad=false;
	

	/**
	 * 该socket是否需要重定位
	 */
	private boolean needReLocate = true;
	
	
	public SocketInfo() {
		super();
		
	}


	/**
	 * 根据自身信息取得标志
	 * @return 返回IP和端口信息
	 */
	public String toString() {
		return "SOCKETINFO:"+ip+" "+port;
	}
	
	public String getIdentity() {
		return ip+" "+port;
	}
	
	/**
	 * 取得ip地址
	 * @return 返回ip地址
	 */
	public String getIp() {
		return ip;
	}


	/**
	 * 设置ip地址
	 * @param ip 要设置的ip地址 
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}


	/**
	 * 取得连接的端口号
	 * @return 返回连接的端口号
	 */
	public int getPort() {
		return port;
	}


	/**
	 * 设置连接的端口
	 * @param port 要设置的端口
	 */
	public void setPort(int port) {
		this.port = port;
	}


	/**
	 * 取得读取socket的超时时间
	 * @return 返回socket的超时时间
	 */
	public int getReadTimeOut() {
		return readTimeOut;
	}


	/**
	 * 设置读取socket的超时时间
	 * @param readTimeOut 要设置的读socket的超时时间
	 */
	public void setReadTimeOut(int readTimeOut) {
		this.readTimeOut = readTimeOut;
	}


	/**
	 * 判断是否需要重连接，如果该socket被中断应当继续连接状态，则需要判定返回true
	 * @return 返回是否需要重连接标志
	 */
	public boolean isNeedReconnect() {
		return needReconnect;
	}


	/**
	 * 设置是否需要重连接
	 * @param needReconnect 要设置的重连接表示
	 */
	public void setNeedReconnect(boolean needReconnect) {
		this.needReconnect = needReconnect;
	}


	/**
	 * 判断是否需要在重连接成功后重发数据
	 * @return 返回是否需要重发数据标志
	 */
	public boolean isNeedResend() {
		return needResend;
	}


	/**
	 * 设置是否需要重发数据
	 * @param needResend 要设置的重发数据标志
	 */
	public void setNeedResend(boolean needResend) {
		this.needResend = needResend;
	}


	/**
	 * 取得最大重连接次数
	 * @return 返回最大重连接次数
	 */
	public int getMaxReconnect() {
		return maxReconnect;
	}


	/**
	 * 设置最大重连接次数
	 * @param maxReconnect 要设置的最大重连接次数
	 */
	public void setMaxReconnect(int maxReconnect) {
		this.maxReconnect = maxReconnect;
	}


	/**
	 * 取得重连接的延迟时间间隔
	 * @return 返回重连接的延迟时间
	 */
	public int getReconnectDelay() {
		return reconnectDelay;
	}


	/**
	 * 设置重连接的延迟时间
	 * @param reconnectDelay 要设置的重连接的延迟时间 
	 */
	public void setReconnectDelay(int reconnectDelay) {
		this.reconnectDelay = reconnectDelay;
	}



	/**
	 * 取得已经进行重连次数
	 * @return 返回已经重连次数
	 */
	public int getReconnectCount() {
		return reconnectCount;
	}
	
	

	/**
	 * 重置重连接次数
	 */
	public void resetReconnectCount() {
		this.reconnectCount = 0;
	}


	/**
	 * 设置重连接次数
	 * @param reconnectCount 要设置的重连接次数 
	 */
	public void setReconnectCount(int reconnectCount) {
		this.reconnectCount = reconnectCount;
	}


	/**
	 * 该socket是否处于活跃状态
	 * @return 返回该socket是否处于活动状态
	 */
	public boolean isActive() {
		return active;
	}


	/**
	 * 设置该socket是否处于活跃状态
	 * @param active 要设置的该socket的活动状态
	 */
	public void setActive(boolean active) {
		this.active = active;
	}


	public boolean isNeedReLocate() {
		return needReLocate;
	}

	

	public boolean isBad() {
		return bad;
	}


	public void setBad(boolean bad) {
		this.bad = bad;
	}


	/**
	 * 设置该socket是否需要重定位
	 * @param needReLocate 要设置的该socket是否需要重定位标志
	 */
	public void setNeedReLocate(boolean needReLocate) {
		this.needReLocate = needReLocate;
	}
	
	/**
	 * 按重连间隔反复通过SocketManager尝试重新连接，直到成功或超过最大重连次数
	 * @return 重新连接成功 返回true
	 */
	public boolean reconnect() {
		// The count is not reset on success, so a later call only gets the attempts left over
		// unless the caller resets it. With the defaults of 5 attempts and 1000 ms delay, giving
		// up takes at least 5 seconds.
		while(getReconnectCount()<getMaxReconnect()) {
			try {
				//先等待一个重连间隔
				Thread.sleep(getReconnectDelay());
				
				//重连接次数推进
				reconnectCount++;
				
				//尝试重连接
				MMISocket socket=SocketManager.getSocketManager().getSocket(this);
				
				//直到有Socket对象返回
				if(socket!=null) {
					System.out.println(this + "重连成功");
					// only a probe: the socket goes back to the pool
					socket.setAvailable(true);
					return true;
				}
			} catch (InterruptedException e) {
				// An interrupt during the sleep skips the increment, so that attempt is not
				// counted. Sleep clears the interrupt flag when it throws, so the loop keeps
				// going.
				e.printStackTrace();
			}catch(IOException e) {
				
				System.out.println(this + "重连失败");
				//本次失败了，继续
				continue;
			}
		}
		
		System.out.println(this+"超过了重连次数。");
		//重置重连接次数
		resetReconnectCount();
		//重连接彻底失败
		return false;
	}
	
}
