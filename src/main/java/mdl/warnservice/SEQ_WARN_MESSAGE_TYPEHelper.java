/*
 * Encodes a warning-record sequence as an unsigned count and then each ONE_WARN_MESSAGE_STRU in
 * array order, and decodes it by reading that count and then that many records.
 */
package mdl.warnservice;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_WARN_MESSAGE_TYPEHelper
{

    public static SEQ_WARN_MESSAGE_TYPE read(MDLInputStream mdl_istream)
    {
        SEQ_WARN_MESSAGE_TYPE new_value = new SEQ_WARN_MESSAGE_TYPE();
        long value_len = mdl_istream.read_uint();
        List<ONE_WARN_MESSAGE_STRU> items = new ArrayList<ONE_WARN_MESSAGE_STRU>();
        for (long i = 0; i < value_len; i++) {
            items.add(ONE_WARN_MESSAGE_STRUHelper.read(mdl_istream));
        }
        new_value.setValue(items.toArray(new ONE_WARN_MESSAGE_STRU[items.size()]));
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, SEQ_WARN_MESSAGE_TYPE value)
    {
        // getValue must return a non-null array, or .length throws a NullPointerException; entries
        // are written in index order, so a reader gets them back in that order.
        int value_len = value.getValue().length;
        mdl_ostream.write_uint(value_len);
        for (int i = 0; i < value_len; i++) {
            ONE_WARN_MESSAGE_STRUHelper.write(mdl_ostream, value.getValue()[i]);
        }
    }

}
