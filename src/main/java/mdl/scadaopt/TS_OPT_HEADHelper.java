/*
 * Encodes TS_OPT_HEAD as four ints, three longs, five strings and a reserved char block, all in
 * declaration order. read fills a new header in the same order write uses, so the two methods must
 * always change together.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class TS_OPT_HEADHelper {

	public static TS_OPT_HEAD read(MDLInputStream _is) {
		TS_OPT_HEAD _r = new TS_OPT_HEAD();

		_r.package_type = _is.read_int();
		_r.base_num = _is.read_int();
		_r.token_num = _is.read_int();
		_r.app_id = _is.read_int();
		_r.op_time = _is.read_long();
		_r.start_time = _is.read_long();
		_r.end_time = _is.read_long();

		_r.op_user_name = _is.read_string();
		_r.op_node_name = _is.read_string();
		_r.gua_user_name = _is.read_string();
		_r.gua_node_name = _is.read_string();
		_r.op_note = _is.read_string();

		// reserv_str has no length prefix, so read always takes exactly 40 chars.
		int len = 40;
		_r.reserv_str = new char[len];
		_is.read_char_array(_r.reserv_str, 0, len);

		return _r;
	}

	public static void write(MDLOutputStream _os, TS_OPT_HEAD _s) {
		_os.write_int(_s.package_type);
		_os.write_int(_s.base_num);
		_os.write_int(_s.token_num);
		_os.write_int(_s.app_id);
		_os.write_long(_s.op_time);
		_os.write_long(_s.start_time);
		_os.write_long(_s.end_time);
		_os.write_string(_s.op_user_name);
		_os.write_string(_s.op_node_name);
		_os.write_string(_s.gua_user_name);
		_os.write_string(_s.gua_node_name);
		_os.write_string(_s.op_note);

		int l = _s.reserv_str.length;
		// A length other than 40 raises MARSHAL, but by then every earlier header field has
		// already been written to _os.
		if (40 != l)
			throw new MARSHAL();
		_os.write_char_array(_s.reserv_str, 0, l);

	}
}
