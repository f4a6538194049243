package support.generaldiagnosedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Test;

import agency.message.locater.Locator;
import agency.message.locater.LocatorFromConfigFile;
import support.DataClient;
import support.Windows;

public class GeneralDiagnoseDialogTest {

	@Test(timeout = 30000)
	public void locatorAndDebugTabsChangeTheLiveSettings() throws Exception {
		final Vector saved = LocatorFromConfigFile.getLocatorInfos();
		final boolean fromFile = Locator.isConfigureFile();
		final GeneralDiagnoseDialog dialog = Windows.edt(new Callable<GeneralDiagnoseDialog>() {
			public GeneralDiagnoseDialog call() {
				return new GeneralDiagnoseDialog(null);
			}
		});
		try {
			assertTrue(dialog.isShowing());
			Windows.edt(new Callable<Object>() {
				public Object call() {
					JTable table = dialog.locatorPanel.getJTableLocator();
					for (int row = 0; row < table.getRowCount(); row++) {
						if ("midhs".equals(table.getValueAt(row, 3))) {
							assertTrue(table.isCellEditable(row, 5));
							table.setValueAt("17999", row, 5);
						}
					}
					return null;
				}
			});
			Windows.click(dialog.locatorPanel, "确定");
			assertEquals(17999, new LocatorFromConfigFile().locate("midhs", 1, 3300000, null, null).getPort());
			assertEquals(saved.size(), LocatorFromConfigFile.getLocatorInfos().size());

			Windows.edt(new Callable<Object>() {
				public Object call() {
					JTable table = dialog.debugsPanel.jTableDebugs;
					assertEquals("DEBUG_DB_OPER_MMISEND", table.getValueAt(0, 3));
					assertEquals(Boolean.FALSE, table.getValueAt(0, 4));
					table.setRowSelectionInterval(0, 0);
					table.editCellAt(0, 4);
					((JComboBox) table.getEditorComponent()).setSelectedItem(Boolean.TRUE);
					return null;
				}
			});
			assertTrue(DataClient.DEBUG_DB_OPER_MMISEND);

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JComponent root = dialog.getRootPane();
					Object key = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(KeyEvent.VK_D,
							KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK));
					root.getActionMap().get(key).actionPerformed(null);
				}
			});
			PowerfulDebugDialog debug = Windows.await(PowerfulDebugDialog.class, null);
			assertTrue(debug.isModal());
			debug.scriptArea.setText("a = 6; a * 7");
			Windows.click(debug, "执行");
			assertEquals("42", debug.resultArea.getText());
			Windows.click(debug, "关闭");
			assertFalse(debug.isShowing());
		} finally {
			DataClient.DEBUG_DB_OPER_MMISEND = false;
			LocatorFromConfigFile.setLocatorInfos(saved);
			Locator.setConfigureFile(fromFile);
			dialog.dispose();
		}
	}
}
