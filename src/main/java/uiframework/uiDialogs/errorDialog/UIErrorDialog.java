package uiframework.uiDialogs.errorDialog;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * 错误提示框：显示错误信息及异常原因。
 */
public class UIErrorDialog {

	public static void showDialog(Component parent, String title, String message, Exception e) {
		JOptionPane.showMessageDialog(parent, message + "\n" + e, title, JOptionPane.ERROR_MESSAGE);
	}
}
