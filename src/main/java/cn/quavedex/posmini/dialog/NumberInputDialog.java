/*
 * Collects a number from an on-screen keypad in a bottom-anchored dialog and hands the typed text
 * to a listener. Key presses arrive through the KeyboardView listener set up in initView. Digit
 * keys pass through canAppend, which applies either an integer length cap (ignorePoint true) or
 * decimal-place and magnitude limits. Cancel and confirm both go through onFinishInput, which
 * dismisses the dialog and then reports. The show and set methods change the shared mode fields
 * and write to the views that initView looks up.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.view.KeyboardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数字输入的对话框
 */

public class NumberInputDialog extends BaseDialog {

    /**
     * Shared by all instances; every method below first asks PatchProxy whether a redirect is
     * registered here and, if so, delegates the call and returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView labelView;
    private EditText inputView;
    private TextView unitView;
    private KeyboardView keyboardView;
    private InputListener mListener;

    /**
     * True selects integer entry capped at maxLen characters; false selects decimal entry limited
     * by maxPoints and by the PriceUtils.toFen ceiling in canAppend.
     */
    private boolean ignorePoint;
    /**
     * Checked only in integer mode.
     */
    private int maxLen;
    /**
     * Number of digits allowed after the decimal point in decimal mode.
     */
    private int maxPoints;
    private String initialValue;

