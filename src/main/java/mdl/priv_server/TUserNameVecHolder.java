/*
 * Mutable box around one TUserNameVec; _read replaces value with a freshly decoded vector and
 * _write encodes the current value, both through TUserNameVecHelper.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TUserNameVecHolder {
	
	public TUserNameVec value;
	
	public TUserNameVecHolder(){}
	
	public TUserNameVecHolder(TUserNameVec _value) {
		value = _value;
	}
	
	public void _read(MDLInputStream _is)
    {
    	value = TUserNameVecHelper.read(_is);
    }
	
	public void _write(MDLOutputStream _os)
    {
    	TUserNameVecHelper.write(_os, value);
    }

}
