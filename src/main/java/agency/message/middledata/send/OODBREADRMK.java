/*
 * Builds a body that reads chosen attributes from several records. Each record is named by a
 * composite key whose parts follow the DBSchema's key attributes. The key count comes first, then
 * each key's typed parts, then the property count and IDs; setDbSchema must be called before
 * convertData.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.middledata.DBSchema;

import java.util.Vector;

/**
一次取若干记录中的部分属性值。
 */
public class OODBREADRMK extends MiddleDataMessageBody {

    private Vector keyids = new Vector();
    private Vector properties = new Vector();
    private DBSchema dbSchema ;
    public OODBREADRMK(){

    }
    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit = new DataUnit((short) 4,getKey().size());
        list.add(unit);

        for(int i=0; i<getKey().size(); i++){
            int j = 0;
            // Part j of each key is paired with the j-th key attribute, so every key Vector needs
            // at least as many parts as the schema has key attributes. Types 2, 3, 4 and 15 all go
            // out as long here, 6 and 7 as double, and 1 as a string at the schema length; any
            // other type adds no unit.
            for(Short attrid : dbSchema.getKeyAttrIDs()){
                short type = dbSchema.getDataType(attrid.shortValue());
                short length = dbSchema.getDataLength(attrid.shortValue());
                // Parts are read through toString, so numbers and strings both work. With key
                // attributes 1 (type 4) and 2 (type 1, length 8), the key [10, "ab"] gives long 10
                // and then "ab" at length 8.
                String value = ((Vector)keyids.get(i)).get(j).toString();
                if(type == 1){
                    unit = new DataUnit(value);
                    unit.setDataLength(length);
                    list.add(unit);
                }else if(type == 2 || type == 3 || type == 4 || type == 15){
                    list.add(new DataUnit(type, Long.parseLong(value)));
                }else if(type == 6 || type == 7){
                    list.add(new DataUnit(type, Double.parseDouble(value)));
                }
                j++;
            }
        }
        unit = new DataUnit((short) 3,properties.size());
        list.add(unit);
        for(int i=0; i<properties.size();i++){
            Integer in  = (Integer) properties.get(i);
            unit = new DataUnit((short) 4,in.intValue());
            list.add(unit);
        }
        return list;
    }

    public Vector getKey() {
        return keyids;
    }

    public void setKey(Vector keyids) {
        this.keyids = keyids;
    }

    public Vector getProperties() {
        return properties;
    }

    public void setProperties(Vector properties) {
        this.properties = properties;
    }

    public DBSchema getDbSchema() {
        return dbSchema;
    }

    public void setDbSchema(DBSchema dbSchema) {
        this.dbSchema = dbSchema;
    }


}
