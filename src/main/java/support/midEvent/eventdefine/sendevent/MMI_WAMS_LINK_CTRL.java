/*
 * Sends the link id as a Long, then op_para and op_flag as Integers. Any field not set is sent as
 * -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 中间层事件：操作指定子站的连接(断开,(复位))
 * 中间层事件id:MMI_WAMS_LINK_CTRL
 * 
 * */
public class MMI_WAMS_LINK_CTRL extends DefaultMidEvent
{
	
	private  long  linkid = -1; // 子站通讯对象
	private  int op_para = -1; // 操作参数（为后续设计预留该参数）
	/**
	 * Per the field comment, 1 means reconnect and 2 means disconnect; the field stays -1 if
	 * setOpFlag is never called.
	 */
	private  int op_flag = -1; // 操作标识：1-重新连接|2-断开连接

	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		Vector ret = new Vector(3);
		ret.add(Long.valueOf(linkid));
		ret.add(Integer.valueOf(op_para));
		ret.add(Integer.valueOf(op_flag));
		return ret;
	}	
	
	//setter
	public void setLinkid(long linkid)
	{
		this.linkid = linkid;
	}
	
	public void setOpPara(int op_para)
	{
		this.op_para = op_para;
	}
	
	public void setOpFlag(int op_flag)
	{
		this.op_flag = op_flag;
	}

	
}
