package com.chen.iui.listener;

import com.chen.iui.IView;

public interface ClickListener {
    /**
     * @param view Button ,CheckBox...
     */
    void onClick(IView view);
}
