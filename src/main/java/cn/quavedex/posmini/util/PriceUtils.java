/*
 * Converts money between fen (integer hundredths) and yuan, and formats it as text with an
 * optional sign, the ¥ symbol or the 万 unit. Integer fen are divided by 100 as float or double.
 * Float and double fen are rounded to int and passed to the int overloads. Yuan doubles and
 * strings are multiplied by 100 and rounded back to fen. Nothing is stored between calls, and most
 * formatting passes Locale.CHINA so the output does not follow the device locale.
 */
package cn.quavedex.posmini.util;

import java.util.Locale;

public class PriceUtils {
    /**
     * Fen per yuan; it splits whole yuan from leftover fen.
     */
    private static final int FEN = 100;

    public PriceUtils() {
    }

    public static String toYuanStr(int fen) {
        return String.format(Locale.CHINA, "%.2f", (float) fen / 100.0F);
    }

    public static String toYuanStr(long fen) {
        return String.format(Locale.CHINA, "%.2f", (float) fen / 100.0F);
    }

    /**
     * 最简方式显示，将 1200 转为 12
     * 如果分为0，将 1290转为 12.9【只显示1位小数】
     * 如果分不为0，将 1255转为 12.55【显示2位小数】
     */
    public static String toYuanSimple(int fen) {
        // Java's % keeps the sign of the dividend, so the sign is taken apart and the digits are
        // built from absolute values. For example, -1255 gives "-", yuan 12 and remainder 55.
        String sign = fen < 0 ? "-" : "";
        int remainder = Math.abs(fen % FEN);
        int yuan = Math.abs(fen / FEN);
        if (remainder == 0) {
            return sign + yuan;
        }
        // A nonzero last digit needs both decimals, and %02d keeps a leading zero, so 1205 gives
        // "12.05", not "12.5".
        if (remainder % 10 > 0) {
            return sign + String.format("%d.%02d", yuan, remainder);
        } else {
            return sign + String.format("%d.%d", yuan, remainder / 10);
        }
    }

    public String withSymbol(String price) {
        return "¥ " + price;
    }

    public static String simpleStr(double value) {
        return NumberUtils.simpleStr(value);
    }

    public static String str(double pice) {
        return format("%.2f", pice);
    }

    public static String strToW(double value) {
        // Scales yuan to units of ten thousand, e.g. 123456.0 gives "12.35万".
        return format("%.2f万", value / 10000);
    }

    public static String strWithSymbol(double value) {
        // The absolute value is formatted so the minus sits before the symbol, e.g. -3.5 gives "-
        // ¥ 3.50".
        return value < 0 ? format("- ¥ %.2f", -value) : format("¥ %.2f", value);
    }

    public static String strWithSymbol2(double value) {
        // Values within one cent of zero on either side print unsigned.
        if (Math.abs(value - 0) < 0.01) {
            return "¥ 0.00";
        }
        return value < 0 ? format("- ¥ %.2f", -value) : format("+¥ %.2f", value);
    }

    public static float toYuan(int fen) {
        return (float) fen / 100.0F;
    }

    public static String toYuanStr(float fen) {
        return toYuanStr(Math.round(fen));
    }

    public static String toYuanStr(double fen) {
        return toYuanStr(Math.round(fen));
    }

    public static double toYuanD(int fen) {
        return (double) fen / 100.0D;
    }

    public static int toFen(double fen) {
        // Rounding absorbs binary error, e.g. 0.29 * 100 is 28.999999999999996 and becomes 29.
        return (int) Math.round(fen * 100.0D);
    }

    public static int toFen(String fen) {
        long l;
        try {
            // Any parse failure returns 0, including null input.
            l = Math.round(Double.parseDouble(fen) * 100.0D);
        } catch (Throwable e) {
            return 0;
        }

        return (int) l;
    }

    public static String toYuanWithSymbol(float fen) {
        return toYuanWithSymbol(Math.round(fen));
    }

    /**
     * 返回，类似  ¥ 20.00
     */
    public static String toYuanWithSymbol(int fen) {
        return fen < 0 ? String.format(Locale.CHINA, "- ¥ %.2f", (float) (-fen) / 100.0F) : String.format(Locale.CHINA, "¥ %.2f", (float) fen / 100.0F);
    }

    /**
     * 正数带 "+" 号，负数带 "-" 号
     */
    public static String toYuanWithSymbol2(int fen) {
        // Zero is the only case printed without a sign.
        return fen < 0 ? String.format(Locale.CHINA, "- ¥ %.2f", (float) (-fen) / 100.0F) : (fen == 0 ? String.format(Locale.CHINA, "¥ %.2f", (float) fen / 100.0F) : String.format(Locale.CHINA, "+¥ %.2f", (float) fen / 100.0F));
    }

    public static String toYuanWithSymbol3(int fen) {
        // Whole-yuan amounts drop the decimals, e.g. 2000 gives "¥ 20" while 2050 gives "¥ 20.50".
        return fen < 0 ? String.format(Locale.CHINA, "- ¥ %.2f", (float) (-fen) / 100.0F) : (fen % FEN > 0 ? String.format(Locale.CHINA, "¥ %.2f", (float) fen / 100.0F) : "¥ " + fen / FEN);
    }

    /**
     * @param fen 单位分
     */
    public static String fenToYuanWithSymbol(int fen) {
        // Whole yuan print without decimals, e.g. 1500 gives "¥15".
        if (fen % FEN == 0) {
            return format("¥%d", fen / FEN);
        }
        if (fen < 0) {
            return String.format(Locale.CHINA, "-¥%.2f", (float) (-fen) / 100);
        } else {
            return String.format(Locale.CHINA, "¥%.2f", (float) fen / 100);
        }

    }

    private static String format(String fmt, Object... args) {
        return String.format(Locale.CHINA, fmt, args);
    }


}
