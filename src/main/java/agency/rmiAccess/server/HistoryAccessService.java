/*
 * Serves history queries: the single recognised name takes a query string in slot 0 and returns
 * HistoryAccess's vector, and any other name gets null.
 */
package agency.rmiAccess.server;

import agency.HistoryAccess;
import agency.MidLayerAccessException;

import java.io.Serializable;
import java.util.Vector;

import support.interoper.Operate;

public class HistoryAccessService implements Operate{

    public Serializable invoke(String methodName,Serializable inParam_){
    	if(methodName.equals( "historyAccess_String")){
    		Vector arrayList = null;
        	Object[] param = (Object[])inParam_;

        	String queryString = (String)param[0];
    		
        	try {
				// A MidLayerAccessException is printed and rethrown wrapped in a RuntimeException
				// rather than turned into a null result.
				arrayList = HistoryAccess.historyAccess(queryString);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			return arrayList;
    	}
    	return null;
    }
 
}
