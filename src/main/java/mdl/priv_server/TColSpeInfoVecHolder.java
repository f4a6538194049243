/*
 * Mutable box for a TColSpeInfoVec: _read swaps in a newly decoded sequence, and _write encodes
 * value, which must not be null, through TColSpeInfoVecHelper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TColSpeInfoVecHolder {
    public TColSpeInfoVecHolder () {
    }


    public TColSpeInfoVecHolder (TColSpeInfoVec s) {
    	value = s;
    }

    public void _read(MDLInputStream i) {
    	value = TColSpeInfoVecHelper.read(i);
    }

    public void _write(MDLOutputStream o) {
    	TColSpeInfoVecHelper.write(o,value);
    }

    public TColSpeInfoVec value;
}
