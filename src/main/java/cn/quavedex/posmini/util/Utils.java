/*
 * Static helpers for the app. They give null-safe emptiness and index checks for arrays,
 * collections and strings, turn floats into text or into integer hundredths or thousandths, check
 * IPv4 address strings, join and split lists, and convert to and from JSON with Gson. Apart from
 * the changeQuickRedirect hook they keep no state, and none of them calls another. Every method,
 * the constructor included, first asks Robust's PatchProxy.isSupport whether the shared hook
 * supplies a replacement. If it does, the arguments go to PatchProxy.accessDispatch and its result
 * is returned instead of running the body.
 */
package cn.quavedex.posmini.util;

import android.util.Log;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Redirect hook passed to PatchProxy by every method of this class, so a single assignment
     * affects all of them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Utils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bc4067d54b0a25f5a9b4e4eb7277e1e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bc4067d54b0a25f5a9b4e4eb7277e1e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null and zero-length arrays both count as empty, so callers need no separate null check;
     * elements are not inspected, so an array holding only nulls is not empty.
     */
    public static <T> boolean isEmpty(T[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, (Object)null, changeQuickRedirect, true, "9cbc5f059d04f3d309fee62eaa7c8b9d", 4611686018427387904L, new Class[]{Object[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{array}, (Object)null, changeQuickRedirect, true, "9cbc5f059d04f3d309fee62eaa7c8b9d", new Class[]{Object[].class}, Boolean.TYPE);
        } else {
            return array == null || array.length == 0;
        }
    }

    /**
     * Same rule as the object-array overload, for primitive long arrays, which the generic T[]
     * version cannot accept.
     */
    public static boolean isEmpty(long[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, (Object)null, changeQuickRedirect, true, "7239519b934defa12ec27f9552c39831", 4611686018427387904L, new Class[]{long[].class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{array}, (Object)null, changeQuickRedirect, true, "7239519b934defa12ec27f9552c39831", new Class[]{long[].class}, Boolean.TYPE);
        } else {
            return array == null || array.length == 0;
        }
    }

    public static boolean isEmpty(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, (Object)null, changeQuickRedirect, true, "d161529f96091a6f21a6120ac1173179", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{list}, (Object)null, changeQuickRedirect, true, "d161529f96091a6f21a6120ac1173179", new Class[]{List.class}, Boolean.TYPE);
        } else {
            return list == null || list.isEmpty();
        }
    }

    public static boolean isEmpty(Set set) {
        if (PatchProxy.isSupport(new Object[]{set}, (Object)null, changeQuickRedirect, true, "54708313aba13e0fceb4f8e8d5621a0d", 4611686018427387904L, new Class[]{Set.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{set}, (Object)null, changeQuickRedirect, true, "54708313aba13e0fceb4f8e8d5621a0d", new Class[]{Set.class}, Boolean.TYPE);
        } else {
            return set == null || set.isEmpty();
        }
    }

    /**
     * Only null and length zero count, so a string of spaces such as " " has length 1 and is
     * reported as not empty.
     */
    public static boolean isEmpty(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, (Object)null, changeQuickRedirect, true, "bd74ab671c76e8547d62b89b8ee99677", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{str}, (Object)null, changeQuickRedirect, true, "bd74ab671c76e8547d62b89b8ee99677", new Class[]{String.class}, Boolean.TYPE);
        } else {
            return str == null || str.length() == 0;
        }
    }

    /**
     * True only when 0 <= index < size; a null or empty list yields false for every index, index 0
     * included.
     */
    public static boolean validIndex(int index, List list) {
        if (PatchProxy.isSupport(new Object[]{index, list}, (Object)null, changeQuickRedirect, true, "d1abb6e1c1f072ee2cd3435a60f06224", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{index, list}, (Object)null, changeQuickRedirect, true, "d1abb6e1c1f072ee2cd3435a60f06224", new Class[]{Integer.TYPE, List.class}, Boolean.TYPE);
        } else if (list != null && !list.isEmpty()) {
            return index >= 0 && index < list.size();
        } else {
            return false;
        }
    }

    /**
     * Rounds to hundredths with Math.round (halves go up toward positive infinity) before
     * formatting with %.2f: 3.14159 becomes round(314.159)=314, then 3.14, then "3.14", and 2
     * becomes "2.00"; String.format uses the default locale for the decimal mark.
     */
    public static String twoDecimals(float number) {
        return PatchProxy.isSupport(new Object[]{number}, (Object)null, changeQuickRedirect, true, "ac4636d4f5c7aa4b64d7527ce1966a7a", 4611686018427387904L, new Class[]{Float.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{number}, (Object)null, changeQuickRedirect, true, "ac4636d4f5c7aa4b64d7527ce1966a7a", new Class[]{Float.TYPE}, String.class) : String.format("%.2f", Math.round(number * 100.0F) / 100.0F);
    }

    public static String decimalStr(float number, int size) {
        if (PatchProxy.isSupport(new Object[]{number, size}, (Object)null, changeQuickRedirect, true, "5d4d5ab4cc6c10805826728294cd85ad", 4611686018427387904L, new Class[]{Float.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{number, size}, (Object)null, changeQuickRedirect, true, "5d4d5ab4cc6c10805826728294cd85ad", new Class[]{Float.TYPE, Integer.TYPE}, String.class);
        } else if (size >= 1 && size <= 5) {
            double m = Math.pow(10.0D, (double)size);
            // Rounds in double to size places, formats with exactly size digits, then strips
            // trailing zeros and finally a dangling point. With size 2, 1.5 gives "1.50" then
            // "1.5", and 2.0 gives "2.00", "2.", "2". The point stops the zero strip, so 10 with
            // size 1 gives "10.0", "10.", "10" and keeps its integer zero.
            return String.format("%." + size + "f", (double)Math.round((double)number * m) / m).replaceAll("0+?$", "").replaceAll("[.]$", "");
        } else {
            return "0";
        }
    }

    public static String simpleStr(float number) {
        if (PatchProxy.isSupport(new Object[]{number}, (Object)null, changeQuickRedirect, true, "91fcd423a99d42edcdbf018e99e1f67e", 4611686018427387904L, new Class[]{Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{number}, (Object)null, changeQuickRedirect, true, "91fcd423a99d42edcdbf018e99e1f67e", new Class[]{Float.TYPE}, String.class);
        } else {
            // Compares the value rounded to hundredths with the value rounded to a whole number
            // and scaled by 100. 2.004 gives 200 and 200 and prints "2"; 2.5 gives 250 and 300 and
            // prints "2.50". So near-whole numbers drop their decimals, while any non-zero
            // hundredths show both digits.
            int hundredths = Math.round(number * 100.0F);
            int wholeHundredths = Math.round(number) * 100;
            return hundredths == wholeHundredths ? String.valueOf(wholeHundredths / 100) : String.format("%.2f", hundredths / 100.0F);
        }
    }

    public static int expansionHundred(float number) {
        if (PatchProxy.isSupport(new Object[]{number}, (Object)null, changeQuickRedirect, true, "01c62942236e2648f9815e3e5c423033", 4611686018427387904L, new Class[]{Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{number}, (Object)null, changeQuickRedirect, true, "01c62942236e2648f9815e3e5c423033", new Class[]{Float.TYPE}, Integer.TYPE);
        } else {
            // Scales to integer hundredths, e.g. 1.5 -> 150; Math.round on a float returns an int
            // and clamps values beyond int range to Integer.MAX_VALUE or Integer.MIN_VALUE.
            return Math.round(number * 100.0F);
        }
    }

    public static int expansionThousand(float number) {
        if (PatchProxy.isSupport(new Object[]{number}, (Object)null, changeQuickRedirect, true, "dd6efe120bb707faf65d63595fff7c67", 4611686018427387904L, new Class[]{Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{number}, (Object)null, changeQuickRedirect, true, "dd6efe120bb707faf65d63595fff7c67", new Class[]{Float.TYPE}, Integer.TYPE);
        } else {
            // Same as expansionHundred(float) but to thousandths, e.g. 1.5 -> 1500, so the int
            // limit is reached at a tenth of the input size.
            return Math.round(number * 1000.0F);
        }
    }

    public static long expansionHundred(double number) {
        if (PatchProxy.isSupport(new Object[]{number}, (Object)null, changeQuickRedirect, true, "54dade442ca47331ca18a9a6cf8e230e", 4611686018427387904L, new Class[]{Double.TYPE}, Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{number}, (Object)null, changeQuickRedirect, true, "54dade442ca47331ca18a9a6cf8e230e", new Class[]{Double.TYPE}, Long.TYPE);
        } else {
            // The double overload keeps double precision and returns a long, giving far more range
            // than the float version; 1.5 -> 150.
            return Math.round(number * 100.0D);
        }
    }

    public static boolean isIp(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, (Object)null, changeQuickRedirect, true, "112e750f53111633e05dc5b21f6c2bd4", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ip}, (Object)null, changeQuickRedirect, true, "112e750f53111633e05dc5b21f6c2bd4", new Class[]{String.class}, Boolean.TYPE);
        } else if (ip != null && ip.length() >= 7 && ip.length() <= 15) {
            String regex = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(ip);
            return matcher.matches();
        } else {
            return false;
        }
    }

    public static String combine(List str, String spiltStr) {
        if (PatchProxy.isSupport(new Object[]{str, spiltStr}, (Object)null, changeQuickRedirect, true, "9a5787cf6809bf9c735b9b61697381b5", 4611686018427387904L, new Class[]{List.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, spiltStr}, (Object)null, changeQuickRedirect, true, "9a5787cf6809bf9c735b9b61697381b5", new Class[]{List.class, String.class}, String.class);
        } else if (str != null && !str.isEmpty()) {
            // A null separator is treated as empty, so the trailing-separator removal below
            // deletes nothing.
            if (spiltStr == null) {
                spiltStr = "";
            }

            StringBuilder result = new StringBuilder();
            Iterator iterator = str.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                // StringBuilder.append(Object) uses String.valueOf, so null items appear as
                // "null".
                result.append(item);
                result.append(spiltStr);
            }

            // Every item was followed by the separator, so the last one is cut off: ["a","b"] with
            // "," builds "a,b," and returns "a,b".
            result.delete(result.length() - spiltStr.length(), result.length());
            return result.toString();
        } else {
            return "";
        }
    }

    public static List<String> split(String str, String spiltStr) {
        // The separator is a regular expression for String.split, so "." or "|" must be escaped to
        // split literally. Trailing empty strings are dropped, and the Arrays.asList result is
        // fixed-size, so add or remove on it throws; str must not be null.
        return PatchProxy.isSupport(new Object[]{str, spiltStr}, (Object)null, changeQuickRedirect, true, "a7d287a4f543273557c1623e1701a684", 4611686018427387904L, new Class[]{String.class, String.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{str, spiltStr}, (Object)null, changeQuickRedirect, true, "a7d287a4f543273557c1623e1701a684", new Class[]{String.class, String.class}, List.class) : Arrays.asList(str.split(spiltStr));
    }

    public static <T> List<T> newList(T[] array) {
        if (PatchProxy.isSupport(new Object[]{array}, (Object)null, changeQuickRedirect, true, "8d7411fabb5f0bb77ff7058d68971c50", 4611686018427387904L, new Class[]{Object[].class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{array}, (Object)null, changeQuickRedirect, true, "8d7411fabb5f0bb77ff7058d68971c50", new Class[]{Object[].class}, List.class);
        } else {
            // Copies into a new ArrayList, so the result can grow and later writes to the array do
            // not show in it; a null array throws NullPointerException at array.length.
            List<T> list = new ArrayList<>();
            T[] items = array;
            int length = array.length;

            for (int i = 0; i < length; ++i) {
                T t = items[i];
                list.add(t);
            }

            return list;
        }
    }

    public static String toJson(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, (Object)null, changeQuickRedirect, true, "733124e2e96486336c853754f81550a8", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data}, (Object)null, changeQuickRedirect, true, "733124e2e96486336c853754f81550a8", new Class[]{Object.class}, String.class);
        } else if (data == null) {
            return "null";
        } else {
            try {
                // Uses the Gson from GlobalInstance.getGson(). Any Throwable, Errors included, is
                // logged with its stack trace and the object's toString() is returned instead, so
                // the result is not always JSON.
                return GlobalInstance.getGson().toJson(data);
            } catch (Throwable e) {
                LogUtil.logI("Gson", "Gson序列化失败：" + Log.getStackTraceString(e));
                return data.toString();
            }
        }
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        // Builds a new Gson on each call rather than using the GlobalInstance one, so settings on
        // that instance do not apply here. Gson returns null for a null json string and throws
        // JsonSyntaxException on malformed input, which is not caught.
        return PatchProxy.isSupport(new Object[]{json, clazz}, (Object)null, changeQuickRedirect, true, "afb25c802f16d374c157f584aeb8c60b", 4611686018427387904L, new Class[]{String.class, Class.class}, Object.class) ? (T) PatchProxy.accessDispatch(new Object[]{json, clazz}, (Object)null, changeQuickRedirect, true, "afb25c802f16d374c157f584aeb8c60b", new Class[]{String.class, Class.class}, Object.class) : new Gson().fromJson(json, clazz);
    }
}
