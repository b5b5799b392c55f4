/*
 * Accepts changed text only when NumTool.checkNum approves it for the allowed decimal places and
 * its parsed value lies between the minimum and maximum, within a small tolerance. Accepted text
 * is also passed to the optional GetEditNum callback. MAX_MONEY and MAX_WEIGHT are bounds callers
 * can pass in.
 */
package com.chen.iui.input;

import com.chen.iui.listener.EditFilter;
import com.chen.util.NumTool;

public class NumEditFilter implements EditFilter {
    private static final String TAG = "NumEditFilter";
    public static final double MIN_DIFF = 0.00001d;
    public static double MAX_MONEY = 9999999.99, MAX_WEIGHT = 9999.99;
    private final GetEditNum getEditNum;
    private double minValue, maxValue;
    private int accurace;

    public NumEditFilter(int accurace, double minValue, double maxValue) {
        this(accurace, minValue, maxValue, null);
    }

    /**
     * 数值输入过滤
     * @param accurace 小数点最多位数
     * @param minValue 对比的最小值
     * @param maxValue 对比的最大值
     * @param getEditNum 处理输入的数
     */
    public NumEditFilter(int accurace, double minValue, double maxValue, GetEditNum getEditNum) {
        this.accurace = accurace;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.getEditNum = getEditNum;
    }

    @Override
    public boolean checkChange(String oldText, String newText) {
        // Unchanged text is accepted with no checks and no callback.
        if (!oldText.equals(newText)) {
            if (NumTool.checkNum(newText, getAccurace())) {
                double num = NumTool.atod(newText);
                // MIN_DIFF widens both bounds slightly so a value equal to a bound survives
                // floating-point error; with maxValue 9999.99 and input "9999.99", the difference
                // is near zero, below 0.00001, so it is accepted.
                if (num - getMinValue() > -MIN_DIFF && num - getMaxValue() < MIN_DIFF) {
                    if (getEditNum != null) {
                        getEditNum.getEditNum(newText);
                    }

                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public int getAccurace() {
        return accurace;
    }

    public void setAccurace(int accurace) {
        this.accurace = accurace;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }
}
