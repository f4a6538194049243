package agency;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;

import org.jdom.Document;
import org.junit.BeforeClass;
import org.junit.Test;

import agency.util.PictureNode;
import standin.StandIn;
import support.SystemConfig;
import support.Windows;

public class FileAccessTest {

	static final String KEY = "guodiao scada";

	@BeforeClass
	public static void standIn() throws Exception {
		StandIn.start();
	}

	/** puts a picture where a save takes it from; returns its length */
	static int temp(String name, byte[] content) throws Exception {
		File f = new File(SystemConfig.getSystemWorkingDir() + "tempFile", name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content);
		return content.length;
	}

	private static String name(Object picture) {
		return ((Document) picture).getRootElement().getAttributeValue("name");
	}

	@Test
	public void savesOpensAndChecksOutPictures() throws Exception {
		int length = temp("p1.g", "<pic name=\"p1\"/>".getBytes());
		assertEquals("finish", FileAccess.SOCKET_saveNode(null, KEY, "job", "p1.g", "stA", "node1", length, null));
		Vector opened = FileAccess.SOCKET_OpenBrowserPicture(null, KEY, "p1.g", "dis", "node1", null);
		assertEquals("p1", name(opened.get(1)));
		assertEquals(FileAccess.SOCKET_get_pic_time(null, "p1.g", "mac", null), Long.parseLong((String) opened.get(0)));

		Vector<String> picture = new Vector<String>(Arrays.asList("line", "text"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(picture);
		out.close();
		FileAccess.SOCKET_saveNode(null, KEY, "job", "p2.epp", "stA", "node1", temp("p2.epp", bytes.toByteArray()), null);
		assertEquals(picture, FileAccess.SOCKET_OpenPicture(null, KEY, "p2.epp", "node1", "var", null).get(1));

		// taken out by node1: node2 may not save it, node1's save asks whether to take it in
		assertEquals("success", FileAccess.SOCKET_TakeOut(null, "job", "p1.g", "sub", "node1", null));
		assertEquals("nopermission", FileAccess.SOCKET_CheckPerm(null, "job", "p1.g", "sub", "node2", null));
		assertEquals("nopermission", FileAccess.SOCKET_saveNode(null, KEY, "job", "p1.g", "stA", "node2", length, null));
		assertEquals("yesornotakein", FileAccess.SOCKET_saveNode(null, KEY, "job", "p1.g", "stA", "node1", length, null));
		assertEquals("", FileAccess.SOCKET_OpenBrowserPicture(null, KEY, "p1.g", "dis", "node1", null).get(0));
		List<String> states = new ArrayList<String>();
		DefaultMutableTreeNode set = FileAccess.SOCKET_OpenSet(null, "job", "x", "node1", null);
		for (Enumeration e = set.children(); e.hasMoreElements();) {
			PictureNode node = (PictureNode) e.nextElement();
			states.add(node + " " + node.status);
		}
		assertEquals(Arrays.asList("p1.g takeout", "p2.epp normal"), states);
		assertEquals("success", FileAccess.SOCKET_TakeIn(null, "job", "sub", "p1.g", "node1", null));
		assertEquals("permission", FileAccess.SOCKET_CheckPerm(null, "job", "p1.g", "sub", "node2", null));
	}

	@Test
	public void refusesAPictureObjectOfAnotherClass() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new File("not a picture"));
		out.close();
		FileAccess.SOCKET_saveNode(null, KEY, "alien", "p3.epp", "stA", "node1", temp("p3.epp", bytes.toByteArray()), null);
		assertTrue(FileAccess.SOCKET_OpenPicture(null, KEY, "p3.epp", "node1", "var", null).isEmpty());
		assertTrue(FileAccess.SOCKET_OpenBrowserPicture(null, KEY, "p3.epp", "dis", "node1", null).isEmpty());
	}

	@Test
	public void aServerThatCannotBeReachedIsReported() throws Exception {
		// a host_port address where nothing listens
		FutureTask<Boolean> create = Windows.start(new Callable<Boolean>() {
			public Boolean call() {
				return FileAccess.SOCKET_CreateSet(null, "none", "station", "127.0.0.1_1");
			}
		});
		JDialog warning = Windows.await(JDialog.class, "警告");
		assertNotNull(Windows.find(warning, JLabel.class, "无法建立网络连接"));
		Windows.click(warning, UIManager.getString("OptionPane.okButtonText"));
		assertFalse(create.get());
	}

