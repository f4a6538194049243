/*
 * Builds an update body: the target record's composite key, typed through the DBSchema's key
 * attributes, then a count of changed attributes, and for each one its ID and its new value typed
 * by the schema. setSchema and setKeyid must be called before convertData; setRecords replaces the
 * attribute list.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.middledata.DBSchema;

import java.util.Vector;

/**
 更新关键字的某些属性值。
 */
public class OODBUPDATERK extends MiddleDataMessageBody {
    private Vector<String> keyid;
    private Vector attrs = new Vector();   /*每个节点为[属性ID, 属性值]*/

    private DBSchema schema = null;


    public Vector<String> getKeyid() {
        return keyid;
    }

    public void setKeyid(Vector<String> keyid) {
        this.keyid = keyid;
    }

    public OODBUPDATERK(){
    }

    public void setSchema(DBSchema tSchema){
        this.schema = tSchema ;
    }

    public Vector getAttrs() {
        return attrs;
    }

    public void setRecords(Vector r) {
        this.attrs = r;
    }

    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit = null ;
        int j = 0;
        // Key part j pairs with the j-th key attribute, so keyid needs at least that many entries.
        // Unlike the read and delete bodies, type 5 is also handled here, as a long.
        for(Short attrid : schema.getKeyAttrIDs()){
            short type = schema.getDataType(attrid.shortValue());
            short length = schema.getDataLength(attrid.shortValue());
            String value = keyid.get(j);
            if(type == 1){
                unit = new DataUnit(value);
                unit.setDataLength(length);
                list.add(unit);
            }else if(type == 2 || type == 3 || type == 4 || type == 15){
                list.add(new DataUnit(type, Long.parseLong(value)));
            }else if(type == 6 || type == 7){
                list.add(new DataUnit(type, Double.parseDouble(value)));
            }else if(type == 5){
                list.add(new DataUnit(type, Long.parseLong(value)));
            }
            j++;
        }
        // No count comes before the key parts; the attribute count comes only after them.
        unit = new DataUnit((short) 4, attrs.size());
        list.add(unit);
        for(int i=0; i < attrs.size(); i++){
            Vector arecord = (Vector)attrs.get(i);
            // Each attribute ID must be a String holding a number. The value may be an Integer or
            // a String and is turned into text before it is parsed by type. Example: ["3", 42]
            // with attribute 3 of type 3 gives ID 3, then short 42.
            int attribid = Integer.parseInt((String)arecord.get(0));
            unit = new DataUnit((short) 4, attribid);
            list.add(unit);
            String strvalue = "";
            if(arecord.get(1) instanceof Integer)
                strvalue = String.valueOf(arecord.get(1));
            else
                strvalue = (String)arecord.get(1);
            short type = schema.getDataType(attribid);
            short length = schema.getDataLength(attribid);

            if(type == 6 || type == 7){
                unit = new DataUnit(type, Double.parseDouble(strvalue));
            }else if(type == 4){
                unit = new DataUnit(type, Long.parseLong(strvalue));
            }else if(type == 1){
                unit = new DataUnit(strvalue);
                unit.setDataLength(length);
            }else if(type == 15){
                unit = new DataUnit(type, Long.parseLong(strvalue));
            }else if(type == 3){
                unit = new DataUnit(type, Short.parseShort(strvalue));
            }else if(type == 2){
                unit = new DataUnit(type, Byte.parseByte(strvalue));
            }else if(type == 5){
                unit = new DataUnit(type, Long.parseLong(strvalue));
            }
            list.add(unit);
        }

        return list;
    }

}
