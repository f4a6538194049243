/*
 * Finds transformer and winding records in the real-time database and wraps them as CustomInfo
 * through the inherited CustomInfoManager lookups. From a winding, getTransformerKey reads its
 * tr_id, and getReloadCustomInfo then fetches the powertransformer record. From a transformer id,
 * getTransformerWindings lists the ids of its transformerwinding rows, and getAllWindingInfos
 * turns such ids into CustomInfo objects one by one. A MidLayerAccessException is printed and
 * gives a null key or an empty list.
 */
package support.custominfo;

import agency.MidLayerAccessException;

import java.util.Vector;

import support.DataClient;

public class TransformerInfoManager extends CustomInfoManager{
	/**从通过绕组ID取变压器信息*/
	public static CustomInfo getTransformerInfoFromWinding(String domain,String contextName,String clazz,String propName,String idel){
		return calTransformerInfoFromWinding(domain, contextName, clazz, propName, idel);
	}	
	/**
	 * idel becomes the read condition on the propName table. The resulting key, null if the read
	 * failed, is passed to getReloadCustomInfo as the powertransformer id.
	 */
	private static CustomInfo calTransformerInfoFromWinding(String domain,String contextName,String clazz,String propName,String idel){
		String powertransformerID  = getTransformerKey(domain, contextName, clazz, propName, idel);
		CustomInfo returnValue = getReloadCustomInfo(domain, contextName, clazz, "powertransformer", powertransformerID);
		return returnValue;
	}
	private static String getTransformerKey(String domain,String contextName,String clazz,String propName,String condition){
		String returnValue = null;
		// Concatenating null appends the text "null", so with clazz "scada" the root reads
		// "d,ctx,scada,null".
		String root = domain+ ","+contextName +","+clazz+","+null;
		String table = propName;
		Vector  col = new Vector();		//返回关键字Vector
		col.add("tr_id");
		Vector res;
		try {
			res = DataClient.getDataClient().RTDBRead(root,table,condition,col);
			// Only the first result is used; an empty result raises IndexOutOfBoundsException,
			// which this catch does not handle.
			returnValue = res.get(0).toString();
		}catch (MidLayerAccessException e) {
			e.printStackTrace();
		}	
		return returnValue;
	}
	/*从绕组读取方法获得变压器所有绕组的id*/	
	public static Vector<String> getTransformerWindings(String domain,String contextName,String clazz,String id){
		Vector<String> returnValue = new Vector<String>();
		String root = domain+ ","+ contextName +","+ clazz+","+ null;
		String table = "transformerwinding";
		Vector  col = new Vector();		//返回关键字Vector
		col.add("id");
		Vector res;
		try {
			// Selects transformerwinding rows whose tr_id equals id and keeps the first column of
			// each row as text.
			res = DataClient.getDataClient().RTDBRead(root,table,col,"tr_id",id);
			for(int i=0;i<res.size();i++){
				returnValue.add(((Vector)res.get(i)).get(0).toString());
			}
		}catch (MidLayerAccessException e) {
			e.printStackTrace();
		}	
		return returnValue;
	}	
	
	/**从对象清单读取方法读取指定ID的绕组信息*/
	public static Vector<CustomInfo> getAllWindingInfos(String domain,String contextName,String clazz,Vector ids){
		Vector<CustomInfo> returnValue = new Vector<CustomInfo>();
		CustomInfo windingInfo;
		for(int i=0;i<ids.size();i++){
			// Whatever getCustomInfo returns is added, so the result has exactly ids.size()
			// elements, in the order of ids.
			windingInfo = getCustomInfo(domain, contextName, clazz,"transformerwinding", ids.get(i).toString());
			returnValue.add(windingInfo);
		}
		
		return returnValue;
	}

}
