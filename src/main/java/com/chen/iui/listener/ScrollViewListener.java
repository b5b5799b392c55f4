/*
 * Receives the old and new scroll position when a view scrolls.
 */
package com.chen.iui.listener;

public interface ScrollViewListener {
    void onScrollChanged(int originX, int originY, int newX, int newY);
}
