package support;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinTool implements Comparator{

    private static final int GB_SP_DIFF = 160;
    // 存放国标一级汉字不同读音的起始区位码
    private static final int[] secPosvalueList = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5600};
    // 存放国标一级汉字不同读音的起始区位码对应读音
    private static final char[] firstLetter = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 取出汉字的首字母
     * @param bs 汉字的编码字节
     * @return  返回的那个首字母是小写的 lc
     */
    private static char convert(byte[] bs) {
        char result = '-';
        int secPosValue = 0;
        int i;
        for (i = 0; i < bs.length; i++) {
            bs[i] -= GB_SP_DIFF;
        }
        secPosValue = bs[0] * 100 + bs[1];
        for (i = 0; i < 23; i++) {
            if (secPosValue >= secPosvalueList[i] &&
                    secPosValue < secPosvalueList[i + 1]) {
                result = firstLetter[i];
                break;
            }
        }
        return result;
    }

    /**
     * 获取给定字符串的拼音首字母
     * @param word   给定汉字字符串
     * @return  汉字字符串的拼音首字母  返回的首字母是小写的 lc
     */
    public static String getLetter(String word){
    	word = word.toLowerCase();//传入字符串先转换成小写的
    	StringBuffer byteStr=new StringBuffer();
    	char sf,sfasc;
    	char[] a=new char[1];
    	byte[] ba;
    	for(int i=0;i<word.length();i++){
    		sf=word.charAt(i);
    		a[0]=sf;
    		String firstWord=new String(a);
    		ba=firstWord .getBytes(Charset.forName("GB2312"));
       	if((ba[0]<128)&&(ba[0]>0))//单字节ASCII字符原样保留
       		byteStr.append(a);
       	else
       		byteStr.append(convert(ba));
    	}
     return byteStr.toString();
    }

    /**
     * 获取字符串串拼音首字母
     *
     * @param name 名字字符
     * @return 返回的那个首字母是小写的 lc
     */
    public static String getFirstLetter(String name) {
      return String.valueOf(getLetter(name).charAt(0));

    }
    
    
    /**
     * 字符串集合转换字符串（逗号分割）
     * @param stringSet
     * @return  返回的字符串是小写的 lc
     */
    public static String makeStringByStringSet(Set<String> stringSet) {
        StringBuffer str = new StringBuffer();
        int i = 0;
        for (String s : stringSet) {
            if (i == stringSet.size() - 1) {
                str.append(s);
            } else {
                str.append(s + ",");
            }
            i++;
        }
        return str.toString().toLowerCase();
    }
    
    
    /**
     * 将字符串中的中文转化为拼音,其他字符不变
     *返回的拼音是小写的
     * @param inputString 传入的字符串
     * @param ifkeepFirstC 是否只保留首字母（拼音之间用逗号分隔）
     * @return
     */
    private static String[] convertPinyin(String inputString, boolean ifkeepFirstC) {
		try {
			if (inputString == null || inputString.trim().equalsIgnoreCase("")) {
				return null;
			}
			char[] input = inputString.toCharArray();

			HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
			format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
			format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			format.setVCharType(HanyuPinyinVCharType.WITH_V);

			String[][] output = new String[inputString.length()][];
			for (int i = 0; i < input.length; i++) {
				char curchar = input[i];
				if (String.valueOf(curchar).matches("[\\u4E00-\\u9FA5]")) {
					try {
						output[i] = new String[]{PinyinHelper.toHanyuPinyinStringArray(input[i], format)[0]};
					} catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
						badHanyuPinyinOutputFormatCombination.printStackTrace();
					}
				} else if ((curchar >= 'A' && curchar <= 'Z') || (curchar >= 'a' && curchar <= 'z')) {
					output[i] = new String[]{String.valueOf(input[i])};
				} else {
					output[i] = new String[]{String.valueOf(curchar)};
				}
			}
			return Exchange(output,ifkeepFirstC);
		} catch (Exception e) {
			return new String[]{"z","z","z","z"}; //转换出错时返回默认值
		}
    }

    public static String[] getPinYin(String inputString) {
        return convertPinyin(inputString, false);
    }

    public static String[] getPinYinHeadChar(String inputString) {
        String[] pinYins = convertPinyin(inputString, true);

        String[] pinYinHeadChars = new String[0];
        if (pinYins != null) {
            pinYinHeadChars = new String[pinYins.length];
        } else {
            return pinYinHeadChars;
        }

        for (int i = 0; i < pinYins.length; i++) {
            String[] pinYin = pinYins[i].split(",");
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < pinYin.length; j++) {
                if (!pinYin[j].equals("")) {
                    sb.append(pinYin[j].substring(0, 1));
                }
            }
            pinYinHeadChars[i] = sb.toString();
        }
        return pinYinHeadChars;
    }

    /**
     * 字符串转换成ASCII码
     *
     * @param inputString
     * @return
     */
    public static String convertStrToASCII(String inputString) {
        StringBuffer buffersb = new StringBuffer();
        byte[] inputBuffer = inputString.getBytes();
        for (int i = 0; i < inputBuffer.length; i++) {
            buffersb.append(Integer.toHexString(inputBuffer[i] & 0xff));
        }
        return buffersb.toString();

    }


    //选出矩阵的所有排列，返回第一行的组合结果
    private static String[] Exchange(String[][] strs,boolean ifkeepFirstC) {
        String[][] result = DoExchange(strs,ifkeepFirstC);
        return result[0];
    }
    
    /**
     * 计算矩阵的所有排列
     * 
     * 例如：input字符串矩阵{["z","c","d"],["h","s"]};
     * 第n个数组的数量为x，这个矩阵的所有排列组合数量为M*N*.....*X
     * 矩阵的所有排列组合结果为{["zh"],["zs"],["ch"],["cs"],["dh"],["ds"]}
     * 
     * @param strs
     * @param ifkeepFirstC 是否只获取首字母
     * @return
     */
    private static String[][] DoExchange(String[][] strs,boolean ifkeepFirstC) {
        int len = strs.length;
        if (len >= 2) {
            int len1 = strs[0].length;//第一个字符串数组长度
            int len2 = strs[1].length;//第二个字符串数组长度
            int newlen = len1 * len2;
            String[] temp = new String[newlen];
            int Index = 0;
            for (int i = 0; i < len1; i++) {
                for (int j = 0; j < len2; j++) {
                    StringBuffer sb = new StringBuffer(strs[0][i]);
                    if (ifkeepFirstC == true) {
                        sb.append(",");
                    }
                    sb.append(strs[1][j]);
                    temp[Index] = sb.toString();
                    Index++;
                }
            }
            String[][] newArray = new String[len - 1][];
            for (int i = 2; i < len; i++) {
                newArray[i - 1] = strs[i];
            }
            newArray[0] = temp;
            return DoExchange(newArray,ifkeepFirstC);
        } else {
            return strs;
        }
    }

    
    // 连接对象数组中字符串，生成总拼音字符
    private String concatPinyinStringArray(String[] pinyinArray) {
        StringBuffer pinyinStrBuf = new StringBuffer();
        if ((null != pinyinArray) && (pinyinArray.length > 0)) {
            for (int i = 0; i < pinyinArray.length; i++) {
                pinyinStrBuf.append(pinyinArray[i]);
            }
        }
        return pinyinStrBuf.toString();
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 != null && o2 != null) {
            String s1 = (String) o1;
            String s2 = (String) o2;
            if (s1.length() == 0 && s2.length() > 0) {
                return -1;
            } else if (s1.length() > 0 && s2.length() == 0) {
                return 1;
            } else if (s1.length() == 0 && s2.length() == 0) {
                return 0;
            } else {
                return concatPinyinStringArray(getPinYinHeadChar(s1)).compareTo(concatPinyinStringArray(getPinYinHeadChar(s2)));
            }
        }
        return 0;
    }
    
    /**
     * 
     * 判断第一个字符串的拼音首字母是否包含第二个字符串的拼音首字母
     * 
     * @return 包含返回0，不包含返回-1
     */
    public int contains(Object o1, Object o2) {
        if (o1 != null && o2 != null) {
            String s1 = (String) o1;
            String s2 = (String) o2;
            if (s1.length() == 0 && s2.length() > 0) {
                return -1;
            } else if (s1.length() > 0 && s2.length() == 0) {
                return 1;
            } else if (s1.length() == 0 && s2.length() == 0) {
                return 2;
            } else {
            		if(listContains(getPinYinHeadChar(s1),getPinYinHeadChar(s2))){
            			return 0;
            		}else{
            			return -1;
            		}
            }
        }
        return -2;
    }
    
    
    /**
     * 
     * 判断第一个数组中是否有字符串包含第二个数组中的某个字符串
     * 
     * @return
     */
    private boolean listContains(String[] doarray1,String[] doarray2){
    		boolean bContains = false;
    		
	    	if(doarray1 !=null && doarray2 !=null ){
	    		
	    		for(int i = 0 ; i < doarray1.length ; i++ ){
	    			
	    			for(int j = 0 ; j < doarray2.length ; j++ ){
	    				
	    				if(doarray1[i].contains(doarray2[j])){
	    					bContains = true;
	    					break;
	    				}
	    			}
	    			
	    		}
	    		
	    	}
	    	
	    	return bContains;
    }

    /**
     * 将集合中汉字按拼音升序排列
     * @param c
     * @return  排序后的集合
     */
    public static Vector sortCnStr(Vector c) {

        String[] s = new String[c.size()];
        Hashtable ht = new Hashtable();
        for (int i = 0; i < c.size(); i++) {
            String[] py = getPinYin(c.get(i).toString());
            s[i] = (py == null ? "" : py[0]) + "\0" + i;
            ht.put(s[i], c.get(i));
        }
        Arrays.sort(s);

        Vector ret = new Vector(c.size());
        for (int i = 0; i < c.size(); i++) {
            ret.add(ht.get(s[i]));
        }

        return ret;
    }

    public static void main(String[] args) {


        String a = "cal";
        TreeSet cc = new TreeSet();
        cc.add("大吉");
        cc.add("茶庵岭");
        cc.add("黄金埠");
        cc.add("轧钢");
        String[] code = PinYinTool.getPinYin("邙山");
        for(int i=0;i<code.length;i++){
            System.err.println(code[i]);
        }
    }
}
