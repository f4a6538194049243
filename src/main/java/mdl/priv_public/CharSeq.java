/*
 * Wraps a char array so it can be marshalled as one sequence object.
 */
package mdl.priv_public;

public class CharSeq {
	public char[] value;

	public CharSeq() {
	}

	public CharSeq(char[] initial) {
		value = initial;
	}

    public String toString() {
        return null;
    }

}
