package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class SqlProducerTest {

	private static DBAttribute attribute(String name, String typeDescr, Class type, String descr) {
		DBAttribute a = new DBAttribute(name, typeDescr, 0, true, descr, "t");
		a.setType(type);
		return a;
	}

	@Test
	public void statementsQuoteValuesByType() throws Exception {
		DBAttribute id = attribute("id", "int", Integer.class, "编号");
		DBAttribute at = attribute("at", "datetime", Date.class, "时间");
		Date date = DBAttribute.getDateTimeFormat().parse("2013-12-05 01:02:03");

		assertEquals("update s.t set a='x''y' where id=3", SqlProducer.update("s", "t", "a", "x'y", "id", 3));
		assertEquals("insert into s.t (id,at,ok,note) values(5,'2013-12-05 01:02:03',1,NULL)",
				SqlProducer.insert("s", "t", Arrays.asList(id, at, "ok", "note"), Arrays.asList(5, date, true, null)));
		// attributes are named, not described
		assertEquals("delete s.t where id=5 and at='2013-12-05 01:02:03'", SqlProducer.delete("s", "t", id, 5, at, date));
	}

	@Test
	public void attributesParseTheirTextValues() throws Exception {
		assertEquals(true, CustomUtilities.convertDBValue(" 1 ", attribute("b", "bit", Boolean.class, null)));
		assertEquals(2.5, CustomUtilities.convertDBValue("2.5", attribute("f", "float", Float.class, null)));
		assertEquals(7L, CustomUtilities.convertDBValue("7", attribute("l", "long", Long.class, null)));
		assertNull(CustomUtilities.convertDBValue("x", attribute("i", "int", Integer.class, null)));
		assertNull(CustomUtilities.convertDBValue(" NULL ", attribute("s", "varchar", String.class, null)));
		assertEquals(new Date(90000), CustomUtilities.convertDBValue("90", attribute("t", "time", Date.class, null)));

		// an RTDB time_t is seconds too, and its "time" is the date text
		RTDBAttribute timeT = new RTDBAttribute("t", "tb", 15, "time_t", 8, 0, true, null);
		timeT.setType(Date.class);
		assertEquals(new Date(90000), CustomUtilities.convertDBValue("90", timeT));
		RTDBAttribute time = new RTDBAttribute("t", "tb", 15, "time", 8, 0, true, null);
		time.setType(Date.class);
		assertEquals(DBAttribute.getDateTimeFormat().parse("2013-12-05 01:02:03"),
				CustomUtilities.convertDBValue("2013-12-05 01:02:03", time));
	}
}
