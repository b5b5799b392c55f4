/*
 * Shows a full-screen popup where the cashier types a write-off amount on an on-screen keypad and
 * sees what is still payable. The constructor sets the write-off ceiling, and showAtBottom must
 * run before typing so that the amount due is known. Each keypad press edits the text field,
 * clamps it to the smaller of ceiling and amount due, and refreshes the remaining-payable label.
 * Confirming dismisses the popup and passes the parsed amount to the listener.
 */
package cn.quavedex.posmini.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.KeyboardView;

/**
 * 类描述：抹零Pop
 */
public class WipeMoneyPop extends BasePop {
    private KeyboardView mKeyboardView;
    private EditText mWipeMoneyView;
    private TextView mNeedMoneyView;

    /**
     * Amount due, set only by showAtBottom; it stays 0 until then, so any typed input is clamped
     * to 0 or less.
     */
    private int mMoney;
    /**
     * Write-off ceiling, in the same units PriceUtils.toFen returns.
     */
    private int mMaxMoney;

    private OnWipeMoneyListener mOnWipeMoneyListener;

    public interface OnWipeMoneyListener {
        void onWipe(int money);
    }

    public WipeMoneyPop(Context context, int maxMoney) {
        super(context);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mMaxMoney = maxMoney;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_wipe_money;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        mKeyboardView = rootView.findViewById(R.id.keyboard);
        mWipeMoneyView = rootView.findViewById(R.id.wipe_money);
        mNeedMoneyView = rootView.findViewById(R.id.need_money);

        // 点击空白处  pop消失
        rootView.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 键盘的事件监听
        mKeyboardView.setKeyboardListener(new KeyboardView.KeyboardListener() {
            @Override
            public void onClick(int type, String regionKey) {
                switch (type) {
                    case KeyboardView.NUMBER:
                        appendChar(regionKey);
                        break;

                    case KeyboardView.CLEAR:
                        deleteEndChar();
                        break;

                    case KeyboardView.CANCEL:
                        dismiss();
                        break;

                    case KeyboardView.ENSURE:
                        finishInput();
                        break;

                    default:
                        break;
                }
            }
        });

        mWipeMoneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWipeMoneyView.setCursorVisible(true);
            }
        });
        // The cursor stays hidden until the field itself is tapped, because input arrives from the
        // keypad rather than a soft keyboard.
        mWipeMoneyView.setCursorVisible(false);
    }

    private void appendChar(String regionKey) {
        String oldString = mWipeMoneyView.getText().toString();
        // 只能输入两位小数
        int index = oldString.indexOf(".");
        if (index >= 0) {
            // A dot three places from the end means two decimals are already typed, so "12.34"
            // accepts no more digits.
            if (index == oldString.length() - 3) {
                return;
            }
            if (regionKey.equals(".")) {
                return;
            }
        }
        String newString = oldString + regionKey;
        int newAmount = PriceUtils.toFen(newString);
        // With ceiling 500 and amount due 300, the limit is 300, so input parsing to 400 is
        // replaced by the formatted 300 and 0 remains payable.
        int maxAmount = Math.min(mMaxMoney, mMoney);// 最多是最大可抹零金额与应付金额中的较小值
        // The toast fires only for the ceiling; exceeding only the amount due is clamped silently.
        if (newAmount > mMaxMoney) {
            ToastUtil.shortToast(context, "超过抹零上限");
        }
        if (newAmount >= maxAmount) {
            mWipeMoneyView.setText(PriceUtils.toYuanStr(maxAmount));
            newAmount = maxAmount;
        } else {
            mWipeMoneyView.setText(oldString + regionKey);
        }
        showNeedMoney(mMoney - newAmount);
    }

    private void deleteEndChar() {
        CharSequence oldInput = mWipeMoneyView.getText();
        // 如果已经没有东西了 就不处理了
        if (oldInput.length() == 0) {
            return;
        }

        // Removing a character only shortens the value, so no re-clamping is needed.
        String newInput = oldInput.subSequence(0, oldInput.length() - 1).toString();
        mWipeMoneyView.setText(newInput);
        showNeedMoney(mMoney - PriceUtils.toFen(newInput));
    }

    private void finishInput() {
        // Dismissing first guarantees the popup closes even when no listener is set.
        dismiss();
        if (mOnWipeMoneyListener == null) {
            return;
        }

        String money = mWipeMoneyView.getText().toString();
        int fen = PriceUtils.toFen(money);
        mOnWipeMoneyListener.onWipe(fen);
    }

    public void setMaxWipe(int maxMoney) {
        mMaxMoney = maxMoney;
    }


    public void showAtBottom(View rootView, int money) {
        mMoney = money;
        super.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        showNeedMoney(money);
    }

    private void showNeedMoney(int money) {
        mNeedMoneyView.setText("减免后还需支付：" + PriceUtils.toYuanWithSymbol(money));
    }

    public void setOnWipeMoneyListener(OnWipeMoneyListener listener) {
        mOnWipeMoneyListener = listener;
    }
}
