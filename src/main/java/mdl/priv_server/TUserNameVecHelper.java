/*
 * Encodes and decodes a TUserNameVec as an unsigned element count followed by that many TUserName
 * entries, each handled by TUserNameHelper; read and write use the same layout, so one can decode
 * what the other produced.
 */
package mdl.priv_server;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class TUserNameVecHelper {
	
	public static TUserNameVec read(MDLInputStream _is)
    {
		TUserNameVec _r = new TUserNameVec();
        long n = _is.read_uint();
        // A count above Integer.MAX_VALUE cannot size a Java array, so it raises MARSHAL before
        // any element is read.
        if (n < 0 || n > Integer.MAX_VALUE)
        	throw new MARSHAL();
        int len = (int) n;
        List<TUserName> items = new ArrayList<TUserName>();
        for (int i = 0; i < len; i++) {
        	items.add(TUserNameHelper.read(_is));
        }
        _r.items = items.toArray(new TUserName[items.size()]);
        return _r;
    }
	
	 public static void write(MDLOutputStream _os,
             TUserNameVec _s) {
	        int len = _s.items.length;
	        // The count prefix comes from the array length, so an empty array writes just a zero
	        // count.
	        _os.write_uint(len);
	        for (int i = 0; i < len; i++) {
	        	TUserNameHelper.write(_os, _s.items[i]);
	        }
	    }

}
