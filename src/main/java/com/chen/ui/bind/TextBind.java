/*
 * Writes a bound value's string form into a text view and reports the text type code.
 */
package com.chen.ui.bind;

import com.chen.iui.ITextView;
import com.chen.iui.IView;

public class TextBind  implements IBind {
    private static final String TAG = "TextBind";

    private final ITextView textView;

    public TextBind(ITextView textView) {
        this.textView = textView;
    }

    @Override
    public int getType() {
        return IBind.TYPE_TEXT;
    }

    @Override
    public void bind(Object value) {
        // Null keeps the text already shown rather than clearing it.
        if (value != null) {
            textView.setText(value.toString());
        }
    }

    @Override
    public IView getView() {
        return textView;
    }
}
