/*
 * Compares two strings one character at a time by the pinyin CharConverter returns for each
 * character, and yields the first non-zero String.compareTo result between the pinyin pairs, or 0.
 * A single shared instance is exposed, but the comparison itself is static.
 */
package support;

public class CompareChineseStr {
	static CompareChineseStr ccsInstance = new CompareChineseStr();

	public static boolean DEBUG = false;

	public static CompareChineseStr getInstance() {
		if (ccsInstance == null) {
			ccsInstance = new CompareChineseStr();
		}
		return ccsInstance;
	}

	/**
	 * 比較兩個字串的大小（中文）
	 */
	public static int chineseStrCompareTo(String st1, String st2) {
		String firstChar, secondChar;
		String s1, s2;
		int flag = 0;
		// 逐一比较字符
		if (DEBUG) {
			System.out.println(" ");
			System.out.println(st1 + "   " + st2);
		}

		// Only positions within the shorter string are compared, so "ab" against "abc" gives 0
		// when the shared prefix matches. A position where either pinyin is null is skipped.
		for (int i = 0, n = Math.min(st1.length(), st2.length()); i < n; i++) {
			if (DEBUG) {
				System.out.println("比较第" + (i + 1) + "个字母");
			}
			firstChar = st1.substring(i, i + 1);
			secondChar = st2.substring(i, i + 1);

			s1 = CharConverter.getPinyin(firstChar);
			s2 = CharConverter.getPinyin(secondChar);
			if (s1 == null) {
				if (DEBUG)
					System.err.println("转换拼音错误：" + firstChar);
				continue;
			}
			if (s2 == null) {
				if (DEBUG)
					System.err.println("转换拼音错误：" + secondChar);
				continue;
			}

			if (s1.compareTo(s2) != 0) {
				flag = s1.compareTo(s2);
				break;
			} else
				flag = s1.compareTo(s2);
		}
		if (DEBUG)
			System.out
					.println("比较结果为"
							+ (flag > 0 ? st1 + ">" + st2 : st1 + "<" + st2));
		return flag;
	}
}
