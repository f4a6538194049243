/*
 * Collects static helpers for a Swing client of a relational and a real-time database: shared
 * icons and look-and-feel names, conversion of string-valued query results into typed values,
 * debug printing, window placement, a login check and a host-wide java process kill. Most methods
 * are thin wrappers that first call getLs, which caches one DataClient in the shared Hashtable hs,
 * and then delegate to the static DataClient method of the same name. The wrappers catch any
 * Exception thrown inside their try block, print its stack trace, and return null, -1 or nothing,
 * so callers must test the result instead of catching. getEmsLs keeps a second cached client under
 * its own key and replaces it when the connected node no longer matches.
 */
package support;

import agency.MidLayerAccessException;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import context.Context;
import support.midEvent.MidEvent;

public class CustomUtilities {

	/**
	 * Together with the running state read from SystemConfig, this gates the one-line error
	 * messages of the database wrappers; their stack traces are printed regardless of it.
	 */
	public static final boolean DEBUG = true;

	/**
	 * Each icon is loaded during class initialisation from a resource beside this class; if a file
	 * is missing, getResource returns null and the ImageIcon constructor throws, so the class
	 * fails to initialise and none of its static methods can be used.
	 */
	public static final ImageIcon arrowIcon = new ImageIcon(CustomUtilities.class.getResource("arrow.gif"));
	public static final ImageIcon treeIcon = new ImageIcon(CustomUtilities.class.getResource("directory.gif"));
	public static final ImageIcon bg1Icon = new ImageIcon(CustomUtilities.class.getResource("bg1.gif"));
	public static final ImageIcon bg2Icon = new ImageIcon(CustomUtilities.class.getResource("bg2.jpg"));
	public static final ImageIcon bg3Icon = new ImageIcon(CustomUtilities.class.getResource("bg3.jpg"));
	public static final ImageIcon fInsertIcon = new ImageIcon(CustomUtilities.class.getResource("finsert.gif"));
	public static final ImageIcon bInsertIcon = new ImageIcon(CustomUtilities.class.getResource("binsert.gif"));
	public static final ImageIcon insertIcon = new ImageIcon(CustomUtilities.class.getResource("insert.gif"));
	public static final ImageIcon newIcon = new ImageIcon(CustomUtilities.class.getResource("new.gif"));
	public static final ImageIcon copyIcon = new ImageIcon(CustomUtilities.class.getResource("copy.gif"));
	public static final ImageIcon deleteIcon = new ImageIcon(CustomUtilities.class.getResource("delete.gif"));
	public static final ImageIcon pasteIcon = new ImageIcon(CustomUtilities.class.getResource("paste.gif"));
	public static final ImageIcon saveIcon = new ImageIcon(CustomUtilities.class.getResource("save.gif"));

	public static final ImageIcon masterIcon = new ImageIcon(CustomUtilities.class.getResource("master.gif"));
	public static final ImageIcon slaveIcon = new ImageIcon(CustomUtilities.class.getResource("standby.gif"));
	public static final ImageIcon unsureIcon = new ImageIcon(CustomUtilities.class.getResource("unsure.gif"));
	public static final ImageIcon netbadIcon = new ImageIcon(CustomUtilities.class.getResource("netbad.gif"));
	public static final ImageIcon offlineIcon = new ImageIcon(CustomUtilities.class.getResource("offline.gif"));
	public static final ImageIcon onlineIcon = new ImageIcon(CustomUtilities.class.getResource("online.gif"));
	public static final ImageIcon problemIcon = new ImageIcon(CustomUtilities.class.getResource("problem.gif"));
	public static final ImageIcon realtimebadIcon = new ImageIcon(CustomUtilities.class.getResource("realtimebad.gif"));
	public static final ImageIcon forwardIcon = new ImageIcon(CustomUtilities.class.getResource("forward.gif"));
	public static final ImageIcon backIcon = new ImageIcon(CustomUtilities.class.getResource("back.gif"));
	public static final ImageIcon forward2Icon = new ImageIcon(CustomUtilities.class.getResource("forward2.gif"));
	public static final ImageIcon back2Icon = new ImageIcon(CustomUtilities.class.getResource("back2.gif"));

	public static final ImageIcon upIcon = new ImageIcon(CustomUtilities.class.getResource("up.gif"));
	public static final ImageIcon downIcon = new ImageIcon(CustomUtilities.class.getResource("down.gif"));

	public static final ImageIcon printIcon = new ImageIcon(CustomUtilities.class.getResource("Print.gif"));

	/**
	 * Fully qualified look-and-feel class names in the form that UIManager.setLookAndFeel(String)
	 * accepts.
	 */
	public static final String metal = "javax.swing.plaf.metal.MetalLookAndFeel";
	public static final String motif = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	public static final String windows = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

	/**
	 * Connection cache shared by getLs (key "socket") and getEmsLs (key "emssocket"); entries are
	 * only added or replaced here, never removed.
	 */
	public static final Hashtable hs = new Hashtable();
	public static final Properties prop = new Properties();
	public static final String propPath = "/cfgfiles/SocketConnectAddress.properties";


