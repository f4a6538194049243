/*
 * Holds the operation code and channel list of an event-service request; its convertData returns
 * an empty vector, so these fields reach the wire only when SendHeadMessageHelper writes them into
 * the body.
 */
package agency.message.evtserv.evtrecv.send;

import agency.message.base.SendMessageHead;

import java.util.Vector;

public class SendHeadMessage extends SendMessageHead{

    private int operCode; // 操作码
    private int[] channels; // 信道列表

    public SendHeadMessage() {
        // The default constructor sets operation code 1 but leaves channels null, so setChannels
        // must be called before SendHeadMessageHelper.write.
        operCode = 1;
    }

    public SendHeadMessage(int operCode, int[] channels) {
        this.operCode = operCode;
        this.channels = channels;
    }

    @Override
    public Vector convertData() {
        Vector vector = new Vector();

        return vector;
    }

    public int getOperCode() {
        return operCode;
    }

    public void setOperCode(int operCode) {
        this.operCode = operCode;
    }

    public int[] getChannels() {
        return channels;
    }

    public void setChannels(int[] channels) {
        this.channels = channels;
    }
}
