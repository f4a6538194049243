/*
 * Converts a TS_OPT_TOKEN to and from an MDL stream field by field, in one fixed order that read
 * and write share. Any change to the order in one method must be made in the other, or the stream
 * will be misread.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class TS_OPT_TOKENHelper {

	
	  public static TS_OPT_TOKEN read (MDLInputStream in)
	  {
		  TS_OPT_TOKEN result = new TS_OPT_TOKEN();
		  result.dev_id = in.read_long();
		  result.token_id = in.read_long();
		  result.token_type_id = in.read_long();
		  result.father_token_id = in.read_long();
		  result.pos_x = in.read_int();
		  result.pos_y = in.read_int();
		  result.w_factor = in.read_float();
		  result.h_factor = in.read_float();
		  result.graph_name = in.read_string();
		  result.exp_str = in.read_string();
		  result.is_down = in.read_char();
		  result.is_hide = in.read_char();
		  result.is_display = in.read_char();
		  // reserv_str is sent with no length, so the reader relies on the fixed 40 chars that
		  // write enforces.
		  int reserv_str_length = 40;
		  result.reserv_str = new char[reserv_str_length];
		  in.read_char_array(result.reserv_str, 0, reserv_str_length);
		  return result;
	  }
	
	 public static void write (MDLOutputStream out, TS_OPT_TOKEN s)
	  {
		out.write_long(s.dev_id);
		out.write_long(s.token_id);
		out.write_long(s.token_type_id);
		out.write_long(s.father_token_id);
		out.write_int(s.pos_x);
		out.write_int(s.pos_y);
		out.write_float(s.w_factor);
		out.write_float(s.h_factor);
		out.write_string(s.graph_name);
		out.write_string(s.exp_str);
		out.write_char(s.is_down);
		out.write_char(s.is_hide);
		out.write_char(s.is_display);
		int reserv_str_length = s.reserv_str.length;
		// A length other than 40, say 39, throws MARSHAL only after the earlier fields have
		// already been passed to out.
		if (40 != reserv_str_length) {
			throw new MARSHAL();
		}
		out.write_char_array(s.reserv_str, 0, reserv_str_length);
	  }
}
