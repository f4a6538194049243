package agency;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import standin.StandIn;
import support.version.VersionConfigure;
import support.version.VersionInfo;

public class LocalFileAccessTest {

	@Test
	public void opensPicturesFromTheLocalCache() throws Exception {
		File cached = new File(System.getProperty("user.home"), "filetran/adtime/guodiao/dis/scada/dma.epp");
		cached.getParentFile().mkdirs();
		Vector<String> picture = new Vector<String>(Arrays.asList("pic", "obj"));
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cached));
		out.writeObject(picture);
		out.close();

		Vector opened = LocalFileAccess.SOCKET_OpenBrowserPicture(null, "guodiao scada", "dma.epp", "dis", null);
		assertEquals(Arrays.asList("" + cached.lastModified(), picture), opened);

		// with Support_is_LocalFiletran=1 the picture server is not asked
		VersionConfigure.getInstance().addVersionInfo(new VersionInfo("Support_is_LocalFiletran", "1"));
		try {
			assertEquals(opened, FileAccess.SOCKET_OpenBrowserPicture(null, "guodiao scada", "dma.epp", "dis", "node1", null));
		} finally {
			VersionConfigure.getInstance().removeSystemInfo("Support_is_LocalFiletran");
		}
	}

	@Test
	public void copiesAPictureOnTheFileServer() throws Exception {
		StandIn.start();
		assertEquals("success", LocalFileAccess.SOCKET_CopyNode(null, "sys.pic.g", "local.pic.g", null));
	}
}
