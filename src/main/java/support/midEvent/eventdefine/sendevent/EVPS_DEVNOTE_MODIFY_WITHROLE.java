package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_DEVNOTE_MODIFY_WITHROLE extends DefaultMidEvent{

    private String devType = null; //设备类型
    private String devId = null; //设备号
    private String note = null; //设备备注
    private String roleName = null; //角色名称

    public EVPS_DEVNOTE_MODIFY_WITHROLE() {
        super();
    }

    /**
     * Order and widths match EVPS_DEVNOTE_ADD_WITHROLE: type 31, ID at getPS_ID_LEN(), note 250,
     * role 31. The role name must stay fourth, after the note.
     */
    public Vector toSendContent() {
        Vector vConSend = new Vector();

        //参数1:设备类型
        vConSend.add(fillStringWithBlank(this.getDevType(), 31));

        //参数2:设备号
        vConSend.add(fillStringWithBlank(this.getDevId(), MidEventConfig.getPS_ID_LEN()));

        // 参数3:设备备注
        vConSend.add(fillStringWithBlank(this.getNote(), 250));

        // 参数4:角色名称
        vConSend.add(fillStringWithBlank(this.getRoleName(), 31));
        return vConSend;
    }

    /**
     * 返回 note
     * @return String
     */
    public String getNote() {
        return note;
    }

    /**
     * 设置 note
     * @param note The note to set
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * 返回 devId
     * @return String
     */
    public String getDevId() {
        return devId;
    }

    /**
     * 设置 devId
     * @param devId The devId to set
     */
    public void setDevId(String devId) {
        this.devId = devId;
    }

    /**
     * 返回 devType
     * @return String
     */
    public String getDevType() {
        return devType;
    }

    /**
     * 设置 devType
     * @param devType The devType to set
     */
    public void setDevType(String devType) {
        this.devType = devType;
    }

    /**
     * 返回 roleName
     * @return String
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * 设置 roleName
     * @param roleName The roleName to set
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

}
