/*
 * Reads every user_custom row once, in the constructor, and serves the rows by user name from a
 * per-instance table.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import context.Context;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import support.DataClient;

public class UserCustomInfoSet  extends InfoSet {
	private Hashtable<String,UserCustomInfo> userName_UserCustomInfo = null;
	public UserCustomInfoSet(String domainname,String contextname){
		super(domainname,contextname);
		initUserCustomInfos();
	}
	/**
	 * Fields are read by index in the order they were added to col; when rows share a user_name,
	 * only the last one is kept.
	 */
	private void initUserCustomInfos(){
		userName_UserCustomInfo = new Hashtable<String, UserCustomInfo>();
		try{
			Vector  col = new Vector();
			col.add("user_name");
			col.add("context");
			col.add("app_id");
			col.add("graph_name");
			// The root is domain, the REALTIME context, public and the literal null; the
			// contextname passed to the constructor is not part of it.
			Vector res = DataClient.RTDBRead(domain+","+Context.REALTIME+",public,null","user_custom",col);
			for(Iterator itr = res.iterator();itr.hasNext();){
				Vector row = (Vector)itr.next();
				UserCustomInfo userCustomInfo = new UserCustomInfo();
				String user_name = ((DataUnit)row.get(0)).getStringData(); 				
				userCustomInfo.setUser_name(user_name);
				userCustomInfo.setContext((int)((DataUnit)row.get(1)).getLongData());
				userCustomInfo.setApp_id((int)((DataUnit)row.get(2)).getLongData());
				userCustomInfo.setGraph_name(((DataUnit)row.get(3)).getStringData());
				userName_UserCustomInfo.put(user_name, userCustomInfo);
			}
		}
		catch(MidLayerAccessException e){
			// A failed read leaves the rows added so far, and no later call reads the table again.
			e.printStackTrace();
		}	
	}
	/**
	 * Null when the user has no row or the read failed before reaching it.
	 */
	public UserCustomInfo get(String user_name){
		return userName_UserCustomInfo.get(user_name);
	}

}
