/*
 * Serialises AVC_MMI_XF as an int, a long, then five ints in field declaration order, and reads
 * them back the same way. Matching order between read and write is all that keeps the two in step.
 * A new field must be added to both methods at the same position.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_XFHELPER {

	public static AVC_MMI_XF read(MDLInputStream input) {

		AVC_MMI_XF _AVC_MMI_XF = new AVC_MMI_XF();
		_AVC_MMI_XF.optype = input.read_int();
		_AVC_MMI_XF.id = input.read_long();
		_AVC_MMI_XF.setbctr = input.read_int();
		_AVC_MMI_XF.bhold = input.read_int();
		_AVC_MMI_XF.adjiter = input.read_int();
		_AVC_MMI_XF.daymaxadjtap = input.read_int();
		_AVC_MMI_XF.maxadjtap = input.read_int();

		return _AVC_MMI_XF;
	}

	/**
	 * A null record throws NullPointerException at the first field access, so nothing is written
	 * for it.
	 */
	public static void write(MDLOutputStream output, AVC_MMI_XF _AVC_MMI_XF) {

		output.write_int(_AVC_MMI_XF.optype);
		output.write_long(_AVC_MMI_XF.id);
		output.write_int(_AVC_MMI_XF.setbctr);
		output.write_int(_AVC_MMI_XF.bhold);
		output.write_int(_AVC_MMI_XF.adjiter);
		output.write_int(_AVC_MMI_XF.daymaxadjtap);
		output.write_int(_AVC_MMI_XF.maxadjtap);

	}

}
