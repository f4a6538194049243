/*
 * Reads and writes a PROTECT_SUMMON_STRU as six longs through its accessors, in the order dev_id,
 * st_id1, st_id2, begin, end and index time. read and write must keep this same order, because the
 * stream carries no field names.
 */
package mdl.scadarelay;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class PROTECT_SUMMON_STRUHelper {

	
	  public static PROTECT_SUMMON_STRU read (MDLInputStream in)
	  {
		  PROTECT_SUMMON_STRU result = new PROTECT_SUMMON_STRU();
		  result.setDevID(in.read_long());
		  result.setStID1(in.read_long());
		  result.setStId2(in.read_long());
		  result.setBeginTime(in.read_long());
		  result.setEndTime(in.read_long());
		  result.setIndexTime(in.read_long());
		  return result;
	  }
	
	 public static void write (MDLOutputStream out, PROTECT_SUMMON_STRU s)
	  {
		out.write_long(s.getDevID());
		out.write_long(s.getStID1());
		out.write_long(s.getStID2());
		out.write_long(s.getBeginTime());
		out.write_long(s.getEndTime());
		out.write_long(s.getIndexTime());
	  }
}
