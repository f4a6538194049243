/*
 * Builds a delete-by-key body: a key count followed by the parts of each composite key, typed
 * through the DBSchema's key attributes. keyids starts as null, so setKeyid and setDbSchema must
 * both be called before convertData.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.middledata.DBSchema;

import java.util.Vector;

/**
按照关键字，删除一各或者多个相邻的记录。（看关键字是否不唯一，唯一的话就只删除一个）。
 */
public class OODBREMOVERK extends MiddleDataMessageBody {

    private Vector<Vector<String>> keyids;
    private DBSchema dbSchema ;

    public OODBREMOVERK(){
    }

    public Vector convertData(){
        Vector list = new Vector();
        
        DataUnit unit = new DataUnit((short) 4,keyids.size());
        list.add(unit);       
        
        for(int i=0; i<keyids.size(); i++){
        	Vector keyid = keyids.get(i);

                int j = 0;
                // Part j matches the j-th key attribute. Types 2, 3, 4 and 15 are written as long,
                // 6 and 7 as double, and 1 as a string at the schema length; any other type adds
                // nothing.
                for(Short attrid : dbSchema.getKeyAttrIDs()){
                    short type = dbSchema.getDataType(attrid.shortValue());
                    short length = dbSchema.getDataLength(attrid.shortValue());
                    // Parts are cast to String, so each key must hold Strings and have at least as
                    // many parts as there are key attributes.
                    String value = ((String)keyid.get(j));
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
        return list;
    }


    public Vector<Vector<String>> getKeyid() {
        return keyids;
    }

    public void setKeyid(Vector<Vector<String>> keyid) {
        this.keyids = keyid;
    }

    public DBSchema getDbSchema() {
        return dbSchema;
    }

    public void setDbSchema(DBSchema dbSchema) {
        this.dbSchema = dbSchema;
    }
}
