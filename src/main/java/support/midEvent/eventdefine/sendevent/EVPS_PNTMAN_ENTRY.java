package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_PNTMAN_ENTRY extends DefaultMidEvent {

    private String pointId = null; //映像点号

    /**
     * -1 is neither of the two states named in the field comment. It is sent if setStatus is never
     * called.
     */
    private byte status = -1; //转入状态(0=正常状态,1=测试状态)

    public EVPS_PNTMAN_ENTRY() {
        super();
    }

    /**
     * Sends the image point ID at getPS_ID_LEN() width, then status as a Byte, not an Integer.
     */
    public Vector toSendContent() {
        Vector vConSend = new Vector();

        //参数1:映像点号
        vConSend.add(fillStringWithBlank(this.getPointId(), MidEventConfig.getPS_ID_LEN()));

        //参数2:转入状态
        vConSend.add(new Byte(this.getStatus()));

        return vConSend;
    }

    /**
     * 返回 pointId
     * @return String
     */
    public String getPointId() {
        return pointId;
    }

    /**
     * 设置 pointId
     * @param pointId The pointId to set
     */
    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    /**
     * 返回 status
     * @return byte
     */
    public byte getStatus() {
        return status;
    }

    /**
     * 设置 status
     * @param status The status to set
     */
    public void setStatus(byte status) {
        this.status = status;
    }

}
