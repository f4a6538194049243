package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class CustomTableTest {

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

	public static final long B = 400L << 48, S = 401L << 48;

	public static Vector v(Object... items) {
		return new Vector(Arrays.asList(items));
	}

	static DBAttribute attr(String name, Class type, int key) {
		DBAttribute a = new RTDBAttribute(name, "demo", 0, type == String.class ? "char" : "int", 16, key, true, null);
		a.setType(type);
		return a;
	}

	/** A grid of id (prime key), kind, name and the logical number, in a frame. */
	CustomTable grid(Object[][] rows) {
		Vector data = new Vector();
		for (Object[] r : rows) {
			data.add(v(r));
		}
		CustomTableModel model = new CustomTableModel(data, v(attr("id", Integer.class, 1), attr("kind", Integer.class, 0),
				attr("name", String.class, 0), new DBAttribute("逻辑号", "int", 0, false, null, null)));
		CustomTable table = new CustomTable(model);
		frame = new JFrame();
		frame.getContentPane().add(new JScrollPane(table));
		frame.pack();
		frame.setVisible(true);
		return table;
	}

	static void click(CustomTable table, int viewColumn, int modifiers) {
		JTableHeader header = table.getTableHeader();
		int x = header.getHeaderRect(viewColumn).x + 2;
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, modifiers, x, 2, 1, false,
				MouseEvent.BUTTON1));
	}

	static String column(CustomTable table, int viewColumn) {
		StringBuilder s = new StringBuilder();
		for (int r = 0; r < table.getRowCount(); r++) {
			s.append(table.getValueAt(r, viewColumn)).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void headerClicksSortKeyColumnsLockAndRowsAreCopied() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = grid(new Object[][] { { 3, 1, "c", 1 }, { 1, 2, "a", 2 }, { 2, 1, "b", 3 } });
				assertEquals("逻辑号", table.getColumnName(0));
				click(table, 3, 0);
				assertEquals("a b c", column(table, 3));
				click(table, 3, 0);
				assertEquals("c b a", column(table, 3));
				click(table, 2, 0);
				click(table, 3, InputEvent.CTRL_MASK);
				assertEquals("b c a", column(table, 3));
				table.lockColumns();
				CustomTable locked = (CustomTable) ((JScrollPane) table.getParent().getParent()).getRowHeader().getView();
				assertEquals("id", locked.getColumnName(0));
				assertEquals("2 3 1", column(locked, 0));
				table.setRowSelectionInterval(0, 0);
				table.copySelectedRows();
				table.pasteCopiedRows();
				assertEquals("b b c a", column(table, 2));
				assertTrue(table.isDirty());
				click(table, 2, InputEvent.ALT_MASK);
				assertEquals("b b c a", column(table, 2));
				click(table, 2, InputEvent.SHIFT_MASK);
				assertEquals("c b b a", column(table, 2));
			}
		});
	}

	@Test
	public void typingOpensThePinyinSearchAndChosenColumnsKeepTheKeyLocked() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = grid(new Object[][] { { 1, 1, "北郊变", 1 }, { 2, 1, "南湖变", 2 } });
				CustomTableSearchDialog search = search(table, 'n');
				JTextField text = (JTextField) search.getContentPane().getComponent(0);
				text.setText("nh");
				search.dispose();
				assertEquals(1, table.getSelectedRow());

				table.createColumns(v("name", "kind", "name"));
				assertEquals("[name, kind]", Arrays.toString(new Object[] { table.getColumnName(0), table.getColumnName(1) }));
				assertEquals("id", table.getRowHeaderTable().getColumnName(0));
			}
		});
	}

	@Test
	public void lockingASecondColumnGivesTheFirstBack() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = grid(new Object[][] { { 1, 1, "a", 1 }, { 2, 2, "b", 2 } });
				table.lockColumn(1);
				table.lockColumn(2);
				assertEquals("name", table.getRowHeaderTable().getColumnName(0));
				assertEquals(1, table.getRowHeaderTable().getColumnCount());
				assertEquals(3, table.getColumnCount());
				assertTrue(table.convertColumnIndexToView(1) >= 0);
			}
		});
	}

	@Test
	public void chineseSearchStopsAtTheFirstMatchAndNextComesRoundAgain() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = grid(new Object[][] { { 1, 1, "北郊变", 1 }, { 2, 1, "南湖变", 2 }, { 3, 1, "东郊变", 3 } });
				CustomTableSearchDialog search = search(table, 'x');
				JTextField text = (JTextField) search.getContentPane().getComponent(0);
				JButton next = (JButton) search.getContentPane().getComponent(1);
				text.setText("郊");
				assertEquals(0, table.getSelectedRow());
				next.doClick();
				assertEquals(2, table.getSelectedRow());
				next.doClick();
				assertEquals(0, table.getSelectedRow());
				search.dispose();
			}
		});
	}

	@Test
	public void aSearchPassesOverAnEmptyCell() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = grid(new Object[][] { { 1, 1, "", 1 }, { 2, 1, "南湖变", 2 } });
				CustomTableSearchDialog search = search(table, 'x');
				((JTextField) search.getContentPane().getComponent(0)).setText("nhb");
				assertEquals(1, table.getSelectedRow());
				search.dispose();
			}
		});
	}

	@Test
	public void savedEditsReachTheHistoryServer() throws Exception {
		DataClient.RDBCommand("create table SysConfig.grid_demo(id int, name varchar(16))");
		try {
			DataClient.RDBCommand("insert into SysConfig.grid_demo values(1, 'a'), (2, 'b'), (3, 'c')");
			CustomTableModel model = new CustomTableModel(v(v(1, "a"), v(2, "b"), v(3, "c")),
					v(attr("id", Integer.class, 1), attr("name", String.class, 0)));
			model.setDBName("SysConfig");
			model.setTableName("grid_demo");
			model.setValueAt("changed", 0, 1);
			model.removeRow(2);
			model.addRow(v(9, "new"));
			assertEquals("[[[1, changed]], [[9, new]], [[3, 0]]]", model.getChangeVector().toString());
			assertTrue(model.save());
			assertEquals("[[1, changed], [2, b], [9, new]]",
					DataClient.RDBCommand("select id, name from SysConfig.grid_demo order by id").toString());
			assertFalse(model.isDirty());
		} finally {
			DataClient.RDBCommand("drop table SysConfig.grid_demo");
		}
	}

	static boolean save(CustomTableModel model, boolean withServer) {
		return withServer ? model.saveWithServer(null, "SysConfig", "grid_fail", null) : model.save();
	}

	@Test
	public void aFailedStatementStaysPendingForTheNextSave() throws Exception {
		for (boolean withServer : new boolean[] { false, true }) {
			DataClient.RDBCommand("create table SysConfig.grid_fail(id int primary key, name varchar(4))");
			try {
				DataClient.RDBCommand("insert into SysConfig.grid_fail values(1, 'a'), (2, 'b')");
				CustomTableModel model = new CustomTableModel(v(v(1, "a"), v(2, "b")),
						v(attr("id", Integer.class, 1), attr("name", String.class, 0)));
				model.setDBName("SysConfig");
				model.setTableName("grid_fail");
				model.setValueAt("changed", 0, 1);
				model.addRow(v(9, "new"));
				// the update is too long for the column, the insert goes in
				assertFalse(save(model, withServer));
				assertTrue(model.isDirty());
				DataClient.RDBCommand("alter table SysConfig.grid_fail alter column name varchar(16)");
				assertTrue(save(model, withServer));
				assertEquals("[[1, changed], [2, b], [9, new]]",
						DataClient.RDBCommand("select id, name from SysConfig.grid_fail order by id").toString());
				assertFalse(model.isDirty());
			} finally {
				DataClient.RDBCommand("drop table SysConfig.grid_fail");
			}
		}
	}

	@Test
	public void theRecordFormFollowsTheSelectedRowAndWritesBack() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = grid(new Object[][] { { 2, 1, "b", 1 }, { 1, 2, "a", 2 } });
				RecordDetailPane pane = new RecordDetailPane(table);
				click(table, 1, 0);
				table.setRowSelectionInterval(0, 0);
				JTextField name = (JTextField) pane.getAttrEditor((DBAttribute) table.getAriginModel().getColumnIdentifier("name"));
				assertEquals("a", name.getText());
				name.setText("x");
				assertEquals("x", table.getAriginModel().getValueAt(1, 2));
				assertEquals(1, ((DecimalField) pane.getAttrEditor((DBAttribute) table.getAriginModel().getColumnIdentifier("id"))).getValue().intValue());
			}
		});
	}

	/** Turns the table's search on and types the key into it; returns the search dialog it opens. */
	static CustomTableSearchDialog search(CustomTable table, char key) {
		table.setSearchEnable(true);
		table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
		CustomTableSearchDialog search = null;
		for (Window w : Window.getWindows()) {
			if (w instanceof CustomTableSearchDialog && w.isVisible()) {
				search = (CustomTableSearchDialog) w;
			}
		}
		return search;
	}

	/** Closes each modal dialog the action opens (on the event thread); returns how many it closed. */
	static int closingDialogs(Runnable action) {
		final int[] closed = new int[1];
		Timer timer = new Timer(50, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && ((JDialog) w).isModal() && w.isVisible()) {
						w.dispose();
						closed[0]++;
					}
				}
			}
		});
		timer.start();
		try {
			action.run();
		} finally {
			timer.stop();
		}
		return closed[0];
	}

	@Test
	public void keysAreCheckedAndAnEmptyGridStillAnswers() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				final CustomTable table = grid(new Object[][] { { 1, 1, "a", 1 }, { 2, 1, "b", 2 } });
				assertTrue(closingDialogs(new Runnable() {
					public void run() {
						table.setValueAt(2, 0, 1);
					}
				}) > 0);
				assertEquals(1, table.getValueAt(0, 1));
				table.getAriginModel().setValueAt(null, 1, 0);
				assertEquals(1, closingDialogs(new Runnable() {
					public void run() {
						assertTrue(table.getAriginModel().hasEditError());
					}
				}));
				assertEquals(-1, new CustomTable(new CustomTableModel(new Vector(), v("name"))).find("a", "name"));
			}
		});
	}
}
