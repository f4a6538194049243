package support;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * 选择显示域：左侧为全部域，右侧为选中的域（可调整顺序和可编辑标志）。
 */
public class SelectColumnsDialog extends JDialog {

	private JList allList;

	private FieldsTable fieldsTable;

	private boolean confirmed = false;

	/**
	 * @param attrs 全部域（DBAttribute），初始时全部选中
	 */
	public SelectColumnsDialog(Vector attrs, String title, boolean modal) {
		setTitle(title);
		setModal(modal);
		allList = new JList(attrs);
		fieldsTable = new FieldsTable(attrs);

		JPanel buttons = new JPanel(new GridLayout(0, 1));
		addButton(buttons, "添加 >>", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldsTable.addItems(allList.getSelectedValues());
			}
		});
		addButton(buttons, "<< 删除", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldsTable.deleteItems();
			}
		});
		addButton(buttons, "上移", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldsTable.moveUp();
			}
		});
		addButton(buttons, "下移", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldsTable.moveDown();
			}
		});

		JPanel south = new JPanel();
		addButton(south, "确定", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				confirmed = true;
				dispose();
			}
		});
		addButton(south, "取消", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		JPanel center = new JPanel(new BorderLayout());
		center.add(new JScrollPane(allList), BorderLayout.WEST);
		center.add(buttons, BorderLayout.CENTER);
		center.add(new JScrollPane(fieldsTable), BorderLayout.EAST);
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
		pack();
		CustomUtilities.centerWindow(this);
	}

	private static void addButton(JPanel panel, String text, ActionListener listener) {
		JButton button = new JButton(text);
		button.addActionListener(listener);
		panel.add(button);
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	/**
	 * 选中的域，按显示顺序。
	 */
	public Vector getSelection() {
		return fieldsTable.getItems();
	}
}
