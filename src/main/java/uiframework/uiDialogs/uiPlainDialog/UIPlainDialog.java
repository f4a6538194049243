package uiframework.uiDialogs.uiPlainDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 普通对话框：上方是显示标题的标题面板（缺省隐藏），中间是一个 UIPlainDialogPanel 内容面板。
 */
public class UIPlainDialog extends JDialog {
	private JPanel titlePanel = new JPanel(new BorderLayout());
	private JLabel titleLabel = new JLabel();
	private UIPlainDialogPanel content = null;
	/** 内容面板装入时自身设定的大小，显示时内容面板至少这么大 */
	private Dimension contentSize = new Dimension();

	public UIPlainDialog() {
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD, 16f));
		titlePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		titlePanel.setVisible(false);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(titlePanel, BorderLayout.NORTH);
	}

	/**
	 * 设置对话框标题，标题面板显示同样的文字
	 */
	public void setTitle(String title) {
		super.setTitle(title);
		titleLabel.setText(title);
	}

	/**
	 * 显示或隐藏标题面板
	 */
	public void setTitlePanelStatus(boolean show) {
		titlePanel.setVisible(show);
	}

	/**
	 * 把内容面板放到对话框中间
	 */
	public void addUIPlainDialogContent(UIPlainDialogPanel panel) {
		content = panel;
		contentSize = panel.getSize();
		getContentPane().add(panel, BorderLayout.CENTER);
		pack();
	}

	/**
	 * 内容面板可能在装入后才填入内容，所以每次显示前按当前内容重新调整大小并居中；
	 * 内容面板不小于它装入时的大小
	 */
	public void setVisible(boolean b) {
		if (b) {
			pack();
			if (content != null) {
				setSize(getWidth() + Math.max(0, contentSize.width - content.getWidth()),
						getHeight() + Math.max(0, contentSize.height - content.getHeight()));
			}
			setLocationRelativeTo(getOwner());
		}
		super.setVisible(b);
	}
}
