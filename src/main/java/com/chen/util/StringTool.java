/*
 * Groups stateless string helpers: null-tolerant emptiness and equality tests, joining and
 * extending string arrays, filtering characters, comparing dotted version strings and turning raw
 * bytes into text. byteArrayToString picks a charset by looking for a UTF-16 byte-order mark, then
 * asking decodeUtf8 whether the whole buffer scans as UTF-8, else using GBK. main runs that path
 * on one sample string encoded four ways.
 */
package com.chen.util;

import java.nio.charset.Charset;

public class StringTool
{
	private static final String	TAG	= "StringTool";

	/** UTF-8编码 */
	public static final Charset	UTF8	= Charset.forName("UTF-8");
	/** GBK编码 */
	public static final Charset	GBK		= Charset.forName("GBK");

	/**
	 * 判断字符串是否不为空
	 * 
	 * @param str
	 *            字符串
	 * @return
	 */
	public static boolean isNotEmpty(String str)
	{
		return str != null && !str.isEmpty();
	}

	/**
	 * 判断字符串是否为空
	 * 
	 * @param str
	 *            字符串
	 * @return
	 */
	public static boolean isEmpty(String str)
	{
		return str == null || str.isEmpty();
	}

	/**
	 * 判断字符串是否为空或空字符
	 * 
	 * @param str
	 *            字符串
	 * @return
	 */
	public static boolean isEmptyOrBlank(String str)
	{
		// trim drops every char up to U+0020, so a string of spaces, tabs or newlines counts as
		// blank.
		return str == null || str.isEmpty() || str.trim().isEmpty();
	}

	/**
	 * 判断字符串是否既不为空也不为空字符
	 * 
	 * @param str
	 *            字符串
	 * @return
	 */
	public static boolean isNotEmptyOrBlank(String str)
	{
		return str != null && !str.isEmpty() && !str.trim().isEmpty();
	}

	/**
	 * 将字符串数组以逗号连接成一个字符串
	 * 
	 * @param strArray
	 *            数组
	 * @return
	 */
	public static String stringArrayToString(String[] strArray)
	{
		if (strArray != null && strArray.length > 0)
		{
			StringBuilder buf = new StringBuilder();
			for (int i = 0; i < strArray.length; i++)
			{
				if (i > 0)
				{
					buf.append(",");
				}
				buf.append(strArray[i]);
			}
			return buf.toString();
		}
		return "";
	}

	/**
	 * 探测产生Buff的编码并转换为字符串
	 * 
	 * @return
	 */
	public static String byteArrayToString(byte[] buff)
	{
		if (buff != null)
		{
			try
			{
				if (buff.length < 2)
				{
					// Fewer than two bytes cannot hold a byte-order mark, so they are decoded with
					// the platform default charset.
					return new String(buff);
				}
				String charset = "GBK";
				// FF FE or FE FF at the start is a UTF-16 byte-order mark, which Java's UTF-16
				// decoder reads to pick byte order; otherwise UTF-8 is chosen only if decodeUtf8
				// reaches the end.
				if (buff[0] == -1 && buff[1] == -2)
				{
					charset = "UTF-16";
				}
				else if (buff[1] == -1 && buff[0] == -2)
				{
					charset = "UTF-16";
				}
				else if (decodeUtf8(buff, 0, buff.length) == buff.length)
				{
					charset = "UTF-8";
				}
				try
				{
					return new String(buff, charset).replace("\r\n", "\n");
				}
				catch (Exception e)
				{
				}
			}
			catch (Throwable e)
			{
				Log.e(TAG, e);
			}
			return "";
		}
		return "";
	}

	/**
	 * 按UTF-8解析字节 遇到解析失败的字符时返回该字符的位置 否则返回解析结束的位置
	 *
	 * @param buff
	 * @param offset
	 * @param length
	 * @return
	 */
	public static int decodeUtf8(byte[] buff, int offset, int length)
	{
		int index = offset;
		int len = offset + length;
		while (index < len)
		{
			int val = buff[index++] & 0xff;
			// Only lead bytes are inspected: 0xxxxxxx is one byte, 110xxxxx skips one more, any
			// lead with the top three bits set skips two more, and the skipped bytes are not
			// checked. A 10xxxxxx lead, or a sequence running past len, stops the scan at that
			// byte, so callers compare the result with len.
			if ((val & 0x80) == 0)
			{
				continue;
			}
			if (index == len || (val & 0x40) == 0)
			{
				index--;
				break;
			}
			if ((val & 0x20) == 0)
			{
				index++;
				continue;
			}
			if (index == len - 1)
			{
				index--;
				break;
			}
			index += 2;
		}
		Log.i(TAG, "now=%d len=%d", index, len);
		return index;
	}

