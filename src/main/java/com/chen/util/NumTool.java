/*
 * Static helpers that parse, format and do arithmetic on numbers, mostly money amounts with two
 * decimals. Most arithmetic turns each double or float into a BigDecimal through its shortest
 * decimal string, so the decimal a person would type is what gets combined or rounded, usually to
 * two places half-up. The atoi, atol, atof and atod parsers keep only a leading numeric prefix and
 * return zero when that prefix does not parse. The int and long amounts in hundredths are turned
 * into decimal text by writing digits right to left into a fixed char buffer. Calls share no state
 * beyond constants.
 */
package com.chen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;

public class NumTool {

	private static final int K = 1024;
	private static final int M = K * K;
	/**
	 * Log tag used by main.
	 */
	private static final String TAG = "NumTool";

	/**
	 * Thresholds are strictly above ten units, and division truncates: 20,000,000 gives "19M",
	 * while exactly 10240 stays "10240b".
	 */
	public static String getSize(long size) {
		if (size > 10 * M) {
			return size / M + "M";
		}
		if (size > 10 * K) {
			return size / K + "K";
		}
		return size + "b";
	}

	/**
	 * Returns the decimal string scaled by 100, rounding half-up on the third decimal. Worked
	 * example for "12.345": digits build 1234 while jie drops to 1, the next char '5' bumps it to
	 * 1235, and the loop stops. "12.3" ends with count 123 and jie 10, giving 1230. Input that
	 * fails the StringFormat check gives 0.
	 */
	public static int floatStringToInt(String floatString) {
		if (StringFormat.isNotEmpty(floatString)) {
			int count = 0;
			int length = floatString.length();
			int start = 0;
			int end = length;
			boolean neg = false; // 是否负数
			// Only one leading sign is consumed; any later '-' or '+' stops the scan as a
			// non-digit.
			if (floatString.charAt(start) == '-') {
				start++;
				neg = true;
			} else if (floatString.charAt(start) == '+') {
				start++;
			}
			boolean erEndDianBiaoShi = false; // 是否已遇到小数点
			// jie is divided by ten for each fractional digit read, so the final multiply pads
			// missing decimals: no decimals keeps 100, one decimal leaves 10.
			int jie = 100; // 乘的数，把前面的小数变为真实放大10的倍数
			while (start < end) {
				char c = floatString.charAt(start);
				if (c < '0' || c > '9') {
					if (c == '.') {
						// 碰到小数点，说明后面为小数
						erEndDianBiaoShi = true;
					} else {
						// Any char other than a digit or '.' ends the number, so "12.5kg" is read
						// as "12.5".
						break;
					}
				} else {
					count = count * 10 + c - '0';
					if (erEndDianBiaoShi) {
						jie = jie / 10;
						// 已取到两位小数，根据后一位四舍五入
						if (jie == 1) {
							// Rounding looks only at the single char after the second decimal;
							// later digits are ignored, so "1.2349" gives 123.
							if (start + 1 < floatString.length()) {
								char nextChar = floatString.charAt(start + 1);
								if (nextChar > '4' && nextChar <= '9') {
									count = count + 1;
								}
							}
							break;
						}
					}
				}
				start++;
			}
			count = count * jie;
			if (neg) {
				count = -count;
			}
			return count;
		} else {
			return 0;
		}
	}

	// 保留2小数转换为String
	public static String floatString(double floatResult) {
		// Half-up two-place formatting, with "-0.00" (for example from -0.001) replaced so that no
		// negative zero is shown.
		String nField = String.format("%.2f", floatResult);
		if (nField.equals("-0.00")) {
			nField = "0.00";
		}
		return nField;
	}

	// 保留2小数转换为String
	public static String forMatString(double floatResult) {
		String showStr = floatString(floatResult);
		if (showStr.contains(".")) {
			// The reluctant quantifier still reaches the end because of the anchor, so all
			// trailing zeros go: "10.50" becomes "10.5" and "3.00" becomes "3.". Zeros before the
			// point are safe because the string always has decimals after it.
			showStr = showStr.replaceAll("0+?$", "");// 去掉后面无用的零
			showStr = showStr.replaceAll("[.]$", "");// 如小数点后面全是零则去掉小数点
		}
		return showStr;
	}

	// (double转为String)保留2小数通
	public static String doubleString(double floatResult) {
		// BigDecimal.valueOf works from Double.toString, so 2.675 rounds to "2.68", and whole
		// values keep two decimals: 3 gives "3.00".
		BigDecimal bigDecimal = BigDecimal.valueOf(floatResult);
		bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留小数后两位
		return bigDecimal.toString();
	}

