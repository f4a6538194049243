package agency.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;
import support.Windows;

public class ReserveMonitorTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	/** Waits for the shown dialog with this title, closes it and returns its message. */
	private static String closeDialog(final String title) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
					final JDialog dialog = (JDialog) w;
					final JOptionPane pane = Windows.find(dialog, JOptionPane.class, null);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							dialog.setVisible(false);
						}
					});
					return String.valueOf(pane.getMessage());
				}
			}
			Thread.sleep(100);
		}
		fail("no dialog " + title);
		return null;
	}

	@Test
	public void testButtonDeletesAndShowsTheResult() throws Exception {
		SendTest.main(new String[0]);
		Frame frame = null;
		for (Frame f : Frame.getFrames()) {
			if (f instanceof SendTest) {
				frame = f;
			}
		}
		final AbstractButton button = Windows.find(frame, AbstractButton.class, null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		try {
			assertEquals("详细信息:delete 182958734861926407", closeDialog("实时库更新成功"));
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void formulaCheckAndRefusedOperationHaveTheirTitles() throws Exception {
		OprRTDB.check_formula("a+b", "c");
		assertEquals("详细信息:formula a+b = c", closeDialog("公式校验成功"));
		OprRTDB.oprRTDB("1", "4", "x");
		assertEquals("详细信息:usage: 2 app(1-2) op(1-3) str", closeDialog("实时库更新失败"));
	}
}
