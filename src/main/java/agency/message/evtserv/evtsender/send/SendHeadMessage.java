/*
 * Holds the header fields of an event send and lays them out as a vector of data units for the
 * bus. convertData always emits context, channel, event and operation code, in that order, each as
 * a unit with code 4. Only when the operation code equals TCP_MODE does it then append the node's
 * byte length and the node string itself.
 */
package agency.message.evtserv.evtsender.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageHead;

import java.util.Vector;

public class SendHeadMessage extends SendMessageHead {
    public static int TCP_MODE = 1;
    public static int UDP_MODE = 0;
    
    private int context;
    private int channel;
    private int event;
    private int operCode;
    /**
     * Read only by convertData in TCP_MODE, so it can stay null when UDP_MODE is used.
     */
    private String node = null;
    
    public SendHeadMessage() {
        
    }
    
    public SendHeadMessage(int context, int channel, int event, int operCode) {
        this.context = context;
        this.channel = channel;
        this.event = event;
        this.operCode = operCode;
    }
    
    public SendHeadMessage(int context, int channel, int event, int operCode, String node) {
        this(context, channel, event, operCode);
        this.node = node;
    }
    
    public Vector convertData() {
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 4, getContext()));
        vector.add(new DataUnit((short) 4, getChannel()));
        vector.add(new DataUnit((short) 4, getEvent()));
        vector.add(new DataUnit((short) 4, getOperCode()));
        // 如果指定为TCP操作，则将指定的回传节点信息也发送出去
        if (this.getOperCode() == SendHeadMessage.TCP_MODE) {
            // 首先添加长度信息、然后添加串信息
            vector.add(new DataUnit((short) 4, this.getNode().getBytes().length));
            // Example: node "ab" adds a unit holding 2 and then a unit holding "ab"; the count
            // comes from getBytes with the platform's default charset.
            vector.add(new DataUnit(this.getNode()));
        }
        return vector;
    }
    
    public void setContext(int context) {
        this.context = context;
    }
    
    public int getContext() {
        return context;
    }
    
    public void setChannel(int channel) {
        this.channel = channel;
    }
    
    public int getChannel() {
        return channel;
    }
    
    public void setEvent(int event) {
        this.event = event;
    }
    
    public int getEvent() {
        return event;
    }
    
    public void setOperCode(int operCode) {
        this.operCode = operCode;
    }
    
    public int getOperCode() {
        return operCode;
    }
    
    public void setNode(String node) {
        this.node = node;
    }
    
    public String getNode() {
        return node;
    }
}
