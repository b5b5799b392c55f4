package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.quavedex.posmini.callback.OnNumberKeyBoardListener;

/**
 * Digit pad without a point key; a press reports either the delete key or the digit pressed.
 */
public class NumberView extends NumberKeyBoardView {

    public NumberView(Context context) {
        super(context);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This wraps the two-method keyboard listener into one callback, replacing any listener set
     * through setOnNumberKeyBoardListener. If setPoint is called, "." arrives as a value with
     * clickDel false.
     */
    public void setOnNumberClickListener(final OnClickListener listener) {
        setOnNumberKeyBoardListener(new OnNumberKeyBoardListener() {
            @Override
            public void onDelete() {
                listener.onClick(true, null);
            }

            @Override
            public void onNumber(String number) {
                listener.onClick(false, number);
            }
        });
    }

    /**
     * clickDel is true for the delete key, and value is then null.
     */
    public interface OnClickListener {
        void onClick(boolean clickDel, String value);
    }
}
