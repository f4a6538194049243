/*
 * One sample item: a TKeyID key plus a sequence of sample values. TFutSmpDataInfoHelper reads and
 * writes both fields directly.
 */
package mdl.plan_up_data;

import mdl.priv_public.TKeyID;

public class TFutSmpDataInfo {

	/**
	 * The key's stream layout is handled entirely by TKeyIDHelper, and nothing here inspects its
	 * contents.
	 */
	public TKeyID key_id;
	public SEQFutSmpDataValue seq_sample_value;

	public TFutSmpDataInfo() {
		super();
	}

	public TFutSmpDataInfo(TKeyID key_id, SEQFutSmpDataValue seq_sample_value) {
		this.key_id = key_id;
		this.seq_sample_value = seq_sample_value;
	}

	public String toString() {

		return null;
	}

	public TKeyID getKey_id() {
		return key_id;
	}

	public void setKey_id(TKeyID key_id) {
		this.key_id = key_id;
	}

	public SEQFutSmpDataValue getSeq_sample_value() {
		return seq_sample_value;
	}

	public void setSeq_sample_value(SEQFutSmpDataValue seq_sample_value) {
		this.seq_sample_value = seq_sample_value;
	}

}
