/*
 * Reads exactly the given number of bytes as one string unit and wraps it in a Vector inside a
 * Vector, the same nesting the other receivers return.
 */
package agency.message.fileserv.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 该类用于接收消息，读取内容后将数据组织为Vector，目的是与后台统一接口。
 */

public class ReceiveMessage implements MessageToReceive {
   

    public Object readData(InputStream stream, int length)
            throws DataFaultException, IOException {
        BufferTool tool = new BufferTool(stream);
        DataUnit unit = new DataUnit("");
        // The caller's length fixes how much is read; nothing in the stream is parsed to find it.
        unit.setDataLength(length);
        tool.read(unit);

        Vector vector = new Vector();
        vector.add(unit);

        Vector items = new Vector();
        items.add(vector);

        return items;
    }
}
