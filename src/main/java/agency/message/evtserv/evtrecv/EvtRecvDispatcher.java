/*
 * Keeps one list of listeners for the whole process and passes each incoming event to all of them.
 * Adding and removing listeners are synchronized on the dispatcher. eventIncoming copies the list
 * under the same lock and then calls the listeners outside it, so a listener may add or remove
 * listeners during delivery without changing the current round. Each listener is given its own
 * clone of the parameter stream.
 */
package agency.message.evtserv.evtrecv;

import java.util.ArrayList;

import mdl.MDLInputStream;

public class EvtRecvDispatcher {
    /**
     * getInstance returns this shared instance, but the public constructor still allows separate
     * dispatchers, each with its own list.
     */
    private static final EvtRecvDispatcher EVT_RECV_DISPATCHER = new EvtRecvDispatcher();

    private ArrayList<EvtRecvListener> evtRecvListenerList;

    public EvtRecvDispatcher() {
        evtRecvListenerList = new ArrayList<EvtRecvListener>();
    }

    public static EvtRecvDispatcher getInstance(){

        return EVT_RECV_DISPATCHER;
    }

    /**
     * Only the listener is stored, so delivery does not filter by event, and a listener added
     * twice is called twice for each event.
     */
    public synchronized void addEvtRecvListener(EvtRecvListener evtRecvListener, String ip, String evtName, String evtDescription, String svcPort){
        evtRecvListenerList.add(evtRecvListener);
    }

    public synchronized void removeEvtRecvListener(EvtRecvListener evtRecvListener){
        // ArrayList.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        evtRecvListenerList.remove(evtRecvListener);
    }

    /**
     * 向各个订阅了事件的listener通知事件到来
     * @param eventid 事件号
     * @param in 读取事件参数的输入流
     * */
    public void eventIncoming(short eventid, MDLInputStream in){
        ArrayList<EvtRecvListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<EvtRecvListener>(evtRecvListenerList);
        }
        for (int i = 0; i < listeners.size(); i++) {
            EvtRecvListener evtRecvListener = listeners.get(i);
            // 使用MDLInputStream进行clone.
            MDLInputStream clone = null;
            try {
                // Each listener gets its own stream object; if cloning fails, the error is printed
                // and that listener receives null.
                clone = (MDLInputStream)in.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            evtRecvListener.evtRecvPerformed(eventid, clone);
        }
    }
}
