/*
 * Builds one titled, resizable, modal dialog around the given error panel on the first call and
 * returns that same dialog afterwards.
 */
package support.syslog.ui;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;

/**
 * 错误对话框的唯一实例
 *
 */
public class ErrorDialog{
	private static UIPlainDialog plainDialog;

	public static UIPlainDialog getInstance(ErrorPanel errorPanel){
		// Later calls ignore their panel argument.
		if(plainDialog==null){
			plainDialog=new UIPlainDialog();
			plainDialog.setTitle("\ufffd\ufffd\u4fe1\u606f");
			plainDialog.setTitlePanelStatus(true);
			plainDialog.setResizable(true);
			plainDialog.setModal(true);
			plainDialog.addUIPlainDialogContent(errorPanel);
			
		}
		return plainDialog;
	}
	
}
