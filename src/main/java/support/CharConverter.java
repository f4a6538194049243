package support;

/**
 * 单个汉字转拼音。
 */
public class CharConverter {

	/**
	 * @return 小写无声调拼音；非汉字原样返回，空白返回null
	 */
	public static String getPinyin(String oneChar) {
		String[] pinyin = PinYinTool.getPinYin(oneChar);
		return pinyin == null ? null : pinyin[0];
	}
}
