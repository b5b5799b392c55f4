// Stand-in for the monitor SDK's annotation value types (their package is not in the tree), written
// from the monitors that read them.
package com.meituan.android.common.sniffer.annotation.type;

/**
 * An expected flag of a view: true, false, or NULL for "not checked".
 */
public enum SnifferBoolean {
    TRUE, FALSE, NULL
}
