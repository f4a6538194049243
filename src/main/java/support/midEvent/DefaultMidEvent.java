/*
 * Base MidEvent whose hooks do nothing: it sends no content, builds no event and registers
 * nothing, leaving subclasses to override them. It holds the MidEventInfo used for matching and
 * printing, and offers a byte-width padding helper.
 */
package support.midEvent;

import agency.CStruct;

import java.util.Vector;

/**
 * <p>Description: 扩展的消息事件</p>
 *
 */
public class DefaultMidEvent implements MidEvent {
    MidEventInfo midEventInfo = null;

    public DefaultMidEvent() {
    }

    public Vector toSendContent() {
        return null;
    }

    public MidEvent genMidEvent(CStruct in) {
        return null;
    }

    public MidEventInfo getEventInfo() {
        return midEventInfo;
    }

    public final void setEventInfo(MidEventInfo midEventInfo) {
        this.midEventInfo = midEventInfo;
    }

    public void registerEvent() {

    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same MidEventInfo.
     */
    public Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * 输出格式为 事件名@上下文名
     * @return String
     */
    public String toString(){
        // The event info must be set first; otherwise this throws NullPointerException.
        return this.getEventInfo().getEventName() + "@" + this.getEventInfo().getContextName();
    }


    /**
     * Width is counted in bytes of the default charset. "ab" with size 4 gives "ab  ", and null
     * gives size spaces. Under UTF-8, "中a" with size 2 is cut to "" and then padded to two spaces.
     */
    public static String fillStringWithBlank(String str,int size){
        if(str == null){
            StringBuffer buff = new StringBuffer();
            for(int i = 0; i< size; i++){
                buff.append(' ');
            }

            return buff.toString();
        }
        byte[] bytes = str.getBytes();
        if(bytes.length > size){
            //truncate, at a whole character; the bytes left over are padded below
            int end = str.length();
            while(end > 0 && (str.substring(0, end).getBytes().length > size
                    || Character.isHighSurrogate(str.charAt(end - 1)))){
                end--;
            }
            str = str.substring(0, end);
            bytes = str.getBytes();
        }
        if(bytes.length == size){
            return str;
        }
        StringBuffer buff = new StringBuffer(str);

        for(int i = 0; i < size -  bytes.length; i++){
            buff.append(' ');
        }
        return buff.toString();
    }

}
