package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import support.AppManageConfig;
import support.interoper.Operate;
import support.interoper.ServiceManager;

/**
 * Stand-in for the application manager, a host program: it takes the commands that
 * ServiceManager sends on its socket (mmifiles/appmanage.properties AppManageServer and
 * AppManagePort; "command#app#arg…" up to the end of the stream), and serves on the local default
 * registry "mmiconsole" (launchMMIApp: {app, String[] args}, answered true) and
 * "应用程序管理.basic" (exit). Each thing asked is recorded, in order. A launched application
 * registers, a moment later, a service of its own name that records each call to it as
 * "app method [args]" and answers that text.
 */
public class AppManager {

	/** The socket commands as sent, "launch app [args]" and "exit" */
	public final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

	public void start() throws IOException {
		final ServerSocket server = new ServerSocket(AppManageConfig.getAppManagePort(), 50,
				InetAddress.getByName(AppManageConfig.getAppManageServer()));
		Thread accept = new Thread() {
			public void run() {
				try {
					while (true) {
						Socket socket = server.accept();
						InputStream in = socket.getInputStream();
						ByteArrayOutputStream text = new ByteArrayOutputStream();
						for (int b = in.read(); b >= 0; b = in.read()) {
							text.write(b);
						}
						socket.close();
						received.add(text.toString());
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
		PictureBrowser.registry();
		ServiceManager.registerService("mmiconsole", new Operate() {
			public Serializable invoke(String method, Serializable data) {
				if (!"launchMMIApp".equals(method)) {
					return null;
				}
				Object[] app = (Object[]) data;
				received.add("launch " + app[0] + " " + Arrays.toString((String[]) app[1]));
				final String name = (String) app[0];
				new Thread() {
					public void run() {
						try {
							Thread.sleep(300);
						} catch (InterruptedException e) {
						}
						ServiceManager.registerService(name, new Operate() {
							public Serializable invoke(String method, Serializable data) {
								String call = name + " " + method + " " + Arrays.toString((String[]) data);
								received.add(call);
								return call;
							}
						});
					}
				}.start();
				return Boolean.TRUE;
			}
		});
		ServiceManager.registerService("应用程序管理.basic", new Operate() {
			public Serializable invoke(String method, Serializable data) {
				received.add(method);
				return Boolean.TRUE;
			}
		});
	}
}
