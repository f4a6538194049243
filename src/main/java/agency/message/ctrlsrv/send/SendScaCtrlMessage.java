/*
 * Serializes a security-check request as a flat sequence of DataUnits: the event number as four
 * little-endian bytes, followed by the raw bytes of the event parameters.
 */
package agency.message.ctrlsrv.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

import mdl.MDLOutputStream;

/**
 * 把事件号和事件参数打包为安全认证校验数据
 * */
public class SendScaCtrlMessage extends SimpleMessage{

    /**
     * The event number stays -1 unless setEvtNum is called, and evtOutputStream must be set before
     * convertData, which reads it without a check.
     */
    private int evtNum =-1;
    private MDLOutputStream evtOutputStream = null;

    public SendScaCtrlMessage() {
    }

    @Override
    public Vector<DataUnit> convertData() {
        Vector<DataUnit> vector = new Vector<DataUnit>();

        //事件号（小端序）

        ByteBuffer bb = ByteBuffer.allocate(4);
        // Little-endian order puts the lowest byte first, so event number 258 (0x102) is sent as
        // 02 01 00 00.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        byte[] evtTmp = bb.putInt(evtNum).array();
        for(byte b: evtTmp){
            // Each byte becomes its own DataUnit tagged 2, the same tag that is used for the
            // parameter bytes below.
            vector.add(new DataUnit((short) 2,b));
        }

        //事件所包含的参数
        byte[] data = evtOutputStream.getData();
        for(byte b : data){
            vector.add(new DataUnit((short) 2,b));
        }

        return vector;
    }

    public void setEvtNum(int evtNum) {
        this.evtNum = evtNum;
    }

    public void setEvtOutputStream(MDLOutputStream evtOutputStream) {
        this.evtOutputStream = evtOutputStream;
    }

    
}
