/*
 * Encodes a whole SCADA_OPT_PKG by delegating to the header, base-sequence and token-sequence
 * helpers in turn. The order head, base, token must match in read and write because the stream
 * carries no field tags.
 */
package mdl.scadaopt;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SCADA_OPT_PKGHelper {

	public static SCADA_OPT_PKG read(MDLInputStream _is) {
		SCADA_OPT_PKG _r = new SCADA_OPT_PKG();

		_r.package_head = TS_OPT_HEADHelper.read(_is);
		_r.base_info = SEQ_SOPT_BASEHelper.read(_is);
		_r.token_info = SEQ_SOPT_TOKENHelper.read(_is);

		return _r;
	}

	public static void write(MDLOutputStream _os, SCADA_OPT_PKG _s) {
		TS_OPT_HEADHelper.write(_os, _s.package_head);
		SEQ_SOPT_BASEHelper.write(_os, _s.base_info);
		SEQ_SOPT_TOKENHelper.write(_os, _s.token_info);

	}

}
