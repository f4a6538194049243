/*
 * Wraps an SQL statement as a body of two units: its byte length with code 4, then the text
 * itself.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;

import java.util.Vector;

/**
SQL 语句。
 */
public class OODBSQL extends MiddleDataMessageBody {

	private String sql  = null;

	public OODBSQL(){
		
	}

    /**
     * 转换消息体：SQL长度和SQL语句
     *
     */
    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit ;
        // The length is counted in bytes of the platform default charset, not in characters, and
        // the same count sets the text unit's length. sql must be set first or this throws
        // NullPointerException; "select 1" gives 8.
        int size = sql.getBytes().length;
        unit = new DataUnit((short) 4,size);
        list.add(unit);
        unit = new DataUnit(sql);
        unit.setDataLength(size);
        list.add(unit);

        return list;
    }

    public void setSql(String s){
    	sql = s;
    }

        public String getSql(){
            return sql;
        }
}
