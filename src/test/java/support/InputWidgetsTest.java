package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

public class InputWidgetsTest {

	private final JTable table = new JTable(new Object[][] { { "v" } }, new Object[] { "c" });

	static ServerTreeNode server(String name, int masterFlag) {
		ServerTreeNode node = new ServerTreeNode();
		node.setUserObject(name);
		node.masterFlag = masterFlag;
		return node;
	}

	@Test
	public void numberFieldsCalendarAndRenderers() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DecimalField count = new DecimalField(Integer.class);
				count.setText("12");
				assertEquals("12 ", count.getText());
				count.replaceSelection("x");
				assertEquals("12 ", count.getText());
				assertEquals(12, count.getValue().intValue());
				DecimalField level = new DecimalField(Short.class, 0, 250);
				level.setValue(300);
				assertEquals("250 ", level.getText());
				DecimalField ratio = new DecimalField(Double.class);
				ratio.setValue(1.5);
				assertEquals(1.5, ratio.getValue().doubleValue(), 0);

				PanelCalender calendar = new PanelCalender();
				calendar.setYear(2024);
				calendar.setMonth(1);
				calendar.setDate(31);
				calendar.setMonth(2);
				assertEquals(29, calendar.getDate());
				calendar.pnlDay.setSize(210, 100);
				// 2024-02-01 is a Thursday: the 8th is in the second row, fifth column
				calendar.pnlDay.dispatchEvent(new MouseEvent(calendar.pnlDay, MouseEvent.MOUSE_PRESSED, 0, 0, 4 * 30 + 5, 25, 1, false));
				assertEquals(8, calendar.getDate());

				JLabel item = (JLabel) new CustomListCellRenderer().getListCellRendererComponent(new JList(), "a", 0, false, false);
				assertEquals(Color.gray, ((LineBorder) item.getBorder()).getLineColor());

				DefaultMutableTreeNode root = new DefaultMutableTreeNode("bob");
				root.add(server("n1", 1));
				root.add(server("n2", 0));
				root.add(server("n3", 2));
				JTree tree = new JTree(new DefaultTreeModel(root));
				RTDBTreeCellRenderer renderer = new RTDBTreeCellRenderer();
				assertSame(CustomUtilities.masterIcon, label(tree, renderer, 1).getIcon());
				assertSame(CustomUtilities.slaveIcon, label(tree, renderer, 2).getIcon());
				assertSame(CustomUtilities.unsureIcon, label(tree, renderer, 3).getIcon());
				assertFalse(renderer.isOpaque());

				table.setDefaultEditor(Object.class, new TableCellValueChooser() {
				});
				assertTrue(table.editCellAt(0, 0));
			}
		});
		// the chooser ends the edit on its own once the table listens to it
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertFalse(table.isEditing());
				assertEquals("v", table.getValueAt(0, 0));
			}
		});
	}

	static JLabel label(JTree tree, RTDBTreeCellRenderer renderer, int row) {
		return (JLabel) renderer.getTreeCellRendererComponent(tree, null, false, false, true, row, false);
	}
}
