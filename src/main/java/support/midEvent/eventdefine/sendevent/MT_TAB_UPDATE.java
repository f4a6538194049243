/*
 * Uses the same layout as the insert event minus the description: key, measurement id, two type
 * codes and a trigger flag, emitted in that order by toSendContent. Every field holds -1 or null
 * until its setter runs.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title:
 * 更新告警数据库表中指定的一条记录
 */

public class MT_TAB_UPDATE extends DefaultMidEvent{

    //###告警编码
    private long keyid = -1;
    //### MEASID
    private long measid = -1;
    //### ETYPE
    private int etype = -1;
    //### ESTYPE
    private int estype = -1;
    //### TRIG_FLAG
    private String trig_flag = null;

	/**
	 * Builds five elements: the two long ids and the two int codes all boxed as Long, then
	 * trig_flag passed to fillStringWithBlank with length 1. The key comes first and carries no
	 * separate marker.
	 */
	public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Long(getKeyid()));
        pVec.add(new Long(getMeasid()));
        pVec.add(new Long(getEtype()));
        pVec.add(new Long(getEstype()));
        pVec.add(fillStringWithBlank(getTrig_flag(),1));
        return pVec;
	}
    public long getKeyid() {
        return keyid;
    }


    //===========getter and setter===========//
    public void setKeyid(long keyid) {
        this.keyid = keyid;
    }


    public long getMeasid() {
        return measid;
    }


    public void setMeasid(long measid) {
        this.measid = measid;
    }


    public int getEtype() {
        return etype;
    }


    public void setEtype(int etype) {
        this.etype = etype;
    }


    public int getEstype() {
        return estype;
    }


    public void setEstype(int estype) {
        this.estype = estype;
    }


    public String getTrig_flag() {
        return trig_flag;
    }


    public void setTrig_flag(String trig_flag) {
        this.trig_flag = trig_flag;
    }
}
