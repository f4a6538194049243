/*
 * Builds a history write-back request. It starts with a header of operation type, a 36-wide
 * reserved block, a 128-wide curve type, the table id and the point count. One y, x, quality
 * triple per point follows, taken from the write-back Vector. Callers set sum and writeBackData
 * through separate setters, and convertData relies on the two agreeing.
 */
package agency.message.midhs.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;
import agency.message.midhs.MidhsData;

import java.util.Vector;

/**
 * 历史库写回数据消息类, 用于请求和接收历史库写回
 */
public class UpdateMidhsDataMessage extends SimpleMessage{
    /** 操作类型 */
    private int operType = -1;

    /** 曲线类型 */
    private String curveType = null;

    /** 表ID */
    private long id = -1;

    /** 采样点的个数 */
    private int sum = 0;

    /** 将要需要写回的历史数据。MidhsData 包含三个字段，yvalue，xvalue，quality。 */
    private Vector<MidhsData> writeBackData = null;

    public UpdateMidhsDataMessage(){}
    
	/**
     * 组织消息数据
     * @return 消息数据
     */
	@Override
    public Vector<DataUnit> convertData(){
        Vector<DataUnit> sendVector = new Vector<DataUnit>();
        //操作类型
        sendVector.add(new DataUnit((short) 4, getOperType()));
        
        //reserve1
        DataUnit reserve1 = new DataUnit("");
        reserve1.setDataLength(36);
        sendVector.add(reserve1);
        
        //曲线类型
        DataUnit weixiankuData = new DataUnit(getCurveType());
        weixiankuData.setDataLength(128);
        sendVector.add(weixiankuData);
        
        //表ID
        sendVector.add(new DataUnit((short) 15, getID()));
        
        //采样点的个数 
        sendVector.add(new DataUnit((short) 4, getSum()));
        
        //取数据点
        for (int i = 0; i < getSum(); i++) {
            // writeBackData must be set and hold at least sum entries, or get(i) throws. Entries
            // past index sum-1 are not sent. With sum 0 the list is never touched and may stay
            // null.
            MidhsData midhsData = (MidhsData)getWriteBackData().get(i);
            float yValue = midhsData.getYValue();
            long xValue = midhsData.getXValue();
            int quality = midhsData.getQuality();
            
            // Each point adds three units in y, x, quality order. So sum 2 gives the five header
            // units plus six more, eleven in all.
            sendVector.add(new DataUnit((short) 6, yValue));
            sendVector.add(new DataUnit((short) 15, xValue));
            sendVector.add(new DataUnit((short) 4, quality));
        }
        
        return sendVector;
    }
	
	public void setOperType(int operType){
        this.operType = operType;
    }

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

    /**
     * The same value is written as the point-count field and used as the loop bound, so the two
     * always match.
     */
    private int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setWriteBackData(Vector<MidhsData> writeBackData) {
        this.writeBackData = writeBackData;
    }

    private Vector<MidhsData> getWriteBackData() {
        return writeBackData;
    }
}
