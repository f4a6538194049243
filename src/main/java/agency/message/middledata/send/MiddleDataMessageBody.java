/*
 * Base body for messages sent to the multimedia database; its convertData returns an empty Vector,
 * so a subclass that adds no fields sends no body units.
 */
package agency.message.middledata.send;

import agency.message.base.SendMessageBody;

import java.util.Vector;

/**
 * 应用代理向多媒体数据库发出的消息的消息体父类
 * 其他多媒体数据库的消息体都继承它
 *
 */

public class MiddleDataMessageBody extends SendMessageBody{

     public MiddleDataMessageBody(){

     }

    /**数据转换*/
    public Vector convertData() {
        return new Vector();
    }

}
