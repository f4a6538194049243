/*
 * Converts AVC_MMI_PARA_KD to and from an MDL stream by reading or writing its twenty fields one
 * after another, with no tags or lengths, so position alone identifies each value. read and write
 * must list the fields in the same order and with the same int or double calls, because a mismatch
 * shifts every later value.
 */
package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * class for insert/extract the members to/from stream
 */
public class AVC_MMI_PARA_KDHELPER{
	/**
	 * Builds a new object on each call rather than filling an existing one; this sequence of
	 * read_int and read_double calls is the wire layout.
	 */
	public static AVC_MMI_PARA_KD read(MDLInputStream __is){
		AVC_MMI_PARA_KD ____value = new AVC_MMI_PARA_KD();	
		____value.setploss=__is.read_int();
		____value.setminadj=__is.read_int();
		____value.setsec=__is.read_int();	
		____value.esp_cor=__is.read_double();
		____value.itvmax_cor=__is.read_int();
		____value.esp_opt=__is.read_double();
		____value.itvmax_opt=__is.read_int();
		____value.vstep=__is.read_double();
		____value.tkstep=__is.read_double();
		____value.sqstep=__is.read_double();
		____value.lpitr=__is.read_int();
		____value.lpiprn=__is.read_int();
		____value.lpinv=__is.read_int();
		____value.lpvl=__is.read_int();
		____value.plp=__is.read_double();
		____value.dpl=__is.read_double();
		____value.cmd=__is.read_double();
		____value.dcm=__is.read_double();
		____value.sqp=__is.read_double();
		____value.dsq=__is.read_double();
		return ____value;
	}
	/**
	 * Mirrors read exactly, and ____value must be non-null since every field is dereferenced.
	 */
	public static void write(MDLOutputStream __os,AVC_MMI_PARA_KD ____value){
		__os.write_int(____value.setploss);
		__os.write_int(____value.setminadj);
		__os.write_int(____value.setsec);	
		__os.write_double(____value.esp_cor);
		__os.write_int(____value.itvmax_cor);
		__os.write_double(____value.esp_opt);
		__os.write_int(____value.itvmax_opt);
		__os.write_double(____value.vstep);
		__os.write_double(____value.tkstep);
		__os.write_double(____value.sqstep);
		__os.write_int(____value.lpitr);
		__os.write_int(____value.lpiprn);
		__os.write_int(____value.lpinv);
		__os.write_int(____value.lpvl);
		__os.write_double(____value.plp);
		__os.write_double(____value.dpl);
		__os.write_double(____value.cmd);
		__os.write_double(____value.dcm);
		__os.write_double(____value.sqp);
		__os.write_double(____value.dsq);
	}
}
