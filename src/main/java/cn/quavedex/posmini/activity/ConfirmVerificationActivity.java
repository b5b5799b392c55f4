/*
 * Shows the coupon codes already verified for an order, lets the user cancel single codes, and on
 * either button submits the remaining codes as a coupon pre-payment before leaving. The coupon,
 * the flag, the order id and the code array arrive as Intent extras in dealLogic. mCodesList is
 * shared by the adapter, the hint text, cancelling and payment. A cancel shrinks that list, so
 * payment only covers the codes still shown, and goNextActivity then picks the next screen and
 * closes this one.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.CouponCodesAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.bean.ChargeInfo;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.cloud.db.groupon.cloud.CloudCheckGrouponResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 确认团购券消费结果
 */
@ContentView(R.layout.activity_confirm_verification)
public class ConfirmVerificationActivity extends NewBaseActivity {

    @BindView(R.id.paymethodname)
    public TextView paymethodname;

    @BindView(R.id.but_finish)
    public LinearLayout but_finish;

    @BindView(R.id.but_continue)
    public LinearLayout but_continue;

    @BindView(R.id.headview)
    public ActivityHeadView headview;

    @BindView(R.id.finish_hint)
    public TextView finish_hint;

    @BindView(R.id.listview)
    public ListView mListvView;

    /**
     * Holds the codes still counted as used; it is the adapter's backing list, so every change
     * must be followed by notifyDataSetChanged.
     */
    private List<String> mCodesList;
    private CloudCheckGrouponResult mCoupon;
    private CouponCodesAdapter mAdapter;
    private boolean isBeforeOrder = false;//判断是否为结账前的团购，如果是，结账完进入点菜页面
    private String orderId;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        headview.setTitleText(resources.getString(R.string.confirm_title));
        headview.setBackgroundDrawable(R.drawable.table_head_background);
        headview.setIv_returnIsShow(false);

        headview.setOnActivityHeadViewListener(new SimpleHeadListener(this));
        but_finish.setOnClickListener(v -> finishConfirm(true));

        but_continue.setOnClickListener(v -> finishConfirm(false));

        Intent intent = getIntent();
        mCoupon = (CloudCheckGrouponResult) intent.getSerializableExtra("coupon");
        isBeforeOrder = intent.getBooleanExtra("isFromEnterCode", false);
        orderId = intent.getStringExtra("orderId");
        String[] couponCodes = intent.getStringArrayExtra("couponCodes");
        View emptyView = findViewById(R.id.empty_view);

        mCodesList = new ArrayList<>();
        // The couponCodes extra must be present, because Collections.addAll throws on a null
        // array.
        Collections.addAll(mCodesList, couponCodes);
        mAdapter = new CouponCodesAdapter(this, mCodesList, finish_hint);
        mAdapter.setOnCancelListener((position, couponCode) -> cancelCouponCode(position, couponCode));
        mListvView.setAdapter(mAdapter);
        mListvView.setEmptyView(emptyView);
        refreshHintView();
        // With no coupon, payment is never sent, so only the finish button stays; it just
        // navigates.
        if (mCoupon == null) {
            but_continue.setVisibility(View.GONE);
        }
    }

    private void refreshHintView() {
        finish_hint.setText(String.format("%d张团购券消费成功!", mCodesList.size()));
        // For example, 2 codes with a coupon shows the deal line; after both are cancelled (0
        // codes) it is hidden, matching the case where finishConfirm skips payment.
        paymethodname.setVisibility(!mCodesList.isEmpty() && mCoupon != null ? View.VISIBLE : View.GONE);
        if (mCoupon != null) {
            paymethodname.setText(String.format("%s(%s)", mCoupon.getDealTitle(), PriceUtils.toYuanWithSymbol(mCoupon.getDealValue())));
        }
    }

    public void cancelCouponCode(int position, String couponcode) {
        // Both calls run inside execute; only the cancel response decides success or failure, and
        // the removePrePay result is ignored.
        execute(() -> {
            Response cancelResponse = NetService.cancelGrouponByIrs(orderId, couponcode);
            NetService.removePrePay(orderId, couponcode);
            return cancelResponse;
        }).fail((code, message) -> {
            toast(code, message);
        }).success((Task.Callback) result -> {
            Response response = (Response) result;
            // The code is removed by value, since earlier removals may have shifted positions.
            mCodesList.remove(couponcode);
            mAdapter.notifyDataSetChanged();
            refreshHintView();
            // The server's message from the cancel call is shown, not a fixed text.
            toast(response.message);
        });
    }

    /**
     * 完成/继续 团购券消费确认
     *
     * @param navigate 是否跳转下一个页面
     */
    private void finishConfirm(final boolean navigate) {
        LogUtil.logI(TAG, "finishConfirm:" + navigate);
        // Repeated taps are dropped here so the payment is not submitted twice.
        if (ChargeInfo.isFastClick()) {
            return;
        }

        // Payment is sent only when codes remain and a coupon exists. Otherwise the screen
        // navigates at once, so the screen moves on immediately even when every code was
        // cancelled.
        if (!mCodesList.isEmpty() && mCoupon != null) {
            execute(() -> NetService.couponPay(orderId, mCoupon, mCodesList, isBeforeOrder))
                    .fail((code, message) -> toast(code, message))
                    .success((Task.Callback) result -> {
                        toast("团购券预支付成功");
                        // Navigation waits for a successful payment; on failure the user stays
                        // here and may retry.
                        goNextActivity(navigate);
                    });
        } else {
            goNextActivity(navigate);
        }

    }

    private void goNextActivity(final boolean navigate) {
        // The finish button passes true and continue passes false; false skips every start and
        // only closes this screen.
        if (navigate) {
            if (isBeforeOrder) {
                startActivity(OrderDishesActivity.class);
            } else {
                Intent intent = new Intent(ConfirmVerificationActivity.this, CouponActivity.class);
                // The order id is forwarded so the coupon screen works on the same order.
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        }
        // Runs on both branches, so this screen never stays on the back stack after a confirm.
        finish();
    }
}
