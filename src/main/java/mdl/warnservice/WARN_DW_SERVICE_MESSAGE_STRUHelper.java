/*
 * Writes WARN_DW_SERVICE_MESSAGE_STRU as the uchar flag, the int dw_num, then the key sequence
 * with its own count prefix; read consumes them in that same order.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class WARN_DW_SERVICE_MESSAGE_STRUHelper
{
    public static WARN_DW_SERVICE_MESSAGE_STRU read(MDLInputStream mdl_istream)
    {
        WARN_DW_SERVICE_MESSAGE_STRU new_value = 
            new WARN_DW_SERVICE_MESSAGE_STRU ();
        new_value.is_from_warn_window = mdl_istream.read_uchar();
        new_value.dw_num = mdl_istream.read_int();
        // Reads the sequence's own count, independent of the dw_num value just read.
        new_value.seq_dw_warn_message = 
            SEQ_DW_MESSAGE_TYPEHelper.read(mdl_istream);
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, WARN_DW_SERVICE_MESSAGE_STRU value)
    {
        mdl_ostream.write_uchar(value.is_from_warn_window);
        mdl_ostream.write_int(value.dw_num);
        SEQ_DW_MESSAGE_TYPEHelper.write(mdl_ostream, value.seq_dw_warn_message);
    }
}
