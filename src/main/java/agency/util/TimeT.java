package agency.util;

/**
 * C语言time_t值（自1970年起的秒数）。
 */
public class TimeT {

	private long value;

	public TimeT() {
	}

	public TimeT(long value) {
		this.value = value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public String toString() {
		return Long.toString(value);
	}
}
