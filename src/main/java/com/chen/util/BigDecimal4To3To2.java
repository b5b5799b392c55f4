package com.chen.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的四舍五入
 */
public class BigDecimal4To3To2 {

    /**
     * 依次四舍五入到 4 位, 3 位, 2 位小数, 如 1.2345 为 1.24 (直接到 2 位则为 1.23)
     */
    public static double DoubleValue4To3To2(double value) {
        // valueOf reads the decimal text of the double. 1.2345 goes 1.2345 -> 1.235 -> 1.24.
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).setScale(3, RoundingMode.HALF_UP)
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入到 2 位小数
     */
    public static double DoubleValueTo2(double value) {
        // Because valueOf reads the decimal text, 2.675 gives 2.68.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
