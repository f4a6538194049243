package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SwingHelpersTest {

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

				// where the program put the frame last: a late move report of the X server can
				// overwrite getLocation() with an earlier position
				final Point[] placed = new Point[1];
				JFrame frame = new JFrame() {
					public void setLocation(int x, int y) {
						super.setLocation(x, y);
						placed[0] = new Point(x, y);
					}
				};
				frame.setSize(200, 100);
				CustomUtilities.showFrontFrame(frame);
				try {
					assertTrue(frame.isVisible());
					assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), placed[0]);
				} finally {
					frame.dispose();
				}
			}
		});
	}
}
