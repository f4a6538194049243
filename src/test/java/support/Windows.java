package support;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives windows as a user would, so that a test is never stuck in a modal dialog: the call that
 * shows one runs in its own thread while the test waits for the window and works it on the event
 * thread.
 */
public class Windows {

	/** Starts a call that may block in a modal dialog; join() gives its result or error. */
	public static <T> FutureTask<T> start(Callable<T> call) {
		FutureTask<T> task = new FutureTask<T>(call);
		Thread t = new Thread(task, "modal caller");
		t.setDaemon(true);
		t.start();
		return task;
	}

	/**
	 * The first showing window of a type whose title starts with the given text or whose class
	 * has that simple name (null: any), other than the ones given.
	 */
	public static <T extends Window> T await(Class<T> type, String title, Window... except) throws Exception {
		for (int i = 0; i < 500; i++) {
			for (Window w : Window.getWindows()) {
				String t = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle()
						: w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : null;
				boolean named = title == null || t != null && t.startsWith(title) || w.getClass().getSimpleName().equals(title);
				if (type.isInstance(w) && w.isShowing() && named && !java.util.Arrays.asList(except).contains(w)) {
					// let the window's own shown events run first (an option pane resets its value then)
					Thread.sleep(100);
					edt(new Callable<Object>() {
						public Object call() {
							return null;
						}
					});
					return type.cast(w);
				}
			}
			Thread.sleep(20);
		}
		fail("no window " + type.getSimpleName() + " " + title);
		return null;
	}

	/** Runs on the event thread and gives the result. */
	public static <T> T edt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/** The first component of a type under a container whose button or label text is text (null: any). */
	public static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c instanceof javax.swing.JMenu ? ((javax.swing.JMenu) c).getMenuComponents() : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(text(child)))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String text(Component c) {
		return c instanceof AbstractButton ? ((AbstractButton) c).getText()
				: c instanceof javax.swing.JLabel ? ((javax.swing.JLabel) c).getText() : null;
	}

	/** Clicks the button with this text in a window, on the event thread. */
	public static void click(final Container c, final String text) throws Exception {
		edt(new Callable<Object>() {
			public Object call() {
				find(c, AbstractButton.class, text).doClick();
				return null;
			}
		});
	}
}
