/*
 * Plain record of one control operation report: an int id, a time and a key as longs, a single
 * char value and three name strings, declared in the order SRptOptYkHelper encodes them. The full
 * constructor only copies its arguments.
 */
package mdl.scada_opt_report;

public class SRptOptYk {

	public int app_id;				 	//ID 号
    public long time;						 //报点时间
    public long key_id;						 //点实体键值
    public char yk_value; 					 //控分、合值
    public String machine_name;	 		 //计算机名
    public String operator_name;			 //操作人
    public String guarder_name;			  //监护人

    public SRptOptYk() {
    }

    public SRptOptYk(int _app_id, long _time, long _key_id, char _yk_value, String _machine_name, String _operator_name, String _guarder_name) {

        app_id = _app_id;
        time = _time;
        key_id = _key_id;
        yk_value = _yk_value;
        machine_name = _machine_name;
        operator_name = _operator_name;
        guarder_name = _guarder_name;
    }

    @Override
    public String toString() {


        return null;
    }
	
}
