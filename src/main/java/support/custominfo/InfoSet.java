/*
 * Base info set holding domain and context; both get lookups return null unless overridden.
 */
package support.custominfo;

public class InfoSet {

	protected String domain;
	protected String contextName;
	
	public InfoSet(String domain, String contextName) {
		this.domain = domain;
		this.contextName = contextName;
	}
	
	public Info get(String key) {
		return null;
	}
	
	public Info get(long id) {
		return null;
	}
}
