/*
 * Collects six column values for one record and emits them from toSendContent in a fixed order:
 * key, description, measurement id, two type codes and a trigger flag. The strings go through the
 * inherited fillStringWithBlank with lengths 64 and 1, and every number is sent as a Long.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title:
 * 向告警数据库表中插入一条记录
 */

public class MT_TAB_INSERT extends DefaultMidEvent{

    //### KEYID
    private long keyid = -1;
    //### DESCR
    private String descr = null;
    //### MEASID
    private long measid = -1;
    //### ETYPE
    private int etype = -1;
    //### ESTYPE
    private int estype = -1;
    //### TRIG_FLAG
    private String trig_flag = null;

	/**
	 * The int fields etype and estype are widened to long and boxed as Long, so the Vector holds
	 * four Long values and two strings. For example, an etype of 3 goes out as Long 3. Unset
	 * numbers go out as -1.
	 */
	public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Long(getKeyid()));
        pVec.add(fillStringWithBlank(getDescr(),64));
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


    public String getDescr() {
        return descr;
    }


    public void setDescr(String descr) {
        this.descr = descr;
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
