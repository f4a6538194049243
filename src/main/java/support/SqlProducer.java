/*
 * Builds SQL select, insert, delete, update and count statements as plain strings from schema,
 * table and column names and values; nothing is executed here. Every value passes through
 * getStrInSQL, which turns a Java object into an SQL literal. Multi-column pieces come from
 * nameList, valueList, assignments and conditions, which pair names with values by position. A
 * column may be given as a string or as a DBAttribute, which supplies the name and, for dates, the
 * text form. The WithServer variants append @server to the table name when a server is given.
 */
package support;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SqlProducer
{

	private SqlProducer()
	{
	}

	/**
	 * Produces, for example, "select * from s.t". Schema, table and column names are inserted as
	 * given, without quoting.
	 */
	public static String get(String schemaName, String tableName)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select *");
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		return sqlBuffer.toString();
	}

	/**
	 * Single equality filter rendered through getStrInSQL. A value of 5 gives "where a=5", "x"
	 * gives "where a='x'", and null gives "where a=NULL".
	 */
	public static String get(String schemaName, String tableName,
			String attribName, Object attribValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select *");
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(attribName).append("=");
		sqlBuffer.append(getStrInSQL(attribValue));
		return sqlBuffer.toString();
	}

	public static String get(String p_schemaName, String p_tableName,
			List attribNames, List attribValues)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select *");
		sqlBuffer.append(" from ");
		sqlBuffer.append(p_schemaName).append(".").append(p_tableName);
		// The conditions output starts with a space, so the text reads "where  a=1 and b='x'" with
		// two spaces.
		sqlBuffer.append(" where ").append(conditions(attribNames, attribValues));
		return sqlBuffer.toString();
	}

	public static String get(String schemaName, String tableName,
			String retAttrib)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		// A single returned column is selected with distinct, while the list overloads select
		// without it.
		sqlBuffer.append("select distinct ").append(retAttrib);
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		return sqlBuffer.toString();
	}

	public static String get(String schemaName, String tableName,
			List retAttribs)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		// nameList throws IllegalArgumentException for a null or empty list.
		sqlBuffer.append("select ").append(nameList(retAttribs));
		sqlBuffer.append(" from ").append(schemaName).append(".").append(tableName);
		return sqlBuffer.toString();
	}

	public static String get(String schemaName, String tableName,
			String retAttrib, String attribName, Object attribValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select distinct ").append(retAttrib);
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(attribName).append("=");
		sqlBuffer.append(getStrInSQL(attribValue));
		return sqlBuffer.toString();
	}

	public static String get(String schemaName, String tableName,
			String retAttrib, List attribNames, List attribValues)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select distinct ").append(retAttrib);
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(conditions(attribNames, attribValues));
		return sqlBuffer.toString();
	}

	public static String get(String schemaName, String tableName,
			List retAttribs, String attribName, Object attribValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select ").append(nameList(retAttribs));
		sqlBuffer.append(" from ").append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(attribName).append("=");
		sqlBuffer.append(getStrInSQL(attribValue));
		return sqlBuffer.toString();
	}

	/**
	 * The returned columns and filter lists are independent; only attribs and attribValues must
	 * line up by position.
	 */
	public static String get(String schemaName, String tableName, List retAttribs,
				 List attribs, List attribValues)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select ").append(nameList(retAttribs));
		sqlBuffer.append(" from ").append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ");
		sqlBuffer.append(conditions(attribs, attribValues));
		return sqlBuffer.toString();
	}

	/**
	 * Positional insert with no column list, so values must follow the table's column order.
	 * valueList rejects a null or empty list, and Dates use the default DBAttribute format because
	 * no attribute is given.
	 */
	public static String insert(String schemaName, String tableName,
				   List values)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("insert into ").append(schemaName)
			 .append(".").append(tableName);
		sqlBuffer.append(" values(").append(valueList(values)).append(")");
		return sqlBuffer.toString();
	}

	public static String insert(String schemaName, String tableName,
				   List colNames, List colValues)
	{
		// The column text and value text are built in parallel while both iterators are walked in
		// step.
		String cols = null;
		String vals = null;

		Iterator nameIter = colNames.iterator();
		Iterator valIter = colValues.iterator();

		// The first pair is read unconditionally, so an empty list throws NoSuchElementException.
		// A value list shorter than the name list also throws when valIter runs out, while extra
		// values are ignored.
		Object col = nameIter.next();
		Object val = valIter.next();

		// A DBAttribute column supplies both the name and the date formatting of its value; any
		// other object is used through toString with the default formatting.
		if (col instanceof DBAttribute) {
			DBAttribute attrib = (DBAttribute) col;
			cols = attrib.getName();
			vals = getStrInSQL(attrib, val);
		} else {
			cols = col.toString();
			vals = getStrInSQL(val);
		}

		// Each later pair adds a leading comma, so names [a,b] with values [1,"x"] give cols a,b
		// and vals 1,'x'.
		while (nameIter.hasNext()) {
			col = nameIter.next();
			val = valIter.next();

			if (col instanceof DBAttribute) {
				DBAttribute attrib = (DBAttribute) col;
				cols += ("," + attrib.getName());
				vals += ("," + getStrInSQL(attrib, val));
			} else {
				cols += ("," + col.toString());
				vals += ("," + getStrInSQL(val));
			}
		}

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("insert into ").append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" (").append(cols).append(")");
		sqlBuffer.append(" values(").append(vals).append(")");
		return sqlBuffer.toString();
	}

	public static String insertWithServer(String schemaName, 
						String tableName, String remoteServer,
				   List colNames, List colValues)
	{
		String cols = null;
		String vals = null;
	
		String rServerStr = "";
		// A null server leaves the table name as it is; otherwise srv gives s.t@srv.
		if (remoteServer != null)
			rServerStr = "@" + remoteServer;

		Iterator nameIter = colNames.iterator();
		Iterator valIter = colValues.iterator();

		Object col = nameIter.next();
		Object val = valIter.next();

		if (col instanceof DBAttribute) {
			DBAttribute attrib = (DBAttribute) col;
			cols = attrib.getName();
			vals = getStrInSQL(attrib, val);
		} else {
			cols = col.toString();
			vals = getStrInSQL(val);
		}

		while (nameIter.hasNext()) {
			col = nameIter.next();
			val = valIter.next();

			if (col instanceof DBAttribute) {
				DBAttribute attrib = (DBAttribute) col;
				cols += ("," + attrib.getName());
				vals += ("," + getStrInSQL(attrib, val));
			} else {
				cols += ("," + col.toString());
				vals += ("," + getStrInSQL(val));
			}
		}

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("insert into ").append(schemaName).append(".")
			 .append(tableName).append(rServerStr);
		sqlBuffer.append(" (").append(cols).append(")");
		sqlBuffer.append(" values(").append(vals).append(")");
		return sqlBuffer.toString();
	}

	public static String delete(String schemaName, String tableName,
		String attribName, Object attribValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		// The statement has no from keyword, for example "delete s.t where a=5".
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(attribName).append("=");
		sqlBuffer.append(getStrInSQL(attribValue));
		return sqlBuffer.toString();
	}

	public static String delete(String schemaName, String tableName,
		DBAttribute attribute, Object value)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		// The attribute both names the column and formats a Date value through its parseToString.
		sqlBuffer.append(" where ")
			 .append(attribute.getName())
			 .append("=")
			 .append(getStrInSQL(attribute, value));
		return sqlBuffer.toString();
	}

	public static String deleteWithServerName(String schemaName,
		String tableName, String remoteServerName, DBAttribute attribute,
		Object value)
	{
		String servStr = "";
		if (remoteServerName != null)
			servStr = "@" + remoteServerName;

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(servStr);
		sqlBuffer.append(" where ")
			 .append(attribute.getName())
			 .append("=")
			 .append(getStrInSQL(attribute, value));
		return sqlBuffer.toString();
	}

	public static String delete(String schemaName, String tableName,
		List attribNames, List attribValues)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ")
			 .append(conditions(attribNames, attribValues));
		return sqlBuffer.toString();
	}

	public static String deleteWithServerName(String schemaName,
		String tableName, String remoteServerName, List attribNames,
		List attribValues)
	{
		String servStr = "";
		if (remoteServerName != null)
			servStr = "@" + remoteServerName;

		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(servStr);
		sqlBuffer.append(" where ")
			 .append(conditions(attribNames, attribValues));
		return sqlBuffer.toString();
	}

	/**
	 * Joins two equalities with and, for example "delete s.t where a=1 and b='x'".
	 */
	public static String delete(String schemaName, String tableName,
				    String attrib1, Object value1,
				    String attrib2, Object value2)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(attrib1).append("=");
		sqlBuffer.append(getStrInSQL(value1));
		sqlBuffer.append(" and ").append(attrib2).append("=");
		sqlBuffer.append(getStrInSQL(value2));
		return sqlBuffer.toString();
	}

	public static String delete(String schemaName, String tableName,
				    DBAttribute attrib1, Object value1,
				    DBAttribute attrib2, Object value2)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ")
			 .append(attrib1.getName())
			 .append("=")
			 .append(getStrInSQL(attrib1, value1));
		sqlBuffer.append(" and ")
			 .append(attrib2.getName())
			 .append("=")
			 .append(getStrInSQL(attrib2, value2));
		return sqlBuffer.toString();
	}

	/**
	 * No where clause is added, so the statement covers every row of the table.
	 */
	public static String delete(String schemaName, String tableName)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("delete ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		return sqlBuffer.toString();
	}

	public static String update(String schemaName, String tableName,
		String setAttrib, Object setValue, String whereAttrib,
		Object whereValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		sqlBuffer.append(setAttrib).append("=").append(getStrInSQL(setValue));
		// When whereAttrib is null the where part is dropped, so the update applies to every row
		// and whereValue is ignored.
		if (whereAttrib != null)
			sqlBuffer.append(" where ")
				 .append(whereAttrib).append("=")
				 .append(getStrInSQL(whereValue));
		return sqlBuffer.toString();
	}

	public static String update(String schemaName, String tableName,
				    DBAttribute setAttrib, Object setValue,
				    DBAttribute whereAttrib, Object whereValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		sqlBuffer.append(setAttrib.getName()).append("=")
			 .append(getStrInSQL(setAttrib, setValue));
		if (whereAttrib != null)
			sqlBuffer.append(" where ")
				 .append(whereAttrib.getName()).append("=")
				 .append(getStrInSQL(whereAttrib, whereValue));
		return sqlBuffer.toString();
	}

	public static String update(String schemaName, String tableName,
				    String setAttrib, Object setValue,
				    String whereAttrib, Object whereValue,
				    String andAttrib, Object andValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		sqlBuffer.append(setAttrib).append("=").append(getStrInSQL(setValue));
		if (whereAttrib != null) {
			sqlBuffer.append(" where ")
				 .append(whereAttrib).append("=")
				 .append(getStrInSQL(whereValue));
			// andAttrib is checked only inside the where branch, so it is ignored whenever
			// whereAttrib is null.
			if (andAttrib != null) {
				sqlBuffer.append(" and ")
					 .append(andAttrib).append("=")
					 .append(getStrInSQL(andValue));
			}
		}
		return sqlBuffer.toString();
	}

	public static String update(String schemaName, String tableName,
				    DBAttribute setAttrib, Object setValue,
				    DBAttribute whereAttrib, Object whereValue,
				    DBAttribute andAttrib, Object andValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		sqlBuffer.append(setAttrib.getName())
			 .append("=")
			 .append(getStrInSQL(setAttrib, setValue));
		if (whereAttrib != null) {
			sqlBuffer.append(" where ")
				 .append(whereAttrib.getName())
				 .append("=")
				 .append(getStrInSQL(whereAttrib, whereValue));
			if (andAttrib != null) {
				sqlBuffer.append(" and ")
					 .append(andAttrib.getName())
					 .append("=")
					 .append(getStrInSQL(andAttrib, andValue));
			}
		}
		return sqlBuffer.toString();
	}

	public static String update(String schemaName, String tableName,
		List setAttribs, List setValues, String whereAttrib,
		Object whereValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		// The assignments output starts with a space, for example "update s.t set  a=1 , b=2 where
		// c=3".
		sqlBuffer.append(assignments(setAttribs, setValues));
		sqlBuffer.append(" where ").append(whereAttrib).append("=");
		sqlBuffer.append(getStrInSQL(whereValue));
		return sqlBuffer.toString();
	}

	public static String update(String schemaName, String tableName,
		List setAttribs, List setValues, DBAttribute whereAttrib,
		Object whereValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		sqlBuffer.append(assignments(setAttribs, setValues));
		sqlBuffer.append(" where ")
			 .append(whereAttrib.getName())
			 .append("=")
			 .append(getStrInSQL(whereAttrib, whereValue));
		return sqlBuffer.toString();
	}

	public static String updateWithServer(String schemaName, String tableName,
		String remoteServerName , List setAttribs, List setValues,
		DBAttribute whereAttrib, Object whereValue)
	{
		String servStr = "";
		if (remoteServerName != null)
			servStr = "@" + remoteServerName;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(servStr)
			 .append(" set ");
		sqlBuffer.append(assignments(setAttribs, setValues));
		sqlBuffer.append(" where ")
			 .append(whereAttrib.getName())
			 .append("=")
			 .append(getStrInSQL(whereAttrib, whereValue));
		return sqlBuffer.toString();
	}

	/**
	 * Both the set pairs and the filter pairs follow the size rule enforced in assignments and
	 * conditions.
	 */
	public static String update(String schemaName, String tableName,
		List setAttribs, List setValues, List attribs,
		List attribValues)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(" set ");
		sqlBuffer.append(assignments(setAttribs, setValues));
		sqlBuffer.append(" where ").append(conditions(attribs, attribValues));
		return sqlBuffer.toString();
	}

	public static String updateWithServer(String schemaName,
		String tableName, String remoteServerName, List setAttribs,
		List setValues, List attribs, List attribValues)
	{
		String servStr = "";
		if (remoteServerName != null)
			servStr = "@" + remoteServerName;
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("update ");
		sqlBuffer.append(schemaName).append(".").append(tableName)
			 .append(servStr)
			 .append(" set ");
		sqlBuffer.append(assignments(setAttribs, setValues));
		sqlBuffer.append(" where ").append(conditions(attribs, attribValues));
		return sqlBuffer.toString();
	}

	/**
	 * The count overloads mirror the select * ones, with count(*) in place of *.
	 */
	public static String count(String schemaName, String tableName)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select count(*)");
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		return sqlBuffer.toString();
	}

	public static String count(String schemaName, String tableName,
		String attribName, Object attribValue)
	{
		StringBuffer sqlBuffer = new StringBuffer();
		sqlBuffer.append("select count(*)");
		sqlBuffer.append(" from ");
		sqlBuffer.append(schemaName).append(".").append(tableName);
		sqlBuffer.append(" where ").append(attribName).append("=");
		sqlBuffer.append(getStrInSQL(attribValue));
		return sqlBuffer.toString();
	}

	/**
	 * Pairs names with values by position into name=value items joined by " , ". It throws
	 * IllegalArgumentException when there are more names than values; surplus values are skipped.
	 * An empty name list returns just the leading space.
	 */
	public static String assignments(List assAttribs, List assValues)
	{
		String result = " ";
		if (assAttribs.size() > assValues.size())
			throw new IllegalArgumentException("attribNames is less than attribValues!!");
		Iterator it1 = assAttribs.iterator();
		Iterator it2 = assValues.iterator();
		// The first item is handled outside the loop so that only the later items get a separator.
		if (it1.hasNext()) {
			Object obj = it1.next();
			Object val = it2.next();
			// A DBAttribute renders through getName and formats Dates with itself; any other
			// object uses toString and the default date format.
			if (obj instanceof DBAttribute)
				result = result + ((DBAttribute) obj).getName()
							+ "="
							+ getStrInSQL((DBAttribute) obj, val);
			else
				result = result + obj.toString()
							+ "="
							+ getStrInSQL(val);
		}
		while (it1.hasNext()) {
			Object obj = it1.next();
			Object val = it2.next();
			if (obj instanceof DBAttribute)
				result = result + " , "
							+ ((DBAttribute) obj).getName()
							+ "="
							+ getStrInSQL((DBAttribute) obj,
							val);
			else
				result = result + " , " + obj.toString() + "="
							+ getStrInSQL(val);
		}
		return result;
	}

	/**
	 * Same pairing and size rule as assignments, but items are joined with " and ". For example,
	 * [a,b] with [1,null] gives " a=1 and b=NULL".
	 */
	public static String conditions(List attribs, List attribValues)
	{
		String result = " ";
		if (attribs.size() > attribValues.size())
			throw new IllegalArgumentException("attribs is less than attribValues!!");
		Iterator it1 = attribs.iterator();
		Iterator it2 = attribValues.iterator();
		if (it1.hasNext()) {
			Object obj = it1.next();
			Object val = it2.next();
			if (obj instanceof DBAttribute)
				result = result + ((DBAttribute) obj).getName()
							+ "="
							+ getStrInSQL((DBAttribute) obj,
							val);
			else
				result = result + obj.toString() + "="
							+ getStrInSQL(val);
		}
		while (it1.hasNext()) {
			Object obj = it1.next();
			Object val = it2.next();
			if (obj instanceof DBAttribute)
				result = result + " and "
							+ ((DBAttribute) obj).getName()
							+ "="
							+ getStrInSQL((DBAttribute) obj,
							val);
			else
				result = result + " and " + obj.toString() + "="
							+ getStrInSQL(val);
		}
		return result;
	}

	/**
	 * Duplicate the input string if there exists the special character
	 * for SQL queries. By the moment, the only existing special character
	 * is (') - quote, then duplicate the number of quotes.
	 * 
	 * @param str (String)
	 */
	public static String duplicateSpecialChar(String str)
	{
		if (str == null)
			return null;

		StringBuffer sb = new StringBuffer(str);
		int length = str.length();
		int startPos = 0;

		// Doubles each single quote. After a quote is inserted at startPos, i jumps past both the
		// inserted and the original quote (startPos+1, then ++i), and length grows by one. Trace
		// for a'b': quotes are found at 1 and then at 4, giving a''b''.
		for (int i = startPos; i < length; ++i) {
			startPos = sb.toString().indexOf("'", i);
			if (startPos == -1)
				break;

			sb.insert(startPos, "'");
			i = startPos + 1;
			length++;
		}

		return sb.toString();
	}

	/**
	 * With no attribute given, Dates use DBAttribute.getDateTimeFormat().
	 */
	public static String getStrInSQL(Object val)
	{
	 	return getStrInSQL(null, val);
	}

	public static String getStrInSQL(DBAttribute attribute, Object val)
	{
		String result;

		// The branches are tried in order. Null becomes NULL, a Boolean becomes 1 or 0, and a
		// Number is its unquoted toString, such as 3.5. A Date becomes quoted formatted text, and
		// a DBAttribute becomes its bare name, so a column can stand as a value. Anything else
		// becomes its quoted toString with quotes doubled, so it's becomes 'it''s'.
		if (val == null) {
			result = "NULL";
		} else if (val instanceof Boolean) {
			result = ((Boolean) val).booleanValue() ? "1" : "0";
		} else if (val instanceof java.lang.Number) {
			result = val.toString();
		} else if (val instanceof Date) {
			String tmp;
			if (attribute == null) {
				tmp = DBAttribute.getDateTimeFormat().format(val);
			} else {
				tmp = attribute.parseToString(val);
			}
			result = "'" + duplicateSpecialChar(tmp) + "'";
		} else if (val instanceof DBAttribute) {
			result = ((DBAttribute) val).getName();
		} else {
			result = "'" + duplicateSpecialChar(val.toString()) + "'";
		}
		return result;
	}

	/**
	 * Joins column names with commas, taking getName for a DBAttribute and toString otherwise. A
	 * null or empty list throws IllegalArgumentException.
	 */
	public static String nameList(List names)
	{
		if (names == null || names.isEmpty()) {
			throw new IllegalArgumentException("nameList - no names");
		} else {
			Iterator iter = names.iterator();
			StringBuffer str = new StringBuffer(attrName(iter.next()));
			while (iter.hasNext()) {
				str.append(",");
				str.append(attrName(iter.next()));
			}
			return str.toString();
		}
	}

	/**
	 * Joins the getStrInSQL forms with commas, so [1,"x",null] gives 1,'x',NULL. A null or empty
	 * list throws IllegalArgumentException.
	 */
	public static String valueList(List values)
	{
		if (values == null || values.isEmpty()) {
			throw new IllegalArgumentException("valueList - no values");
		} else {
			Iterator iter = values.iterator();
			StringBuffer str =
				new StringBuffer(getStrInSQL(iter.next()));
			while (iter.hasNext()) {
				str.append(",");
				str.append(getStrInSQL(iter.next()));
			}
			return str.toString();
		}
	}

	private static String attrName(Object obj)
	{
		if (obj instanceof DBAttribute)
			return ((DBAttribute) obj).getName();
		else
			return obj.toString();
	}

	public static final boolean DEBUG = false;
}
