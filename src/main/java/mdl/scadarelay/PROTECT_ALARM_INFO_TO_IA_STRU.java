/*
 * Plain data record for one protection alarm. It holds fault and device ids, occur_time with
 * occur_msec, an index time, app_id, several small codes kept in shorts, and arrays for reclose
 * times, fac ids, fault location, device description and file name.
 * PROTECT_ALARM_INFO_TO_IA_STRUHelper moves it to and from an MDL stream, and the Holder wraps one
 * instance.
 */
package mdl.scadarelay;

public class PROTECT_ALARM_INFO_TO_IA_STRU extends Object{
	public long fault_id;
	public long dev_id;
	/**
	 * reclose_sec, fac_id, fault_location and reclose_msec may hold at most 2 entries when
	 * written, and the helper pads shorter arrays with zeros, so read always returns arrays of 2.
	 */
	public long reclose_sec[];
	public long fac_id[];
	public long occur_time;
	public long index_time;
	public int app_id;  					/* app id group */
	public float fault_location[] ;			/* 故障测距 */
	public short occur_msec;
	public short reclose_msec[];			/* 重合闸msec */
	/**
	 * mes_type through summon_result travel through write_uchar and read_uchar rather than as
	 * shorts.
	 */
	public short mes_type;
	public short fault_phase;
	public short trip_phase;
	public short fault_type;
	public short summon_result;				/* 召唤结果 */
	/**
	 * dev_descr and file_name take at most 64 chars, and write pads shorter arrays with zero chars
	 * up to 64.
	 */
	public char dev_descr[];				/* 设备描述 */
	public char file_name[];				/* 文件名称 */


	public PROTECT_ALARM_INFO_TO_IA_STRU()
	{
		
	}
	
	public PROTECT_ALARM_INFO_TO_IA_STRU (long fault_id,long dev_id,long[] reclose_sec,long[] fac_id,long occur_time,long index_time,int app_id,float[] fault_location,short occur_msec,short[] reclose_msec,short mes_type,short fault_phase,short trip_phase,short fault_type,short summon_result,char[] dev_descr,char[] file_name)
	{
		this.fault_id = fault_id;
		this.dev_id = dev_id;
		this.reclose_sec = reclose_sec;
		this.fac_id = fac_id;
		this.occur_time = occur_time;
		this.index_time = index_time;
		this.app_id = app_id;
		this.fault_location = fault_location;
		this.occur_msec = occur_msec;
		this.reclose_msec = reclose_msec;
		this.mes_type = mes_type;
		this.fault_phase = fault_phase;
		this.trip_phase = trip_phase;
		this.fault_type = fault_type;
		this.summon_result = summon_result;
		this.dev_descr = dev_descr;
		this.file_name = file_name;
	}

	public String toString ()
	{
		return null;
	}
}
