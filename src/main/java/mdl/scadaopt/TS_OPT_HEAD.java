/*
 * Header of an operation package: the package type, two item counts and an app id as ints, three
 * times as longs, user, node and note strings, and a reserved char block. TS_OPT_HEADHelper
 * encodes these fields in declaration order and requires the reserved block to hold exactly 40
 * chars on write.
 */
package mdl.scadaopt;

public class TS_OPT_HEAD {

	public int package_type; 					// 操作包类型
    /**
     * The sequence helpers take their lengths from their own count prefix, not from base_num or
     * token_num, so these two fields play no part in decoding the item lists.
     */
    public int base_num; 					    // 基本信息操作包项数
    public int token_num; 			            // 令牌操作包项数
    public int app_id; 						// 应用ID
    public long op_time; 					    // 操作指令操作时间
    public long start_time; 					// 程序编写时间（有效期判断使用）
    public long end_time; 					// 程序有效期结束时间
    public String op_user_name; 	// 操作人员姓名
    public String op_node_name; 	// 操作站点名称
    public String gua_user_name; // 监护人员姓名，
    public String gua_node_name; // 监护站点名称
    public String op_note; 		// 操作备注，
    public char[] reserv_str; // 预留字节数

    public TS_OPT_HEAD() {
    }

    public TS_OPT_HEAD(int _package_type, int _base_num, int _token_num, int _app_id,
                       long _op_time, long _start_time, long _end_time, String _op_user_name,
                       String _op_node_name, String _gua_user_name, String _gua_node_name, String _op_note, char[] _reserv_str) {
        package_type = _package_type;
        base_num = _base_num;
        token_num = _token_num;
        app_id = _app_id;
        op_time = _op_time;
        start_time = _start_time;
        end_time = _end_time;
        op_user_name = _op_user_name;
        op_node_name = _op_node_name;
        gua_user_name = _gua_user_name;
        gua_node_name = _gua_node_name;
        op_note = _op_note;
        reserv_str = _reserv_str;
    }


    /**
     * Lists fields one per line as name:value, for example "base_num:2"; gua_user_name,
     * gua_node_name and reserv_str are not included, and null strings print as "null".
     */
    @Override
    public String toString() {


        return new String("package_type:" + package_type + "\n" +

                "base_num:" + base_num + "\n" +
                "token_num:" + token_num + "\n" +
                "app_id:" + app_id + "\n" +
                "op_time:" + op_time + "\n" +
                "start_time:" + start_time + "\n" +
                "end_time:" + end_time + "\n" +
                "op_user_name:" + op_user_name + "\n" +
                "op_node_name:" + op_node_name + "\n" +
                "op_note:" + op_note + "\n");

    }

}
