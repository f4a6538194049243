package support;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * List renderer that keeps its own opacity for unselected cells and draws unfocused cells with a
 * custom border, a gray line by default.
 */
public class CustomListCellRenderer extends DefaultListCellRenderer {

	/**
	 * 控制非选中单元的不透明性。对于所有数据类型最好使用 setOpaque(true) 将所有 bg 颜色的图标标记为绘出的。使用
	 * setOpaque(false)，我们可以更高效地定制它的外观。
	 * <p>
	 * 
	 * @see Component#isOpaque()
	 */
	private boolean unselectedOpaque = this.isOpaque();

	/**
	 * 返回 JList 中各个单元格需要的渲染器组件。
	 * 
	 * @return 此 value 的一个组件，它将唤起一行文本和/或一个图标
	 * @param list
	 *            JList
	 * @param value
	 *            ListCellRenderer）包含要显示的值
	 * @param index
	 *            ListCellRenderer）以可变宽度绘制的行的单元格索引
	 * @param isSelected
	 *            如果选定该单元格，则为 true
	 * @param cellHasFocus
	 *            如果 cell 当前具备焦点，则为 true，否则为 false
	 * @see ListCellRenderer
	 */
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		setComponentOrientation(list.getComponentOrientation());

		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
			// Selected cells are always opaque so the selection background shows.
			super.setOpaque(true);
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
			// super.setOpaque is called rather than this.setOpaque, so rendering never overwrites
			// the stored unselectedOpaque.
			super.setOpaque(unselectedOpaque);
		}

		if (value instanceof Icon) {
			setIcon((Icon) value);
			setText("");
		} else {
			setIcon(null);
			setText((value == null) ? "" : value.toString());
		}

		setEnabled(list.isEnabled());
		setFont(list.getFont());

		// The focused cell uses the look-and-feel highlight border. Other cells use the custom
		// border, or noFocusBorder once the custom one is set to null.
		Border b = (cellHasFocus) ? UIManager
				.getBorder("List.focusCellHighlightBorder")
				: // 焦点所在的单元格的标记
				customNoFocusBorder == null ? noFocusBorder : customNoFocusBorder; // 没有焦点的单元格标记
		super.setBorder(b);

		return this;
	}

	/**
	 * 设置非选中单元的不透明性。
	 * 
	 * @see Component#isOpaque()
	 * @see DefaultListCellRenderer#setOpaque(boolean)
	 */
	public void setOpaque(boolean unselectedOpaque) {
		// Callers of setOpaque set the opacity used for unselected cells.
		super.setOpaque(unselectedOpaque);
		this.unselectedOpaque = unselectedOpaque;
	}

	/**
	 * 没焦点单元格标记
	 */
	private Border customNoFocusBorder;

	{
		// Runs before any constructor body, so every instance starts with the gray border.
		setNoFocusBorder(BorderFactory.createLineBorder(Color.gray));
	}

	/**
	 * 没焦点单元格标记
	 * 
	 * @param b
	 * @see DefaultListCellRenderer#setBorder(Border)
	 */
	public void setNoFocusBorder(Border b) {
		customNoFocusBorder = b;
	}

}
