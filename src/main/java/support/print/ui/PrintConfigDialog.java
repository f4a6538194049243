/*
 * Collects the settings tabs of several PrintConfigPart objects into one modal dialog owned by the
 * preview dialog. Every tab name a part reports becomes a tab holding the component that part
 * returns for that name. OK and Apply call apply on every part with the preview dialog, in array
 * order, and OK then closes the dialog. Cancel, or closing the window, calls cancel on every part
 * and closes.
 */
package support.print.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

import support.print.PrintConfigPart;

/**
 * 打印配置对话框
 */
@SuppressWarnings("serial")
public class PrintConfigDialog extends JDialog implements ActionListener {

	private JButton applyButton = new JButton("应用");
	private JButton okButton = new JButton("确定");
	private JButton cancelButton = new JButton("取消");

	// 打印对话框
	private PrintPreviewDlg dialog;

	/**
	 * Must be non-null; its order sets both the tab order and the order in which parts apply.
	 */
	private PrintConfigPart[] configParts = null;

	/**
	 * 打印配置对话框
	 * 
	 * @param dialog
	 * @param configParts
	 *            页面插件集合
	 */
	public PrintConfigDialog(PrintPreviewDlg dialog,
			PrintConfigPart[] configParts) {
		super(dialog, "打印设置", true); // 激活模式的对话框
		this.configParts = configParts;
		this.dialog = dialog;

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Routes the window's close box through the Cancel path, so every part gets its
				// cancel call before the dialog is disposed.
				cancelButton.doClick();
			}
		});
		// Pressing Enter in the dialog acts as OK and applies all parts.
		getRootPane().setDefaultButton(okButton); // 默认下,ok.

		// Layout and create GUI components
		getContentPane().setLayout(new BorderLayout(5, 5));
		((JComponent) getContentPane()).setBorder(BorderFactory
				.createEmptyBorder(5, 5, 5, 5));

		// 底部确定,取消,应用按钮的布局
		JPanel dialogOKCancelApplyPanel = new JPanel(new FlowLayout(
				FlowLayout.RIGHT, 5, 0));
		dialogOKCancelApplyPanel.add(okButton);
		dialogOKCancelApplyPanel.add(cancelButton);
		dialogOKCancelApplyPanel.add(applyButton);

		applyButton.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);

		// 各个Tab Pane之间,及其和dialog之间的边距
		Border dlgPaneBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

		/*
		 * 插件布局
		 */
		// 布置输出任务实现的页面配置接口
		JTabbedPane tabbedPane = new JTabbedPane();
		for (int i = 0; i < configParts.length; i++) {
			PrintConfigPart part = configParts[i];
			String[] tabNames = part.getDialogTabNames();
			for (int j = 0; j < tabNames.length; j++) {
				JComponent pane = part.getDialogTab(tabNames[j], dialog);
				// Each tab body is wrapped so the 5-pixel border is added around the part's
				// component without changing the component itself.
				JPanel temp = new JPanel(new BorderLayout());
				temp.add(pane, BorderLayout.CENTER);
				temp.setBorder(dlgPaneBorder);
				tabbedPane.addTab(tabNames[j], temp);
			}
		}
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		getContentPane().add(dialogOKCancelApplyPanel, BorderLayout.SOUTH);
	}

	/**
	 * 应用或确定
	 */
	public void actionPerformed(ActionEvent e) {
		// Apply and OK share the apply loop; only OK disposes afterwards.
		if (e.getSource() == applyButton || e.getSource() == okButton) {
			int num = configParts.length;
			for (int i = 0; i < num; i++) {
				configParts[i].apply(dialog);
			}
			if (e.getSource() == okButton) {
				dispose();

			}
		} else {
			// Every other source lands here, and of the buttons registered above that is only
			// Cancel.
			for (int i = 0; i < configParts.length; i++) {
				configParts[i].cancel();
			}
			dispose();
		}
	}
}
