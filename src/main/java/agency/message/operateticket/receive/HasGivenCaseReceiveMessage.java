/*
 * Parses a reply from an input stream into fields and a vector of units. readData reads four units
 * in a fixed order: an endian marker, a return code, a mode id and a case id. It stores each one
 * in its field, and all but the endian unit are also appended to the data vector, which it
 * returns. The getters hold read values only after readData has run.
 */
package agency.message.operateticket.receive;

import agency.exception.DataFaultException;
import agency.message.base.BufferTool;
import agency.message.base.DataUnit;
import agency.message.base.MessageToReceive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class HasGivenCaseReceiveMessage implements MessageToReceive {
    private byte endian;
        /**
         * Stays -1 until readData stores the code read from the stream.
         */
        private int retcode=-1;
        private int mode_id;
        private int case_id;
        /**
         * Never cleared, so a second readData call appends three more units after the first three.
         */
        private Vector data=new Vector();
    public HasGivenCaseReceiveMessage() {
    }

    public Object readData(InputStream is, int messageLength) throws IOException,DataFaultException {
          BufferTool buffertool=new BufferTool(is);
         DataUnit codenode=new DataUnit((short)2,-1L);
           buffertool.read(codenode);
           // The (byte) cast keeps only the low eight bits of the value read.
           setEndian((byte)codenode.getLongData());

           codenode=new DataUnit((short)4,-1L);
           buffertool.read(codenode);
           setRetcode((int)codenode.getLongData());
           data.add(codenode);

           codenode=new DataUnit((short)4,-1L);
           buffertool.read(codenode);
           setMode_id((int)codenode.getLongData());
           data.add(codenode);

           codenode=new DataUnit((short)4,-1L);
           buffertool.read(codenode);
           setCase_id((int)codenode.getLongData());
           data.add(codenode);

           return data;
    }

		public int getCase_id() {
			return case_id;
		}

		public void setCase_id(int case_id) {
			this.case_id = case_id;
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

		public int getMode_id() {
			return mode_id;
		}

		public void setMode_id(int mode_id) {
			this.mode_id = mode_id;
		}

		public int getRetcode() {
			return retcode;
		}

		public void setRetcode(int retcode) {
			this.retcode = retcode;
		}




}
