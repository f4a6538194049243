/*
 * Collects one alarm confirmation and emits it as a seven-element Vector of Integer, Long, Long,
 * Long, char[], Long and Boolean, in field-declaration order. The fields are set through plain
 * setters and read back through the getters when the message is built. Unset numeric fields go out
 * as 0, the flag as false and the sequence as null.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * CORNFIRM_MSG_TO_REALALM 描述：实时告警的确认事件，是某确认动作在节点数据上的反映
 * 确认里面又区分为遥信确认和光字确认
 * 
 */


public class CORNFIRM_MSG_TO_REALALM extends DefaultMidEvent{

    private int type;		//0--遥信、光字实时告警确认
    
    private long node_id;		//实时节点
    
    private long user_id;		//用户号
    
    private long confirm_time;		//确认动作时间
    
    private char warn_confirm_seq[];		//告警确认序号
    
    private long warn_confirm_keyid;		//告警确认的ID
    
    private boolean if_yx_cornfirm;		//如果是遥信确认，记录为true，否则记录为false
    
    @Override
	public Vector toSendContent() {
        Vector msg = new Vector();
        msg.add(Integer.valueOf(this.getType()));
        msg.add(Long.valueOf(getNode_id()));
        msg.add(Long.valueOf(getUser_id()));
        msg.add(Long.valueOf(getConfirm_time()));
        // The char[] is placed into the Vector as the same array object, not as a copy or a
        // String. If setWarn_confirm_seq was never called, this slot holds null, which Vector
        // accepts.
        msg.add(this.getWarn_confirm_seq());
        msg.add(Long.valueOf(this.getWarn_confirm_keyid()));
        // The flag is the last slot. The type comment gives 0 for both kinds of confirmation, so
        // only this Boolean tells the receiver which kind was confirmed.
        msg.add(Boolean.valueOf(this.isIf_yx_cornfirm()));
        return msg;
	}

	public int getType()
    {
        return type;
    }

    
    public void setType(int type)
    {
        this.type = type;
    }

    
    public long getNode_id()
    {
        return node_id;
    }

    
    public void setNode_id(long node_id)
    {
        this.node_id = node_id;
    }

    
    public long getUser_id()
    {
        return user_id;
    }

    
    public void setUser_id(long user_id)
    {
        this.user_id = user_id;
    }

    
    public long getConfirm_time()
    {
        return confirm_time;
    }

    
    public void setConfirm_time(long confirm_time)
    {
        this.confirm_time = confirm_time;
    }

    
    public char[] getWarn_confirm_seq()
    {
        return warn_confirm_seq;
    }

    
    /**
     * Keeps the caller's array reference rather than a copy, so changes the caller makes to that
     * array before sending appear in the message.
     */
    public void setWarn_confirm_seq(char[] warn_confirm_seq)
    {
        this.warn_confirm_seq = warn_confirm_seq;
    }

    
    public long getWarn_confirm_keyid()
    {
        return warn_confirm_keyid;
    }

    
    public void setWarn_confirm_keyid(long warn_confirm_keyid)
    {
        this.warn_confirm_keyid = warn_confirm_keyid;
    }

    
    public boolean isIf_yx_cornfirm()
    {
        return if_yx_cornfirm;
    }

    
    public void setIf_yx_cornfirm(boolean if_yx_cornfirm)
    {
        this.if_yx_cornfirm = if_yx_cornfirm;
    }

}
