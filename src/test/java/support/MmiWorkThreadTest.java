package support;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import agency.message.base.servicebus.ProxySocketManager;
import agency.message.base.socket.SocketInfo;
import pictureeditor.browser.control.MMIInformation;
import pictureeditor.dynamic.DBRecordlinkage;
import pictureeditor.dynamic.DBfieldlinkage;
import standin.StandIn;

public class MmiWorkThreadTest {

	@Test
	public void observerGetsTheSubscribedFieldsEachCycle() throws Exception {
		StandIn.start();
		DBRecordlinkage record = new DBRecordlinkage(100);
		for (short field : new short[] { 3, 4, 9 }) {
			record.getDbFieldLinkage().add(new DBfieldlinkage(field));
		}
		LinkedHashMap<Short, Vector<DBRecordlinkage>> tables = new LinkedHashMap<Short, Vector<DBRecordlinkage>>();
		tables.put((short) 5, new Vector<DBRecordlinkage>(Arrays.asList(record)));
		final BlockingQueue<Vector> items = new LinkedBlockingQueue<Vector>();
		MMIDataObserver observer = new MMIDataObserver(new MMIInformation("local", "realtime", "scada", "p1", 1), tables) {
			public void refreshData(Vector data) {
				items.add(data);
			}
		};
		observer.start();
		try {
			// table 5 record 100: field 3 float 12.5, field 4 int 42, field 9 not in the stand-in's data
			assertEquals("[[0, 12.5, 6], [1, 42, 4]]", String.valueOf(items.poll(10, TimeUnit.SECONDS)));
			assertEquals("[[0, 12.5, 6], [1, 42, 4]]", String.valueOf(items.poll(10, TimeUnit.SECONDS)));
		} finally {
			observer.stop();
		}
	}

	@Test
	public void aFailedRegistrationEndsTheThreadWithoutReading() throws Exception {
		ServerSocket free = new ServerSocket(0);
		SocketInfo closed = new SocketInfo();
		closed.setIp("127.0.0.1");
		closed.setPort(free.getLocalPort());
		free.close();
		final Vector<Object> seen = new Vector<Object>();
		final BlockingQueue<Thread> threads = new LinkedBlockingQueue<Thread>();
		MmiWorkThread work = new MmiWorkThread(new MMIInformation("elsewhere", "realtime", "scada", "p1", 1),
				new LinkedHashMap<Short, Vector<DBRecordlinkage>>());
		work.addObserver(new Observer() {
			public void update(Observable o, Object arg) {
				seen.add(((Vector) arg).get(0));
				Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
					public void uncaughtException(Thread t, Throwable e) {
						seen.add(e);
					}
				});
				threads.add(Thread.currentThread());
			}
		});
		// a foreign domain goes through the first proxy entry, here a port nobody listens on
		ArrayList<SocketInfo> proxies = ProxySocketManager.getSocketInfos();
		ProxySocketManager.setSocketInfos(new ArrayList<SocketInfo>(Arrays.asList(closed)));
		try {
			work.start();
		} finally {
			ProxySocketManager.setSocketInfos(proxies);
		}
		threads.poll(10, TimeUnit.SECONDS).join(10000);
		assertEquals("[register_failed]", seen.toString());
	}
}
