/*
 * Declares callbacks that report an operation by key, value and op with its duration; smell also
 * passes a result and message.
 */
package com.meituan.android.common.sniffer;

public interface ISnifferWeight {
    void normal(String key, String value, String op, long consumed);

    void normal(String key, String value, String op, String platform, long consumed);

    void smell(String key, String value, String op, String result, String message, long consumed);
}
