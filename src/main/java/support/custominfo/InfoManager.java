/*
 * Hands out InfoSet objects, caching one InfoManager per domain and context and, inside each, one
 * InfoSet per info name. A set is built on its first request, which loads its data in the set's
 * constructor, and is then reused, as nothing here removes it.
 */
package support.custominfo;

import context.Context;

import java.util.Hashtable;

public class InfoManager {
	
	/**
	 * Keyed by domain and context joined with an underscore, e.g. domain d and context c give d_c.
	 */
	private static Hashtable<String, InfoManager> domain_InfoManager = new Hashtable<String, InfoManager>();
	
	private String domain;
	private String contextName;
	
	private Hashtable<String, InfoSet> infoName_infoSet = new Hashtable<String, InfoSet>();
	
	private static InfoManager getInfoManager(String domain, String contextName) {
		
		if (domain_InfoManager.get(domain + "_" + contextName) != null) {
			return domain_InfoManager.get(domain + "_" + contextName);
		}else {
			InfoManager infoManager = new InfoManager(domain, contextName);
			domain_InfoManager.put(domain + "_" + contextName, infoManager);
			
			return infoManager;
		}
	}
	
	public static InfoSet getInfoSet(String domain, String contextName, String infoName) {
		return getInfoManager(domain, contextName).getInfoSet(infoName);
	}
	
	/**
	 * Shorthand that uses the realtime context.
	 */
	public static InfoSet getInfoSet(String domain, String infoName) {
		return getInfoManager(domain, Context.REALTIME).getInfoSet(infoName);
	}
	
	private InfoManager(String domain, String contextName) {
		this.domain = domain;
		this.contextName = contextName;
	}
	
	public InfoSet getInfoSet(String infoName) {
		
		if (infoName_infoSet.get(infoName) != null) {
			return infoName_infoSet.get(infoName);
		}else {
			InfoSet infoSet = null;
			
			// The name is compared with each Info subclass's getInfoName in turn; a name matching
			// none yields null and nothing is cached, so it is tried again on the next request.
			if (infoName.equals(VoltageInfo.getInfoName())) {
				infoSet = new VoltageInfoSet(domain, contextName);
			}else if (infoName.equals(UserCustomInfo.getInfoName())) {
				infoSet = new UserCustomInfoSet(domain, contextName);
			}else if(infoName.equals(IslandInfo.getInfoName())){
				infoSet = new IslandInfoSet(domain, contextName);
			}else if(infoName.equals(DomainInfo.getInfoName())){
				infoSet = new DomainInfoSet(domain, contextName);
			}else if(infoName.equals(StatusInfo.getInfoName())){
				infoSet = new StatusInfoSet(domain, contextName);
			}else if(infoName.equals(NodeInfo.getInfoName())){
				infoSet = new NodeInfoSet(domain, contextName);
			}else if(infoName.equals(TagInfo.getInfoName())){
				infoSet = new TagInfoSet(domain, contextName);
			}else if(infoName.equals(PrivInfo.getInfoName())){
				infoSet = new PrivInfoSet(domain, contextName);
			}
			
			if (infoSet != null) infoName_infoSet.put(infoName, infoSet);
			return infoSet;
		}
	}
}
