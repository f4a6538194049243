package support;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.PictureBrowser;
import standin.StandIn;
import support.interoper.ServiceManager;

public class DataClientContextTest {

	private static PictureBrowser browser;

	private static String before;

	@BeforeClass
	public static void startBrowser() throws Exception {
		browser = StandIn.start().browser;
		before = (String) ServiceManager.invoke("picbrowser", "getCurrentContext", null);
	}

	/** The stand-in's browser shows its data's context again for the other tests. */
	@AfterClass
	public static void restoreContext() {
		browser.setContext(before.split(","));
	}

	@Test
	public void currentContextComesFromThePictureBrowser() {
		browser.setContext("3", "node1", "pas", "研究态", "pas");
		assertEquals("[3, node1, pas, 研究态, pas]", DataClient.getCurrentContextInfomation().toString());
		assertEquals("3", DataClient.getCurrentContextID());
		assertEquals("node1", DataClient.getCurrentNode());
		assertEquals("pas", DataClient.getCurrentBOBName());
		assertEquals("研究态", DataClient.getCurrentContextName());
		assertEquals("pas", DataClient.getCurrentBobID());
	}

	@Test
	public void emptyOrMissingPartsKeepTheDefaults() throws Exception {
		browser.setContext("4", "", "fes");
		assertEquals("[4, null, fes, realtime, scada]", DataClient.getCurrentContextInfomation().toString());
		ServiceManager.unregisterService("picbrowser");
		try {
			assertEquals("[realtime, null, scada, realtime, scada]", DataClient.getCurrentContextInfomation().toString());
		} finally {
			browser.start();
		}
	}
}
