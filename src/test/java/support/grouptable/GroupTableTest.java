package support.grouptable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.junit.Test;

public class GroupTableTest {

	static BufferedImage paint(javax.swing.JComponent c) {
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		c.paint(g);
		g.dispose();
		return image;
	}

	@Test
	public void groupsStackAboveTheHeadersAndMergedCellsPaintAsOne() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GroupTable table = new GroupTable(new DefaultTableModel(
						new Object[][] { { "1号", 12.5, 3.0 }, { "2号", 0.0, 1.0 } }, new Object[] { "名称", "A", "B" }));
				TableColumnModel columns = table.getColumnModel();
				GroupableTableHeader header = (GroupableTableHeader) table.getTableHeader();
				ColumnGroup current = new ColumnGroup("电流");
				current.add(columns.getColumn(1));
				current.add(columns.getColumn(2));
				header.addColumnGroup(current);
				table.setGridColor(Color.red);
				table.combine(0, 2, 2, 1);

				JFrame frame = new JFrame();
				frame.getContentPane().add(new JScrollPane(table));
				frame.setSize(400, 200);
				frame.setVisible(true);
				frame.validate();
				try {
					Enumeration groups = header.getColumnGroups(columns.getColumn(2));
					assertEquals(current, groups.nextElement());
					assertFalse(groups.hasMoreElements());
					assertEquals(null, header.getColumnGroups(columns.getColumn(0)));
					int one = columns.getColumn(0).getHeaderRenderer().getTableCellRendererComponent(table, "名称", false,
							false, -1, 0).getPreferredSize().height;
					assertEquals(2 * one, header.getPreferredSize().height);
					assertEquals(columns.getColumn(1).getWidth() + columns.getColumn(2).getWidth(),
							current.getSize(table).width);
					paint(header);

					Rectangle merged = table.getCellRect(1, 2, true);
					assertEquals(table.getCellRect(0, 2, true).union(new Rectangle(merged.x, table.getRowHeight(),
							merged.width, table.getRowHeight())), merged);
					BufferedImage cells = paint(table);
					int y = table.getRowHeight() - 1;
					// the bottom line of row 0 is drawn in column 1 but not across the merged cell
					assertEquals(Color.red.getRGB(), cells.getRGB(table.getCellRect(0, 1, true).x + 5, y));
					assertTrue(Color.red.getRGB() != cells.getRGB(merged.x + 5, y));
				} finally {
					frame.dispose();
				}
			}
		});
	}
}
