/*
 * Converts a weight in kilograms into other metric and Chinese units by a per-unit multiplier, and
 * trims decimal strings held in a StringBuilder in place. Conversions find the unit's position in
 * the units table and then call cal, which multiplies through BigDecimal. The keepNum methods act
 * only on the text after the first '.'.
 */
package com.chen.util;

import java.math.BigDecimal;

public class UnitTransfer {
    /**
     * The switch statements select factors by position in this array, so inserting or reordering
     * entries changes every conversion.
     */
    static String[] units = { "公斤", "千克", "kg", "克", "g", "十克", "百克", "市斤", "斤", "两", "钱", "担" };

    // 公斤数换算为指定单位的值，单位未知时返回999999
    public static double kgToUnitMax(String unit, double number) {
        double kg = number;
        int index = ArrayTool.findObj(units, unit);
        // Indexes 0 to 2 are kilogram spellings and keep the number, and any index not listed
        // gives 999999. For example, 1.5 kg as 斤 (index 8) is cal(1.5, 2.0) = 3.0, and 50 kg as 担
        // is 50 × 0.02 = 1.0.
        switch (index) {
        case 0:
        case 1:
        case 2:
            break;
        case 3:
        case 4:
            kg = cal(number, 1000.0);
            break;
        case 5:
            kg = cal(number, 100.0);
            break;
        case 6:
            kg = cal(number, 10.0);
            break;
        case 7:
        case 8:
            kg = cal(number, 2.0);
            break;
        case 9:
            kg = cal(number, 20.0);
            break;
        case 10:
            kg = cal(number, 200.0);
            break;
        case 11:
            kg = cal(number, 0.02);
            break;
        default:
            kg = 999999;
            break;
        }
        return kg;
    }

    // 得到公斤数的不同单位值
    public static Double kgToUnit(String unit, double number) {
        double kg = number;
        int index = ArrayTool.findObj(units, unit);
        // Uses the same factors as kgToUnitMax, but kilogram spellings and unknown units both
        // return the input unchanged.
        switch (index) {
        case 3:
        case 4:
            kg = cal(number, 1000.0);
            break;
        case 5:
            kg = cal(number, 100.0);
            break;
        case 6:
            kg = cal(number, 10.0);
            break;
        case 7:
        case 8:
            kg = cal(number, 2.0);
            break;
        case 9:
            kg = cal(number, 20.0);
            break;
        case 10:
            kg = cal(number, 200.0);
            break;
        case 11:
            kg = cal(number, 0.02);
            break;
        default:
            break;
        }
        return kg;
    }

    public static double cal(double number, double a) {
        return getCalScal(number, a);
    }

    private static double getCalScal(double a, double b) {
        double f;
        // Building from Double.toString multiplies the short decimal forms exactly, so 0.1 × 3
        // gives 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.valueOf(b).toString());
        BigDecimal b2 = new BigDecimal(Double.valueOf(a).toString());
        f = b1.multiply(b2).doubleValue();
        return f;
    }

    public static void keepNum2(StringBuilder temp) {
        int len = temp.length();
        for (int i = 0; i < len; i++) {
            if (temp.charAt(i) == '.') {
                // Rounds half up to two decimals only when at least three decimal digits exist, so
                // "1.236" becomes "1.24". Shorter fractions and strings without '.' are left
                // alone.
                if (len - i >= 4) {
                    if (temp.charAt(i + 3) >= '5') {
                        if (temp.charAt(i + 2) < '9') {
                            int ch = temp.charAt(i + 2) + 1;
                            temp.setLength(i + 2);
                            temp.append((char) ch);
                        } else {
                            // A second decimal of 9 cannot be raised by one character, so the
                            // value is cut to two decimals, reparsed, and has 0.011 added. For
                            // example, "1.196" becomes 1.19 + 0.011.
                            temp.setLength(i + 3);
                            String t = temp.toString();
                            temp.setLength(0);
                            temp.append(NumTool.floatString(NumTool.atof(t) + 0.011));
                        }
                    } else {
                        temp.setLength(i + 3);
                    }
                }
                break;
            }
        }
    }

    public static void keepNum3UnUP(StringBuilder temp) {
        int len = temp.length();
        for (int i = 0; i < len; i++) {
            if (temp.charAt(i) == '.') {
                // Truncates to three decimals without rounding, so "2.34567" becomes "2.345".
                if (len - i >= 5) {
                    temp.setLength(i + 4);
                }
                break;
            }
        }
    }

    public static void keepNum3UnUPWithPoint(StringBuilder temp) {
        int len = temp.length();
        for (int i = 0; i < len; i++) {
            // First cuts at the first character that is neither a digit nor '.', so "12.34567kg"
            // becomes "12.34567" and then "12.345".
            if (Character.isDigit(temp.charAt(i)) || temp.charAt(i) == '.') {
            } else {
                temp.setLength(i);
                break;
            }
        }
        len = temp.length();
        for (int i = 0; i < len; i++) {
            if (temp.charAt(i) == '.') {
                if (len - i <= 4) {
                    temp.setLength(len);
                } else {
                    temp.setLength(i + 4);
                }
                break;
            }
        }
    }

    public static void keepNum2UnUP(StringBuilder temp) {
        int len = temp.length();
        for (int i = 0; i < len; i++) {
            if (temp.charAt(i) == '.') {
                // Truncates to two decimals without rounding, so "3.14159" becomes "3.14".
                if (len - i >= 4) {
                    temp.setLength(i + 3);
                }
                break;
            }
        }
    }

    public static void main(String[] args) {
        StringBuilder temp = new StringBuilder("3000");
        System.out.println("千克：" + temp.toString());
    }
}
