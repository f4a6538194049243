package agency.message.base.servicebus;

/**
 * 服务总线的公共部分：总线（服务）名。
 */
public abstract class AbstractServiceBus implements ServiceBusInterface {

	private String serviceName;

	public AbstractServiceBus(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceName() {
		return serviceName;
	}
}
