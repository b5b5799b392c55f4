/*
 * Called with the text field whose content has been updated.
 */
package com.chen.iui.listener;

import com.chen.iui.ITextField;

public interface EditListener {
    void onUpdate(ITextField textField);
}
