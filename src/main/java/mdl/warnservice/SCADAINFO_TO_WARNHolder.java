/*
 * Boxes a SCADAINFO_TO_WARN so a call can fill it in place: _read swaps in a freshly decoded
 * record and _write encodes the current one.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SCADAINFO_TO_WARNHolder  {
    public SCADAINFO_TO_WARN value;

    public SCADAINFO_TO_WARNHolder() {
    }

    public SCADAINFO_TO_WARNHolder(SCADAINFO_TO_WARN value)
    {
        this.value = value;
    }

    public void _read(MDLInputStream mdl_istream)
    {
        value = SCADAINFO_TO_WARNHelper.read(mdl_istream);
    }

    public void _write(MDLOutputStream mdl_ostream)
    {
        SCADAINFO_TO_WARNHelper.write(mdl_ostream, value);
    }
}
