package agency.message.midmessage;

import agency.MidLayerAccessException;
import agency.message.base.MessageToReceive;

/**
 * 发送一条操作消息到指定服务：先设置域、态、应用、服务和消息，再由setOk发送。
 */
public class MessageCommands {

    /** 应答的读取者，为null时不读应答 */
    private MessageToReceive receiver;

    private String domain;

    private String contextName;

    private String appName;

    private String serviceName;

    private String message = "";

    public MessageCommands(MessageToReceive receiver) {
        this.receiver = receiver;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 发送消息。
     * @param extra 定位附加信息
     * @return 应答读取者的结果；出错时返回null
     */
    public Object setOk(String extra) {
        try {
            return MidMessage.message(domain, contextName, appName, extra, serviceName, message, receiver);
        } catch (MidLayerAccessException e) {
            e.printStackTrace();
            return null;
        }
    }
}
