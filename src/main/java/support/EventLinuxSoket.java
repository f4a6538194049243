/*
 * Keeps two lazily created DataClient connections to the server event port. One uses the
 * configured primary and secondary SCADA server names. The other uses a caller-given address and
 * is replaced when that address changes. Both getters are synchronized on the class.
 */
package support;

import agency.MidLayerAccessException;

/**
 * 连接服务器事件端口的 DataClient 单例
 */
public class EventLinuxSoket extends DataClient {
    private static EventLinuxSoket socket =null;
    private static EventLinuxSoket ems_socket=null;

    private EventLinuxSoket(String[] serverName, int serverPort) throws
        MidLayerAccessException {
        super(serverName, serverPort);    
    }

    /**
     * The configuration is read only on the first call; later calls return the same connection.
     */
    public static synchronized EventLinuxSoket getInstance() throws
        MidLayerAccessException {
    	if (socket == null) {
    		String serverName[] = { SystemConfig_back.getScadaServerName(),SystemConfig_back.getSecondScadaServerName()};
    		int serverPort = SystemConfig_back.getSendEventPort();
    		socket = new EventLinuxSoket(serverName, serverPort);
    	}
    	return socket;
    }

    //ems
    public static synchronized EventLinuxSoket getEmsInstance(String address) throws
            MidLayerAccessException {
    	int serverPort=SystemConfig_back.getSendEventPort();
    	String[] serverName={address};

    	if(ems_socket==null){
    		ems_socket=new EventLinuxSoket(serverName,serverPort);
    	}else{
    		// The existing connection is kept when its connected address equals the requested one;
    		// otherwise a new connection replaces it.
    		if(ems_socket.getConnectedAddress().equals(serverName[0])){
    		}else{
    			ems_socket=new EventLinuxSoket(serverName,serverPort);
    		}
    	}
    	return ems_socket;
    }

   
}
