/*
 * Reads or writes an AVC_MMI_POPUP as two ints, mapid first and then status, and both methods must
 * keep that order.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_POPUPHELPER {
	public static AVC_MMI_POPUP read(final MDLInputStream __is) {
		final AVC_MMI_POPUP ____value = new AVC_MMI_POPUP();
		____value.mapid = __is.read_int();
		____value.status = __is.read_int();
		return ____value;
	}

	public static void write(final MDLOutputStream __os,
			final AVC_MMI_POPUP ____value) {
		__os.write_int(____value.mapid);
		__os.write_int(____value.status);
	}
}
