/*
 * Converts AVC_MMI_UNLOCK to and from MDL streams field by field, in the order optype, id, dtype,
 * unlock. read and write must keep the same order and widths, or a record written by one will not
 * decode with the other.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_UNLOCKHELPER {

	public static AVC_MMI_UNLOCK read(MDLInputStream input) {

		AVC_MMI_UNLOCK _AVC_MMI_UNLOCK = new AVC_MMI_UNLOCK();
		_AVC_MMI_UNLOCK.optype = input.read_int();
		_AVC_MMI_UNLOCK.id = input.read_long();
		_AVC_MMI_UNLOCK.dtype = input.read_int();
		_AVC_MMI_UNLOCK.unlock = input.read_int();

		return _AVC_MMI_UNLOCK;
	}

	/**
	 * Passing a null record throws NullPointerException at the first field access, before anything
	 * is written.
	 */
	public static void write(MDLOutputStream output, AVC_MMI_UNLOCK _AVC_MMI_UNLOCK) {

		output.write_int(_AVC_MMI_UNLOCK.optype);
		output.write_long(_AVC_MMI_UNLOCK.id);
		output.write_int(_AVC_MMI_UNLOCK.dtype);
		output.write_int(_AVC_MMI_UNLOCK.unlock);

	}

}
