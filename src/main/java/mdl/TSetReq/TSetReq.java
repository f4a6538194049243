/*
 * Carries a set request made of a KEY_ID_STRU key, a char control type and a float set value;
 * toString returns null.
 */
package mdl.TSetReq;

public class TSetReq {
    public KEY_ID_STRU key_id;
    public char ctrl_type;
    public float set_value;

    public TSetReq ()
    {
    }

    public TSetReq (KEY_ID_STRU initialHolder, char initialctrl_type, float initialset_value)
    {
        key_id = initialHolder;
        ctrl_type = initialctrl_type;
        set_value = initialset_value;
    }

    public String toString() {
        return null;
    }
}
