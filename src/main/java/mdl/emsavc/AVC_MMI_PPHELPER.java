/*
 * Moves an AVC_MMI_PP through an MDL stream as one long followed by one int, in the same order on
 * both sides.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class AVC_MMI_PPHELPER{
	public static AVC_MMI_PP read(MDLInputStream __is){
		AVC_MMI_PP ____value = new AVC_MMI_PP();	
		____value.id=__is.read_long();
		____value.locktype=__is.read_int();
		
		return ____value;
	}
	public static void write(MDLOutputStream __os,AVC_MMI_PP ____value){
		__os.write_long(____value.id);
		__os.write_int(____value.locktype);
	}
}
