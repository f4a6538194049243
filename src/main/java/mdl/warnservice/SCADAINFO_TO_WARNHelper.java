/*
 * Encodes SCADAINFO_TO_WARN as raise_flag through the uchar calls, then res1 and res2 as ints;
 * read assigns the public fields in that same order, which both sides must keep.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SCADAINFO_TO_WARNHelper
{
    public static SCADAINFO_TO_WARN read(MDLInputStream mdl_istream)
    {
        SCADAINFO_TO_WARN new_value = new SCADAINFO_TO_WARN ();
        new_value.raise_flag = mdl_istream.read_uchar();
        new_value.res1 = mdl_istream.read_int();
        new_value.res2 = mdl_istream.read_int();
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, SCADAINFO_TO_WARN value)
    {
        mdl_ostream.write_uchar(value.raise_flag);
        mdl_ostream.write_int(value.res1);
        mdl_ostream.write_int(value.res2);
    }
}
