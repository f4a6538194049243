/*
 * Issues the two operation-ticket requests synchronously over the service bus registered as
 * "oper_case", both under the name "public". sendMessage packs application numbers into
 * HASGIVENCASE and parses the reply with HasGivenCaseReceiveMessage. sendDelMessage packs mode,
 * application and case ids into HASGIVENDELCASE and parses the reply with
 * HasGivenDelCaseReceiveMessage. Both methods are static synchronized on the same class, so an
 * open request and a delete request made through this class never overlap.
 */
package agency.message.operateticket;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.operateticket.receive.HasGivenCaseReceiveMessage;
import agency.message.operateticket.receive.HasGivenDelCaseReceiveMessage;
import agency.message.operateticket.send.HASGIVENCASE;
import agency.message.operateticket.send.HASGIVENDELCASE;

import context.Context;

import java.util.Vector;

public class OperTicketAgency {
	public OperTicketAgency(){
		
	}
	
	public synchronized static Vector<DataUnit> sendMessage(
			int app_no,int appnum,int[] appno,int app_fam) 
		throws DataFaultException, ServiceConnectionException, 
			   LocatorException, ProxyFaultException{		
		//需要发送的 Message
		HASGIVENCASE message = new HASGIVENCASE();
		message.setApp_no(app_no);
		message.setAppnum(appnum);
		// appno is passed as given and appnum is set separately, so keeping the two consistent is
		// up to the caller.
		message.setAppno(appno);
		message.setApp_fam(app_fam);
		
		HasGivenCaseReceiveMessage receiveMessage = new HasGivenCaseReceiveMessage();
		
		RequestSyncServiceBus serviceBus = (RequestSyncServiceBus)ServiceBusManager.getServiceBus("oper_case");
		Vector<DataUnit> returnValue = (Vector<DataUnit>)serviceBus.sendAndReceive(DomainManager.getLocalDomain(),
				Context.REALTIME, "public", null, message, receiveMessage,460000);
		return returnValue;
	}
	
	public synchronized static Vector<DataUnit> sendDelMessage(
			int mode_id,int app_no,int case_id) 
		throws DataFaultException, ServiceConnectionException, 
			   LocatorException, ProxyFaultException{		
		//需要发送的 Message
		HASGIVENDELCASE message = new HASGIVENDELCASE();
		message.setMode_id(mode_id);
		message.setApp_no(app_no);
		message.setCase_id(case_id);
		
		HasGivenDelCaseReceiveMessage receiveDelMessage = new HasGivenDelCaseReceiveMessage();
		
		RequestSyncServiceBus serviceBus = (RequestSyncServiceBus)ServiceBusManager.getServiceBus("oper_case");

		// Uses the same bus and name as sendMessage. Only the message, the reply parser and the
		// final argument (300000 here versus 460000) differ.
		Vector<DataUnit> delReturnValue = (Vector<DataUnit>)serviceBus.sendAndReceive(DomainManager.getLocalDomain(),
				Context.REALTIME, "public", null, message, receiveDelMessage,300000);
		return delReturnValue;
	}
}
