/*
 * Static helpers for a point-of-sale app: blank checks, string-to-number parsing that falls back
 * to zero, date and price formatting, cent-based subtraction, byte-width padding, MD5 hex digests
 * and pinyin conversion. Every method except the three convert_price_format overloads first asks
 * PatchProxy.isSupport whether changeQuickRedirect redirects its signature, and if so returns
 * PatchProxy.accessDispatch's result instead of running its own body. The only shared state is the
 * date formatter and the two digit tables, all set in the static initializer's else branch, which
 * must run before getStr2Date, getDate2Str, isNumSymbol or isNumber are used. Several price
 * helpers build on each other: deleteZero and float2Double go through onPriceNumber, subtract
 * through onPrice and StrToInt, and the formatMoney pair through onPrice(float).
 */
package cn.quavedex.posmini.util;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.widget.TextView;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class StringUtil {
    /**
     * Passed to every PatchProxy check in this class; nothing here assigns it, so whether any
     * method is redirected depends entirely on what other code stores in it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One "yyyy-MM-dd" instance that both getStr2Date and getDate2Str reuse, so formatting and
     * parsing always use the same pattern.
     */
    private static SimpleDateFormat sdf;
    /**
     * Default limit that isNotMore(String) passes on: trimmed text of 0 to 5 characters passes,
     * and 6 or more fails.
     */
    private final static int pswd = 6;

    static {
        // The three static fields are assigned only in the else branch, so when the initializer is
        // redirected they stay null unless the redirect sets them.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5027c72cf33c5278df5d451bd3a15cce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5027c72cf33c5278df5d451bd3a15cce", new Class[0], Void.TYPE);
        } else {
            // Both tables hold one-character strings so that isNumSymbol and isNumber can test
            // String.valueOf(char) against them with contains.
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            numymbols = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "."};
            numbers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        }
    }

    /**
     * All members are static; the constructor does nothing beyond the redirect check.
     */
    public StringUtil() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1645be0933130fe7ba9ebeab6da9a3ce", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1645be0933130fe7ba9ebeab6da9a3ce", new Class[0], Void.TYPE);
        }
    }

    /**
     * The negation of isEmpty, so null, "" and whitespace-only text all give false.
     */
    public static boolean isNotBlank(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "c736526f3e20937e7334122d7ce3c274", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "c736526f3e20937e7334122d7ce3c274", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : !isEmpty(str);
    }

    /**
     * Returns false at the first blank element; an empty argument list gives true, and a null
     * array throws when the loop reads its length.
     */
    public static boolean isNotBlank(String... strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, null, changeQuickRedirect, true, "077a8bfc009b8a72d9eec7ced91338cc", 4611686018427387904L, new Class[]{String[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{strArr}, null, changeQuickRedirect, true, "077a8bfc009b8a72d9eec7ced91338cc", new Class[]{String[].class}, Boolean.TYPE)).booleanValue();
        }
        for (String str : strArr) {
            if (isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Math.round(float) returns an int, so the value is scaled to hundredths, rounded and scaled
     * back; for example 2.3456 becomes 234.56, rounds to 235 and returns 2.35. Scaled values
     * beyond the int range saturate, so inputs above about 21474836.47 do not round-trip.
     */
    public static float getFormatNumber2(float num) {
        return PatchProxy.isSupport(new Object[]{new Float(num)}, null, changeQuickRedirect, true, "6139f39e03462014a77a2649a9a9972d", 4611686018427387904L, new Class[]{Float.TYPE}, Float.TYPE)
            ? ((Float) PatchProxy.accessDispatch(new Object[]{new Float(num)}, null, changeQuickRedirect, true, "6139f39e03462014a77a2649a9a9972d", new Class[]{Float.TYPE}, Float.TYPE)).floatValue()
            : Math.round(num * 100) / 100f;
    }

    /**
     * String.trim strips only characters up to U+0020, so text made only of full-width spaces
     * (U+3000) counts as not empty.
     */
    public static boolean isEmpty(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "49fe7cb9c4e9662fda0f2c406305267a", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "49fe7cb9c4e9662fda0f2c406305267a", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : str == null || str.trim().length() == 0;
    }

    /**
     * Gives false for a null or empty argument list, for any null element, for an empty
     * Collection, or for an empty Object[] element. Other types are not inspected, so an empty
     * String, an empty Map or an empty primitive array still count as present.
     */
    public static boolean isArrayNotEmpty(Object... objArr) {
        if (PatchProxy.isSupport(new Object[]{objArr}, null, changeQuickRedirect, true, "75d5aa5ba794c62e487a59da7236ad6f", 4611686018427387904L, new Class[]{Object[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{objArr}, null, changeQuickRedirect, true, "75d5aa5ba794c62e487a59da7236ad6f", new Class[]{Object[].class}, Boolean.TYPE)).booleanValue();
        }
        if (objArr == null || objArr.length == 0) {
            return false;
        }
        for (Object param : objArr) {
            if (param == null) {
                return false;
            } else if ((param instanceof Collection) && ((Collection) param).isEmpty()) {
                return false;
            } else {
                if (param instanceof Object[]) {
                    if (((Object[]) param).length == 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * True when the trimmed text is shorter than maxLength, or when it is null. A length exactly
     * equal to maxLength gives false.
     */
    public static boolean isNotMore(String str, int maxLength) {
        // Blank text trims to length 0, so it passes whenever maxLength is positive.
        return PatchProxy.isSupport(new Object[]{str, new Integer(maxLength)}, null, changeQuickRedirect, true, "1c8d31f8fc494d5c2a34d4d44b694ca3", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str, new Integer(maxLength)}, null, changeQuickRedirect, true, "1c8d31f8fc494d5c2a34d4d44b694ca3", new Class[]{String.class, Integer.TYPE}, Boolean.TYPE)).booleanValue() : str == null || str.trim().length() < maxLength;
    }

    public static boolean isNotMore(String str) {
        // Uses the pswd limit of 6, so "12345" passes and "123456" fails.
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "5718e250adc3a5327434b1a33e0be929", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "5718e250adc3a5327434b1a33e0be929", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : isNotMore(str, pswd);
    }

    /**
     * Counts a width where each half-width character is worth 0.5 and each CJK character is worth
     * 1. This relies on the platform default charset; with UTF-8 a CJK character takes 3 bytes, so
     * (bytes - chars) / 2 gives one per CJK character. For example, "ab中" has 5 bytes and 3 chars,
     * so wideCount is 1 and the result is (3 - 1) / 2 + 1 = 2.0. Null throws.
     */
    public static float getCount(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "17f6248447474c740c11bdbcfab92bdf", 4611686018427387904L, new Class[]{String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "17f6248447474c740c11bdbcfab92bdf", new Class[]{String.class}, Float.TYPE)).floatValue();
        }
        int length = str.getBytes().length;
        float charCount = (float) str.length();
        // integer division: each multi-byte character counts as one
        float wideCount = (length - str.length()) / 2;
        return ((charCount - wideCount) / 2.0f) + wideCount;
    }

    /**
     * The pattern uses *, so the empty string matches and gives true. Only ASCII digits pass; a
     * sign or decimal point fails, and null throws from the matcher.
     */
    public static boolean isNumeric(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "974a1e738dc35d7f7dba1bf1bdb388a2", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "974a1e738dc35d7f7dba1bf1bdb388a2", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }

    /**
     * Needs at least one digit before an optional point and at most two digits after it: "12",
     * "12.", "12.3" and "12.34" pass, while ".5", "1.234" and "-1" fail. Null throws.
     */
    public static boolean isOnlyPointNumber(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "8ec40bc8a448c9959badafd98006e2e6", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "8ec40bc8a448c9959badafd98006e2e6", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return Pattern.compile("^\\d+\\.?\\d{0,2}$").matcher(str).matches();
    }

    /**
     * Besides the ideograph blocks, the test accepts three punctuation blocks, so curly quotes and
     * the ellipsis (general punctuation), 。 and 、 (CJK symbols), and full-width letters, digits
     * and commas (half-width and full-width forms) all return true.
     */
    public static boolean isChinese(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, changeQuickRedirect, true, "12f3b602a901f0b73f06b52a4f37bd9f", 4611686018427387904L, new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, changeQuickRedirect, true, "12f3b602a901f0b73f06b52a4f37bd9f", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == Character.UnicodeBlock.GENERAL_PUNCTUATION || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Trims before comparing, so null, blank text and the word "null" in any case, such as " NULL
     * ", all give false.
     */
    public static boolean isNotNull(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "5283652ff0bff10a3742dbb479a30013", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "5283652ff0bff10a3742dbb479a30013", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return (str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim()) || str.length() <= 0) ? false : true;
    }

    /**
     * Uses the Android DateFormat, which reads the fields of the given Calendar, so the result
     * follows that calendar's time zone.
     */
    public static String calendarToDateString(Calendar calendar) {
        return PatchProxy.isSupport(new Object[]{calendar}, null, changeQuickRedirect, true, "6f676e3b3ecf100298bd244cba341925", 4611686018427387904L, new Class[]{Calendar.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{calendar}, null, changeQuickRedirect, true, "6f676e3b3ecf100298bd244cba341925", new Class[]{Calendar.class}, String.class) : DateFormat.format("yyyy-MM-dd", calendar).toString();
    }

    public static String calendarToMonthDay(Calendar calendar) {
        // MONTH starts at 0, hence the +1.
        // There is no zero padding, so this gives 3月7日.
        return PatchProxy.isSupport(new Object[]{calendar}, null, changeQuickRedirect, true, "f53b1b565fefdc031d777a84539887f6", 4611686018427387904L, new Class[]{Calendar.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{calendar}, null, changeQuickRedirect, true, "f53b1b565fefdc031d777a84539887f6", new Class[]{Calendar.class}, String.class) : (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * The zero-padded counterpart of calendarToMonthDay: DecimalFormat("00") turns March 7 into
     * 03月07日.
     */
    public static String getFormatDate(Calendar calendar) {
        if (PatchProxy.isSupport(new Object[]{calendar}, null, changeQuickRedirect, true, "4f59517fc03ed3740f857daea3da2a52", 4611686018427387904L, new Class[]{Calendar.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{calendar}, null, changeQuickRedirect, true, "4f59517fc03ed3740f857daea3da2a52", new Class[]{Calendar.class}, String.class);
        }
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format((long) (calendar.get(Calendar.MONTH) + 1)) + "月" + decimalFormat.format((long) calendar.get(Calendar.DAY_OF_MONTH)) + "日";
    }

    /**
     * Pads to at least two digits without cutting longer numbers: 5 gives "05", 123 gives "123"
     * and -5 gives "-05".
     */
    public static String getFormatNumber(int number) {
        return PatchProxy.isSupport(new Object[]{new Integer(number)}, null, changeQuickRedirect, true, "26ed8fee352d086d932193f45b60a4a5", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)
            ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(number)}, null, changeQuickRedirect, true, "26ed8fee352d086d932193f45b60a4a5", new Class[]{Integer.TYPE}, String.class)
            : new DecimalFormat("00").format((long) number);
    }

    /**
     * Accepts exactly 11 digits beginning with 13, 15, 17 or 18; prefixes such as 14, 16 or 19
     * fail, and null throws.
     */
    public static boolean isPhoneNum(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "a7ab6de57ff71906dcfd5d7b685e7afb", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "a7ab6de57ff71906dcfd5d7b685e7afb", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : str.matches("^(13|15|17|18)\\d{9}$");
    }

    /**
     * Formats with the shared sdf, so only the date part is kept and the time of day is dropped.
     */
    public static String getStr2Date(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, "65c74000f66e7ff08c617397b6dbd957", 4611686018427387904L, new Class[]{Date.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, "65c74000f66e7ff08c617397b6dbd957", new Class[]{Date.class}, String.class);
        }
        return sdf.format(date);
    }

    /**
     * Parsing with a ParsePosition never throws: unparseable text returns null, and text after a
     * valid yyyy-MM-dd prefix is ignored.
     */
    public static Date getDate2Str(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "f17b81c04038201dab36c8b52779214d", 4611686018427387904L, new Class[]{String.class}, Date.class)) {
            return (Date) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "f17b81c04038201dab36c8b52779214d", new Class[]{String.class}, Date.class);
        }
        return sdf.parse(str, new ParsePosition(0));
    }

    /**
     * Interprets millis as milliseconds since the epoch in the default time zone, at minute
     * precision, with a new formatter built on each call.
     */
    public static String timeStamp2String(long millis) {
        return PatchProxy.isSupport(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, "61abca7ffefdfd3bd8c9b3c40965bcc0", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)
            ? (String) PatchProxy.accessDispatch(new Object[]{new Long(millis)}, null, changeQuickRedirect, true, "61abca7ffefdfd3bd8c9b3c40965bcc0", new Class[]{Long.TYPE}, String.class)
            : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * Any null, blank or unparseable input gives 0. Integer.parseInt does not trim, so " 12",
     * "12.5" and values beyond the int range all come back as 0.
     */
    public static int StrToInt(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "567c08b1583c022934083a8fe82c9ea5", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "567c08b1583c022934083a8fe82c9ea5", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        try {
            return isEmpty(str) ? 0 : Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same rules as StrToInt with a long range; " 12" and "1.0" both give 0.
     */
    public static long StrToLong(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "96fabe061e18cdc6cf6b3e35c34afa2d", 4611686018427387904L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "96fabe061e18cdc6cf6b3e35c34afa2d", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        try {
            return isEmpty(str) ? 0 : Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Double.parseDouble skips surrounding whitespace, so " 1.5 " gives 1.5, and it also accepts
     * forms such as "1e3", "NaN" and "Infinity"; other failures give 0.0.
     */
    public static double StrToDouble(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "eb209f119ed76dde49300e6ad6fab4b6", 4611686018427387904L, new Class[]{String.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "eb209f119ed76dde49300e6ad6fab4b6", new Class[]{String.class}, Double.TYPE)).doubleValue();
        }
        try {
            return isEmpty(str) ? 0.0d : Double.parseDouble(str);
        } catch (Exception e) {
            return 0.0d;
        }
    }

    /**
     * Float.parseFloat accepts the same forms as StrToDouble's parser; null, blank or failing text
     * gives 0.0f.
     */
    public static float StrToFloat(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "918ecea6c998332bc685f51daa71bffe", 4611686018427387904L, new Class[]{String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "918ecea6c998332bc685f51daa71bffe", new Class[]{String.class}, Float.TYPE)).floatValue();
        }
        try {
            return isEmpty(str) ? 0.0f : Float.parseFloat(str);
        } catch (Exception e) {
            return 0.0f;
        }
    }

    /**
     * Sets the text after picking its size, so the size already applies when the new text is laid
     * out; a null str throws on length().
     */
    public static void setText(String str, TextView textView, Context context) {
        if (PatchProxy.isSupport(new Object[]{str, textView, context}, null, changeQuickRedirect, true, "90cb56d78838ab6e1fa4ea9c562bce8d", 4611686018427387904L, new Class[]{String.class, TextView.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, textView, context}, null, changeQuickRedirect, true, "90cb56d78838ab6e1fa4ea9c562bce8d", new Class[]{String.class, TextView.class, Context.class}, Void.TYPE);
            return;
        }
        // length() counts UTF-16 units rather than display width, so six or more characters of any
        // script get the smaller sp_14 size.
        if (str.length() > 5) {
            // The dimension resource is converted from pixels to sp, and applyDimension with
            // COMPLEX_UNIT_SP then scales it by the display metrics.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_14)), context.getResources().getDisplayMetrics()));
        } else {
            // Texts of five characters or fewer, including the empty string, get the larger sp_16
            // size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DensityUtil.px2sp(context, context.getResources().getDimension(R.dimen.sp_16)), context.getResources().getDisplayMetrics()));
        }
        textView.setText(str);
    }

    /**
     * Digits plus the decimal point, filled in the static initializer and read only by
     * isNumSymbol.
     */
    private static String[] numymbols;

    /**
     * Null and the empty string give true, and because dots may appear anywhere and any number of
     * times, "." and "1.2.3" also pass.
     */
    public static boolean isNumSymbol(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "b60757804785c182913540eed946464b", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "b60757804785c182913540eed946464b", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                // Each character is turned into a one-character string and looked up linearly in
                // the 11-entry list.
                if (!Arrays.asList(numymbols).contains(String.valueOf(str.charAt(i)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The ten digits only, filled in the static initializer and read only by isNumber.
     */
    private static String[] numbers;

    /**
     * Same check as isNumSymbol without the dot. Unlike isNumeric, a null argument gives true here
     * instead of throwing.
     */
    public static boolean isNumber(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "2779424058ae2a55fa97272fb5902e82", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "2779424058ae2a55fa97272fb5902e82", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (!Arrays.asList(numbers).contains(String.valueOf(str.charAt(i)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same as the three-argument form with unpadded false, so the whole-number part keeps two
     * digits.
     */
    public static void convert_price_format(float price, String[] parts) {
        // 3.5 gives "03" and "50" here.
        convert_price_format(price, parts, false);
    }

    /**
     * Splits a price into whole units in parts[0] and two-digit cents in parts[1]. The caller
     * must pass an array with at least 2 slots. With unpadded false the whole part is padded to
     * two digits; with unpadded true it is not. For example, 3.5 gives "03" and "50", or "3" and
     * "50" when unpadded is true. 0.05 gives "00" or "0", and "05".
     */
    public static void convert_price_format(float price, String[] parts, boolean unpadded) {
        // Works in whole cents: 3.5f times 100 rounds to 350. Math.round(float) returns an int, so
        // the split below only ever sees int values.
        int round = Math.round(100.0f * price);
        // Single-digit cents are zero-padded: 0.05 gives 5 cents and so "05".
        if (round < 10) {
            parts[0] = "00";
            if (unpadded) {
                parts[0] = "0";
            }
            parts[1] = "0" + String.valueOf(round);
        } else if (round < 100) {
            parts[0] = "00";
            if (unpadded) {
                parts[0] = "0";
            }
            parts[1] = String.valueOf(round);
        } else {
            // Splits 350 into whole = 3 and a remainder of 50 cents.
            int whole = round / 100;
            round %= 100;
            // Only single-digit whole parts are padded; 12.5 gives "12" and "50" whatever unpadded
            // is.
            if (whole < 10) {
                if (unpadded) {
                    parts[0] = String.valueOf(whole);
                } else {
                    parts[0] = "0" + String.valueOf(whole);
                }
            } else {
                parts[0] = String.valueOf(whole);
            }
            // The remainder needs padding too: 3.05 leaves 5 cents, giving "05".
            if (round < 10) {
                parts[1] = "0" + String.valueOf(round);
            } else {
                parts[1] = String.valueOf(round);
            }
        }
    }

    /**
     * Always gives the unpadded form joined with a dot: 3.5 gives "3.50", 0.05 gives "0.05" and
     * 1234.5 gives "1234.50". Math.round(double) returns a long, which is cast to int.
     */
    public static String convert_price_format(double price) {
        String[] parts = new String[2];
        int round = (int) Math.round(100.0d * price);
        if (round < 10) {
            parts[0] = "00";
            parts[0] = "0";
            parts[1] = "0" + String.valueOf(round);
        } else if (round < 100) {
            parts[0] = "00";
            parts[0] = "0";
            parts[1] = String.valueOf(round);
        } else {
            int whole = round / 100;
            round %= 100;
            if (whole < 10) {
                parts[0] = String.valueOf(whole);
            } else {
                parts[0] = String.valueOf(whole);
            }
            if (round < 10) {
                parts[1] = "0" + String.valueOf(round);
            } else {
                parts[1] = String.valueOf(round);
            }
        }
        return parts[0] + "." + parts[1];
    }

    /**
     * Rounds to two decimals through onPriceNumber, then strips trailing zeros and any dot left at
     * the end: 2.50 gives "2.5", 3.00 gives "3" and 2.05 stays "2.05".
     */
    public static String deleteZero(double d) {
        String price;
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "af77d1cf69d46db4624989ffde554d76", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "af77d1cf69d46db4624989ffde554d76", new Class[]{Double.TYPE}, String.class);
        }
        price = onPriceNumber(d);
        // The dot test only strips when the formatted text has a dot after its first character. In
        // a default locale that uses a comma as the decimal separator, the two-decimal text comes
        // back unchanged.
        return price.indexOf(".") > 0 ? price.replaceAll("0+?$", "").replaceAll("[.]$", "") : price;
    }

    /**
     * Works on the text alone, without rounding: "1.239" is cut to "1.23", "1.5" gains a zero to
     * become "1.50", and "1.", text with no dot, and null all come back unchanged.
     */
    public static String autoAddZero(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "56aab63b012bcc4da93b3c221d969db5", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "56aab63b012bcc4da93b3c221d969db5", new Class[]{String.class}, String.class);
        }
        if (str != null) {
            int indexOf = str.indexOf(".");
            if (indexOf != -1) {
                // Text reaching two places after the dot is cut right there, which also leaves
                // exactly two decimals untouched.
                if (str.length() >= indexOf + 3) {
                    str = str.substring(0, indexOf + 3);
                } else if (str.length() - 1 == indexOf + 1) {
                    str = str + "0";
                }
            }
        }
        return str;
    }

    /**
     * Keeps the text before the dot in Float.toString's output, so the fraction is cut toward
     * zero: 3.99f gives "3" and -2.5f gives "-2".
     */
    public static String onRemoveRight(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "904ca573e5223f685a05cdb4e6f718ea", 4611686018427387904L, new Class[]{Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "904ca573e5223f685a05cdb4e6f718ea", new Class[]{Float.TYPE}, String.class);
        }
        String str = "" + f;
        return str.substring(0, str.indexOf("."));
    }

    /**
     * Formats with two decimals in the default locale and maps exactly "0.00" to "0"; a small
     * negative value formats as "-0.00" and is not mapped.
     */
    public static String onPriceNumber(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "0b63b2882678e07549ac0c05c38c6645", 4611686018427387904L, new Class[]{Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "0b63b2882678e07549ac0c05c38c6645", new Class[]{Float.TYPE}, String.class);
        }
        String format = String.format("%.2f", Float.valueOf(f));
        return "0.00".compareTo(format) == 0 ? "0" : format;
    }

    /**
     * Unlike the float overload, a zero value stays "0.00".
     */
    public static String onPriceNumber(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "01f84993c93f2a0bf0773c54175cc926", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "01f84993c93f2a0bf0773c54175cc926", new Class[]{Double.TYPE}, String.class);
        }
        return String.format("%.2f", Double.valueOf(d));
    }

    /**
     * Rounds half up in decimal terms, and keeps trailing zeros because the scale is fixed at 2,
     * so 3.0f gives "3.00".
     */
    public static String onPrice(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "eb905ba9ff01b3f3f7c19915a6ba4778", 4611686018427387904L, new Class[]{Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "eb905ba9ff01b3f3f7c19915a6ba4778", new Class[]{Float.TYPE}, String.class);
        }
        // Going through String.valueOf keeps the float's short decimal text, so 2.345f rounds to
        // 2.35.
        return new BigDecimal(String.valueOf(f)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Three decimals through String.format, which rounds the float's exact binary value rather
     * than its short decimal text.
     */
    public static String onPrice3(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "43668f0885f24f6aea18aed3c276a1e7", 4611686018427387904L, new Class[]{Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "43668f0885f24f6aea18aed3c276a1e7", new Class[]{Float.TYPE}, String.class);
        }
        return String.format("%.3f", Float.valueOf(f));
    }

    /**
     * Formats like onPriceNumber(double), not through BigDecimal like the float overload, so the
     * rounding follows the double's binary value.
     */
    public static String onPrice(double d) {
        if (PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "2448a01d4574719b55c1ef2cfed78fd1", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "2448a01d4574719b55c1ef2cfed78fd1", new Class[]{Double.TYPE}, String.class);
        }
        return String.format("%.2f", Double.valueOf(d));
    }

    /**
     * Subtracts in whole cents to avoid binary fractions: each operand becomes two-decimal text,
     * the dot is removed, the integers are subtracted, and a dot is put back before the last two
     * digits. For example, 5.2 and 1.05 become "520" and "105", the difference 415 becomes "4.15",
     * and the result is 4.15.
     */
    public static double subtract(double a, double b) {
        if (PatchProxy.isSupport(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "f4f77f427e04be56db1dc898a7d1842a", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Double(a), new Double(b)}, null, changeQuickRedirect, true, "f4f77f427e04be56db1dc898a7d1842a", new Class[]{Double.TYPE, Double.TYPE}, Double.TYPE)).doubleValue();
        }
        String minuend = onPrice(a);
        String subtrahend = onPrice(b);
        int pointIndex = minuend.lastIndexOf(".");
        int pointIndex2 = subtrahend.lastIndexOf(".");
        // With %.2f text there is normally a dot; a minuend formatted without one returns 0.
        if (pointIndex == -1 || pointIndex2 == -2) {
            return 0.0d;
        }
        int decimals = minuend.length() - (pointIndex + 1);
        int decimals2 = subtrahend.length() - (pointIndex2 + 1);
        minuend = minuend.replace(".", "");
        subtrahend = subtrahend.replace(".", "");
        if (decimals == 1) {
            minuend = minuend + "0";
        }
        if (decimals2 == 1) {
            subtrahend = subtrahend + "0";
        }
        // difference in cents, formatted back into a decimal string
        int difference = StrToInt(minuend) - StrToInt(subtrahend);
        String result = String.valueOf(difference);
        // A negative difference of one or two digits needs zeros after the sign before the dot can
        // go in: -15 has text "-15" and becomes "-015", giving -0.15; -5 becomes "-005", giving
        // -0.05.
        if (difference < 0) {
            if (result.length() == 3) {
                result = result.substring(0, result.length() - 2) + "0" + result.substring(result.length() - 2);
            } else if (result.length() == 2) {
                result = result.substring(0, result.length() - 1) + "00" + result.substring(result.length() - 1);
            }
        }
        // Positive differences below 100 are padded to three digits so that at least one digit
        // precedes the dot: 15 becomes "015", giving 0.15, and 5 becomes "005", giving 0.05.
        if (result.length() == 2) {
            result = "0" + result;
        } else if (result.length() == 1) {
            result = "00" + result;
        }
        return StrToDouble(result.substring(0, result.length() - 2) + "." + result.substring(result.length() - 2));
    }

    /**
     * Re-parses the two-decimal text of the float, so the double equals that decimal text rather
     * than the float's widened binary value: 0.1f, whose widened value is 0.10000000149…, gives
     * 0.1, and 2.5f goes "2.50", "250", "2.50" and returns 2.5.
     */
    public static double float2Double(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "9f5ec86900af3d9a584ad363e1e5857e", 4611686018427387904L, new Class[]{Float.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "9f5ec86900af3d9a584ad363e1e5857e", new Class[]{Float.TYPE}, Double.TYPE)).doubleValue();
        }
        String price = onPriceNumber(f);
        int i = 0;
        // Logs the formatted price text before it is parsed.
        LogUtil.logE("》》》n1  :  " + price);
        int lastIndexOf = price.lastIndexOf(".");
        // onPriceNumber returns "0" for a zero value; that text has no dot and is parsed directly,
        // giving 0.0.
        if (lastIndexOf != -1) {
            int length = price.length() - (lastIndexOf + 1);
            price = price.replace(".", "");
            if (length == 1) {
                price = price + "0";
            }
            StrToInt(price);
            price = String.valueOf(price);
            // Puts the dot back before the last two digits of the digit string, so "250" becomes
            // "2.50".
            price = price.substring(i, price.length() - 2) + "." + price.substring(price.length() - 2);
            return StrToDouble(price);
        }
        return StrToDouble(price);
    }

    /**
     * Takes an amount in cents: 1200 gives "12" and 1250 gives onPrice(12.5f), which is "12.50". A
     * negative amount with cents, such as -150, also goes through onPrice and gives "-1.50".
     */
    public static String formatMoney(int cents) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cents)}, null, changeQuickRedirect, true, "0b5cc38b25bf89ca65729e19c6ad8c68", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(cents)}, null, changeQuickRedirect, true, "0b5cc38b25bf89ca65729e19c6ad8c68", new Class[]{Integer.TYPE}, String.class);
        }
        int whole = cents / 100;
        if (cents % 100 != 0) {
            return onPrice(((float) cents) / 100.0f);
        }
        return String.valueOf(whole);
    }

    /**
     * Same rule as formatMoney with 10000 sub-units per unit: 30000 gives "3", 25000 gives "2.50",
     * and 12345 gives onPrice(1.2345f), which rounds half up to "1.23".
     */
    public static String formatMoney2(int amount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(amount)}, null, changeQuickRedirect, true, "d9f35113c36ed89429c79b53818f6dfa", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(amount)}, null, changeQuickRedirect, true, "d9f35113c36ed89429c79b53818f6dfa", new Class[]{Integer.TYPE}, String.class);
        }
        int whole = amount / 10000;
        if (amount % 10000 != 0) {
            return onPrice(((float) amount) / 10000.0f);
        }
        return String.valueOf(whole);
    }

    /**
     * Pads with single spaces, one GBK byte each, so the result reaches maxBytes exactly when the
     * text is shorter.
     */
    public static String appendStringWithDef(String str, int maxBytes) {
        return PatchProxy.isSupport(new Object[]{str, new Integer(maxBytes)}, null, changeQuickRedirect, true, "9c0f8e42b93bdb92ff5717f214cde50f", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{str, new Integer(maxBytes)}, null, changeQuickRedirect, true, "9c0f8e42b93bdb92ff5717f214cde50f", new Class[]{String.class, Integer.TYPE}, String.class) : appendStringWithDef(str, maxBytes, " ");
    }

    /**
     * Pads str with copies of padding while the GBK byte length stays within maxBytes. A string
     * already at or above maxBytes bytes is returned as is. For example, "ab" with maxBytes = 5
     * gets three spaces, giving 5 bytes. A multi-byte padding can stop short of maxBytes. Null str
     * gives "".
     */
    public static String appendStringWithDef(String str, int maxBytes, String padding) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(maxBytes), padding}, null, changeQuickRedirect, true, "a6b690d86a6c62ffbfaea825ff85c8e8", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, new Integer(maxBytes), padding}, null, changeQuickRedirect, true, "a6b690d86a6c62ffbfaea825ff85c8e8", new Class[]{String.class, Integer.TYPE, String.class}, String.class);
        } else if (str == null) {
            return "";
        } else {
            try {
                int length = str.getBytes("gbk").length;
                int paddingLength = padding.getBytes("gbk").length;
                if (length >= maxBytes) {
                    return str;
                }
                StringBuilder stringBuilder = new StringBuilder(str);
                // The count already includes one more padding, so the loop appends only while the
                // result would still fit within maxBytes.
                length += paddingLength;
                while (length <= maxBytes) {
                    stringBuilder.append(padding);
                    length += paddingLength;
                }
                return stringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        }
    }

    /**
     * Hashes the bytes of str in the platform default charset and returns 32 upper-case hex
     * characters. A null str throws inside the try, is caught, and gives null.
     */
    public static final String MD5(String str) {
        String hex;
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "a656cbe2285188b4257fab8167ad595e", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "a656cbe2285188b4257fab8167ad595e", new Class[]{String.class}, String.class);
        }
        // Upper-case table, so the digest reads like "9E107D…" rather than lower-case hex.
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] bytes = str.getBytes();
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            bytes = messageDigest.digest();
            int length = bytes.length;
            char[] hexChars = new char[(length * 2)];
            int i = 0;
            int charIndex = 0;
            while (i < length) {
                byte b = bytes[i];
                // Each digest byte fills two slots in order: the high nibble at charIndex and the
                // low nibble at charIndex + 1, after which charIndex moves on by 2.
                int lowIndex = charIndex + 1;
                // The byte is promoted to a sign-extended int before the shift, so & 15 is needed
                // to drop the sign bits and keep only the high nibble as an index from 0 to 15.
                hexChars[charIndex] = hexDigits[(b >>> 4) & 15];
                charIndex = lowIndex + 1;
                hexChars[lowIndex] = hexDigits[b & 15];
                i++;
            }
            hex = new String(hexChars);
        } catch (Exception e) {
            e.printStackTrace();
            hex = null;
        }
        return hex;
    }

    /**
     * Searches for any character from 一 (U+4E00) to 龥 (U+9FA5), the same range getPingYin
     * converts; find means one such character anywhere is enough, and null throws.
     */
    public static boolean isContainChinese(String str) {
        return PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "bcf71ca9bcbf537023814381016951d1", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "bcf71ca9bcbf537023814381016951d1", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : Pattern.compile("[一-龥]").matcher(str).find();
    }

    /**
     * Both bounds are strict, so a value of exactly ±0.00001 is not treated as zero; the result is
     * a boxed Boolean.
     */
    public static Boolean equalZero(float f) {
        return PatchProxy.isSupport(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "0c0bd2b5f10669fc664754cd7ee9a83c", 4611686018427387904L, new Class[]{Float.TYPE}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{new Float(f)}, null, changeQuickRedirect, true, "0c0bd2b5f10669fc664754cd7ee9a83c", new Class[]{Float.TYPE}, Boolean.class) : Boolean.valueOf(((double) f) > -1.0E-5d && ((double) f) < 1.0E-5d);
    }

    /**
     * Same tolerance as the float overload, applied to the double directly.
     */
    public static Boolean equalZero(double d) {
        return PatchProxy.isSupport(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "7cd0a7404a07546b92e32e3af2387806", 4611686018427387904L, new Class[]{Double.TYPE}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{new Double(d)}, null, changeQuickRedirect, true, "7cd0a7404a07546b92e32e3af2387806", new Class[]{Double.TYPE}, Boolean.class) : Boolean.valueOf(d > -1.0E-5d && d < 1.0E-5d);
    }

    /**
     * Keeps only the text before the first "(": "Timeout(504)" gives "Timeout", and a text that
     * starts with "(" gives "". Null or blank input is returned unchanged.
     */
    public static String dislogeErrCode(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "fa3eee8151521804a0b50c11e1b63565", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "fa3eee8151521804a0b50c11e1b63565", new Class[]{String.class}, String.class);
        } else if (isEmpty(str)) {
            return str;
        } else {
            return str.contains("(") ? str.substring(0, str.indexOf("(")) : str;
        }
    }

    /**
     * Each character in the U+4E00 to U+9FA5 range is replaced by the first reading that pinyin4j
     * returns, so characters with several readings always get the first one; all other characters
     * are copied as they are. For example, "中a" gives "zhonga". A null src throws.
     */
    public static String getPingYin(String src) {
        if (PatchProxy.isSupport(new Object[]{src}, null, changeQuickRedirect, true, "2f69b806ae61992502aba197678615e4", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{src}, null, changeQuickRedirect, true, "2f69b806ae61992502aba197678615e4", new Class[]{String.class}, String.class);
        }
        char[] chars = src.toCharArray();
        String[] readings = new String[chars.length];
        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String pinyin = "";
        try {
            for (char c : chars) {
                // 判断是否为汉字字符
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyin += PinyinHelper.toHanyuPinyinStringArray(c, format)[0];
                } else {
                    pinyin += Character.toString(c);
                }
            }
            return pinyin;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return pinyin;
    }
}
