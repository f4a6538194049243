/*
 * Loads the basevoltage rows for one domain and context through DataClient.RTDBRead once, in the
 * constructor, and keeps each row as a VoltageInfo in two lookup tables, one by id and one by
 * Chinese name, which the getters only read.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import java.util.Hashtable;
import java.util.Vector;

import pictureeditor.picture.PicTool;

import support.DataClient;

/**
 * 各厂站内的电压信息
 *
 */
public class VoltageInfoSet extends InfoSet {
	private Hashtable<String,VoltageInfo> id_VoltageInfo=null;//根据电压id索引
	private Hashtable<String,VoltageInfo> name_VoltageInfo=null;//根据中文名索引
	public VoltageInfoSet(String domain,String contextName){
		super(domain,contextName);
		initVoltageInfos();
	}
	private Hashtable<String,VoltageInfo> initVoltageInfos(){
		id_VoltageInfo= new Hashtable<String,VoltageInfo>();
		name_VoltageInfo= new Hashtable<String,VoltageInfo>();
		try{
			Vector columnNames=new Vector();
			columnNames.add("id");
			columnNames.add("code");
			columnNames.add("name");	
			columnNames.add("nomvol");
			columnNames.add("vlcolor");
			columnNames.add("ibase");//基准电流值...
			// Cells are read by position, so the order of columnNames must match the indexes 0 to
			// 5 used below.
			Vector result=DataClient.RTDBRead(domain+","+contextName+","+"scada"+","+"null","basevoltage",columnNames);
			for(int i=0;i<result.size();i++){
				Vector aRow=(Vector)result.get(i);
				VoltageInfo voltageInfo=new VoltageInfo();
				// The id key is the decimal text of the long value, e.g. 110 becomes "110", so
				// callers of get must pass that text.
				String id=((DataUnit)aRow.get(0)).getLongData()+"";
				voltageInfo.setId(id);
				voltageInfo.setEnName(((DataUnit)aRow.get(1)).getStringData());
				String	cnName=((DataUnit)aRow.get(2)).getStringData();
				voltageInfo.setCnName(cnName);
				voltageInfo.setBaseVoltage((float)(((DataUnit)aRow.get(3)).getDoubleData()));
				voltageInfo.setVolColor(PicTool.intToColor((int)((DataUnit)aRow.get(4)).getLongData()));
				voltageInfo.setBaseCurrency((float)(((DataUnit)aRow.get(5)).getDoubleData()));
				
				id_VoltageInfo.put(id,voltageInfo);
				// A repeated Chinese name replaces the earlier entry in the name table only; both
				// rows stay reachable by id.
				name_VoltageInfo.put(cnName,voltageInfo);
			}
		}catch(MidLayerAccessException ex){
			// On failure the tables keep the rows added so far, possibly none, but they are not
			// null.
			ex.printStackTrace();
		}
		return id_VoltageInfo;
	}
	public VoltageInfo get(String id){
		return id_VoltageInfo.get(id);
	}
	public VoltageInfo getVoltagleInfoByCnName(String cnName){
		return name_VoltageInfo.get(cnName);
	}
}
