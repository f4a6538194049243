/*
 * Builds an insert body from loosely typed records. A DBSchema decides which attributes are
 * written, in what order and with which type. setSchema must be called before convertData, which
 * walks the schema's columns for every record and emits one typed unit per column.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.middledata.DBSchema;

import java.util.Vector;

/**
 加入若干记录。
 */
public class OODBINSERTTAIL extends MiddleDataMessageBody {

    /**
     * Each record is a Vector of [attribute ID, value] pairs, with both parts as Strings.
     */
    private Vector records = new Vector();

    private DBSchema schema = null;

    public OODBINSERTTAIL(){
    	
    }

    /**
     * 转换数据
     * @return
     */
    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit ;

        unit = new DataUnit((short) 4, records.size());
        list.add(unit);
        for(int i=0; i<records.size();i++){
            Vector arecord = (Vector)records.get(i);
            // Units follow the schema order, not the order of the pairs inside the record. Pairs
            // whose ID is not in the schema are ignored, and when an ID appears twice the first
            // pair wins because of the break.
            for(int t=0; t<schema.size(); t++){
                boolean isContains = false;
                int realIndex = -1;

                short attribid = schema.getIDByIndex(t);
                // IDs are compared as text against String.valueOf of the schema ID, so a pair ID
                // such as "07" does not match 7.
                for(int j=0; j<arecord.size(); j++){
                    String attribstrid = (String) ((Vector)arecord.get(j)).get(0);
                    if(attribstrid.equals(String.valueOf(attribid))){
                        isContains = true;
                        realIndex = j;
                        break;
                    }
                }

                //=================================有该字段的值===============================
                String strvalue ;
                if(isContains){
                    strvalue = (String) ((Vector)arecord.get(realIndex)).get(1);
                }else{
                    strvalue = "";
                }

                //==================生成请求属性数据，默认为空串====================================
                short type = schema.getDataType(attribid);
                short length = schema.getDataLength(attribid);
                // A missing or empty value becomes 0 for numeric types, while a string column
                // keeps the empty string, set to its schema length. Example: schema IDs 1 (type 4)
                // and 2 (type 1, length 10) with the record [["2", "ab"]] give a long 0, then "ab"
                // at length 10.
                if(type == 6 || type == 7){  //============float, double
                        if(strvalue.equals("")) strvalue="0";
    				unit = new DataUnit(type, Double.parseDouble(strvalue));
                }else if(type == 4){  //=================Long
                        if(strvalue.equals(""))strvalue="0";
                    unit = new DataUnit(type, Long.parseLong(strvalue));
                }else if(type == 1){	 //===================string
                    unit = new DataUnit(strvalue);
                    unit.setDataLength(length);
                }else if(type == 15){  //=====================rowid
                        if(strvalue.equals(""))strvalue="0";
                        unit = new DataUnit(type,Long.parseLong(strvalue));
                }else if(type == 3){
                    if(strvalue.equals(""))strvalue="0";
                 unit = new DataUnit(type, Short.parseShort(strvalue));
                }else if(type == 2){
                 if(strvalue.equals(""))strvalue="0";
                 unit = new DataUnit(type, Byte.parseByte(strvalue));
                }else if(type == 5){
                    if(strvalue.equals(""))strvalue="0";
                 unit = new DataUnit(type, Long.parseLong(strvalue));
                }

                list.add(unit);
    		}
    	}
    	return list;
    }
    
    public void setSchema(DBSchema dbschema){
    	schema = dbschema;
    }

    public Vector getRecords() {
        return records;
    }

    public void setRecords(Vector records) {
        this.records = records;
    }
}
