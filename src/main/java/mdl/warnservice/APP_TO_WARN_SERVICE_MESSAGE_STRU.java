/*
 * Carries a count and a sequence of warning records as one event object built on DefaultMidEvent.
 * APP_TO_WARN_SERVICE_MESSAGE_STRUHelper fills and drains both fields through the getters and
 * setters, always handling warn_num before seq_warn_message.
 */
package mdl.warnservice;

import support.midEvent.DefaultMidEvent;

public class APP_TO_WARN_SERVICE_MESSAGE_STRU  extends DefaultMidEvent {

    /**
     * Kept apart from the sequence; nothing in this class ties it to the sequence's array length.
     */
    private long warn_num ;
    private SEQ_WARN_MESSAGE_TYPE seq_warn_message ;
    
    public long getWarn_num() {
        return warn_num;
    }

    public void setWarn_num(long warn_num) {
        this.warn_num = warn_num;
    }

    public SEQ_WARN_MESSAGE_TYPE getSeq_warn_message() {
        return seq_warn_message;
    }

    public void setSeq_warn_message(SEQ_WARN_MESSAGE_TYPE seq_warn_message) {
        this.seq_warn_message = seq_warn_message;
    }

    public APP_TO_WARN_SERVICE_MESSAGE_STRU ()
    {
    }

    public APP_TO_WARN_SERVICE_MESSAGE_STRU (long warn_num, SEQ_WARN_MESSAGE_TYPE seq_warn_message)
    {
        this.warn_num = warn_num;
        this.seq_warn_message = seq_warn_message;
    }

    public  String toString()
    {
        // Currently not generated.
        return null;
    }
}
