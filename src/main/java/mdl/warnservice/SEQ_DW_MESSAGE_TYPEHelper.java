/*
 * Encodes a sequence of ONE_WARN_DW_MESSAGE_STRU as an unsigned count followed by each item, and
 * decodes it by reading the count first and then exactly that many items.
 */
package mdl.warnservice;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_DW_MESSAGE_TYPEHelper
{
    public static SEQ_DW_MESSAGE_TYPE read(MDLInputStream mdl_istream)
    {
        SEQ_DW_MESSAGE_TYPE new_value = new SEQ_DW_MESSAGE_TYPE ();
        // A count of 0 skips the loop and yields a zero-length array, never null.
        long value_len = mdl_istream.read_uint();
        List<ONE_WARN_DW_MESSAGE_STRU> items = new ArrayList<ONE_WARN_DW_MESSAGE_STRU>();
        for (long i = 0; i < value_len; i++)
        {
            items.add(ONE_WARN_DW_MESSAGE_STRUHelper.read(mdl_istream));
        }
        new_value.value = items.toArray(new ONE_WARN_DW_MESSAGE_STRU [items.size()]);
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, SEQ_DW_MESSAGE_TYPE value)
    {
        // The array must be non-null; with two items this writes the count 2, then item 0, then
        // item 1.
        int value_len = value.value.length;
        mdl_ostream.write_uint (value_len);
        for (int i = 0; i < value_len; i++)
        {
            ONE_WARN_DW_MESSAGE_STRUHelper.write(mdl_ostream,
                        value.value[i]);
        }
    }
}
