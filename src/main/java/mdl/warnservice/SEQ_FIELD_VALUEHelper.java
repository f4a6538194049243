/*
 * Turns a SEQ_FIELD_VALUE into an unsigned element count followed by each UDataValue via
 * UDataValueHelper, and rebuilds it by reading the count and then that many values.
 */
package mdl.warnservice;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import mdl.priv_public.UDataValue;
import mdl.priv_public.UDataValueHelper;

public class SEQ_FIELD_VALUEHelper
{
    public static SEQ_FIELD_VALUE read(MDLInputStream mdl_istream)
    {
        SEQ_FIELD_VALUE new_value = new SEQ_FIELD_VALUE ();
        // A count of 3 reads three values in order and gives a three-element array; a count of 0
        // gives an empty array.
        long value_len = mdl_istream.read_uint();
        List<UDataValue> items = new ArrayList<UDataValue>();
        for (long i = 0; i < value_len; i++)
        {
            items.add(UDataValueHelper.read(mdl_istream));
        }
        new_value.setValue(items.toArray(new UDataValue [items.size()]));
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, SEQ_FIELD_VALUE value)
    {
        int value_len = value.getValue().length;
        mdl_ostream.write_uint(value_len);
        for (int i = 0; i < value_len; i++)
        {
            UDataValueHelper.write(mdl_ostream, value.getValue()[i]);
        }
    }
}