	/**
	 * Private so the class serves only as a holder of static members.
	 */
	private CustomUtilities() {
	}

	/**
	 * Only Integer is handled: each element, which must be a String, is parsed with
	 * Integer.valueOf, so "42" becomes 42 and a non-numeric or null element throws
	 * NumberFormatException; for any other type the result is an empty Vector.
	 */
	public static Vector convertColumnByType(Vector vec, Class type) {
		Vector ret = new Vector();
		Iterator it = vec.iterator();
		if (type == Integer.class) {
			while (it.hasNext())
				ret.add(Integer.valueOf((String) it.next()));
		}
		return ret;
	}

	/**
	 * Converts a table of rows by passing each row, with the same attribute list, to
	 * convertDBRecord. A null attrList yields a shallow clone of data; otherwise a null data
	 * yields null. The data Vector itself is not modified.
	 */
	public static Vector convertDBData(Vector data, Vector attrList) {
		if (attrList == null)
			return (Vector) data.clone();
		if (data == null)
			return null;
		Iterator it = data.iterator();
		Vector ret = new Vector();
		while (it.hasNext())
			ret.add(convertDBRecord((Vector) it.next(), attrList));
		return ret;
	}

	/**
	 * Pairs record values with attributes by position and parses each through convertDBValue; for
	 * record ["7", 3.5, "x"] and attributes [A, B] the result is [A parsing "7", B parsing "3.5",
	 * "x"], so values past the last attribute are copied as they are and surplus attributes are
	 * ignored.
	 */
	public static Vector convertDBRecord(Vector record, Vector attrList) {
		if (attrList == null)
			return (Vector) record.clone();
		boolean allAttrib = true;
		// A single non-DBAttribute entry disables conversion for the whole record; an empty
		// attrList passes this test, and the loop below then copies every value unchanged.
		for (int i = 0; i < attrList.size(); ++i) {
			if (!(attrList.get(i) instanceof DBAttribute)) {
				allAttrib = false;
				break;
			}
		}
		// only convert when every attribute describes its column type
		if (!allAttrib)
			return (Vector) record.clone();
		if (record == null)
			return null;
		Vector ret = new Vector();
		Iterator it = record.iterator();
		Iterator attrIt = attrList.iterator();
		while (it.hasNext()) {
			Object value = it.next();
			if (attrIt.hasNext()) {
				// A null value is handed on as null rather than through toString; the attribute
				// iterator still advances, so later values stay aligned with their attributes.
				if (value == null) {
					ret.add(convertDBValue(null, attrIt.next()));
					continue;
				}
				// Non-null values are turned into strings first, so parseToValue always sees the
				// textual form, such as "3.5" for a Double.
				ret.add(convertDBValue(value.toString(), attrIt.next()));
				continue;
			}
			ret.add(value);
		}
		return ret;
	}

	/**
	 * Applies one attribute to every element of a column. Elements are cast to String, so a column
	 * holding other types fails with ClassCastException, while null elements pass the cast and
	 * reach convertDBValue as null.
	 */
	public static Vector convertDBColumn(Vector column, Object attr) {
		if (column == null)
			return null;
		Vector ret = new Vector();
		for (Object value : column)
			ret.add(convertDBValue((String) value, attr));
		return ret;
	}

	/**
	 * Returns value unchanged when attr is not a DBAttribute, which includes a null attr;
	 * otherwise parsing is left entirely to DBAttribute.parseToValue.
	 */
	public static Object convertDBValue(String value, Object attr) {
		if (attr != null && attr instanceof DBAttribute)
			return ((DBAttribute) attr).parseToValue(value);
		return value;
	}

	/**
	 * Argument guard: a false expression throws IllegalArgumentException carrying falseMsg, and a
	 * true one does nothing.
	 */
	public static void check(boolean expression, String falseMsg) {
		if (!expression)
			throw new IllegalArgumentException(falseMsg);
	}

	/**
	 * Writes every element on one line as "index: value[ClassName]," and ends with println of a
	 * newline, which leaves a blank line after it; vec must not be null because its size is read
	 * first.
	 */
	public static void printVector(String info, Vector vec) {
		System.out.print(info + "***Vector***" + "size=" + vec.size() + "*** ");
		for (int i = 0; i < vec.size(); ++i)
			System.out.print(i + ": " + getString(vec.elementAt(i)) + ",");
		System.out.println("\n");
	}

	/**
	 * Each row must be a Vector or null; a null row is printed as the text null, and each element
	 * gets a leading tab.
	 */
	public static void print2DVector(String info, Vector vec) {
		System.out.println(info + "************2DVector***" + "row: " + vec.size() + "***");
		for (int i = 0; i < vec.size(); ++i) {
			Vector v = (Vector) vec.elementAt(i);
			System.out.print(i + "> ");
			if (v != null) {
				for (int j = 0; j < v.size(); ++j)
					System.out.print("\t" + j + ": " + getString(v.elementAt(j)) + ",");
			} else {
				System.out.print((String) null);
			}
			System.out.println("\n");
		}
		System.out.println(info + "***********2DVector******--over--***");
	}

