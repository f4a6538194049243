package agency.message.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import agency.message.locater.Locator;
import agency.message.locater.LocatorFromConfigFile;
import agency.message.midmessage.MidMessage;
import standin.CommandService;
import standin.MessageService;
import standin.StandIn;
import support.DataClient;
import support.PublicPicMethod;
import support.Windows;

/** Remote commands on the middata stand-in, operation messages on the pas_dsacomp stand-in. */
public class RemoteCommandTest {

	private static CommandService commands;

	private static MessageService messages;

	@BeforeClass
	public static void startStandIn() throws Exception {
		commands = (CommandService) StandIn.start().located("middata");
		messages = (MessageService) StandIn.start().located("pas_dsacomp");
	}

	@Test
	public void sendsTheTrimmedCommandAndReadsItsNumber() throws Exception {
		Vector v = CMDAccess.remote("realtime", "scada", "osa", " ls -l ", 5);
		assertArrayEquals(new String[] { "noneed", "noneed", "ls -l", "5" }, commands.last());
		assertEquals(1, v.size());
		long number = ((DataUnit) v.get(0)).getLongData();
		assertEquals(number + 1, ((DataUnit) CMDAccess.remote("realtime", "scada", "date", 0).get(0)).getLongData());
		// a refusal is a text, and remote gives it back
		assertEquals("bad command length 0", ((DataUnit) CMDAccess.remote("realtime", "scada", "  ", 0).get(0)).getStringData());
	}

	@Test
	public void dataClientPassesEveryFormOn() throws Exception {
		DataClient.remoteCommand("realtime", "scada", "uptime");
		assertEquals("uptime", commands.last()[2]);
		DataClient.remoteCommand(null, "realtime", "scada", "who", "osa", 3);
		assertArrayEquals(new String[] { "noneed", "noneed", "who", "3" }, commands.last());
		DataClient.remoteCommand("realtime", "scada", "df", "local");
		assertEquals("df", commands.last()[2]);
	}

	@Test(timeout = 30000)
	public void publishingAPictureSendsItsCommand() throws Exception {
		assertEquals("发布成功！", publish("同步所有的节点"));
		assertEquals("/data/users/osa/distmmi/distmmi_to_all_servers", commands.last()[2]);
	}

	@Test(timeout = 60000)
	public void aPublishingThatCannotReachTheServerIsReportedAsFailed() throws Exception {
		Vector saved = LocatorFromConfigFile.getLocatorInfos();
		LocatorFromConfigFile.setLocatorInfos(new Vector());
		Locator.getLocateBuffer().clear();
		try {
			assertEquals("发布失败！", publish("同步所有的节点"));
			assertEquals("发布失败！", publish("同步除备用机外所有的节点"));
		} finally {
			LocatorFromConfigFile.setLocatorInfos(saved);
			Locator.getLocateBuffer().clear();
		}
	}

	/** publishes to the chosen nodes, answering yes twice, and gives the feedback dialog's text */
	private static String publish(String nodes) throws Exception {
		FutureTask<Object> publish = Windows.start(new Callable<Object>() {
			public Object call() {
				PublicPicMethod.synchronizeMethod(null);
				return null;
			}
		});
		String yes = UIManager.getString("OptionPane.yesButtonText");
		JDialog ask = Windows.await(JDialog.class, "提示");
		Windows.click(ask, nodes);
		Windows.click(ask, yes);
		Windows.click(Windows.await(JDialog.class, "提示", ask), yes);
		JDialog feedback = Windows.await(JDialog.class, "执行反馈");
		publish.get();
		return Windows.find(feedback, JLabel.class, null).getText();
	}

	private static void awaitOperation(String operation) throws InterruptedException {
		for (int i = 0; i < 250 && !operation.equals(messages.last()); i++) {
			Thread.sleep(20);
		}
		assertEquals(operation, messages.last());
	}

	@Test(timeout = 20000)
	public void operationMessagesNeedNoReply() throws Exception {
		MidMessage.message("local", "realtime", "pas", null, "pas_dsacomp", "<DSA(in=Force)/>");
		awaitOperation("<DSA(in=Force)/>");
		MidMessage.message("local", 1, 500000, null, "pas_dsacomp", "<DSA(in=Load)/>");
		awaitOperation("<DSA(in=Load)/>");
		assertNull(DataClient.messageCommand("local", "realtime", "pas", "pas_dsacomp", "<DSA(in=Gen)/>"));
		awaitOperation("<DSA(in=Gen)/>");
	}
}
