/*
 * A named amount that may hold child items and can report whether its children's values add up to
 * its own within 0.001.
 */
package com.px.order.sheet;

import com.chen.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SheetItem {

    private static final String TAG = "SheetItem";
    private final String name;
    private double value;
    private final List<SheetItem> subs = new ArrayList<>();

    public SheetItem(final String name, double value) {
        this.name = name;
        this.value = value;
    }

    public SheetItem(final String name) {
        this.name = name;
        this.value = 0;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Nothing checks for duplicates, so adding the same child twice counts it twice.
     */
    public void addSubItem(final SheetItem item) {
        subs.add(item);
    }

    public void clearSubItem() {
        subs.clear();
    }


    @Override
    public String toString() {
        return name + "(" + value + ")";
    }

    /**
     * An item with no children always passes. Otherwise the children are summed and compared using
     * an absolute tolerance. Against children 3.0 and 2.0, a value of 5.0005 gives diff -0.0005
     * and passes. A value of 5.01 gives -0.01, which fails and logs the item, its children and the
     * difference.
     */
    public boolean checkValid() {

        if (subs.isEmpty() == false) {
            double subCount = 0;

            for (int i = subs.size() - 1; i >= 0; i--) {
                subCount += subs.get(i).getValue();
            }

            double diff = subCount - value;

            if (diff < -0.001 || diff > 0.001) {
                Log.d(TAG, "%s(%s) checkValid fail subCount=%f value=%f diff=%f",
                        name, subs, subCount, value, diff);
                return false;
            }
        }

        return true;
    }

    public void calcValue() {
    }

    /**
     * Shows the item's name and value followed by its children's, as in name(5.0)[a(3.0), b(2.0)].
     */
    public String getInfo() {
        return name + "(" + value + ")" + subs ;
    }

    public boolean isHaveSub(){
        return !subs.isEmpty();
    }
}
