package com.px.calc.check;

import java.util.ArrayList;
import java.util.List;

/**
 * One figure of a sheet, in money units of 1/10000 yuan, with the figures it is made of. It is
 * valid when it has no parts or when its parts add up to it.
 */
public class LongSheetItem {
    private final String name;
    /**
     * Parts are kept in the order they were added. An item added twice counts twice in the sum.
     */
    private final List<LongSheetItem> subItems = new ArrayList<LongSheetItem>();
    private long value;

    public LongSheetItem(String name) {
        this.name = name;
    }

    public void addSubItem(LongSheetItem item) {
        subItems.add(item);
    }

    public void setValue(long value) {
        this.value = value;
    }

    public boolean isHaveSub() {
        return !subItems.isEmpty();
    }

    private long getSubSum() {
        long sum = 0;
        for (LongSheetItem item : subItems) {
            // Only the part's own value counts, not its parts. checkValid therefore looks at one
            // level only.
            sum += item.value;
        }
        return sum;
    }

    public boolean checkValid() {
        // An item with no parts is valid whatever its value.
        return !isHaveSub() || getSubSum() == value;
    }

    /**
     * "name=value: part=value + part=value", with "(!=sum)" when the parts do not add up.
     */
    public String getInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('=').append(value).append(':');
        for (int i = 0; i < subItems.size(); i++) {
            LongSheetItem item = subItems.get(i);
            sb.append(i == 0 ? " " : " + ").append(item.name).append('=').append(item.value);
        }
        // Example: total=300 with parts a=100 and b=150 gives "total=300: a=100 + b=150 (!=250)".
        if (!checkValid()) {
            sb.append(" (!=").append(getSubSum()).append(')');
        }
        return sb.toString();
    }
}
