/*
 * Routes refresher operations either to the static DynamicDataAccessClient methods or to the local
 * DynamicDataAccess singleton, choosing once at class load from RMIConfig.isRMIClient(). A static
 * Hashtable maps each registered MMIRefresher by its call ID, written as a decimal string, so
 * refreshData can hand an incoming rmiAccessInfo to the right refresher.
 * requestAndRegisterBOBRefresher adds to that table before delegating, and
 * clearAndDeregisterBOBRefresher removes from it. A refresher therefore has to be registered
 * through this class before refreshData or getRefresher can find it.
 */
package agency;

import agency.rmiAccess.client.DynamicDataAccessClient;
import agency.rmiAccess.server.MMIRefresherService;

import java.io.IOException;
import java.net.Socket;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import support.interoper.ServiceManager;

/**
 * MMIRefresherManager
 *
 *    for client agency
 */
public class MMIRefresherManager {

    /**
     * Eager singleton; the constructor does nothing, so static field order does not affect it.
     */
    private static MMIRefresherManager refresherManager = new MMIRefresherManager();

    /**
     * Keyed by the call ID as a String, e.g. call ID 17 is stored under "17"; Hashtable rejects
     * null keys, so a lookup with a null ID throws NullPointerException.
     */
    private static Hashtable hashMMIRefresher  = new Hashtable();

    /**
     * Read once when the class loads, so reloading RMIConfig later does not switch this class
     * between client and local mode.
     */
    private static boolean isRMIClient = RMIConfig.isRMIClient();

    /**
     * An RMI client takes the refresh data that the server sends back through its own
     * MMIRefresherService, at its DEFAULT_SERVER_IP on MMI_REFRESHER_PORT.
     */
    static {
        if (isRMIClient) {
            try {
                // The registry is created before the service is registered, because registration
                // on MMI_REFRESHER_PORT depends on it.
                ServiceManager.createRegistry(RMIConfig.getDEFAULT_SERVER_IP(), RMIConfig.getMMI_REFRESHER_PORT());
                ServiceManager.registerService(RMIConfig.getMMI_REFRESHER_PORT(), "MMIRefresherService", new MMIRefresherService());
            } catch (RemoteException e) {
                // A RemoteException is only printed, so class loading continues and the manager
                // runs without the refresher service.
                e.printStackTrace();
            }
        }
    }

    private MMIRefresherManager() {
    }

    public static MMIRefresherManager getMMIRefresherManager() {
        return refresherManager;
    }

    public void restartBOBRefresher(Vector rmiAccessInfo, Vector dynamicInfo, String serverNodeName, MMIRefresher refresher) {
        if (isRMIClient) {
            DynamicDataAccessClient.restartBOBRefresher(rmiAccessInfo, dynamicInfo, serverNodeName, refresher);
            return;
        }
        DynamicDataAccess.getDynamicDataAccess().restartBOBRefresher(rmiAccessInfo, dynamicInfo, serverNodeName, refresher);
    }

    /**
     * requestAndRegisterRefresher
     *
     * @param rmiAccessInfo Vector
     * @param   dynamicInfo = new Vector();
     *          dynamicInfo.addElement(dynamicObjID:Integer);
     *          dynamicInfo.addElement(dynamicObjTypeName:String);
     *          dynamicInfo.addElement(addressInfo:SimObjectAddress);
     *          dynamicInfo.addElement(fieldName:String);
     *          dynamicInfo.addElement(fieldName:String);
     * @param serverNodeName String
     * @param refresher MMIRefresher
     * @return boolean
     */
    public boolean requestAndRegisterBOBRefresher(Vector rmiAccessInfo, Vector dynamicInfo, String serverNodeName, MMIRefresher refresher) {
       // Registered before delegating, so refresh data arriving while the request is still in
       // progress can already find this refresher; a null refresher throws NullPointerException
       // here.
       hashMMIRefresher.put(  refresher.getCallID() + "",  refresher );

       if (isRMIClient) {
            return DynamicDataAccessClient.requestAndRegisterBOBRefresher(rmiAccessInfo, dynamicInfo, serverNodeName, refresher);
       }
       return DynamicDataAccess.getDynamicDataAccess().requestAndRegisterBOBRefresher( rmiAccessInfo, dynamicInfo, serverNodeName, refresher );
    }

