package agency.message.base.servicebus;

/**
 * 服务总线
 */
public interface ServiceBusInterface {
	
	/**
	 * 返回服务总线名字
	 * @return
	 */
	public String getServiceName();
	
}
