/*
 * Builds a description request that spans several groups of keys. It writes a group count, then
 * for each group its context ID, agent ID and key count, and only after all groups every key from
 * every group as a code 15 unit. The three Vectors are parallel by index.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;

import java.util.Iterator;
import java.util.Vector;

/**
 一次取若干记录的描述信息。
 */
public class OODBGETMULTTABLEDESC extends MiddleDataMessageBody {

    private Vector<Vector<String>> keyids = new Vector<Vector<String>>();
    private Vector<Integer> contextIDs = new Vector<Integer>();
    private Vector<Integer> appIDs = new Vector<Integer>();

	public OODBGETMULTTABLEDESC()
	{
		
	}
        public Vector convertData(){
            Vector list = new Vector();
            // The count is taken from appIDs, so contextIDs and keyids must have at least that
            // many entries or get throws ArrayIndexOutOfBoundsException.
            DataUnit unit = new DataUnit((short) 4,appIDs.size());
            list.add(unit);
            if(appIDs.size()>0){
                for(int i=0; i<appIDs.size();i++){
                    unit = new DataUnit((short) 4,contextIDs.get(i).intValue());
                    list.add(unit);

                    unit = new DataUnit((short) 4,appIDs.get(i).intValue());
                    list.add(unit);

                    unit = new DataUnit((short) 4,keyids.get(i).size());
                    list.add(unit);
                }
            }

            // Keys are flattened in group order. With appIDs [5, 6] and keyids [["1"], ["2",
            // "3"]], the body has 1 + 6 + 3 = 10 units.
            Iterator iterator = keyids.iterator();
            while(iterator.hasNext()){
                for(String keyid : (Vector<String>) iterator.next()){
                    unit = new DataUnit((short) 15,Long.parseLong(keyid));
                    list.add(unit);
                }
            }

            return list;
        }

    public Vector<Vector<String>> getKeyids() {
        return keyids;
    }

    public void setKeyids(Vector<Vector<String>> keyids) {
        this.keyids = keyids;
    }

    public Vector<Integer> getContextIDs() {
        return contextIDs;
    }

    public void setContextIDs(Vector<Integer> contextIDs) {
        this.contextIDs = contextIDs;
    }

    public Vector<Integer> getAppIDs() {
        return appIDs;
    }

    public void setAppIDs(Vector<Integer> appIDs) {
        this.appIDs = appIDs;
    }
}
