package support.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.print.StreamPrintService;
import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;
import support.DataClient;
import support.SystemConfig;
import support.Windows;
import support.print.ui.PrintConfigDialog;
import support.print.ui.PrintPreviewDlg;

/** Preview, settings and printing of a table, printed to a PostScript stream the test reads. */
public class PrintTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@AfterClass
	public static void forget() throws Exception {
		DataClient.RDBCommand("delete from SysConfig.printcfg where setname = 'set1'");
		SystemConfig.getSystemPreferences().node("print").removeNode();
	}

	private static JTable table(int rows) {
		DefaultTableModel model = new DefaultTableModel(new Object[] { "编号", "名称", "数值" }, 0);
		for (int i = 0; i < rows; i++) {
			model.addRow(new Object[] { i, "第" + i + "行", i * 1.5 });
		}
		return new JTable(model);
	}

	private static FutureTask<Object> preview(final PrintProcess process) {
		return Windows.start(new Callable<Object>() {
			public Object call() {
				process.showPrintPreviewDialog(null, "预览", "set1", "pic1");
				return null;
			}
		});
	}

	private static void choose(final PrintPreviewDlg dlg, final String item) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Windows.find(dlg.getRootPane(), JMenuItem.class, item).doClick();
			}
		});
	}

	@Test(timeout = 60000)
	public void printsTheTableAndTheNextPreviewTakesTheStoredScaleAndOrientation() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		final StreamPrintService printer = PrinterJob.lookupStreamPrintServices("application/postscript")[0].getPrintService(out);
		FutureTask<Object> shown = preview(new PrintProcess("printtest", table(120), "&C表格打印", "第&p页/共&P页"));
		final PrintPreviewDlg dlg = Windows.await(PrintPreviewDlg.class, "预览");
		int pages = Windows.edt(new Callable<Integer>() {
			public Integer call() {
				dlg.setPrintScale(80);
				dlg.setCurrentPrintServiec(printer);
				return dlg.getPageCount();
			}
		});
		assertTrue(pages > 1);
		choose(dlg, "打印");
		final javax.swing.JDialog printDialog = Windows.await(javax.swing.JDialog.class, "ServiceDialog");
		Windows.edt(new Callable<Object>() {
			public Object call() {
				printDialog.getRootPane().getDefaultButton().doClick();
				return null;
			}
		});
		shown.get();
		Windows.edt(new Callable<Object>() {
			public Object call() {
				return null;
			}
		});
		String ps = out.toString("ISO-8859-1");
		assertEquals(pages, ps.split("%%Page: ", -1).length - 1);
		assertEquals("[[80, &C表格打印, 第&p页/共&P页]]", DataClient.RDBCommand(
				"select scale, head, bottom from SysConfig.printcfg where setname = 'set1' and picname = 'pic1'").toString());

		PrintProcess other = new PrintProcess("other", table(3), null, null);
		shown = preview(other);
		final PrintPreviewDlg next = Windows.await(PrintPreviewDlg.class, "预览");
		assertEquals(80, other.getPrintTask().getScale(0));
		choose(next, "关闭");
		shown.get();

		// printed in portrait, the same job previews in portrait again
		PrintProcess same = new PrintProcess("printtest", table(3), null, null);
		shown = preview(same);
		choose(Windows.await(PrintPreviewDlg.class, "预览"), "关闭");
		shown.get();
		assertEquals(PageFormat.PORTRAIT, same.getPrintTask().getPageFormat(0).getOrientation());
	}

	@Test(timeout = 60000)
	public void settingsLeaveTheCallersTableAndCancelRestoresTheColumns() throws Exception {
		JTable table = table(5);
		JScrollPane pane = new JScrollPane(table);
		TableColumnModel columns = table.getColumnModel();
		final PrintProcess process = new PrintProcess("columns", table, null, null);
		FutureTask<Object> shown = Windows.start(new Callable<Object>() {
			public Object call() {
				process.showPrintPreviewDialog((java.awt.Frame) null, "列预览");
				return null;
			}
		});
		final PrintPreviewDlg dlg = Windows.await(PrintPreviewDlg.class, "列预览");
		choose(dlg, "打印设置");
		PrintConfigDialog settings = Windows.await(PrintConfigDialog.class, "打印设置");
		Windows.click(settings, "名称");
		assertFalse(Windows.find(settings, JCheckBox.class, "名称").isSelected());
		Windows.click(settings, "取消");
		assertSame(columns, table.getColumnModel());
		assertEquals(3, table.getColumnCount());
		assertSame(pane.getViewport(), table.getParent());
		choose(dlg, "打印设置");
		settings = Windows.await(PrintConfigDialog.class, "打印设置");
		assertTrue(Windows.find(settings, JCheckBox.class, "名称").isSelected());
		Windows.click(settings, "取消");
		choose(dlg, "关闭");
		shown.get();
	}
}
