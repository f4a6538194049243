/*
 * Wraps a long array so it can be marshalled as one sequence object.
 */
package mdl.priv_public;

public class LongSeq {
	public long[] value;

	public LongSeq() {
	}

	public LongSeq(long[] initial) {
		value = initial;
	}

    public String toString() {
        return null;
    }

}
