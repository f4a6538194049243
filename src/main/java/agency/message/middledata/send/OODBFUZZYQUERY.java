/*
 * Builds the body of a fuzzy query. The body is a list of attribute conditions followed by the
 * attribute IDs to return, and convertData turns both into DataUnit values.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;

import java.util.Vector;

/**
 *
 * 多媒体数据库的消息:OODBFUZZYQUERY
 */

public class OODBFUZZYQUERY extends MiddleDataMessageBody {

    /**所要输出的属性序号*/
    private Vector properties = new Vector();
    /**属性对应的关系*/
    private Vector <Vector> conditions = new Vector<Vector>();

    public OODBFUZZYQUERY(){

    }

    /**
     * 数据转换
     * @return
     */
    public Vector convertData(){
        // Layout: the condition count (code 4); then, for each condition, its attribute ID and
        // logic byte (both code 4) and its value as a string unit of length 40; then the property
        // count and each property ID (code 4). One condition with two properties yields 1 + 3 + 1
        // + 2 = 7 units.
        Vector list = new Vector();
        DataUnit unit ;
        unit = new DataUnit((short) 4,conditions.size());
        list.add(unit);

        // Each condition Vector must hold an Integer, a Byte and a String at indexes 0, 1 and 2;
        // any other types fail the casts with ClassCastException.
        for(Vector con: conditions){
            //属性ID
            int attribID = (Integer)con.get(0);
            unit = new DataUnit((short) 4,attribID);
            list.add(unit);

            //逻辑运算
            byte logic =  (Byte) con.get(1);
            unit = new DataUnit((short) 4,logic);
            list.add(unit);

            //属性值
            String value = (String)con.get(2);
            unit = new DataUnit(value);
            // The value's length is fixed at 40 whatever the length of the string itself.
            unit.setDataLength(40);
            list.add(unit);
        }
        unit = new DataUnit((short) 4,properties.size());
        list.add(unit);
        for(int i=0; i<properties.size();i++){
             Integer id = (Integer) properties.get(i);
             unit = new DataUnit((short) 4,id.intValue());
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

    public Vector<Vector> getConditions() {
        return conditions;
    }

    public void setConditions(Vector<Vector> conditions) {
        this.conditions = conditions;
    }
}
