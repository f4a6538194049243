/*
 * Array wrapper holding the token items of an operation package.
 */
package mdl.scadaopt;

public class SEQ_SOPT_TOKEN {

	public TS_OPT_TOKEN[] value;

	public SEQ_SOPT_TOKEN() {
	}

	public SEQ_SOPT_TOKEN(TS_OPT_TOKEN[] _value) {
		value = _value;
	}

	@Override
	public String toString() {

		return null;
	}
}
