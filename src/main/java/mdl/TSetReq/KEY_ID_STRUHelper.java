/*
 * Converts a KEY_ID_STRU to and from an MDL stream as exactly one long, so read and write have to
 * stay symmetric for a value to survive a round trip.
 */
package mdl.TSetReq;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class KEY_ID_STRUHelper
{
    public KEY_ID_STRUHelper()
    {
    }

    public static KEY_ID_STRU read(MDLInputStream istream)
    {
        KEY_ID_STRU value = new KEY_ID_STRU();
        value.value = istream.read_long();
        return value;
    }

    public static void write(MDLOutputStream ostream, KEY_ID_STRU value)
    {
        ostream.write_long(value.value);
    }

}
