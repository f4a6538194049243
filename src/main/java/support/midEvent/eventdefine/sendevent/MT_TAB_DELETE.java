/*
 * Wraps one long key, read through getKeyid, into a single-element Vector for sending; the key
 * stays -1 unless setKeyid is called first.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>Title:
 * 删除告警数据库表中的一条记录
 */

public class MT_TAB_DELETE extends DefaultMidEvent{

    //### 告警编码
    private long keyid = -1;


	public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Long(getKeyid()));
        return pVec;
	}
    public long getKeyid() {
        return keyid;
    }
    //===========getter and setter===========//
    public void setKeyid(long keyid) {
        this.keyid = keyid;
    }
}
