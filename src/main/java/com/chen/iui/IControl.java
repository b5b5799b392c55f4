/*
 * Text view that can be switched between enabled and disabled.
 */
package com.chen.iui;

public interface IControl extends ITextView {
    void setEnable(boolean enabled);
}
