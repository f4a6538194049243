/*
 * Reads every row of sys_domain_info once, at construction, into a list of DomainInfo objects in
 * the order the read returns them. The list has no index, so lookups go through getDomainInfoList;
 * the get methods inherited from InfoSet return null.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import context.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import support.DataClient;

public class DomainInfoSet extends InfoSet {

	//未按id进行索引
	private ArrayList DomainInfoList = null;
	
	public DomainInfoSet(String domain, String contextName){
		super(domain, contextName);
		initDomainInfos();
	}
	  
	private ArrayList initDomainInfos() {
		DomainInfoList = new ArrayList();
		try {
			Vector column_names = new Vector();
			column_names.add("id");
			column_names.add("code");
			column_names.add("name");
			column_names.add("father_name");
			column_names.add("describe");
			// The read always targets the public database of the realtime context, whatever
			// contextName was given; values are taken by position in column_names order.
			Vector result = DataClient.RTDBRead(domain + "," + Context.REALTIME + ",public,null",
					"sys_domain_info",
					column_names);
			Iterator it2 = result.iterator();
			while (it2.hasNext()) {
				Vector row = (Vector) it2.next();
				DomainInfo domainInfo = new DomainInfo();
				domainInfo.setId(((DataUnit) row.get(0)).getLongData());
				domainInfo.setCode(((DataUnit) row.get(1)).getStringData());
				domainInfo.setName(((DataUnit) row.get(2)).getStringData());
				domainInfo.setFather_name(((DataUnit) row.get(3)).getStringData());
				domainInfo.setDescribe(((DataUnit) row.get(4)).getStringData());
				
				DomainInfoList.add(domainInfo);
			}
		}catch (MidLayerAccessException e) {
			// On failure the list stays empty rather than null.
			e.printStackTrace();
		}
		
		return DomainInfoList;
	}
	
	public ArrayList getDomainInfoList() {
		return DomainInfoList;
	}
}
