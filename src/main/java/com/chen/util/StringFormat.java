package com.chen.util;

public class StringFormat
{
	private static final String	TAG					= "StringFormat";

	public static boolean isNotEmpty(String str)
	{
		return str != null && !str.isEmpty();
	}

	public static boolean isEmpty(String str)
	{
		return str == null || str.isEmpty();
	}

	/**
	 * 转为long类型
	 * 
	 * @param obj
	 *            参数
	 * @return 返回值
	 */
	private static long toLong(Object obj)
	{
		// Numbers convert by longValue, which truncates fractions (2.9 gives 2); other objects are
		// passed as their toString text to NumTool.atol, and null yields 0.
		if (obj != null)
		{
			if (obj instanceof Number)
			{
				return ((Number) obj).longValue();
			}
			return NumTool.atol(obj.toString());
		}
		return 0L;
	}

	/**
	 * 转为double类型
	 * 
	 * @param obj
	 *            参数
	 * @return 返回值
	 */
	private static double toDouble(Object obj)
	{
		if (obj != null)
		{
			if (obj instanceof Number)
			{
				return ((Number) obj).doubleValue();
			}
			return NumTool.atod(obj.toString());
		}
		return 0.0;
	}

	/**
	 * 转为String类型
	 * 
	 * @param obj
	 *            参数
	 * @return 返回值
	 */
	private static String toString(Object obj)
	{
		if (obj != null)
		{
			return obj.toString();
		}
		return "";
	}

	/**
	 * 转为long类型
	 * 
	 * @param objs
	 *            参数列表
	 * @param index
	 *            参数index
	 * @return 返回值
	 */
	private static long toLong(Object[] objs, int index)
	{
		// An index past the end yields 0 instead of throwing, so a template with more specifiers
		// than arguments still formats; the double and String variants behave the same way with
		// 0.0 and "".
		return index < objs.length ? toLong(objs[index]) : 0;
	}

	/**
	 * 转为double类型
	 * 
	 * @param objs
	 *            参数列表
	 * @param index
	 *            参数index
	 * @return 返回值
	 */
	private static double toDouble(Object[] objs, int index)
	{
		return index < objs.length ? toDouble(objs[index]) : 0.0;
	}

	/**
	 * 转为String类型
	 * 
	 * @param objs
	 *            参数列表
	 * @param index
	 *            参数index
	 * @return 返回值
	 */
	private static String toString(Object[] objs, int index)
	{
		return index < objs.length ? toString(objs[index]) : "";
	}

