/*
 * Wraps an array of TFutSmpDataValue entries as one object; SEQFutSmpDataValueHelper writes its
 * length ahead of the entries.
 */
package mdl.plan_up_data;

/**
 * @Item value
 * 
 */
public class SEQFutSmpDataValue {

	public TFutSmpDataValue[] value;

	public SEQFutSmpDataValue() {
		super();
	}

	public SEQFutSmpDataValue(TFutSmpDataValue[] value) {
		this.value = value;
	}

	public String toString() {

		return null;
	}

	public TFutSmpDataValue[] getValue() {
		return value;
	}

	public void setValue(TFutSmpDataValue[] value) {
		this.value = value;
	}
}
