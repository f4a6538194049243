/*
 * Serves two refresher calls by name. refreshData hands the result rows and a study ID to the
 * MMIRefresherManager singleton. restartGetBOBData restarts the refresher looked up by the user
 * name in slot 0.
 */
package agency.rmiAccess.server;

import agency.MMIRefresherManager;

import java.io.Serializable;
import java.util.Vector;

import support.interoper.Operate;

public class MMIRefresherService implements Operate{
    public MMIRefresherService() {
    }
    public Serializable invoke(String methodName,Serializable inParam_){
        if(methodName.equals("refreshData_Vector_String")){
            Object[] objParam = (Object[])inParam_;
            Vector vtResult = (Vector)objParam[0] ;
            String studyID = (String)objParam[1];
            boolean ret = MMIRefresherManager.getMMIRefresherManager().refreshData(vtResult,studyID);
            Vector retVec = new Vector();
            // The boolean outcome is wrapped in a one-element vector rather than returned as a
            // bare Boolean.
            retVec.add(new Boolean(ret));
            return retVec;
        }else if(methodName.equals("restartGetBOBData_String")){
            String userName = (String)((Object[])inParam_)[0];
            // No result goes back, and this branch ends at the final return null.
            MMIRefresherManager.getRefresher(userName).restartGetBOBData();

        }
        return null;
    }
}
