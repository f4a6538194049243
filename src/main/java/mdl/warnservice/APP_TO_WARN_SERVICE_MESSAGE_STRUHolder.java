/*
 * Wraps one APP_TO_WARN_SERVICE_MESSAGE_STRU in a mutable box, so a caller can pass a slot that
 * _read fills with a freshly decoded object and _write encodes through the helper.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class APP_TO_WARN_SERVICE_MESSAGE_STRUHolder
{
    private APP_TO_WARN_SERVICE_MESSAGE_STRU value;

    public APP_TO_WARN_SERVICE_MESSAGE_STRU getValue() {
        return value;
    }

    public void setValue(APP_TO_WARN_SERVICE_MESSAGE_STRU value) {
        this.value = value;
    }

    public APP_TO_WARN_SERVICE_MESSAGE_STRUHolder(){}
    
    public APP_TO_WARN_SERVICE_MESSAGE_STRUHolder(APP_TO_WARN_SERVICE_MESSAGE_STRU value)
    {
        this.value = value;
    }

    /**
     * Replaces the reference with a new object; the previously held object is left unchanged.
     */
    public void _read(MDLInputStream mdl_istream)
    {
        value = APP_TO_WARN_SERVICE_MESSAGE_STRUHelper.read(mdl_istream);
    }
    
    /**
     * value must be set first, since the helper calls its getters.
     */
    public void _write(MDLOutputStream mdl_ostream)
    {
        APP_TO_WARN_SERVICE_MESSAGE_STRUHelper.write(mdl_ostream, value);
    }
}
