/*
 * Parses a short reply that holds an endian marker followed by a return code. readData reads the
 * two units in that order, stores both in fields, and returns the data vector, which receives only
 * the return-code unit.
 */
package agency.message.operateticket.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HasGivenDelCaseReceiveMessage implements MessageToReceive {
    private byte endian;
        /**
         * Remains -1 if readData has not yet run.
         */
        private int retcode=-1;
        private Vector data=new Vector();
    public HasGivenDelCaseReceiveMessage() {
    }

    public Object readData(InputStream is, int messageLength) throws IOException,DataFaultException {
          BufferTool buffertool=new BufferTool(is);
         DataUnit codenode=new DataUnit((short)2,-1L);
           buffertool.read(codenode);
           setEndian((byte)codenode.getLongData());

           codenode=new DataUnit((short)4,-1L);
           buffertool.read(codenode);
           setRetcode((int)codenode.getLongData());
           // The endian unit is not added, so after one call the returned vector holds exactly one
           // unit.
           data.add(codenode);
           return data;
    }

 

		public Vector getData() {
			return data;
		}

		public void setData(Vector data) {
			this.data = data;
		}

		public byte getEndian() {
			return endian;
		}

		public void setEndian(byte endian) {
			this.endian = endian;
		}



		public int getRetcode() {
			return retcode;
		}

		public void setRetcode(int retcode) {
			this.retcode = retcode;
		}




}
