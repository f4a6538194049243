package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Installs the card-reader stand-ins of stubs/iccard at the paths the code names, with a card
 * in the reader, and removes what it installed afterwards.
 */
public class ICCardTest {

	private static final File BIN = new File("/data/users/osa/bin");
	private static final File CARD = new File(BIN, "card");

	/** files and folders this test made, removed in reverse order */
	private final List<File> made = new ArrayList<File>();

	@BeforeClass
	public static void needCard() throws Exception {
		// read once when ICCardInterface loads, which nothing has done yet
		ConfigurationTest.write("conf/mmifiles/iccard.properties", "NEEDCARD = true \n");
	}

	private void mkdirs(File dir) {
		if (!dir.exists()) {
			mkdirs(dir.getParentFile());
			dir.mkdir();
			made.add(dir);
		}
	}

	@Before
	public void install() throws Exception {
		mkdirs(BIN);
		mkdirs(new File("/data/users/osa/adm/psbob"));
		made.add(new File("/data/users/osa/adm/psbob/iccard.txt"));
		for (String name : new String[] { "read_iccard", "write_iccard" }) {
			File installed = new File(BIN, name);
			Files.copy(new File("stubs/iccard", name).toPath(), installed.toPath());
			made.add(installed);
			installed.setExecutable(true);
		}
		Files.write(CARD.toPath(), "alice\n0042\nsecret\n".getBytes("UTF-8"));
		made.add(CARD);
	}

	@After
	public void remove() {
		Collections.reverse(made);
		for (File f : made) {
			f.delete();
		}
	}

	@Test(timeout = 20000)
	public void fillsTheLoginFieldFromTheCard() throws Exception {
		assertTrue(ICCardInterface.isNeedICCard());
		JTextField user = new JTextField();
		ICReadThread reader = ICReadThread.newInstance(user);
		reader.startThread();
		while (!user.getText().equals("alice")) {
			Thread.sleep(50);
		}
		reader.stopThread();
		reader.join();
	}

	@Test
	public void writesTheCardOnlyWithItsPassword() throws Exception {
		assertFalse(ICCardInterface.writeICcard("wrong", "new"));
		assertTrue(ICCardInterface.writeICcard("secret", "new"));
		assertEquals("alice\n0042\nnew\n", new String(Files.readAllBytes(CARD.toPath()), "UTF-8"));
		// no card in the reader
		CARD.delete();
		assertNull(ICCardInterface.readICcardUserName());
	}

	@Test
	public void aWriteThatCannotRunIsNoSuccess() throws Exception {
		assertTrue(ICCardInterface.writeICcard("secret", "new"));
		new File(BIN, "write_iccard").delete();
		assertFalse(ICCardInterface.writeICcard("new", "newer"));
	}
}
