package com.sankuai.erp.core.bean;

/**
 * 模板的 align 属性：left（缺省）、center、right。
 */
public enum Align {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    private final String align;

    Align(String align) {
        this.align = align;
    }

    public String getAlign() {
        return align;
    }

    public static Align fromAlign(String align) {
        for (Align value : values()) {
            // Matching ignores case and surrounding spaces, so " Center " gives CENTER. Null is
            // treated as "", which matches nothing.
            if (value.align.equalsIgnoreCase(align == null ? "" : align.trim())) {
                return value;
            }
        }
        // Unknown or missing values fall back to LEFT.
        return LEFT;
    }
}
