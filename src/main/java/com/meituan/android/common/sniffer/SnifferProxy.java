package com.meituan.android.common.sniffer;

/**
 * The sniffer that Sniffer's static calls go to; null until Sniffer.init.
 */
final class SnifferProxy {
    /**
     * Volatile so the sniffer set at init is seen by calls made from any thread.
     */
    static volatile ISniffer sniffer;

    private SnifferProxy() {
    }
}
