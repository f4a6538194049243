/*
 * Prints an object to standard output or standard error only when the caller's flag is true.
 */
package support;

public class DebugPrint {

	public static void DebugOut(Object obj,boolean bOut){
		if(!bOut) return ;
		 System.out.println(obj);
	}
	
	public static void DebugErr(Object obj,boolean bOut){
		if(!bOut) return ;
		 System.err.println(obj);
	}
}