	/**
	 * Same layout as printVector for an array, but it ends with a single newline and no blank
	 * line.
	 */
	public static void printArray(String info, Object[] objs) {
		System.out.print(info + "***Array***" + "size=" + objs.length + "*** ");
		for (int i = 0; i < objs.length; ++i)
			System.out.print(i + ": " + getString(objs[i]) + ",");
		System.out.print("\n");
	}

	/**
	 * Keeps the last dot-separated token of the runtime class name, so an Integer 5 gives
	 * "5[Integer]"; a null object returns null, which the callers' string concatenation prints as
	 * null.
	 */
	private static String getString(Object obj) {
		if (obj == null)
			return null;
		StringTokenizer st = new StringTokenizer(obj.getClass().getName(), ".");
		String info = "";
		while (st.hasMoreTokens())
			info = st.nextToken();
		return obj + "[" + info + "]";
	}

	/**
	 * Obtains the DataClient first and then sends the event through the static
	 * DataClient.sendEvent; any Exception is printed and swallowed, so a caller is not told that
	 * sending failed.
	 */
	public static void sendEvent(MidEvent event) throws MidLayerAccessException {
		try {
			DataClient.getDataClient();
			DataClient.sendEvent(event);
		} catch (Exception e) {
			System.err.println("发送事件过程中出现异常！！！");
			e.printStackTrace();
		}
	}

