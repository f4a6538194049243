/*
 * One base operation item: table and column ids, an entity id, an operation type code, a
 * UDataValue and a reserved char array. TS_OPT_BASEHelper requires that array to be exactly 40
 * chars long when writing.
 */
package mdl.scadaopt;

import mdl.priv_public.UDataValue;

public class TS_OPT_BASE {

	public short table_id; 					// 表ID
    public short column_id; 					// 列ID
    public long id; 						// 实体ID
    public int op_type; 		        // TSCADA_Opt_Type
    public UDataValue op_value; // TDATAVALUE，统一的数据库字段类型
    public char reserv_str[]; 	// 预留字节数

    public TS_OPT_BASE() {
    }

    public TS_OPT_BASE(short _table_id, short _column_id, long _id, int _op_type, UDataValue _op_value, char [] _reserv_str) {
        table_id = _table_id;
        column_id = _column_id;
        id = _id;
        op_type = _op_type;
        op_value = _op_value;
        reserv_str = _reserv_str;
    }

    @Override
    public String toString() {


        return null;
    }

}
