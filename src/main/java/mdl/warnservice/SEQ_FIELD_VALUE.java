/*
 * Wraps an array of UDataValue behind a getter and setter; the same array reference is stored and
 * returned, so callers share it with this object.
 */
package mdl.warnservice;

import mdl.priv_public.UDataValue;

public class SEQ_FIELD_VALUE {
    private UDataValue [] value;
    
    public SEQ_FIELD_VALUE()
    {
    }
    
    public SEQ_FIELD_VALUE (UDataValue [] value)
    {
        this.value = value;
    }

    public  String toString()
    {
        // Currently not generated.
        return null;
    }

    public UDataValue[] getValue() {
        return value;
    }

    public void setValue(UDataValue[] value) {
        this.value = value;
    }
}
