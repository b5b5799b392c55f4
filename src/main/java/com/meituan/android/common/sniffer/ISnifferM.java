package com.meituan.android.common.sniffer;

/**
 * A sniffer that also takes a weight, the number of occurrences one report stands for.
 */
public interface ISnifferM extends ISniffer {
    /**
     * Weight 1 stands for a single occurrence, e.g. 5 for five.
     */
    void normal(String business, String module, String type, long weight);

    void smell(String business, String module, String type, String describe, String extra, long weight);
}
