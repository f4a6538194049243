package support;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * 表头渲染器：按表头的颜色和字体居中显示列名；表格模型为TableSorter时，在参与排序的列名右边画出
 * 升序（向上）或降序（向下）的箭头，复合排序时箭头后再标出该列在排序规则中的次序（从1开始）。
 * 用setFont设置的字体优先于表头的字体。
 */
public class ArrowHeaderRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 2401318409728264815L;

	public ArrowHeaderRenderer() {
		setHorizontalAlignment(CENTER);
		setHorizontalTextPosition(LEFT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		if (table != null) {
			JTableHeader header = table.getTableHeader();
			if (header != null) {
				setForeground(header.getForeground());
				setBackground(header.getBackground());
				// 外观自带的字体跟随表头，用户设置的字体保持不变
				Font font = getFont();
				if (font == null || font instanceof javax.swing.plaf.UIResource) {
					setFont(header.getFont());
				}
			}
		}
		setText((value == null) ? "" : value.toString());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));

		Icon icon = null;
		if (table != null && table.getModel() instanceof TableSorter) {
			TableSorter sorter = (TableSorter) table.getModel();
			int modelColumn = table.convertColumnIndexToModel(column);
			int index = sorter.getSortingIndex(modelColumn);
			if (index >= 0) {
				String order = (sorter.getSortingColumns().size() > 1) ? String
						.valueOf(index + 1) : null;
				icon = new ArrowIcon(sorter.isAscending(modelColumn), order,
						getFontMetrics(getFont()));
			}
		}
		setIcon(icon);
		return this;
	}

	/**
	 * 排序方向的箭头，后面可带排序次序
	 */
	private static class ArrowIcon implements Icon {

		private static final int SIZE = 8;

		private boolean ascending;

		private String order;

		private FontMetrics metrics;

		ArrowIcon(boolean ascending, String order, FontMetrics metrics) {
			this.ascending = ascending;
			this.order = order;
			this.metrics = metrics;
		}

		public int getIconWidth() {
			return SIZE + 2 + ((order == null) ? 0 : metrics.stringWidth(order) + 1);
		}

		public int getIconHeight() {
			return Math.max(SIZE, metrics.getAscent());
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(c.getForeground());
			int top = y + (getIconHeight() - SIZE / 2) / 2;
			int left = x + 2;
			for (int i = 0; i < SIZE / 2; i++) {
				// 升序时从上到下逐行变宽，降序时逐行变窄
				int half = ascending ? i : SIZE / 2 - 1 - i;
				g.drawLine(left + SIZE / 2 - 1 - half, top + i, left + SIZE / 2 + half, top + i);
			}
			if (order != null) {
				g.setFont(metrics.getFont());
				g.drawString(order, left + SIZE + 1, y + metrics.getAscent());
			}
		}
	}
}
