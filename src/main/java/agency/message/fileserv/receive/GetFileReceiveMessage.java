/*
 * Reads a file-server reply in three steps: a 15-character space-padded length field, a header of
 * that length from which File_Adminstrator derives the payload length, and then the payload. The
 * transfer_type field, set before the call, chooses whether the payload is read as one string unit
 * or as raw bytes in 1 MiB packs. The result is a Vector holding one Vector holding one DataUnit.
 */
package agency.message.fileserv.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;
import agency.message.fileadm.ClientInterface.File_Adminstrator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class GetFileReceiveMessage implements MessageToReceive {
    /**
     * 1 reads the payload as a string unit, 0 as raw bytes, and any other value makes readData
     * return null after the header has been consumed.
     */
    private int transfer_type = 0;
    private static final int readLength = 15;
    private static final int packSize = 1024 * 1024;

    public Object readData(InputStream stream, int length)
            throws DataFaultException, IOException {
        BufferTool tool = new BufferTool(stream);
        DataUnit unit = new DataUnit("");
        unit.setDataLength(readLength);
        tool.read(unit);
        String stringData = unit.getStringData();
        // Strips the padding so parseInt accepts the field, e.g. "            120" becomes "120";
        // the unit is updated each time to stay in step.
        while (stringData.startsWith(" ")) {
            stringData = stringData.substring(1);
            unit.setStringData(stringData);
        }
        int msgLength = Integer.parseInt(unit.getStringData());
        // Rejects negative or oversized lengths before they size a read.
        checkLength(msgLength);
        DataUnit unit2 = new DataUnit("");
        unit2.setDataLength(msgLength);

        tool.read(unit2);
        // The header's content, not its byte count, gives the payload length.
        long resolve_return_msg_len = File_Adminstrator.resolve_return_msg_len(unit2
                .getStringData());
        // Bounding the value to the int range lets the later (int) casts keep it unchanged.
        checkLength(resolve_return_msg_len);

        if (transfer_type == 1) {
            DataUnit unit3 = new DataUnit("");
            unit3.setDataLength((int) resolve_return_msg_len);
            tool.read(unit3);

            Vector vector = new Vector();
            vector.add(unit3);

            Vector items = new Vector();
            items.add(vector);
            return items;
        }

        else if (transfer_type == 0) {
            DataUnit unit3;
            // A payload of 2,500,000 bytes gives packCount 2: two 1,048,576-byte packs, then a
            // remainder of 402,848.
            int packCount = (int) resolve_return_msg_len / packSize;
            if (packCount == 0) {
                byte[] byteData = new byte[(int) resolve_return_msg_len];
                unit3 = new DataUnit(byteData);
                tool.read(unit3);
            }

            else {
                // Starts from an empty array, and each pack read is appended with
                // ByteTool.combine.
                byte[] byteData1 = new byte[0];
                unit3 = new DataUnit(byteData1);
                for (int packIndex = 0; packIndex < packCount; packIndex++) {
                    byte[] byteDataB = new byte[packSize];
                    DataUnit unitB = new DataUnit(byteDataB);
                    tool.read(unitB);
                    byteData1 = ByteTool.combine(byteData1, unitB.getByteData());
                }

                // The remainder can be zero bytes when the length is an exact multiple of
                // packSize.
                byte[] byteDataC = new byte[(int) resolve_return_msg_len % packSize];
                DataUnit unitC = new DataUnit(byteDataC);
                tool.read(unitC);
                byteData1 = ByteTool.combine(byteData1, unitC.getByteData());
                unit3.setByteData(byteData1);
            }

            Vector vector = new Vector();
            vector.add(unit3);

            Vector items = new Vector();
            items.add(vector);

            return items;
        }

        else
            return null;
    }

    private static void checkLength(long len) throws DataFaultException {
        if (len < 0 || len > Integer.MAX_VALUE) {
            throw new DataFaultException("Invalid data length: " + len);
        }
    }

    public int getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(int transfer_type) {
        this.transfer_type = transfer_type;
    }

}
