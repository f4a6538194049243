package support;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 限制字符个数的文本框，超出最大长度的输入被拒绝
 */
public class BoundedTextField extends JTextField {

	private static final long serialVersionUID = -5171357400743520375L;

	/** 最多可输入的字符个数 */
	private int maxLength;

	/**
	 * 构造函数
	 * 
	 * @param maxLength
	 *            最多可输入的字符个数，0 或负数（长度未知）不限
	 */
	public BoundedTextField(int maxLength) {
		super();
		this.maxLength = maxLength > 0 ? maxLength : Integer.MAX_VALUE;
	}

	protected Document createDefaultModel() {
		return new BoundedDocument();
	}

	/**
	 * 只插入不超过最大长度的部分
	 */
	private class BoundedDocument extends PlainDocument {

		private static final long serialVersionUID = 4187262860569702231L;

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			int room = maxLength - getLength();
			if (room <= 0) {
				return;
			}
			if (str.length() > room) {
				str = str.substring(0, room);
			}
			super.insertString(offs, str, a);
		}
	}
}
