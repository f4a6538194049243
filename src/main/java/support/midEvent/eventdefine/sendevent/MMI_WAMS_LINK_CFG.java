/*
 * Holds one row of the wide-area network configuration table for a station and turns it into an
 * ordered list for sending. Callers set the string fields and the station key, and toSendContent
 * emits fifteen strings through fillStringWithBlank, then the key as a Long. The station id uses
 * length 32 and every other string uses length 16. The four run node entries fill four consecutive
 * slots.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 中间层事件：“广域网络”配置表操作
 * 中间层事件id:MMI_WAMS_LINK_CFG
 * 
 * */
public class MMI_WAMS_LINK_CFG extends DefaultMidEvent
{
	
	private String stnid = null;
	private String idcode = null; 			// 设备标识码
	private String dev_ip = null; 			// 设备IP地址
	private String local_gw_ip = null; 		// 本地网关IP地址
	private String remote_gw_ip = null; 	//远程网关IP地址(两端IP数值需交换，即源-目的，目的-源)
	private String offline_srv_ip = null; 	//录波服务IP地址(用于手动召唤录波文件时使用)
	private String data_pipe_port = null; 	// 数据管道端口
	private String manage_pipe_port = null; // 管理管道端口
	private String offline_pipe_port = null;// 测试管道端口
	/**
	 * toSendContent reads this array at index 0 to 3. An array passed to setRun_node therefore
	 * needs at least four elements, or toSendContent throws ArrayIndexOutOfBoundsException. Extra
	 * elements are ignored.
	 */
	private String[] run_node = new String[4]; //运行节点 告警,告警,模拟量,开关量
	private String frame_num = null; 		//定义规约帧个数
	
	private String factory_name =null;//设备生产厂商	
	/**
	 * Stays -1 unless setStKeyID is called, and it is the only value in the list that is not a
	 * string.
	 */
	private long stKeyID = -1;//子站私有数据字段
	
	/**
	 * 每个具体事件自己写的代码,读取数据，填加到Vector中
	 * @return Vector 数据清单
	 */
	public Vector toSendContent()
	{
		Vector ret = new Vector();
		// String fields that were never set remain null and are handed to fillStringWithBlank as
		// null.
		ret.add(fillStringWithBlank(stnid,32));
		ret.add(fillStringWithBlank(idcode,16));
		ret.add(fillStringWithBlank(dev_ip,16));
		ret.add(fillStringWithBlank(local_gw_ip,16));
		ret.add(fillStringWithBlank(remote_gw_ip,16));
		ret.add(fillStringWithBlank(offline_srv_ip,16));
		ret.add(fillStringWithBlank(data_pipe_port,16));
		ret.add(fillStringWithBlank(manage_pipe_port,16));
		ret.add(fillStringWithBlank(offline_pipe_port,16));		
		ret.add(fillStringWithBlank(run_node[0],16));		
		ret.add(fillStringWithBlank(run_node[1],16));
		ret.add(fillStringWithBlank(run_node[2],16));
		ret.add(fillStringWithBlank(run_node[3],16));
		ret.add(fillStringWithBlank(frame_num,16));
		ret.add(fillStringWithBlank(factory_name,16));
		ret.add(new Long(getStKeyID()));
		
		return ret;
	}	
	
	//setter
	public void setStnID(String stnid) {
		this.stnid = stnid;
	}
	
	public void setIDCode(String idcode) {
		this.idcode = idcode;
	}
	
	public void setDevIP(String dev_ip) {
		this.dev_ip = dev_ip;
	}
	
	public void setLocalGatewayIP(String local_gw_ip) {
		this.local_gw_ip = local_gw_ip;
	}
	
	public void setRemoteGatewayIP(String remote_gw_ip) {
		this.remote_gw_ip = remote_gw_ip;
	}
	
	public void setOfflineSrvIP(String offline_srv_ip) {
		this.offline_srv_ip = offline_srv_ip;
	}
	
	public void setDataPipePort(String data_pipe_port) {
		this.data_pipe_port = data_pipe_port;
	}
	
	public void setManagePipePort(String manage_pipe_port) {
		this.manage_pipe_port = manage_pipe_port;
	}
	
	public void setOfflinePipePort(String offline_pipe_port)
	{
		this.offline_pipe_port = offline_pipe_port;
	}
	
	public void setStKeyID(long stKeyID) {
		this.stKeyID = stKeyID;
	}
	
	public long getStKeyID() {
		return stKeyID;
	}	

	/**
	 * Returns the array itself, so writing into it changes what the next toSendContent sends.
	 */
	public String[] getRun_node() {
		return run_node;
	}
	public void setRun_node(String[] run_node) {
		this.run_node = run_node;
	}	
	
	public String getFrame_num() {
		return frame_num;
	}

	public void setFrame_num(String frame_num) {
		this.frame_num = frame_num;
	}

	public String getFactory_name()
	{
		return factory_name;
	}
	public void setFactory_name(String factory_name)
	{
		this.factory_name = factory_name;
	}	
}
