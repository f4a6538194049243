/*
 * Subscribes to the event service for one combination of source IP, target IP and key by sending a
 * single request over the evt_recv bus, with operation code 1 and a list of channels. A shared
 * list remembers each combination already requested, so a repeated call for the same one returns
 * null without using the bus. The combination is recorded before sending. If the send does not
 * complete, the whole list is cleared, so every combination, not only the failed one, can be
 * requested again.
 */
package agency.message.evtserv.evtrecv;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.HeadBodyMessage;
import agency.message.base.messagebus.MessageBusBody;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.evtserv.evtrecv.send.SendBodyMessage;
import agency.message.evtserv.evtrecv.send.SendHeadMessage;
import agency.message.evtserv.evtrecv.send.SendHeadMessageHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mdl.MDLOutputStream;

public class EvtRecvService {
    /**
     * Each entry is a three-element list of source IP, target IP and key, and recv still locks the
     * list explicitly around its check-then-add.
     */
    private static List<List<String>> allParamList = Collections.synchronizedList(new ArrayList<List<String>>());

    /**
     * 使用默认信道250调用recv
     */
    public static Object recv(String sourceIP, String targetIP, String evServiceKEY, String svcURL) throws DataFaultException, ProxyFaultException, IOException, LocatorException, ServiceConnectionException {
        int[] channels = null;
        channels = new int[1];
        channels[0] = 250;
        // Delegates with a one-element channel array, so a repeated call returns null here as
        // well.
        return recv(sourceIP, targetIP, evServiceKEY, svcURL, channels);
    }

    /**
     * 同一组源IP、目标IP和服务KEY只发送一次；发送失败时清空已记录的参数
     */
    public static Object recv(String sourceIP, String targetIP, String evServiceKEY, String svcURL, int[] channels) throws
            DataFaultException, ProxyFaultException, IOException, LocatorException, ServiceConnectionException {

        // The check and the insert happen under one lock, so two threads with the same combination
        // cannot both pass the check and both send.
        synchronized (allParamList) {
        if(allParamList.size() != 0){
            for(int i = 0; i < allParamList.size(); i++){
                List<String> paramList = allParamList.get(i);
                String srcIP = paramList.get(0);
                String desIP = paramList.get(1);
                String ekey = paramList.get(2);
                if(srcIP.equals(sourceIP)  && desIP.equals(targetIP) && ekey.equals(evServiceKEY)){
                    // A repeated combination returns null at once, without any message being built
                    // or sent.
                    return null;
                }
            }
        }

        List<String> onceParamList = new ArrayList<String>();
        onceParamList.add(sourceIP);
        onceParamList.add(targetIP);
        onceParamList.add(evServiceKEY);
        allParamList.add(onceParamList);
        }

        SendHeadMessage sendHeadMessage = new SendHeadMessage();
        sendHeadMessage.setChannels(channels);
        sendHeadMessage.setOperCode(1);

        // The head is written into mdlOut, which then becomes the body, so the operation code,
        // channel count and channels travel in the body; SendHeadMessage.convertData itself adds
        // no bytes.
        MDLOutputStream mdlOut = new MDLOutputStream(true, false);
        SendHeadMessageHolder sendHeadMessageHolder = new SendHeadMessageHolder();
        sendHeadMessageHolder.setValue(sendHeadMessage);
        sendHeadMessageHolder.write(mdlOut);

        SendBodyMessage sendBodyMessage = new SendBodyMessage();
        sendBodyMessage.setMdlOutputStream(mdlOut);

        HeadBodyMessage headBodyMessage = new HeadBodyMessage();
        headBodyMessage.setMessageHead(sendHeadMessage);
        headBodyMessage.setMessageBody(sendBodyMessage);

        RequestSyncServiceBus serviceBus = (RequestSyncServiceBus)ServiceBusManager.getServiceBus("evt_recv");
        MessageBusBody recvMessage = new MessageBusBody();

        Object recvData = null;
        boolean sent = false;
        try{
            recvData = serviceBus.sendAndReceive(sourceIP, targetIP, evServiceKEY, svcURL, headBodyMessage, recvMessage);
            // sent becomes true only after sendAndReceive returns normally.
            sent = true;
        }catch(DataFaultException df){
            // Clearing drops every remembered combination, not just this one, so all subscriptions
            // can be sent again afterwards.
            allParamList.clear();
            df.printStackTrace();
            throw df;
        }catch(ServiceConnectionException sce){
            allParamList.clear();
            sce.printStackTrace();
            throw sce;
        }catch (LocatorException le){
            allParamList.clear();
            le.printStackTrace();
            throw le;
        }catch (ProxyFaultException pe){
            allParamList.clear();
            pe.printStackTrace();
            throw pe;
        }finally{
            // This also covers failures the catch blocks above do not handle, such as runtime
            // exceptions, so any send that does not complete clears the list.
            if(!sent){
                allParamList.clear();
            }
        }

        return recvData;
    }
}
