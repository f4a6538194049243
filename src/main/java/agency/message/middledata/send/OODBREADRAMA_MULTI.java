/*
 * Builds a random-read body keyed by several conditions. It writes the condition count, all the
 * condition attribute IDs, then all the condition values typed through the DBSchema, and last the
 * attributes to return. attribID and attribValue are parallel lists, and setSchema must be called
 * before convertData.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.middledata.DBSchema;

import java.util.Vector;

/**
类功能：创建对一条记录进行随机读的消息。
*/
public class OODBREADRAMA_MULTI extends MiddleDataMessageBody {

    
    /**记录的条件的属性ID集合*/
    private Vector attribID = new Vector();

    /**记录的条件的属性值集合*/
    private Vector attribValue = new Vector();

    /**所要输出的属性序号*/
    private Vector properties = new Vector();

    /**schema*/
    private DBSchema schema = null ;

    public OODBREADRAMA_MULTI(){

    }

    /**
     * 转换消息体
     *
     */
    @Override
    public Vector convertData(){
        Vector list = new Vector();
        // The count written is the number of IDs. The IDs go out as one block before any value and
        // are not interleaved with the values.
        DataUnit unit = new DataUnit((short) 4,getAttribID().size());
        list.add(unit);
        
        //条件属性ID集合
        for(int i=0;i<getAttribID().size();i++)
        {
        	// IDs are read through toString, so Integer entries and numeric String entries both
        	// work.
        	Integer atrid = new Integer(getAttribID().get(i).toString());
        	unit = new DataUnit((short) 4,atrid.intValue());
        	list.add(unit);
        }        
        //条件属性值
        for(int i=0;i<getAttribValue().size();i++)
        {
        	// Values are matched by position to attribID, so attribID needs at least as many
        	// entries as attribValue. Example: IDs [3, 7] with values ["ab", "5"], where 3 is type
        	// 1 and 7 is type 4, give count 2, IDs 3 and 7, the string "ab" at its schema length,
        	// then long 5.
        	Integer atrid = new Integer(getAttribID().get(i).toString());
        	String dbvalue = getAttribValue().get(i).toString();
        	
            //属性ID,属性值
            short type = schema.getDataType(atrid.intValue());
            short length = schema.getDataLength(atrid.intValue());
        	
            if(type == 6 || type == 7){
            	unit = new DataUnit(type, Double.parseDouble(dbvalue));
            }else if(type == 4){
            	unit = new DataUnit(type, Long.parseLong(dbvalue));  
            }else if(type == 1){
            	unit = new DataUnit(dbvalue);
            	unit.setDataLength(length);
            }else if(type == 15){
            	unit = new DataUnit(type, Long.parseLong(dbvalue));  
            }else if(type == 3){
            	unit = new DataUnit(type, Short.parseShort(dbvalue));  
            }else if(type == 2){
            	unit = new DataUnit(type, Byte.parseByte(dbvalue));  
            }else if(type == 5){
            	unit = new DataUnit(type, Long.parseLong(dbvalue));
            }
        	list.add(unit);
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

    public void setSchema(DBSchema dbschema){
        schema = dbschema ;
    }

    
    /**
     * The getters are private, so outside code can only set these lists and cannot read them back.
     */
    private Vector getProperties() {
        return properties;
    }

    public void setProperties(Vector properties) {
        this.properties = properties;
    }

	public void setAttribID(Vector attribID)
	{
		this.attribID = attribID;
	}
	private Vector getAttribID()
	{
		return attribID;
	}

	public void setAttribValue(Vector attribValue)
	{
		this.attribValue = attribValue;
	}
	private Vector getAttribValue()
	{
		return attribValue;
	}
}
