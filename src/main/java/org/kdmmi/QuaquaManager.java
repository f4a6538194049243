package org.kdmmi;

/**
 * Keeps the style of pluggable look and feel the program runs with. Style 3 means the look and
 * feel is fixed by the program, so AppDisplayConfig.apply() keeps the current one instead of
 * installing the configured one.
 */
public class QuaquaManager {

	/**
	 * 0: the configured look and feel is installed.
	 */
	private static int plafStyle = 0;

	public static int getPlafStyle() {
		return plafStyle;
	}
}
