/*
 * Holds the header fields of a multimedia database message and turns them into an ordered Vector
 * of DataUnit values through convertData. Every numeric field starts at -1 except the body length,
 * which starts at 0, so a header built without any setter calls still serializes.
 */
package agency.message.middledata.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageHead;

import java.util.Vector;

/**
 * 多媒体数据库消息头
 *
 */

public class MiddleDataMessageHead extends SendMessageHead{
    private byte pricode = -1; //上层转发ID，默认为-1
    private byte  seccode = -1;  //消息二级编号  ，默认为-1
    private int sysID = -1;  //系统编号 ，默认为-1
    private int appID = -1; //应用代理编号，默认为-1
    private int tableID = -1; //表ID ，默认为-1
    private int bodyLength = 0;// 消息体长度 ，默认为0

    public MiddleDataMessageHead(){
    }

    /**
     * Emits seven units in a fixed order: pricode and seccode with code 2; the system ID, agent
     * ID, a constant zero and the table ID with code 4; and the body length with code 3. This
     * order is the header layout, so reordering these adds changes the header that is sent.
     */
    public Vector<DataUnit> convertData(){
        Vector list = new Vector();
        list.add(new DataUnit((short) 2,getPricode()));    //上层转发ID
        list.add(new DataUnit((short) 2,getSeccode()));    //消息二级号
        list.add(new DataUnit((short) 4,getSysID()));		//系统编号
        list.add(new DataUnit((short) 4,getAppID()));		//应用代理编号
        // The slot between the agent ID and the table ID has no field behind it and is always
        // written as zero.
        list.add(new DataUnit((short) 4,0L));		//上上层应用代理编号
        list.add(new DataUnit((short) 4,getTableID()));	//表ID
        list.add(new DataUnit((short) 3,getBodyLength()));		//消息体长度
        return list;
    }



    public byte getPricode() {
        return pricode;
    }

    public void setPricode(byte pricode) {
        this.pricode = pricode;
    }

    public byte getSeccode() {
        return seccode;
    }

    public void setSeccode(byte seccode) {
        this.seccode = seccode;
    }

    public int getSysID() {
        return sysID;
    }

    public void setSysID(int sysID) {
        this.sysID = sysID;
    }

    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getTableID() {
        return tableID;
    }

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public int getBodyLength() {
        return bodyLength;
    }

    public void setBodyLength(int bodyLength) {
        this.bodyLength = bodyLength;
    }
}
