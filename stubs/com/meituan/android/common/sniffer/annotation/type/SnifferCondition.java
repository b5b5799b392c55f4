// Stand-in for the monitor SDK's annotation value types (their package is not in the tree), written
// from the monitors that read them.
package com.meituan.android.common.sniffer.annotation.type;

/**
 * When a command may run at all.
 */
public enum SnifferCondition {
    ANY, NETWORK_CONNECTED, NETWORK_DISCONNECTED, APP_FOREGROUND, APP_BACKGROUND
}
