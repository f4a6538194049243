/*
 * Builds an event message and hands it to the asynchronous service bus registered as "evt_sender".
 * send looks up numeric IDs for the context and event names and fills a SendHeadMessage with
 * context, channel, event and an operation code. It wraps the caller's MDL output stream in a
 * SendBodyMessage and joins head and body in one HeadBodyMessage. A null node selects UDP_MODE; a
 * non-null node selects TCP_MODE and is also stored in the head.
 */
package agency.message.evtserv.evtsender;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.HeadBodyMessage;
import agency.message.base.IDTool;
import agency.message.base.servicebus.ASyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.evtserv.evtsender.send.SendBodyMessage;
import agency.message.evtserv.evtsender.send.SendHeadMessage;
import agency.util.Common;

import mdl.MDLOutputStream;

public class EvtSenderService {   
    
    /**
     * Passes a null node, so the message always goes in UDP_MODE, and the bus's boolean result is
     * discarded.
     */
    public static void send(String clientName, String contextName, String eventName, int channel, MDLOutputStream mdlOutputStream) throws  DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        send(clientName, contextName, eventName, channel, mdlOutputStream, null);
    }
    
    /**
     * Both ID lookups run before anything is built, so their exceptions are thrown with no message
     * created or sent.
     */
    public static boolean send(String clientName, String contextName, String eventName, int channel, MDLOutputStream mdlOutputStream, String node) throws  DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
        int contextID = IDTool.getContextID(contextName);
        int eventID = Common.getEventID(eventName);        
        
        SendHeadMessage sendHeadMessage = new SendHeadMessage();
        sendHeadMessage.setContext(contextID);
        sendHeadMessage.setChannel(channel);
        sendHeadMessage.setEvent(eventID);
        if (node == null) {
            sendHeadMessage.setOperCode(SendHeadMessage.UDP_MODE);
        }
        else {
            sendHeadMessage.setOperCode(SendHeadMessage.TCP_MODE);
            sendHeadMessage.setNode(node);
        }
        
        SendBodyMessage sendBodyMessage = new SendBodyMessage();
        sendBodyMessage.setMdlOutputStream(mdlOutputStream);
        
        HeadBodyMessage headBodyMessage = new HeadBodyMessage();
        headBodyMessage.setMessageHead(sendHeadMessage);
        headBodyMessage.setMessageBody(sendBodyMessage);
        
        // Fetched by name on every call and cast to ASyncServiceBus; the send result is returned
        // unchanged to the caller.
        ASyncServiceBus sb = (ASyncServiceBus)(ServiceBusManager.getServiceBus("evt_sender"));
        return sb.send(clientName, contextName, "public", null, headBodyMessage);
    }
 }
