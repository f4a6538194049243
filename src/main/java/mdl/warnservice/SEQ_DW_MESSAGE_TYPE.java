/*
 * Wraps an array of ONE_WARN_DW_MESSAGE_STRU in a public field; the helper writes its length
 * before the items.
 */
package mdl.warnservice;

public class SEQ_DW_MESSAGE_TYPE  {

    public ONE_WARN_DW_MESSAGE_STRU [] value;
        
    public SEQ_DW_MESSAGE_TYPE() {
    }

    public SEQ_DW_MESSAGE_TYPE (ONE_WARN_DW_MESSAGE_STRU [] value)
    {
        this.value = value;
    }

    public  String toString()
    {
        // Currently not generated.
        return null;
    }
}
