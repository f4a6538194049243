package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

import agency.Debug;
import agency.LocatorInfo;
import agency.PrintW;
import agency.RMIConfig;
import agency.ServLocator;
import agency.SocketConnectBase;
import agency.message.base.DomainManager;
import agency.message.base.IDTool;
import context.AppFamily;
import context.Context;
import support.iniDocment.IniProperties;
import support.version.PreDefinedDynamicParams;
import support.version.VersionConfigure;

public class ConfigurationTest {

	static void write(String path, String text) throws Exception {
		OutputStream out = new FileOutputStream(SystemConfig.getSystemWorkingDir() + path);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	@Test
	public void readsTheSampleHome() throws Exception {
		String home = System.getProperty("user.home");
		assertEquals(home + File.separator + "bin" + File.separator + "mmiexec" + File.separator,
				SystemConfig.getSystemWorkingDir());
		assertEquals("false", SystemConfig.getRunningState());
		assertEquals("local", DomainManager.getLocalDomain());
		assertTrue(RMIConfig.isSOLO());

		// contexts and apps from conf/app_define.sys
		assertEquals(7, Context.getAllContexts("local").size());
		assertEquals("study", Context.getContext(2).getContextName());
		assertEquals(1, IDTool.getContextID("realtime"));
		assertEquals(100000, IDTool.getAppID("scada"));
		assertEquals("pas", AppFamily.getApp("local", "PAS").getAppName());

		// port.properties and locator.properties
		assertEquals(17001, SocketConnectBase.getPort("middata"));
		assertEquals("127.0.0.1", SocketConnectBase.getServerIP("procxy"));
		assertEquals(5000, SocketConnectBase.getTimeOut("middata"));
		assertEquals(Arrays.asList("文本", "127.0.0.1", "17001"), ServLocator.socketInformation("a,b,c,middata", null));
		LocatorInfo info = PrintW.readLocatorInfosFromFile().get(0);
		assertEquals("middata", info.getServiceName());
		assertEquals(17201, info.getPort());
		assertEquals("localhost", SocketConnectAddress.getEditMidServerHostname());
	}

	@Test
	public void lookupRulesForMissingAndSpecialEntries() throws Exception {
		assertEquals(-1, SocketConnectBase.getPort("nosuchservice"));
		assertEquals("", SocketConnectBase.getServerIP("nosuchservice"));
		assertEquals(1, SocketConnectBase.getServiceCount("procxy"));
		assertEquals(1, SocketConnectBase.getDivision(100000, 1));
		assertEquals(0, SocketConnectBase.getDivision(100000, 9));
		// data_srv has a fixed id; unknown descriptions get no context name
		assertEquals(3300000, IDTool.getAppID("data_srv"));
		assertEquals("error context descr", Context.getContextName("某态"));
		assertNull(AppFamily.getApp("local", "nosuchapp"));
		assertTrue(DomainManager.isDomain("local"));
		assertFalse(DomainManager.isDomain("remote"));
		// a missing version option is 0 rather than absent
		assertEquals("0", VersionConfigure.getInstance().getVersionInfo("nosuchoption").getValue());
	}

	@Test
	public void propertiesAreDecodedWithTheConfiguredEncoding() throws Exception {
		write("conf/mmifiles/encodingtest.properties", "title=中文标题\n");
		assertEquals("中文标题", SystemConfig.getMMiProperties("encodingtest.properties").getProperty("title"));
	}

	@Test
	public void menuFilesRoundTripAndGroupByPage() throws Exception {
		ArrayList<String> lines = new ArrayList<String>(Arrays.asList("m1", "m2"));
		SystemConfig.writedynamicmenuinfo(lines, 1);
		assertEquals(new Vector<String>(lines), SystemConfig.getdynamicmenu(1));
		assertTrue(SystemConfig.getdynamicmenu(3).isEmpty());

		write("conf/mmifiles/pagemenus.txt", "#page0,menuZ,no\npage1,menuA,NO\npage1,menuB,no\npage2,menuD,yes\npage3,menuE,\n");
		HashMap pages = SystemConfig.getallmenubypage("pagemenus.txt");
		assertEquals(1, pages.size());
		assertEquals(Arrays.asList("menuA", "menuB"), pages.get("page1"));
	}

	@Test
	public void debugArgumentsTurnOnFlags() {
		try {
			PreDefinedDynamicParams.dealWithDebugParams(new String[] { "DEBUG:DEBUG_SEND_CMD", "other",
					"DEBUG:agency.Debug.DEBUG_RECEIVE_CMD" });
			assertTrue(Debug.DEBUG_SEND_CMD);
			assertTrue(Debug.DEBUG_RECEIVE_CMD);
			assertFalse(Debug.DEBUG_SEND_F);
		} finally {
			Debug.DEBUG_SEND_CMD = false;
			Debug.DEBUG_RECEIVE_CMD = false;
		}
	}

	@Test
	public void anIniValueMayBeEmptyOrHoldAnEqualsSign() {
		IniProperties ini = new IniProperties();
		ini.load("[s]\na=\nb=x=y\n".getBytes());
		assertEquals(Arrays.asList(""), ini.getValueBySectionName("s", "a"));
		assertEquals(Arrays.asList("x=y"), ini.getValueBySectionName("s", "b"));
	}
}
