/*
 * Drives the checkout screen for the orders whose IDs arrive in the "OrderID" extra. It wires
 * button clicks to a PayPresenter, and the presenter calls back through the IPayView methods here
 * to fill amounts, toggle panels, open dialogs and popups, and launch payment, coupon, scan and
 * member screens. Each click handler first reports a statistics event and then delegates to the
 * presenter. Results from launched screens are not handled in the framework callback: they are
 * parked in mResultData and replayed in onRestart, which otherwise reloads the order. Most methods
 * begin with a PatchProxy guard that, when a redirect is active, dispatches the call elsewhere and
 * skips the body.
 */
package cn.quavedex.posmini.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.callback.OnActivityHeadViewListener;
import cn.quavedex.posmini.dialog.MemberLoginDialog;
import cn.quavedex.posmini.dialog.OrderDiscountDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.dialog.WipeDialog;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.popup.CashPop;
import cn.quavedex.posmini.popup.WipeMoneyPop;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.NoPayMethodView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.ClientTable;
import com.px.vip.Vip;

import java.io.Serializable;
import java.util.List;

/**
 * The view IDs used below are looked up in this layout. If an ID is absent, findViewById returns
 * null and the varargs setVisible would throw on it.
 */
@ContentView(R.layout.activity_pay)
public class PayActivity extends NewBaseActivity implements IPayView {

    /**
     * Static redirect handle consulted by every PatchProxy guard in this class; all instances
     * share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int RESULT_CODE_PAY_FAIL = -2;
    /**
     * Result code that the private onActivityResult() treats as a payment exception. It shows a
     * toast only when result data came back.
     */
    private static final int RESULT_CODE_PAY_EXCEPTION = -3;
    /**
     * Request code for the external cashier app. A RESULT_OK reply carries pay_type, which is
     * handed to onSmartPay.
     */
    private static final int REQUEST_CODE_PAY = 1;
    private static final int REQUEST_CODE_SCANQRCODE = 2;
    /**
     * Request code for the in-app scanner in payment mode. The reply's "barcode" extra goes to
     * onBarcodePay.
     */
    private static final int REQUEST_CODE_PHONE_SCANQRCODE = 6;
    /**
     * Request code for MemberDetailActivity. A RESULT_OK reply carries the member, the amounts and
     * the coupon list.
     */
    private static final int REQUEST_CODE_MEMBER_PAY = 7;
    /**
     * Request code for scanning a member code. The barcode is fed to the member login dialog if
     * that dialog exists. It is public, unlike the other codes.
     */
    public static final int REQUEST_CODE_MEMBER_SCANQRCODE = 8;
    /**
     * Passed as the request code when opening CouponActivity. The result dispatcher has no branch
     * for it, so a RESULT_OK reply does nothing there and any other result code reloads the order.
     */
    private static final int RESULT_CODE_COUPONPAY = 111;
    private static final int REQUEST_CODE_PRINT = 3;
    /**
     * Created first in dealLogic, before the parameter checks, so later lifecycle callbacks can
     * call it even when the screen finishes early.
     */
    private PayPresenter mPresenter;

    /**
     * Created lazily by showMemberAuthenticationDialog and kept for reuse, so a scan result can be
     * delivered to it after the scanner returns.
     */
    private MemberLoginDialog mMemberLoginDialog;
    /**
     * Built on the first negative checkBackCash call and reused afterwards; only its message text
     * changes between calls.
     */
    private SimpleDialog backCashDialog;

    /**
     * Pending result captured by the framework onActivityResult and consumed, then cleared, by the
     * private onActivityResult() called from onRestart. A second result arriving before that
     * overwrites the first.
     */
    private ResultData mResultData;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // If a redirect is registered for this method, the patched implementation runs instead and
        // the body below is skipped. The same guard opens the other guarded methods.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "99ec4f5dbf6921a5c1da26533a1dc0e5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "99ec4f5dbf6921a5c1da26533a1dc0e5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The presenter is built before the extras check, and its cache is set right after, so the
        // cache is in place before init runs at the end of this method.
        mPresenter = new PayPresenter(this);
        mPresenter.setCache(new SpCache(this));
        Intent intent = getIntent();
        // Missing extras or an empty order ID end the screen with a toast. In that case no click
        // handler is attached and the presenter's init is not called.
        if (intent == null || intent.getExtras() == null) {
            toast(resources.getString(R.string.lack_param));
            finish();
            return;
        }
        // This string is passed unchanged to printPrepay and init, and the print handler captures
        // it.
        String orderIds = intent.getExtras().getString("OrderID");
        LogUtil.logI(TAG, "orderIds " + orderIds);
        if (StringUtil.isEmpty(orderIds)) {
            toast(resources.getString(R.string.lack_param));
            finish();
            return;
        }