    /**
     * clearAndDeregisterRefresher
     *
     * @param rmiAccessInfo Vector, element 4 is the call ID
     *
     * @return boolean
     */
    public boolean clearAndDeregisterBOBRefresher(Vector rmiAccessInfo, String serverNodeName) {
        // Element 4 must be a String in the same decimal form used as the key at registration,
        // e.g. "17", or the entry stays in the table; fewer than five elements throws
        // ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException.
        String strCallID = (String)rmiAccessInfo.get( 4 );
        hashMMIRefresher.remove( strCallID );

        if (isRMIClient) {
            return DynamicDataAccessClient.clearAndDeregisterBOBRefresher(rmiAccessInfo, serverNodeName);
       }

       return DynamicDataAccess.getDynamicDataAccess().clearAndDeregisterBOBRefresher(rmiAccessInfo, serverNodeName);
    }


    public boolean pauseBOBRefresher(Vector rmiAccessInfo, String serverNodeName) {
        if (isRMIClient) {
            return DynamicDataAccessClient.pauseBOBRefresher(rmiAccessInfo, serverNodeName);
       }

       return DynamicDataAccess.getDynamicDataAccess().pauseBOBRefresher(rmiAccessInfo, serverNodeName);

    }

    public boolean resumeBOBRefresher(Vector rmiAccessInfo, String serverNodeName) {
        if (isRMIClient) {
            return DynamicDataAccessClient.resumeBOBRefresher(rmiAccessInfo, serverNodeName);
       }

       return DynamicDataAccess.getDynamicDataAccess().resumeBOBRefresher(rmiAccessInfo, serverNodeName);
    }

    public String getServerAddress(Vector rmiAccessInfo, String serverNodeName){
        if (isRMIClient) {
            return  DynamicDataAccessClient.getServerAddress(rmiAccessInfo, serverNodeName);
       }
       return DynamicDataAccess.getDynamicDataAccess().getServerAddress(rmiAccessInfo, serverNodeName);
    }

    public String getServerNodeName ( Vector dynamicInfo , String serverType){
        if (isRMIClient) {
            return  DynamicDataAccessClient.getServerNodeName(dynamicInfo, serverType);
       }
       return DynamicDataAccess.getDynamicDataAccess().getServerNodeName(dynamicInfo, serverType);
    }

    public synchronized static void closeServer( Socket socket )
        throws IOException{
       if (isRMIClient) {
            DynamicDataAccessClient.closeServer(socket);
       }
       DynamicDataAccess.closeServer(socket);
    }

    public static int allocCallID(){
       if (isRMIClient) {
            return DynamicDataAccessClient.allocCallID();
       }
       return DynamicDataAccess.allocCallID();
    }


    public  boolean refreshData( Vector rmiAccessInfo, String strCallID ){
      // Returns false for a call ID that was never registered or has already been cleared, and
      // true once the refresher has been given the data.
      MMIRefresher mmiRefresher = (MMIRefresher)hashMMIRefresher.get( strCallID);
      if( mmiRefresher == null ){
          hashMMIRefresher.remove( strCallID );
          return false;
      }
      mmiRefresher.refreshData( rmiAccessInfo );
      return true;
    }


   public static  MMIRefresher  getRefresher( String strCallID){
       MMIRefresher mmiRefresher = null;
       // Returns null for an unknown ID.
       if ( hashMMIRefresher.get(strCallID) != null){
          mmiRefresher = (MMIRefresher) hashMMIRefresher.get(strCallID);
       }
       return mmiRefresher;
  }

}
