/*
 * Runs a full-screen cash-payment popup. The cashier types the tendered amount on an on-screen
 * keypad, the popup shows the change or the shortfall, and it reports the tendered amount in fen
 * once that amount covers what is due. showAtBottom stores the amount due and the wipe value,
 * which refreshSummaryViews and finishInput both read later. It also prefills the field with the
 * amount due. Keypad events edit the text through appendChar and deleteEndChar, and every edit
 * refreshes the summary lines.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BasePop;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.view.KeyboardView;

public class CashPop extends BasePop {
    public CashPop(Context context) {
        super(context);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private EditText mCashView;

    private TextView mNeedPayView;
    private TextView mOddChangeView;
    private TextView mSystemWipeView;
    private KeyboardView mKeyboardView;

    @Override
    public int getLayoutId() {
        return R.layout.pop_cash;
    }

    @Override
    public void initView() {
        mKeyboardView = rootView.findViewById(R.id.keyboard);
        mNeedPayView = rootView.findViewById(R.id.need_money);
        mOddChangeView = rootView.findViewById(R.id.odd_change);
        mSystemWipeView = rootView.findViewById(R.id.system_wipe);
        mCashView = rootView.findViewById(R.id.cash_value);


        // A tap on the surrounding content dismisses the popup, while the empty listener on the
        // bottom panel consumes taps on the panel itself.
        rootView.findViewById(R.id.content).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.bottom_panel).setOnClickListener(v -> {
            // do nothing
        });

        rootView.findViewById(R.id.close_bt).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.settlement).setOnClickListener(v -> finishInput());

        mKeyboardView.setRightTitle("结账");
        mKeyboardView.setToolPanelVisible(false);
        mKeyboardView.setKeyboardListener((type, text) -> {
            switch (type) {
                case KeyboardView.NUMBER:
                    appendChar(text);
                    break;
                case KeyboardView.CLEAR:
                    deleteEndChar();
                    break;
                case KeyboardView.ENSURE:
                    finishInput();
                    break;
                case KeyboardView.CANCEL:
                    dismiss();
                    break;
                default:
                    break;
            }
        });

    }

    private OnFinishInputListener mOnFinishInputListener;

    private int needMoney = 0;
    private int wipeValue = 0;

    private void appendChar(String text) {
        // When the selection starts at 0 and is non-empty, as it is after selectAll in
        // showAtBottom, the key replaces the whole text instead of appending to it.
        if (mCashView.getSelectionStart() == 0 && mCashView.getSelectionEnd() > 0) {
            mCashView.setText(text);
            refreshSummaryViews();
            return;
        }
        String old = mCashView.getText().toString();
        int i = old.indexOf(".");
        if (i >= 0) {
            // This limits input to two decimals: in "12.34" the point sits at index 2, which
            // equals 5 - 3, so further keys are ignored. A second point is also rejected.
            if (i == (old.length() - 3)) {
                return;
            }
            if (text.equals(".")) {
                return;
            }
        }
        int fen = PriceUtils.toFen(old + text);
        // Rejects any key that would push the parsed amount above 9999999 fen, leaving the text
        // unchanged.
        if (fen > 9999999) {
            return;
        }
        mCashView.setText(old + text);
        refreshSummaryViews();
    }

    private void deleteEndChar() {
        CharSequence old = mCashView.getText();
        // With an empty field there is nothing to remove, and the summary is not refreshed.
        if (old.length() == 0) return;
        String newText = old.subSequence(0, old.length() - 1).toString();
        mCashView.setText(newText);
        refreshSummaryViews();
    }

    private void finishInput() {
        int cashFen = PriceUtils.toFen(mCashView.getText().toString());
        // An amount equal to the amount due is accepted. Only a strictly smaller amount shows the
        // toast and keeps the popup open.
        if (cashFen < needMoney) {
            ToastUtil.shortToast(context, "支付金额不足！");
            return;
        }
        dismiss();
        if (mOnFinishInputListener != null) {
            mOnFinishInputListener.onFinish(cashFen);
        }
    }

    /**
     * needPay and wipeValue are in fen. Selecting the prefilled amount lets the first digit typed
     * overwrite it.
     */
    public void showAtBottom(View parent, int needPay, int wipeValue) {
        super.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        this.needMoney = needPay;
        this.wipeValue = wipeValue;
        mCashView.setText(PriceUtils.toYuanStr(needPay));
        mCashView.selectAll();
        refreshSummaryViews();
    }

    private void refreshSummaryViews() {
        int cashFen = PriceUtils.toFen(mCashView.getText().toString());
        mSystemWipeView.setText(String.format("系统抹零：%s", PriceUtils.toYuanWithSymbol2(wipeValue)));
        mNeedPayView.setText(String.format("应收：¥%s", PriceUtils.toYuanStr(needMoney)));
        // For example, with 1850 due, 2000 tendered shows 150 of change, while 1000 tendered shows
        // 850 still owed.
        if (cashFen >= needMoney) {
            mOddChangeView.setText(String.format("找零：¥%s", PriceUtils.toYuanStr(cashFen - needMoney)));
        } else {
            mOddChangeView.setText(String.format("还差：¥%s", PriceUtils.toYuanStr(needMoney - cashFen)));
        }
    }

    public void setOnFinishInputListener(OnFinishInputListener onFinishInputListener) {
        mOnFinishInputListener = onFinishInputListener;
    }

    /**
     * Receives the tendered amount in fen, not the change.
     */
    public interface OnFinishInputListener {
        void onFinish(int cashFen);
    }
}
