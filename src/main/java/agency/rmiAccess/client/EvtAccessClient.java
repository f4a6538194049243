/*
 * Static event-client operations: adding and removing MidEvent listeners, opening an event socket,
 * receiving events, and sending events keyed by event key, name, user, call ID and data set. Every
 * body is empty, so each call returns at once with no effect, and none throws the IOException that
 * some declare.
 */
package agency.rmiAccess.client;

import java.io.IOException;
import java.util.Vector;

import support.midEvent.MidEvent;

public class EvtAccessClient {

	public static void addMidEventListener (MidEvent event){}
	
	public static void commandExec(String eventKey,String eventName,String uName,int callID,String txnCmd,String sName,int cmdRetLine)
		throws IOException{}
	
	public static void midEventImcoming(Vector env,String eventName)
		throws IOException{}
	
	public static void openEventSocket(String host, String httpHost, int port){}
	
	public static void ReceiveEvent(MidEvent evt){}
	
	public static void removeAllEvent(){}
	
	public static void removeContextEvent(String contextName){}
	
	public static void removeMidEvent(MidEvent event){}
	
	public static void sendEvent(String eventKey,String eventName,int callID,Vector dataSet)
		throws IOException{}
	
	public static void sendEvent(String uName, String eventKey, String eventName, int callID, Vector dataSet)
		throws IOException{}
	
	public static void sendEvent(String uName, String eventKey, String eventName, String msg, Vector data_set)
		throws IOException{}
}
