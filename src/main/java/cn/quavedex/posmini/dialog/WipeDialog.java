/*
 * Offers ways to reduce an order amount: to fen, jiao or yuan, by any amount, or cancel the
 * reduction. The chosen option is reported through OnWipeListener. show(int) stores the amount
 * before the dialog starts, so onStart() can ask WipeMoney for each rounding difference and enable
 * only the options whose difference is negative. A click closes the dialog, checks the rounding
 * options against maxWipe, and passes the option constant and its difference to the listener.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ToastUtil;
import cn.quavedex.posmini.util.WipeMoney;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 抹零至分，抹零至角，抹零至元，抹任意金额，取消抹零
 */

public class WipeDialog extends NewBaseDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int WIPE_FEN = 1;
    public static final int WIPE_JIAO = 2;
    public static final int WIPE_YUAN = 3;
    public static final int WIPE_ANY = 4;
    public static final int CANCEL_WIPE = 5;

    /**
     * Index 0 is left blank so that the WIPE_* constants 1 to 5 index their labels directly.
     */
    public static final String[] WIPE_DESCRIPTION = {
            "",
            "抹分",
            "抹角",
            "抹元",
            "抹任意金额",
            "取消抹零"
    };

    private TextView mWipeFenView;
    private TextView mWipeJiaoView;
    private TextView mWipeYuanView;
    private TextView mWipeAnyView;
    private TextView mCancelWipeView;

    private OnWipeListener mOnWipeListener;

    private int mMoney;//抹零前的金额
    private int maxWipe;//抹零上限

    public WipeDialog(@NonNull Context context) {
        super(context);
        mMoney = 0;
        // Integer.MAX_VALUE means no cap applies until setMaxWipe is called.
        maxWipe = Integer.MAX_VALUE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("选择减免方式");

        mWipeFenView = findViewById(R.id.wipe_fen);
        mWipeJiaoView = findViewById(R.id.wipe_jiao);
        mWipeYuanView = findViewById(R.id.wipe_yuan);
        mWipeAnyView = findViewById(R.id.wipe_any);
        mCancelWipeView = findViewById(R.id.cancel_wipe);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Recomputed on every start, so a new amount given to show(int) refreshes which rounding
        // options are usable.
        int wipeFen = WipeMoney.wipeFen(mMoney);
        int wipeJiao = WipeMoney.wipeJiao(mMoney);
        int wipeYuan = WipeMoney.wipeYuan(mMoney);

        enable(mWipeFenView, wipeFen < 0);
        enable(mWipeJiaoView, wipeJiao < 0);
        enable(mWipeYuanView, wipeYuan < 0);
        enable(mWipeAnyView, true);
        enable(mCancelWipeView, true);

    }

    /**
     * Enabling sets the first colour and attaches this dialog as click listener; disabling sets
     * the second colour and removes the listener, so taps do nothing.
     */
    private void enable(TextView textView, boolean enable) {
        if (enable) {
            textView.setTextColor(Color.parseColor("#FF1C1C1C"));
            textView.setOnClickListener(this);
        } else {
            textView.setTextColor(Color.parseColor("#FFD5D5D5"));
            textView.setOnClickListener(null);
        }
    }

    public void setMaxWipe(int maxWipe) {
        this.maxWipe = maxWipe;
    }

    @Override
    public int layout() {
        return R.layout.dialog_wipe;
    }

    public void show(int money) {
        mMoney = money;
        // mMoney must be stored before super.show(), because onStart reads it.
        super.show();
    }

    public static String getDescription(int index) {
        // Indexes outside the array, such as -1 or 6, fall back to an empty string instead of
        // throwing.
        if (index >= 0 && index < WIPE_DESCRIPTION.length) {
            return WIPE_DESCRIPTION[index];
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so the dialog closes even when no listener is set or the cap blocks the
        // choice.
        dismiss();
        if (mOnWipeListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.wipe_fen:
                int diffFen = WipeMoney.wipeFen(mMoney);
                // diff is negative for a reduction, so its negation is compared with the cap. For
                // example, a diff of -35 with maxWipe 20 gives 35 > 20: the toast shows and no
                // callback is made.
                if (-diffFen > maxWipe) {
                    toastNotEnough();
                    return;
                }
                mOnWipeListener.onWipe(WIPE_FEN, diffFen);
                break;
            case R.id.wipe_jiao:
                int diffJiao = WipeMoney.wipeJiao(mMoney);
                if (-diffJiao > maxWipe) {
                    toastNotEnough();
                    return;
                }
                mOnWipeListener.onWipe(WIPE_JIAO, diffJiao);
                break;
            case R.id.wipe_yuan:
                int diffYuan = WipeMoney.wipeYuan(mMoney);
                if (-diffYuan > maxWipe) {
                    toastNotEnough();
                    return;
                }
                mOnWipeListener.onWipe(WIPE_YUAN, diffYuan);
                break;
            case R.id.wipe_any:
                // WIPE_ANY and CANCEL_WIPE pass 0 as the difference and are never checked against
                // maxWipe.
                mOnWipeListener.onWipe(WIPE_ANY, 0);
                break;
            case R.id.cancel_wipe:
                mOnWipeListener.onWipe(CANCEL_WIPE, 0);
                break;
        }
    }

    private void toastNotEnough() {
        // Shows the cap formatted by PriceUtils.toYuan.
        ToastUtil.shortToast(getContext(), String.format("抹零上限为%s，可在商家后台修改", PriceUtils.toYuan(maxWipe)));
    }

    public void setOnWipeListener(OnWipeListener onWipeListener) {
        mOnWipeListener = onWipeListener;
    }

    public interface OnWipeListener {
        /**
         * which is one of the WIPE_* constants; diff is the WipeMoney difference for the three
         * rounding options and 0 for the others.
         */
        void onWipe(int which, int diff);
    }
}
