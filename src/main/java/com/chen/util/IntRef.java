package com.chen.util;

/**
 * 可修改的 int (用于返回第二个结果)
 */
public class IntRef {

    /**
     * The callee writes its second result here.
     */
    public int value;

    public IntRef() {
    }

    public IntRef(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
