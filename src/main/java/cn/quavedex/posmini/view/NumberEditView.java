/*
 * Provides a minus button, a quantity text view and a plus button that report taps to one
 * OnEditListener. Taps pass through a shared debounce in onEditClick, which calls the listener
 * with whether it is an add and whether the quantity text was tapped. setNumber shows the value to
 * three decimals and hides the minus button and text at zero. The text is not focusable until
 * enableInput(true) turns on focus, a 4-character limit and the cursor.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.EditTextInputFilter;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.event.Event;

/**
 * 数量编辑框，包含减号按钮、数量文本框和加号按钮
 */
public class NumberEditView extends LinearLayout {
    public interface OnEditListener {
        void onEdit(boolean add, boolean input);
    }
    /**
     * Debounce window in milliseconds, shared by all three buttons.
     */
    private static final int CLICK_INTERVAL = 300;

    private TextView mInputView;
    private ImageView mSubView;
    private boolean mEnableEdit;
    /**
     * Time of the last accepted tap; it starts at 0, so the first tap always passes.
     */
    private long lastClick;

    private OnEditListener mListener;

    public NumberEditView(Context context) {
        super(context);
        lastClick = 0;
        mEnableEdit = true;
        init(context);
    }

    public NumberEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lastClick = 0;
        mEnableEdit = true;
        init(context);
    }

    public NumberEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lastClick = 0;
        mEnableEdit = true;
        init(context);
    }

    public void init(Context context) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_number_editor, this);
        mInputView = findViewById(R.id.text_count);
        mSubView = findViewById(R.id.button_sub);

        // Minus reports (false,false), a tap on the quantity reports (false,true), and plus
        // reports (true,false).
        Event.onClick(mSubView, view -> onEditClick(false,false));
        Event.onClick(mInputView,view -> onEditClick(false,true));
        Event.onClick(findViewById(R.id.button_add), view -> onEditClick(true,false));
        mInputView.setCursorVisible(false);
        mInputView.setFocusable(false);
    }

    /**
     * 显示数量，保留3位小数；数量为0时隐藏减号和数量文本框
     * @param value 数量的实际值
     */
    public void setNumber(float value) {
        // Values under 0.0005 in magnitude count as zero: 0.0004 gives 0.4, rounding to 0 and
        // hiding the views, while 0.0005 gives 0.5, rounding to 1.
        int visible = Math.round(value * 1000) == 0 ? View.GONE : View.VISIBLE;
        mSubView.setVisibility(visible);
        mInputView.setVisibility(visible);
        mInputView.setText(Utils.decimalStr(value, 3));
    }

    /**
     * Only the minus button is disabled; plus and the quantity tap still report.
     */
    public void enableEdit(boolean enable) {
        mEnableEdit = enable;
        mSubView.setEnabled(mEnableEdit);
    }

    public void enableInput(boolean enable) {
        mInputView.setFocusable(enable);
        // Passing false only removes focusability; the filters and cursor set earlier stay.
        if (enable) {
            EditTextInputFilter inputFilter = new EditTextInputFilter(mInputView);
            inputFilter.addLengthFilter(4);
            mInputView.setFilters(inputFilter.getInputFilters());
            mInputView.setCursorVisible(true);
        }
    }

    private void onEditClick(boolean add,boolean preEdit) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClick;
        // Strictly greater: with a tap accepted at 1000, one at 1200 (diff 200) is dropped without
        // moving lastClick, and one at 1350 (diff 350) is accepted.
        if (diff > CLICK_INTERVAL) {
            lastClick = currentTime;
            if (mListener != null) {
                mListener.onEdit(add,preEdit);
            }
        }
    }

    /**
     * Holds one listener, replacing any earlier one; null stops callbacks.
     */
    public void setOnEditListener(OnEditListener listener) {
        mListener = listener;
    }
}
