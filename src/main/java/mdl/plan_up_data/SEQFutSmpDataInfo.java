/*
 * Wraps an array of TFutSmpDataInfo items so the sequence can be passed and serialised as one
 * object, with the helper adding the count.
 */
package mdl.plan_up_data;

/**
 * @Item information
 * 
 */
public class SEQFutSmpDataInfo {

	public TFutSmpDataInfo[] value;

	public SEQFutSmpDataInfo() {
		super();
	}

	public SEQFutSmpDataInfo(TFutSmpDataInfo[] value) {
		this.value = value;
	}

	public String toString() {

		return null;
	}

	public TFutSmpDataInfo[] getValue() {
		return value;
	}

	public void setValue(TFutSmpDataInfo[] value) {
		this.value = value;
	}
}
