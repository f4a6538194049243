/*
 * Builds a body that reads chosen attributes of one record by key: the key as a code 15 unit, the
 * property count as code 3, and each property ID as code 4.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;

import java.util.Vector;

/**
 按关键字取一条记录中的部分属性值。
 */
public class OODBREADRK extends MiddleDataMessageBody {    
    /**
     * Stays -1 until setKeyid is called.
     */
    private long keyid = -1;
    private Vector properties = new Vector();
	public OODBREADRK()
	{
		
	}
    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit = new DataUnit((short) 15,getKeyid());
        list.add(unit);
        unit = new DataUnit((short) 3,properties.size());
        list.add(unit);
        for(int i=0; i<properties.size();i++){
            Integer in  = (Integer) properties.get(i);
            unit = new DataUnit((short) 4,in.intValue());
            list.add(unit);
        }
        return list;
    }

    public long getKeyid() {
        return keyid;
    }

    public void setKeyid(long keyid) {
        this.keyid = keyid;
    }

    public Vector getProperties() {
        return properties;
    }

    public void setProperties(Vector properties) {
        this.properties = properties;
    }
    
    /**
     * Parses the text into an Integer, so non-numeric input throws NumberFormatException here;
     * convertData later reads each property back as an Integer.
     */
    public void addProperty(String prop){
    	properties.add(Integer.valueOf(prop));
    }
}
