/*
 * Encodes and decodes warn_msg as a flat run of 48 values with no field tags, so read and write
 * must list the fields in the same order with matching calls. Strings use read_string and
 * write_string, and soundname goes through StrSEQHelper. Every other field maps to a short, uchar,
 * int or long call. Adding a field means inserting the same call at the same position in both
 * methods.
 */
package mdl.warn_message_new;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class warn_msgHelper{
	/**
	 * Creates an empty warn_msg and fills it strictly in stream order. If the stream was written
	 * with a different layout, every field after the first mismatch is read from the wrong
	 * position.
	 */
	public static warn_msg read(MDLInputStream _is)
	{
	    warn_msg _r = new warn_msg();
	    // The cast keeps only the low 16 bits of read_short's result. The same holds for
	    // msec_time, frequency, filenum and sound_level.
	    _r.type = (short)_is.read_short();
	    _r.op_type = _is.read_uchar();
	    _r.warn_str = _is.read_string();
	    _r.warn_key_str = _is.read_string();
	    _r.occur_time = _is.read_long();
	    _r.msec_time = (short)_is.read_short();
	    _r.key_id = _is.read_long();
	    _r.fac_id = _is.read_long();
	    _r.bay_id = _is.read_long();
	    _r.node_id = _is.read_long();
	    _r.user_id = _is.read_long();
	    _r.resp_id = _is.read_long();
	    _r.status = _is.read_long();
	    _r.app_no = _is.read_int();
	    _r.color = _is.read_int();
	    _r.if_sound = _is.read_uchar();
	    _r.if_print = _is.read_uchar();
	    _r.if_pushpic = _is.read_uchar();
	    _r.if_pushwarn = _is.read_uchar();
	    _r.if_display = _is.read_uchar();
	    _r.confirm_way = _is.read_uchar();
	    _r.confirm_flag = _is.read_uchar();
	    _r.if_refresh = _is.read_uchar();
	    _r.frequency = (short)_is.read_short();
	    _r.auto_confirm_time = _is.read_int();
	    _r.pixname = _is.read_string();
	    _r.graphname = _is.read_string();
	    _r.filenum = (short)_is.read_short();
	    // filenum was read just before, but StrSEQHelper.read receives only the stream, so filenum
	    // does not decide how many names are decoded.
	    _r.soundname = StrSEQHelper.read(_is);
	    _r.action_value = _is.read_int();
	    _r.customized_group = _is.read_int();
	    _r.if_sum_group = _is.read_uchar();
	    _r.sound_times = _is.read_int();
	    _r.sound_level = (short)_is.read_short();
	    _r.if_restrain_flag = _is.read_uchar();
	    _r.src_node_id = _is.read_long();
	    _r.seq_no = _is.read_long();
	    _r.vlty_id = _is.read_long();
	    _r.reservered_1 = _is.read_int();
	    _r.reservered_2 = _is.read_int();
	    _r.reservered_3 = _is.read_int();
	    _r.reservered_4 = _is.read_int();
	    _r.reservered_5 = _is.read_int();
	    _r.reservered_6 = _is.read_string();
	    _r.reservered_7 = _is.read_string();
	    _r.reservered_8 = _is.read_string();
	    _r.reservered_9 = _is.read_string();
	    _r.reservered_10 = _is.read_string();
		return _r;
	}

	/**
	 * Mirrors read step for step and writes each field of _r as it stands, with no validation. A
	 * null _r fails at the first access, _r.type.
	 */
	public static void write(MDLOutputStream _os,warn_msg _r)
	{
		_os.write_short(_r.type);
		_os.write_uchar(_r.op_type);
		_os.write_string(_r.warn_str);
		_os.write_string(_r.warn_key_str);
		_os.write_long(_r.occur_time);
		_os.write_short(_r.msec_time);
		_os.write_long(_r.key_id);
		_os.write_long(_r.fac_id);
		_os.write_long(_r.bay_id);
		_os.write_long(_r.node_id);
		_os.write_long(_r.user_id);
		_os.write_long(_r.resp_id);
		_os.write_long(_r.status);
		_os.write_int(_r.app_no);
		_os.write_int(_r.color);
		_os.write_uchar(_r.if_sound);
		_os.write_uchar(_r.if_print);
		_os.write_uchar(_r.if_pushpic);
		_os.write_uchar(_r.if_pushwarn);
		_os.write_uchar(_r.if_display);
		_os.write_uchar(_r.confirm_way);
		_os.write_uchar(_r.confirm_flag);
		_os.write_uchar(_r.if_refresh);
		_os.write_short(_r.frequency);
		_os.write_int(_r.auto_confirm_time);
		_os.write_string(_r.pixname);
		_os.write_string(_r.graphname);
		// filenum is written as a separate value, and nothing here checks it against the number of
		// names that StrSEQHelper writes next.
		_os.write_short(_r.filenum);
		StrSEQHelper.write(_os,_r.soundname);
		_os.write_int(_r.action_value);
		_os.write_int(_r.customized_group);
		_os.write_uchar(_r.if_sum_group);
		_os.write_int(_r.sound_times);
		_os.write_short(_r.sound_level);
		_os.write_uchar(_r.if_restrain_flag);
		_os.write_long(_r.src_node_id);
		_os.write_long(_r.seq_no);
		_os.write_long(_r.vlty_id);
		_os.write_int(_r.reservered_1);
		_os.write_int(_r.reservered_2);
		_os.write_int(_r.reservered_3);
		_os.write_int(_r.reservered_4);
		_os.write_int(_r.reservered_5);
		_os.write_string(_r.reservered_6);
		_os.write_string(_r.reservered_7);
		_os.write_string(_r.reservered_8);
		_os.write_string(_r.reservered_9);
		_os.write_string(_r.reservered_10);
		return;
	}
}
