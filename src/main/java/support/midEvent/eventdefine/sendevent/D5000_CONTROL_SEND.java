/*
 * Holds the fields of a control message together with a prepared Vector, and hands that Vector out
 * as the send content. Only setData feeds what toSendContent returns. The scalar fields set
 * through the other setters are kept for reading back and never enter the content. Callers must
 * therefore build the full Vector themselves and call setData before the event is sent.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class D5000_CONTROL_SEND extends DefaultMidEvent 
{

	/**
	 * Each numeric field starts at -1 and each string at null, and the matching getter returns
	 * that value until its setter runs.
	 */
	private long op_time = -1;
	private String op_user_name = null;
	private String op_node_name = null;
	private String gua_user_name = null;
	private String gua_node_name = null;
	private long key_id = -1;
	private int data_type = -1;
	private int int_value = -1;
	private float float_value = -1;
	private long long_value = -1;
	private Vector data;
	
	
	public D5000_CONTROL_SEND()
	{
	}
	
	public Vector toSendContent() 
	{
		// Returns the stored reference itself, or null if setData was never called, so later
		// changes to that Vector show up in what is sent.
		return data;
	}
	
	public Vector getData()
	{
		return data;
	}
	
	public void setData(Vector data)
	{
		this.data=data;
		// Prints the Vector's text form to standard output on every call.
		System.out.println(this.data);
	}
	
	public long getTime()
	{
		return this.op_time;
	}
	
	public void setTime(long op_time)
	{
		this.op_time = op_time;
	}
	
	public String getUserName()
	{
		return this.op_user_name;
	}
	
	public void setUserName(String u_name)
	{
		this.op_user_name = u_name;
	}
	
	public String getNodeName()
	{
		return this.op_node_name;
	}
	
	public void setNodeName(String n_name)
	{
		this.op_node_name = n_name;
	}
	
	public String getGuaUser()
	{
		return this.gua_user_name;
	}
	
	public void setGuaUser(String g_name)
	{
		this.gua_user_name = g_name;
	}
	
	public String getGuaNode()
	{
		return this.gua_node_name;
	}
	
	public void setGuaNode(String g_node)
	{
		this.gua_node_name = g_node;
	}
	
	public long getId()
	{
		return this.key_id;
	}
	
	public void setId(long id)
	{
		this.key_id = id;
	}
	
	public int getDataType()
	{
		return this.data_type;
	}
	
	public void setDataType(int data_type)
	{
		this.data_type = data_type;
	}
	
	public int getIntValue()
	{
		return this.int_value;
	}
	
	public void setIntValue(int int_value)
	{
		this.int_value = int_value;
	}
	
	public float getFloatValue()
	{
		return this.float_value;
	}
	
	public void setFloatValue(float float_value)
	{
		this.float_value = float_value;
	}
	
	public long getLongValue()
	{
		return this.long_value;
	}
	
	public void setLongValue(long long_value)
	{
		this.long_value = long_value;
	}

}
