package support;

import java.util.Vector;

/**
 * 事件监听器接口
 */
public interface EventHandler {
    /**
     * 接收一个消息包,根据eventId来判断消息包的内容，然后进行相应处理
     * @param eventId 包的类型
     * @param message 包的内容
     */
    void handleEvent(int eventId, Vector message);
}