        // The header shows a help action. Its other two callbacks do nothing.
        ActivityHeadView headView = (ActivityHeadView) findViewById(R.id.headview);
        headView.setTitleText(resources.getString(R.string.pay));
        headView.getTvHandle().setText(getResources().getString(R.string.str_help));
        headView.setTv_handleIsVisiable(true);
        headView.setOnActivityHeadViewListener(new OnActivityHeadViewListener() {
            @Override
            public void manage() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e753963d673f94958b7fa20d722bb3be", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e753963d673f94958b7fa20d722bb3be", new Class[0], Void.TYPE);
                    return;
                }
                // Reports the help click, then opens the help screen on top of this one without
                // finishing this activity.
                report("b_eco_k0jeegm8_mc");
                Intent i = new Intent(PayActivity.this, HelpAndProblemActivity.class);
                PayActivity.this.startActivity(i);
            }

            @Override
            public void model() {
            }

            @Override
            public void exit() {
            }
        });

        // On an APOS device the single scan button covers wallet and card payments and the scan
        // tip is hidden. Elsewhere the button is labelled as scan payment and the tip is shown.
        setText(R.id.scan_view, SystemUtil.isAPOS() ? "支付宝/微信/刷卡" : "扫码支付");
        setVisible(R.id.scan_tips, !SystemUtil.isAPOS());
        // The event ID reported depends on the device type. Both paths then ask the presenter for
        // smart pay.
        onClick(R.id.scan_pay_bt, v -> {
            if (SystemUtil.isAPOS()) {
                report("b_eco_fs3p22bh_mc");
            } else {
                report("b_eco_hsmhpjr5_mc");
            }
            mPresenter.onClickSmartPay();
        });
        // The button and the panel share one handler and are told apart only by view ID, for
        // reporting.
        onClick(new int[]{R.id.coupon_pay_bt, R.id.coupon_pay_panel}, v -> {
            if (v.getId() == R.id.coupon_pay_panel) {
                report("b_eco_qlk0dhst_mc");
            } else {
                report("b_eco_cr1hk1nu_mc");
            }
            mPresenter.onClickCouponPay();
        });
        // Cash payment is left to the presenter, which may call back into showCashPayDialog.
        onClick(R.id.cash_pay_bt, v -> {
            report("b_eco_cc4ktsod_mc");
            mPresenter.onClickCashPay();
        });
        // Settlement goes through the presenter, which can come back through checkBackCash before
        // settling.
        onClick(R.id.settlement, v -> {
            report("b_eco_fwpdyb2t_mc");
            mPresenter.onClickSettlement();
        });
        // Only the manual wipe row is clickable; the system wipe row has no handler.
        onClick(R.id.manual_discount_panel, v -> {
            report("b_eco_1dcoxlls_mc");
            mPresenter.onClickManualWipePanel();
        });
        onClick(R.id.order_discount_panel, v -> {
            report("b_eco_fjknu5ru_mc");
            mPresenter.onClickOrderDiscount();
        });
        // Four views open member info. The discount panel and the type panel each report their own
        // event; the pay panel and the tv_other entry share one.
        onClick(new int[]{R.id.member_discount_panel, R.id.member_type_panel, R.id.member_pay_panel, R.id.tv_other}, v -> {
            if (v.getId() == R.id.member_discount_panel) {
                report("b_eco_5htqavzg_mc");
            } else if (v.getId() == R.id.member_type_panel) {
                report("b_eco_fp04ww1e_mc");
            } else {
                report("b_eco_74lu3c52_mc");
            }
            mPresenter.onClickMemberInfoPanel();
        });
        // Same path as the hardware back key in onBackPressed: report, then hand control to the
        // presenter's onBackPressed. The activity does not finish itself here.
        onClick(R.id.iv_return, v -> {
            report("b_eco_pnh2nrlc_mc");
            mPresenter.onBackPressed();
        });

        //打印预结单
        onClick(R.id.tv_print_prepay, v -> {
            // Prints first, then reports the click, using the order IDs captured when the screen
            // opened.
            mPresenter.printPrepay(orderIds);
            report("b_eco_xbicws86_mc");
        });
        // Runs last, after every handler is attached, so presenter callbacks that update these
        // views find them already wired.
        mPresenter.init(orderIds);
        // Logs a page view under the screen ID from getCid.
        StatisticsUtil.logMV(this, getCid(), "b_eco_afb8jt1o_mv");
    }

    @Override
    public void onRestart() {
        // Replays a result that came back from a launched screen. When none is pending, it reloads
        // the order instead, for example after the user returns from the help screen.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd060b4d90b6fe34f14b3b9b1b7ce69d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd060b4d90b6fe34f14b3b9b1b7ce69d", new Class[0], Void.TYPE);
            return;
        }
        super.onRestart();
        if (mResultData != null) {
            // The replay clears mResultData, so the next restart without a new result reloads
            // instead of replaying.
            onActivityResult();
        } else {
            mPresenter.loadOrderInfo();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4b20e182ecbe046f5bef7348490dbd60", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4b20e182ecbe046f5bef7348490dbd60", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // A new intent to the running instance only triggers a reload. It is not stored with
        // setIntent, and its extras are not read here.
        mPresenter.loadOrderInfo();
    }

    @Override
    public void initTableInfo(String tableNumber, String tableExtInfo, String openTime) {
        if (PatchProxy.isSupport(new Object[]{tableNumber, tableExtInfo, openTime}, this, changeQuickRedirect, false, "fa501d6206d234a08724a62785619711", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableNumber, tableExtInfo, openTime}, this, changeQuickRedirect, false, "fa501d6206d234a08724a62785619711", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Presenter-supplied strings go straight into the three header fields; no formatting
        // happens here.
        setText(R.id.table_no, tableNumber);
        setText(R.id.person_num, tableExtInfo);
        setText(R.id.order_time, openTime);
    }

    @Override
    public void showTotalMoney(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "b805b2cfaa12a4bcef15242a441059ee", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "b805b2cfaa12a4bcef15242a441059ee", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The text arrives already formatted from the presenter.
        setText(R.id.total_money, text);
    }

    @Override
    public void showMemberEntry(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "44a0427def1972a50b667227dc6ff949", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "44a0427def1972a50b667227dc6ff949", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The tv_other entry is relabelled with the member text on every call, whether it is shown
        // or hidden.
        int resId = R.id.tv_other;
        setVisible(resId, visible);
        setText(resId, "会员");
    }

    @Override
    public void showMemberType(String type, boolean isMemberDetailEnable) {
        if (PatchProxy.isSupport(new Object[]{type, isMemberDetailEnable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "126873ca59c78f9d2a793492529e9120", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, isMemberDetailEnable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "126873ca59c78f9d2a793492529e9120", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The text is set even when the panel is hidden, so it is current if a later call shows
        // the panel.
        setText(R.id.member_type, type);
        setVisible(R.id.member_type_panel, isMemberDetailEnable);
    }

    @Override
    public void showMemberDiscount(String memberDiscount, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{memberDiscount, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "b5f2c84427d0c7b40932dace7abbdd18", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberDiscount, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "b5f2c84427d0c7b40932dace7abbdd18", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Each amount row follows this pattern: panel visibility and text are set together, and
        // the text is written even when the panel is hidden.
        setVisible(R.id.member_discount_panel, visible);
        setText(R.id.member_discount, memberDiscount);
    }

    @Override
    public void showOrderDiscount(String orderDiscount, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{orderDiscount, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "201afaab699321606c1b156c7a2c9090", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDiscount, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "201afaab699321606c1b156c7a2c9090", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        setVisible(R.id.order_discount_panel, visible);
        setText(R.id.order_discount, orderDiscount);
    }

    @Override
    public void showOtherDiscount(String dishDiscount, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{dishDiscount, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "9b154e8710743a81ed4ae02dac3556a5", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishDiscount, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "9b154e8710743a81ed4ae02dac3556a5", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // This row is display only; no click handler in dealLogic targets other_discount_panel.
        setVisible(R.id.other_discount_panel, visible);
        setText(R.id.other_discount, dishDiscount);
    }

    @Override
    public void showSystemWipe(String wipe, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{wipe, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "12847cdf2011cb15edd009e50e9b8ac2", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wipe, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "12847cdf2011cb15edd009e50e9b8ac2", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Display-only row. Unlike the manual wipe row, it leads nowhere when tapped.
        setVisible(R.id.system_wipe_panel, visible);
        setText(R.id.system_wipe, wipe);
    }

    @Override
    public void showManualWipe(String manualWipe, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{manualWipe, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "e7d45c163b57bc0bce4e4885012649b6", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manualWipe, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "e7d45c163b57bc0bce4e4885012649b6", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // This panel is clickable and leads to onClickManualWipePanel through the handler set in
        // dealLogic.
        setVisible(R.id.manual_discount_panel, visible);
        setText(R.id.manual_discount, manualWipe);
    }

    @Override
    public void showNeedPayInfo(String payInfo) {
        if (PatchProxy.isSupport(new Object[]{payInfo}, this, changeQuickRedirect, false, "284229e64bfe27b8362b8f04ae853a80", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payInfo}, this, changeQuickRedirect, false, "284229e64bfe27b8362b8f04ae853a80", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // total_need holds the overall payable text. It is separate from current_need_pay, which
        // showCurrentNeed fills.
        setText(R.id.total_need, payInfo);
    }

    @Override
    public void showMemberPay(String memberPay, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{memberPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "63e88eda77cda114164dedc743221787", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{memberPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "63e88eda77cda114164dedc743221787", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // When visible, this row is one of the four views that open member info.
        setVisible(R.id.member_pay_panel, visible);
        setText(R.id.member_pay, memberPay);
    }

    @Override
    public void showCouponPay(String couponPay, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{couponPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "0b8d53c932845e00a7d0ef8d2c7cd55b", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "0b8d53c932845e00a7d0ef8d2c7cd55b", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // When visible, tapping this row takes the same coupon pay path as the coupon button.
        setVisible(R.id.coupon_pay_panel, visible);
        setText(R.id.coupon_pay, couponPay);
    }

    @Override
    public void showWxinPay(String wxPay, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{wxPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "08e923aaa227ba559e52f1c065c63edd", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wxPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "08e923aaa227ba559e52f1c065c63edd", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Display-only row. No handler in this class is attached to wx_pay_panel.
        setVisible(R.id.wx_pay_panel, visible);
        setText(R.id.wx_pay, wxPay);
    }

    @Override
    public void showAlipay(String alipay, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{alipay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "a9efe102d768848bc00b385b389d02ed", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{alipay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "a9efe102d768848bc00b385b389d02ed", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Display-only row, like the other wallet row.
        setVisible(R.id.alipay_panel, visible);
        setText(R.id.alipay, alipay);
    }

    @Override
    public void showOtherPay(String otherPay, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{otherPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "95b8060e40796f4d66b91a9a34d6e09c", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otherPay, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "95b8060e40796f4d66b91a9a34d6e09c", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Display-only row for remaining payment types.
        setVisible(R.id.other_pay_panel, visible);
        setText(R.id.other_pay, otherPay);
    }

    @Override
    public void showCurrentNeed(String type, String need) {
        if (PatchProxy.isSupport(new Object[]{type, need}, this, changeQuickRedirect, false, "e231120ff63296596237d7fa2cc346fa", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, need}, this, changeQuickRedirect, false, "e231120ff63296596237d7fa2cc346fa", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Both the type label and the amount are replaced on each call.
        setText(R.id.pay_type, type);
        setText(R.id.current_need_pay, need);
    }

    @Override
    public void showPayDetailPanel(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "b347a2c17f1706887b49166264412afc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "b347a2c17f1706887b49166264412afc", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Hides or shows the pay-detail container as a whole. The individual rows keep their own
        // visibility settings.
        setVisible(R.id.pay_detail_panel, visible);
    }

    @Override
    public void initPayButtons(boolean isScanPayEnable, boolean isCouponPayEnable, boolean isCashPayEnable, boolean isSettlementEnable) {
        if (PatchProxy.isSupport(new Object[]{isScanPayEnable ? (byte) 1 : (byte) 0, isCouponPayEnable ? (byte) 1 : (byte) 0, isCashPayEnable ? (byte) 1 : (byte) 0, isSettlementEnable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "6a6de1fe60a03aa9d2cb39d32e3d6735", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isScanPayEnable ? (byte) 1 : (byte) 0, isCouponPayEnable ? (byte) 1 : (byte) 0, isCashPayEnable ? (byte) 1 : (byte) 0, isSettlementEnable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "6a6de1fe60a03aa9d2cb39d32e3d6735", new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The coupon button has no divider, so only the button is toggled; the cash and scan
        // buttons carry their lines with them.
        setVisible(R.id.coupon_pay_bt, isCouponPayEnable);
        setVisible(isCashPayEnable, R.id.cash_pay_bt, R.id.cash_pay_line);
        setVisible(isScanPayEnable, R.id.scan_pay_bt, R.id.scan_pay_line);
        setVisible(R.id.settlement, isSettlementEnable);
        // The button group is hidden only when settlement is enabled and coupon pay is not. For
        // example, (settlement=true, coupon=false) hides it, while (true, true) or (false,
        // anything) shows it.
        setVisible(!isSettlementEnable || isCouponPayEnable, R.id.pay_bt_group, R.id.pay_bt_group_split);
        if (isSettlementEnable) {
            // A view event for the settlement button is logged on every call that enables it.
            StatisticsUtil.logMV(this, getCid(), "b_eco_fwpdyb2t_mv");
        }
    }

    @Override
    public void showNoPayWayView(String tableName, double shouldUsedMoneySum) {
        if (PatchProxy.isSupport(new Object[]{tableName, shouldUsedMoneySum}, this, changeQuickRedirect, false, "91b0368fbc39f43f868936b70bbfb28e", 4611686018427387904L, new Class[]{String.class, Double.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableName, shouldUsedMoneySum}, this, changeQuickRedirect, false, "91b0368fbc39f43f868936b70bbfb28e", new Class[]{String.class, Double.TYPE}, Void.TYPE);
            return;
        }
        // Covers the screen with the no-payment-method view and hides the header. Its back button
        // finishes the activity directly, bypassing the presenter.
        NoPayMethodView noPayMethodView = (NoPayMethodView) findViewById(R.id.view_nopay);
        noPayMethodView.setVisibility(View.VISIBLE);
        setVisible(R.id.headview, View.GONE);
        // The amount becomes text by string concatenation, so 12.5 shows as "12.5" and 12 as
        // "12.0"; no currency formatting is applied.
        noPayMethodView.setTableNameAndShouldPrice(tableName, shouldUsedMoneySum + "");
        noPayMethodView.findViewById(R.id.back_button).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void showClearSingleDiscountDialog(SimpleDialog.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "d48af82fab9511b4e170aac855b50a5d", 4611686018427387904L, new Class[]{SimpleDialog.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "d48af82fab9511b4e170aac855b50a5d", new Class[]{SimpleDialog.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The caller's listener is attached to the confirm button only. The cancel button gets no
        // callback.
        SimpleDialog.newBuilder(this)
                .setText(R.id.message, "本单已使用菜品折，使用其他折扣将自动取消菜品折，确定使用？")
                .setText(R.id.bt_cancel, "取消")
                .setText(R.id.bt_sure, "确定使用", listener)
                .show();
    }

    @Override
    public void showOrderDiscountDialog(OrderDiscountParams orderDiscountParams, OrderDiscountDialog.OnDiscountListener listener) {
        if (PatchProxy.isSupport(new Object[]{orderDiscountParams, listener}, this, changeQuickRedirect, false, "fe5f9f05228b242d75438304b0a852ce", 4611686018427387904L, new Class[]{OrderDiscountParams.class, OrderDiscountDialog.OnDiscountListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDiscountParams, listener}, this, changeQuickRedirect, false, "fe5f9f05228b242d75438304b0a852ce", new Class[]{OrderDiscountParams.class, OrderDiscountDialog.OnDiscountListener.class}, Void.TYPE);
            return;
        }
        // The reason and discount lists come from the params, and the dialog opens preselected
        // with the current discount ID and reason.
        OrderDiscountDialog dialog = new OrderDiscountDialog(this, orderDiscountParams.reasons, orderDiscountParams.disCounts);
        dialog.setOnDiscountListener(listener);
        dialog.show(orderDiscountParams.discountId, orderDiscountParams.reason);
    }

    @Override
    public void showMemberAuthenticationDialog(String authCode, MemberLoginDialog.OnFinishInputListener listener) {
        if (PatchProxy.isSupport(new Object[]{authCode, listener}, this, changeQuickRedirect, false, "c780d76f8754d18930805cd44edf8840", 4611686018427387904L, new Class[]{String.class, MemberLoginDialog.OnFinishInputListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{authCode, listener}, this, changeQuickRedirect, false, "c780d76f8754d18930805cd44edf8840", new Class[]{String.class, MemberLoginDialog.OnFinishInputListener.class}, Void.TYPE);
            return;
        }
        // Reported on every call, before the dialog is created or reused.
        report("b_eco_1m8w74eg_mc");
        // The listener is attached only when the dialog is first created. A listener passed on a
        // later call is not installed, so the first one keeps receiving input.
        if (mMemberLoginDialog == null) {
            mMemberLoginDialog = new MemberLoginDialog(this);
            mMemberLoginDialog.setOnFinishInputListener(listener);
        }
        // authCode is handed to show on each call, so a reused dialog gets the latest code.
        mMemberLoginDialog.show(authCode);
    }

    @Override
    public void showCashPayDialog(int needPay, int wipeValue, CashPop.OnFinishInputListener listener) {
        if (PatchProxy.isSupport(new Object[]{needPay, wipeValue, listener}, this, changeQuickRedirect, false, "618cc47963f4d0653a51ab2a6c14c755", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, CashPop.OnFinishInputListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{needPay, wipeValue, listener}, this, changeQuickRedirect, false, "618cc47963f4d0653a51ab2a6c14c755", new Class[]{Integer.TYPE, Integer.TYPE, CashPop.OnFinishInputListener.class}, Void.TYPE);
            return;
        }
        // A fresh popup is created per call and anchored at the bottom of the root view. needPay
        // and wipeValue are passed through as ints.
        CashPop cashPop = new CashPop(this);
        cashPop.setOnFinishInputListener(listener);
        cashPop.showAtBottom(findViewById(R.id.root), needPay, wipeValue);
    }

    @Override
    public void showPayNoticeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b58d607f852fbba5e76f49780d24d78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b58d607f852fbba5e76f49780d24d78", new Class[0], Void.TYPE);
            return;
        }
        // The view event is logged before the dialog is built. The click event is logged only when
        // the acknowledge button is pressed.
        StatisticsUtil.logMV(this, getCid(), "b_eco_75wrqc92_mv");
        SimpleDialog dialog = SimpleDialog.newBuilder(this)
                .layout(R.layout.dialog_clean_table)
                .setText(R.id.hint_clean_table_name, Html.fromHtml("<p>使用扫码支付（微信/支付宝）需开通收款账号，请管理员到店小算APP的" +
                        "<span style='color:#1C1C1C'>【功能】-【支付设置】-【商户收款设置】</span>里申请开通。</p>"))
                .setText(R.id.bt_recall, "我知道了", (sDialog, v) -> {
                    sDialog.dismiss();
                    report("b_eco_75wrqc92_mc");
                })
                .setListener(R.id.bt_pop_close, (sDialog, v) -> sDialog.dismiss())
                .build();
        // Gravity is changed on the built dialog's view before show, so the hint is left-aligned
        // from its first display.
        TextView hintTextView = (TextView) dialog.getView(R.id.hint_clean_table_name);
        hintTextView.setGravity(Gravity.LEFT);
        dialog.show();
    }

    @Override
    public void showPrintPrePayFailDialog(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "f156b140fd4ab1b298b5d902ba67c0f8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "f156b140fd4ab1b298b5d902ba67c0f8", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The dialog is not cancelable, so it closes only through its single button. No listener
        // is attached to that button.
        SimpleDialog.newBuilder(this)
                .setText(R.id.message, errorMsg)
                .setText(R.id.bt_cancel, getString(R.string.str_sure))
                .cancelable(false)
                .show();
    }


    /**
     * Snapshot of one framework result, kept until onRestart replays it.
     */
    private static class ResultData {
        public int requestCode;
        public int resultCode;
        public Intent data;
    }

    /**
     * Dispatches a parked result. RESULT_OK routes by request code. RESULT_CODE_PAY_EXCEPTION
     * shows a toast when data is present. Any other code reloads the order, so both
     * RESULT_CANCELED (0) and -2 reach loadOrderInfo.
     */
    private void onActivityResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "200ab99d01623ae4595c5f89c2b5348b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "200ab99d01623ae4595c5f89c2b5348b", new Class[0], Void.TYPE);
            return;
        }
        int requestCode = mResultData.requestCode;
        int resultCode = mResultData.resultCode;
        Intent data = mResultData.data;
        // Cleared before any branch runs, including the early returns, so the same result is never
        // processed twice.
        mResultData = null;
        if (resultCode == Activity.RESULT_OK) {//支付成功
            // A successful cashier reply without data is dropped. Otherwise its pay_type (0 if
            // absent) drives onSmartPay, and trace_no is only logged.
            if (REQUEST_CODE_PAY == requestCode) {//接口支付
                if (data == null) {
                    return;
                }
                String trace_no = data.getStringExtra("trace_no");
                int payType = data.getIntExtra("pay_type", 0);
                LogUtil.logE(TAG, "pay succes : trace_no :　" + trace_no + "  pay_type : " + payType);
                mPresenter.onSmartPay(payType);

            } else if (REQUEST_CODE_PHONE_SCANQRCODE == requestCode) {//手机扫码支付
                if (data == null) {
                    return;
                }
                // The scanned code from the phone-scan path is passed to the presenter for barcode
                // payment.
                String qrCode = data.getStringExtra("barcode");
                LogUtil.logI("barcode:" + qrCode);
                mPresenter.onBarcodePay(qrCode);
            } else if (requestCode == REQUEST_CODE_MEMBER_PAY) {//会员支付
                if (data == null) {
                    return;
                }
                // Reads the member, amounts, coupon list and tab index that the member screen
                // returned. Missing ints default to 0 and isClearData defaults to false.
                Serializable member = data.getSerializableExtra("member");
                int memberPay = data.getIntExtra("member_pay", 0);
                int memberScore = data.getIntExtra("member_score", 0);
                int memberScorePay = data.getIntExtra("member_score_pay", 0);
                boolean isClearData = data.getBooleanExtra("isClearData", false);
                int currentItem = data.getIntExtra("currentItem", 0);
                List couponPayList = (List) data.getSerializableExtra("coupon_pay_list");
                int couponPayMoney = data.getIntExtra("coupon_pay", 0);
                // The amounts are stored on the presenter first, so they are already set when
                // onBackFromMemberActivity runs.
                mPresenter.setMemberPayInfo(memberPay, memberScorePay, memberScore, couponPayList, couponPayMoney);
                // The Serializable extra is cast to Vip. A value of another type would throw
                // ClassCastException here; a null passes through.
                mPresenter.onBackFromMemberActivity((Vip) member, currentItem, isClearData);
            } else if (REQUEST_CODE_MEMBER_SCANQRCODE == requestCode) {
                // The barcode is delivered only if the member login dialog was created earlier;
                // otherwise it is dropped.
                if (mMemberLoginDialog != null) {
                    mMemberLoginDialog.setScanResult(data.getStringExtra("barcode"));
                }
            }
        } else if (resultCode == RESULT_CODE_PAY_EXCEPTION) {
            LogUtil.logE("RESULT_CODE_PAY_EXCEPTION");
            // Without data, the exception result is only logged.
            if (data == null) {
                return;
            }
            toast(resources.getString(R.string.pay_exception));
        } else {
            // Every other result code, including a cancel, makes the presenter reload the order.
            mPresenter.loadOrderInfo();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f29d4f798a0f7402af876ca538ebd067", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f29d4f798a0f7402af876ca538ebd067", new Class[0], Void.TYPE);
            return;
        }
        // Same report and presenter call as the header's return button. super.onBackPressed is not
        // called, so the system default of finishing the activity does not apply here.
        report("b_eco_pnh2nrlc_mc");
        mPresenter.onBackPressed();
    }

    @Override
    public void endSelf() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6249c068f6e2412a631205a95e08abcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6249c068f6e2412a631205a95e08abcd", new Class[0], Void.TYPE);
            return;
        }
        // Finishing is left to the presenter, which calls this method through IPayView.
        finish();
    }

    @Override
    public void checkBackCash(int backPrice) {
        if (PatchProxy.isSupport(new Object[]{backPrice}, this, changeQuickRedirect, false, "a483473ff90a14a67850bdc8381a1ab6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{backPrice}, this, changeQuickRedirect, false, "a483473ff90a14a67850bdc8381a1ab6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A negative backPrice requires confirmation before settling, and the warning shows its
        // absolute value. Zero or a positive value settles immediately. For example, -350 puts
        // PriceUtils.toYuanWithSymbol(350) into the warning string.
        if (backPrice < 0) {
            String text = getString(R.string.str_back_cash_warning, PriceUtils.toYuanWithSymbol(Math.abs(backPrice)));
            // The dialog is built once and reused; its message text is refreshed from the current
            // negative backPrice each time.
            if (backCashDialog == null) {
                backCashDialog = SimpleDialog.newBuilder(this)
                        .setText(R.id.bt_cancel, getString(R.string.cancel_text), (dialog, v) -> {
                            dialog.dismiss();
                        })
                        .setText(R.id.bt_sure, getString(R.string.str_confirm_pay), (d, v) -> {
                            // The dialog is dismissed first, then the presenter settles.
                            d.dismiss();
                            mPresenter.settlement();
                        })
                        .setText(R.id.message, text)
                        .build();
            }
            backCashDialog.setText(R.id.message, text);
            // Showing is skipped while the dialog is already up, so repeated calls only update its
            // message.
            if (backCashDialog != null && !backCashDialog.isShowing()) {
                backCashDialog.show();
            }
        } else {
            mPresenter.settlement();
        }
    }

    @MethodEvent("table_state_change")
    private void tableStateChanged(ClientTable table, int stateCode) {
        if (PatchProxy.isSupport(new Object[]{table, new Integer(stateCode)}, this, changeQuickRedirect, false, "60f025c4f2e390220c05ef14fba63f09", 4611686018427387904L, new Class[]{ClientTable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, new Integer(stateCode)}, this, changeQuickRedirect, false, "60f025c4f2e390220c05ef14fba63f09", new Class[]{ClientTable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "tableStateChanged:" + table);
        if (isTopActivity()) {
            mPresenter.tableStateChanged(table, stateCode);
        }
    }

    /**
     * 是否栈顶的Activity
     */
    private boolean isTopActivity() {
        // getRunningTasks(1) returns the most recent task, and the class name of its top activity
        // is compared with this class. Any exception, such as an empty list, is caught and the
        // method falls through to true.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30c29e54b7a2c7077f582a3030aa1a53", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30c29e54b7a2c7077f582a3030aa1a53", new Class[0], Boolean.TYPE);
        }
        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!getClass().getName().equals(tasks.get(0).topActivity.getClassName())) {
                return false;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return true;
    }

    /**
     * Boolean form for a single view: true maps to VISIBLE and false to GONE, never INVISIBLE. The
     * result is passed to the int-visibility overload.
     */
    private void setVisible(int resId, boolean visible) {
        if (PatchProxy.isSupport(new Object[]{resId, visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "087a3f94218a366b24ea15998a4d8652", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId), visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "087a3f94218a366b24ea15998a4d8652", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            setVisible(resId, visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Varargs form that applies one visibility to several views. For example, setVisible(false, a,
     * b) sets both views to GONE.
     */
    private void setVisible(boolean visible, int... resId) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), resId}, this, changeQuickRedirect, false, "790622681f514b474ffbfef4ccc3f597", 4611686018427387904L, new Class[]{Boolean.TYPE, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), resId}, this, changeQuickRedirect, false, "790622681f514b474ffbfef4ccc3f597", new Class[]{Boolean.TYPE, int[].class}, Void.TYPE);
            return;
        }
        // A null array is ignored, and an empty array loops zero times.
        if (resId == null) {
            return;
        }
        int visibility = visible ? View.VISIBLE : View.GONE;
        for (int id : resId) {
            findViewById(id).setVisibility(visibility);
        }
    }

    @Override
    public String getCid() {
        // Screen identifier attached to every StatisticsUtil.logMV page-view event in this class.
        return "c_eco_tsqa7izo";
    }

    @Override
    public Context getContext() {
        // Lets the presenter reach the activity as its Context through IPayView.
        return this;
    }

    @Override
    public void showWipeAnyPop(int totalPrice, int maxMoney, WipeMoneyPop.OnWipeMoneyListener listener) {
        if (PatchProxy.isSupport(new Object[]{totalPrice, maxMoney, listener}, this, changeQuickRedirect, false, "df5f4133a08049d083be17c3787cd723", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, WipeMoneyPop.OnWipeMoneyListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{totalPrice, maxMoney, listener}, this, changeQuickRedirect, false, "df5f4133a08049d083be17c3787cd723", new Class[]{Integer.TYPE, Integer.TYPE, WipeMoneyPop.OnWipeMoneyListener.class}, Void.TYPE);
            return;
        }
        // A new popup is created per call. maxMoney becomes its wipe cap before it is shown at the
        // bottom of the root view with totalPrice.
        WipeMoneyPop wipeMoneyPop = new WipeMoneyPop(this, Integer.MAX_VALUE);
        wipeMoneyPop.setMaxWipe(maxMoney);
        wipeMoneyPop.setOnWipeMoneyListener(listener);
        wipeMoneyPop.showAtBottom(findViewById(R.id.root), totalPrice);
    }


    @Override
    public void showManualWipeDialog(int maxMoney, int maxEdite, WipeDialog.OnWipeListener listener) {
        if (PatchProxy.isSupport(new Object[]{maxMoney, maxEdite, listener}, this, changeQuickRedirect, false, "4301d4f745bc36d99582b5b776d44aed", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, WipeDialog.OnWipeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{maxMoney, maxEdite, listener}, this, changeQuickRedirect, false, "4301d4f745bc36d99582b5b776d44aed", new Class[]{Integer.TYPE, Integer.TYPE, WipeDialog.OnWipeListener.class}, Void.TYPE);
            return;
        }
        // A new dialog is created per call. maxMoney sets its wipe cap, while maxEdite is handed
        // to show.
        WipeDialog wipeDialog = new WipeDialog(this);
        wipeDialog.setMaxWipe(maxMoney);
        wipeDialog.setOnWipeListener(listener);
        wipeDialog.show(maxEdite);
    }

    @Override
    public void goMainActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4435c94f4bef3ff974fe6541671a0cbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4435c94f4bef3ff974fe6541671a0cbb", new Class[0], Void.TYPE);
            return;
        }
        // Reported before starting MainActivity; this activity is not finished here.
        report("b_eco_7iz3f6b5_mc");
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void goCouponActivity(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, "246331e20b8f21256f94272c870eea7d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "246331e20b8f21256f94272c870eea7d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.logD("start coupon CouponActivity");
        // The order ID travels as the "orderId" extra, and any result comes back under
        // RESULT_CODE_COUPONPAY.
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, RESULT_CODE_COUPONPAY);
    }


    @Override
    public void goErpCashActivity(String tableName, String orderIds, int amount, String outTradeNo) {
        if (PatchProxy.isSupport(new Object[]{tableName, orderIds, new Integer(amount), outTradeNo}, this, changeQuickRedirect, false, "dff634fbb1fdf48e97ae4f2e55c0b85a", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableName, orderIds, new Integer(amount), outTradeNo}, this, changeQuickRedirect, false, "dff634fbb1fdf48e97ae4f2e55c0b85a", new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // On an APOS device, payment goes to the external cashier app. Elsewhere the in-app
        // scanner opens for a phone scan payment.
        LogUtil.logD("isAPOS " + SystemUtil.isAPOS() + outTradeNo);
        if (SystemUtil.isAPOS()) {
            LogUtil.logD(" Open com.sankuai.poscashier ");
            // If the cashier app is not installed, nothing is launched and no message is shown.
            if (SystemUtil.checkApplicaionExist(getBaseContext(), "com.sankuai.poscashier")) {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName("com.sankuai.poscashier", "com.sankuai.poscashier.activity.cashier.ErpCashierHomeActivity");
                intent.setComponent(componentName);
                // The amount, outTradeNo as the order reference, this app's package name and the
                // table name travel as extras. The reply returns under REQUEST_CODE_PAY.
                intent.putExtra("amount", amount);
                intent.putExtra("erp_order_id", outTradeNo);
                intent.putExtra("erp_app_id", getPackageName());
                intent.putExtra("erp_desk_id", tableName);
                intent.putExtra("erp_app_key", "YOUR_ERP_APP_KEY");
                startActivityForResult(intent, REQUEST_CODE_PAY);
            }
        } else {
            LogUtil.logD(" Open ErpCashierActivity ");
            // The scanner result comes back under REQUEST_CODE_PHONE_SCANQRCODE and is turned into
            // a barcode payment.
            goScanActivity(REQUEST_CODE_PHONE_SCANQRCODE);
        }
    }

    @Override
    public void goScanActivity(int requestCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "a78e706b345b9be00be4118917b219c7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode)}, this, changeQuickRedirect, false, "a78e706b345b9be00be4118917b219c7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any code other than the phone-scan one is treated as a member scan, which gets a title
        // and a tips line.
        if (requestCode == REQUEST_CODE_PHONE_SCANQRCODE) {
            ErpCashierActivity.launch(this, requestCode, getString(R.string.scan_pay_text));
        } else {
            //REQUEST_CODE_MEMBER_SCANQRCODE
            ErpCashierActivity.launch(this, requestCode, getString(R.string.member_scan_title), getString(R.string.member_scan_tips));
        }
    }

    @Override
    public void goMemberDetailActivity(String orderIds, int shouldPrice, int currentItem, List<Vip> vipList) {
        if (PatchProxy.isSupport(new Object[]{orderIds, new Integer(shouldPrice), new Integer(currentItem), vipList}, this, changeQuickRedirect, false, "5c86a979d1fecada195c69c3c10cf6b5", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderIds, new Integer(shouldPrice), new Integer(currentItem), vipList}, this, changeQuickRedirect, false, "5c86a979d1fecada195c69c3c10cf6b5", new Class[]{String.class, Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // The Vip list is cast to Serializable for the extra, so a list type that is not
        // serializable would throw here. The result returns under REQUEST_CODE_MEMBER_PAY.
        Intent i = new Intent(this, MemberDetailActivity.class);
        i.putExtra("members", (Serializable) vipList);
        i.putExtra("need", shouldPrice);
        i.putExtra("currentItem", currentItem);
        i.putExtra("orderIds", orderIds);
        startActivityForResult(i, REQUEST_CODE_MEMBER_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "00ea1643f37634af40c44a5357209d6c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "00ea1643f37634af40c44a5357209d6c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The result is only stored here. Dispatch happens in the private onActivityResult() from
        // onRestart, and a newer result replaces one not yet processed.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logE(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode + " data:" + data);
        mResultData = new ResultData();
        mResultData.requestCode = requestCode;
        mResultData.resultCode = resultCode;
        mResultData.data = data;
    }

}
