/*
 * Byte widths matching what the write methods emit, e.g. LONG and DOUBLE are eight.
 */
package mdl;

public interface SIZEOF {
	public static final int CHAR = 1;
	public static final int SHORT = 2;
	public static final int INT = 4;
	public static final int LONG = 8;
	public static final int FLOAT = 4;
	public static final int DOUBLE = 8;
}
