package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.base.DataUnit;
import standin.StandIn;
import support.customtable.celleditor.NumberCellEditor;

public class CellEditingTest {

	private JFrame frame;

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@After
	public void close() throws Exception {
		if (frame != null) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					frame.dispose();
				}
			});
		}
	}

	CustomTable show(CustomTableModel model) {
		CustomTable table = new CustomTable(model);
		frame = new JFrame();
		frame.getContentPane().add(new JScrollPane(table));
		frame.setSize(500, 400);
		frame.setVisible(true);
		return table;
	}

	static void doubleClick(Component c, Rectangle r) {
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 2, false, MouseEvent.BUTTON1));
	}

	static <T extends Component> T find(Container c, Class<T> type, int n) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && n-- == 0) {
				return type.cast(child);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	public void aMaskIsEditedOnTheGlassPaneAndATimeInTheCalendar() throws Exception {
		String dbid = DataClient.RTDBOpen("local", "realtime", "public", null);
		final Vector ids = DataClient.getRTDBAttribute(dbid, "line", CustomTableTest.v("id", "flags"));
		RTDBAttribute time = new RTDBAttribute("t", "line", 0, "time", 8, 0, true, "时间");
		time.setType(Date.class);
		ids.add(time);
		final Vector rows = DataClient.RTDBRead(dbid, "line", CustomTableTest.v("id", "flags"));
		((Vector) rows.get(0)).add(new Date(0));
		((Vector) rows.get(1)).add(new Date(0));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				final CustomTable table = show(new CustomTableModel(rows, ids));
				RecordDetailPane pane = new RecordDetailPane(table);
				frame.getContentPane().add(pane, BorderLayout.SOUTH);
				frame.validate();
				new MaskListener(table, pane);

				// 甲线's flags are 2: the second menu bit, 挂牌
				doubleClick(table, table.getCellRect(0, 1, false));
				Container glass = (Container) table.getRootPane().getGlassPane();
				Container box = (Container) find(glass, JScrollPane.class, 0).getViewport().getView();
				assertEquals("  检修", find(box, JCheckBox.class, 0).getText());
				assertTrue(find(box, JCheckBox.class, 1).isSelected());
				find(box, JCheckBox.class, 0).setSelected(true);
				doubleClick(glass, new Rectangle(0, 0));
				assertEquals("3", table.getValueAt(0, 1).toString());
				// the same column in the record form
				table.setRowSelectionInterval(0, 0);
				doubleClick(pane.getAttrEditor((DBAttribute) ids.get(1)), new Rectangle(0, 0));
				box = (Container) find(glass, JScrollPane.class, 0).getViewport().getView();
				find(box, JCheckBox.class, 1).setSelected(false);
				doubleClick(glass, new Rectangle(0, 0));
				assertEquals(1, ((DataUnit) table.getValueAt(0, 1)).getLongData());

				Timer timer = new Timer(100, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						for (Window w : Window.getWindows()) {
							if (w instanceof CalenderDialog && w.isVisible()) {
								CalenderDialog cd = (CalenderDialog) w;
								cd.setDate(new GregorianCalendar(2024, 1, 29, 8, 30, 15).getTime());
								cd.buttonOK.doClick();
							}
						}
					}
				});
				timer.start();
				doubleClick(table, table.getCellRect(0, 2, false));
				timer.stop();
				assertEquals(new GregorianCalendar(2024, 1, 29, 8, 30, 15).getTime(), table.getValueAt(0, 2));
			}
		});
	}

	@Test
	public void menuCellsShowAndStoreTheMenuOfTheirOwnColumn() throws Exception {
		String dbid = DataClient.RTDBOpen("local", "realtime", "public", null);
		final Vector ids = DataClient.getRTDBAttribute(dbid, "breaker", CustomTableTest.v("name", "status"));
		ids.add(new DBAttribute("逻辑号", "int", false, "breaker"));
		final Vector rows = DataClient.RTDBRead(dbid, "breaker", CustomTableTest.v("name", "status"));
		for (int i = 0; i < rows.size(); i++) {
			((Vector) rows.get(i)).add(i);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = show(new CustomTableModel(rows, ids));
				assertEquals("开关状态", table.getColumnName(2));
				JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 2), 1, 2);
				assertEquals(" 分 ", cell.getText());

				JComboBox menu = (JComboBox) table.getCellEditor(0, 2).getTableCellEditorComponent(table,
						table.getValueAt(0, 2), false, 0, 2);
				assertEquals("合", menu.getSelectedItem());
				menu.setSelectedItem("分");
				assertEquals(0, ((DataUnit) table.getCellEditor(0, 2).getCellEditorValue()).getLongData());
			}
		});
	}

	@Test
	public void aNumberIsShownAsTheTextThatIsReadBack() {
		NumberCellEditor editor = new NumberCellEditor(new RTDBAttribute("load", "line", 0, "double", 8, 0, true, "负荷"));
		JTable table = new JTable(1, 1);
		JTextField field = (JTextField) editor.getTableCellEditorComponent(table, new DataUnit((short) 4, 12345L), false, 0, 0);
		assertEquals("12345", field.getText());
		editor.getTableCellEditorComponent(table, new DataUnit((short) 7, 1.23456), false, 0, 0);
		assertEquals(1.23456, ((DataUnit) editor.getCellEditorValue()).getDoubleData(), 0);
	}
}