	// double类型数值之间的减法
	public static Double doubleSubtractDouble(double double1, double double2) {
		// Working on decimal strings makes 0.3 minus 0.1 exactly 0.2. The difference is then
		// rounded to cents and returned boxed.
		BigDecimal d1 = new BigDecimal(Double.toString(double1));
		BigDecimal d2 = new BigDecimal(Double.toString(double2));
		return d1.subtract(d2)
				.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
	}

	// float类型数值之间的除法
	public static float floatDivideFloat(float v1, float v2) {
		// Quotient rounded half-up to two places: 2 divided by 3 gives 0.67. A zero divisor makes
		// BigDecimal.divide throw ArithmeticException.
		BigDecimal b1 = new BigDecimal(Float.toString(v1));// 开除数据
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		// 保留2小数四舍五入div
		return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	// int类型数值和float之间的除法
	public static float intDivideFloat(int v1, float v2) {
		// Same two-place half-up division: 10 divided by 4.0 gives 2.5.
		BigDecimal b1 = new BigDecimal(Integer.toString(v1));// 开除数据
		BigDecimal b2 = new BigDecimal(Float.toString(v2));
		// 保留2小数四舍五入div
		return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	// long类型数值和long之间的除法
	public static double longDivideToDouble(long v1, long v2) {
		// Long quotient to two places: 7 divided by 2 gives 3.5, 1 divided by 3 gives 0.33. A zero
		// divisor throws ArithmeticException.
		BigDecimal b1 = new BigDecimal(Long.toString(v1));// 开除数据
		BigDecimal b2 = new BigDecimal(Long.toString(v2));
		// 保留2小数四舍五入div
		return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	// 保留2位小数后是否大于0
	public static boolean doubleHaveMoney(double floatResult) {
		// True only when the value rounds to at least one cent: 0.004 rounds to 0.00 and gives
		// false, while 0.005 rounds to 0.01 and gives true.
		BigDecimal bigDecimal = new BigDecimal(Double.toString(floatResult));
		bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留小数后两位
		if (bigDecimal.doubleValue() > 0) {
			return true;
		}
		return false;
	}

	// BigDecimal类型值比较
	public static boolean doubleHaveMoney(BigDecimal b1, BigDecimal b2) {
		// True when b1 exceeds b2 by at least half a cent: 10.005 against 10 gives 0.01 after
		// rounding, so true; 10.004 gives false.
		BigDecimal b = b1.subtract(b2);
		if (b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
			return true;
		}
		return false;
	}

	// 保留3小数转换为String
	public static String floatString3(double floatResult) {
		// Three-place version of floatString, also turning "-0.000" into "0.000".
		String nField = String.format("%.3f", floatResult);
		if (nField.equals("-0.000")) {
			nField = "0.000";
		}
		return nField;
	}

	/**
	 * 返回截取到小数点后2位的金额字符串
	 */
	public static String floatStringDel(double floatResult) {
		// The small amount added away from zero keeps a value such as 1.13, whose stored double lies
		// just under it, from being cut to 1.12; anything after cents is then dropped.
		String result = BigDecimal.valueOf(floatResult+Math.copySign(0.00001, floatResult)).setScale(2, RoundingMode.DOWN).toPlainString();
		return result;
	}
	
	// 保留2小数转换为String
	public static String floatString2(double floatResult) {
		// Strips either ".00" or a single trailing zero: 2 gives "2", 1.5 gives "1.5", and 1.25
		// stays "1.25".
		String nField = String.format("%.2f", floatResult);
		if (nField.endsWith(".00")) {
			nField = nField.substring(0, nField.length() - 3);
		} else if (nField.endsWith("0")) {
			nField = nField.substring(0, nField.length() - 1);
		}
		return nField;
	}

	// 保留2或3小数转换为String
	public static String floatString2OrString3(double floatResult) {
		// Formats to three places, then drops at most one trailing zero: 1.25 gives "1.25", but
		// 1.2 gives "1.20" because only one zero is removed.
		String nField = String.format("%.3f", floatResult);
		if (nField.endsWith("0")) {
			nField = nField.substring(0, nField.length() - 1);
		}
		return nField;
	}

	/**
	 * Keeps the longest prefix of digits, with '-' allowed only at index 0. "12ab" gives 12, "-7x"
	 * gives -7. "+5", "abc", a lone "-" and values outside int range all fail to parse and give 0.
	 */
	public static int atoi(String p) {
		if (p == null || p.length() <= 0)
			return 0;
		int len = p.length();
		int index = 0;
		for (; index < len; index++) {
			char c = p.charAt(index);
			if ((c >= '0' && c <= '9') || (index == 0 && c == '-')) {

			} else {
				break;
			}
		}
		String value;
		if (index == len) { // 数字
			value = p;
		} else { // 排除不是数字字符的干扰
			value = p.substring(0, index);
		}
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}
    /**
     * Long counterpart of atoi, with the same prefix rule and the same fallback to zero.
     */
    public static long atol(String p) {
        if (p == null || p.length() <= 0)
            return 0;
        int len = p.length();
        int index = 0;
        for (; index < len; index++) {
            char c = p.charAt(index);
            if ((c >= '0' && c <= '9') || (index == 0 && c == '-')) {

            } else {
                break;
            }
        }
        String value;
        if (index == len) { // 数字
            value = p;
        } else { // 排除不是数字字符的干扰
            value = p.substring(0, index);
        }
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }
	/**
	 * Scans a prefix of digits, '.', '-' and one uppercase 'E' that is not first, then lets
	 * Float.parseFloat judge it. "1.5E3kg" gives 1500, "1E2E3" stops at the second E and gives
	 * 100. Lowercase 'e' ends the scan, so "1e5" gives 1. A malformed prefix such as "1.2.3" makes
	 * the parse throw, which returns 0.
	 */
	public static float atof(String p) {
		if (p == null || p.length() <= 0)
			return 0.0f;
		int len = p.length();
		int index = 0;
		boolean isE = false;
		for (; index < len; index++) {
			char c = p.charAt(index);
			if (c == '.' // 小数
					|| (c == '-') // 负号
					|| (c == 'E') // 科学计数法
					|| (c >= '0' && c <= '9')) {
				if (c != 'E') {
					continue;
				}
				// E不能在开头且只能出现一次
				if (index >= 1 && !isE) {
					isE = true;
					continue;
				}
			}
			// Reached for any other char, or for an 'E' at the start or a second 'E'.
			break;
		}
		String value;
		if (index == len) {
			value = p;
		} else {
			value = p.substring(0, index);
		}
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return 0.0f;
		}
	}

	/**
	 * Double counterpart of atof, with the same prefix scan and the same zero fallback.
	 */
	public static double atod(String p) {
		if (p == null || p.length() <= 0)
			return 0.0;
		int len = p.length();
		int index = 0;
		boolean isE = false;
		for (; index < len; index++) {
			char c = p.charAt(index);

			if (c == '.' // 小数
					|| (c == '-') // 负号
					|| (c == 'E') // 科学计数法
					|| (c >= '0' && c <= '9')) {
				if (c != 'E') {
					continue;
				}
				// E不能在开头且只能出现一次
				if (index >= 1 && !isE) {
					isE = true;
					continue;
				}
			}
			break;
		}
		String value;
		if (index == len) {
			value = p;
		} else {
			value = p.substring(0, index);
		}
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0.0;
		}
	}

	/*
	 * 将正数整数位数转成小数位数
	 * 
	 * @param iCount 数
	 * @return 如：12 ->"0.12"
	 */
	public static final String intToFloat(int iCount) {
		// Reads the int as hundredths and returns its decimal text with trailing zero decimals
		// dropped: 12 gives "0.12", 5 gives "0.05", 10 gives "0.1", 100 gives "1", 1230 gives
		// "12.3" and -12 gives "-0.12". Sixteen chars hold every int digit plus the point and a
		// sign.
		if (iCount == 0) {
			return "0";
		}
		boolean b_nagetive = false;// 是否负数
		if (iCount < 0) {
			b_nagetive = true;
		}
		char[] acl_data = new char[16];
		int i_index = acl_data.length - 1;
		acl_data[i_index - 2] = '.';// 保留小数两位
		// Presetting the tenths slot supplies the middle zero when only one digit is written, as
		// in 5 giving "0.05".
		acl_data[i_index - 1] = '0';
		if (b_nagetive) {
			iCount = -iCount;
		}
		// Digits are written from the last slot leftwards. When the index reaches the point's slot
		// it steps over it, so the third digit lands in the units place.
		while (iCount > 0) {
			int i_count = iCount / 10;
			acl_data[i_index--] = (char) ((iCount - i_count * 10) + '0');
			iCount = i_count;
			if (i_index == acl_data.length - 3)// 跳过小数点
				--i_index;
		}
		int i_cl_offset = 0;// 起始位置
		int i_cl_count = 0;// 字符个数
		// If fewer than three digits were written there is no integer part, so a '0' is placed
		// before the point. Trace for 12: the index ends at 12, the count becomes 4 and the text
		// is "0.12". For 10 the last digit is '0', the count stays 3 and the text is "0.1".
		if (i_index >= acl_data.length - 4) {// 结果为0.0x
			acl_data[acl_data.length - 4] = '0';
			i_index = acl_data.length - 5;
			i_cl_offset = i_index + 1;
			i_cl_count = 3;// 个数
			if (acl_data[acl_data.length - 1] != '0') {
				i_cl_count = 4;// 最后一位有数，则保留小数两位
			}
		} else {// 结果为0.x||0.数字长
			i_cl_offset = i_index + 1;
			i_cl_count = acl_data.length - i_cl_offset;
			// 去掉后面的0，小数全为0时连小数点一起去掉
			if (acl_data[acl_data.length - 1] == '0') {
				i_cl_count--;
				if (acl_data[acl_data.length - 2] == '0') {
					i_cl_count -= 2;
				}
			}
		}
		// In both branches i_index now points at the free slot just left of the first char, so the
		// sign goes there and the window widens by one.
		if (b_nagetive) {// 是负数添加负号
			acl_data[i_index] = '-';
			i_cl_offset--;
			i_cl_count++;
		}
		return new String(acl_data, i_cl_offset, i_cl_count);
	}

	/*
	 * 将正数整数位数转成小数位数 精确2位小数
	 * 
	 * @param iCount 数
	 * @return 如：12 ->"0.12"
	 */
	public static final String intToFloat2(int iCount) {
		// Same digit layout as intToFloat but always keeps two decimals: 12 gives "0.12", 10 gives
		// "0.10", 100 gives "1.00" and 0 gives "0.00".
		if (iCount == 0) {
			return "0.00";
		}
		boolean b_nagetive = false;// 是否负数
		if (iCount < 0) {
			b_nagetive = true;
		}
		char[] acl_data = new char[16];
		int i_index = acl_data.length - 1;
		acl_data[i_index - 2] = '.';// 保留小数两位
		acl_data[i_index - 1] = '0';
		if (b_nagetive) {
			iCount = -iCount;
		}
		while (iCount > 0) {
			int i_count = iCount / 10;
			acl_data[i_index--] = (char) ((iCount - i_count * 10) + '0');
			iCount = i_count;
			if (i_index == acl_data.length - 3)// 跳过小数点
				--i_index;
		}
		int i_cl_offset = 0;// 起始位置
		int i_cl_count = 0;// 字符个数
		if (i_index >= acl_data.length - 4) {// 结果为0.0x
			acl_data[acl_data.length - 4] = '0';
			i_index = acl_data.length - 5;
			i_cl_offset = i_index + 1;
			i_cl_count = 4;// 保留小数两位
		} else {// 结果为0.x||0.数字长
			i_cl_offset = i_index + 1;
			i_cl_count = acl_data.length - i_cl_offset;
		}
		if (b_nagetive) {// 是负数添加负号
			acl_data[i_index] = '-';
			i_cl_offset--;
			i_cl_count++;
		}
		return new String(acl_data, i_cl_offset, i_cl_count);
	}

	/*
	 * 将正数整数位数转成小数位数
	 * 
	 * @param iCount 数
	 * @return 如：12 ->"0.12"
	 */
	public static final String longToDouble(long iCount) {
		// Long version of intToFloat with a 32-char buffer, with the same trimming: 12345 gives
		// "123.45" and 1200 gives "12".
		if (iCount == 0) {
			return "0";
		}
		boolean b_nagetive = false;// 是否负数
		if (iCount < 0) {
			b_nagetive = true;
		}
		char[] acl_data = new char[32];
		int i_index = acl_data.length - 1;
		acl_data[i_index - 2] = '.';// 保留小数两位
		acl_data[i_index - 1] = '0';
		if (b_nagetive) {
			iCount = -iCount;
		}
		while (iCount > 0) {
			long i_count = iCount / 10;
			acl_data[i_index--] = (char) ((iCount - i_count * 10) + '0');
			iCount = i_count;
			if (i_index == acl_data.length - 3)// 跳过小数点
				--i_index;
		}
		int i_cl_offset = 0;// 起始位置
		int i_cl_count = 0;// 字符个数
		if (i_index >= acl_data.length - 4) {// 结果为0.0x
			acl_data[acl_data.length - 4] = '0';
			i_index = acl_data.length - 5;
			i_cl_offset = i_index + 1;
			i_cl_count = 3;// 个数
			if (acl_data[acl_data.length - 1] != '0') {
				i_cl_count = 4;// 最后一位有数，则保留小数两位
			}
		} else {// 结果为0.x||0.数字长
			i_cl_offset = i_index + 1;
			i_cl_count = acl_data.length - i_cl_offset;
			// 去掉后面的0，小数全为0时连小数点一起去掉
			if (acl_data[acl_data.length - 1] == '0') {
				i_cl_count--;
				if (acl_data[acl_data.length - 2] == '0') {
					i_cl_count -= 2;
				}
			}
		}
		if (b_nagetive) {// 是负数添加负号
			acl_data[i_index] = '-';
			i_cl_offset--;
			i_cl_count++;
		}
		return new String(acl_data, i_cl_offset, i_cl_count);
	}

	// "1|2|3|4"
	public static String stringArrayToString(String[] array) {
		// Joins with '|'; StringBuilder writes a null element as "null".
		if (array == null || array.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i != 0) {
				builder.append("|");
			}
			builder.append(array[i]);
		}
		return builder.toString();
	}

