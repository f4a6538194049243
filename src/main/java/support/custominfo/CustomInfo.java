/*
 * Holds one table row as a map from column name to its DataUnit value, filled and read by
 * CustomInfoManager.
 */
package support.custominfo;

import agency.message.base.DataUnit;

import java.util.Hashtable;

public class CustomInfo {
	
	private Hashtable<String, DataUnit> filedValue = new Hashtable<String, DataUnit>();
	
	public DataUnit getValue(String filedName){
		return filedValue.get(filedName);
	}
	
	public void putValue(String filedName, DataUnit value){
		filedValue.put(filedName, value);
	}
}
