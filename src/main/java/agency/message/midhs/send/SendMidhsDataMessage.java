/*
 * Builds a history refresh request as an ordered Vector of DataUnit fields for SimpleMessage.
 * Callers fill it only through the public setters. The getters are private and are read only by
 * convertData, which lays out the operation type, a reserved block of width 36, the curve type in
 * a 128-wide field, table id, interval, start and end time, and sample storage type.
 */
package agency.message.midhs.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

/**
 * 历史库刷新数据消息类, 用于请求和接收历史库刷新
 */
public class SendMidhsDataMessage extends SimpleMessage{
    /** 操作类型 */
    private int operType = -1;

    /** 曲线类型 */
    private String curveType = null;

    /** 表ID */
    private long id = -1;

    /** 数据间隔 */
    private int interval = -1;

    /** 开始时间 */
    private long startTime = -1;

    /** 结束时间 */
    private long endTime = -1;

    /** 采样点存储类型 */
    private int sampleDataType = -1;

    public SendMidhsDataMessage(){}
    
	/**
     * 组织消息数据
     * @return 消息数据
     */
	@Override
    public Vector<DataUnit> convertData(){
        // Order and widths must match what the receiver expects. Every field holds -1 or null
        // until it is set, and these defaults are written as they are, with no check.
        Vector<DataUnit> idVector = new Vector<DataUnit>();
		
        //操作类型
        idVector.add(new DataUnit((short) 4, getOperType()));
        
        //reserve1
        DataUnit reserve1 = new DataUnit("");
        reserve1.setDataLength(36);
        idVector.add(reserve1);
        
        //曲线类型
        DataUnit weixiankuData = new DataUnit(getCurveType());
        // setDataLength fixes this field at 128 whatever the curve type string's own length, just
        // as the reserved block above is fixed at 36.
        weixiankuData.setDataLength(128);
        idVector.add(weixiankuData);
        
        //表ID
        idVector.add(new DataUnit((short) 15, getID()));
        
        //数据间隔
        idVector.add(new DataUnit((short) 4, getInterval()));
        
        //开始时间
        idVector.add(new DataUnit((short) 15, getStartTime()));
        
        //结束时间
        idVector.add(new DataUnit((short) 15, getEndTime()));
        
        //采样点存储类型
        idVector.add(new DataUnit((short) 4, getSampleDataType()));
        
        return idVector;
    }
	
	public void setOperType(int operType){
        this.operType = operType;
    }

    /**
     * The getters are private, so outside code can set values but never read them back.
     */
    private int getOperType(){
        return operType;
    }

    public void setCurveType(String curveType){
        this.curveType = curveType;
    }

    private String getCurveType(){
        return curveType;
    }

    public void setID(long id){
        this.id = id;
    }

    private long getID(){
        return id;
    }

    public void setInterval(int interval){
        this.interval = interval;
    }

    private int getInterval(){
        return interval;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

	public void setSampleDataType(int sampleDataType) {
		this.sampleDataType = sampleDataType;
	}

	private long getEndTime() {
        return endTime;
    }

	private int getSampleDataType() {
		return sampleDataType;
	}
}
