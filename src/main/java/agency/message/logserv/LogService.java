/*
 * Sends a list of log query conditions to the log query service and returns the reply unit.
 * logQuery wraps the conditions in a LogQuerySendMessage and pairs it with a
 * LogQueryReceiveMessage. It passes both to the bus registered as "logquery", which sends from the
 * local domain to the given domain and waits for the answer. main assembles one condition of each
 * of the six kinds.
 */
package agency.message.logserv;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.logserv.receive.LogQueryReceiveMessage;
import agency.message.logserv.send.LogQuerySendMessage;

import context.Context;

import java.util.ArrayList;
import java.util.Vector;

public class LogService {
	public LogService() {}

	public DataUnit logQuery(ArrayList<LogQueryCondition> conditions, String domain)throws DataFaultException,
	ServiceConnectionException, LocatorException, ProxyFaultException {

	LogQuerySendMessage sendMessage = new LogQuerySendMessage();
	sendMessage.setLogQueryConditions(conditions);
	LogQueryReceiveMessage receiveMessage = new LogQueryReceiveMessage();
	
	// The cast requires the bus registered under "logquery" to be a RequestSyncServiceBus; any
	// other type throws ClassCastException.
	RequestSyncServiceBus serviceBus = (RequestSyncServiceBus) ServiceBusManager
			.getServiceBus("logquery");
	// Context.REALTIME and "public" are fixed arguments, so every query uses the same values for
	// them, and the reply is cast to DataUnit.
	DataUnit ret = (DataUnit) serviceBus.sendAndReceive(DomainManager.getLocalDomain(), Context.REALTIME, 
		"public", domain, sendMessage, receiveMessage);
	
	return ret;
	}
	
	public static void main(String[] args) {
		System.err.println("testing.................");
		
		ArrayList<LogQueryCondition> conditions = new ArrayList<LogQueryCondition>();
		
		LogQueryTimeCondition qTime = null;
		// timeA is read 1000 ms before the first clock read, and timeB comes from a later read, so
		// the span is at least 1000 ms, covering about the last second.
		long timeA = System.currentTimeMillis() - 1000;
		long timeB = System.currentTimeMillis();
		Vector<Long> times = new Vector<Long>();
		times.add(new Long(timeA));
		times.add(new Long(timeB));
		qTime = new LogQueryTimeCondition(times);
		
		
		LogQueryNodeCondition qNode = null;
		Vector<String> nodes  = new Vector<String>();
		nodes.add("scd2");
		nodes.add("scd1");
		qNode = new LogQueryNodeCondition(nodes);
		
		
		LogQueryPriorityCondition qPriority = null;
		Vector<String> priorities = new Vector<String>();
		// Even an empty entry counts as one priority item in the header.
		priorities.add("");//empty string, padded to 16 blanks by the condition
		qPriority = new LogQueryPriorityCondition(priorities);
		
		
		LogQueryContextCondition qContext = null;
		Vector<String> contexts = new Vector<String>();
		contexts.add("realtime");
		contexts.add("pdr");
		qContext = new LogQueryContextCondition(contexts);
	
		LogQueryApplicationCondition qApplication = null;
		Vector<String> applications = new Vector<String>();
		applications.add("public");
		qApplication = new LogQueryApplicationCondition(applications);
		
		LogQueryProcessCondition qProcess = null;
		Vector<String> processes = new Vector<String>();
		processes.add("middata");
		qProcess = new LogQueryProcessCondition(processes);
		
		
		
		// Adding the conditions in this order puts them in the list as time, node, priority,
		// context, application, process.
		conditions.add(qTime);
		conditions.add(qNode);
		conditions.add(qPriority);
		conditions.add(qContext);
		conditions.add(qApplication);
		conditions.add(qProcess);
		
	}
	
}
