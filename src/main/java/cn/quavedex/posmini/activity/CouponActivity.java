/*
 * Shows the group-buy coupons already applied as pre-payments to one order, with the amount still
 * due, and lets the user add or inspect coupons. dealLogic wires the click handlers, then reads
 * the "orderId" extra and either finishes with a toast when it is absent or starts loadOrderInfo.
 * loadOrderInfo fetches the order through execute; its success callback stores mOrderData, fills
 * the two amount labels and rebuilds the list adapter, while failures are only shown as a toast.
 * onRestart runs the same load again, so the screen is refreshed each time the user comes back to
 * it. Row taps lead to ConfirmVerificationActivity, the coupon button to EntercodeActivity and the
 * ensure button to PayActivity.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.adapter.CouponGridViewAdapter;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.bean.OrderData;
import cn.quavedex.posmini.popup.PayWarnPop;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.PrePayInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from the ContentView annotation, and the BindView fields below are filled from
 * it before dealLogic runs.
 */
@ContentView(R.layout.activity_validatecoupon)
public class CouponActivity extends NewBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int REQUEST_CODE_CHECKCOUPON = 4;
    private static final int RESULT_CODE_COUPONPAY = 111;

    @BindView(R.id.headview)
    public ActivityHeadView headview;
    @BindView(R.id.coupon_list)
    public ListView gridview;
    @BindView(R.id.meituan_coupon)
    public View mValidateView;
    /**
     * Taken from the launching intent; dealLogic finishes the activity before any load when it is
     * missing.
     */
    private String orderId;
    /**
     * Null until the first successful load; each reload replaces it with a new instance.
     */
    private CouponGridViewAdapter adapter;
    @BindView(R.id.need_pay)
    public TextView mNeedPayView;
    @BindView(R.id.deduction)
    public TextView mDeductionView;
    /**
     * Null until the first load succeeds; intentVerificationActivity ignores taps while it is
     * null.
     */
    private OrderData mOrderData;

    private PayWarnPop mPayPop;

    public CouponActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e3492e5b273a7965a1322165f24db2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e3492e5b273a7965a1322165f24db2", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // As in every method here, a registered replacement body handles the call and the rest of
        // the method is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8cd7795d90508e990ba0d4f4d16e7556", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "8cd7795d90508e990ba0d4f4d16e7556", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Title reads "group-buy coupons".
        headview.setTitleText("团购券");
        mPayPop = new PayWarnPop(this);

        // Opens the code-entry screen; taps before the order has loaded do nothing.
        onClick(R.id.meituan_coupon, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "25e253e4374ddb20beb4f5b96b3dd27b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "25e253e4374ddb20beb4f5b96b3dd27b", new Class[]{View.class}, Void.TYPE);
            } else {
                intentVerificationActivity();
            }
        });

        // Moves on to PayActivity through the base class's startActivity helper.
        onClick(R.id.ensure, v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "122039a5b2298ff38af676abd41e84b1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "122039a5b2298ff38af676abd41e84b1", new Class[]{View.class}, Void.TYPE);
            } else {
                startActivity(PayActivity.class);
            }
        });

        gridview.setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "bead7e3ac821cba6b43f4b88ee96d4d2", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "bead7e3ac821cba6b43f4b88ee96d4d2", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // The adapter cannot be null here, since rows exist only after a load has set it;
            // getCodes(position) supplies the codes of the tapped row.
            Intent intent = new Intent(this, ConfirmVerificationActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("couponCodes", adapter.getCodes(position));
            startActivity(intent);
        });

        // Handlers are registered first; a missing extra shows a "parameter error" toast,
        // finishes, and returns before any load.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId == null) {
            toast("参数错误！");
            finish();
            return;
        }
        loadOrderInfo();
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "904a559e72d462949e4766db949a65b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "904a559e72d462949e4766db949a65b1", new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        // Runs whenever the stopped activity comes back to the foreground, for example from
        // EntercodeActivity or ConfirmVerificationActivity, so coupons verified there appear in
        // the list.
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "305157eb85a99b0a33a158d622b028ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "305157eb85a99b0a33a158d622b028ec", new Class[0], Void.TYPE);
            return;
        }
        // The value returned by this supplier goes to the success callback; a failure goes to fail
        // with an error code and message.
        execute(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59853e151dfadb5f60861e3bf4de6839", 4611686018427387904L, new Class[0], OrderData.class)) {
                return (OrderData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59853e151dfadb5f60861e3bf4de6839", new Class[0], OrderData.class);
            } else {
                return NetService.loadOrderInfoById(orderId);
            }
        }).fail((error, msg) -> {
            if (PatchProxy.isSupport(new Object[]{new Integer(error), msg}, this, changeQuickRedirect, false, "0e455f16693d1a9a18b04c90cb271e6b", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(error), msg}, this, changeQuickRedirect, false, "0e455f16693d1a9a18b04c90cb271e6b", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                return;
            }
            toast(error, msg);
        }).success(data -> {
            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7f6651926c9e926e7d04924f24894ed7", 4611686018427387904L, new Class[]{OrderData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7f6651926c9e926e7d04924f24894ed7", new Class[]{OrderData.class}, Void.TYPE);
                return;
            }
            // Stored before the views are filled so the coupon button can use the bill id from
            // this load.
            mOrderData = data;
            ServerOrder order = data.order;
            // Total already covered by pre-payments; it is subtracted from data.result.getWipe()
            // to get the amount still due, e.g. 100 − 30 gives 70, formatted by PriceUtils.str.
            double prePayMoney = data.order.getPrePayMoney();

            mNeedPayView.setText(String.format("待支付：%s元", PriceUtils.str(data.result.getWipe() - prePayMoney)));
            mDeductionView.setText(String.format("抵扣合计：%s", PriceUtils.strWithSymbol(prePayMoney)));

            // The rows built below come only from this array; the two labels above do not depend
            // on the filtering.
            PrePayInfo[] preOrders = order.getPrePays();
            LogUtil.logI(TAG, Utils.toJson(preOrders));
            List<CouponGridViewAdapter.CouponItem> list = new ArrayList<>();
            // When the array is empty the list stays empty and the adapter shows no rows.
            if (!Utils.isEmpty(preOrders)) {
                for (PrePayInfo preOrder : preOrders) {
                    Pay pay = preOrder.getPayInfo();
                    // Only pre-payments whose pay method reports isMt become rows; the others are
                    // skipped.
                    if (pay.getPm().isMt()) {
                        CouponGridViewAdapter.CouponItem item = new CouponGridViewAdapter.CouponItem();
                        item.name = pay.getName();
                        // The price is the money of this pre-payment, not of the Pay, formatted
                        // with the currency symbol.
                        item.price = PriceUtils.strWithSymbol(preOrder.getMoney());
                        item.count = pay.getCount();
                        item.code = pay.getCodeId();
                        list.add(item);
                    }
                }
            }
            // A new adapter is installed rather than the old one being updated, so rows removed on
            // the server also disappear.
            adapter = new CouponGridViewAdapter(this, list);
            gridview.setAdapter(adapter);
        });
    }

    private void intentVerificationActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbe721c0b42c74c041f09e9f041c620c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbe721c0b42c74c041f09e9f041c620c", new Class[0], Void.TYPE);
            return;
        }
        if (mOrderData == null) {
            return;
        }
        Intent intent = new Intent(this, EntercodeActivity.class);
        // Passes the bill id of the loaded order under the "orderId" key, not the orderId extra
        // this screen received.
        intent.putExtra("orderId", mOrderData.order.getBillId());
        startActivity(intent);
    }

    @MethodEvent("finish")
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb0fb6d8aa53983be3dde4a06e41a229", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb0fb6d8aa53983be3dde4a06e41a229", new Class[0], Void.TYPE);
            return;
        }
        // Runs the base class's exit step with false before the normal finish; the MethodEvent
        // annotation tags this method with the name "finish".
        exitLeftToRight(false);
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4410fef9600a62a629d190a66ab1ae37", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4410fef9600a62a629d190a66ab1ae37", new Class[0], Void.TYPE);
            return;
        }
        // The null check covers a redirected dealLogic that never created the popup; dismissing
        // keeps its window from staying attached after the activity is gone.
        if (mPayPop != null) {
            mPayPop.dismiss();
        }
        super.onDestroy();
    }

}
