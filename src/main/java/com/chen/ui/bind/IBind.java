/*
 * Contract for pushing one value into one view, tagged by a type code.
 */
package com.chen.ui.bind;

import com.chen.iui.IView;

public interface IBind {
    int TYPE_TEXT = 1;
    int TYPE_IMG = 2;
    int TYPE_BOOL = 3;

    int getType();
    void bind(Object value);
    IView getView();
}
