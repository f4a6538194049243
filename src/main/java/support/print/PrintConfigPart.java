package support.print;

import javax.swing.JComponent;

import support.print.ui.PrintPreviewDlg;

/**
 * Plug-in for the print preferences dialog. It supplies named tabs, applies changes on OK and
 * cleans up on cancel.
 */
public interface PrintConfigPart
{
	/**
	 * get tab titles of print preference dialog
	 * @return
	 */
	String[] getDialogTabNames();
	
	/**
	 * create and return a ui component or a tab in dialog
	 */
	JComponent getDialogTab(String tabName,PrintPreviewDlg dlg);
	
	/**
	 * called when user click ok button to apply change
	 */
	void apply(PrintPreviewDlg dlg);
	
	/**
	 * called when user cancel the print, contains cleanup code
	 */
	void cancel();
}
