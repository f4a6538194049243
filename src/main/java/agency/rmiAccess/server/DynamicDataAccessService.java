/*
 * Serves refresher-control calls by method-name string: each branch unpacks a positional Object[]
 * and forwards to the DynamicDataAccess singleton or to its static helpers. Registering a
 * refresher first records the caller's IP, interval and a PictureInfo with MMIRefresherClient.
 * Deregistering removes that IP before clearing, so the client list and the registrations change
 * in the same call. The restart and closeServer branches and unmatched names return null. isAlive
 * returns true without checking any state, so a caller can use it as a probe.
 */
package agency.rmiAccess.server;

import agency.DynamicDataAccess;
import agency.rmiAccess.client.MMIRefresherClient;
import agency.rmiAccess.client.PictureInfo;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.util.Vector;

import support.interoper.Operate;

public class DynamicDataAccessService implements Operate{
    public DynamicDataAccessService() {
    }
    public Serializable invoke(String methodName,Serializable inParam_){
        if(methodName.equals("restartBOBRefresher_Vector_Vector_String_MMIRefresher")){
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            Vector refreshUserNames = (Vector)objParam[1];
            String studyID = (String)objParam[2];
            // The refresher argument is passed as null here and in the register branch, so no
            // callback object comes from this side, though the name suffix lists MMIRefresher.
            // This branch returns nothing and ends at the final return null.
            DynamicDataAccess.getDynamicDataAccess().restartBOBRefresher(refreshNames,refreshUserNames,studyID,null);
        }else if(methodName.equals("requestAndRegisterBOBRefresher_Vector_Vector_String_MMIRefresher")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            Vector refreshUserNames = (Vector)objParam[1];
            String studyID = (String)objParam[2];
            // Slots 3 and 4 carry the refresh interval and the client's IP as strings, beyond the
            // three parameters the method name lists.
            String interval = (String)objParam[3];
            String lsIP = (String)objParam[4];
                MMIRefresherClient.addClientIP(lsIP, interval); //add IP into client list.
                PictureInfo picInfo = new PictureInfo(refreshNames, studyID, interval, lsIP);
                // The picture info is filed under the same IP string as the client-list entry
                // above, and both are stored before registration is attempted.
                MMIRefresherClient.addPicInfo(lsIP, picInfo);

            ret = new Boolean(DynamicDataAccess.getDynamicDataAccess().requestAndRegisterBOBRefresher(refreshNames,refreshUserNames,studyID,null));
            return ret;

        }else if(methodName.equals("clearAndDeregisterBOBRefresher_Vector_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            String studyID = (String)objParam[1];
                // The IP to remove is taken from element 4 of refreshNames, so that vector needs
                // at least five elements or get throws ArrayIndexOutOfBoundsException. The IP is
                // removed before deregistration runs, even if deregistration then returns false.
                MMIRefresherClient.removeClientIP((String)refreshNames.get(4));
            ret = new Boolean(DynamicDataAccess.getDynamicDataAccess().clearAndDeregisterBOBRefresher(refreshNames,studyID));
            return ret;

        }else if(methodName.equals("pauseBOBRefresher_Vector_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            String studyID = (String)objParam[1];

            ret = new Boolean(DynamicDataAccess.getDynamicDataAccess().pauseBOBRefresher(refreshNames,studyID));
            return ret;

        }else if(methodName.equals("resumeBOBRefresher_Vector_String")){
            Boolean ret = null;
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            String studyID = (String)objParam[1];
            ret = new Boolean(DynamicDataAccess.getDynamicDataAccess().resumeBOBRefresher(refreshNames,studyID));
            return ret;

        }else if(methodName.equals("getServerAddress_Vector_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            String userName = (String)objParam[1];

            // The address string from the singleton goes back unchanged, and so does the node name
            // in the next branch.
            ret = DynamicDataAccess.getDynamicDataAccess().getServerAddress(refreshNames,userName);

            return ret;

        }else if(methodName.equals("getServerNodeName_Vector_String")){
            String ret = null;
            Object[] objParam = (Object[])inParam_;
            Vector refreshNames = (Vector)objParam[0];
            String userName = (String)objParam[1];

            ret = DynamicDataAccess.getDynamicDataAccess().getServerNodeName(refreshNames,userName);

            return ret;

        }else if(methodName.equals("closeServer_Socket")){
            Object[] objParam = (Object[])inParam_;
            // Slot 0 must hold a Socket. An IOException while closing is only printed, and the
            // call still returns null.
            Socket client = (Socket)objParam[0];
            try{
                DynamicDataAccess.closeServer(client);
            }catch(IOException exp){
                exp.printStackTrace();
            }
            return null;
        }else if(methodName.equals("allocCallID")){
            // The call ID is a static int allocation boxed as Integer for the Serializable return.
            return new Integer(DynamicDataAccess.allocCallID());
        }else if(methodName.equals("isAlive")){
            return Boolean.TRUE;
        }
        return null;
    }
}
