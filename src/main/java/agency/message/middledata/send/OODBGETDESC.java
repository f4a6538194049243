/*
 * Builds a body asking for the descriptions of several records: a count followed by one code 15
 * unit per key.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;

import java.util.Vector;

/**
 一次取若干记录的描述信息。
 */
public class OODBGETDESC extends MiddleDataMessageBody {
    private Vector<String> keyids = new Vector<String>();
	public OODBGETDESC()
	{
		
	}
        public Vector convertData(){
            Vector list = new Vector();
            DataUnit unit = new DataUnit((short) 4,keyids.size());
            list.add(unit);
            for(String keyid : keyids){
                // Each key is parsed as a long, so a non-numeric key throws NumberFormatException;
                // keys ["12", "34"] give three units in all.
                unit = new DataUnit((short) 15,Long.parseLong(keyid));
                list.add(unit);
            }
            return list;
        }

    public Vector<String> getKeyids() {
        return keyids;
    }

    public void setKeyids(Vector<String> keyids) {
        this.keyids = keyids;
    }	
}