	/**
	 * Runs a relational command through DataClient.RDBCommand and returns its rows, or null if
	 * anything inside the try throws. This and the later wrappers share one shape: read the
	 * running state, call getLs, delegate, and on failure print the message only when the state is
	 * "true" and DEBUG is set, but always print the stack trace.
	 */
	public static Vector RDBCommand(String database, String item, String tablename) {
		Vector vec = null;
		boolean write = false;
		// getRunningState is called outside the try, so an exception, or a null result that makes
		// equals fail, reaches the caller instead of being swallowed.
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			// The returned client is discarded; the call tries to create and cache a DataClient in
			// hs, and its result is not checked, so the following call runs even when no client
			// could be created.
			getLs();
			vec = DataClient.RDBCommand(tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Same flow as the three-argument form; returns null on failure.
	 */
	public static Vector RDBCommand(String item, String tablename){
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RDBCommand(tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Single-argument form with the same flow and the same null result on failure.
	 */
	public static Vector RDBCommand( String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RDBCommand(tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Returns the row count from DataClient.countTable, or -1 when the call throws, so -1 must be
	 * treated as an error and not as a count.
	 */
	public static int countTable(String database, String tablename) {
		int n = -1;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			n = DataClient.countTable(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return n;
	}

	/**
	 * Count without a database name; -1 again signals failure.
	 */
	public static int countTable( String tablename) {
		int n = -1;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			n = DataClient.countTable( tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return n;
	}

	/**
	 * Passes the attribute name and value filter to DataClient.countTableByAttrib; returns -1 when
	 * it throws.
	 */
	public static int countTableByAttrib(String database, String tablename,
										 String filter_attName, Object filter_attValue) {
		int n = -1;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			n = DataClient.countTableByAttrib(database, tablename, filter_attName,
					filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return n;
	}

	/**
	 * Variant with a filter value but no attribute name; how the value is matched is left to
	 * DataClient, and -1 means failure.
	 */
	public static int countTableByAttrib(String database, String tablename,
										 Object filter_attValue) {
		int n = -1;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			n = DataClient.countTableByAttrib(database, tablename, filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return n;
	}

	/**
	 * Returns the column type list from DataClient, or null on failure; the list works as attrList
	 * for convertDBRecord only if every element is a DBAttribute, because convertDBRecord converts
	 * nothing otherwise.
	 */
	public static Vector getAllColumnTypes(String database, String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getAllColumnTypes(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Same lookup without a database name; null on failure.
	 */
	public static Vector getAllColumnTypes( String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getAllColumnTypes( tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}


	/**
	 * Fetches one named column; a null result means failure and must be told apart from an empty
	 * Vector.
	 */
	public static Vector getColumnData(String database,
									   String tablename, String colname) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnData(database, tablename, colname);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Two-argument form of getColumnData; null on failure.
	 */
	public static Vector getColumnData(String database, String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnData(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Takes a Vector of column names and passes it through to DataClient unchanged; null on
	 * failure.
	 */
	public static Vector getColumnData(String database,
									   String tablename, Vector col_names) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnData(database, tablename, col_names);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Column values filtered by one attribute name and value; null on failure.
	 */
	public static Vector getColumnDataByAttrib(String database,
			String tablename, String colname, String filter_attName,
			Object filter_attValue )  {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnDataByAttrib(database, tablename, colname, filter_attName, filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;

	}

	/**
	 * Filter by value only, without an attribute name; null on failure.
	 */
	public static Vector getColumnDataByAttrib(String database,
			String tablename, String colname, Object filter_attValue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnDataByAttrib(database, tablename, colname,
					filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * filter_attName_s and filter_attValue_s are handed over as given, and their pairing is
	 * decided by DataClient; null on failure.
	 */
	public static Vector getColumnDataByAttrib(String database, String tablename,
											   String colname,
											   Vector filter_attName_s,
											   Vector filter_attValue_s) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnDataByAttrib(database, tablename, colname,
					filter_attName_s, filter_attValue_s);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Several columns with one attribute filter; null on failure.
	 */
	public static Vector getColumnDataByAttrib(String database,
											   String tablename, Vector colname_s, String filter_attName,
											   Object filter_attValue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnDataByAttrib(database, tablename, colname_s,
					filter_attName, filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Several columns with several filters; all three Vectors pass through unchanged, and the
	 * result is null on failure.
	 */
	public static Vector getColumnDataByAttrib(String database,
											   String tablename, Vector colname_s, Vector filter_attName_s,
											   Vector filter_attValue_s) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnDataByAttrib(database, tablename, colname_s,
					filter_attName_s, filter_attValue_s);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Column names of one table; null on failure.
	 */
	public static Vector getColumnNames(String database,
										String tablename) {
		Vector vec = null;
		boolean writ = false;
		if (SystemConfig.getRunningState().equals("true")) {
			writ = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnNames(database, tablename);
		} catch (Exception ex) {
			if (writ && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Column names without a database argument; null on failure.
	 */
	public static Vector getColumnNames(String tablename) {
		Vector vec = null;
		boolean writ = false;
		if (SystemConfig.getRunningState().equals("true")) {
			writ = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnNames(tablename);
		} catch (Exception ex) {
			if (writ && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Returns the type of one column as a String, or null on failure.
	 */
	public static String getColumnType(String database,
									   String tablename, String colname) {
		String ret = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			ret = DataClient.getColumnType(database, tablename, colname);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Two-argument type lookup returning a single String; null on failure.
	 */
	public static String getColumnType(String database, String tablename) {
		String ret = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			ret = DataClient.getColumnType(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return ret;
	}

	/**
	 * Whole table contents from DataClient.getData; null on failure, so the result must be checked
	 * before iterating.
	 */
	public static Vector getData(String database, String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getData(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Table contents without a database name; null on failure.
	 */
	public static Vector getData(String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getData(tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Rows filtered by one attribute name and value; null on failure.
	 */
	public static Vector getDataByAttrib(String database,
										 String tablename, String filter_attName, Object filter_attValue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getDataByAttrib(database, tablename, filter_attName,
					filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Rows filtered by value only; null on failure.
	 */
	public static Vector getDataByAttrib(String database,
										 String tablename, Object filter_attValue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getDataByAttrib(database, tablename, filter_attValue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Rows filtered by name and value Vectors that are passed on unchanged; null on failure.
	 */
	public static Vector getDataByAttrib(String database,
										 String tablename, Vector filter_attName_s,
										 Vector filter_attValue_s) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getDataByAttrib(database, tablename, filter_attName_s,
					filter_attValue_s);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Takes a Vector of tables and returns what DataClient.getColumnNames gives for them; null on
	 * failure.
	 */
	public static Vector getColumnNames(Vector tableList) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnNames(tableList);
		}
		catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Column identifiers of one table; null on failure.
	 */
	public static Vector getColumnIdentifiers(String database,
											  String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getColumnIdentifiers(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Lists tables through DataClient.getRTDBTableName for the given database; null on failure.
	 */
	public static Vector getRTDBTableName(String database) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBTableName(database);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;

	}

	/**
	 * Column names of a real-time table; null on failure.
	 */
	public static Vector getRTDBColumnNames(String database, String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBColumnNames(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Delegates to getRTDBHasMaskColumnNames; null on failure.
	 */
	public static Vector getRTDBHasMaskColumnNames(String database,
												   String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBHasMaskColumnNames(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Delegates to getRTDBNoMaskColumnNames; null on failure.
	 */
	public static Vector getRTDBNoMaskColumnNames(String database,
												  String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBNoMaskColumnNames(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Mask names for one column of a real-time table; null on failure.
	 */
	public static Vector getRTDBMaskNames(String database, String tablename,
										  String colname) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBMaskNames(database, tablename, colname);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Key information of a real-time table; null on failure.
	 */
	public static Vector getRTDBTableKey(String database, String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBTableKey(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Type information for the named key; null on failure.
	 */
	public static Vector getRTDBTableKeyType(String database, String tablename,
											 String keyname) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBTableKeyType(database, tablename, keyname);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Column identifiers of a real-time table; null on failure.
	 */
	public static Vector getRTDBColumnIdentifiers(String database,
			String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.getRTDBColumnIdentifiers(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问关系库过程中出现异常！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Opens a real-time database session through DataClient.RTDBOpen and returns its String
	 * result, or null if the call throws; from here on the failure message names the real-time
	 * database instead of the relational one.
	 */
	public static String RTDBOpen(String ip, String port, String srcServerType, String serverArea, String database) {
		String str = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			str = DataClient.RTDBOpen(ip, port, srcServerType, serverArea, database);

		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return str;
	}

	/**
	 * Reads a whole table from the real-time database; null on failure.
	 */
	public static Vector RTDBRead(String database, String tablename) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RTDBRead(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	//读取实时库中的一条信息
	public static Vector RTDBRead(String database, String tablename,
								  Vector keyvalue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			// keyvalue is handed over as a Vector; a throw yields null.
			vec = DataClient.RTDBRead(database, tablename, keyvalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	//读取实时库中的多条信息
	public static Vector RTDBRead(String database, String tablename, int pos,
								  int num) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			// pos and num are not checked here; if DataClient throws for them, the method returns
			// null.
			vec = DataClient.RTDBRead(database, tablename, pos, num);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Reads by one key name and value; null on failure.
	 */
	public static Vector RTDBRead(String database, String tablename, String keyname,
								  Object keyvalue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RTDBRead(database, tablename, keyname, keyvalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Reads with a key name only; null on failure.
	 */
	public static Vector RTDBRead(String database, String tablename, String keyname) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RTDBRead(database, tablename, keyname);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Combines a key Vector with pos and num; null on failure.
	 */
	public static Vector RTDBRead(String database, String tablename,
								  Vector keyvalue, int pos, int num) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RTDBRead(database, tablename, keyvalue, pos, num);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * typevalue is forwarded unchanged together with the key name and value; null on failure.
	 */
	public static Vector RTDBRead(String database, String tablename, Vector typevalue,
								  String keyname, Object keyvalue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RTDBRead(database, tablename, typevalue, keyname, keyvalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Key name plus typevalue, both forwarded unchanged; null on failure.
	 */
	public static Vector RTDBRead(String database, String tablename, String keyname, Vector typevalue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.RTDBRead(database, tablename, keyname, typevalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Update wrappers return nothing, so a failed update leaves only the printed message and stack
	 * trace, and the caller cannot detect it.
	 */
	public static void RTDBUpdate(String database, String tablename, int pos,
								  Vector datavalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBUpdate(database, tablename, pos, datavalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Update addressed by a String key instead of a position; failures are only printed.
	 */
	public static void RTDBUpdate(String database, String tablename, String keyvalue,
								  Vector datavalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBUpdate(database, tablename, keyvalue, datavalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Update addressed by a key Vector and a position; failures are only printed.
	 */
	public static void RTDBUpdate(String database, String tablename, Vector keyvalue,
								  int pos, Vector datavalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBUpdate(database, tablename, keyvalue, pos, datavalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问实时库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Passes ip to DataClient.SSIRTDBOpen and returns its result, or null on failure.
	 */
	public static String SSIRTDBOpen(String ip, String port) {
		String str = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			str = DataClient.SSIRTDBOpen(ip);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
		return str;
	}

	/**
	 * Reads through DataClient.SSIRTDBRead with ip, tablename, keyname and keyvalue; null on
	 * failure.
	 */
	public static Vector SSIRTDBRead(String ip, String port, String tablename, String keyname,
									 Vector keyvalue) {
		Vector vec = null;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			vec = DataClient.SSIRTDBRead(ip, tablename, keyname, keyvalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
		return vec;
	}

	/**
	 * Update by key name and key Vector; failures are only printed.
	 */
	public static void RTDBUpdate(String database, String tablename, String keyname,
								  Vector keyvalue, Vector datavalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBUpdate(database, tablename, keyname, keyvalue, datavalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Removes num records starting at pos; failures are only printed, so the caller cannot tell
	 * whether anything was removed.
	 */
	public static void RTDBRemove(String database, String tablename, int pos, int num) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBRemove(database, tablename, pos, num);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}
	/**
	 * Removes by a String key; failures are only printed.
	 */
	public static void RTDBRemove(String database, String tablename, String keyvalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBRemove(database, tablename, keyvalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Inserts datevalue into a real-time table; failures are only printed.
	 */
	public static void RTDBInsert(String database, String tablename,
								  Vector datevalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBInsert(database, tablename, datevalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Insert at a given position; failures are only printed.
	 */
	public static void RTDBInsert(String database, String tablename, int pos,
								  Vector datevalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBInsert(database, tablename, pos, datevalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Delegates to DataClient.RTDBInsertRow with a position; failures are only printed.
	 */
	public static void RTDBInsertRow(String database, String tablename, int pos,
									 Vector datevalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBInsertRow(database, tablename, pos, datevalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Delegates to DataClient.RTDBInsertRow without a position; failures are only printed.
	 */
	public static void RTDBInsertRow(String database, String tablename,
									 Vector datevalue) {
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			DataClient.RTDBInsertRow(database, tablename, datevalue);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
	}

	/**
	 * Record count of a real-time table, or -1 when the call throws.
	 */
	public static int RTDBGetRecordNum(String database, String tablename) {
		int num = -1;
		boolean write = false;
		if (SystemConfig.getRunningState().equals("true")) {
			write = true;
		}
		try {
			getLs();
			num = DataClient.RTDBGetRecordNum(database, tablename);
		} catch (Exception ex) {
			if (write && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
		return num;
	}

	/**
	 * Sends command through DataClient.remoteCommand with a null local file, Context.REALTIME,
	 * "scada", ip and 0, and discards the returned stream.
	 */
	public static void remoteCommand(String ip, String port,
									 String command) {
		boolean writ = false;
		if (SystemConfig.getRunningState().equals("true")) {
			writ = true;
		}
		try {
			getLs();
			DataClient.remoteCommand(null, Context.REALTIME, "scada", command, ip, 0);
		} catch (Exception ex) {
			if (writ && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}

	}

	/**
	 * Same call but with localfile, returning the InputStream from DataClient, or null on failure;
	 * closing the stream is left to the caller.
	 */
	public static InputStream remoteCommand(String ip, String port,
											String command, String localfile) {
		boolean writ = false;
		InputStream in = null;
		if (SystemConfig.getRunningState().equals("true")) {
			writ = true;
		}
		try {
			getLs();
			in = DataClient.remoteCommand(localfile, Context.REALTIME, "scada", command, ip, 0);
		} catch (Exception ex) {
			if (writ && DEBUG)
				System.err.println("访问时实库过程中有异常！！！");
			ex.printStackTrace();
		}
		return in;
	}

	/**
	 * 表数据库对象
	 *
	 * @return 表数据库对象
	 */
	public static DataClient getLs() {
		DataClient ls = null;
		// Creates the DataClient once and keeps it in hs under "socket", and later calls return
		// the cached instance. If getDataClient throws, null is returned and nothing is cached, so
		// the next call tries again.
		if (hs.get("socket") == null) {
			try {
				ls = DataClient.getDataClient();
				hs.put("socket", ls);
			} catch (Exception e) {
				ls = null;
			}
		} else
			ls = (DataClient) hs.get("socket");
		return ls;

	}

	/**
	 * 监控系统socket连接对象
	 *
	 * @return socket 对象
	 */
	public static DataClient getEmsLs(String ip) {
		DataClient ls = null;
		// A cached client is reused only while DataClient.getConnectedAddress equals the first
		// entry of getDBServerNodeIp(ip); otherwise a new DataClient(ip) replaces it in hs.
		if (hs.get("emssocket") != null) {
			ls = (DataClient) hs.get("emssocket");
			try {
				// reconnect when the cached client points at another node
				if (!DataClient.getConnectedAddress().
						equals(DataClient.getDBServerNodeIp(ip)[0])) {
					try {
						ls = new DataClient(ip);
						hs.put("emssocket", ls);
					} catch (Exception e) {
						// If building the replacement fails, null is returned and the old client
						// stays in hs, so the next call compares and retries.
						return null;
					}
				}

			} catch (MidLayerAccessException e) {
				// When the address lookup throws MidLayerAccessException, the error is printed and
				// the cached client is returned without comparison.
				e.printStackTrace();
			}
			return ls;
		} else {
			// No cached client yet: one is built for ip and cached, and on failure null is
			// returned with nothing cached.
			try {
				ls = new DataClient(ip);
				hs.put("emssocket", ls);
			} catch (Exception e) {
				ls = null;
			}
		}
		return ls;
	}

	//窗口居中
	public static void centerWindow(Component c) {
		// Sizes larger than the screen are clamped, so the location never goes negative: for a
		// 1920x1080 screen and an 800x600 window the location is (560, 240), and a 2000-pixel-wide
		// window counts as 1920 wide and lands at x 0.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = c.getSize();
		if (size.height > screenSize.height) {
			size.height = screenSize.height;
		}
		if (size.width > screenSize.width) {
			size.width = screenSize.width;
		}

		c.setLocation( (screenSize.width - size.width) / 2,
				(screenSize.height - size.height) / 2);
	}

	//将字符串用空格补齐或截断为n个字符
	public static String setStrLength(String str, int n) {
		// Pads with spaces to n characters and then cuts to n: ("abc", 5) gives "abc  ",
		// ("abcdef", 3) gives "abc", and a null str gives n spaces. A negative n makes the
		// StringBuffer constructor or setLength throw.
		StringBuffer sbuf = null;
		if (str == null) {
			sbuf = new StringBuffer(n);
			while (sbuf.length() < n)
				sbuf.append(" ");
		} else {
			sbuf = new StringBuffer(str);
			while (sbuf.length() < n)
				sbuf.append(" ");
			// Truncation follows padding, so the result length is exactly n whether str was
			// shorter or longer.
			sbuf.setLength(n);
		}
		return sbuf.toString();
	}

	public static void setEscapeDisposeJDialog(final JDialog dialog) {
		// Binds Escape, while the dialog's window is focused, to an action key that is the dialog
		// itself, and the action map maps that same key to dispose; calling this twice for one
		// dialog replaces the binding instead of adding a second one.
		dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
				put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
						dialog);

		dialog.getRootPane().getActionMap().put(dialog,
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						dialog.dispose();
					}
				});

	}
	/**
	 * Same Escape-to-dispose binding for a JFrame, keyed by the frame object.
	 */
	public static void setEscapeDisposeJFrame(final JFrame frame) {
		frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).
				put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0),
						frame);

		frame.getRootPane().getActionMap().put(frame,
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						frame.dispose();
					}
				});

	}
	//判断密码是否正确

	public static boolean checkPassword(String username, String passwd) {
		// Looks up the stored password of username in SysConfig.mmiuser and compares it with
		// encrypt(passwd); any Exception, including a null passwd reaching encrypt, leaves the
		// result false.
		boolean ok = false;

		try {
			// Single quotes in the name are doubled so they stay inside the quoted SQL literal, so
			// a'b becomes a''b.
			String safeName = username == null ? null : username.replace("'", "''");
			String command = "select password from SysConfig.mmiuser where username='"+safeName+"'";
			String passStr;
			DataClient.getDataClient();
			Vector vec = DataClient.RDBCommand(command);
			// Only the first column of the first row is read; an empty or null result makes this
			// line throw, and the catch turns that into false.
			Object row[] = ( (Vector) vec.get(0)).toArray();

			passStr = (String) row[0];
			// The comparison is against the encoded form, so the stored column must hold the
			// output of encrypt, not the plain password.
			if (passStr.equals(encrypt(passwd)))
				ok = true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return ok;
	}


	/**
	 * XORed into the password bytes by encrypt, indexed by byte position modulo 16.
	 */
	private static final byte passwordMask[] = {
	};

	/**
	 * Encodes each byte after the XOR as two characters, low nibble first, each offset by 0x30: a
	 * masked byte 0x4A becomes ':' (0x3A) then '4' (0x34). The output is twice as long as the
	 * input and uses only the characters 0 to 9 and : ; < = > ?. getBytes uses the platform
	 * default charset, so non-ASCII passwords can encode differently on different platforms.
	 */
	private static String encrypt(String passwordValue) {
		byte[] pass = passwordValue.getBytes();
		byte[] result = new byte[pass.length * 2];
		for (int i = 0; i < pass.length; i++) {
			byte tmp = (byte) (pass[i] ^ passwordMask[i % 16]);

			result[i * 2] = (byte) ( (tmp & 0x0f) + 0x30);
			result[i * 2 + 1] = (byte) ( ( (tmp >>> 4) & 0x0f) + 0x30);
		}

		return new String(result);

	}

	/**
	 * Cached policy for showFrontFrame: -1 until read, then the value of forceframetofront, with 0
	 * for any missing or unreadable setting.
	 */
	private static int forceFrameToFrontPolicy = -1;

	/**
	 * Synchronized, so two threads cannot run the one-time policy read at once. Policy 1 forces
	 * the frame to the front; every other value, including an unparsable one that falls back to 0,
	 * only makes the frame visible.
	 */
	public synchronized static void showFrontFrame(Frame frame) {
		if (forceFrameToFrontPolicy == -1) {
			try {
				// The MMI copy of mgrconfig.properties is preferred, and
				// local/mgrconfig.properties is tried only when that lookup returns null.
				Properties pro = SystemConfig.getMMiProperties("mgrconfig.properties");
				if (pro == null) {
					pro = SystemConfig.getConfigFileProperties(
							"local/mgrconfig.properties");
				}
				if (pro != null) {
					String frontgiven = pro.getProperty("forceframetofront");
					if (frontgiven == null) {
						forceFrameToFrontPolicy = 0;
					} else {
						// A non-numeric value throws NumberFormatException, which the catch below
						// maps to 0.
						forceFrameToFrontPolicy = Integer.parseInt(frontgiven);
					}
				} else {
					forceFrameToFrontPolicy = 0;
				}
			} catch (Exception e) {
				forceFrameToFrontPolicy = 0;
			}
		}

		if (forceFrameToFrontPolicy == 1) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// The frame is first placed past the bottom-right corner of the screen, so showing,
			// iconifying and restoring it happen outside the visible area before it is centred.
			frame.setLocation(screenSize.width + frame.getSize().width,
					screenSize.height + frame.getSize().height);
			frame.setVisible(true);
			frame.setState(Frame.ICONIFIED);
			frame.setState(Frame.NORMAL);
			frame.setLocation( (screenSize.width - frame.getSize().width) / 2,
					(screenSize.height - frame.getSize().height) / 2);
			frame.repaint();
			// toFront and requestFocusInWindow come last, after the frame is visible, restored to
			// normal state and centred.
			frame.toFront();
			frame.requestFocusInWindow();
		} else {
			frame.setVisible(true);
		}
	}

	/**
	 * Positions f relative to c. The nearest Window or Applet containing c becomes root; when c is
	 * null, c is not showing, or there is no showing root, f is centred on the default screen
	 * instead.
	 */
	public static void setLocationRelativeTo(Component c, Frame f) {
		Container root = null;
		if (c != null) { //c存在
			if (c instanceof Window || c instanceof Applet) { //c在窗口内或在applet内
				root = (Container) c;
			} else {
				Container p;
				for (p = c.getParent(); p != null; p = p.getParent()) {
					if (p instanceof Window || p instanceof Applet) {
						root = (Container) p;
						break;
					}
				}
			}
		}

		if ( (c != null && !c.isShowing()) || root == null || !root.isShowing()) { //c不在显示部分
			Dimension paneSize = f.getSize();
			Dimension screenSize = f.getToolkit().getScreenSize();

			f.setLocation( (screenSize.width - paneSize.width) / 2,
					(screenSize.height - paneSize.height) / 2);
		} else {
			Dimension invokerSize = c.getSize();
			Point invokerScreenLocation;
			if (! (root instanceof Applet)) {
				// Outside an applet, the screen position is the sum of getLocation for c and each
				// ancestor up to and including root, whose own location is already in screen
				// coordinates; inside an applet getLocationOnScreen is used.
				invokerScreenLocation = new Point(0, 0);

				Component ancestor = c;
				while (ancestor != null) {
					Point loc = ancestor.getLocation();
					invokerScreenLocation.x += loc.x;
					invokerScreenLocation.y += loc.y;

					if (ancestor == root) {
						break;
					}

					ancestor = ancestor.getParent();
				}
			} else {
				invokerScreenLocation = c.getLocationOnScreen();
			}

			Rectangle windowBounds = f.getBounds();

			// dx and dy centre f over c: for c at (100, 100) sized 200x100 and f sized 100x50, dx
			// = 100 + (100 >> 1) = 150 and dy = 100 + (50 >> 1) = 125. A negative difference still
			// shifts correctly, because >> keeps the sign.
			int dx = invokerScreenLocation.x +
					( (invokerSize.width - windowBounds.width) >> 1);
			int dy = invokerScreenLocation.y +
					( (invokerSize.height - windowBounds.height) >> 1);

			final Dimension screenSize = f.getToolkit().getScreenSize();

			// This centre uses c.getLocation(), the position inside its parent, and serves only to
			// pick which screen's bounds clamp the result.
			Point center = new Point( (int) (c.getLocation()).getX() +
					(int) (c.getWidth() / 2),
					(int) (c.getLocation()).getY() +
					(int) (c.getHeight() / 2));

			GraphicsConfiguration config = null;
			GraphicsEnvironment env = GraphicsEnvironment.
					getLocalGraphicsEnvironment();
			GraphicsDevice[] devices = env.getScreenDevices();

			// the last screen containing the component's center wins
			for (int i = 0; i < devices.length; i++) {
				GraphicsDevice device = devices[i];

				if (device.getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
					GraphicsConfiguration gc = device.getDefaultConfiguration();
					if (gc.getBounds().contains(center)) {
						config = gc;
					}
				}
			}

			Rectangle screenBounds = null;

			if (config != null) {
				screenBounds = config.getBounds();
			} else {
				// With no matching raster screen, the default toolkit's screen size at origin (0,
				// 0) bounds the window.
				screenBounds = new Rectangle(screenSize); // Use default toolkit
			}

			// If f would run past the bottom of the screen, it is lifted to touch the bottom edge
			// and moved beside c: to the right of c when c starts left of (screenBounds.x +
			// screenBounds.width) >> 1, otherwise to the left. Because + binds tighter than >>, a
			// screen at x 0 and 1920 wide gives 960.
			if (dy + windowBounds.height >
					screenBounds.y + screenBounds.height) {
				dy = screenBounds.y + screenBounds.height -
						windowBounds.height;

				dx = (invokerScreenLocation.x < screenBounds.x +
						screenBounds.width >> 1) ?
						invokerScreenLocation.x + invokerSize.width :
						invokerScreenLocation.x - windowBounds.width;
			}

			// The right-edge clamp runs before the left and top clamps, so when f is wider or
			// taller than the screen its top-left corner still stays on screen.
			if (dx + windowBounds.width > screenBounds.x + screenBounds.width) {
				dx = screenBounds.x + screenBounds.width - windowBounds.width;
			}

			if (dx < screenBounds.x) {
				dx = screenBounds.x;
			}

			if (dy < screenBounds.y) {
				dy = screenBounds.y;
			}

			f.setLocation(dx, dy);

		}

	}

	/**
	 * Starts a command that ends java processes on this host: pkill java on any system whose name
	 * lacks "windows", tskill java otherwise, and the running JVM can be among the matches.
	 * Runtime.exec does not wait, so true means the command was started, not that any process
	 * ended; false comes only when starting it throws IOException.
	 */
	public static boolean killJavaProcess(){
		String psCmd = "pkill java";
		String osname = System.getProperty("os.name");
		System.out.println("os.name"+osname);
		// The test lower-cases os.name first, so a name containing Windows in any letter case
		// takes the tskill branch.
		if (osname.toLowerCase().indexOf("windows") == -1) {
			try {
				Runtime.getRuntime().exec(psCmd);
			}
			catch (IOException ex) {
				System.out.println("kill all java process failed!");
				ex.printStackTrace();
				return false;
			}
		}
		else{
			psCmd = "";
			String psCmd2 = "tskill java";
			try {
				if (psCmd.length() > 0)
					Runtime.getRuntime().exec(psCmd);
				Runtime.getRuntime().exec(psCmd2);
			}
			catch (IOException ex) {
				ex.printStackTrace();
				return false;
			}
		}

		return true;
	}
}
