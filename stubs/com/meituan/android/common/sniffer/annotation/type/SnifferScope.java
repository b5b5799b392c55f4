// Stand-in for the monitor SDK's annotation value types (their package is not in the tree), written
// from the monitors that read them.
package com.meituan.android.common.sniffer.annotation.type;

/**
 * How long a check waits: not at all, a fixed time, the current page, the session (until the app
 * goes to the background) or the process's lifetime.
 */
public enum SnifferScope {
    UNSPECIFIED, FIXED_TIME, PAGE, SESSION, LIFETIME
}
