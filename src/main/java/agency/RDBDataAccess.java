/*
 * Entry point for relational-database commands and for rewriting database-qualified names in SQL.
 * RDBCommand checks the server name, optionally records a start time and echoes the SQL, then
 * forwards only the SQL text to DataClient. convertSQL rewrites the separator between database and
 * table name according to DBTYPE, leaving any separator found inside a quoted literal unchanged.
 */
package agency;

import java.util.Vector;

import support.DataClient;

public class RDBDataAccess {

    /**
     * timeS is shared static state, set only when Debug.DEBUG_TIME_MIDRELA is on, and is
     * overwritten by every call.
     */
    public static String serverName;
    public static long timeS;
    public static long timeE;

    private final static String ORACLE = "oracle";
    private final static String SYSBASE = "sysbase";
    /**
     * Fixed to ORACLE, so only the ".." branch of convertSQL can run.
     */
    private final static String DBTYPE = ORACLE;

    public synchronized static Vector RDBCommand(String RDB_serverName,
                                                 String strSql,
                                                 String strMobileID,
                                                 Vector vFilePath) throws
        MidLayerAccessException {

        if (Debug.DEBUG_TIME_MIDRELA)
            timeS = System.currentTimeMillis();

        if (Debug.DEBUG_SEND_RELA)
            System.err.println("sql==============" + strSql);

        // Only a null server name is rejected; strMobileID and vFilePath are not passed on to
        // DataClient.
        if (null == RDB_serverName) {
            throw new IllegalArgumentException(
                "RDBCommand - RDB_serverName and userName can't be null!!");
        }

        return DataClient.RDBCommand(strSql);
    }

    /**
     * Same behaviour as the four-argument form but not synchronized, so calls through this
     * overload are not serialized with the other one.
     */
    public static Vector RDBCommand(String RDB_serverName, String strSql,
                                    String strMobileID) throws
        MidLayerAccessException {

        if (Debug.DEBUG_TIME_MIDRELA)
            timeS = System.currentTimeMillis();

        if (Debug.DEBUG_SEND_RELA)
            System.err.println("sql==============" + strSql);

        if (null == RDB_serverName) {
            throw new IllegalArgumentException(
                "RDBCommand - RDB_serverName and userName can't be null!!");

        }

        return DataClient.RDBCommand(strSql);
    }

    /**
     *把sql语句按照数据类型转换成合法的sql
     */
    public static String convertSQL(String sql) {
        // v gathers one entry per single quote seen across all pieces and is never cleared, so its
        // odd size means the current split point lies inside a string literal.
        Vector v = new Vector();
        int pos=-1;
        int pos1=-1;

        // Example: "select * from db..tab" splits into "select * from db" and "tab"; with no
        // quotes v stays empty, temp becomes "select * from db.tab.", and the trailing "." is cut
        // off to give "select * from db.tab".
        if ((sql.indexOf("..") != -1) && (DBTYPE.equals(ORACLE))) {
            String temp = "";

            //记录单引号位置，用于判断分隔符是否位于字符串常量中
            String sq[] = sql.split("\\.\\.");

            for (int i = 0; i < sq.length; i++) {

                pos=sq[i].indexOf("'");
                if(pos!=-1){

                String s1=sq[i].substring(pos+1,sq[i].length());
                pos1=s1.indexOf("'");
                // The loop walks quote pairs; when pos1 is -1, substring(0) leaves s1 unchanged
                // with no quote left, so pos becomes -1 and the loop ends.
                while(pos!=-1||pos1!=-1){

                  v.addElement(String.valueOf(pos));
                  if(pos1!=-1){
                     v.addElement(String.valueOf(pos1));
                  }
                  s1 = s1.substring(pos1+1,s1.length());
                  pos=s1.indexOf("'");

                 if(pos!=-1){
                    s1 = s1.substring(pos+1,s1.length());
                    pos1=s1.indexOf("'");
                 }
                  else{
                      pos1=-1;
                  }
                }
               }
             if((v.size()%2)==0)
             temp = temp + sq[i] + ".";
             else
             temp = temp + sq[i] + "..";
            }
            // The trailing separator added after the last piece is one character when the quote
            // count is even and two when it is odd, so the cut must match that parity.
            if((v.size()%2)==0)
            sql = temp.substring(0, temp.length() - 1);
            else
             sql = temp.substring(0,temp.length() - 2);
        }
        else if ((sql.indexOf(".") != -1) && (sql.indexOf("..") == -1) &&
                 (DBTYPE.equals(SYSBASE))) {
            String temp = "";

            //记录单引号位置，用于判断分隔符是否位于字符串常量中
            String sq[] = sql.split("\\.");
            for (int i = 0; i < sq.length; i++) {
               if(sq[i].trim().length()!=0){
                 System.err.println("sq["+i+"]=========" + sq[i]);

                 pos=sq[i].indexOf("'");
                if(pos!=-1){

                  String s1=sq[i].substring(pos+1,sq[i].length());
                   pos1=s1.indexOf("'");
                  while(pos!=-1||pos1!=-1){

                       v.addElement(String.valueOf(pos));
                       if(pos1!=-1){
                           v.addElement(String.valueOf(pos1));
                       }
                  s1 = s1.substring(pos1+1,s1.length());
                  pos=s1.indexOf("'");

                  if(pos!=-1){
                    s1 = s1.substring(pos+1,s1.length());
                    pos1=s1.indexOf("'");
                  }
                  else{
                      pos1=-1;
                  }
               }
              }

              System.err.println(v.size()+"===v.size()%2========="+v.size()%2);
              if((v.size()%2)==0)
              temp = temp + sq[i] + "..";
              else
                temp = temp + sq[i] + ".";
                System.err.println("temp=========" + temp);
            }
         }

          if((v.size()%2)==0)
          sql =  temp.substring(0, temp.length() - 2);
          else
          sql =  temp.substring(0, temp.length() - 1);
      }

        // SQL that matches neither branch, e.g. text without "..", is returned unchanged.
        return sql;
    }
}
