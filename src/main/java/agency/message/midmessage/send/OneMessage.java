/*
 * Wraps one operation string as the single DataUnit of a SimpleMessage body.
 */
package agency.message.midmessage.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

/**
 * 请求服务消息类,用于连接服务端，在服务端没有比解析操作数据情况下
 */
public class OneMessage extends SimpleMessage{
    private String message = "";
    public OneMessage(){}

    /**
     * 输出参数Vector
     * @return 输出结果
     */
    public Vector convertData() {
        // Always returns exactly one unit holding the current message.
        Vector vector = new Vector();
        vector.add(new DataUnit(message));
        return vector;
    }

    /**
     * 返回具体操作
     * @return 具体操作
     */
    public String getMessage() {
        return message;
    }
    /**
     * 设置具体操作
     * @param message 具体操作
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
