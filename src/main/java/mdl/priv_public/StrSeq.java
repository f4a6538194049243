/*
 * Wraps a String array so it can be marshalled as one sequence object.
 */
package mdl.priv_public;

public class StrSeq {
	public String[] value;

	public StrSeq() {
	}

	public StrSeq(String[] initial) {
		value = initial;
	}

    public String toString() {
        return null;
    }

}
