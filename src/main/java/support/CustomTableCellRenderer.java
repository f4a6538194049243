/*
 * Renders JTable cells, optionally alternating colours by row parity or by column parity, and
 * works out selection, focus and opacity anew on every call. Setters store the colours and the
 * alternation mode, and getTableCellRendererComponent reads them on each render. Unselected cells
 * take their opacity from unselectedOpaque, except that a cell whose background equals an opaque
 * table's background is made transparent. Displayed text is padded with one space on each side.
 */
package support;

import java.awt.Color;
import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class CustomTableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * A 1-pixel empty border used for cells without focus; setNoFocusBorder can replace it.
	 */
	protected Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

	private Color oddForeground = Color.black;

	private Color evenForeground = Color.black;

	private Color oddBackground = Color.pink;

	private Color evenBackground = Color.orange;

	/**
	 * After any call to setRowAlter or setColumnAlter, at most one of the two flags is true,
	 * because enabling one clears the other.
	 */
	private boolean rowAlter = false;

	private boolean columnAlter = false;

	/**
	 * 控制非选中单元的不透明性。对于所有数据类型最好使用 setOpaque(true) 将所有 bg 颜色的图标标记为绘出的。使用
	 * setOpaque(false)，我们可以更高效地定制它的外观。
	 * <p>
	 * 
	 * @see Component#isOpaque()
	 */
	private boolean unselectedOpaque = true;

	/**
	 * 格式
	 */
	private NumberFormat format;

	public CustomTableCellRenderer() {
		this(true);
	}

	public CustomTableCellRenderer(boolean opaque) {
		// This is the inherited setOpaque, which changes the component's opacity; unselectedOpaque
		// keeps its initial value of true.
		setOpaque(opaque);
		setBorder(noFocusBorder);
	}

	public Color getOddForeground() {
		return oddForeground;
	}

	public Color getEvenForeground() {
		return evenForeground;
	}

	public Color getOddBackground() {
		return oddBackground;
	}

	public Color getEvenBackground() {
		return evenBackground;
	}

	public boolean isRowAlter() {
		return rowAlter;
	}

	public boolean isColumnAlter() {
		return columnAlter;
	}

	/**
	 * 设置间隔的偶数行/列的前景色
	 * 
	 * @param evenForeground
	 * @see TableColumn#setCellRenderer(TableCellRenderer)
	 */
	public void setEvenForeground(Color evenForeground) {
		this.evenForeground = evenForeground;
	}

	/**
	 * 设置间隔的奇数行/列的前景色
	 * 
	 * @param oddForeground
	 * @see TableColumn#setCellRenderer(TableCellRenderer)
	 */
	public void setOddForeground(Color oddForeground) {
		this.oddForeground = oddForeground;

	}

	/**
	 * 设置间隔的偶数行/列的背景色
	 * 
	 * @param evenBackground
	 * @see TableColumn#setCellRenderer(TableCellRenderer)
	 */
	public void setEvenBackground(Color evenBackground) {
		this.evenBackground = evenBackground;

	}

	/**
	 * 设置间隔的奇数行/列的背景色
	 * 
	 * @param oddBackground
	 * @see TableColumn#setCellRenderer(TableCellRenderer)
	 */
	public void setOddBackground(Color oddBackground) {
		this.oddBackground = oddBackground;

	}

	/**
	 * 设置间隔行
	 * 
	 * @param rowAlter
	 * @see TableColumn#setCellRenderer(TableCellRenderer)
	 */
	public void setRowAlter(boolean rowAlter) {
		this.rowAlter = rowAlter;
		// Passing false leaves column alternation as it is. The mutual calls stop because
		// setColumnAlter(false) does not call back.
		if (rowAlter) {
			setColumnAlter(false);
		}
	}

	/**
	 * 设置间隔列
	 * 
	 * @param columnAlter
	 * @see TableColumn#setCellRenderer(TableCellRenderer)
	 */
	public void setColumnAlter(boolean columnAlter) {
		this.columnAlter = columnAlter;
		if (columnAlter) {
			setRowAlter(false);
		}
	}

	/**
	 * 设置未被选择数据单元不透明
	 * 
	 * @param unselectedOpaque
	 * @see JLabel#setOpaque(boolean)
	 */
	public void setUnselectedOpaque(boolean unselectedOpaque) {
		this.unselectedOpaque = unselectedOpaque;
	}

	/**
	 * 返回表格单元绘制组件。
	 * 
	 * @return 所显示的组件
	 * @see TableCellRenderer
	 */
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {

		// 渲染选中数据
		if (isSelected) {
			super.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
			// 选中数据始终不透明
			super.setOpaque(true);
		} else {// 渲染未选中数据,透明度为unselectedOpaque
			// 前景色主要考虑间隔行或列的情况
			if (rowAlter) {
				// Parity uses the view row index, and row 0 counts as even. With the defaults,
				// rows 0 and 2 are orange, rows 1 and 3 are pink, and all text is black.
				super.setForeground((row % 2 == 0) ? evenForeground
						: oddForeground);
				super.setBackground((row % 2 == 0) ? evenBackground
						: oddBackground);
			} else if (columnAlter) {
				super.setForeground((column % 2 == 0) ? evenForeground
						: oddForeground);
				super.setBackground((column % 2 == 0) ? evenBackground
						: oddBackground);
			} else {
				super.setForeground(table.getForeground());
				super.setBackground(table.getBackground());
			}

			// 考虑特殊情况
			if (getForeground() == null)
				super.setForeground(table.getForeground());
			if (getBackground() == null)
				super.setBackground(table.getBackground());

			// 恢复该单元格的不透明属性
			super.setOpaque(unselectedOpaque);
		}
		// 使用表格的字体
		setFont(table.getFont());

		// Focus styling runs after the selection colours are set. It overrides them, but only for
		// cells the table reports as editable.
		if (hasFocus) {
			// 是否获得焦点
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			// 选定单元格的前景色和背景
			if (table.isCellEditable(row, column)) {// 判断此单元格是否可编辑

				super.setForeground(UIManager.getColor("Table.focusCellForeground"));
				super.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			setBorder(noFocusBorder);
		}

		// setValue reaches the overridden setText, which adds the padding spaces.
		setValue(value);

		// 背景色与不透明的表格相同时，单元格无需自绘背景
		Color background = getBackground();
		// For example, an unselected cell without alternation copies the table's background, so on
		// an opaque table it turns transparent and the table's own painting shows through. This
		// also applies to a selected cell whose selection colour equals the table background.
		boolean noColor = (background != null && background.equals(table
				.getBackground()) && table.isOpaque());

		if (noColor) {
			super.setOpaque(false);
		}

		return this;
	}

	public Border getNoFocusBorder() {
		return noFocusBorder;
	}

	public void setNoFocusBorder(Border noFocusBorder) {
		this.noFocusBorder = noFocusBorder;
	}

	public void setText(final String value) {
		// "abc" becomes " abc ". A direct setText(null) gives " null ", because StringBuffer
		// appends the text "null".
		StringBuffer aString = new StringBuffer(" ");

		aString.append(value).append(" ");
		super.setText(aString.toString());
	}

}
