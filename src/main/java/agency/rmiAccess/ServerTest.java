/*
 * Starts the server side. It binds each data access service in its own RMI registry, then starts
 * the socket thread and the heartbeat, then applies debug options from the arguments. Registry
 * hosts and ports come from the RMIConfig getters. A RemoteException at any step is printed and
 * ends main, so every later step is skipped.
 */
package agency.rmiAccess;

import agency.Heart;
import agency.RMIConfig;
import agency.SocketThread;
import agency.rmiAccess.server.DynamicDataAccessService;
import agency.rmiAccess.server.FileAccessServer;
import agency.rmiAccess.server.HistoryAccessService;
import agency.rmiAccess.server.RDBDataAccessService;
import agency.rmiAccess.server.RandomDataAccessService;

import java.rmi.RemoteException;

import support.interoper.ServiceManager;
import support.version.PreDefinedDynamicParams;

public class ServerTest {
	
	public final static String DEBUG_ARGS_PREF="dbflag:";
	
	/**
	 * @param args
	 */
	public static void main(String[] args) {
		try{
			// A "type:flash" argument loads the flash config and starts only the dynamic access
			// service. It returns before the other services, the socket thread, the heartbeat and
			// the debug options.
			if(null!=args&&args.length>0){
				for(int i=0;i<args.length;i++){
					if(args[i].trim().equals("type:flash")){
						RMIConfig.rmiConfigFile="rmiconfig.flash.properties";
						RMIConfig.loadProperties();
						ServiceManager.createRegistry(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT());
						ServiceManager.registerService(RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService",new DynamicDataAccessService());
						return;
					}
				}
			}
			// Bind names must match what clients look up: DynamicDataAccessClient and
			// HistoryAccessClient use DynamicDataAccessService and HistoryAccessService.
			ServiceManager.createRegistry(RMIConfig.getRANDOM_DATA_ACCESS_SERVER_IP(),RMIConfig.getRANDOM_DATA_ACCESS_PORT());
			ServiceManager.registerService(RMIConfig.getRANDOM_DATA_ACCESS_PORT(),"RandomDataAccessService",new RandomDataAccessService());
			
			ServiceManager.createRegistry(RMIConfig.getRDB_DATA_ACCESS_SERVER_IP(),RMIConfig.getRDB_DATA_ACCESS_PORT());
			ServiceManager.registerService(RMIConfig.getRDB_DATA_ACCESS_PORT(),"RDBDataAccessService",new RDBDataAccessService());
			
			ServiceManager.createRegistry(RMIConfig.getFILE_ACCESS_SERVER_IP(),RMIConfig.getFILE_ACCESS_PORT());
			ServiceManager.registerService(RMIConfig.getFILE_ACCESS_PORT(),"FileAccessServer",new FileAccessServer());
			
			// A registry is created on the event port, but nothing is bound to it here.
			ServiceManager.createRegistry(RMIConfig.getEVT_ACCESS_SERVER_IP(),RMIConfig.getEVT_ACCESS_PORT());
			
			ServiceManager.createRegistry(RMIConfig.getDYNAMIC_ACCESS_SERVER_IP(),RMIConfig.getDYNAMIC_ACCESS_PORT());
			ServiceManager.registerService(RMIConfig.getDYNAMIC_ACCESS_PORT(),"DynamicDataAccessService",new DynamicDataAccessService());
			
			ServiceManager.createRegistry(RMIConfig.getHISTORY_ACCESS_SERVER_IP(),RMIConfig.getHISTORY_ACCESS_SERVER_PORT());
			ServiceManager.registerService(RMIConfig.getHISTORY_ACCESS_SERVER_PORT(),"HistoryAccessService",new HistoryAccessService());
			
			// These threads start only after every registration has succeeded.
			new SocketThread(null,null,null).start();
			new Heart().start();
			
			if(null!=args&&args.length>0){
				boolean debugThreadFlag=false;
				ServerDebug debugDelegate=new ServerDebug("serverdebug");
				for(int i=0;i<args.length;i++){
					// Matched whole and case-insensitively, whereas type:flash is trimmed and
					// case-sensitive. The debug thread starts only if some argument matched.
					if("-debugthread".equalsIgnoreCase(args[i])){
						debugThreadFlag=true;
						debugDelegate.setDebugAllThread(true);
					}
				}
				if(debugThreadFlag){
					debugDelegate.start();
				}
				
				// Receives all arguments, including -debugthread, whenever at least one argument
				// was given.
				PreDefinedDynamicParams.dealWithDebugParams(args);
			}
		}catch(RemoteException e){
			e.printStackTrace();
		}
	}

}