	// "1,2,3,4"
	public static String intArrayToString(int[] array) {
		// Joins with commas; a null or empty array gives an empty string.
		if (array == null || array.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i != 0) {
				builder.append(',');
			}
			builder.append(array[i]);
		}
		return builder.toString();
	}
	/**
	 * Comma join for longs, with the same empty result for null or empty input.
	 */
	public static String longArrayToString(long[] array) {
		if (array == null || array.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i != 0) {
				builder.append(',');
			}
			builder.append(array[i]);
		}
		return builder.toString();
	}

	// 统计given在array中的个数
	private static int countChar(char[] array, char given) {
		int counts = 0;
		for (char ele : array) {
			if (ele == given) {
				counts++;
			}
		}
		return counts;
	}

	// 把array的一部分转换成int类型
	public static int atoi(char[] array, int start, int end) {
		int ret = 0;
		boolean neg = false;
		if (array[start] == '-') {
			start++;
			neg = true;
		}
		//加+提取后面的数字
		else if (array[start] == '+') {
			start++;
		}
		char ele;
		while (start < end && (ele = array[start]) >= '0' && ele <= '9') {
			ret = ret * 10 + ele - '0';
			start++;
		}
		return neg ? -ret : ret;
	}

	/*
	 * 字符串转换成整形 传入字符串为:1,2,3,0 返回数组为：[1 2 3 0]
	 */
	public static int[] stringToIntArray(String string) {
		if (StringFormat.isNotEmpty(string)) {
			int strLen = string.length();
			char[] chars = new char[strLen];
			string.getChars(0, strLen, chars, 0);
			int charCount = countChar(chars, ',');
			int[] ret = new int[charCount + 1];
			int beginIndex = 0, numIndex = 0;
			// 按','分割
			for (int i = 0; i < strLen; i++) {
				if (chars[i] == ',') {
					ret[numIndex] = atoi(chars, beginIndex, i);
					beginIndex = i + 1;
					numIndex++;
				}
			}
			// Parses the field after the last comma, which the loop never closes.
			if (beginIndex < strLen) {
				ret[numIndex] = atoi(chars, beginIndex, strLen);
			}
			return ret;
		}
		return null;
	}
	public static long[] stringToLongArray(String source) {
		if (source == null || source.isEmpty()) {
			return null;
		}
		// String.split drops trailing empty fields, so "1,2," gives two elements here. Inner empty
		// fields become 0 through atol.
		String[] split = source.split(",");
		long[] array = new long[split.length];
		for (int i = 0; i < split.length; i++) {
			array[i] = atol(split[i]);
		}
		return array;
	}

	/**
	 * Each byte becomes two lowercase hex digits joined by commas: {-1, 10} gives "ff,0a". Masking
	 * with 0xff turns the signed byte -1 into 255. Null or empty input gives the text "null".
	 */
	public static String byteArrayToString(byte[] byteArray) {
		if (byteArray == null || byteArray.length < 1) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < byteArray.length; i++) {
			if (i != 0) {
				builder.append(',');
			}
			String num = Integer.toHexString(byteArray[i] & 0xff);
			if (num.length() == 1) { // 把0补齐
				builder.append('0');
			}
			builder.append(num);
		}
		return builder.toString();
	}

	/* 2进制字符转成16进制string */
	public static String byteArrayToHexString(byte[] byteArray) {
		String num;
		if (byteArray == null || byteArray.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < byteArray.length; i++) {
			num = Integer.toHexString(byteArray[i] & 0xff);
			if (num.length() < 2) {// 补0
				builder.append('0');
			}
			builder.append(num);
		}
		return builder.toString();
	}

	/**
	 * Unsigned decimal values, zero-padded to at least two digits: {5, -56} gives "05,200".
	 */
	public static String byteArrayToTString(byte[] byteArray) {
		if (byteArray == null || byteArray.length < 1) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < byteArray.length; i++) {
			if (i != 0) {
				builder.append(',');
			}
			String num = Integer.toString((int) byteArray[i] & 0xff);
			if (num.length() == 1) { // 把0补齐
				builder.append('0');
			}
			builder.append(num);
		}
		return builder.toString();
	}

	/**
	 * Parses comma-separated hex back into bytes: "ff,0a" gives {-1, 10}. The cast keeps only the
	 * low eight bits, so "1ff" also gives -1. A field that is not hex makes parseInt throw
	 * NumberFormatException.
	 */
	public static byte[] stringToByteArray(String byteString) {
		if (byteString != null && byteString.length() > 0) {
			String[] array = byteString.split(",");
			byte[] out = new byte[array.length];
			for (int i = 0; i < array.length; i++) {
				out[i] = (byte) Integer.parseInt(array[i], 16);
			}
			return out;
		}
		return null;
	}

	/**
	 * Formats only the first offset bytes as padded hex; offset must not exceed the array length,
	 * and an offset of 0 gives an empty string.
	 */
	public static String byteArrayToString(byte[] byteArray, int offset) {
		if (byteArray == null || byteArray.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < offset; i++) {
			if (i != 0) {
				builder.append(',');
			}
			String num = Integer.toHexString(byteArray[i] & 0xff);
			if (num.length() == 1) { // 把0补齐
				builder.append('0');
			}
			builder.append(num);
		}
		return builder.toString();
	}

	// "1,2,3,4"
	public static String objectArrayToString(Object[] array) {
		if (array == null || array.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i != 0) {
				builder.append(",");
			}
			builder.append(array[i]);
		}
		return builder.toString();
	}

	// "true,true,true,true"
	public static String booleanArrayToString(boolean[] array) {
		if (array == null || array.length < 1) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			if (i != 0) {
				builder.append(",");
			}
			builder.append(array[i]);
		}
		return builder.toString();
	}

	/**
	 * Float.compare puts NaN above every other value and -0.0 below 0.0, unlike the plain
	 * operators.
	 */
	public static int compare(final float a, final float b) {
		return Float.compare(a, b);
	}

	public static int compare(final double a, final double b) {
		return Double.compare(a, b);
	}

	/**
	 * Left-pads with zeros to digitLen: getID(7, 4) gives "0007". Longer values come back
	 * unchanged, so getID(12345, 4) gives "12345".
	 */
	public static String getID(int idIndex, int digitLen) {
		String idStr = String.valueOf(idIndex);
		int curLen = idStr.length();
		if (curLen >= digitLen) {
			return idStr;
		}

		char[] idBuf = new char[digitLen];
		Arrays.fill(idBuf, '0');
		idStr.getChars(0, curLen, idBuf, digitLen - curLen);
		return new String(idBuf);
	}

	/**
	 * String form of the padding; the string is copied into the right end of a zero-filled buffer.
	 */
	public static String getID(String idStr, int digitLen) {
		int curLen = idStr.length();
		if (curLen >= digitLen) {
			return idStr;
		}

		char[] idBuf = new char[digitLen];
		Arrays.fill(idBuf, '0');
		idStr.getChars(0, curLen, idBuf, digitLen - curLen);
		return new String(idBuf);
	}

	public static void main(String[] args) {
		// Logs "0001 0022 0333 4444".
		Log.d(TAG, "%s %s %s %s", getID(1, 4), getID(22, 4), getID(333, 4), getID(4444, 4));
	}

	/**
	 * Shared factor for the INT_100 methods, intDivid_100 and doubleToLong_100.
	 */
	public static final BigDecimal INT_100 = new BigDecimal(100);

	/**
	 * String.valueOf keeps the short decimal form, so 1.13f gives 113. intValue cuts off the
	 * fraction, so 1.135f gives 113.
	 */
	public static int INT_100(final float f) {
		return INT_100.multiply(new BigDecimal(String.valueOf(f))).intValue();
	}

	public static int INT_100(final double d) {
		return INT_100.multiply(new BigDecimal(String.valueOf(d))).intValue();
	}

	// 检查输入的数字是否合法
	public static boolean checkNum(final String moneyString, final int after_num) {
		int sapCount = moneyString.indexOf('.');
		if (after_num < 1 && sapCount >= 0) {
			return false;
		}
		if (sapCount != moneyString.lastIndexOf('.') || sapCount >= 0 && sapCount <= moneyString.length() - after_num - 2) {
			return false;
		}
		for (int i = moneyString.length() - 1; i >= 0; i--) {
			char c = moneyString.charAt(i);
			if (c == '.') {
				continue;
			}
			if ((c < '0' || c > '9') && (c != '-' || i != 0)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Index ten maps to '十' so that num 10 can be looked up directly.
	 */
	private static final char[] NUM_CHARS = { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九', '十' };
	/**
	 * Indexed by zeroCot, one less than the digit position: tens through thousands, 万, then tens
	 * through thousands of 万, then 亿.
	 */
	private static final String[] UNIT_CHARS = { "十", "百", "千", "万", "十", "百", "千", "亿" };
	public static final int SCALE = 4;

	/**
	 * 将整数转成中文数字表示
	 * 
	 */
	public static String getChineseNum(int num) {
		if (num < 0) {
			return "";
		}
		// 0 to 10 come straight from the table, and 11 to 19 omit the leading one: 15 gives "十五".
		if (num <= 10) {
			return String.valueOf(NUM_CHARS[num]);
		} else if (num < 20) {
			char c[] = { '十', NUM_CHARS[num % 10] };
			return new String(c);
		}
		StringBuilder numBuilder = new StringBuilder();

		// unitIndex 当前数除以10后的商
		// zeroCot 当前位对应的单位下标，-1为个位
		int zeroCot = -1, lastNot0 = 0;
		boolean isAddZero = false;
		// 解析前是否有中文字符，有生成中文的时候才需要判断是否要加零,防止零零
		boolean haveBegin = false;
		for (int i = num, nowNum, unitIndex; i > 0;) {
			unitIndex = i / 10;
			nowNum = i - (unitIndex * 10); // 得到当前位数的数值
			// 解析出来之后才开始只前的一位数是否为0，再添加零
			if (zeroCot >= 0 && lastNot0 == 0 && !isAddZero && haveBegin) {
				// 解析前面数字不为0，且解析到单位的后面位为0，则把中间隔零包括在内
				numBuilder.append('零');
				isAddZero = true;
			}
			if (nowNum > 0) {
				if (zeroCot >= 0) { // 基数除外
					numBuilder.append(UNIT_CHARS[zeroCot]);// 当前单位
				}
				numBuilder.append(NUM_CHARS[nowNum]); // 当前数
				isAddZero = false;
				lastNot0 = 1;
				haveBegin = true;
			} else {
				// 万位为0但更高位非0时仍需补上"万"
				if (zeroCot == 3 && unitIndex % 1000 != 0) {
					numBuilder.append(UNIT_CHARS[zeroCot]);
				}
				lastNot0 = 0;
			}
			i = unitIndex;
			zeroCot++;
		}
		numBuilder.reverse();
		return numBuilder.toString();
	}

	/**
	 * 判断分数是否大于零分
	 * 
	 * @return
	 */
	public static boolean haveMoney(double money) {
		// Uses magnitude with a cut just under one cent, so -0.01 and 0.0099999 count and 0.009
		// does not.
		return Math.abs(money) >= 0.00999;
	}

	/**
	 * 四舍五入保留2位小数
	 */
	public static float roundFloat(float f) {
		// Float.toString gives "1.005" for 1.005f, so half-up yields 1.01.
		BigDecimal bigDecimal = new BigDecimal(Float.toString(f));
		bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bigDecimal.floatValue();
	}

	/**
	 * 除以100后取整数部分
	 */
	public static int intDivid_100(final float f) {
		// Dividing by 100 always terminates, so the unscaled divide cannot throw; intValue
		// truncates, so 250 gives 2 and -250 gives -2.
		return new BigDecimal(Float.toString(f)).divide(INT_100).intValue();
	}

	// 保留2小数转换为String
	public static String floatStringPartition(double floatResult) {
		BigDecimal bigDecimal = BigDecimal.valueOf(floatResult);
		// The grouping size comes from the last interval, three digits: 1234567.891 gives
		// "1,234,567.89". DecimalFormat rounds half-even by default.
		DecimalFormat fmt = new DecimalFormat(",###,##0.00");
		return fmt.format(bigDecimal);
	}

	public static String floatStringPartitions(double floatResult) {
		BigDecimal bigDecimal = BigDecimal.valueOf(floatResult);
		// Six '#'/'0' after the comma make the grouping size six: 1234567.5 gives "1,234567.50".
		DecimalFormat fmt = new DecimalFormat(",#####0.00");
		return fmt.format(bigDecimal);
	}

	// (double)保留2小数通
	public static double rounding(double floatResult) {
		// Half-up on the decimal string, so 2.675 gives 2.68.
		BigDecimal bigDecimal = BigDecimal.valueOf(floatResult);
		bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 保留小数后两位
		return bigDecimal.doubleValue();
	}

	// (double)乘以100后转为long
	public static long doubleToLong_100(double doubleResult) {
		// Multiplication is done on the decimal form, so 1.13 gives 113 without binary error; any
		// fraction below one cent is cut off.
		BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleResult)).multiply(INT_100);
		return bigDecimal.longValue();
	}

	// double转long
	public static long doubleToLong(double doubleResult) {
		// longValue truncates toward zero: 3.99 gives 3 and -3.99 gives -3.
		BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleResult));
		return bigDecimal.longValue();
	}

	// (long)
	public static double longToDoubleBD(long nInt) {
		// Double.toString of the widened long, so the result equals a plain cast; beyond 2^53 the
		// widening already drops low digits.
		BigDecimal bigDecimal = new BigDecimal(Double.toString(nInt));
		return bigDecimal.doubleValue();
	}

	// int转double
	public static double intToDouble(int doubleResult) {
		// Every int is exact as a double, so this equals a cast.
		BigDecimal bigDecimal = new BigDecimal(Double.toString(doubleResult));
		return bigDecimal.doubleValue();
	}

	// float转double
	public static double floatToDouble(float doubleResult) {
		// Going through Float.toString makes 0.1f give 0.1, where a cast gives
		// 0.10000000149011612.
		BigDecimal bigDecimal = new BigDecimal(Float.toString(doubleResult));
		return bigDecimal.doubleValue();
	}

	/**
	 * (double)提供精确的加法运算。
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static double doubleAdd(double v1, double v2) {
		// Decimal addition makes 0.1 plus 0.2 exactly 0.3.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * (double)提供精确的减法运算。
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static double doubleSub(double v1, double v2) {
		// Decimal subtraction makes 1.0 minus 0.9 exactly 0.1.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的加法运算。
	 * 
	 * @param doubles
	 *            要相加的数
	 * @return 所有参数的和
	 */
	public static double doubleAddList(double... doubles) {
		// No arguments gives 0.0.
		BigDecimal bigDecimal = new BigDecimal(0);
		for (int i = 0; i < doubles.length; i++) {
			double curDouble = doubles[i];
			bigDecimal = bigDecimal.add(new BigDecimal(Double.toString(curDouble)));
		}
		return bigDecimal.doubleValue();
	}

	/**
	 * 提供精确的加法运算。
	 * 
	 * @param doubles
	 *            要相加的数
	 * @return 所有参数的和
	 */
	public static BigDecimal bigDecimalAddList(double... doubles) {
		// Returns the unrounded sum, whose scale is the longest input fraction.
		BigDecimal bigDecimal = new BigDecimal(0);
		for (int i = 0; i < doubles.length; i++) {
			double curDouble = doubles[i];
			bigDecimal = bigDecimal.add(new BigDecimal(Double.toString(curDouble)));
		}
		return bigDecimal;
	}

	/**
	 * 将数组的钱加起来
	 * 
	 * @param doubleA
	 * @return
	 */
	public static double bigDecimalAddArrays(Double[] doubleA) {
		BigDecimal bigDecimal = new BigDecimal(0);
		int size = doubleA.length;
		for (int i = 0; i < size; i++) {
			// Unboxing a null element throws NullPointerException.
			double cur = doubleA[i];
			bigDecimal = bigDecimal.add(new BigDecimal(Double.toString(cur)));
		}
		return bigDecimal.doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static double doubleMul(double v1, double v2) {
		// 1.1 times 1.1 gives 1.21 instead of 1.2100000000000002.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * long乘以double
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static double doubleMul(long v1, double v2) {
		// The long factor is taken exactly; only the double passes through its decimal string.
		BigDecimal b1 = new BigDecimal(v1);
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * Decimal places for the two-argument doubleDiv.
	 */
	private final static int DEF_DIV_SCALE = 6;

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，保留6位小数，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商
	 */
	public static double doubleDiv(double v1, double v2) {
		// 1 divided by 3 gives 0.333333. A zero divisor makes divide throw ArithmeticException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double doubleDiv(double v1, double v2, int scale) {
		BigDecimal b = BigDecimal.valueOf(0.0);
		// compareTo ignores scale, so a divisor of 0.0 or -0.0 returns 0.0 instead of throwing: 10
		// divided by 4 at scale 1 gives 2.5, and 10 divided by 0 gives 0.0.
		if (b.compareTo(BigDecimal.valueOf(v2)) == 0) {
			return 0.0;
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public static double doubleRound(double v, int scale) {
		// doubleRound(2.675, 2) gives 2.68, and a scale of 0 gives whole numbers.
		BigDecimal b = new BigDecimal(Double.toString(v));
		return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 保留2位小数，其余舍去
	 * 
	 * @param v
	 * @return
	 */
	public static double doubleRoundDown(double v) {
		// Cuts toward zero: 1.239 gives 1.23 and -1.239 gives -1.23.
		BigDecimal b = new BigDecimal(Double.toString(v));
		return b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
	}

	// int转BigDecimal
	public static BigDecimal int2BigDecimal(int a) {
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(a));
		return bigDecimal;
	}

	// float转BigDecimal
	public static BigDecimal float2BigDecimal(float a) {
		// String.valueOf keeps 0.1f as 0.1, not its binary expansion.
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(a));
		return bigDecimal;
	}

	// double转BigDecimal
	public static BigDecimal double2BigDecimal(double a) {
		BigDecimal bigDecimal = new BigDecimal(String.valueOf(a));
		return bigDecimal;
	}

	public static int compare(final int a, final int b) {
		// Returns exactly -1, 0 or 1 and compares directly, so large differences cannot overflow
		// as subtraction would.
		return a < b ? -1 : a == b ? 0 : 1;
	}

	public static int compare(final long a, final long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	public static boolean havePositiveMoney(double money) {
		// Unlike haveMoney, any negative amount gives false; the threshold is the same
		// just-under-a-cent cut.
		return money >= 0.00999;
	}

}
