package support;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.PictureBrowser;
import support.interoper.ServiceManager;

public class DataClientContextTest {

	private static final PictureBrowser browser = new PictureBrowser();

	@BeforeClass
	public static void startBrowser() throws Exception {
		browser.start();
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
