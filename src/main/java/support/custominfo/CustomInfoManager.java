/*
 * Loads rows of a database table into CustomInfo objects keyed by the row's key column, caching
 * one such map per domain, context, database and table. getCustomInfos reads a table only on first
 * use; getReloadCustomInfos reads it again and replaces the cached map. Single rows can also be
 * read by id without touching the cache. Each loader first fetches the table's attributes to learn
 * the column order, then reads values in that order.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import context.Context;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import kd.dbmmi.database.RTDBAttribute;

import support.DataClient;

public class CustomInfoManager {

	/**
	 * Maps the key built by getIDen to that table's id-to-row map; entries are replaced, never
	 * removed.
	 */
	private static Hashtable<String,Hashtable<String,CustomInfo>> allCustomInfos = new Hashtable<String,Hashtable<String,CustomInfo>>();

	public static Hashtable<String,CustomInfo> getCustomInfos(String domain, String contextName, String dbname, String tableName) {
		
		String iden = getIDen(domain, contextName, dbname, tableName);
		// A table already loaded, even one that came back empty, is not read again here.
		if (allCustomInfos.get(iden) == null) {
			initCustomInfos(domain, contextName, dbname, tableName);
		}

		return allCustomInfos.get(getIDen(domain, contextName, dbname, tableName));
	}

	public static CustomInfo getCustomInfo(String domain, String contextName, String dbname, String tableName, String id) {
		return getCustomInfos(domain, contextName, dbname, tableName).get(id);
	}

	public static Hashtable<String,CustomInfo> getReloadCustomInfos(String domain, String contextName, String dbname, String tableName) {
		initCustomInfos(domain, contextName, dbname, tableName);
		return allCustomInfos.get(getIDen(domain, contextName, dbname, tableName));
	}

	public static CustomInfo getReloadCustomInfo(String domain, String contextName, String dbname, String tableName, String id) {
		return initCustomInfo(domain, contextName, dbname, tableName, id);
	}

	/**
	 * Column names are gathered in attribute order so the j-th value of each row lines up with the
	 * j-th name; the key column is the one whose key type is 1, and if none is, index 0 is used.
	 */
	private static void initCustomInfos(String domain, String contextName, String dbname, String tableName) {
		Hashtable<String,CustomInfo> customInfos = new Hashtable<String,CustomInfo>();
		Vector columnNames = new Vector();
		String dbHandle = DataClient.RTDBOpen(domain, contextName, dbname, null);
		Vector columns = DataClient.getRTDBAttribute1(dbHandle, tableName);
		Iterator it = columns.iterator();
		int key_index = 0;
		RTDBAttribute attr = null;
		while (it.hasNext()) {
			attr = (RTDBAttribute) it.next();
			columnNames.add(attr.getName());
			if(attr.getKeyType() == 1){
				key_index = columnNames.indexOf(attr.getName());
			}
		}
		try {
			Vector resultSet = DataClient.RTDBRead(dbHandle, tableName, columnNames);
			Iterator it2 = resultSet.iterator();

			while (it2.hasNext()) {
				CustomInfo customInfo = new CustomInfo();
				// 每一行
				Vector row = (Vector) it2.next();
				int j = 0;
				
				DataUnit idDataUnit = null;
						
				for (Object dataUnitObj : row) {
					// 每个字段
					customInfo.putValue((String) columnNames.get(j), (DataUnit) dataUnitObj);
					if(j == key_index){
						idDataUnit = (DataUnit) dataUnitObj;
					}
					j++;
				}

				// The key column's value as a string becomes the map key, so a later row with the
				// same key replaces an earlier one.
				customInfos.put(idDataUnit.toString(), customInfo);
			}

		} catch (MidLayerAccessException e) {
			// On a read failure the trace is printed and an empty map is still cached under the
			// key.
			e.printStackTrace();
		}
		
		allCustomInfos.put(getIDen(domain, contextName, dbname, tableName), customInfos);
	}

	/**
	 * Reads only the row with the given id and returns a fresh CustomInfo that is not cached; if
	 * the read fails it comes back with no values.
	 */
	private static CustomInfo initCustomInfo(String domain, String contextName, String dbname, String tableName, String id) {
		Vector columnNames = new Vector();
		String dbHandle = DataClient.RTDBOpen(domain, contextName, dbname, null);
		Vector columns = DataClient.getRTDBAttribute1(dbHandle, tableName);
		Iterator it = columns.iterator();

		while (it.hasNext()) {
			RTDBAttribute attr = (RTDBAttribute) it.next();
			columnNames.add(attr.getName());
		}
		
		CustomInfo customInfo = new CustomInfo();
		
		try {
			Vector row = DataClient.RTDBRead(dbHandle, tableName, id,columnNames);
			int j = 0;
			for (Object dataUnitObj : row) {
				// 每个字段
				customInfo.putValue((String) columnNames.get(j), (DataUnit) dataUnitObj);
				j++;
			}
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		
		return customInfo;
	}
	
	/**
	 * Same per-id read as initCustomInfo but on a handle the caller has already opened, so no
	 * names are needed.
	 */
	public static CustomInfo DBIDCustomInfo(String dbHandle, String tableName, String id){
		Vector columnNames = new Vector();
		Vector columns = DataClient.getRTDBAttribute1(dbHandle, tableName);
		Iterator it = columns.iterator();

		while (it.hasNext()) {
			RTDBAttribute attr = (RTDBAttribute) it.next();
			columnNames.add(attr.getName());
		}
		
		CustomInfo customInfo = new CustomInfo();
		
		try {
			Vector row = DataClient.RTDBRead(dbHandle, tableName, id,columnNames);
			int j = 0;
			for (Object dataUnitObj : row) {
				// 每个字段
				customInfo.putValue((String) columnNames.get(j), (DataUnit) dataUnitObj);
				j++;
			}
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		
		return customInfo;
	}

	/**
	 * For domain d, context c, database scada and table t the key is d$c$scada$t.
	 */
	private static final String getIDen(String domain, String contextName, String dbname, String tableName) {
		return domain + "$" + contextName + "$" + dbname + "$" + tableName;
	}
	
	public static void main(String[] args) {
		CustomInfo customInfo = CustomInfoManager.getCustomInfo("local", Context.REALTIME, "scada", "busbarsection", "115404740451369184");
		System.out.println(customInfo);
	}
}
