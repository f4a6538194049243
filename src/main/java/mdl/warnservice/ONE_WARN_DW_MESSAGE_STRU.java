/*
 * Holds a single TKeyID in a public field, which ONE_WARN_DW_MESSAGE_STRUHelper reads and writes
 * directly.
 */
package mdl.warnservice;

import mdl.priv_public.TKeyID;

public class ONE_WARN_DW_MESSAGE_STRU
{
    public TKeyID yx_id;

    public ONE_WARN_DW_MESSAGE_STRU() {
    }
    public ONE_WARN_DW_MESSAGE_STRU (TKeyID yx_id)
    {
        this.yx_id = yx_id;
    }
    public  String toString()
    {
        // Currently not generated.
        return null;
    }

}
