/*
 * Scales a number by an integer factor using BigDecimal built from its decimal text, so binary
 * float error does not enter the multiplication. The double and float versions turn the number
 * into a string by concatenation and pass it to the matching string version. Every string version
 * returns zero for a null or empty string, a zero factor, or any failure while parsing or
 * multiplying, logging the exception message in the last case.
 */
package cn.quavedex.posmini.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 说明：处理高精度数据的工具类
 */
public class HighPrecisionUtil {
    private static final String TAG = HighPrecisionUtil.class.getSimpleName();

    public HighPrecisionUtil() {

    }


    /**
     * 强转,并带有一定的精度(工具方法),将double的数据转换为int
     *
     * @param doubleData 需要强转的double格式数值
     * @param precise    乘以的倍数
     */
    public static int doubleXIntToInt(double doubleData, int precise) {
        // Example: 0.29 becomes "0.29", times 100 gives 29.00 and returns 29, whereas 0.29 * 100
        // in double arithmetic gives 28.999999999999996 and an int cast would yield 28.
        return stringXIntToInt(doubleData + "", precise);
    }

    /**
     * 强转,并带有一定的精度(工具方法),将float的数据转换为int
     *
     * @param floatData 需要强转的float格式数值
     * @param precise   乘以的倍数
     */
    public static int floatXIntToInt(float floatData, int precise) {
        // Concatenating a float gives its shortest decimal text, for example 0.1f becomes "0.1",
        // so the exact binary value of the float is not used.
        return stringXIntToInt(floatData + "", precise);
    }

    /**
     * 强转,并带有一定的精度(工具方法),将String的数据转换为int
     *
     * @param stringData 需要强转的String格式数值
     * @param precise    乘以的倍数
     */
    public static int stringXIntToInt(String stringData, int precise) {
        int intData = 0;
        try {
            // TextUtils.isEmpty covers both null and "", so neither throws; both fall through to
            // the default 0.
            if (!TextUtils.isEmpty(stringData)) {
                if (precise == 0) {
                    return 0;
                }
                BigDecimal tempData = new BigDecimal(stringData);
                tempData = tempData.multiply(new BigDecimal(precise));
                // intValue drops the fraction toward zero, for example "1.239" times 100 is
                // 123.900 and returns 123; values outside the int range keep only the low-order 32
                // bits.
                intData = tempData.intValue();
            }
        } catch (Throwable e) {
            // Reached for text BigDecimal cannot parse, such as "abc", or the "NaN" and "Infinity"
            // strings a double or float concatenation produces; the result stays 0.
            LogUtil.logE(TAG, e.getMessage());
        }
        return intData;
    }


    public static float floatXIntToFloat(float floatData, int precise) {
        return stringXIntToFloat(floatData + "", precise);
    }

    public static float stringXIntToFloat(String stringData, int precise) {
        float floatData = 0.0F;
        try {
            if (!TextUtils.isEmpty(stringData)) {
                if (precise == 0) {
                    return 0.0F;
                }
                BigDecimal tempData = new BigDecimal(stringData);
                tempData = tempData.multiply(new BigDecimal(precise));
                // floatValue rounds the exact product to the nearest float, so the returned value
                // may differ slightly from the exact product.
                floatData = tempData.floatValue();
            }
        } catch (Throwable e) {
            LogUtil.logE(TAG, e.getMessage());
        }
        return floatData;
    }


    public static double doubleXIntToDouble(double doubleData, int precise) {
        return stringXIntToDouble(doubleData + "", precise);
    }

    public static double stringXIntToDouble(String stringData, int precise) {
        double doubleData = 0.0D;
        try {
            if (!TextUtils.isEmpty(stringData)) {
                if (precise == 0) {
                    return 0.0D;
                }
                BigDecimal tempData = new BigDecimal(stringData);
                tempData = tempData.multiply(new BigDecimal(precise));
                // doubleValue rounds the exact product to the nearest double.
                doubleData = tempData.doubleValue();
            }
        } catch (Throwable e) {
            LogUtil.logE(TAG, e.getMessage());
        }
        return doubleData;
    }
}
