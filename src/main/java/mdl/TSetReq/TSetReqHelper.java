/*
 * Reads and writes a TSetReq on an MDL stream as the key's long, then a char, then a float, and
 * both methods keep that order.
 */
package mdl.TSetReq;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TSetReqHelper
{
    public TSetReqHelper()
    {
    }

    public static TSetReq read(MDLInputStream istream)
    {
        TSetReq value = new TSetReq();
        value.key_id = KEY_ID_STRUHelper.read(istream);
        value.ctrl_type = istream.read_char();
        value.set_value = istream.read_float();
        return value;
    }

    public static void write(MDLOutputStream ostream, TSetReq value)
    {
        // A null value or a null key_id throws NullPointerException here, before anything reaches
        // the stream.
        KEY_ID_STRUHelper.write(ostream, value.key_id);
        ostream.write_char(value.ctrl_type);
        ostream.write_float(value.set_value);
    }

}
