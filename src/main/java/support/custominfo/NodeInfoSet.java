/*
 * Reads every row of mng_node_info from the scada database of the given domain and context once,
 * at construction. It keeps one NodeInfo per node, keyed by node id as a string. Values are copied
 * by position, so the j-th entry of column_names and the j-th row.get index must stay aligned;
 * there are 21 of each.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import support.DataClient;

public class NodeInfoSet extends InfoSet {

	/**
	 * Replaced by a new map in initNodeInfos, which the constructor calls.
	 */
	private Hashtable<String, NodeInfo> id_NodeInfo = new Hashtable();
	
	public NodeInfoSet(String domain, String contextName) {
		super(domain, contextName);	  
		initNodeInfos();
	}
	
	private Hashtable<String, NodeInfo> initNodeInfos() {
		id_NodeInfo = new Hashtable<String, NodeInfo>();
		Vector column_names = new Vector();
		column_names.add("node_id");
		column_names.add("node_name");
		column_names.add("net_status");
		column_names.add("cpu_used");
		column_names.add("mem_used");
		column_names.add("node_status");
		column_names.add("net1_status");
		column_names.add("net2_status");
		column_names.add("node_type");
		column_names.add("desc_info");
		column_names.add("not_use_flag");
		column_names.add("last_report_time");
		column_names.add("default_area");
		column_names.add("cur_area");
		column_names.add("db_service_name");
		column_names.add("db_status");
		column_names.add("cur_area_value");
		column_names.add("system_id");
		column_names.add("jljd_area_info");
		column_names.add("op_forbid_resp_str");
		column_names.add("op_forbid_resp_value");
		

		try {
			DataClient.getDataClient();
			// Unlike DomainInfoSet and IslandInfoSet, this read uses the caller's contextName
			// rather than the realtime context.
			Vector result = DataClient.RTDBRead(domain + "," + contextName + ","
					+ "scada" + ",null",
					"mng_node_info",
					column_names);
			// 每一行
			for (int i = 0; i < result.size(); i++) {
				Vector row = (Vector) result.get(i);
				NodeInfo nodeInfo = new NodeInfo();
				//数据库中类型为long，转为String作为键
				String nodeId = ((DataUnit) row.get(0)).getLongData() + "";
				nodeInfo.setNode_id(nodeId);
				nodeInfo.setNode_name(((DataUnit) row.get(1)).getStringData());
				nodeInfo.setNet_status(((DataUnit) row.get(2)).getStringData());
				// Usage values come as doubles and are narrowed to float.
				nodeInfo.setCpu_used((float)((DataUnit) row.get(3)).getDoubleData());
				nodeInfo.setMem_used((float) ((DataUnit) row.get(4)).getDoubleData());
				nodeInfo.setNode_status(((DataUnit) row.get(5)).getStringData());
				nodeInfo.setNet1_status(((DataUnit) row.get(6)).getStringData());
				nodeInfo.setNet2_status(((DataUnit) row.get(7)).getStringData());
				nodeInfo.setNode_type(((DataUnit) row.get(8)).getStringData());
				nodeInfo.setDesc_info(((DataUnit) row.get(9)).getStringData());
				nodeInfo.setNot_use_flag(((DataUnit) row.get(10)).getStringData());
				// Date takes the stored long as milliseconds since the epoch.
				nodeInfo.setLast_report_time(new Date(((DataUnit) row.get(11)).getLongData()));
				// Area, id and response values are stored as long and cast to int, so only the low
				// 32 bits are kept.
				nodeInfo.setDefault_area((int)((DataUnit) row.get(12)).getLongData());
				nodeInfo.setCur_area((int)((DataUnit) row.get(13)).getLongData());
				nodeInfo.setDb_service_name(((DataUnit) row.get(14)).getStringData());
				nodeInfo.setDb_status(((DataUnit) row.get(15)).getStringData());
				nodeInfo.setCur_area_value((int)((DataUnit) row.get(16)).getLongData());
				nodeInfo.setSystem_id((int)((DataUnit) row.get(17)).getLongData());
				nodeInfo.setJljd_area_info((int)((DataUnit) row.get(18)).getLongData());
				nodeInfo.setOp_forbid_resp_str(((DataUnit) row.get(19)).getStringData());
				nodeInfo.setOp_forbid_resp_value((int)((DataUnit) row.get(20)).getLongData());
				
				// A repeated node id replaces the earlier node.
				this.id_NodeInfo.put(nodeId, nodeInfo);
			}
		} catch (MidLayerAccessException e) {
			// On failure the trace is printed and the map keeps only the rows added before it.
			e.printStackTrace();
		}
		
		return id_NodeInfo;
	}
	
	/**
	 * e.g. node id 12 read as a long is found with get("12").
	 */
	@Override
	public NodeInfo get(String key) {
		return this.id_NodeInfo.get(key);
	}
	
	/**
	 * Returns the live map, so changes by the caller show up in later get calls.
	 */
	public Hashtable<String, NodeInfo> getNodeInfos() {
		return this.id_NodeInfo;
	}
}
