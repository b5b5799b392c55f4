/*
 * Turns the amounts held by a shared PayPresenter into a settlement request for the current order
 * and reports the outcome to an IPayView. settlement copies any prepayments and appends
 * member-balance, member-score and cash entries for each positive amount. It then passes a BillArg
 * built from the order, member, coupons and manual wipe to NetService.finishOrder through execute.
 * On success the view toasts, opens the main screen and ends itself; on failure the cash amount is
 * reset and the message shown. getPayType separately maps a small type index to a configured pay
 * method by name.
 */
package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.logic.OrderLogicNew;
import cn.quavedex.posmini.mvp.BasePresenter;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PayMethodManager;
import cn.quavedex.posmini.util.PriceUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.BillArg;
import com.px.order.Pay;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.List;

public class SettlementPresenter extends BasePresenter<IPayView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "SettlementPresenter";
    private PayPresenter mPayPresenter;
    /**
     * Passed as-is to finishOrder; stays null until setPrinters is called.
     */
    private String[] mPrinters;


    public SettlementPresenter(IPayView mView, PayPresenter payPresenter) {
        if (PatchProxy.isSupport(new Object[]{mView, payPresenter}, this, changeQuickRedirect, false, "f6fd5696c5079a0477010466f965a3b2", 6917529027641081856L, new Class[]{IPayView.class, PayPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mView, payPresenter}, this, changeQuickRedirect, false, "f6fd5696c5079a0477010466f965a3b2", new Class[]{IPayView.class, PayPresenter.class}, Void.TYPE);
            return;
        }
        this.mView = mView;
        this.mPayPresenter = payPresenter;
    }

    public void setPrinters(String[] mPrinters) {
        this.mPrinters = mPrinters;
    }

    /**
     * 结算支付
     */
    public void settlement(List<Pay> prePayList) {
        if (PatchProxy.isSupport(new Object[]{prePayList}, this, changeQuickRedirect, false, "e6297cacb983cf72267361d1b313d1cf", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{prePayList}, this, changeQuickRedirect, false, "e6297cacb983cf72267361d1b313d1cf", new Class[]{List.class}, Void.TYPE);
            return;
        }

        log("settlement start bill");

        // A fresh list, so the caller's prePayList is not changed by the entries appended below.
        List<Pay> payList = new ArrayList<>();

        // A null prePayList is treated as no prepayments.
        if (prePayList != null) {
            payList.addAll(prePayList);
        }

        //加入会员支付数据
        if (mPayPresenter.mMemberPay > 0) {
            PayMethod payMethod = PayMethodManager.getVipPayMethod();
            // Without a configured member pay method, settlement stops here with a toast, before
            // any request is sent and before the cash check runs.
            if (payMethod == null) {
                mView.toast("请先设置会员支付方式再使用！");
                return;
            }
            // The method and the Pay carry the same amount, both taken from mMemberPay.
            payMethod.setPrice(mPayPresenter.mMemberPay);
            Pay vipPay = new Pay();
            vipPay.setDevId(HotelInfo.getInstance().getDevId());
            vipPay.setPrePay(false);
            vipPay.setDevType(1);
            vipPay.setPm(payMethod);
            vipPay.setMoney(PriceUtils.toYuanD(mPayPresenter.mMemberPay));
            vipPay.setNum(1);
            vipPay.setPayMethodId(payMethod.getId());
            payList.add(vipPay);


        }

        if (mPayPresenter.mMemberScorePay > 0) {

            // Score deduction uses a method built on the spot with a fixed id, name and type 21
            // instead of one from PayMethodManager; its price holds the available score, while the
            // Pay amount is mMemberScorePay.
            PayMethod payMethod = new PayMethod();
            payMethod.setId("会员积分");
            payMethod.setName("会员积分抵现");
            payMethod.setType(21);
            //当前可用积分
            payMethod.setPrice(mPayPresenter.mMemberScore);
            Pay scorePay = new Pay(payMethod, PriceUtils.toYuanD(mPayPresenter.mMemberScorePay));
            payList.add(scorePay);

        }

        if (mPayPresenter.mCashPay > 0) {
            PayMethod payMethod = PayMethodManager.getCashPayMethod();
            // Same early return as for member pay; the entries already appended are dropped
            // because no request is made.
            if (payMethod == null) {
                mView.toast("没有现金支付方式！");
                return;
            }
            payMethod.setPrice(mPayPresenter.mCashPay);
            Pay cashPay = new Pay();
            cashPay.setDevId(HotelInfo.getInstance().getDevId());
            cashPay.setPrePay(false);
            cashPay.setDevType(1);
            cashPay.setPm(payMethod);
            cashPay.setMoney(PriceUtils.toYuanD(mPayPresenter.mCashPay));
            cashPay.setNum(1);
            cashPay.setPayMethodId(payMethod.getId());
            payList.add(cashPay);
        }
        // Read before execute, so the request uses the bill id present when settlement was called.
        final String billId = mPayPresenter.mOrderData.order.getBillId();
        execute(() -> {
            if (PatchProxy.isSupport(new Object[]{payList, prePayList, billId}, this, changeQuickRedirect, false, "42ef87f6a64b5c4ea7887caece9ef075", 4611686018427387904L, new Class[]{List.class, List.class, String.class}, Response.class)) {
                return (Response) PatchProxy.accessDispatch(new Object[]{payList, prePayList, billId}, this, changeQuickRedirect, false, "42ef87f6a64b5c4ea7887caece9ef075", new Class[]{List.class, List.class, String.class}, Response.class);
            }
            // The BillArg is rebuilt from the current order, member and coupon state on each call,
            // then given the full pay list and the manual wipe.
            BillArg billArg = OrderLogicNew.getOrderCalcBillArg(mPayPresenter.mOrderData.order, mPayPresenter.currentVip, mPayPresenter.mCoupons);
            // The array size is only a hint: payList holds every prepayment plus any appended
            // entries, so toArray returns them all; two prepayments plus cash give a size-2 hint
            // and a three-element array.
            billArg.setPays(payList.toArray(new Pay[prePayList != null ? prePayList.size() : 0]));
            billArg.setWipe(PriceUtils.toYuan(mPayPresenter.mManualWipe));
            return NetService.finishOrder(billId, billArg, mPrinters);
        }).success(response -> {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e4f70f3025d3de2a48166d7a00784fa7", 4611686018427387904L, new Class[]{Response.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e4f70f3025d3de2a48166d7a00784fa7", new Class[]{Response.class}, Void.TYPE);
                return;
            }
            log("settlement end bill with success");
            mView.toast("支付成功！");
            // The view opens the main screen and then ends itself, in that order.
            mView.goMainActivity();
            mView.endSelf();
        }).fail((code, msg) -> {
            if (PatchProxy.isSupport(new Object[]{(int) code, msg}, this, changeQuickRedirect, false, "27fd61ecacd25b3b8e6e2310d47bf5f0", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{(int) code, msg}, this, changeQuickRedirect, false, "27fd61ecacd25b3b8e6e2310d47bf5f0", new Class[]{int.class, String.class}, Void.TYPE);
                return;
            }
            log("settlement end bill with fail" + msg);
            // Clearing the cash amount means a repeated settlement call adds no cash entry unless
            // the amount is set again.
            mPayPresenter.mCashPay = 0;
            mView.alert(msg);
        });

    }


    /**
     * Index 0 is empty and unreachable through getPayType, so types run from 1 to 4; indices 3 and
     * 4 hold the same name and resolve to the same method.
     */
    public static final String[] PAY_TYPES = new String[]{"", "支付宝-美团智能收银", "微信-美团智能收银", "银行卡-美团智能收银", "银行卡-美团智能收银"};

    public static Pay getPayType(int payType, int price) {
        if (PatchProxy.isSupport(new Object[]{payType, Integer.valueOf(price)}, null, changeQuickRedirect, true, "8bb7b1237fa1a398a4cbeafffe5e6dfb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Pay.class)) {
            return (Pay) PatchProxy.accessDispatch(new Object[]{payType, Integer.valueOf(price)}, null, changeQuickRedirect, true, "8bb7b1237fa1a398a4cbeafffe5e6dfb", new Class[]{Integer.TYPE, Integer.TYPE}, Pay.class);
        }
        // Out-of-range types such as 0 or 5 log and return null.
        if (payType >= PAY_TYPES.length || payType < 1) {
            LogUtil.logI(TAG, "getPayType fail." + payType);
            return null;
        }
        String payTypeName = PAY_TYPES[payType];
        // The first configured method whose name equals the entry wins; if none match, the loop
        // ends and null is returned after logging.
        for (PayMethod payMethod : PayMethodManager.getAllPayWays()) {
            LogUtil.logI(TAG, payMethod.getName());
            if (payMethod.getName().equals(payTypeName)) {
                // Here the amount goes through toYuan, while settlement uses toYuanD for its
                // entries.
                return new Pay(payMethod, PriceUtils.toYuan(price));
            }
        }
        LogUtil.logI(TAG, "getPayType fail." + payType);
        return null;
    }

    /**
     * Single logging path for the settlement messages, also routed through the patch check.
     */
    private void log(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "1a91f070542703687ded2a2324b6780d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "1a91f070542703687ded2a2324b6780d", new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.logI(s);
        }
    }
}
