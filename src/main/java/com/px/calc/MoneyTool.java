package com.px.calc;

import java.math.BigDecimal;

/**
 * Conversions between the float or double yuan amounts of the orders and the long money values
 * of the calculators. A long money value is in units of 1/10000 yuan, so 1 yuan is 10000 and
 * 1 fen is 100; quantities are scaled the same way (1.5 portions is 15000).
 */
public class MoneyTool {
    private static final long UNIT = 10000L;
    private static final long FEN = 100L;

    /**
     * Yuan to money units, rounded half up at the fourth decimal.
     */
    public static long toMoney(double money) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 gives exactly 1000 and does not
        // carry the binary error.
        return BigDecimal.valueOf(money).movePointRight(4).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * Yuan to fen, rounded half up.
     */
    public static long toMoney100(double money) {
        return BigDecimal.valueOf(money).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * A quantity to units of 1/10000, rounded half up.
     */
    public static int toNum(float num) {
        // Float.toString avoids the widening error: 1.1f as a double is 1.100000023..., but the
        // string is "1.1", giving 11000.
        return (int) toMoney(Float.toString(num));
    }

    private static long toMoney(String num) {
        return new BigDecimal(num).movePointRight(4).setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    /**
     * A decimal string to units of 1/10000; an empty or bad string gives 0.
     */
    public static long floatStringToLong4(String value) {
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        try {
            return toMoney(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(long money) {
        return BigDecimal.valueOf(money).movePointLeft(4).doubleValue();
    }

    public static float toFloat(long money) {
        return (float) toDouble(money);
    }

    /**
     * Keeps a money value to whole fen, rounding half away from zero.
     */
    public static long keepMoney(long money) {
        // % keeps the sign of money, so -150 has rest -50 and rounds to -200; 12345 has rest 45
        // and gives 12300.
        long rest = money % FEN;
        long fen = money - rest;
        if (rest >= FEN / 2) {
            fen += FEN;
        } else if (rest <= -FEN / 2) {
            fen -= FEN;
        }
        return fen;
    }

    /**
     * As keepMoney, but a negative result gives 0.
     */
    public static long keepPositiveMoney(long money) {
        return Math.max(0, keepMoney(money));
    }

    /**
     * A yuan amount rounded half up to whole fen.
     */
    public static double toDoubleMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Whether a yuan amount is at least half a fen away from zero.
     */
    public static boolean haveMoney(double money) {
        // Half a fen is the least amount that rounds to a nonzero fen.
        return Math.abs(money) >= 0.005;
    }

    /**
     * A money value as yuan with two decimals, e.g. 123400 gives "12.34".
     */
    public static String toString2(long money) {
        // keepMoney runs first, so the two-decimal scale only drops zeros: 123456 becomes 123500,
        // giving "12.35".
        return BigDecimal.valueOf(keepMoney(money)).movePointLeft(4).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
