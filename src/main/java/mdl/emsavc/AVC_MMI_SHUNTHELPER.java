/*
 * Moves an AVC_MMI_SHUNT through an MDL stream as an int, a long and four ints, in field
 * declaration order on both sides.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_SHUNTHELPER{
	/**
	 * Every field is read, so the class's initializer defaults never survive into the returned
	 * object.
	 */
	public static AVC_MMI_SHUNT read(MDLInputStream __is){
		AVC_MMI_SHUNT ____value = new AVC_MMI_SHUNT();
		____value.optype=__is.read_int();
		____value.id=__is.read_long();
		____value.setbctr=__is.read_int();
		____value.bhold=__is.read_int();
		____value.adjiter=__is.read_int();
		____value.maxadjnum=__is.read_int();
		
		return ____value;
	}
	public static void write(MDLOutputStream __os,AVC_MMI_SHUNT ____value){
		__os.write_int(____value.optype);
		__os.write_long(____value.id);
		__os.write_int(____value.setbctr);
		__os.write_int(____value.bhold);
		__os.write_int(____value.adjiter);
		__os.write_int(____value.maxadjnum);
	}
}