	/**
	 * 格式化字符串
	 * 
	 * @param format
	 *            例子:%S %d %.2f
	 * @param getter
	 *            参数获取器
	 * @return 格式化后的字符串
	 */
	public static String format(String format, ArgumentGetter getter)
	{
		// A null getter or empty template is returned as is, with no codes expanded.
		if (isNotEmpty(format) && getter != null)
		{
			StringBuilder sb = new StringBuilder(64);
			int len = format.length();
			char[] chs = new char[len];
			format.getChars(0, chs.length, chs, 0);
			// Branches that consume extra chars leave i on the last char they used, because the
			// loop step adds one more; e.g. for "%ld" i ends on the 'd'.
			for (int i = 0; i < chs.length; i++)
			{
				if (chs[i] == '%')
				{
					i++;
					if (i >= chs.length)
					{
						sb.append('%');
						break;
					}
					switch (chs[i])
					{
					case 'd':
					case 'i':
						sb.append(toLong(getter.next()));
						break;
					case 'x':
					case 'p':
						// Hex and octal print the 64-bit two's-complement pattern, so -1 becomes
						// ffffffffffffffff.
						sb.append(Long.toHexString(toLong(getter.next())));
						break;
					case 'X':
						sb.append(Long.toHexString(toLong(getter.next()))
								.toUpperCase());
						break;
					case 'o':
						sb.append(Long.toOctalString(toLong(getter.next())));
						break;
					case 'u':
						// ~0L has every bit set, so the mask leaves the long unchanged and the
						// text matches %d.
						sb.append(toLong(getter.next()) & ~0L);
						break;
					case 'f':
					case 'e':
						// Both codes append Double's own decimal text, e.g. 1.5 gives "1.5", with
						// no fixed precision.
						sb.append(toDouble(getter.next()));
						break;
					case 's':
						sb.append(toString(getter.next()));
						break;
					case 'S':
						sb.append(toString(getter.next()));
						break;
					case '.':
						// Only the single-digit precision form "%.Nf" is handled, e.g. "%.2f"; the
						// index reads two chars ahead when they exist.
						if (i + 2 < chs.length && chs[i + 2] == 'f')
						{
							i++;
							String str = String.format("%." + chs[i] + "f",
									toDouble(getter.next()));
							// For "%.2f" with 1.5, String.format gives "1.50"; the loop backs over
							// trailing zeros to the '5' and keeps "1.5", while 2.0 gives "2.00",
							// stops on the '.', and keeps "2". String.format uses the default
							// locale, so if it writes a comma no '.' is found and the text is kept
							// whole.
							if (str.indexOf('.') > 0)
							{
								int index = str.length() - 1;
								while (str.charAt(index) == '0')
								{
									index--;
								}
								if (str.charAt(index) != '.')
								{
									index++;
								}
								sb.append(str, 0, index);
							}
							else
							{
								sb.append(str);
							}
							i++;
						}
						else if (i + 2 < chs.length && chs[i + 2] == 'F')
						{
							i++;
							sb.append(String.format("%." + chs[i] + "f",
									toDouble(getter.next())));
							i++;
						}
						// If neither f nor F follows, nothing is appended and no value is taken,
						// so "%.2d" comes out as "2d".
						break;
					case 'l':
						int index = i + 1;
						if (index >= chs.length)
						{
							sb.append("%l");
							break;
						}
						if (chs[index] == 'd')
						{
							sb.append(toLong(getter.next()));
							i++;
							break;
						}
						if (chs[index] == 'l')
						{
							index = i + 2;
							// For "%ll" the third char is read when it exists.
							if (index < chs.length && chs[index] == 'd')
							{
								sb.append(toLong(getter.next()));
								i = index;
								break;
							}
						}
						// Any other char after "%l" or "%ll" falls back to text: stepping i back
						// makes the loop re-read the 'l' as ordinary text, so "%lx" is copied
						// unchanged.
						sb.append('%');
						i--;
						break;
					case '%':
						sb.append('%');
						break;
					default:
						// An unknown code emits the % and steps back so the next char is copied as
						// ordinary text, e.g. "%q" stays "%q".
						sb.append('%');
						i--;
						break;
					}
				}
				else
				{
					sb.append(chs[i]);
				}
			}
			return sb.toString();
		}
		return format;
	}

	/**
	 * 格式化单个数字
	 * 
	 * @param format
	 *            格式
	 * @param obj
	 *            数字
	 * @return 结果字符串
	 */
	public static String formatSingle(String format, Object obj)
	{
		// Expects a template such as "%d" or "%.2f", optionally preceded by '-', which negates the
		// value for d, i, f and the precision forms; the code char is read at index 1, or at 2
		// after the '-'. Here 'l' prints hex, unlike in the scanners.
		if (isNotEmpty(format) && format.length() > 1)
		{
			boolean reverse = format.startsWith("-");
			switch (format.charAt(reverse ? 2 : 1))
			{
			case 'd':
			case 'i':
				return String.valueOf(reverse ? -toLong(obj) : toLong(obj));
			case 'x':
			case 'p':
			case 'l':
				return Long.toHexString(toLong(obj));
			case 'X':
				return Long.toHexString(toLong(obj)).toUpperCase();
			case 'o':
				return Long.toOctalString(toLong(obj));
			case 'u':
				return String.valueOf(toLong(obj) & ~0L);
			case 'f':
				return String.valueOf(reverse ? -toDouble(obj) : toDouble(obj));
			case 'e':
				return String.valueOf(toDouble(obj));
			case 's':
			case 'S':
				return toString(obj);
			case '.':
				if (format.endsWith("f"))
				{
					// The whole template minus any leading '-' goes to String.format, so precision
					// such as "%.10f" works here, and trailing zeros are then trimmed as in
					// format.
					String str = String
							.format(reverse ? format.substring(1) : format,
									reverse ? -toDouble(obj) : toDouble(obj));
					if (str.indexOf('.') > 0)
					{
						int index = str.length() - 1;
						while (str.charAt(index) == '0')
						{
							index--;
						}
						if (str.charAt(index) != '.')
						{
							index++;
						}
						return str.substring(0, index);
					}
					else
					{
						return str;
					}
				}
				else if (format.endsWith("F"))
				{
					return String.format(
							(reverse ? format.substring(1) : format).replace(
									'F', 'f'),
							reverse ? -toDouble(obj) : toDouble(obj));
				}
				break;
			default:
				break;
			}
		}
		return format;
	}

