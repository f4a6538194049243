/*
 * Holds a command result received as a mid-layer event. registerEvent declares its C struct layout
 * to CStruct under the name WAMS_MMI_RESULT: a link id, a result, a type and a 128-char
 * description. genMidEvent then copies a decoded struct of that layout into this object's fields
 * and returns the same object.
 */
package support.midEvent.eventdefine.sendevent;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class WAMS_MMI_RESULT extends DefaultMidEvent
{
	private long linkid = -1; // 链路ID号
	private int result = 0; // 命令结果
	private int type = 0; // 命令类型
	private String descr = null; // 描述

	/**
	 * 注册这个事件类型的具体结构
	 */
	public void registerEvent()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("long linkid;");
		sb.append("int result;");
		sb.append("int type;");
		sb.append("char descr[128];");
		CStruct.registerStructType("WAMS_MMI_RESULT", sb.toString());
	}

	/**
	 * 根据数据设置事件对象的内容
	 * 
	 * @param struct
	 *            数据对象
	 */
	public MidEvent genMidEvent(CStruct struct)
	{
		// The names read here must match those registered in registerEvent; the object is
		// overwritten in place, so each call replaces the previous values.
		this.linkid = struct.getLong("linkid");
		this.result = struct.getInt("result");
		this.type = struct.getInt("type");
		this.descr = struct.getString("descr");
		return this;
	}

	/**
	 * @return 返回 linkid。
	 */
	public long getLinkid()
	{
		return linkid;
	}

	/**
	 * @return 返回 type。
	 */
	public int getType()
	{
		return type;
	}

	/**
	 * @return 返回 result。
	 */
	public int getResult()
	{
		return result;
	}

	/**
	 * @return 返回 descr。
	 */
	public String getDescr()
	{
		return descr;
	}

	public static void main(String args[])
	{

	}
}
