/*
 * Looks up permission definitions by function name from a table that all instances share and that
 * is filled from the real-time database on first use. getPrivInfo and getAllPrivFuncNames both go
 * through getPrivInfos. It returns the static table if it is loaded, and otherwise picks a loader
 * by the APP_Is_Control setting: "1" reads perm_operate, and any other value reads
 * sys_priv_func_def. Both loaders turn each row's four columns into a PrivInfo keyed by its name
 * column.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import context.Context;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import support.DataClient;
import support.SystemConfig;

/**
 * Instances carry only the InfoSet name and context; every lookup reads the same static table.
 */
public class PrivInfoSet extends InfoSet{
	//<功能定义名称，PrivInfo>
	private static Hashtable<String,PrivInfo> funcName_PrivInfo = null;
	public PrivInfoSet(String name,String contextname){super(name,contextname);}
	/*获得功能名称为name_data的PrivInfo（首次调用时从数据库中取）*/
	public static PrivInfo getPrivInfo(String name_data){
		// The first call may trigger the database read; later calls reuse the loaded table.
		Hashtable<String,PrivInfo> privInfos = getPrivInfos();
		PrivInfo returnValue = privInfos.get(name_data);		
		// An unknown name is reported on standard output and null is returned, so callers must
		// check for null.
		if(returnValue==null)System.out.println("没有定义‘"+name_data+"’权限,请查询系统权限功能定义表");
		return returnValue;
	}
	/*已取得的权限定义；首次调用时按APP_Is_Control从对应的表中取*/
	private static Hashtable<String,PrivInfo> getPrivInfos(){
		// A loader both sets the static field and returns the table, so this local and the field
		// agree after a successful load.
		Hashtable<String,PrivInfo> privInfos = funcName_PrivInfo;
		if(privInfos == null){
			/*判断配置为哪种版本*/
			Hashtable conf_prop = SystemConfig.getConfigFileProperties("sys_VersionConfig.properties");
			// Requires the APP_Is_Control key to be present in sys_VersionConfig.properties; the
			// value is compared as text, so only "1" selects perm_operate, while "0" or "01"
			// selects sys_priv_func_def.
			if(conf_prop.get("APP_Is_Control").toString().equals("1"))
				privInfos = initPrivInfos_dk();
			else
				privInfos = initPrivInfos();		
		}
		// After a failed load this is a fresh empty table that is not stored, so the lookup yields
		// null and the next call goes back to the database.
		return privInfos;
	}
	//初始化所有的权限定义信息
	private static Hashtable<String,PrivInfo> initPrivInfos(){
		// The static field is assigned before the read; a failed read clears it so the next call
		// reloads.
		funcName_PrivInfo = new Hashtable<String, PrivInfo>();
		try{
			Vector  col = new Vector();
			col.add("seq_id");
			col.add("func_name");//可与通讯服务规约中做权限比较的名称
			col.add("func_define");//与权限名称前3位相同即为一组
			col.add("func_descript");
			// Rows come back in the order the columns were added (id, name, define, description),
			// and the indexes 0 to 3 below depend on that order.
			Vector res = DataClient.RTDBRead(Context.REALTIME+",public,null","sys_priv_func_def",col);
			for(int i=0;i<res.size();i++){
				Vector row = (Vector)res.get(i);
				PrivInfo privInfo = new PrivInfo();
				// The id is read as a long and narrowed to int.
				privInfo.setFuncID((int)((DataUnit)row.get(0)).getLongData());
				String func_name = ((DataUnit)row.get(1)).getStringData();
				privInfo.setFuncName(func_name);
				privInfo.setFuncDefine(((DataUnit)row.get(2)).getStringData());
				privInfo.setFuncDescr(((DataUnit)row.get(3)).getStringData());
				// If two rows share a func_name, the later row replaces the earlier one.
				funcName_PrivInfo.put(func_name, privInfo);
			}			
		}catch(MidLayerAccessException e){
			e.printStackTrace();
			funcName_PrivInfo = null;
			return new Hashtable<String, PrivInfo>();
		}
		return funcName_PrivInfo;	
	}
	//初始化所有的权限定义信息（从perm_operate表读取）
	private static Hashtable<String,PrivInfo> initPrivInfos_dk(){
		funcName_PrivInfo = new Hashtable<String, PrivInfo>();
		try{
			Vector  col = new Vector();
			col.add("perm_id");//权限id
			col.add("perm_name");//可与通讯服务规约中做权限比较的名称
			col.add("perm_define");//与权限名称前3位相同即为一组
			col.add("perm_descript");
			Vector res = DataClient.RTDBRead(Context.REALTIME+",public,null","perm_operate",col);
			for(int i=0;i<res.size();i++){
				Vector row = (Vector)res.get(i);
				PrivInfo privInfo = new PrivInfo();
				privInfo.setFuncID((int)((DataUnit)row.get(0)).getLongData());				
				String func_name = ((DataUnit)row.get(1)).getStringData();
				privInfo.setFuncName(func_name);
				privInfo.setFuncDefine(((DataUnit)row.get(2)).getStringData());
				privInfo.setFuncDescr(((DataUnit)row.get(3)).getStringData());
				funcName_PrivInfo.put(func_name, privInfo);
			}			
		}catch(MidLayerAccessException e){
			e.printStackTrace();
			funcName_PrivInfo = null;
			return new Hashtable<String, PrivInfo>();
		}
		return funcName_PrivInfo;
	}
	/**
	 * 取得所有权限功能的功能名称
	 */
	public Vector<String> getAllPrivFuncNames(){
		// Names come out in Hashtable enumeration order, which is unspecified, and each appears
		// once because the names are the table keys.
		Hashtable<String,PrivInfo> privInfos = getPrivInfos();
		Vector<String> list = new Vector<String>();
		Enumeration<PrivInfo> elements = privInfos.elements();
		while(elements.hasMoreElements()){
			PrivInfo privInfo = elements.nextElement();
			list.add(privInfo.getFuncName());
		}
		return list;
	}

}
