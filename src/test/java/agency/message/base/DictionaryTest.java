package agency.message.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.CustomTableTest.B;
import static support.CustomTableTest.S;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class DictionaryTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void namesComeFromTheDictionaryTables() throws Exception {
		// tables and columns
		assertEquals(400, IDTool.getTableID("breaker"));
		assertEquals("substation", IDTool.getTableName((short) 401));
		assertEquals("开关表", IDTool.getTableNameCN("breaker"));
		assertEquals("substation", IDTool.getTableName("厂站表"));
		assertEquals(Arrays.asList("scada", "public"), IDTool.getTableAppType("substation"));
		assertTrue(IDTool.getTableNamesOfAppEng("SCADA").contains("breaker"));
		assertFalse(IDTool.getTableNamesOfAppEng("SCADA").contains("op_record"));
		assertEquals(4, IDTool.getAttrID("status", "breaker"));
		assertEquals("st_id", IDTool.getAttrName((short) 3, (short) 400));
		assertEquals("current", IDTool.getAttrNameENG("电流", "breaker"));
		assertEquals(6, IDTool.getAttrType("local", (short) 5, (short) 400));
		assertEquals(401, IDTool.getReferenceTable("local", (short) 3, 400));
		assertTrue(IDTool.getReferenceDataAndField("local", (short) 3, 400));
		assertEquals("开关状态", IDTool.getMenuName((short) 4, 400));
		assertEquals(Arrays.asList("name", "voltage"), IDTool.getAttrs("substation").subList(1, 3));
		// apps, contexts and regions
		assertEquals(Arrays.asList("scada", "public"), IDTool.getAppNamesInContext("realtime"));
		assertEquals(Arrays.asList(1, 2), IDTool.getContextIDsOfApp("scada"));
		assertEquals(Arrays.asList("scada", "public"), IDTool.getAppsOfContext(1));
		assertEquals(2, IDTool.getRegionIDByRegionNameEN("local", "SB"));
		assertEquals("南区", IDTool.getRegionNameCN("local", (byte) 2));
		assertEquals("north", IDTool.getModifyRegionName("local"));
		assertEquals("厂站表 南湖变", IDTool.getTable_ID_DESCR("local", "realtime", "public", "substation").get(String.valueOf(S + 2)));

		// menus
		assertEquals("合", MenuTool.getDisplayValue("开关状态", 1));
		assertEquals(0, MenuTool.getActualValue("开关状态", "分"));
		assertEquals(Arrays.asList("scada", "public"), MenuTool.getMultiMenuDisplayValue("local", "应用类型", 5));
		assertEquals("0", MenuTool.getMenuStatusValue("开关状态", "合"));
		assertEquals(1, MenuTool.getActualValueBit("应用类型", "fes"));

		// key ids
		KeyID status = new KeyID("local", B + 1 + (4L << 32));
		assertEquals("breaker", status.getTableName());
		assertEquals("status", status.getFieldName());
		assertEquals("开关状态", status.getMenuName());
		assertEquals("开关表 1号开关.开关状态", status.getDescrOfKeyID("realtime", "public"));
		assertEquals("1号开关.开关状态", status.getDescrOfKeyIDNoTable("realtime", "public"));
		assertEquals(B + 1 + (2L << 32), status.deriveID("name").getKeyIDLong());
		assertEquals(B + (4L << 32) + (1 << 24) + 7, new KeyID("local", "breaker", "north", "status", "7").getKeyIDLong());
	}

	@Test
	public void aKeyIdKeepsItsOwnDomain() {
		KeyID remote = new KeyID("remote", B + 2);
		new KeyID("local", B + 3);
		// asked in the remote domain, through the proxy
		assertEquals("breaker", remote.getTableName());
		assertTrue(IDTool.getDomainTag_IDTool().containsKey("remote"));
	}

	@Test
	public void unknownNamesAndUnavailableMenuEntries() {
		assertEquals(-1, IDTool.getTableID("nosuchtable"));
		assertEquals(-1, IDTool.getAttrID("nosuchcolumn", "breaker"));
		assertNull(IDTool.getAttrName((short) 9, (short) 400));
		assertTrue(IDTool.getContextIDsOfApp("nosuchapp").isEmpty());
		assertEquals("", IDTool.getAttrNameCN("nosuchcolumn", "breaker"));
		// 检修 is not available, so the menu has two values
		assertEquals(Arrays.asList("分", "合"), MenuTool.getDisplayValues("开关状态"));
		assertEquals(-1, MenuTool.getActualValue("开关状态", "检修"));
		assertEquals("'开关状态'菜单'4'错误", MenuTool.getDisplayValue("开关状态", 4));
	}
}
