/*
 * Keeps the agent's registry of event subscriptions and routes arriving events back to them.
 * addMidEventListener stores each MidEvent in midEventList and keeps, per context, a comma-joined
 * list of event names in evtNamesHash. A name new to its context triggers ReceiveEvent, which
 * reuses or creates the single ReceiveEventThread per context held in threadHash. midEventIncoming
 * matches an arriving event number and context against midEventList and hands a filled clone to
 * MidEventDispatcher. openEventSocket resolves an address through locate and stores the socket in
 * socketHash by ID; all state is static and shared by every caller.
 */
package agency;

import agency.exception.LocatorException;
import agency.message.base.DomainManager;
import agency.message.base.socket.MMISocket;
import agency.message.base.socket.SocketInfo;
import agency.message.base.socket.SocketManager;
import agency.message.locater.Locator;
import agency.message.locater.LocatorResult;
import agency.util.Common;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import support.SystemConfig;
import support.midEvent.MidEvent;
import support.midEvent.MidEventDispatcher;
import support.midEvent.MidEventInfo;

    public class EvtAccess {
    /**
     * Tracing in the add, remove and incoming methods prints only when this flag is set and
     * SystemConfig also reports a running state of "true".
     */
    public static boolean Debug = false;

    static private int count = 0;
    public static boolean requested = false;
    public static boolean connected = false;
    private static PrintStream recps = null;
    public static int flag = -1;
    public static ReceiveEventThread reThread = null;

    // 保存事件socket（按ID）和接收事件的线程（按context）
    public static Hashtable socketHash = new Hashtable();
    /**
     * Keyed by context name, holding ReceiveEventThread values that ReceiveEvent creates on first
     * use for a context.
     */
    public static Hashtable threadHash = new Hashtable();

    // 保存每个context和相应的事件名列表
    public static Hashtable evtNamesHash = new Hashtable();
    /**
     * 将所有人机代理发送过来的APPlet要获取的事件保存待用
     */
    public static ArrayList midEventList = new ArrayList();

    /**
     * The event is always added to midEventList and registered, even when its name is already
     * known for its context; only a name new to the context causes a ReceiveEvent call. Example:
     * context A holding "e1" with "e2" added becomes "e1,e2" and e2 is requested, while adding
     * "e1" again leaves the entry alone and sends nothing.
     */
    public static void addMidEventListener(MidEvent evt){
        boolean debug = SystemConfig.getRunningState().equals("true");
        if(Debug&&debug)
            System.out.println("人机代理接到人机发送的监听请求："+evt);
        midEventList.add(evt);
        evt.registerEvent();
        String eventName = evt.getEventInfo().getEventName();
        String contextName = evt.getEventInfo().getContextName();
        Object obj = evtNamesHash.get(contextName);
        boolean flag = false;
        if( obj == null ){
            evtNamesHash.put(contextName, eventName);
            flag = true;
        }else{
            String value = obj.toString();
            // Splitting on commas compares whole names, so "e1" is not mistaken for a match inside
            // "e10".
            if( !java.util.Arrays.asList(value.split(",")).contains(eventName) ){
                String newName = value+","+eventName;
                evtNamesHash.put(contextName, newName);
                flag = true;
            }
        }
        if(flag){
            try {
                ReceiveEvent(evt);
            } catch (IOException e) {
                e.printStackTrace();
                // On a failed request the context entry is restored to its state before this call,
                // removed if it had none; midEventList keeps the event either way.
                if( obj == null ) evtNamesHash.remove(contextName); else evtNamesHash.put(contextName, obj);
            }
        }

        if(Debug&&debug){
            System.out.println("人机代理维护的事件列表midEventList="+midEventList);
            System.out.println("人机代理维护的事件与态的对应关系evtNamesHash"+evtNamesHash);
        }
    }

    /**
     * Rebuilds the context's name list from the events still in midEventList instead of editing
     * the string, so a name shared by several remaining events survives.
     */
    public static void removeMidEvent(MidEvent evt){
        boolean debug = SystemConfig.getRunningState().equals("true");
        if(Debug&&debug)
            System.out.println("人机代理接到人机发送的取消监听请求："+evt);
        String contextName = evt.getEventInfo().getContextName();
        midEventList.remove(evt);
        Vector v = new Vector();
        // Collects the distinct event names of the remaining events in this context, in first-seen
        // order.
        for(int i=0;i<midEventList.size();i++){
            MidEvent mEvent = (MidEvent)midEventList.get(i);
            String eventName = mEvent.getEventInfo().getEventName();
            String context = mEvent.getEventInfo().getContextName();
            if( contextName.equals(context) ){
                if( v.size() == 0 ){
                    v.addElement(eventName);
                    continue;
                }else{
                    boolean flag = false;
                    for(int j=0;j<v.size();j++){
                        String str = v.get(j).toString();
                        if( str.equals(eventName) ){
                            flag = true;
                            break;
                        }
                    }
                    if( !flag ){
                        v.addElement(eventName);
                    }
                }
            }
        }
        String name = "";
        for(int k=0;k<v.size();k++){
            String el = v.get(k).toString();
            if( name.equals("") )
                name = el;
            else
                name += ","+el;
            // Written on every pass, so the last write holds the full list; names e1 then e2 write
            // "e1" and then "e1,e2".
            evtNamesHash.put(evt.getEventInfo().getContextName(), name);
        }
        // When no events remain for the context, its entry is dropped.
        if( v.size() == 0 ) evtNamesHash.remove(contextName);
    }

    /**
     * Clears both registries; threads in threadHash and sockets in socketHash are left in place.
     */
    public static void removeAllEvent(){
        midEventList.clear();
        evtNamesHash.clear();
    }

    /**
     * Drops only the name list for one context; that context's events stay in midEventList.
     */
    public static void removeContextEvent(String contextName){
        if(SystemConfig.getRunningState().equals("true"))
            System.err.println("evtNamesHash==============="+evtNamesHash);
        evtNamesHash.remove(contextName);
        System.err.println(evtNamesHash);
    }

    /**
     * Expects v to hold an Integer event number first and a CStruct next; the number is removed
     * from v, so the caller's vector changes. The first registered event whose name maps to that
     * number through Common.getEventID and whose context matches is cloned, filled and dispatched;
     * later matches are ignored and an unmatched event is dropped.
     */
    public static void midEventIncoming(Vector v,String contextName){
        boolean debug = SystemConfig.getRunningState().equals("true");
        if(v==null || v.get(0) == null ) return ;

        int eventID = ((Integer)v.remove(0)).intValue();
        CStruct cs = (CStruct)v.get(0);

        MidEvent me = null;
        for(int i=0;i<midEventList.size();i++){
            MidEvent temp = (MidEvent)midEventList.get(i);
            int id = Common.getEventID(temp.getEventInfo().getEventName());
            String eventContext = temp.getEventInfo().getContextName();
            if(id==eventID&&eventContext.equals(contextName)){
                // Cloning leaves the registered template untouched, so each arrival gets its own
                // filled event.
                me = (MidEvent)temp.clone();
          //    收到返回的参数后再还原成MidEvent
                me.genMidEvent(cs);
                if(Debug&&debug){
                    System.out.println("人机代理接收到"+me.getEventInfo().getEventName()+"事件");
                    System.out.println(cs);
                }
                MidEventDispatcher.getInstance().midEventImcoming(me);
                return ;
            }
        }
    }

    /**
     * Resolves the server address, takes a socket from SocketManager, stores it under ID and then
     * sets connected; an IOException from SocketManager is printed and rethrown before connected
     * is set.
     */
    public static void openEventSocket(String serIP,String ID,String superID,String userID,String serName)
                                                       throws MidLayerAccessException, IOException {

        SocketInfo siInfo = null;

        siInfo = locate(serIP,ID,superID,userID,serName);
        MMISocket mmiSocket = null;
        try{
            mmiSocket = SocketManager.getSocketManager().getSocket(siInfo);
        }catch(IOException e){
            e.printStackTrace();
            throw e;
        }

        mmiSocket.setAvailable(false);
        if (mmiSocket != null){
            socketHash.put(ID, mmiSocket);
        }
        connected = true;
    }

    /**
     * For an address DomainManager treats as a domain, asks Locator for the service's IP and port
     * and throws LocatorException when it reports failure; otherwise it uses the address
     * configured under "procxy" rather than serIP itself.
     */
    private static SocketInfo locate(String serIP,String ID, String superID, String userID,String serviceName)throws LocatorException {
        SocketInfo siInfo = new SocketInfo();
        if(DomainManager.isDomain(serIP)){
        LocatorResult lResult =
                    Locator.getLocatorResult(serviceName, ID, superID,
                                             userID, null);

            if (!lResult.isSuccess()) {
                throw new LocatorException(
                        "Locator认为不能正确定位：" + serviceName +
                        "," + ID + "," + superID);
            }
            String IP = lResult.getIP();
            int port = lResult.getPort();
            //设置定位到的IP和端口
            siInfo.setIp(IP);
            siInfo.setPort(port);
        }else{
            String tmpIP = SocketConnectBase.getServerIP("procxy");
            int tmpPort = SocketConnectBase.getPort("procxy");
            siInfo.setIp(tmpIP);
            siInfo.setPort(tmpPort);
        }
        return siInfo;
    }

    /**
     * Maps the event name to its number, then reuses the context's thread or creates and stores
     * one, so all events of a context share one thread. The thread is told to listen for the
     * number and name before the receive request goes out with context, user name and number; an
     * IOException propagates to the caller.
     */
    public static void ReceiveEvent(MidEvent me) throws IOException{
        MidEventInfo info = me.getEventInfo();
        String funcName = info.getEventName();
        int evtNo = Common.getEventID(funcName);
        // 接收事件的线程按context名称保存在threadHash中
        ReceiveEventThread evtThread = (ReceiveEventThread)threadHash.get(info.getContextName());
        if( evtThread == null ){
            evtThread = new ReceiveEventThread(info);
            threadHash.put(info.getContextName(), evtThread);
        }
        evtThread.listenToEvent("","",evtNo,funcName,-1);
        evtThread.sendReceiveEvtRequest(info.getContextName(),info.getUserName(),evtNo);
    }
}
