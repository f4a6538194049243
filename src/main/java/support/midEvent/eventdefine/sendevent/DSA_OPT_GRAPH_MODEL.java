/*
 * Collects user, node, graph, key and menu fields and turns them into a Vector of boxed numbers
 * and strings for sending. The string setters already pass their input through fillStringWithBlank
 * with the same widths used at send time, so the getters return the helper's result, not the raw
 * argument. Numeric fields start at -1 until set.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class DSA_OPT_GRAPH_MODEL extends DefaultMidEvent
{

	private long op_time = -1;
	private long op_user_id = -1;
	private String op_user_name = null;
	private long op_node_id = -1;
	private String op_node_name = null;
	private String graph_name = null;
	private String graph_appname = null;
	private long curr_key_id = -1;
	private int menu_op_id = -1;
	private String menu_op_name = null;
	
	
	public DSA_OPT_GRAPH_MODEL()
	{
	}

	// 把基本数据类型的参数存到Vector中
	public Vector toSendContent()
	{
		// Element order and boxed type form the layout the receiver gets: Long, Long, string (64),
		// Long, string (64), string (256), string (64), Long, Integer, string (128). Strings go
		// through fillStringWithBlank again here, so a field that was never set still passes null
		// to the helper with its width.
		Vector data = new Vector();
		data.add(new Long(op_time));
		data.add(new Long(op_user_id));
		data.add(fillStringWithBlank(op_user_name, 64));
		data.add(new Long(op_node_id));
		data.add(fillStringWithBlank(op_node_name, 64));
		data.add(fillStringWithBlank(graph_name, 256));
		data.add(fillStringWithBlank(graph_appname, 64));
		data.add(new Long(curr_key_id));
		data.add(new Integer(menu_op_id));
		data.add(fillStringWithBlank(menu_op_name, 128));
		return data;
	}
	
	public long getTime()
	{
		return op_time;
	}

	public void setTime(long op_cmdID)
	{
		op_time = op_cmdID;
	}
	
	public long getUserId()
	{
		return op_user_id;
	}

	public void setUserId(long userID)
	{
		op_user_id = userID;
	}
	
	public String getUserName()
	{
		return op_user_name;
	}

	public void setUserName(String userName)
	{
		// The stored value is the helper's result for width 64, and toSendContent passes it to the
		// helper with width 64 a second time.
		op_user_name = fillStringWithBlank(userName, 64);
	}
		
	public long getNodeId()
	{
		return op_node_id;
	}

	public void setNodeId(long op_nodeID)
	{
		op_node_id = op_nodeID;
	}
		
	public String getNodeName()
	{
		return op_node_name;
	}

	public void setNodeName(String nodeName)
	{
		op_node_name = fillStringWithBlank(nodeName, 64);
	}
	
	public String getGraphName()
	{
		return graph_name;
	}

	public void setGraphName(String gName)
	{
		graph_name = fillStringWithBlank(gName, 256);
	}
	
	public String getGraphAppName()
	{
		return graph_appname;
	}

	public void setGraphAppName(String gAppName)
	{
		graph_appname = fillStringWithBlank(gAppName, 64);
	}
	
	public long getCurrKeyId()
	{
		return curr_key_id;
	}

	public void setCurrKeyId(long keyId)
	{
		curr_key_id = keyId;
	}
	
	public int getMenuOpId()
	{
		return menu_op_id;
	}

	public void setMenuOpId(int menu_OpId)
	{
		menu_op_id = menu_OpId;
	}

	public String getMenuOpName()
	{
		return menu_op_name;
	}

	public void setMenuOpName(String menuOpName)
	{
		menu_op_name = fillStringWithBlank(menuOpName, 128);
	}
}
