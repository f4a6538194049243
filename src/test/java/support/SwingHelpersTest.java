package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

public class SwingHelpersTest {

	static JFileChooser chooser(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JFileChooser) {
				return (JFileChooser) child;
			}
			if (child instanceof Container && chooser((Container) child) != null) {
				return chooser((Container) child);
			}
		}
		return null;
	}

	@Test
	public void windowsAreCentredClosedByEscapeAndBroughtToFront() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
				JDialog dialog = new JDialog();
				JButton button = new JButton("x");
				dialog.getContentPane().add(button);
				dialog.setSize(300, 200);
				CustomUtilities.centerWindow(dialog);
				assertEquals(new Point((screen.width - 300) / 2, (screen.height - 200) / 2), dialog.getLocation());
				CustomUtilities.setEscapeDisposeJDialog(dialog);
				dialog.setVisible(true);
				button.dispatchEvent(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
				assertFalse(dialog.isDisplayable());

				JFrame frame = new JFrame();
				frame.setSize(200, 100);
				CustomUtilities.showFrontFrame(frame);
				try {
					assertTrue(frame.isVisible());
					assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), frame.getLocation());
				} finally {
					frame.dispose();
				}
			}
		});
	}

	@Test
	public void theExportPathEndsInXls() throws Exception {
		final File dir = new File(System.getProperty("java.io.tmpdir"));
		Timer timer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows()) {
					JFileChooser chooser = w.isVisible() ? chooser(w) : null;
					if (chooser != null) {
						chooser.setSelectedFile(new File(dir, "grid-export"));
						chooser.approveSelection();
					}
				}
			}
		});
		timer.start();
		try {
			assertEquals(new File(dir, "grid-export.xls").getPath(), CheckExportPath.checkPath(null));
		} finally {
			timer.stop();
		}
	}
}
