/*
 * Reply event for tool commands that carries a message type, a result code and a text. genMidEvent
 * fills this same instance from a received CStruct and returns it, and registerEvent declares the
 * matching struct layout.
 */
package agency.reserve;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class RES_NOTIFY_TYPE extends DefaultMidEvent {

	public synchronized String getContent() {
		return content;
	}
	public synchronized void setContent(String content) {
		this.content = content;
	}
	public  synchronized short getMsg_type() {
		return msg_type;
	}
	public synchronized void setMsg_type(short msg_type) {
		this.msg_type = msg_type;
	}
	public synchronized short getResult() {
		return result;
	}
	public synchronized void setResult(short result) {
		this.result = result;
	}
	/**
	 * The values -1 and null mark an event not yet filled by genMidEvent.
	 */
	private short msg_type = -1;
	private short result = -1;
    private String content = null;

	@Override
	public MidEvent genMidEvent(CStruct st) {
        // These names must match the layout registered in registerEvent: two shorts and a
        // 1024-char content array.
        setMsg_type(st.getShort("msg_type"));
        setResult(st.getShort("result"));
        setContent(st.getString("content"));
        return this;
    }

    @Override
    public void registerEvent() {
            // 注册事件结构
            // 命令执行返回,对应的类为RES_NOTIFY_TYPE
            CStruct
                    .
                    registerStructType(
                            "RES_NOTIFY_TYPE",
                            "short msg_type;short result;char content[1024];");

    }
}
