/*
 * Wraps one long key value in a public field, and toString returns null rather than any text.
 */
package mdl.TSetReq;

public class KEY_ID_STRU {
    public long value;

    public KEY_ID_STRU ()
    {
    }

    public KEY_ID_STRU (long initialValue)
    {
        value = initialValue;
    }

    public String toString() {
        return null;
    }
}
