package agency.message.fileserv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import agency.message.fileadm.DataModle.InfoFile;
import agency.message.fileserv.receive.MidFileServException;
import agency.message.fileserv.receive.ReceiveMessageSubStation;
import context.Context;
import standin.StandIn;
import support.SystemConfig;

public class FileServTest {

	@BeforeClass
	public static void standIn() throws IOException {
		StandIn.start();
	}

	/** a local file to upload */
	public static File upload(String name, String content) throws IOException {
		File f = new File(System.getProperty("user.home"), "upload/" + name);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), content.getBytes());
		return f;
	}

	private static String content(Vector<Vector<DataUnit>> reply) {
		return new String(reply.get(0).get(0).getByteData());
	}

	@Test
	public void storesListsAndFetchesFiles() throws Exception {
		assertEquals(1, FileServ.createFile("data/fs/a.txt", upload("a.txt", "hello")));
		assertEquals(1, FileServ.createFile("data/fs/sub/b.txt", upload("b.txt", "b")));
		assertEquals(1, FileServ.createFile("data/fs/.hidden", upload("h", "h")));
		assertEquals("hello", content(FileServ.getFile("local", "data/fs/a.txt", -1, 0)));
		InfoFile info = FileServ.getInfoFile("local", "data/fs/a.txt");
		assertEquals("a.txt", info.getFileName());
		assertEquals(5, info.getSize());

		assertEquals(1, FileServ.saveFile("data/fs/a.txt", upload("a.txt", "hello again"), -1, 0));
		assertEquals("hello again", content(FileServ.getFile("local", Context.REALTIME, "data_srv_file", null,
				"data/fs/a.txt", -1, 0, "fileserv")));
		assertTrue(FileServ.getInfoFile("local", "data/fs/a.txt").getVersion() > info.getVersion());

		assertEquals(Arrays.asList("a.txt", "sub"), FileServ.listFileName("local", "data/fs", false));
		assertEquals(Arrays.asList(".hidden", "a.txt", "sub"), FileServ.listFileName("local", "data/fs", true));
		assertEquals(Arrays.asList("sub"), FileServ.listDirName("local", "data/fs", false));
		assertEquals(3, FileServ.listInfoFilesFromData_srv_file("local", "data/fs").size());

		// a read-only file refuses a save until it is writable again
		assertEquals(1, FileServ.modifyFilePriv("local", Context.REALTIME, "data_srv_file", null, "data/fs/a.txt", -1,
				0, FileServ.OPERATION_READ_ONLY));
		assertEquals(0, FileServ.saveFile("data/fs/a.txt", upload("a.txt", "refused"), -1, 0));
		assertEquals(1, FileServ.modifyFilePriv("local", Context.REALTIME, "data_srv_file", null, "data/fs/a.txt", -1,
				0, FileServ.OPERATION_WRITE));

		assertEquals(1, FileServ.deleteFile("data/fs/a.txt", -1, 0));
		assertEquals(0, FileServ.deleteFile("data/fs/a.txt", -1, 0));
		assertEquals("", FileServ.getInfoFile("local", "data/fs/a.txt").getFileName());
		assertEquals("", content(FileServ.getFile("local", "data/fs/a.txt", -1, 0)));
	}

	@Test
	public void downloadsOnlyAChangedFile() throws Exception {
		FileServ.createFile("data/dl/x.txt", upload("x.txt", "one"));
		File cached = new File(SystemConfig.getSystemWorkingDir() + "data/dl/x.txt");
		assertTrue(FileServ.downloadFile("local", "data/dl/x.txt", null, 0));
		assertEquals(FileServ.getInfoFile("local", "data/dl/x.txt").getVersion() * 1000, cached.lastModified());
		assertFalse(FileServ.downloadFile("local", "data/dl/x.txt", null, 0));

		FileServ.saveFile("data/dl/x.txt", upload("x.txt", "two"), -1, 0);
		assertTrue(FileServ.downloadFile("local", "data/dl/x.txt", null, 0));
		assertEquals("two", new String(Files.readAllBytes(cached.toPath())));

		FileServ.createFile("data/dl/in/y.txt", upload("y.txt", "why"));
		File into = new File(System.getProperty("user.home"), "folders");
		into.mkdirs();
		assertTrue(FileServ.downloadFolder("local", "data/dl", into.getPath(), "dl"));
		assertEquals("why", new String(Files.readAllBytes(new File(into, "dl/in/y.txt").toPath())));
		assertFalse(FileServ.downloadFolder("local", "data/dl", into.getPath() + "/none", "dl"));
	}

	@Test
	public void substationSendsAFileOnlyWhenItChanged() throws Exception {
		FileServ.createFile("substation/s1.g", upload("s1.g", "<pic/>"));
		Vector<Vector<DataUnit>> reply = FileServ.subStationGetFile("substation", "s1.g", -1, 0, 0);
		long mtime = reply.get(0).get(0).getLongData();
		assertEquals("<pic/>", new String(reply.get(1).get(0).getByteData()));
		assertEquals(2, FileServ.subStationGetFile("substation", "s1.g", -1, 0, mtime).get(0).get(0).getLongData());
		try {
			FileServ.subStationGetFile("substation", "none.g", -1, 0, 0);
			fail();
		} catch (MidFileServException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("file not found"));
		}
	}

	@Test
	public void readsTheFourGroupsOfSubstationData() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(1);
		out.writeInt(1);
		out.writeShort(7);
		out.writeByte(2);
		out.writeInt(1);
		out.writeShort(8);
		out.writeFloat(1.5f);
		out.writeByte(3);
		out.writeInt(1);
		out.writeShort(9);
		out.writeByte(1);
		out.writeLong(100);
		out.writeInt(1);
		out.writeShort(10);
		out.writeLong(200);
		Vector data = (Vector) new ReceiveMessageSubStation().readMMIData(new ByteArrayInputStream(bytes.toByteArray()),
				bytes.size());
		assertEquals("[[[7, 2]], [[8, 1.5, 3.0]], [[9, 1, 100]], [[10, 200]]]", data.toString());
	}
}
