/*
 * Wraps an array of TDBErrorStru records so they can be marshalled as one sequence.
 */
package mdl.priv_public;

public class SEQDBErrorStru {
	public TDBErrorStru[] value;

	public SEQDBErrorStru() {
	}

	public SEQDBErrorStru(TDBErrorStru[] initial) {
		value = initial;
	}

    public String toString() {
        return null;
    }

}
