/*
 * Encodes ONE_WARN_DW_MESSAGE_STRU as nothing but its TKeyID, so the struct's stream form is
 * exactly the key's form as handled by TKeyIDHelper.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import mdl.priv_public.TKeyIDHelper;

public class ONE_WARN_DW_MESSAGE_STRUHelper
{
    public static ONE_WARN_DW_MESSAGE_STRU read(MDLInputStream mdl_istream)
    {
        ONE_WARN_DW_MESSAGE_STRU new_value = new ONE_WARN_DW_MESSAGE_STRU ();
        new_value.yx_id = TKeyIDHelper.read(mdl_istream);
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, ONE_WARN_DW_MESSAGE_STRU value)
    {
        TKeyIDHelper.write(mdl_ostream,value.yx_id);
    }
}
