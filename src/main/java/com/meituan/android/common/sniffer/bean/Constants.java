package com.meituan.android.common.sniffer.bean;

/**
 * Holds constants only; the private constructor keeps it from being instantiated.
 */
public final class Constants {
    /**
     * The business of reports that name none.
     */
    public static final String DEFAULT_BUSINESS = "default";
    /**
     * How many page events the full track keeps.
     */
    public static final int FULL_PAGE_TRACK_COUNT = 20;

    private Constants() {
    }
}