	/**
	 * 格式化字符串
	 * 
	 * @param format
	 *            例子:%S %d %.2f
	 * @param args
	 *            参数列表
	 * @return 格式化后的字符串
	 */
	public static String format(String format, Object... args)
	{
		// With no arguments at all the template is returned untouched, so even "%%" is not
		// reduced, unlike the getter form.
		if (isNotEmpty(format) && args != null && args.length > 0)
		{
			StringBuilder sb = new StringBuilder(64);
			int len = format.length();
			char[] chs = new char[len];
			format.getChars(0, chs.length, chs, 0);
			// arg is the position of the next value; each consuming specifier post-increments it.
			int arg = 0;
			for (int i = 0; i < chs.length; i++)
			{
				if (chs[i] == '%')
				{
					i++;
					if (i >= chs.length)
					{
						sb.append('%');
						break;
					}
					switch (chs[i])
					{
					case 'd':
					case 'i':
						sb.append(toLong(args, arg++));
						break;
					case 'x':
					case 'p':
						sb.append(Long.toHexString(toLong(args, arg++)));
						break;
					case 'X':
						sb.append(Long.toHexString(toLong(args, arg++))
								.toUpperCase());
						break;
					case 'o':
						sb.append(Long.toOctalString(toLong(args, arg++)));
						break;
					case 'u':
						sb.append(toLong(args, arg++) & ~0L);
						break;
					case 'f':
					case 'e':
						sb.append(toDouble(args, arg++));
						break;
					case 's':
						sb.append(toString(args, arg++));
						break;
					case 'S':
						sb.append(toString(args, arg++));
						break;
					case '.':
						if (i + 2 < chs.length && chs[i + 2] == 'f')
						{
							i++;
							String str = String.format("%." + chs[i] + "f",
									toDouble(args, arg++));
							if (str.indexOf('.') > 0)
							{
								int index = str.length() - 1;
								while (str.charAt(index) == '0')
								{
									index--;
								}
								if (str.charAt(index) != '.')
								{
									index++;
								}
								sb.append(str, 0, index);
							}
							else
							{
								sb.append(str);
							}
							i++;
						}
						else if (i + 2 < chs.length && chs[i + 2] == 'F')
						{
							i++;
							sb.append(String.format("%." + chs[i] + "f",
									toDouble(args, arg++)));
							i++;
						}
						break;
					case 'l':
						int index = i + 1;
						if (index >= chs.length)
						{
							sb.append("%l");
							break;
						}
						if (chs[index] == 'd')
						{
							sb.append(toLong(args, arg++));
							i++;
							break;
						}
						if (chs[index] == 'l')
						{
							index = i + 2;
							if (index < chs.length && chs[index] == 'd')
							{
								sb.append(toLong(args, arg++));
								i = index;
								break;
							}
						}
						sb.append('%');
						i--;
						break;
					case '%':
						sb.append('%');
						break;
					default:
						sb.append('%');
						i--;
						break;
					}
				}
				else
				{
					sb.append(chs[i]);
				}
			}
			return sb.toString();
		}
		return format;
	}
}
