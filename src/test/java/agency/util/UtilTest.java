package agency.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import support.CompareChineseStr;
import support.PinYinTool;

public class UtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void eventIdsAndBlankFilling() {
		assertEquals(1, Common.getEventID("ALARM_LINE"));
		assertEquals(-1, Common.getEventID("NO_SUCH_EVENT"));
		assertEquals("ab  ", Common.fillStringWithBlank("ab", 4));
		// the width counts bytes: a longer string is cut to the width
		assertEquals("abc", Common.fillStringWithBlank("abcdef", 3));
	}

	@Test
	public void compressedJarRestoresTheTree() throws Exception {
		File src = tmp.newFolder("pictures");
		new File(src, "sub").mkdir();
		FileOutputStream out = new FileOutputStream(new File(src, "sub/a.g"));
		out.write("<g/>".getBytes("UTF-8"));
		out.close();
		File jar = new File(tmp.getRoot(), "p.jar");
		CompressTool.compressRarFile(jar.getPath(), src);
		assertTrue(jar.length() > 0);

		File dest = tmp.newFolder("restored");
		CompressTool.Decompress(jar.getPath(), dest);
		File[] found = dest.listFiles();
		assertEquals(1, found.length);
		File restored = Files.walk(dest.toPath()).filter(p -> p.getFileName().toString().equals("a.g")).findFirst()
				.get().toFile();
		assertArrayEquals("<g/>".getBytes("UTF-8"), Files.readAllBytes(restored.toPath()));

		CompressTool.deleteSpecifyDirOrFile(dest);
		assertFalse(dest.exists());
	}

	@Test
	public void chineseTextOrdersByPinyin() {
		assertArrayEquals(new String[] { "mangshan" }, PinYinTool.getPinYin("邙山"));
		assertArrayEquals(new String[] { "ms" }, PinYinTool.getPinYinHeadChar("邙山"));
		assertTrue(CompareChineseStr.chineseStrCompareTo("大吉", "黄金埠") < 0);
		assertTrue(CompareChineseStr.chineseStrCompareTo("茶庵岭", "大吉") < 0);
		Vector<String> names = new Vector<String>(Arrays.asList("黄金埠", "大吉", "茶庵岭"));
		assertEquals(Arrays.asList("茶庵岭", "大吉", "黄金埠"), SortChineseStr.getInstance().getComparedChineseString(names));
	}

	@Test
	public void initialsOfChineseText() {
		assertEquals("bj-1", PinYinTool.getLetter("北京-1"));
	}
}
