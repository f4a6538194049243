package standin;

import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

/**
 * A program of this project run in a JVM of its own, as a user starts it, on a copy of the tests'
 * home; its output lines are kept for the test, and lines can be written to its input.
 */
public class Child {

	private final Process process;

	private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();

	private final PrintWriter input;

	/** A copy of the tests' home whose rmiconfig.properties says TYPE=type */
	public static File home(String type) throws IOException {
		File home = Files.createTempDirectory(Paths.get("target"), "home").toFile();
		FileUtils.copyDirectory(new File(System.getProperty("user.home")), home);
		File config = new File(home, "bin/mmiexec/conf/cfgfiles/rmiconfig.properties");
		String text = FileUtils.readFileToString(config, "ISO-8859-1");
		FileUtils.writeStringToFile(config, text.replace("TYPE=SOLO", "TYPE=" + type), "ISO-8859-1");
		return home;
	}

	public Child(File home, String mainClass, String... args) throws IOException {
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-Duser.home=" + home.getAbsolutePath(), "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), mainClass));
		command.addAll(Arrays.asList(args));
		process = new ProcessBuilder(command).redirectErrorStream(true).start();
		input = new PrintWriter(process.getOutputStream(), true);
		final BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
		Thread reader = new Thread() {
			public void run() {
				try {
					for (String line = output.readLine(); line != null; line = output.readLine()) {
						lines.add(line);
					}
				} catch (IOException e) {
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public void send(String line) {
		input.println(line);
	}

	/** The next output line that starts with prefix, waiting up to 20 s; other lines are passed over. */
	public String expect(String prefix) throws InterruptedException {
		String line = next(prefix, 20000);
		if (line == null) {
			fail("no line starting with \"" + prefix + "\"");
		}
		return line;
	}

	/** Fails if a line starting with prefix comes within millis. */
	public void quiet(String prefix, long millis) throws InterruptedException {
		String line = next(prefix, millis);
		if (line != null) {
			fail("unexpected " + line);
		}
	}

	/** The first output line within millis that starts with prefix, or null; other lines are passed over. */
	private String next(String prefix, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
			String line = lines.poll(left, TimeUnit.MILLISECONDS);
			if (line != null && line.startsWith(prefix)) {
				return line;
			}
		}
		return null;
	}

	/** Whether the program ends within millis. */
	public boolean ends(long millis) throws InterruptedException {
		return process.waitFor(millis, TimeUnit.MILLISECONDS);
	}

	public void kill() throws InterruptedException {
		process.destroy();
		process.waitFor();
	}
}
