package mdl.priv_public;

/**
 * 64位关键字ID：表号&lt;&lt;48 | 域号&lt;&lt;32 | 区域号&lt;&lt;24 | 记录号。
 */
public class TKeyID {

	public long value;

	public TKeyID() {
	}

	public void setValue(long value) {
		this.value = value;
	}
}
