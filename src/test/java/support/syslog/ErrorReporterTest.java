package support.syslog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import support.Windows;
import support.syslog.model.ErrorReporter;
import support.syslog.ui.DetailPanel;
import support.syslog.ui.ErrorPanel;
import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;

public class ErrorReporterTest {

	@Test(timeout = 30000)
	public void anErrorOpensTheDialogWithEveryMessageSoFar() throws Exception {
		final ErrorReporter reporter = ErrorReporter.getInstance();
		int before = reporter.getErrorMessages().size();
		reporter.addMessage("告警", "<b>warn</b>", ErrorReporter.WARNING);
		for (Window w : Window.getWindows()) {
			assertFalse(w instanceof UIPlainDialog && w.isShowing());
		}
		FutureTask<Object> shown = Windows.start(new Callable<Object>() {
			public Object call() {
				reporter.addMessage("<i>failed</i>", ErrorReporter.ERROR);
				return null;
			}
		});
		final UIPlainDialog dialog = Windows.await(UIPlainDialog.class, null);
		assertTrue(dialog.isModal());
		assertEquals(before + 2, reporter.getErrorMessages().size());
		Container messages = (Container) Windows.find(dialog, ErrorPanel.class, null).getComponent(0);
		assertEquals(before + 2, messages.getComponentCount());
		Container last = (Container) messages.getComponent(before + 1);
		assertTrue(Windows.find(last, JEditorPane.class, null).getText().contains("failed"));
		Windows.edt(new Callable<Object>() {
			public Object call() {
				dialog.setVisible(false);
				return null;
			}
		});
		shown.get();
	}

	@Test(timeout = 30000)
	public void theDetailButtonHidesAndShowsTheContent() throws Exception {
		final DetailPanel panel = Windows.edt(new Callable<DetailPanel>() {
			public DetailPanel call() {
				DetailPanel p = new DetailPanel();
				p.setTitleText("标题");
				p.setContentText("<b>detail</b>");
				p.setVisible(true);
				return p;
			}
		});
		Window dialog = SwingUtilities.getWindowAncestor(panel);
		assertTrue(dialog.isShowing());
		assertTrue(panel.getContentText().contains("<b>detail</b>"));
		JScrollPane content = Windows.find(panel, JScrollPane.class, null);
		Container buttons = (Container) ((BorderLayout) panel.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		Windows.click(buttons, null);
		assertFalse(content.isVisible());
		Windows.click(buttons, null);
		assertTrue(content.isVisible());
		dialog.dispose();
	}
}
