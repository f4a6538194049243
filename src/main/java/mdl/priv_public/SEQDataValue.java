/*
 * Wraps an array of UDataValue elements so they can be marshalled as one sequence.
 */
package mdl.priv_public;

public class SEQDataValue {
	public UDataValue[] value;

	public SEQDataValue() {
	}

	public SEQDataValue(UDataValue[] initial) {
		value = initial;
	}

    public String toString() {
        return null;
    }

}
