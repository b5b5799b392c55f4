/*
 * Callback interface with one method, onClosed, which takes no arguments.
 */
package com.px.view.uis;

public interface ConfirmCloseListener {
    public void onClosed();
}
