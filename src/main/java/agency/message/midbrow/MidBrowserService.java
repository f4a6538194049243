/*
 * Sends a mid-layer event to the browse service for the event's context. sendEvent turns the
 * event's context and event names into numeric IDs and puts them, with the message channel, into a
 * header. It wraps the event in a text body and hands the pair to the asynchronous service bus
 * chosen by getMidBrowServiceName.
 */
package agency.message.midbrow;

import agency.MidLayerAccessException;
import agency.message.base.HeadBodyMessage;
import agency.message.base.IDTool;
import agency.message.base.servicebus.ASyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.midbrow.send.MidBrowMessageHead;
import agency.message.midbrow.send.SendTextMessage;
import agency.util.Common;

import context.Context;

import support.midEvent.MidEvent;
import support.midEvent.MidEventInfo;
import support.midEvent.eventdefine.sendevent.FES_LINK_CTRL;

/**
 * <p>Title:MidBrowserService </p>
 * <p>向中间层浏览服务发送事件 </p>
 * <p>Description: </p>
 */
public class MidBrowserService{

	/**
	 * send a mid event to the midbrow group
	 *
	 * @param sendMode the sendmode referenced SendMode
	 * @param receiveMode the sendmode referenced ReceiveMode
	 * @param evententity the midevent to send
	 * @throws MidLayerAccessException can't send event to midlayer
	 */
	public static void sendEvent(String sendMode, String receiveMode, MidEvent evententity) throws MidLayerAccessException {
		MidEventInfo eventinfo = evententity.getEventInfo();
		String context= eventinfo.getContextName();
		
		String evententitygram = eventinfo.getEventName();
		int  setid = eventinfo.getMessageChanel();

		int contextid = IDTool.getContextID(context);
		int eventid = Common.getEventID(evententitygram);
		MidBrowMessageHead head = new MidBrowMessageHead();
		head.setContextID(contextid);
		head.setEventID(eventid);
		head.setSetID(setid);
		head.setInden(1);

		SendTextMessage stm = new SendTextMessage();
		stm.setUserName(eventinfo.getUserName());
		// The server name is left null, and the body carries the same event ID and channel as the
		// header.
		stm.setServerName(null);
		stm.setEventID(eventid);
		stm.setMessageChangel(setid);
		stm.setMidEvent(evententity);				

		HeadBodyMessage hbm = new HeadBodyMessage();
		hbm.setMessageHead(head);
		hbm.setMessageBody(stm);

		// The bus found by name is cast to ASyncServiceBus, so a bus of another kind throws
		// ClassCastException.
		ASyncServiceBus sendrewait2 = (ASyncServiceBus)ServiceBusManager.getServiceBus(getMidBrowServiceName(context));
		sendrewait2.send(sendMode, context, receiveMode, null, hbm);
	}



	/**
	 * Maps each of the four known contexts to its service name; e.g. Context.PDR gives
	 * "midbrow_pdr".
	 */
	private static String getMidBrowServiceName(String context){
		String midservname = null;
		// Compares by value against the Context constants. Any other value gives null.
		if(Context.REALTIME.equals(context)){
			midservname = "midbrowser";
		}else if(Context.PDR.equals(context)){
			midservname = "midbrow_pdr";
		}else if(Context.DTS.equals(context)){
			midservname = "midbrow_dts";
		}else if(Context.TEST.equals(context)){
			midservname = "midbrow_test";
		}
		return midservname;
	}





	/**
	 * Builds a link-control event in the "realtime" context on channel 134 and sends it with modes
	 * "local" and "public", printing any access failure.
	 */
	public static void main(String[] args) {
		FES_LINK_CTRL control = new FES_LINK_CTRL();
		control.setLinkid(337769972052787293L);
		control.setOp_para(1);
		control.setOp_flag(3);
		MidEventInfo eventInfo = new MidEventInfo("realtime", null, null,"FES_LINK_CTRL", -1);
		eventInfo.setMessageChanel(134);
		control.setEventInfo(eventInfo);
		
		try {
			MidBrowserService.sendEvent("local", "public", control);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
	}
		
}
