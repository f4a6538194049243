/*
 * Converts AVC_MMI_PARA_ZD to and from an MDL stream as sixteen untagged values in field
 * declaration order, using the int calls for the eight int fields and the float calls for the
 * eight float ones. The two methods must keep the same order with matching types, since the reader
 * knows each value only by its position.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * class for insert/extract the members to/from stream
 */
public class AVC_MMI_PARA_ZDHELPER {
	/**
	 * Returns a new object per call; reading a float field with read_int, or the reverse, would
	 * misalign every value after it.
	 */
	public static AVC_MMI_PARA_ZD read(MDLInputStream __is) {
		AVC_MMI_PARA_ZD ____value = new AVC_MMI_PARA_ZD();
		____value.flowMethod = __is.read_int();
		____value.flowMaxIter = __is.read_int();
		____value.flowMaxError = __is.read_float();
		____value.flowVerifyBusType = __is.read_int();
		____value.planMethod = __is.read_int();
		____value.planInitDualVar = __is.read_float();
		____value.planCenterParam = __is.read_float();
		____value.planMaxIter = __is.read_int();
		____value.planMaxError = __is.read_float();
		____value.planDisDispMethod = __is.read_int();
		____value.avcVcompWgt = __is.read_float();
		____value.avcGPFLeadWgt = __is.read_float();
		____value.avcCpWgt = __is.read_float();
		____value.avcTapWgt = __is.read_float();
		____value.avcVStab = __is.read_int();
		____value.avcAllOffToOn = __is.read_int();
		return ____value;
	}

	/**
	 * Expects a non-null ____value and emits the same sequence read consumes.
	 */
	public static void write(MDLOutputStream __os, AVC_MMI_PARA_ZD ____value) {
		__os.write_int(____value.flowMethod);
		__os.write_int(____value.flowMaxIter);
		__os.write_float(____value.flowMaxError);
		__os.write_int(____value.flowVerifyBusType);
		__os.write_int(____value.planMethod);
		__os.write_float(____value.planInitDualVar);
		__os.write_float(____value.planCenterParam);
		__os.write_int(____value.planMaxIter);
		__os.write_float(____value.planMaxError);
		__os.write_int(____value.planDisDispMethod);
		__os.write_float(____value.avcVcompWgt);
		__os.write_float(____value.avcGPFLeadWgt);
		__os.write_float(____value.avcCpWgt);
		__os.write_float(____value.avcTapWgt);
		__os.write_int(____value.avcVStab);
		__os.write_int(____value.avcAllOffToOn);
	}
}
