/*
 * Spells a BigDecimal amount in Chinese numerals, rounding to fen and writing any jiao and fen
 * digits after '点' instead of with their units. The amount becomes a whole count of fen. Its
 * digits are taken from the lowest up, and each is prepended with its unit from
 * CN_UPPER_MONETRAY_UNIT, which is indexed by the digit's power of ten counted from fen.
 */
package com.chen.util;

import com.px.calc.MoneyTool;

import java.math.BigDecimal;

/**
 * [数字转中文]
 *
 */
public class NumberToCNMoney {

    /**
     * 金额保留精度
     */
    private final static int MONEY_PRECISION = 2;

    /**
     * 中文数字
     */
    private final static String[] CN_UPPER_NUMBER = {"零", "一", "二", "三", "四", "五",
        "六", "七", "八", "九"};

    /**
     * 单位
     */
    private final static String[] CN_UPPER_MONETRAY_UNIT = {"分", "角", "元", "拾", "佰", "仟", "万",
        "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};

    private final static String CN_FULL = "整";
    private final static String CN_NEGATIVE = "负";
    private final static String DOT = "点";
    private final static String CN_ZEOR_FULL = "零元" + CN_FULL;

    /**
     * 将数字转换成汉字符号串
     * <p>
     * 这里的数保留到小数字，如果需要其它精度，在输入前修改MONEY_PRECISION常量。
     *
     * @param numberOfMoney 数字
     * @return 中文数字字符串
     */
    public static String numberTranCNMoney(BigDecimal numberOfMoney) {
        // The text is built backwards with insert(0, …), starting from '元'.
        StringBuffer sb = new StringBuffer();
        int signum = numberOfMoney.signum();
        // 零元整的情况
        if (signum == 0) {
            // Only an exact zero gets the '整' suffix; every other result ends in '元'.
            return CN_ZEOR_FULL;
        }
        // 以分为单位进行取整数
        long number = numberOfMoney.movePointRight(MONEY_PRECISION).setScale(0, BigDecimal.ROUND_HALF_UP).abs().longValue();
        // 获得小数部分
        long scale = number % 100;
        // This is the digit count of the fen value, 4 for 9191. The loop's end and the leading '零'
        // both depend on it.
        int numUnit = ("" + number).length();
        int numIndex = 0;
        boolean getZero = false;

        // 判断最后两位数，一共有四中情况,大于10,小于10,大于100，小于100
        if (scale <= 0) {
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        if (scale > 0 && scale % 10 <= 0) {
            numIndex = 1;
            number /= 10;
            getZero = true;
        }
        int zeroSize = 0;

        // 添加单位元
        sb.insert(0, CN_UPPER_MONETRAY_UNIT[2]);

        // 转换整数部分
        while (number > 0 || numIndex < numUnit + 2) {
            int numTranCn = (int) (number % 10);
            // 追加小数点
            if (scale > 0 && numIndex == 2) {
                sb.insert(0, DOT);
            }
            if (numTranCn > 0) {
                // 亿 到 万 之间是否没有追加“零”，如果没有则补“零”，四个零只追加“万”而不追加“零”
                if (numIndex == 9 && zeroSize >= 3) {
                    // For 10000000 yuan no '万' was written at index 6, since number % 1000 was 0
                    // there. It is added here before '仟', giving '一仟万元'.
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[6]);
                }
                // 兆 到 亿 之间是否没有追加“零”
                if (numIndex == 13 && zeroSize >= 3) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[10]);
                }
                // 追加单位
                if (numIndex > 2) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                }
                // 追加数字
                sb.insert(0, CN_UPPER_NUMBER[numTranCn]);
                zeroSize = 0;
                getZero = false;
            } else {
                zeroSize++;
                // "零" is written after a nonzero lower digit: among the fen digits, and above the
                // yuan digit while a higher nonzero digit follows. So 0.05 becomes "零点零五元" and
                // 1005 becomes "一仟零五元".
                if (!getZero && (numIndex < 2 || numIndex > 2 && number > 0)) {
                    sb.insert(0, CN_UPPER_NUMBER[numTranCn]);
                }
                // 万到元之间没追加0
                if (numIndex != 2 && (numIndex - 2) % 4 == 0
                    && number % 1000 > 0) {
                    // For 100001 yuan, index 6 has number 10, and 10 % 1000 > 0 adds '万', giving
                    // '一拾万零一元'.
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                }
                getZero = true;
            }
            number = number / 10;
            numIndex++;
        }
        // 元前没有整数
        if (numUnit <= 2) {
            sb.insert(0, CN_UPPER_NUMBER[0]);
        }
        // 处理负数情况
        if (signum == -1) {
            sb.insert(0, CN_NEGATIVE);
        }



        return sb.toString();
    }

    /**
     * Prints one sample: 91.91 becomes 9191 fen and is spelled '九拾一点九一元'.
     */
    public static void main(String[] args) {
        double value=91.91;
        String cn = numberTranCNMoney(BigDecimal.valueOf(value));
        long moneyFen = MoneyTool.toMoney(9.99f);
        long moneyYuan=moneyFen/100L;
        System.out.println("你输入的金额为：【"+ value+"】   #--# ["+cn.toString()+"]");

    }

}
