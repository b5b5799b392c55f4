/*
 * Supplies a preferred size for a view that has it set through setPreferredSizeGeter.
 */
package com.chen.iui;

import com.chen.awt.Dimension;

public interface PreferredSizeGeter {
    Dimension getPreferredSize();
}
