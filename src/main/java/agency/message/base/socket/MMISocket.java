package agency.message.base.socket;

import java.io.IOException;
import java.net.Socket;
import java.util.Observable;

/**
 * 由SocketManager管理的连接。出错或不再使用时通知管理者，由其移除并关闭。
 */
public class MMISocket extends Socket {

	/** 状态变化的通知者 */
	private final Informer informer = new Informer();

	private boolean available = true;

	private boolean error = false;

	private boolean useless = false;

	public MMISocket(String host, int port) throws IOException {
		super(host, port);
	}

	public Observable getInformer() {
		return informer;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public boolean isError() {
		return error;
	}

	public void setError() {
		error = true;
		informer.inform();
	}

	public boolean isUseless() {
		return useless;
	}

	public void setUseless() {
		useless = true;
		informer.inform();
	}

	private static class Informer extends Observable {
		void inform() {
			setChanged();
			notifyObservers();
		}
	}
}
