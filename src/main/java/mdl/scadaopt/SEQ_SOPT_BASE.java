/*
 * Array wrapper holding the base items of an operation package.
 */
package mdl.scadaopt;

public class SEQ_SOPT_BASE {

	public TS_OPT_BASE[] value;

	public SEQ_SOPT_BASE() {
	}

	public SEQ_SOPT_BASE(TS_OPT_BASE[] _value) {
		value = _value;
	}

	@Override
	public String toString() {

		return null;
	}
}
