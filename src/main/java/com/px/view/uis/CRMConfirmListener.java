/*
 * A confirm listener that receives a button command and returns whether to close.
 */
package com.px.view.uis;

public interface CRMConfirmListener extends ConfirmListener {

    public boolean onClicked(int cmd);
}
