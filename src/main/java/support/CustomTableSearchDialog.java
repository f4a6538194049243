/*
 * Small dialog that selects the next row of a CustomTable containing a cell that matches the
 * regular expression typed in its field. Every edit of the field and every press of the next
 * button runs refilter, which scans from currentRow and selects the first matching row. Input that
 * isCnChar treats as Chinese is matched against the cell text itself. Other input is matched
 * against the cell's pinyin initials and full pinyin from PinYinTool. currentRow is the shared
 * cursor: removing text resets it to 0, and the button advances it by one, wrapping at the end.
 */
package support;

import agency.message.base.DataUnit;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CustomTableSearchDialog extends JDialog implements DocumentListener{

	private JPanel contentPanel = null;

	private JTextField filterTextField = null;

	private JButton nextButton = null;
	private CustomTable customTable;
	/**
	 * The row where the next scan begins; after a match it holds the matched row.
	 */
	private int currentRow = 0;

	public CustomTableSearchDialog(CustomTable customTable) {
		super();
		this.customTable = customTable;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(new Dimension(226, 88));
		this.setContentPane(getContentPanel());
		this.setLocationRelativeTo(customTable.getParent());
	}

	/**
	 * This method initializes contentPanel
	 * 
	 * @return JPanel
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.add(getFilterTextField(), null);
			contentPanel.add(getNextButton(), null);
		}
		return contentPanel;
	}

	/**
	 * This method initializes filterTextField
	 * 
	 * @return JTextField
	 */
	private JTextField getFilterTextField() {
		if (filterTextField == null) {
			filterTextField = new JTextField();
			filterTextField.setColumns(10);
			// The dialog listens to its own field, so each keystroke reruns the search.
			filterTextField.getDocument().addDocumentListener(this);
		}
		return filterTextField;
	}

	/**
	 * This method initializes nextButton
	 * 
	 * @return JButton
	 */
	private JButton getNextButton() {
		if (nextButton == null) {
			nextButton = new JButton();
			nextButton.setText("下一条");
			nextButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The cursor is advanced before scanning, so the search starts one row past
					// the last match instead of reselecting it.
					nextRecrod();
					refilter();
				}
			});
		}
		return nextButton;
	}

	public void changedUpdate(DocumentEvent e) {
		currentRow=0;
		refilter();
	}

	/**
	 * Inserting text keeps currentRow, so a longer query continues from the current match instead
	 * of starting again at the top.
	 */
	public void insertUpdate(DocumentEvent e) {
		refilter();
	}

	public void removeUpdate(DocumentEvent e) {
		currentRow=0;
		refilter();
	}

	public void nextRecrod() {
		currentRow++;
		// With 5 rows, advancing from row 4 wraps back to 0.
		if (currentRow >= customTable.getRowCount())
			currentRow = 0;
	}
	public void clear(){
		this.currentRow=0;
		this.getFilterTextField().setText("");
	}
	
	private void refilter() {
		String str = getFilterTextField().getText();
		try {
			// A pattern that does not compile, such as "(", stops the search until the text
			// becomes a valid pattern.
			Pattern.compile(str);
		} catch (PatternSyntaxException ex) {
			return;
		}
		// When a row fails to match, currentRow is reset to 0, but the loop still moves on to the
		// next row. Earlier rows are never revisited, and a search that finds nothing leaves the
		// cursor at 0.
		for (int row = 0; row < customTable.getRowCount(); row++) {
			if(row<currentRow)
				continue;
			boolean rowFind=false;
			for (int col = 0; col < customTable.getColumnCount(); col++) {
				Object value = customTable.getValueAt(row, col);
				String colStr = null;
				// Other value types leave colStr null, so those cells are skipped.
				if (value instanceof String) {
					colStr = (String) value;
				} else if (value instanceof DataUnit) {
					DataUnit data = (DataUnit) value;
					// 1: 字符串类型的数据
					if (data.getDataType() == 1)
						colStr = data.getStringData();
				}
				if (colStr != null) {
					if (!this.isCnChar(str)) {
						/* 匹配拼音首字母 */
						String[] dd = PinYinTool.getPinYinHeadChar(colStr);
						for (int i = 0; i < dd.length; i++) {
							if (Pattern.compile(str).matcher(dd[i]).find()) {
								customTable.setRowSelectionInterval(row, row);
								currentRow=row;
								rowFind=true;
								break;
							}
						}
						if(rowFind)
							break;
						/* 匹配全拼 */
						String[] fullPy = PinYinTool.getPinYin(colStr);
						for (int i = 0; fullPy != null && i < fullPy.length; i++) {
							if (Pattern.compile(str).matcher(fullPy[i]).find()){
								customTable.setRowSelectionInterval(row, row);
								currentRow=row;
								rowFind=true;
								break;
							}
						}
						if(rowFind)
							break;
					} else {
						/* 匹配中文 */
						if (Pattern.compile(str).matcher(colStr).find()) {
							customTable.setRowSelectionInterval(row, row);
							currentRow=row;
							rowFind=true;
							break;
						}
					}
				}
			}
			// A match ends the search.
			if(rowFind)
				return;
			else
				currentRow=0;
		}
	}

	/**
	 * Returns true only when PinYinTool's first pinyin result differs from the input itself. A
	 * null or empty result gives false.
	 */
	protected boolean isCnChar(String text) {
		String ss[] = PinYinTool.getPinYin(text);
		if (ss == null)
			return false;
		if (ss.length >= 1) {
			if (ss[0].equals(text))
				return false;
			else
				return true;
		} else
			return false;
	}

}
