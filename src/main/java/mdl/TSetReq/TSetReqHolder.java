/*
 * Holds a TSetReq that _read replaces with a new object decoded by TSetReqHelper and that _write
 * encodes; value stays null until it is set or read.
 */
package mdl.TSetReq;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TSetReqHolder
{
    public TSetReq value;

    public TSetReqHolder()
    {
    }

    public TSetReqHolder (TSetReq initialValue)
    {
        value = initialValue;
    }


    public void _read(MDLInputStream istream)
    {
        value = TSetReqHelper.read(istream);
    }

    public void _write(MDLOutputStream ostream)
    {
        TSetReqHelper.write(ostream, value);
    }

}
