/*
 * Base record type; each subclass hides getInfoName with the name InfoManager matches.
 */
package support.custominfo;

public abstract class Info {

	public static String getInfoName() {
		return "";
	}
}