	@Test
	public void buildsTheLibraryOfSetsSubsetsAndStations() {
		assertTrue(FileAccess.SOCKET_CreateSet(null, "lib", "station", null));
		assertTrue(FileAccess.SOCKET_CreateSubSet(null, "lib", "east", "rw", null));
		assertTrue(FileAccess.SOCKET_saveAs(null, "lib", "east", "e.epp", "stE", "e".getBytes(), null));
		assertTrue(FileAccess.SOCKET_saveAs(null, "lib", "none", "w.epp", "stW", "w".getBytes(), null));

		Hashtable all = FileAccess.SOCKET_getAllSetNames(null, "x", null);
		assertTrue(((Vector) all.get("allSetNames")).contains("lib"));
		assertEquals("[e.epp, w.epp]", all.get("lib").toString());
		assertEquals("[e.epp]", ((Hashtable) all.get("@sub lib@")).get("east").toString());
		assertTrue(FileAccess.SOCKET_get_ALL_SET_TYPE(null, null).contains(Arrays.asList("lib", "station")));
		assertTrue(FileAccess.SOCKET_get_ALL_TYPE(null, null).contains("station"));

		assertEquals("[[e.epp, lib, stE], [w.epp, lib, stW]]", FileAccess.SOCKET_DisplayStName(null, "lib", "mac", null).toString());
		assertTrue(FileAccess.SOCKET_modifyPicStationName(null, "stW", "stX", "w.epp", "sec", null));
		assertEquals("stX", FileAccess.SOCKET_get_station_name(null, "w.epp", null));

		// a subset goes only once it is empty
		assertEquals("hasFile", FileAccess.SOCKET_DeleteDir(null, "lib", "node1", "east", null));
		assertTrue(FileAccess.SOCKET_deleteFile(null, "lib", "east", "e.epp", "lib", "east", null));
		assertEquals("success", FileAccess.SOCKET_DeleteDir(null, "lib", "node1", "east", null));
	}

	@Test
	public void copiesPicturesAndReadsAlarmAndSoeHistory() throws Exception {
		assertEquals("success", FileAccess.SOCKET_CopyNode(null, "sys.pic.g", "copy.pic.g", null));
		assertEquals("sys", name(FileAccess.SOCKET_OpenBrowserPicture(null, KEY, "copy.pic.g", "dis", "node1", null).get(1)));

		Vector alarms = FileAccess.SOCKET_getAlarmFile(null, "set", "sub", "2024-03-01", "2024-03-01", "00:00:00",
				"23:59:59", "stationA", null, "null");
		assertEquals("[[1, breaker 5011 opened, stationA, 2024-03-01 08:00:00, bay1, CB5011, protection, trip]]",
				alarms.toString());

		// the rows of the range after the first
		Vector soe = FileAccess.SOCKET_SoeHisCommand(null, "1709280000", "1709290000", 1, 5, null);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1709283600000L));
		assertEquals("[[1, " + time + ", CB5012, breaker 5012 closed, yx_soe]]", soe.toString());
	}

	@Test
	public void fetchesRawBytesDownloadsAndImages() throws Exception {
		byte[] content = "<pic name=\"r\"/>".getBytes();
		FileAccess.SOCKET_saveNode(null, KEY, "raw", "r.g", "stR", "node1", temp("r.g", content), null);
		assertArrayEquals(content, FileAccess.SOCKET_OpenRotatePicture(null, KEY, "r.g", "sub", "stR", null));

		String dir = System.getProperty("user.home") + "/pictures/";
		new File(dir).mkdirs();
		File downloaded = (File) FileAccess.SOCKET_DOWNLOAD_PIC(null, KEY, "r.g", "raw", "node1", null, dir, "d.g").get(0);
		assertArrayEquals(content, Files.readAllBytes(downloaded.toPath()));
		assertTrue(FileAccess.SOCKET_DOWNLOAD_PIC(null, KEY, "none.g", "raw", "node1", null, dir, "none.g").isEmpty());
		long secs = Long.parseLong(FileAccess.SOCKET_get_file_time("raw", "r.g", null));
		assertEquals(secs * 1000, downloaded.lastModified());
		// the 7-byte end mark is not written to the file
		FileAccess.SOCKET_readFile(null, "raw", "r.g", dir, "read.g", null);
		assertArrayEquals(content, Files.readAllBytes(new File(dir, "read.g").toPath()));
		assertTrue(FileAccess.SOCKET_PIC_COMPARE(null, KEY, "r.g", "raw", "node1", null, secs, secs + 60));
		assertFalse(FileAccess.SOCKET_PIC_COMPARE(null, KEY, "r.g", "raw", "node1", null, secs - 60, secs));

		assertEquals(Arrays.asList("grid.svg"), FileAccess.SOCKET_DisplayImage(null, null));
		FileAccess.SOCKET_getImages(null, null, dir, null);
		assertArrayEquals(FileAccess.SOCKET_openImage(null, "grid.svg", null), Files.readAllBytes(new File(dir, "grid.svg").toPath()));
		assertTrue(FileAccess.SOCKET_getVersion(null, null));
	}
}
