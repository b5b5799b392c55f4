/*
 * Full-screen warning popup with a message, an OK button and a close control. Tapping the close
 * control or the ll_pay_warn_pop layout only dismisses it. OK first calls the listener's ok() and
 * then dismisses. setHint and setOkBtnText write into views that initView looks up, so they depend
 * on initView having run.
 */
package cn.quavedex.posmini.popup;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.base.BaseBlurPop;
import cn.quavedex.posmini.callback.OnPayWarnPopListener;
import cn.quavedex.posmini.util.DensityUtil;

public class PayWarnPop extends BaseBlurPop implements View.OnClickListener {
    private static final String TAG = "PayWarnPop";

    private LinearLayout ll_closePayWarnPop;
    private TextView tv_warnPayContent;
    private Button btn_payWarnOk;
    private OnPayWarnPopListener onPayWarnPopListener;

    public PayWarnPop(Context context) {
        super(context);
        // Sized to the full screen width and height reported by DensityUtil.
        setWidthAndHeight(DensityUtil.getScreenWidth(context), DensityUtil.getScreenHeight(context));
    }

    @Override
    public void initView() {
        ((LinearLayout) rootView.findViewById(R.id.ll_pay_warn_pop)).setOnClickListener(this);
        ll_closePayWarnPop = (LinearLayout) rootView.findViewById(R.id.ll_warn_close_btn);
        tv_warnPayContent = (TextView) rootView.findViewById(R.id.warn_content);
        btn_payWarnOk = (Button) rootView.findViewById(R.id.warn_ok_btn);

        ll_closePayWarnPop.setOnClickListener(this);
        btn_payWarnOk.setOnClickListener(this);
    }

    public void setHint(String hint) {
        tv_warnPayContent.setText(hint);
    }

    /**
     * Overload for styled text, which keeps any spans set on the builder.
     */
    public void setHint(SpannableStringBuilder ssb) {
        tv_warnPayContent.setText(ssb);
    }

    public void setOkBtnText(String content) {
        btn_payWarnOk.setText(content);
    }

    @Override
    public void setTableName(String mTableName) {
    }

    @Override
    public void setWidthAndHeight(int width, int height) {
        super.setWidthAndHeight(width, height);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both dismissing ids share one branch, and neither notifies the listener.
        if (i == R.id.ll_warn_close_btn || i == R.id.ll_pay_warn_pop) {
            dismiss();
        } else if (i == R.id.warn_ok_btn) {
            // ok() runs before dismiss(), so the listener acts while the popup is still showing.
            onPayWarnPopListener.ok();
            dismiss();
        }
    }

    public void setOnPayWarnPopListener(OnPayWarnPopListener onPayWarnPopListener) {
        this.onPayWarnPopListener = onPayWarnPopListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_pay_warn;
    }
}
