/*
 * Payload of a saved package: an int app_no plus a sequence of sample items, each of which carries
 * a key and its own value sequence. TFutSmpDataInParaHelper reads and writes both fields directly.
 */
package mdl.plan_up_data;

/**
 * @item
 * 
 */
public class TFutSmpDataInPara {

	public int app_no;
	public SEQFutSmpDataInfo seq_sample_data;

	/**
	 * seq_sample_data starts null, and writing such an object fails in the sequence helper when it
	 * reaches for the array.
	 */
	public TFutSmpDataInPara() {
		super();
	}

	public TFutSmpDataInPara(int app_no, SEQFutSmpDataInfo seq_sample_data) {
		this.app_no = app_no;
		this.seq_sample_data = seq_sample_data;
	}

	public String toString() {

		return null;
	}

	public int getApp_no() {
		return app_no;
	}

	public void setApp_no(int app_no) {
		this.app_no = app_no;
	}

	public SEQFutSmpDataInfo getSeq_sample_data() {
		return seq_sample_data;
	}

	public void setSeq_sample_data(SEQFutSmpDataInfo seq_sample_data) {
		this.seq_sample_data = seq_sample_data;
	}
}
