/*
 * Combines mouse click and focus callbacks for a text field.
 */
package com.chen.iui.listener;

public interface TextFieldListener extends MouseClickListener, FocusListener {
}
