/*
 * Two static helpers. parseInt turns text into an int and yields 0 instead of throwing on any bad
 * input. simpleStr renders a price with only as many decimals as its rounded cent value needs.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NumberUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NumberUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1374278c0db17ea57a0a2483e9f49595", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1374278c0db17ea57a0a2483e9f49595", new Class[0], Void.TYPE);
        }
    }

    public static int parseInt(String number) {
        if (PatchProxy.isSupport(new Object[]{number}, null, changeQuickRedirect, true, "55a36ba80b0290002e15708d4ae6453c", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{number}, null, changeQuickRedirect, true, "55a36ba80b0290002e15708d4ae6453c", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        try {
            return Integer.parseInt(number);
        } catch (Throwable e) {
            // Any Throwable maps to 0, such as the NumberFormatException for null, "", "12a" or
            // "3000000000". Callers therefore cannot tell bad input from a real zero.
            return 0;
        }
    }

    public static String simpleStr(double price) {
        String newStr = "0";
        if (PatchProxy.isSupport(new Object[]{new Double(price)}, null, changeQuickRedirect, true, "1f153a1dc1cd8c63e24a02ba6e718252", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(price)}, null, changeQuickRedirect, true, "1f153a1dc1cd8c63e24a02ba6e718252", new Class[]{Double.TYPE}, String.class);
        }
        // Rounds to whole cents so the trailing-zero checks work on an integer: 12.0 becomes 1200,
        // 12.34 becomes 1234 and 12.5 becomes 1250.
        int norPrice = (int) Math.round(100.0d * price);
        // 1200 % 100 == 0 gives "12", 1234 % 10 != 0 gives "12.34", and 1250 reaches the last
        // branch and gives "12.5". The formatted branches format the original price, not the
        // rounded cents, and use the default locale's decimal separator.
        if (norPrice % 100 == 0) {
            newStr = String.valueOf(norPrice / 100);
        } else if (norPrice % 10 != 0) {
            newStr = String.format("%.2f", new Object[]{Double.valueOf(price)});
        } else {
            newStr = String.format("%.1f", new Object[]{Double.valueOf(price)});
        }
        return newStr;
    }
}
