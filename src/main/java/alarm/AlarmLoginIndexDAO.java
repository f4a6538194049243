/*
 * Looks up alarm record table names in the alarm_login_index history table through
 * DataClient.RDBCommand on the local domain's realtime context. getAlarmTableName finds the tables
 * for a template whose time span overlaps a given range, and getModelTableName maps a table name
 * back to its template. Both build SQL text with values passed through escapeSql, and both print
 * middle-layer errors rather than throw them.
 */
package alarm;

import agency.MidLayerAccessException;
import agency.exception.DataFaultException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;

import context.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import support.DataClient;

public class AlarmLoginIndexDAO {

    /**
     * @param startTime
     * @param endTime
     * @param modelName
     * @return 数据库中的soe表
     */
    public static List<String> getAlarmTableName(String startTime, String endTime, String modelName) {
        Vector result = new Vector();
        List<String> tableList = new ArrayList<String>();

        // sql
        String sql = "select table_name ";
        sql += " from hisdb.alarm.alarm_login_index ";
        sql += " where templet_name = '"+escapeSql(modelName)+"'";
        // Overlap test: a table spanning day 1 to day 31 matches a query from day 15 to day 40,
        // since its end is after the query start and its start is before the query end.
        sql += " and end_time >= TO_DATE('"+escapeSql(startTime)+"','YYYY/MM/DD HH:MI:SS')";
        sql += " and start_time <= TO_DATE('"+escapeSql(endTime)+"','YYYY/MM/DD HH:MI:SS')";
        
        try {
            result = DataClient.RDBCommand(DomainManager.getLocalDomain(), Context.REALTIME, sql, null);
            if (result.size() == 0) {
                return tableList;
            }
            Iterator rowIt = result.iterator();
            while (rowIt.hasNext()) {
                Vector row = (Vector) rowIt.next();
                Iterator columnIt = row.iterator();
                // Only table_name is selected, so each row adds one entry; on an error the names
                // collected so far are returned.
                while (columnIt.hasNext()) {
                    DataUnit dataUnit = (DataUnit) columnIt.next();
                    tableList.add(dataUnit.getStringData());
                }
            }
        } catch (DataFaultException e) {
            e.printStackTrace();
        } catch (MidLayerAccessException e) {
            e.printStackTrace();
        }
        return tableList;

    }
    
    /**
     * @param tableName
     * @return
     */
    public static String getModelTableName(String tableName) {
        Vector result = new Vector();

        // sql
        String sql = "select templet_name ";
        sql += " from hisdb.alarm.alarm_login_index ";
        sql += " where table_name = '"+escapeSql(tableName)+"'";
        
        try {
            result = DataClient.RDBCommand(DomainManager.getLocalDomain(), Context.REALTIME, sql, null);
            if (result.size() == 0) {
                return "";
            }
            Iterator rowIt = result.iterator();
            while (rowIt.hasNext()) {
                Vector row = (Vector) rowIt.next();
                Iterator columnIt = row.iterator();
                // Returns the first column of the first row; an empty result or an error gives the
                // empty string.
                while (columnIt.hasNext()) {
                    DataUnit dataUnit = (DataUnit) columnIt.next();
                    return dataUnit.getStringData();
                }
            }
        } catch (DataFaultException e) {
            e.printStackTrace();
        } catch (MidLayerAccessException e) {
            e.printStackTrace();
        }
        return "";
        
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // A null value stays null, and string concatenation then writes the text null between the
        // quotes.
        return value == null ? null : value.replace("'", "''");
    }
    
    public static void main(String[] args) {
    	System.out.println(getModelTableName("yx_soe_2013_12"));
	}

}
