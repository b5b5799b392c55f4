/*
 * Wraps one mutable int in a public field, starting at 0 from the no-argument constructor, so it
 * can be passed around and updated in place.
 */
package com.sankuai.erp.core.bean;

public class DataLength {
    public int value;

    public DataLength() {
        this(0);
    }

    public DataLength(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "DataLength{" +
                "value=" + value +
                '}';
    }
}
