/*
 * Declares one no-argument callback, onSetChanged, that returns nothing.
 */
package com.px.listener;

public interface SetChangeListener {

    void onSetChanged();
}
