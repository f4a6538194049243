package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsDevice;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.UIManager;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;
import support.version.PreDefinedDynamicParams;
import support.version.VersionConfigure;
import support.version.VersionInfo;

public class SmallItemsTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void thePolicyFileGoesIntoTheHomeDirectory() throws Exception {
		File policy = new File(System.getProperty("user.home"), ".java.policy");
		try {
			assertTrue(PolicyWriter.writeFile().endsWith(policy.getPath()));
			assertTrue(new String(Files.readAllBytes(policy.toPath())).contains("permission java.security.AllPermission;"));
		} finally {
			policy.delete();
		}
	}

	@Test
	public void gdiNamesFollowTheVersionFileAndMissingEntriesGiveNone() {
		// GDI_Oper=1 in cfgfiles/sys_VersionConfig.properties, with its choices
		assertEquals("NOT (operflag = 'delete')", ReadGDIOper.readCondition());
		assertEquals("operflag", VersionConfigure.getInstance().getVersionInfo("GDI_Oper").getDescr());
		assertEquals("", ReadGDIOper.getBgroup());
		assertEquals("", ReadGDIOper.getGroupId());
		VersionConfigure.getInstance().addVersionInfo(new VersionInfo("GDI_GROUPID", "1"));
		try {
			assertEquals("teamid", ReadGDIOper.getGroupId());
		} finally {
			VersionConfigure.getInstance().removeSystemInfo("GDI_GROUPID");
		}
	}

	@Test
	public void startArgumentsPickTheScreenAndSetDebugFlags() {
		GraphicsDevice screen = GraphicsDeviceUtility.getGraphicsDevices().get(0);
		assertSame(screen, PreDefinedDynamicParams.analyseGraphicsDeviceID(new String[] { "x", "graphicsdeviceid:" + screen.getIDstring() }));
		assertSame(screen, GraphicsDeviceUtility.getGraphicsDevice(GraphicsDeviceUtility.getGCAt(0)));
		assertEquals(null, GraphicsDeviceUtility.getGCAt(GraphicsDeviceUtility.getGCCount()));
		try {
			PreDefinedDynamicParams.dealWithDebugParams(new String[] { "DEBUG: support.DataClient.DEBUG_DB_OPER_MMISEND" });
			assertTrue(DataClient.DEBUG_DB_OPER_MMISEND);
		} finally {
			DataClient.DEBUG_DB_OPER_MMISEND = false;
		}
	}

	private static String export(File chosen, boolean exists) throws Exception {
		FutureTask<String> path = Windows.start(new Callable<String>() {
			public String call() {
				return CheckExportPath.checkPath(null);
			}
		});
		final JDialog dialog = Windows.await(JDialog.class, UIManager.getString("FileChooser.saveDialogTitleText"));
		final JFileChooser chooser = Windows.find(dialog, JFileChooser.class, null);
		Windows.edt(new Callable<Object>() {
			public Object call() {
				chooser.setSelectedFile(chosen);
				chooser.approveSelection();
				return null;
			}
		});
		if (exists) {
			Windows.click(Windows.await(JDialog.class, "导出文件"), UIManager.getString("OptionPane.yesButtonText"));
		}
		return path.get();
	}

	@Test(timeout = 30000)
	public void theExportPathEndsInXlsAndAnOverwrittenFileIsRemoved() throws Exception {
		File dir = Files.createTempDirectory("export").toFile();
		File old = new File(dir, "old.xls");
		old.createNewFile();
		assertEquals(new File(dir, "report.xls").getPath(), export(new File(dir, "report"), false));
		assertEquals(old.getPath(), export(old, true));
		assertFalse(old.exists());
		dir.delete();
	}

	@Test
	public void aWindowIsCentredOnTheScreen() {
		JDialog dialog = new JDialog();
		dialog.setSize(300, 100);
		PublicPicMethod.AutoShowAtCurrentScreenCenter(dialog, null);
		java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		assertEquals(new java.awt.Point(screen.width / 2 - 150, screen.height / 2 - 50), dialog.getLocation());
		dialog.dispose();
	}
}
