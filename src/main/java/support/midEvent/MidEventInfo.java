/*
 * Identifies an event by context name and event id, which equals compares. It also carries node
 * name, user name, timeout, message channel and an optional list of key/value filters, none of
 * which play a part in equality.
 */
package support.midEvent;

import java.util.Vector;

/**
 * <p>Description: MidEventInfo包含了当前事件与响应者的基本信息</p>
 *
 */
public class MidEventInfo {

    private String contextName = null; //context名称
    private String nodeName = null; //结点名称
    private String userName = null; //用户名称
    private String eventId = null; //事件标识
    /**
     * Zero until setMessageChanel is called.
     */
    private int messageChanel; //消息通道Id
    /**
     * Starts at -1, but the constructor always sets it from its argument.
     */
    private int timeOut = -1; //超时(秒)
    private Vector filters = null; //事件响应过滤器
    public MidEventInfo(String contextName, String nodeName, String userName,
                        String eventId, int timeOut) {
        this.contextName = contextName;
        this.nodeName = nodeName;
        this.userName = userName;
        this.eventId = eventId;
        this.timeOut = timeOut;
    }

    /**
     * this.contextName must be non-null, while event ids are compared with Objects.equals, so two
     * null ids match. For example, ("ctx","n1","u1","e1",5) equals ("ctx","n2","u2","e1",-1).
     */
    public final boolean equals(Object listener) {
        boolean ret = false;

        if (!(listener instanceof MidEventInfo)) {
            ret = false;
        } else {
            MidEventInfo meil = (MidEventInfo) listener;
            if (this.contextName.equals(meil.getContextName()) &&
                java.util.Objects.equals(this.eventId,
                meil.getEventName())) {
                ret = true;
            }
        }
        return ret;
    }

    public String getContextName() {
        return contextName;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    /**
     * Returns the event id; there is no separate event-name field.
     */
    public String getEventName() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void addFilter(String key, Object value) {
        // The vector is created on the first addFilter, so getFilters returns null until then.
        if (filters == null) {
            filters = new Vector();
        }
        // Entries are appended in call order and keys are not checked, so the same key can appear
        // several times.
        filters.add(new FilterInfo(key, value));

    }

    public Vector getFilters() {
        return filters;
    }

    public int getMessageChanel() {
        return messageChanel;
    }

    public void setMessageChanel(int messageChanel) {
        this.messageChanel = messageChanel;
    }

    /**
     * As a non-static inner class, each FilterInfo can only be created through a MidEventInfo
     * instance and keeps a reference to it.
     */
    public class FilterInfo {
        private String key = null; //过滤器名称
        private Object value = null; //过滤器的值
        public FilterInfo(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

}
