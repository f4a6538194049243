/*
 * Wraps a short array so it can be marshalled as one sequence object.
 */
package mdl.priv_public;

public class ShortSeq {
	public short[] value;

	public ShortSeq() {
	}

	public ShortSeq(short[] initial) {
		value = initial;
	}

    public String toString() {
        return null;
    }

}
