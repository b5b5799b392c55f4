/*
 * Expands a printf-like format string by substituting JsonValue arguments in order, parsing each %
 * directive by hand rather than passing the whole string to String.format. Integer directives read
 * the argument with asLong, string directives with asString, and float directives with asDouble. A
 * null or missing argument becomes 0 or "" instead of throwing. String.format is used only for the
 * single-digit precision forms %.Nf and %.NF. main starts Log, prints one sample through Log.d,
 * and closes Log.
 */
package com.chen.util;

import com.chen.json.JsonValue;

/**
 * 将json数组格式化为对应格式字符串的工具类
 */
public class JsonStringFormat {

    private static final String TAG = "JsonStringFormat";

    /**
     * Null elements fall back to 0, 0.0 or "" in all three converters.
     */
    private static long toLong(JsonValue value) {
        return null != value ? value.asLong() : 0L;
    }

    private static double toDouble(JsonValue value) {
        return null != value ? value.asDouble() : 0D;
    }

    private static String toString(JsonValue value) {
        return null != value ? value.asString() : "";
    }

    /**
     * An index past the end also yields the default, so a format with more directives than
     * arguments still completes and extra arguments are ignored.
     */
    private static long toLong(JsonValue[] args, int index) {
        return index < args.length ? toLong(args[index]) : 0L;
    }

    private static double toDouble(JsonValue[] args, int index) {
        return index < args.length ? toDouble(args[index]) : 0.0;
    }

    private static String toString(JsonValue[] args, int index) {
        return index < args.length ? toString(args[index]) : "";
    }

    private static void test() {
        Log.d(TAG, "2. %s", format("%s __ %d __ %f __ %f __ %.0f __ %.1f __ %f %.1f %.1f %.5f %.5f", new JsonValue[]{JsonValue.valueOf("呢超低空"), JsonValue.valueOf(666), JsonValue.valueOf(222.0f), JsonValue.valueOf(333.444d), JsonValue.valueOf(111.222d), JsonValue.valueOf(555.666d), JsonValue.valueOf(888.999d), JsonValue.valueOf(333.4d), JsonValue.valueOf(333d), JsonValue.valueOf(444), JsonValue.valueOf(444.77d)}));
    }

    /**
     * When the format is null or empty, or there are no arguments, the format is returned
     * untouched, so "%%" then stays as two characters.
     */
    public static String format(String format, JsonValue[] args) {
        if (StringTool.isNotEmpty(format) && args != null && args.length > 0) {
            int len = format.length();
            StringBuilder sb = new StringBuilder(len + 32);
            char[] charArray = new char[len];
            format.getChars(0, len, charArray, 0);
            // Position of the next argument to consume; only directives that print a value advance
            // it.
            int index = 0;
            for (int i = 0; i < len; ++i) {
                char tmp = charArray[i];
                if (tmp == '%') {
                    // A lone '%' at the very end is copied literally.
                    if (i + 1 >= len) {
                        sb.append(tmp);
                        break;
                    }
                    char ft = charArray[++i];
                    switch (ft) {
                        case 'u':
                        case 'd':
                        case 'i': {
                            sb.append(toLong(args, index++));
                            break;
                        }
                        case 'x':
                        case 'p': {
                            // 'p' is handled like 'x'; a negative value prints as 16
                            // two's-complement hex digits, e.g. -1 gives ffffffffffffffff.
                            sb.append(Long.toHexString(toLong(args, index++)));
                            break;
                        }
                        case 'o': {
                            sb.append(Long.toOctalString(toLong(args, index++)));
                            break;
                        }
                        case 'X': {
                            sb.append(Long.toHexString(toLong(args, index++)).toUpperCase());
                            break;
                        }
                        case 'l': {
                            // %ld
                            if (charArray[i + 1] == 'd') {
                                ++i;
                                sb.append(toLong(args, index++));
                            } else if (charArray[i + 1] == 'l' && i + 2 < len && charArray[i + 2] == 'd') {
                                // %lld
                                i += 2;
                                sb.append(toLong(args, index++));
                            } else {
                                // Not %ld or %lld: step back so the 'l' is re-read as plain text
                                // on the next iteration, and emit the '%' literally.
                                --i;
                                sb.append('%');
                            }
                            break;
                        }
                        case 'S':
                        case 's': {
                            sb.append(toString(args, index++));
                            break;
                        }
                        // 'e' is not scientific notation here; both print Java's default double
                        // text, e.g. 222.0 gives "222.0".
                        case 'f':
                        case 'e': {
                            sb.append(toDouble(args, index++));
                            break;
                        }
                        case '.': {
                            // %.1f %.2f (trailing zeros removed), %.1F %.2F (kept as is)
                            if (i + 2 < len && charArray[i + 2] == 'f') {
                                ++i;
                                String tmpFormat = "%." + charArray[i] + "f";
                                String d = String.format(tmpFormat, toDouble(args, index++));
                                int dePoint = d.indexOf('.');
                                // Trailing zeros are dropped, and so is the point if nothing
                                // remains after it. E.g. %.1f of 333.0 gives "333.0", ll walks
                                // back to '.', and "333" is appended; %.5f of 444.77 gives
                                // "444.77000" and becomes "444.77". The loop stops at the point at
                                // the latest. With a locale that uses ',' as the separator, no '.'
                                // is found and the text is appended unchanged.
                                if (dePoint > 0) {
                                    int ll = d.length() - 1;
                                    while (d.charAt(ll) == '0') {
                                        --ll;
                                    }
                                    if (d.charAt(ll) != '.') {
                                        ++ll;
                                    }
                                    sb.append(d, 0, ll);
                                } else {
                                    sb.append(d);
                                }
                                ++i;
                            } else if (i + 2 < len && charArray[i + 2] == 'F') {
                                ++i;
                                String tmpFormat = "%." + charArray[i] + "f";
                                String d = String.format(tmpFormat, toDouble(args, index++));
                                sb.append(d);
                                ++i;
                            }
                            break;
                        }
                        case '%': {
                            sb.append('%');
                            break;
                        }
                        default: {
                            // Unknown directive: the '%' is printed, and stepping back lets the
                            // following character be copied as ordinary text, so "%q" stays "%q"
                            // and consumes no argument.
                            sb.append('%');
                            --i;
                            break;
                        }
                    }
                    // Skips the plain-character append below, since the directive has already been
                    // written.
                    continue;
                }
                sb.append(tmp);
            }
            return sb.toString();
        } else {
            return format;
        }
    }

    public static void main(String[] args) {
        Log.initLog(TAG);
        test();
        Log.closeLog();
    }

}
