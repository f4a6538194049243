/*
 * Serializes a PROTECT_ALARM_INFO_TO_IA_STRU to and from an MDL stream, in one fixed field order
 * shared by read and write. Every array field has a fixed size in the stream with no length
 * prefix: 2 for the numeric arrays and 64 for the two char arrays. write accepts shorter arrays
 * and fills the rest with zeros, so read always returns full-size arrays, while an array longer
 * than its size throws MARSHAL.
 */
package mdl.scadarelay;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class PROTECT_ALARM_INFO_TO_IA_STRUHelper {

	
	  public static PROTECT_ALARM_INFO_TO_IA_STRU read (MDLInputStream in)
	  {
		  PROTECT_ALARM_INFO_TO_IA_STRU result = new PROTECT_ALARM_INFO_TO_IA_STRU();
		  result.fault_id = in.read_long();
		  result.dev_id = in.read_long();
		  // These sizes must match the limits in write, because the stream carries no array
		  // lengths.
		  int reclose_sec_length = 2;
		  result.reclose_sec = new long[reclose_sec_length];
		  in.read_long_array(result.reclose_sec, 0, reclose_sec_length);
		  int fac_id_length = 2;
		  result.fac_id = new long[fac_id_length];
		  in.read_long_array(result.fac_id, 0, fac_id_length);
		  result.occur_time = in.read_long();
		  result.index_time = in.read_long();
		  result.app_id = in.read_int();
		  int fault_location_length = 2;
		  result.fault_location = new float[fault_location_length];
		  in.read_float_array(result.fault_location, 0, fault_location_length);
		  result.occur_msec = in.read_short();
		  int reclose_msec_length = 2;
		  result.reclose_msec = new short[reclose_msec_length];
		  in.read_short_array(result.reclose_msec, 0, reclose_msec_length);
		  // The five code fields are read with read_uchar into short fields, and write uses
		  // write_uchar in the same order.
		  result.mes_type = in.read_uchar();
		  result.fault_phase = in.read_uchar();
		  result.trip_phase = in.read_uchar();
		  result.fault_type = in.read_uchar();
		  result.summon_result = in.read_uchar();
		  int dev_descr_length = 64;
		  result.dev_descr = new char[dev_descr_length];
		  in.read_char_array(result.dev_descr, 0, dev_descr_length);
		  int file_name_length = 64;
		  result.file_name = new char[file_name_length];
		  in.read_char_array(result.file_name, 0, file_name_length);
		  return result;
	  }
	
	 public static void write (MDLOutputStream out, PROTECT_ALARM_INFO_TO_IA_STRU s)
	  {
		out.write_long(s.fault_id);
		out.write_long(s.dev_id);
		int reclose_sec_length = s.reclose_sec.length;
		// Only lengths above 2 fail, and lengths 0, 1 or 2 are accepted and padded on the next
		// lines.
		if (2 < reclose_sec_length) {
			throw new MARSHAL();
		}
		out.write_long_array(s.reclose_sec, 0, reclose_sec_length);
		// Pads the field to exactly 2 entries. With one reclose_sec value, a zero-filled long[1]
		// follows it, and with two values a zero-length array adds nothing.
		out.write_long_array(new long[2 - reclose_sec_length], 0, 2 - reclose_sec_length);
		int fac_id_length = s.fac_id.length;
		if (2 < fac_id_length) {
			throw new MARSHAL();
		}
		out.write_long_array(s.fac_id, 0, fac_id_length);
		out.write_long_array(new long[2 - fac_id_length], 0, 2 - fac_id_length);
		out.write_long(s.occur_time);
		out.write_long(s.index_time);
		out.write_int(s.app_id);
		int fault_location_length = s.fault_location.length;
		if (2 < fault_location_length) {
			throw new MARSHAL();
		}
		out.write_float_array(s.fault_location, 0, fault_location_length);
		out.write_float_array(new float[2 - fault_location_length], 0, 2 - fault_location_length);
		out.write_short(s.occur_msec);
		int reclose_msec_length = s.reclose_msec.length;
		if (2 < reclose_msec_length) {
			throw new MARSHAL();
		}
		out.write_short_array(s.reclose_msec, 0, reclose_msec_length);
		out.write_short_array(new short[2 - reclose_msec_length], 0, 2 - reclose_msec_length);
		out.write_uchar(s.mes_type);
		out.write_uchar(s.fault_phase);
		out.write_uchar(s.trip_phase);
		out.write_uchar(s.fault_type);
		out.write_uchar(s.summon_result);
		int dev_descr_length = s.dev_descr.length;
		// A MARSHAL thrown here or at a later check comes after the earlier fields were already
		// passed to out.
		if (64 < dev_descr_length) {
			throw new MARSHAL();
		}
		out.write_char_array(s.dev_descr, 0, dev_descr_length);
		// For example, a 10-char dev_descr is followed by 54 zero chars, so the field always takes
		// 64 chars and file_name starts at a fixed position.
		out.write_char_array(new char[64 - dev_descr_length], 0, 64 - dev_descr_length);
		int file_name_length = s.file_name.length;
		if (64 < file_name_length) {
			throw new MARSHAL();
		}
		out.write_char_array(s.file_name, 0, file_name_length);
		out.write_char_array(new char[64 - file_name_length], 0, 64 - file_name_length);
	  }
}
