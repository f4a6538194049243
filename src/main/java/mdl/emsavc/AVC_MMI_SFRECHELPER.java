/*
 * Streams an AVC_MMI_SFREC as exactly 15 chars of sfid followed by the int sfrun.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

import org.omg.CORBA.MARSHAL;

public class AVC_MMI_SFRECHELPER{
	public static AVC_MMI_SFREC read(MDLInputStream __is){
		AVC_MMI_SFREC ____value = new AVC_MMI_SFREC();
		// sfid=[15]
		int len0=15;
		// Always 15 chars long, so any zero padding added by write stays in the array.
		____value.sfid=new char[len0];
		__is.read_char_array(____value.sfid,0,len0);
		____value.sfrun=__is.read_int();
		return ____value;
	}
	public static void write(MDLOutputStream __os,AVC_MMI_SFREC ____value){
		// sfid=[15]
		int dataLen =____value.sfid.length;
		int len0 = 15;
		// A 10-char sfid goes out as 10 chars plus 5 zero chars, keeping the block at 15; a longer
		// sfid raises MARSHAL.
		if(len0<dataLen){
			throw new MARSHAL();
		}
		__os.write_char_array(____value.sfid,0,dataLen);
		__os.write_char_array(new char[len0-dataLen],0,len0-dataLen);
		__os.write_int(____value.sfrun);
	}

}
