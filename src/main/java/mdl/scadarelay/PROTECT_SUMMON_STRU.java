/*
 * Event object that carries a device id, st_id1, st_id2, and begin, end and index times, all as
 * longs. It extends DefaultMidEvent and keeps its fields private, so PROTECT_SUMMON_STRUHelper
 * reaches them only through the getters and setters here.
 */
package mdl.scadarelay;

import support.midEvent.DefaultMidEvent;

public class PROTECT_SUMMON_STRU extends DefaultMidEvent {

	private long dev_id;
	private long st_id1;
	private long st_id2;
	private long begin_time;
	private long end_time;
	private long index_time;

	
	public PROTECT_SUMMON_STRU()
	{
		
	}
	
	/**
	 * Sets all six fields at once, whereas the no-arg constructor leaves them at 0 until the
	 * setters run, which is how the helper builds an instance.
	 */
	public PROTECT_SUMMON_STRU (long dev_id, long st_id1, long st_id2, long begin_time, long end_time, long index_time)
	{
		this.dev_id = dev_id;
		this.st_id1 = st_id1;
		this.st_id2 = st_id2;					
		this.begin_time = begin_time;
		this.end_time = end_time;
		this.index_time = index_time;
	}
	
	public String toString ()
	{
		return null;
	}
	
	public void setDevID(long dev_id)
	{
		this.dev_id = dev_id;
	}
	
	public long getDevID()
	{
		return this.dev_id;
	}
	
	public void setStID1(long st_id1)
	{
		this.st_id1 = st_id1;
	}
	
	public long getStID1()
	{
		return this.st_id1;
	}
	
	/**
	 * This setter is spelled setStId2 while its getter is getStID2, and the helper calls both
	 * spellings.
	 */
	public void setStId2(long st_id2)
	{
		this.st_id2 = st_id2;
	}
	
	public long getStID2()
	{
		return this.st_id2;
	}
	
	public void setBeginTime(long begin_time)
	{
		this.begin_time = begin_time;
	}
	
	public long getBeginTime()
	{
		return this.begin_time;
	}
	
	public void setEndTime(long end_time)
	{
		this.end_time = end_time;
	}
	
	public long getEndTime()
	{
		return this.end_time;
	}
	
	public void setIndexTime(long index_time)
	{
		this.index_time = index_time;
	}
	
	public long getIndexTime()
	{
		return this.index_time;
	}
	
}