	public static void main(String[] args)
	{
		Log.initLog("Test");
		String[] charSets = {
				"UTF-8",
				"GBK",
				"UTF-16BE",
				"UTF-16LE" };
		for (int i = 0; i < charSets.length; i++)
		{
			try
			{
				byte[] buff = "编码测试123"
						.getBytes(charSets[i]);
				if (charSets[i].equals("UTF-16BE"))
				{
					// The UTF-16 samples get the matching byte-order mark so byteArrayToString can
					// detect them.
					buff = ArrayTool.mergeArray(new byte[] { -2, -1 }, buff);
				}
				else if (charSets[i].equals("UTF-16LE"))
				{
					buff = ArrayTool.mergeArray(new byte[] { -1, -2 }, buff);
				}
				Log.i(TAG, "data="
						+ NumTool.byteArrayToString(buff));
				String str = byteArrayToString(buff);
				Log.i(TAG, "test %s = \"%s\"", charSets[i], str);
			}
			catch (Exception e)
			{
				Log.e(TAG, e);
			}
		}
		Log.closeLog();
	}

	public static String[] merge(String[] args, String arg)
	{
		// A null or empty input gives a one-element array; otherwise a new array one longer is
		// built.
		if (args == null || args.length < 1)
		{
			return new String[] { arg };
		}
		String[] newStrs = new String[args.length + 1];
		for (int i = 0; i < args.length; i++)
		{
			newStrs[i] = args[i];
		}
		newStrs[args.length] = arg;
		return newStrs;
	}

	public static boolean equals(String s1, String s2)
	{
		if (s1 == null)
		{
			return s2 == null;
		}
		return s1.equals(s2);
	}

	public static boolean equalsIgnoreCase(String s1, String s2)
	{
		if (s1 == null)
		{
			return s2 == null;
		}
		return s1.equalsIgnoreCase(s2);
	}

	/**
	 * 去除除数字，大小写字母，汉字，标点以外的字符
	 * 
	 * @param str
	 * @return
	 */
	public static String replaceSpecialStr(String str)
	{
		if (str == null)
		{
			return "";
		}
		return str.replaceAll("[^0-9a-zA-Z\u4e00-\u9fa5.，,。？“”]+", "");
	}

	/**
	 * 对比版本号 当前版本是否大于或者等于目标版本 如果是返回true
	 * 
	 * @param currentVerSion
	 *            当前版本
	 * @param goalVerSion
	 *            目标版本
	 * @return
	 */
	public static boolean checkVersion(String currentVerSion, String goalVerSion)
	{
		if (currentVerSion != null && goalVerSion != null && !currentVerSion.isEmpty() && !goalVerSion.isEmpty())
		{
			// Dot-separated parts are compared in turn; all-digit parts compare by numeric value.
			String[] cur = currentVerSion.split("\\.");
			String[] goal = goalVerSion.split("\\.");
			for (int i = 0; i < cur.length && i < goal.length; i++)
			{
				int cmp = compareVersionPart(cur[i], goal[i]);
				if (cmp != 0)
				{
					return cmp > 0;
				}
			}
			// When all shared parts match, the longer or equal list wins: "1.2" vs "1.2.0" is
			// false, "1.2.0" vs "1.2" is true.
			return cur.length >= goal.length;
		}
		return false;
	}

	private static int compareVersionPart(String a, String b)
	{
		if (a.matches("\\d+") && b.matches("\\d+"))
		{
			// The lookahead keeps one digit, so "007" becomes "7" and "000" becomes "0"; "10" then
			// beats "9" on length.
			a = a.replaceFirst("^0+(?=\\d)", "");
			b = b.replaceFirst("^0+(?=\\d)", "");
			if (a.length() != b.length())
			{
				return a.length() - b.length();
			}
		}
		return a.compareTo(b);
	}
}
