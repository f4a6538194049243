package uiframework.uiDialogs.uiPlainDialog;

import javax.swing.JPanel;

/**
 * 普通对话框的内容面板：子类放入自己的控件，由 UIPlainDialog.addUIPlainDialogContent 装入对话框。
 */
public class UIPlainDialogPanel extends JPanel {
}
