/*
 * Wraps one print job. The constructors pick a PrintTask for a component, table, table model,
 * string or text component. The shared PrintPreviewDlg is built by whichever dialog, fill, print
 * or page-setup call comes first, then reused. The setname/picname variant of
 * showPrintPreviewDialog also looks up a stored scale in SysConfig.printcfg and applies it before
 * showing the dialog.
 */
package support.print;

import agency.MidLayerAccessException;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

import support.DataClient;
import support.print.table.TablePrintTask;
import support.print.ui.PrintPreviewDlg;

public class PrintProcess
{
	private PrintPreviewDlg ppd = null;
	private String printJobName;
	private PrintTask printTask;
	private String header;
	private String footer;
	private String setname;
	private String picname;

	/**
	 * All other constructors delegate here; a plain Component gets the multi-page task, which
	 * splits it over as many pages as its scaled size needs.
	 */
	public PrintProcess(String jobName, PrintTask task, String header,
			String footer)
	{
		this.printJobName = jobName;
		this.printTask = task;
		this.header = header;
		this.footer = footer;
	}

	public PrintProcess(String jobName, Component c, String header, String footer)
	{
		this(jobName, new MultiPagePrintTask(c), header, footer);
	}

	public PrintProcess(String jobName, JTable table, String header, String footer)
	{
		this(jobName, new TablePrintTask(table), header, footer);
	}

	public PrintProcess(String jobName, TableModel model, String header,
			String footer)
	{
		this(jobName, new TablePrintTask(model), header, footer);
	}

	public PrintProcess(String jobName, String text, String header, String footer)
	{
		this(jobName, new TextPrintTask(text), header, footer);
	}

	public PrintProcess(String jobName, JTextComponent textComponent,
			String header, String footer)
	{
		this(jobName, new TextPrintTask(textComponent), header, footer);
	}

	/**
	 * 转义SQL字符串中的单引号
	 */
	private static String escapeSql(String value)
	{
		// Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b
		// becomes a''b; null stays null and is concatenated as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	public void showPrintPreviewDialog(Frame owner, String title,
			String setname, String picname)
	{
		// The dialog is created only once, so the owner and title passed to any later call are
		// ignored.
		if (ppd == null)
		{
			ppd = new PrintPreviewDlg(printTask, owner, title, header, footer,
					printJobName);
		}
		this.picname = picname;
		this.setname = setname;
		ppd.setpicname(picname);
		ppd.setsetname(setname);
		String sql = "select scale from SysConfig.printcfg where setname='"
				+ escapeSql(getsetname()) + "' and picname='" + escapeSql(getpicname()) + "'";
		DataClient client = null;
		Vector vector = new Vector();
		client = new DataClient();
		try
		{
			// The result is a Vector of rows, each a Vector of columns; on MidLayerAccessException
			// it stays empty and the dialog keeps its current scale.
			vector = DataClient.RDBCommand(sql);
		}
		catch (MidLayerAccessException e)
		{
			// no stored scale is used on failure
		}
		if (vector.size() != 0)
		{
			// Only the scale column of the first row is used; a non-integer value throws
			// NumberFormatException out of this method before the dialog is shown.
			ppd.setPrintScale(Integer.parseInt(((Vector) vector.get(0)).get(0)
					.toString()));

		}
		ppd.pack();
		ppd.setLocationRelativeTo(owner);
		ppd.show();
	}

	public void showPrintPreviewDialog(Frame owner, String title)
	{
		if (ppd == null)
		{
			ppd = new PrintPreviewDlg(printTask, owner, title, header, footer,
					printJobName);
		}
		ppd.pack();
		ppd.setLocationRelativeTo(owner);
		ppd.show();
	}


	public void showPrintPreviewDialog(Dialog owner, String title)
	{
		if (ppd == null)
		{
			ppd = new PrintPreviewDlg(printTask, owner, title, header, footer,
					printJobName);
		}
		ppd.pack();
		ppd.setLocationRelativeTo(owner);
		ppd.show();
	}


	public void fillPage()
	{
		if (ppd == null)
		{
			// Without a prior dialog call, these methods create one with no owner and the default
			// title; header and footer still come from the constructor.
			ppd = new PrintPreviewDlg(printTask, ( Frame ) null, "打印预览",
					header, footer, printJobName);
		}
		ppd.fillPage();
	}

	public void print()
	{
		if (ppd == null)
		{
			ppd = new PrintPreviewDlg(printTask, ( Frame ) null, "打印预览",
					header, footer, printJobName);
		}
		ppd.startPrint();
	}

	public void pageDialog()
	{
		if (ppd == null)
		{
			ppd = new PrintPreviewDlg(printTask, ( Frame ) null, "打印预览",
					header, footer, printJobName);
		}
		ppd.pageSetup();
	}


	public PrintTask getPrintTask()
	{
		if (printTask != null)
			return printTask;
		else
			return null;
	}

	public String getpicname()
	{
		return picname;
	}

	public String getsetname()
	{
		return setname;
	}

}
