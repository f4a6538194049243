/*
 * Encodes a SendHeadMessage as an int operation code, then an unsigned channel count, then that
 * many int channel values, and decodes it back in the same order.
 */
package agency.message.evtserv.evtrecv.send;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SendHeadMessageHelper {

    public SendHeadMessageHelper() {
    }

    public static SendHeadMessage read(MDLInputStream in){
        SendHeadMessage sendHeadMessage = new SendHeadMessage();

        int operCode = in.read_int();
        sendHeadMessage.setOperCode(operCode);

        // The unsigned count is narrowed to int and the channel array is sized from it before the
        // values are read, so read mirrors write field for field.
        int channelLen = (int) in.read_uint();
        int[] channels = new int[channelLen];
        sendHeadMessage.setChannels(channels);
        in.read_int_array(sendHeadMessage.getChannels(), 0, channelLen);

        return sendHeadMessage;
    }

    public static void write(MDLOutputStream out, SendHeadMessage sendHeadMessage){
        // For example, operation code 1 with channels {250} is written as int 1, uint 1, then int
        // 250.
        out.write_int(sendHeadMessage.getOperCode());
        int channelLen = sendHeadMessage.getChannels().length;
        out.write_uint(channelLen);
        out.write_int_array(sendHeadMessage.getChannels(), 0, channelLen);
    }
}
