/*
 * Converts APP_TO_WARN_SERVICE_MESSAGE_STRU to and from MDL streams as a long count followed by
 * the nested warning sequence, and read and write must keep that same field order.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class APP_TO_WARN_SERVICE_MESSAGE_STRUHelper
{
    public static APP_TO_WARN_SERVICE_MESSAGE_STRU read(MDLInputStream mdl_istream)
    {
        APP_TO_WARN_SERVICE_MESSAGE_STRU new_value = new APP_TO_WARN_SERVICE_MESSAGE_STRU ();
        new_value.setWarn_num(mdl_istream.read_long());
        // Delegates to the sequence helper, which consumes its own length prefix and then its
        // items.
        new_value.setSeq_warn_message(SEQ_WARN_MESSAGE_TYPEHelper.read(mdl_istream));
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, APP_TO_WARN_SERVICE_MESSAGE_STRU value)
    {
        mdl_ostream.write_long(value.getWarn_num());
        SEQ_WARN_MESSAGE_TYPEHelper.write(mdl_ostream, value.getSeq_warn_message());
    }
}
