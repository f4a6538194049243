/*
 * Lets the user edit the header and footer templates of a preview dialog. It shows two 40-column
 * fields, filled from the dialog at construction, above a legend of the placeholder codes that
 * PreviewPanel substitutes and aligns. apply writes both texts back to the dialog.
 */
package support.print.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 页眉页脚配置面板
 *
 */
public class HeaderFooterPane extends JPanel {
	private JTextField headerField=null;
	private JTextField footerField=null;

	public HeaderFooterPane(PrintPreviewDlg dlg) {
		super(new BorderLayout(5,5));
		this.headerField = new JTextField(dlg.getHeader(),40);
		this.footerField = new JTextField(dlg.getFooter(),40);
		
		// 中心部分说明
		JPanel centerPanel = new JPanel(new GridLayout(0, 2,5,5));
		// Wrapping the two-column grid in a left FlowLayout keeps the legend at its preferred size
		// instead of stretching it over the whole center area.
		JPanel p=new JPanel(new FlowLayout(FlowLayout.LEFT));
		p.add(centerPanel);
		
		centerPanel.add(new JLabel("&D - 日期(例如 2003-08-08)"));
		centerPanel.add(new JLabel("&T - 时间(例如 18:18:18)"));
		centerPanel.add(new JLabel("&S - 缩放比例"));
		centerPanel.add(new JLabel("&P - 总页数"));
		centerPanel.add(new JLabel("&p - 当前的页数"));
		centerPanel.add(new JLabel("&C - 使后面的字符居中显示"));
		centerPanel.add(new JLabel("&R - 使后面的字符右对齐显示"));
		
		// 北部分
		JPanel panel=new JPanel(new GridLayout(0,1));
		JPanel topPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		topPanel1.add(new JLabel("页眉"));
		topPanel1.add(this.headerField);
		panel.add(topPanel1);
		JPanel topPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		topPanel2.add(new JLabel("页脚"));
		topPanel2.add(this.footerField);
		panel.add(topPanel2);
		
		add(panel, BorderLayout.NORTH);
		add(p, BorderLayout.CENTER);
	}
	
	public void apply(PrintPreviewDlg dlg){
		// Both values are written back, even when neither was edited.
		dlg.setHeader(this.headerField.getText());
		dlg.setFooter(this.footerField.getText());
	}
}
