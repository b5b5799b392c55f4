/*
 * Maps a Boolean value onto a view's visibility and reports the boolean type code.
 */
package com.chen.ui.bind;

import android.view.View;

import com.chen.iui.IView;

public class HideBind implements IBind {
    private static final String TAG = "HideBind";

    private final IView view;

    public HideBind(IView view) {
        this.view = view;
    }

    @Override
    public int getType() {
        return IBind.TYPE_BOOL;
    }

    @Override
    public void bind(Object value) {
        // A null value leaves visibility as it is; any non-Boolean value fails the cast with
        // ClassCastException.
        if (value != null) {
            boolean show = (Boolean) value;
            // 0 = visible, 4 = invisible
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }


    @Override
    public IView getView() {
        return view;
    }
}
