/*
 * Holds one sample as a long time, a float value and an int status, exposed as public fields with
 * matching getters and setters. TFutSmpDataValueHelper fills and writes these fields directly, in
 * that same order.
 */
package mdl.plan_up_data;

public class TFutSmpDataValue {

	 public long sample_time; 
	 public float sample_value; 
	 public int sample_status; 
        /**
         * Leaves every field at zero so TFutSmpDataValueHelper.read can create an empty instance
         * and then set each field.
         */
        public TFutSmpDataValue() {
    }

    public TFutSmpDataValue(long _sample_time,float _sample_value,int _sample_status) {
	sample_time = _sample_time;
	sample_value = _sample_value;
	sample_status = _sample_status;  
    }

    public String toString() {
        return null;
    }

    public long getSample_time() {
        return sample_time;
    }

    public void setSample_time(long sample_time) {
        this.sample_time = sample_time;
    }

    public float getSample_value() {
        return sample_value;
    }

    public void setSample_value(float sample_value) {
        this.sample_value = sample_value;
    }

    public int getSample_status() {
        return sample_status;
    }

    public void setSample_status(int sample_status) {
        this.sample_status = sample_status;
    }


}
