/*
 * Callback that receives a single boolean outcome of a confirm action.
 */
package com.px.view.uis;

public interface ConfirmActionListener {
    public void onAction(boolean ok);
}
