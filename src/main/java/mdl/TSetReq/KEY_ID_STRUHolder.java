/*
 * Holds a KEY_ID_STRU reference that _read replaces with a freshly decoded object from
 * KEY_ID_STRUHelper, while _write encodes whatever value currently points to.
 */
package mdl.TSetReq;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class KEY_ID_STRUHolder
{
    public KEY_ID_STRU value;

    public KEY_ID_STRUHolder ()
    {
    }

    public KEY_ID_STRUHolder (KEY_ID_STRU initialValue)
    {
        value = initialValue;
    }


    public void _read(MDLInputStream istream)
    {
        value = KEY_ID_STRUHelper.read(istream);
    }

    public void _write(MDLOutputStream ostream)
    {
        KEY_ID_STRUHelper.write(ostream, value);
    }

}
