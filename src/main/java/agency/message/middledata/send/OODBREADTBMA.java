/*
 * Builds a sequential-read body that lists the attributes to return for every record.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;

import java.util.Vector;

/**
类功能：创建对所有记录进行顺序读的消息。
 格式：
	所要读出的属性个数	 none
	所要读出的数据名字表	none
 */
public class OODBREADTBMA extends MiddleDataMessageBody {
    /**所要输出的属性序号*/
    private Vector properties = new Vector();

    public OODBREADTBMA(){

    }

    /**数据转换*/
    public Vector convertData(){
        Vector list = new Vector();
        DataUnit unit  ;

        // The count uses code 3 and each ID code 4, and properties must hold Integers; an empty
        // list yields a single zero count unit.
        unit = new DataUnit((short) 3,properties.size());
        list.add(unit);
        for(int i=0; i<properties.size();i++){
            Integer in  = (Integer) properties.get(i);
            unit = new DataUnit((short) 4,in.intValue());
            list.add(unit);
        }
        return list;
    }

    public Vector getProperties() {
        return properties;
    }

    public void setProperties(Vector properties) {
        this.properties = properties;
    }
}
