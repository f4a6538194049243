/*
 * Carries a data-model instance id, a table name, a priority flag and a priority level, and
 * returns them in that order from toSendContent. Unlike the sibling events, the two strings are
 * passed to fillStringWithBlank when they are set, not when they are sent. The getters are
 * private, so outside code can read the values back only through the returned Vector.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;
import support.midEvent.eventdefine.MidEventConfig;

public class EVPS_PS_MULTI_MAN_EVENT extends DefaultMidEvent {

    @Override
    public Vector toSendContent() {
        Vector content = new Vector();
        // All four fields are wrapper objects that start as null, so a setter that was never
        // called leaves a null element in its slot.
        content.addElement(getId());
        content.addElement(getTableName());
        content.addElement(getPriorityFlag());
        content.addElement(getPriorityLevel());
        return content;
    }

    //id:数据模型实例id
    private String id = null;
    //表名,平台最长支持31字符
    private String tbName = null;
    //优先级标记
    private Byte flag = null;
    //优先级别
    private Integer level = null;

    /**
     * 设置实例id
     * @param id String
     */
    public void setId(String id) {
        // The width comes from MidEventConfig.getPS_ID_LEN(), read at the moment this setter runs,
        // so the stored id is already sized.
        this.id = fillStringWithBlank(id, MidEventConfig.getPS_ID_LEN());
    }

    /**
     * 获取实例id
     * @return String
     */
    private String getId() {
        return id;
    }

    /**
     * 设置表名,平台最长31字符
     * @param tbName String
     */
    public void setTableName(String tbName) {
        // The table-name width is fixed at 31 rather than taken from configuration.
        this.tbName = fillStringWithBlank(tbName, 31);
    }

    /**
     * 获取表名
     * @return String
     */
    private String getTableName() {
        return tbName;
    }

    /**
     * 设置优先级标记
     * @param flag byte
     */
    public void setPriorityFlag(byte flag) {
        this.flag = new Byte(flag);
    }

    /**
     * 获取优先级标记
     * @return Byte
     */
    private Byte getPriorityFlag() {
        return flag;
    }

    /**
     * 设置优先级别
     * @param level int
     */
    public void setPriorityLevel(int level) {
        this.level = new Integer(level);
    }

    /**
     * 获取优先级别
     * @return Integer
     */
    private Integer getPriorityLevel() {
        return level;
    }
}
