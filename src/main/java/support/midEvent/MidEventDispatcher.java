/*
 * Routes incoming message events to Swing listeners. A listener subscribes with an event; the pair
 * is stored in a static list and the event is registered with EvtAccess, and the remove methods
 * unregister the stored events again. When an event arrives, midEventImcoming finds every pair
 * whose event info equals the incoming one (same context name and event id) and schedules that
 * listener's callback on the Swing event thread.
 */
package support.midEvent;

import agency.Debug;
import agency.EvtAccess;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

public class MidEventDispatcher {
    /**
     * getInstance returns this shared instance, but the list is static, so instances made through
     * the public constructor see the same subscriptions.
     */
    private final static MidEventDispatcher midEventDispatcher = new
            MidEventDispatcher();
    /**
     * Each entry is a two-element ArrayList holding the listener at index 0 and its event at index
     * 1. Every access locks this list.
     */
    private static ArrayList event_listener_list = new ArrayList();

    public MidEventDispatcher() {
    }

    public static MidEventDispatcher getInstance() {
        return midEventDispatcher;
    }

    public void addMidEventListener(MidEventListener midEventListener,
                                    MidEvent midEvent) {
        if(Debug.DEBUG_SEND_E){
            System.out.println("人机" + midEventListener.getClass() + "注册事件监听" + midEvent.getEventInfo().getEventName() + "@" + midEvent.getEventInfo().getContextName());
        }
        // Nothing stops the same pair from being added twice. Each copy becomes a separate entry,
        // so the listener is called once per copy and EvtAccess.addMidEventListener is called
        // again.
        ArrayList al = new ArrayList();
        al.add(midEventListener);
        al.add(midEvent);
        synchronized (event_listener_list) {
        event_listener_list.add(al);
        if(Debug.DEBUG_SEND_E){
            System.out.println("添加监听后人机维护的事件与监听者关系列表");
            for (int i = 0; i < event_listener_list.size(); i ++) {
                System.out.println(event_listener_list.get(i));
            }
        }
        }
        EvtAccess.addMidEventListener(midEvent); //增加到通信代理中,并注册
    }

    /**
     * 移除一个监听
     *
     * @param midEventListener MidEventListener
     * @param midEvent MidEvent
     */
    public void removeMidEventListener(MidEventListener midEventListener,
                                       MidEvent midEvent) {
        if(Debug.DEBUG_SEND_E){
            System.out.println("人机" + midEventListener.getClass() + "移除事件监听" + midEvent.getEventInfo().getEventName() + "@" + midEvent.getEventInfo().getContextName());
        }
        synchronized (event_listener_list) {
        // Walking from the end lets remove(i) drop an entry without shifting any entry still to be
        // checked. With three entries, removing index 2 leaves indices 0 and 1 in place.
        for (int i = event_listener_list.size() - 1; i >= 0; i--) {
            ArrayList al = (ArrayList) event_listener_list.get(i);
            MidEventListener ml = (MidEventListener) al.get(0);
            MidEvent me = (MidEvent) al.get(1);
            // The event matches by info equality, but the listener only by identity. The stored
            // event, not the argument, is passed to EvtAccess for unregistering.
            if (me.getEventInfo().equals(midEvent.getEventInfo()) &&
                ml == midEventListener) {
                event_listener_list.remove(i);
                EvtAccess.removeMidEvent(me); //从通信代理中,并去注册
            }
        }
        if(Debug.DEBUG_SEND_E){
            System.out.println("移除监听后人机维护的事件与监听者关系列表");
            for (int i = 0; i < event_listener_list.size(); i ++) {
                System.out.println(event_listener_list.get(i));
            }
        }
        }
    }

    /**
     * 移除某监听所有监听
     *
     * @param midEventListener MidEventListener
     */
    public void removeMidEventListener(MidEventListener midEventListener) {
        if(Debug.DEBUG_SEND_E){
            System.out.println("人机" + midEventListener.getClass() + "移除所有事件监听");
        }
        synchronized (event_listener_list) {
        for (int i = event_listener_list.size() - 1; i >= 0; i--) {
            ArrayList al = (ArrayList) event_listener_list.get(i);
            MidEventListener ml = (MidEventListener) al.get(0);
            MidEvent me = (MidEvent) al.get(1);
            if (ml == midEventListener) {
                event_listener_list.remove(i);
                EvtAccess.removeMidEvent(me); //从通信代理中,并去注册
            }
        }
        if(Debug.DEBUG_SEND_E){
            System.out.println("移除监听后人机维护的事件与监听者关系列表");
            for (int i = 0; i < event_listener_list.size(); i ++) {
                System.out.println(event_listener_list.get(i));
            }
        }
        }
    }

    /**
     * 移除所有监听
     */
    public void removeAllListener() {
        // Unregisters every listed event from EvtAccess, then empties the local list.
        synchronized (event_listener_list) {
            for (int i = 0; i < event_listener_list.size(); i++) {
                ArrayList al = (ArrayList) event_listener_list.get(i);
                EvtAccess.removeMidEvent((MidEvent) al.get(1)); //从通信代理中,并去注册
            }
            event_listener_list.clear();
        }
    }

    /**
     * 调用监听的方法
     *
     * @param inMidEvent MidEvent
     */
    public synchronized void midEventImcoming(final MidEvent inMidEvent) {
    	if(Debug.DEBUG_SEND_E){
    		System.out.println("人机代理通知人机有事件到来!" + inMidEvent.getEventInfo().getEventName() + "@" + inMidEvent.getEventInfo().getContextName());
    	}
    	// Each matching listener gets this same event object, not a clone.
    	final MidEvent midEvent = inMidEvent;
        MidEventInfo minm = inMidEvent.getEventInfo();
        synchronized (event_listener_list) {
        for (int i = 0; i < event_listener_list.size(); i++) {
            ArrayList al = (ArrayList) event_listener_list.get(i);
            MidEvent me = (MidEvent) al.get(1);
            if (me.getEventInfo().equals(minm)) {
                final MidEventListener midEventListener = (MidEventListener) al.get(0);
                // The callback runs later on the Swing event thread, after this method returns and
                // the locks are released. A listener removed in between is still called, because
                // the Runnable already holds it.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                    	if (Debug.DEBUG_SEND_E) {
                    		System.out.println("人机的"+ midEventListener.getClass() + "响应了" + midEvent.getEventInfo().getEventName() + "@" + midEvent.getEventInfo().getContextName());
                    	}
                    	midEventListener.midEventPerformed(midEvent);
                    }
                });
            }
        }
        }
    }
}
