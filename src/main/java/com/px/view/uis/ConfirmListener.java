/*
 * Receives the dialog's cancel or confirm choice; a true result lets the dialog close.
 */
package com.px.view.uis;

public interface ConfirmListener {
    boolean onClicked(boolean comfirm);
}
