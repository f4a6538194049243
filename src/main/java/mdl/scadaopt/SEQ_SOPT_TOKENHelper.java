/*
 * Encodes SEQ_SOPT_TOKEN as an unsigned count followed by that many TS_OPT_TOKEN items, each
 * delegated to TS_OPT_TOKENHelper. An empty array writes only a zero count and reads back as an
 * empty array.
 */
package mdl.scadaopt;

import java.util.ArrayList;
import java.util.List;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class SEQ_SOPT_TOKENHelper {

	public static SEQ_SOPT_TOKEN read(MDLInputStream _is) {
		SEQ_SOPT_TOKEN _r = new SEQ_SOPT_TOKEN();

		long n = _is.read_uint();
		// Counts beyond Integer.MAX_VALUE cannot size an array, so MARSHAL is thrown before any
		// item is read.
		if (n < 0 || n > Integer.MAX_VALUE)
			throw new MARSHAL();
		int len = (int) n;
		List<TS_OPT_TOKEN> items = new ArrayList<TS_OPT_TOKEN>();
		for (int i = 0; i < len; i++)
			items.add(TS_OPT_TOKENHelper.read(_is));
		_r.value = items.toArray(new TS_OPT_TOKEN[items.size()]);

		return _r;
	}

	public static void write(MDLOutputStream _os, SEQ_SOPT_TOKEN _s) {
		int len = _s.value.length;
		_os.write_uint(len);
		for (int i = 0; i < len; i++)
			TS_OPT_TOKENHelper.write(_os, _s.value[i]);

	}
}
