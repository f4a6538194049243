package agency.message.fileadm.ClientInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.fileadm.DataModle.ErrorCode;
import agency.message.fileadm.DataModle.FileBuffer;
import agency.message.fileadm.DataModle.InfoFile;
import agency.message.fileadm.DataModle.IntegerHolder;
import standin.StandIn;

public class File_AdminstratorTest {

	private static File_Adminstrator adm;

	@BeforeClass
	public static void standIn() throws Exception {
		StandIn.start();
		adm = File_Adminstrator.getFileAdm(true);
	}

	private static FileBuffer content(String s) {
		return new FileBuffer(new ByteArrayInputStream(s.getBytes()));
	}

	@Test
	public void administersFilesAndLocks() throws Exception {
		assertEquals(1, adm.createDir("/adm"));
		assertEquals(1, adm.createFile("/adm/a.txt", content("line1\nline2\r\n")));
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		assertEquals(1, adm.getFile("/adm/a.txt", -1, new FileBuffer(read), 1));
		assertEquals("line1\r\nline2\r\n", read.toString());

		IntegerHolder version = new IntegerHolder(-1);
		assertEquals(1, adm.saveFile("/adm/a.txt", content("v2"), 0, version));
		InfoFile info = new InfoFile();
		assertEquals(1, adm.listFile("/adm/a.txt", -1, info));
		assertEquals(version.getVersion(), info.getVersion());
		assertEquals(2, info.getSize());
		IntegerHolder committed = new IntegerHolder(-1);
		assertEquals(1, adm.commitFile("/adm/a.txt", committed));
		assertEquals(version.getVersion(), committed.getVersion());

		assertEquals(1, adm.copyFile("/adm/a.txt", "/adm/b.txt"));
		InfoFile dir = new InfoFile();
		assertEquals(1, adm.listDir("/adm", dir));
		assertEquals("b.txt", ((InfoFile) dir.getFileInfoList().get(1)).getFileName());
		Vector history = new Vector();
		assertEquals(1, adm.listAllHistoryFile("/adm/b.txt", history));
		assertEquals(1, history.size());
		assertEquals(1, adm.publishFiles(new Vector(Arrays.asList("/adm/a.txt", "/adm/b.txt"))));

		assertEquals(1, adm.lockFile("/adm/a.txt", "host1", "user1", 60));
		InfoFile locked = new InfoFile();
		assertEquals(1, adm.isFileLocked("/adm/a.txt", locked));
		assertTrue(locked.isLocked());
		assertEquals("user1", locked.getLockInfo().getLockUser());
		assertEquals(0, adm.lockFile("/adm/a.txt", "host2", "user2", 60));
		assertEquals(ErrorCode.FILE_IS_LOCKED, adm.getErrorCode());
		assertEquals(0, adm.unlockFile("/adm/a.txt", "host2", "user2"));
		assertEquals(1, adm.forceReleaseLockedFile("/adm/a.txt", "host2", "user2"));

		assertEquals(1, adm.deleteFile("/adm/a.txt", -1));
		assertEquals(1, adm.deleteAllFile("/adm/b.txt"));
		assertEquals(1, adm.deleteDir("/adm"));
	}

	@Test
	public void reportsTheReasonOfAFailure() {
		assertEquals(0, adm.listFile("/adm/none.txt", -1, new InfoFile()));
		assertEquals(ErrorCode.NOT_FOUND_FILE_ERROR, adm.getErrorCode());
		assertEquals("nofile", adm.showError());
		// an empty file has no content to send and counts as a failure
		assertEquals(1, adm.createFile("/adm2/empty.txt", content("")));
		assertEquals(0, adm.getFile("/adm2/empty.txt", -1, new FileBuffer(new ByteArrayOutputStream()), 0));
	}
}
