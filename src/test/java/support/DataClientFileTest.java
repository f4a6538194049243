package support;

import static agency.message.fileserv.FileServTest.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.exception.DataFaultException;
import pictureeditor.util.FileInfo;
import standin.StandIn;

public class DataClientFileTest {

	@BeforeClass
	public static void standIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void keepsALocalCopyUntilTheServerChangesTheFile() throws Exception {
		// the wrappers hand their first argument on as the path, in the local domain
		assertEquals(1, DataClient.createFile("data/dc/c.txt", upload("c.txt", "first")));
		assertEquals("first", new String(DataClient.getFile("local", "data/dc/c.txt")));

		File cached = new File(SystemConfig.getSystemWorkingDir() + "data/dc/c.txt");
		long version = cached.lastModified();
		Files.write(cached.toPath(), "cached".getBytes());
		cached.setLastModified(version);
		assertEquals("cached", new String(DataClient.getFile("local", "data/dc/c.txt")));

		assertEquals(1, DataClient.saveFile("data/dc/c.txt", upload("c.txt", "second"), -1, 0));
		assertEquals("second", new String(DataClient.getFile("local", "data/dc/c.txt")));
		assertTrue(DataClient.IsRemoteFileExist("data/dc/c.txt"));
		try {
			DataClient.getFile("local", "data/dc/none.txt");
			fail();
		} catch (DataFaultException e) {
			// not on the server
		}
	}

	@Test
	public void takesStationPicturesFromTheSubstationUnlessTheFileServerHasThem() throws Exception {
		String path = SystemConfig.getDisplayDir() + "/s2.g";
		DataClient.createFile("substation/s2.g", upload("s2.g", "<station/>"));
		assertEquals("<station/>", new String(DataClient.getByteFile("substation", path)));

		// cached with the substation's time: the service answers "unchanged" and the cache is read
		File cached = new File(SystemConfig.getSystemWorkingDir() + path);
		long time = cached.lastModified();
		Files.write(cached.toPath(), "<cached/>".getBytes());
		cached.setLastModified(time);
		assertEquals("<cached/>", new String(DataClient.getByteFile("substation", path)));

		// once the display folder of the file server holds the picture, that copy is taken (saved
		// after creating it, so that its version is not the substation's of the same second)
		assertFalse(DataClient.IsRemoteFileExist("local", new FileInfo("s2.g")));
		DataClient.createFile(path, upload("s2.g", "<new/>"));
		DataClient.saveFile(path, upload("s2.g", "<local/>"), -1, 0);
		assertEquals("<local/>", new String(DataClient.getByteFile("substation", path)));
	}

	@Test
	public void takesAStationPictureNamedWithoutAFolder() throws Exception {
		DataClient.createFile("substation/s3.g", upload("s3.g", "<plain/>"));
		assertEquals("<plain/>", new String(DataClient.getByteFile("substation", "s3.g")));
	}
}
