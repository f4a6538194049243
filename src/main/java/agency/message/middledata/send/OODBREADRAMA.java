/*
 * Builds a random-read body for one record: a condition attribute ID and its value, then the
 * attributes to return. The value's type is looked up in the DBSchema, so setSchema and
 * setAttrValue must be called before convertData.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.middledata.DBSchema;

import java.util.Vector;

/**
类功能：创建对一条记录进行随机读的消息。
 格式：
	条件对应的属性ID	attrid
	该属性的值	attrValue
	所要读出的属性个数	none
	所要读出的属性序号表	properties
 */
public class OODBREADRAMA extends MiddleDataMessageBody {

    /**条件对应的属性ID*/
    private int attrid = -1;

    /**属性值*/
    private String attrValue = null;

    /**所要输出的属性序号*/
    private Vector properties = new Vector();

    private DBSchema schema = null ;

    public OODBREADRAMA(){

    }

    /**
     * 转换消息体
     *
     */
    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit = new DataUnit((short) 4,getAttrid());
        list.add(unit);
        // The condition value is parsed by the attribute's schema type: types 6 and 7 as double, 1
        // as a string at the schema length, 2 as byte, 3 as short, and 4, 5 and 15 as long. A
        // value that does not parse under its type throws NumberFormatException.
        short type = schema.getDataType(attrid);
        short length = schema.getDataLength(attrid);

        if(type == 6 || type == 7){
            unit = new DataUnit(type, Double.parseDouble(getAttrValue()));
        }else if(type == 4){
        	unit = new DataUnit(type, Long.parseLong(getAttrValue()));  
    	}else if(type == 1){
    		unit = new DataUnit(getAttrValue());
    		unit.setDataLength(length);
    	}else if(type == 15){
    		unit = new DataUnit(type, Long.parseLong(getAttrValue()));  
    	}else if(type == 3){
    		unit = new DataUnit(type, Short.parseShort(getAttrValue()));  
    	}else if(type == 2){
    		unit = new DataUnit(type, Byte.parseByte(getAttrValue()));  
    	}else if(type == 5){
    		unit = new DataUnit(type, Long.parseLong(getAttrValue()));
    	}
    	list.add(unit);

        // The property count uses code 3 while each property ID uses code 4; each property must be
        // an Integer or the cast fails.
        unit = new DataUnit((short) 3,properties.size());
        list.add(unit);
        for(int i=0; i<properties.size();i++){
            Integer in  = (Integer) properties.get(i);
            unit = new DataUnit((short) 4,in.intValue());
            list.add(unit);
        }

       
        return list;
    }

    public void setSchema(DBSchema dbschema){
        schema = dbschema ;
    }

    public int getAttrid() {
        return attrid;
    }

    public void setAttrid(int attrid) {
        this.attrid = attrid;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public Vector getProperties() {
        return properties;
    }

    public void setProperties(Vector properties) {
        this.properties = properties;
    }
}
