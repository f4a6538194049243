/*
 * Received answer carrying a key id and a time in seconds; registerEvent declares two long fields,
 * and genMidEvent copies them in through the setters.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

//扫描控预应答
public class SCADA_OPT_PREV_ANSWER extends DefaultMidEvent {

    private long key_id;      /*游标*/
    /**
     * Holds -1 until genMidEvent overwrites it with the struct value.
     */
    private long control_time=-1; /*预执行的时间,单位:秒*/
    
    public SCADA_OPT_PREV_ANSWER() {
    }

    public MidEvent genMidEvent(CStruct content) {
        // Reads by the registered field names key_id and control_time and returns this instance.
        setId(content.getLong("key_id"));
        setControlTime(content.getLong("control_time"));
        return this;
    }
    public void registerEvent() {
        CStruct.registerStructType("SCADA_OPT_PREV_ANSWER",    
            "long key_id;long control_time;");    
    }
    
	/**
	 * @return 返回 control_time。
	 */
	public long getControlTime() {
		return control_time;
	}
	/**
	 * @param control_time 要设置的 control_time。
	 */
	public void setControlTime(long control_time) {
		this.control_time = control_time;
	}

	/**
	 * @return 返回 key_id。
	 */
	public long getId() {
		return key_id;
	}
	/**
	 * @param id 要设置的 key_id。
	 */
	public void setId(long id) {
		key_id = id;
	}

}
