package com.meituan.android.common.sniffer;

/**
 * Reports of business outcomes: normal for an expected one, smell for a wrong one.
 */
public interface ISniffer {
    /**
     * The overload without extra carries none.
     */
    void normal(String business, String module, String type);

    void normal(String business, String module, String type, String extra);

    void smell(String business, String module, String type, String describe, String extra);
}
