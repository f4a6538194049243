/*
 * Holds the local domain name and a flag, both read once from domainconfig.txt when the class
 * loads; isDomain reports whether a name is the configured local domain while the flag is on.
 */
package agency.message.base;

import agency.MidLayerAccessException;
import agency.PrintW;

import java.util.Iterator;
import java.util.Vector;

public class DomainManager {

	public static String LOCAL_DOMAIN = "local";
	
	public static String LOCAL_DOMAIN_DISPLAY = "本地";
	
	private static boolean isLocal = true;

	/**
	 * Initialised before the static block runs, so it stays "local" even when the config changes
	 * LOCAL_DOMAIN.
	 */
	private static String domainName = LOCAL_DOMAIN;

	static
	{
		try
		{
			// In each row the first entry is the key and the third is the value; on failure the
			// defaults remain.
			Vector rr = PrintW.readFile("domainconfig.txt");
			for (Iterator iterator = rr.iterator(); iterator.hasNext();)
			{
				Vector v = (Vector) iterator.next();
				if ("localDomain".equals(v.get(0)))
				{
					setLocalDomain((String) v.get(2));
				}
				else if ("isLocal".equals(v.get(0)))
				{
					String isLocalStr = (String) v.get(2);
					// Any value other than exactly "true" turns the flag off.
					if ("true".equals(isLocalStr))
						isLocal = true;
					else
						isLocal = false;

				}
			}
		}
		catch (MidLayerAccessException e)
		{

			e.printStackTrace();
		}
		;
	}

	
	public static boolean isDomain(String domain){
		if(LOCAL_DOMAIN.equals(domain) && DomainManager.isLocal){
			return true;
		}else{
			return false;
		}
	}
	
	public static String getLocalDomain(){
		return LOCAL_DOMAIN;
	}
	
	public static void setLocalDomain(String domain){
		LOCAL_DOMAIN = domain;
	}
	
	
	/**
	 * @param domainName The domainName to set.
	 */
	public static void setDomainName(String domainName) {
		DomainManager.domainName = domainName;
	}
	/**
	 * @return Returns the domainName.
	 */
	public static String getDomainName() {
		return domainName;
	}
	
	public static String getDomainName(String domain){
		return domain;
	}
}