    public NumberInputDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "34d8f971601478f73e625a74afa45b69", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "34d8f971601478f73e625a74afa45b69", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Defaults are decimal mode with two decimal places; the four-character cap only matters
        // once integer mode is switched on.
        ignorePoint = false;
        maxLen = 4;
        maxPoints = 2;
        initialValue = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "689eb3fad173486f266a926eb59f2842", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "689eb3fad173486f266a926eb59f2842", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Sizes the window to its content and pins it to the bottom centre, so the keypad sits at
        // the screen's lower edge.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //初始化时 设为底部显示
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff8fc7b03c5ec691b493f42e3da2c944", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff8fc7b03c5ec691b493f42e3da2c944", new Class[0], Void.TYPE);
            return;
        }
        labelView = (TextView) rootView.findViewById(R.id.input_label);
        inputView = (EditText) rootView.findViewById(R.id.input_value);
        unitView = (TextView) rootView.findViewById(R.id.input_unit);
        keyboardView = (KeyboardView) rootView.findViewById(R.id.keyboard);
        keyboardView.setKeyboardListener(new KeyboardView.KeyboardListener() {
            @Override
            public void onClick(int action, String key) {
                if (PatchProxy.isSupport(new Object[]{new Integer(action), key}, NumberInputDialog.this, changeQuickRedirect, false, "ae501cb821a7898c87e2bb25e06fadd8", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(action), key}, NumberInputDialog.this, changeQuickRedirect, false, "ae501cb821a7898c87e2bb25e06fadd8", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                switch (action) {
                    case KeyboardView.NUMBER: //追加输入
                        // Any non-empty selection wipes the whole field, not just the selected
                        // range, so a digit typed over a selection starts a fresh value.
                        if (inputView.getSelectionEnd() != inputView.getSelectionStart()) {
                            //判断是不是有部分选中（可能全选） 有的话清空原数据
                            inputView.setText("");
                        }
                        // Digits are always added at the end of the text, whatever the cursor
                        // position.
                        if (canAppend(key)) {
                            inputView.append(key);
                        }
                        break;
                    case KeyboardView.CANCEL: //取消
                        // Cancel reports an empty string, so the listener cannot tell it apart
                        // from confirming an empty field.
                        onFinishInput("");
                        break;
                    case KeyboardView.ENSURE: //确定
                        onFinishInput(inputView.getText().toString());
                        break;
                    case KeyboardView.CLEAR: //删除
                        // With a selection, the field is emptied first, so the trailing-character
                        // delete below then has nothing to remove.
                        if (inputView.getSelectionEnd() != inputView.getSelectionStart()) {
                            //判断是不是有部分选中（可能全选） 有的话清空原数据
                            inputView.setText("");
                        }
                        Editable e = inputView.getText();
                        if (e.length() > 0){
                            e.delete(e.length()-1,e.length());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Decides whether key s may be added to the current text. In integer mode a "." is refused,
     * and so is any key once the text is exactly maxLen long: with maxLen 2, "80" blocks a third
     * digit. In decimal mode with maxPoints 2, "12.34" has its point at index 2, which equals 5 -
     * 2 - 1, so further keys are refused; "12.3" gives 4 - 3 = 1 and still accepts a digit. A
     * second "." is refused once a point exists. Finally, the candidate text converted by
     * PriceUtils.toFen must not exceed 9999999.
     */
    private boolean canAppend(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "ac35f689197910ba456e90dc03057027", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "ac35f689197910ba456e90dc03057027", new Class[]{String.class}, Boolean.TYPE);
        }
        if (ignorePoint) {
            if (s.equals(".")) {
                return false;
            }
            if (inputView.getText().length() == maxLen) {
                return false;
            }
            return true;
        }
        String valueIn = inputView.getText().toString();
        int pointIndex = valueIn.indexOf(".");
        if (pointIndex >= 0) {
            if (pointIndex == valueIn.length() - maxPoints - 1) {
                return false;
            }
            if (s.equals(".")) {
                return false;
            }
        }
        if (PriceUtils.toFen(valueIn + s) > 9999999) {//超过这个不能加
            return false;
        }
        return true;
    }

    /**
     * Dismisses before calling back; with no listener set, the result is dropped.
     */
    private void onFinishInput(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "c03db95687c50303d3e5e476d445062a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "c03db95687c50303d3e5e476d445062a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        dismiss();
        if (mListener != null) {
            mListener.onFinishInput(result);
        }
    }

    /**
     * Switches to integer entry of at most two characters, so a percentage between 1 and 99 can be
     * typed; maxPoints is left as it was.
     */
    public void showDiscountInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f80c33e156616427c38cc69ae3c287a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f80c33e156616427c38cc69ae3c287a", new Class[0], Void.TYPE);
            return;
        }
        ignorePoint = true;
        maxLen = 2;
        labelView.setText("自定义");
        inputView.setHint("如打8折，请输入80");
        unitView.setText("%");
        super.show();
    }

    /**
     * Switches to decimal entry but keeps maxLen and maxPoints, so a maxLen left over from
     * showDiscountInput has no effect here.
     */
    public void showPriceInput() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfe6ff9360656668a685462414644cea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfe6ff9360656668a685462414644cea", new Class[0], Void.TYPE);
            return;
        }
        ignorePoint = false;
        labelView.setText("改价");
        inputView.setHint("填写金额");
        unitView.setText("元");
        show();
    }

    public void setMaxLen(int len) {
        maxLen = len;
    }

    public void setIgnorePoint(boolean ignore) {
        ignorePoint = ignore;
    }

    public void setMaxPoints(int points) {
        maxPoints = points;
    }

    /**
     * Besides the texts, this forces integer mode with a four-character cap, so setIgnorePoint or
     * setMaxLen must be called after it to change those.
     */
    public void setLabelInfo(String label, String hint, String unit) {
        if (PatchProxy.isSupport(new Object[]{label, hint, unit}, this, changeQuickRedirect, false, "352107491ed46d272c91fedf02340728", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label, hint, unit}, this, changeQuickRedirect, false, "352107491ed46d272c91fedf02340728", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        ignorePoint = true;
        maxLen = 4;
        labelView.setText(label);
        inputView.setHint(hint);
        unitView.setText(unit);
    }

    /**
     * Writes straight into the field, so canAppend's limits are not applied to this value.
     */
    public void setInitialValue(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "0e38d71a4d9690817c9bd8459ba44385", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "0e38d71a4d9690817c9bd8459ba44385", new Class[]{String.class}, Void.TYPE);
            return;
        }
        inputView.setText(value);
    }

    public void setInputListener(InputListener l) {
        mListener = l;
    }

    /**
     * The layout must contain the input_label, input_value, input_unit and keyboard ids that
     * initView looks up.
     */
    @Override
    public int getRootLayout() {
        return R.layout.dialog_input_number;
    }

    /**
     * Receives the confirmed text, or an empty string on cancel.
     */
    public interface InputListener {
        void onFinishInput(String result);
    }
}
