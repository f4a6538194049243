package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class DataClientSqlTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	private static Vector<String> row(Object... fields) {
		Vector<String> row = new Vector<String>();
		for (Object f : fields) {
			row.add(String.valueOf(f));
		}
		return row;
	}

	@Test
	public void rdbCommandAndCountsGoThroughTheHistoryServer() throws Exception {
		DataClient.RDBCommand("create table SysConfig.counttest(name varchar(8), kind int)");
		DataClient.RDBCommand("insert into SysConfig.counttest values('a', 1), ('b', 2), ('c', 2)");
		assertEquals("b", DataClient.RDBCommand("select name from SysConfig.counttest where kind = 2 order by name")
				.get(0).get(0).toString());
		assertEquals(3, DataClient.countTable("SysConfig", "counttest"));
		assertEquals(2, DataClient.countTableByAttrib("SysConfig", "counttest", "kind", 2));
	}

	@Test
	public void historyHelpersSendRowsAndReadTheCurveServersRows() throws Exception {
		Vector rows = new Vector();
		rows.add(row(5000, 1.25, 0));
		rows.add(row(6000, 2.5, 1));
		Vector stored = DataClient.contactServer("update$^#$load$^#$9$^#$2", rows);
		assertEquals(Arrays.asList(row(2)), stored);
		assertEquals(Arrays.asList(row(6000, 2.5, 1)), DataClient.getHisData("select$^#$load$^#$9$^#$5500$^#$7000"));
	}

	@Test
	public void columnsAreDescribedFromTheirSqlCells() throws Exception {
		DataClient.RDBCommand("create table SysConfig.meta_demo(id int, note clob, price numeric(8,2))");
		DataClient.RDBCommand("insert into SysConfig.tabledescr values('sysconfig', 'meta_demo', 'note', '备注', null, null)");
		DataClient.RDBCommand("create schema scm_demo");
		DataClient.RDBCommand("create table scm_demo.oo_attributes(num int, aname varchar(32), tname varchar(32), type int, "
				+ "bytes int, prikey int, mask varchar(32), descr varchar(32))");
		DataClient.RDBCommand("insert into scm_demo.oo_attributes values(1, 'id', 'line', 4, 4, 1, null, null), (2, 'flags', 'line', 9, 4, 0, null, null)");
		DataClient.RDBCommand("create table scm_demo.oo_mask(num int, aname varchar(32), tname varchar(32), mname varchar(32), bit int)");
		DataClient.RDBCommand("insert into scm_demo.oo_mask values(1, 'flags', 'line', 'repair', 0)");
		DataClient.RDBCommand("insert into SysConfig.tabledescr values('demo', 'line', 'id', '线路ID', null, null), ('demo', 'line', 'line$repair', '检修', '是', '否')");
		assertEquals("[int, char, numeric]", DataClient.getAllColumnTypes("SysConfig", "meta_demo").toString());
		DataClient.RDBCommand("create table SysConfig.float_demo(p double, q real)");
		assertEquals("[numeric, numeric]", DataClient.getAllColumnTypes("SysConfig", "float_demo").toString());
		assertEquals("LONG", DataClient.getColumnType("SysConfig", "meta_demo", "note"));
		assertEquals("[线路ID, flags, 逻辑号]", DataClient.getRTDBColumnIdentifiers("demo", "line").toString());
		final Vector attrs = DataClient.getColumnIdentifiers("SysConfig", "meta_demo");
		assertEquals("[ID, 备注, PRICE]", attrs.toString());
		// the record form on those attributes: the char field, of no known length, takes typing
		((DBAttribute) attrs.get(1)).setType(String.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				CustomTable table = new CustomTable(new CustomTableModel(CustomTableTest.v(CustomTableTest.v(1, "", 2.5)), attrs));
				RecordDetailPane pane = new RecordDetailPane(table);
				table.setRowSelectionInterval(0, 0);
				((JTextField) pane.getAttrEditor((DBAttribute) attrs.get(1))).replaceSelection("检修中");
				assertEquals("检修中", table.getValueAt(0, 1));
			}
		});
	}

	@Test
	public void aPasswordIsRefused() {
		// the mask of the stored passwords is not in the first commit, so no password can match
		assertFalse(CustomUtilities.checkPassword("operator", "stored"));
		assertFalse(CustomUtilities.checkPassword("nobody", "x"));
	}
}
