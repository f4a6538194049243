/*
 * Groups a window flag, a count and a sequence of key records as public fields with no checks;
 * dw_num is stored separately and is not tied to the sequence's array length.
 */
package mdl.warnservice;

public class WARN_DW_SERVICE_MESSAGE_STRU  {
    public short is_from_warn_window ;
    public int dw_num ;
    public SEQ_DW_MESSAGE_TYPE seq_dw_warn_message ;
    
    public  WARN_DW_SERVICE_MESSAGE_STRU()
    {
    }

    public  WARN_DW_SERVICE_MESSAGE_STRU (short is_from_warn_window, int dw_num, SEQ_DW_MESSAGE_TYPE seq_dw_warn_message)
    {
        this.is_from_warn_window = is_from_warn_window;
        this.dw_num = dw_num;
        this.seq_dw_warn_message = seq_dw_warn_message;
    }
    

    public  String toString()
    {
        // Currently not generated.
        return null;
    }
}
