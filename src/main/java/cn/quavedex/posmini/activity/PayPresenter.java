/*
 * Drives the checkout screen for one order. It loads the order and discount data in the
 * background, pushes amounts and panels to an IPayView, and hands payment over to a
 * SettlementPresenter. Payment progress lives in integer fields (member balance, score, coupon,
 * cash, manual and system wipe). refreshNeedPayView subtracts these from the order amount to get
 * mNeedPay, which the pay buttons, cash dialog, barcode pay and smart pay then use. setCache must
 * run before init, because init reads the cache. Member and wipe choices update these fields and
 * then either refresh the views directly or reload the order, after which initViews redraws
 * everything.
 */
package cn.quavedex.posmini.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.CouponInfo;
import cn.quavedex.posmini.config.Constant;
import cn.quavedex.posmini.dialog.WipeDialog;
import cn.quavedex.posmini.logic.MemberPayWipe;
import cn.quavedex.posmini.mvp.BasePresenter;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.net.Response;
import cn.quavedex.posmini.net.bean.ListData;
import cn.quavedex.posmini.net.bean.ObjectData;
import cn.quavedex.posmini.net.bean.OrderData;
import cn.quavedex.posmini.net.bean.StringData;
import cn.quavedex.posmini.util.Cache;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PayMethodManager;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.util.WipeMoney;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.ClientTable;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.Coupon;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;
import com.px.table.Table;
import com.px.vip.Vip;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds all payment state for the screen. The amount fields hold integers produced by
 * PriceUtils.toFen or passed in by callers, while the order totals stay as doubles inside
 * mOrderData.result until they are converted.
 */
public class PayPresenter extends BasePresenter<IPayView> {

    /**
     * Passed to every PatchProxy guard below. Each guarded method runs its own body unless
     * PatchProxy.isSupport reports a redirect for it; in that case PatchProxy.accessDispatch runs
     * instead and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int LOAD_MEMBER_INFO_ERROR_CODE = 1;

    /**
     * Compared with Vip.getKindCode() in showTableInfo; a member of this kind is labelled 匿名卡
     * instead of by name and level.
     */
    private static final int ANONYMOUS_CARD = 2;

    /**
     * Order id given to init. It is passed to every order load, the member and coupon screens,
     * smart pay and barcode pay.
     */
    private String orderIds;

    /**
     * Set by initViews after each successful load. It is null until the first load finishes, which
     * is why the click handlers return early on null.
     */
    protected OrderData mOrderData;

    /**
     * Created in the constructor; cash pay, barcode pay, smart pay and settlement() all finish
     * through it.
     */
    private SettlementPresenter mSettlement;

    /**
     * 当前会员数据
     */
    protected Vip currentVip;

    /**
     * 优惠券
     */
    protected Coupon[] mCoupons;

    /**
     * Fetched in loadOrderInfo. While it is non-null, later loads skip fetching both discounts and
     * reasons.
     */
    private List<String> mDiscountReasons;

    /**
     * Active order-level discounts, sorted by type. When it is empty or null, the order discount
     * row shows no text and the discount dialog is refused.
     */
    private List<DisCount> mOrderDiscounts;

    /**
     * 会员数据
     */
    private ArrayList<Vip> mVips;

    /**
     * Supplied by setCache and read for a token, permission flags and the printer id, so it must
     * be set before init.
     */
    private Cache mCache;

    /**
     * Index of the selected member within mVips. It is passed to the member screen and reset to 0
     * by clearVipData.
     */
    private int currentItem = 0;

    /** 当前支付方式已支付优惠券支付的总金额 */
    private int mCouponPay = 0;

    /** 当前支付方式已支付会员支付的总金额 */
    protected int mMemberPay = 0;

    /** 当前支付方式已支付会员积分的金额 */
    protected int mMemberScore = 0;
    /** 当前支付方式已支付会员积分的总金额，和mMemberScore不一样 */
    protected int mMemberScorePay = 0;

    /** 当前支付方式已支付现金的总金额 */
    protected int mCashPay = 0;

    /** 已抹零的金额 */
    protected int mManualWipe = 0;

    /**
     * Wipe type chosen in the wipe dialog, -1 until one is picked; showManualWipeViews uses it for
     * the description text.
     */
    protected int mWipeType = -1;

    /** 系统抹零的金额 */
    protected int mSystemWipe = 0;

    /**
     * Passed to mSettlement.settlement by cash pay and by settlement().
     */
    protected List<Pay> mPayWays = new ArrayList<>();

    /** 当前支付方式还需支付的现金总金额 */
    private int mNeedPay;

    /** 最大允许的抹零金额 */
    private int maxWipe = Integer.MAX_VALUE;

    public PayPresenter(IPayView mView) {
        this.mView = mView;
        // The settlement presenter shares this view and gets a back reference to this presenter.
        mSettlement = new SettlementPresenter(this.mView, this);
    }

    public void setCache(Cache cache) {
        mCache = cache;
    }

    /**
     * Starts the first order load and the max wipe request. setCache must have been called first
     * because the token comes from mCache.
     */
    public void init(String orderId) {
        orderIds = orderId;
        loadOrderInfo();
        // The TYPE_VIP payment way controls the member entry. The entry is hidden again once a member is
        // selected.
        boolean canMember = PayMethodManager.hasPayWay(PayMethod.TYPE_VIP);
        mView.showMemberEntry(canMember);

        // The max wipe request runs in the background. Until it succeeds, maxWipe stays
        // Integer.MAX_VALUE, and any wipe dialog opened earlier gets that cap; the field is
        // written only on success.
        final String token = mCache.get("e", "");
        // 获取最大抹零金额
        execBg(() -> NetService.getMaxWipe(token)).success(data -> maxWipe = (int) data.object);
    }

    /**
     * 初始化界面数据
     */
    private void initViews(OrderData data) {
        // mOrderData is stored before the pay-way check, so click handlers still see the order
        // when only the no-pay-way view is shown. The four show calls must keep their order:
        // showPayDetails computes mNeedPay in refreshNeedPayView, and showPayButtons then reads it
        // to enable the buttons.
        mOrderData = data;

        if (PayMethodManager.getAllPayWays().isEmpty()) {
            mView.showNoPayWayView(data.order.getTableName(), data.result.getWipe());
            return;
        }

        showTableInfo();
        showOrderDetails();
        showPayDetails();
        showPayButtons();
    }

    /**
     * 显示会员支付信息
     *
     * @return 是否有会员支付记录
     */
    private boolean showMemberPayViews() {
        // Any balance, score or coupon payment above zero counts as member payment, and the row
        // shows their sum; for example 3000, 0 and 1500 pass 4500 to toYuanWithSymbol.
        boolean memberPay = mMemberPay > 0 || mMemberScorePay > 0 || mCouponPay > 0;
        String money = PriceUtils.toYuanWithSymbol(mMemberPay + mMemberScorePay + mCouponPay);
        mView.showMemberPay(money, memberPay);
        return memberPay;
    }

    /**
     * 显示下单信息和会员信息
     */
    private void showTableInfo() {
        // Builds the header from the table name, guest count and start time, then the member
        // label. An anonymous card shows 匿名卡, a member without a name shows only the level, and a
        // name longer than 8 characters is cut to its first 8 before " · " and the level. With a
        // member selected the member entry is hidden; without one it follows the TYPE_VIP pay way
        // again.
        SimpleDateFormat dateFormat = new SimpleDateFormat("下单时间：yyy/MM/dd HH:mm");
        ServerOrder order = mOrderData.order;
        mView.initTableInfo(
                order.getTableDisplayName(),
                "(" + order.getPeople() + "人)",
                dateFormat.format(order.getStartTime()));

        if (currentVipNotNull()) {
            if (currentVip.getKindCode() == ANONYMOUS_CARD) {
                mView.showMemberType("匿名卡", true);
            } else {
                if (Utils.isEmpty(currentVip.getName())) {
                    mView.showMemberType(currentVip.getLevel(), true);
                } else {
                    String name = currentVip.getName();
                    if (name.length() > 8) {
                        name = name.substring(0, 8);
                    }
                    mView.showMemberType(name + " · " + currentVip.getLevel(), true);
                }
            }
            mView.showMemberEntry(false);
        } else {
            mView.showMemberType(null, false);
            boolean canMember = PayMethodManager.hasPayWay(PayMethod.TYPE_VIP);
            mView.showMemberEntry(canMember);
        }
    }

    /**
     * 显示订单详情
     */
    private void showOrderDetails() {
        // The total shown is the real price plus the service charge. The member discount row is
        // visible only when there is a member or a discount above 0.001, and the discount is above
        // zero, so a selected member with no discount keeps it hidden. Other discounts are the sum
        // of single dish, time and gift discounts.
        BillCalcResult result = mOrderData.result;

        double realPrice = mOrderData.result.getRealPrice();
        double price = mOrderData.result.getNeed() + mOrderData.order.getTimeDiscountMoney();
        double n = realPrice > 0 ? realPrice : price;
        PriceUtils.strWithSymbol(n);

        double total = result.getRealPrice() + result.getServiceCharge();
        mView.showTotalMoney(PriceUtils.strWithSymbol(total));

        showOrderDiscountInfo();

        double vipDiscount = mOrderData.result.getVipDiscount();
        boolean hasMember = currentVipNotNull() || vipDiscount > 0.001;
        String vipStr = hasMember ? PriceUtils.strWithSymbol(vipDiscount) : null;
        boolean hasVipDiscount = hasMember && vipDiscount > 0;
        mView.showMemberDiscount("- " + vipStr, hasVipDiscount);

        double otherDiscount = result.getSingleDiscount() + result.getTimeDiscountMoney() + result.getGift();
        boolean other = otherDiscount > 0;
        mView.showOtherDiscount("- " + PriceUtils.strWithSymbol(otherDiscount), other);

        showWipeInfo();

        showManualWipeViews();

        refreshShouldPay();
    }

    /**
     * 显示支付详情面板
     */
    private void showPayDetails() {
        // Both helpers run before the panel call, so each row is updated even when the other
        // reports nothing. The panel shows if there are prepayments or member payments.
        boolean hasPrepay = showPrepayInfo();
        boolean hasMember = showMemberPayViews();
        refreshNeedPayView();
        mView.showPayDetailPanel(hasMember || hasPrepay);
    }

    /**
     * 显示系统抹零
     */
    private void showWipeInfo() {
        // mSystemWipe is loaded from the order result only while it is 0, so a value already set
        // by refreshNeedPayView survives later redraws. It is displayed negated, for example 50
        // goes through toYuanWithSymbol2(-50).
        if (mSystemWipe == 0) {
            mSystemWipe = PriceUtils.toFen(mOrderData.result.getSystemWipeMoney());
        }
        boolean sys = mSystemWipe != 0;
        String wipe = PriceUtils.toYuanWithSymbol2(-mSystemWipe);
        mView.showSystemWipe(wipe, sys);
    }

    /**
     * 显示全单打折
     */
    private void showOrderDiscountInfo() {
        // With no active discounts the row gets no text and is hidden. Otherwise it is shown, with
        // text only when the bill argument carries a discount id that findDiscount can resolve; an
        // unknown id or no selection leaves an empty visible row.
        BillArg arg = mOrderData.order.getCalcBillArg();
        if (Utils.isEmpty(mOrderDiscounts)) {
            mView.showOrderDiscount(null, false);
            return;
        }

        // 已选择全单折扣
        if (arg != null && !Utils.isEmpty(arg.getDiscountIds())) {
            // Only the first discount id is shown. TYPE_SCHEME discounts show the partial
            // discount amount, and every other type shows the full discount amount.
            String discountId = arg.getDiscountIds()[0];
            arg.getDiscountReason();
            DisCount disCount = findDiscount(discountId);
            if (disCount != null) {
                double fullDiscount = mOrderData.result.getFullDiscount();
                double d = disCount.getType() == DisCount.TYPE_SCHEME
                        ? mOrderData.result.getPartDiscount()
                        : fullDiscount;
                mView.showOrderDiscount(
                        disCount.getName() + "：" + PriceUtils.strWithSymbol2(-d),
                        true
                );
            } else {
                mView.showOrderDiscount("", true);
            }
        } else {
            mView.showOrderDiscount("", true);
        }
    }

    /**
     * 显示预支付信息
     *
     * @return 是否有预付支付信息
     */
    private boolean showPrepayInfo() {
        // Prepayments are summed per channel, checked in the order coupon, Alipay, WeChat, then
        // other; entries without pay info are skipped. For example coupons of 10 and 5 plus Alipay
        // 20 show coupon 15 and Alipay 20, and hide the WeChat and other rows. It returns true
        // whenever the array is non-empty, even if every entry was skipped.
        PrePayInfo[] prePays = mOrderData.order.getPrePays();
        if (Utils.isEmpty(prePays)) {
            mView.showCouponPay(null, false);
            mView.showAlipay(null, false);
            mView.showWxinPay(null, false);
            mView.showOtherPay(null, false);
            return false;
        }

        double coupon = 0;
        double ali = 0;
        double wx = 0;
        double other = 0;

        for (PrePayInfo pay : prePays) {
            Pay payInfo = pay.getPayInfo();
            if (payInfo == null) {
                continue;
            }

            if (payInfo.isCoupon()) {
                coupon += pay.getMoney();
            } else if (payInfo.isAliPay()) {
                ali += pay.getMoney();
            } else if (payInfo.isWeiXin()) {
                wx += pay.getMoney();
            } else {
                other += pay.getMoney();
            }
        }

        if (coupon > 0) {
            mView.showCouponPay(PriceUtils.strWithSymbol(coupon), true);
        } else {
            mView.showCouponPay(null, false);
        }

        if (ali > 0) {
            mView.showAlipay(PriceUtils.strWithSymbol(ali), true);
        } else {
            mView.showAlipay(null, false);
        }

        if (wx > 0) {
            mView.showWxinPay(PriceUtils.strWithSymbol(wx), true);
        } else {
            mView.showWxinPay(null, false);
        }

        if (other > 0) {
            mView.showOtherPay(PriceUtils.strWithSymbol(other), true);
        } else {
            mView.showOtherPay(null, false);
        }
        return true;
    }

    /**
     * The pay button needs a positive mNeedPay, and the cash button also needs cash pay enabled.
     * The last argument is true once nothing is left to pay, including when change is due.
     */
    private void showPayButtons() {
        boolean cashPay = PayMethodManager.isCashPayEnable();
        PayMethodManager.hasSmartPayWay();
        boolean authorized = ServerEnv.isMeituanAuthorized();
        boolean needPay = mNeedPay > 0;
        boolean payBtnEnable = needPay;
        boolean cashBtnEnable = needPay && cashPay;
        mView.initPayButtons(payBtnEnable, authorized, cashBtnEnable, !needPay);
    }

    /**
     * Only a positive manual wipe produces text, combining the type description with the amount.
     * The row is still passed as visible when the text is empty.
     */
    private void showManualWipeViews() {
        String wipe = "";
        if (mManualWipe > 0) {
            wipe = WipeDialog.getDescription(mWipeType) + "：-" + PriceUtils.toYuanWithSymbol(mManualWipe);
        }
        mView.showManualWipe(wipe, true);
    }

    /**
     * Unlike refreshNeedPayView, this does not subtract prepayments or member and cash payments,
     * so it shows the amount receivable before any payment.
     */
    private void refreshShouldPay() {
        double picker = mOrderData.result.getWipe() - PriceUtils.toYuan(mManualWipe);
        mView.showNeedPayInfo("应收 " + PriceUtils.strWithSymbol(picker));
    }

    /**
     * 重新计算需要支付的现金金额，更新支付界面
     */
    private void refreshNeedPayView() {
        // mNeedPay is toFen(wipe - deposit) minus every recorded payment and the manual wipe.
        // Example: with toFen(wipe - deposit) = 8000, member 3000, coupon 500, manual wipe 100 and
        // no cash, it is 4400 and 还需付 is shown. With cash 5000 it would be -600, and 找零 shows 600.
        double wipe = mOrderData.result.getWipe();
        double depositMoney = mOrderData.order.getPrePayMoney();
        int deposit = PriceUtils.toFen(depositMoney);

        // The system wipe is added only when wipe-only-cash is on, there is no deposit, no member
        // balance or score payment, and some cash has been paid. That branch also overwrites
        // mSystemWipe with WipeMoney.wipeValue.
        boolean noPayBtn = ServerEnv.isWipeOnlyCash() && deposit == 0 && mMemberPay == 0 && mMemberScorePay == 0;
        if (noPayBtn && mCashPay > 0) {
            mSystemWipe = WipeMoney.wipeValue(PriceUtils.toFen(mOrderData.result.getWipe()));
            mNeedPay = PriceUtils.toFen(wipe - depositMoney) + mSystemWipe
                - mMemberPay - mMemberScorePay - mCouponPay - mManualWipe - mCashPay;
        } else {
            mNeedPay = PriceUtils.toFen(wipe - depositMoney)
                - mMemberPay - mMemberScorePay - mManualWipe
                - mCashPay - mCouponPay;
        }

        if (mNeedPay < 0) {
            mView.showCurrentNeed("找零", PriceUtils.toYuanWithSymbol(-mNeedPay));
        } else {
            mView.showCurrentNeed("还需付", PriceUtils.toYuanWithSymbol(mNeedPay));
        }
    }

    /**
     * 会员面板被点击
     */
    public void onClickMemberInfoPanel() {
        // When a member list and a selected member already exist, it opens the member detail
        // screen directly. Otherwise it shows the authentication dialog, prefilled with the card
        // number remembered for this bill in Constant.orderMember. Both paths pass toFen(wipe -
        // prepay) and the current member index.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f19e0aa43705f6d2e32d760330c2a3d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f19e0aa43705f6d2e32d760330c2a3d2", new Class[0], Void.TYPE);
            return;
        }
        log("onClickMemberInfoPanel()");
        if (mOrderData == null) {
            return;
        }

        if (!Utils.isEmpty(mVips) && currentVipNotNull()) {
            int result = PriceUtils.toFen(mOrderData.result.getWipe() - mOrderData.order.getPrePayMoney());
            mView.goMemberDetailActivity(orderIds, result, currentItem, mVips);
            return;
        }

        String cardNo = Constant.orderMember.get(mOrderData.order.getBillId());
        mView.showMemberAuthenticationDialog(cardNo, (cardNo2, vipList) -> {
            // When both callback values are null, the user chose to scan instead, so the scan
            // screen opens with REQUEST_CODE_MEMBER_SCANQRCODE.
            if (cardNo2 == null && vipList == null) {
                mView.goScanActivity(PayActivity.REQUEST_CODE_MEMBER_SCANQRCODE);
                return;
            }
            // The returned list and card number are kept, so a later click with a member selected
            // goes straight to the detail screen. mOrderData is checked again before it is read.
            mVips = (ArrayList<Vip>) vipList;
            Constant.orderMember.put(mOrderData.order.getBillId(), cardNo2);
            if (mOrderData == null) {
                return;
            }
            int result = PriceUtils.toFen(mOrderData.result.getWipe() - mOrderData.order.getPrePayMoney());
            mView.goMemberDetailActivity(orderIds, result, currentItem, vipList);
        });
    }

    /**
     * 抹零面板被点击
     */
    public void onClickManualWipePanel() {
        // The cached permission flag defaults to true, so wiping is allowed when no value is
        // stored. The dialog gets maxWipe and the order amount less prepayments, toFen(wipe -
        // prepay).
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a095383ad8ddcf40e36e34f0b33504bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a095383ad8ddcf40e36e34f0b33504bb", new Class[0], Void.TYPE);
            return;
        }
        log("onClickManualWipePanel()");
        if (mOrderData == null) {
            return;
        }
        Boolean canWipe = mCache.get("d", true);
        if (!canWipe) {
            mView.toast("权限不足，可到商家后台修改角色权限");
            return;
        }

        int result = PriceUtils.toFen(mOrderData.result.getWipe() - mOrderData.order.getPrePayMoney());
        mView.showManualWipeDialog(this.maxWipe, result, (type, wipe) -> {
            // WIPE_ANY opens a second popup where any amount can be entered, capped by maxWipe.
            if (type == WipeDialog.WIPE_ANY) {
                // The amount is recomputed from mOrderData at the moment the type is chosen,
                // rather than reusing the value computed when the dialog opened.
                int fen = PriceUtils.toFen(mOrderData.result.getWipe() - mOrderData.order.getPrePayMoney());
                mView.showWipeAnyPop(fen, this.maxWipe, wipeFen -> onWipeMoney(type, wipeFen));
            } else {
                // For every type except WIPE_ANY, the value from the dialog is negated before it
                // is stored as the manual wipe amount.
                onWipeMoney(type, -wipe);
            }
        });
    }

    /**
     * Each call replaces the previous manual wipe and type rather than adding to them.
     */
    public void onWipeMoney(int type, int wipe) {
        log("onWipeMoney(" + type + "," + wipe + ")");
        mManualWipe = wipe;
        mWipeType = type;
        int wipeValue = mManualWipe;
        // With a member selected and a positive wipe, MemberPayWipe.wipe recomputes the member
        // amounts from the order amount less prepayments; a zero or negative wipe leaves them
        // unchanged. When the coupon part becomes 0, the selected coupons are cleared as well.
        if (currentVipNotNull() && wipeValue > 0) {
            int picker = PriceUtils.toFen(mOrderData.result.getWipe() - mOrderData.order.getPrePayMoney());
            int[] result = MemberPayWipe.wipe(picker, wipeValue);
            mMemberPay = result[0];
            mMemberScorePay = result[1];
            mMemberScore = result[3];
            mCouponPay = result[4];
            if (mCouponPay == 0) {
                mCoupons = null;
            }
        }
        // Views are refreshed in this order because refreshNeedPayView recalculates mNeedPay,
        // which showPayButtons then reads to enable the buttons.
        showMemberPayViews();
        showManualWipeViews();
        refreshShouldPay();
        refreshNeedPayView();

        showPayButtons();
    }

    /**
     * 餐台状态发生变化
     */
    public void tableStateChanged(ClientTable table, int state) {
        if (PatchProxy.isSupport(new Object[]{table, new Integer(state)}, this, changeQuickRedirect, false, "e1330e81c3c23cea19229df081db1512", 4611686018427387904L, new Class[]{ClientTable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{table, new Integer(state)}, this, changeQuickRedirect, false, "e1330e81c3c23cea19229df081db1512", new Class[]{ClientTable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Nothing happens before the first order load, since the comparison needs the order's
        // table name.
        if (mOrderData == null) {
            return;
        }
        // Only changes to this order's table matter. STATE_FREE is ignored, STATE_BILL leaves the
        // pay screen, and any other state reloads the order.
        if (table != null && table.getName().equals(mOrderData.order.getTableName())) {
            log(" ===== 餐台状态：" + table.getState());
            if (table.getState() == Table.STATE_FREE) {
                return;
            } else if (table.getState() == Table.STATE_BILL) {
                mView.goMainActivity();
                mView.endSelf();
                return;
            }
            loadOrderInfo();
        }
    }

    /**
     * Reloads the order and redraws the screen, the same as loadOrderInfo(false).
     */
    public void loadOrderInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6976a30b4280cc6327801e3b764b63ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6976a30b4280cc6327801e3b764b63ac", new Class[0], Void.TYPE);
        } else {
            loadOrderInfo(false);
        }
    }

    /**
     * Runs the network calls in the background and passes the current member to the order load. On
     * success, close ends the screen instead of redrawing it. On failure, a retry dialog reruns
     * the load with the same close flag.
     */
    private void loadOrderInfo(boolean close) {
        if (PatchProxy.isSupport(new Object[]{new Byte(close ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a21831fb5bb85baa2c40dcd2800d3a9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(close ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a21831fb5bb85baa2c40dcd2800d3a9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        log("loadOrderInfo(" + close + ")");
        execute(() -> {
            OrderData data = NetService.loadOrderInfoById(orderIds, currentVip);
            // The service charge is added only when the order load returns code 0.
            if (data.code == 0) {
                NetService.addServiceCharge(data.order);
            }
            // Once reasons have loaded, later reloads fetch only the order. If the reason call
            // fails, both discounts and reasons are fetched again on the next load.
            if (mDiscountReasons != null) {
                return data;
            }
            // 获取全单折扣信息和原因
            ListData<DisCount> disCounts = NetService.getDiscounts();
            ListData<String> reasons = NetService.getReasonList(9);
            if (disCounts.code == 0) {
                Iterator<DisCount> it = disCounts.data.iterator();
                while (it.hasNext()) {
                    DisCount next = it.next();
                    long now = System.currentTimeMillis();
                    // A discount is kept only when its state is not 1 and the current time lies
                    // within its start and end times inclusive; every other discount is removed
                    // from the list.
                    if (next.getState() != 1 && next.getStartTime() <= now && next.getEndTime() >= now) {
                        continue;
                    }
                    it.remove();
                }
                // Sorted by type in ascending order, comparing by the difference of the two type
                // values.
                Collections.sort(disCounts.data, (d1, d2) -> d1.getType() - d2.getType());
                mOrderDiscounts = disCounts.data;
            }
            if (reasons.code == 0) {
                mDiscountReasons = reasons.data;
            }
            return data;
        }).success(data -> {
            if (close) {
                mView.endSelf();
            } else {
                initViews(data);
            }
        }).fail((errorCode, message) -> {
            mView.showRetryDialog(message, () -> loadOrderInfo(close));
        });
    }

    /**
     * 订单折扣被点击，选择折扣
     */
    public void onClickOrderDiscount() {
        // Needs a loaded order, the cached permission flag (which defaults to false) and at least
        // one active discount. The dialog is prefilled with the first selected discount id and its
        // reason.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa20429330a860b9ca6756c21faaa8b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa20429330a860b9ca6756c21faaa8b6", new Class[0], Void.TYPE);
            return;
        }
        log("onClickOrderDiscount()");
        if (mOrderData == null) {
            return;
        }
        // 判断权限
        if (!mCache.get("g", false)) {
            mView.toast("当前操作权限不足");
            return;
        }
        if (Utils.isEmpty(mOrderDiscounts)) {
            mView.toast("请在云端配置好折扣活动后再使用此功能！");
            return;
        }

        IPayView.OrderDiscountParams params = new IPayView.OrderDiscountParams();
        params.disCounts = mOrderDiscounts;
        params.reasons = mDiscountReasons;
        BillArg arg = mOrderData.order.getCalcBillArg();
        if (arg != null && !Utils.isEmpty(arg.getDiscountIds())) {
            params.discountId = arg.getDiscountIds()[0];
            params.reason = arg.getDiscountReason();
        }

        mView.showOrderDiscountDialog(params, (id, r) -> {

            // With both values null, ensureDiscount removes the order discount and clears nothing
            // else, so it runs without the dish discount prompt.
            if (id == null && r == null) {
                ensureDiscount(id, r);
                return;
            }

            // An id or reason makes ensureDiscount clear the single dish discounts, so the user
            // confirms first when any exist.
            if (hasDishDiscount()) {
                mView.showClearSingleDiscountDialog((Dialog dialog, View view) -> ensureDiscount(id, r));
            } else {
                ensureDiscount(id, r);
            }

        });
    }

    /**
     * 点击现金支付
     */
    public void onClickCashPay() {
        // The system wipe is recomputed only when wipe-only-cash is on and there is no prepayment,
        // member balance or score payment. Otherwise the order's own system wipe is passed and
        // need stays mNeedPay. For example, if mNeedPay is 4440 and wipeValue returns -40, the
        // dialog asks for 4400 and gets 40 as the wipe.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0974d7b0f5c69f650adef9083701f00", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0974d7b0f5c69f650adef9083701f00", new Class[0], Void.TYPE);
            return;
        }
        log("onClickCashPay()");
        if (mOrderData == null) {
            return;
        }

        // 仅使用现金支付时才进行系统抹零
        int prePayMoney = PriceUtils.toFen(mOrderData.order.getPrePayMoney());
        boolean cashWipe = ServerEnv.isWipeOnlyCash() && prePayMoney == 0 && mMemberPay == 0 && mMemberScorePay == 0;
        int systemWipe = PriceUtils.toFen(mOrderData.result.getSystemWipeMoney());
        int need = mNeedPay;
        if (cashWipe) {
            systemWipe = WipeMoney.wipeValue(PriceUtils.toFen(mOrderData.result.getWipe()));
            need = mNeedPay + systemWipe;
        }

        LogUtil.logD("need:" + mNeedPay + " wipe:" + systemWipe + " can:" + cashWipe);
        mView.showCashPayDialog(need, -systemWipe, (money) -> {
            // The entered cash amount is recorded in mCashPay before settlement starts. The
            // printer list has the cached printer id first and an empty second entry.
            mCashPay = money;
            String printerName = mCache.get("printID", "");
            mSettlement.setPrinters(new String[]{printerName, ""});
            mSettlement.settlement(mPayWays);
        });
    }

    /**
     * Without a smart pay way, a notice dialog is shown instead. The screen gets mNeedPay as the
     * amount to collect.
     */
    public void onClickSmartPay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87f16343fde715c8aa33614e485803d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87f16343fde715c8aa33614e485803d1", new Class[0], Void.TYPE);
            return;
        }
        log("onClickSmartPay()");
        if (!PayMethodManager.hasSmartPayWay()) {
            mView.showPayNoticeDialog();
            return;
        }
        ServerOrder order = mOrderData.order;
        String time = String.valueOf(System.currentTimeMillis());
        // The request id joins the bill id, the open time and the last four digits of the current
        // millisecond time; a time ending in 5678 gives billId_openTime_5678.
        String uuid = order.getBillId() + "_" + order.getOpenTime() + "_" + time.substring(time.length() - 4);
        mView.goErpCashActivity(mOrderData.order.getTableName(), orderIds, mNeedPay, uuid);
    }

    public void onClickCouponPay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7c05d5f916ddf81afa2a383bfc9e697", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7c05d5f916ddf81afa2a383bfc9e697", new Class[0], Void.TYPE);
            return;
        }
        log("onClickCouponPay()");
        mView.goCouponActivity(orderIds);
    }

    /**
     * Hands mNeedPay to the view's checkBackCash instead of settling here; settlement() is the
     * method that calls mSettlement.
     */
    public void onClickSettlement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1877b92c528353bbf343e493f3742c68", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1877b92c528353bbf343e493f3742c68", new Class[0], Void.TYPE);
            return;
        }
        log("onClickSettlement()");

        if (mView != null) {
            mView.checkBackCash(mNeedPay);
        }
    }

    /**
     * Settles with the current pay ways, and does nothing until an order has loaded.
     */
    public void settlement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8bba940fd3ed78662730745a7eba9fb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8bba940fd3ed78662730745a7eba9fb9", new Class[0], Void.TYPE);
            return;
        }
        if (mOrderData == null) {
            return;
        }
        mSettlement.settlement(mPayWays);
    }

    /**
     * 扫码支付
     * @param barcode 付款码
     */
    public void onBarcodePay(String barcode) {
        // When wipe-only-cash is on, the charged amount is mNeedPay plus toFen of the order's
        // system wipe. On success, settlement runs with a null pay way list; a failure message is
        // shown in an alert.
        if (PatchProxy.isSupport(new Object[]{barcode}, this, changeQuickRedirect, false, "bcf44950f4a35b66a78fcb0c47d442c6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{barcode}, this, changeQuickRedirect, false, "bcf44950f4a35b66a78fcb0c47d442c6", new Class[]{String.class}, Void.TYPE);
            return;
        }
        log("onBarcodePay(" + barcode + ")");
        String ids = orderIds;
        int money = mNeedPay + (ServerEnv.isWipeOnlyCash() ? PriceUtils.toFen(mOrderData.result.getSystemWipeMoney()) : 0);
        execute(() -> NetService.barcodePay(ids, money, barcode))
                .success(data -> mSettlement.settlement(null))
                .fail((code, msg) -> mView.alert(msg));
    }

    /**
     * Builds one Pay from the pay code and mNeedPay through SettlementPresenter.getPayType, and
     * settles with only that.
     */
    public void onSmartPay(int pay) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pay)}, this, changeQuickRedirect, false, "92619c98febb8ed45879570092ecd7aa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pay)}, this, changeQuickRedirect, false, "92619c98febb8ed45879570092ecd7aa", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            log("onSmartPay(" + pay + ")");

            Pay payType = SettlementPresenter.getPayType(pay, mNeedPay);
            mSettlement.settlement(Arrays.asList(payType));
        }
    }

    /**
     * @param memberPay 使用余额支付
     * @param scorePay 使用积分支付
     * @param score 使用积分
     * @param coupons 使用优惠券
     * @param couponAmount 优惠券支付金额
     */
    public void setMemberPayInfo(int memberPay, int scorePay, int score, List<CouponInfo> coupons, int couponAmount) {
        // Stores the member amounts as given, replacing earlier ones, then rebuilds mCoupons from
        // the coupon list. No view is refreshed here.
        if (PatchProxy.isSupport(new Object[]{new Integer(memberPay), new Integer(scorePay), new Integer(score), coupons, new Integer(couponAmount)}, this, changeQuickRedirect, false, "e46f9505228e580cc383f14c355a6ee4", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(memberPay), new Integer(scorePay), new Integer(score), coupons, new Integer(couponAmount)}, this, changeQuickRedirect, false, "e46f9505228e580cc383f14c355a6ee4", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        log("setMemberPayInfo(" + memberPay + "," + scorePay + "," + score + ")");
        mMemberPay = memberPay;
        mMemberScore = score;
        mMemberScorePay = scorePay;
        mCouponPay = couponAmount;

        setMemberCouponData(coupons);
    }

    /**
     * Each CouponInfo is turned into a Coupon from getCloudCrmCouponInfo(), in list order. A null
     * or empty list sets mCoupons to null.
     */
    private void setMemberCouponData(List<CouponInfo> couponInfos) {
        if (PatchProxy.isSupport(new Object[]{couponInfos}, this, changeQuickRedirect, false, "24542eec674ec6cc19d4bb2b1e53efa5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponInfos}, this, changeQuickRedirect, false, "24542eec674ec6cc19d4bb2b1e53efa5", new Class[]{List.class}, Void.TYPE);
        } else if (couponInfos != null && couponInfos.size() > 0) {
            mCoupons = new Coupon[couponInfos.size()];
            for (int i = 0; i < couponInfos.size(); i++) {
                CouponInfo couponInfo = couponInfos.get(i);
                mCoupons[i] = new Coupon(couponInfo.getCloudCrmCouponInfo());
            }
        } else {
            mCoupons = null;
        }
    }

    /**
     * 从会员页面返回
     * @param vip 当前使用的会员信息
     * @param index 会员信息所在序号
     * @param clear 是否清除选择的会员
     */
    public void onBackFromMemberActivity(Vip vip, int index, boolean clear) {
        // MemberPayWipe.init runs before any clearing, seeded with toFen of the member's remaining
        // balance and the current balance, score payment, score and coupon amounts. clear then
        // drops the member and coupons. In both cases cash and manual wipe are reset and the order
        // is reloaded with the new member.
        if (PatchProxy.isSupport(new Object[]{vip, new Integer(index), new Byte(clear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "94f9dcc1f7fd732c3b51bcab608ea6a3", 4611686018427387904L, new Class[]{Vip.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{vip, new Integer(index), new Byte(clear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "94f9dcc1f7fd732c3b51bcab608ea6a3", new Class[]{Vip.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        log("onBackFromMemberActivity(" + index + "," + clear + ")");
        currentItem = index;
        currentVip = vip;
        if (currentVipNotNull()) {
            MemberPayWipe.init(PriceUtils.toFen(currentVip.getRemain()), mMemberPay, mMemberScorePay, mMemberScore, mCouponPay);
        }
        if (clear) {
            clearVipData();
        }

        mCashPay = 0;
        mManualWipe = 0;
        loadOrderInfo(false);
    }

    /**
     * Both a null member and a member with an empty id count as no member selected.
     */
    private boolean currentVipNotNull() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abb796ecb10b5b4293b4bf7d0acd4059", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abb796ecb10b5b4293b4bf7d0acd4059", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return currentVip != null && !Utils.isEmpty(currentVip.getId());
    }

    /**
     * Clears member data and reloads with close set, so the screen ends only after the reload
     * succeeds; a failed reload shows the retry dialog instead.
     */
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "552d922e8b28df9cfd057052b6874139", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "552d922e8b28df9cfd057052b6874139", new Class[0], Void.TYPE);
            return;
        }
        clearVipData();
        loadOrderInfo(true);
    }

    /**
     * Replaces the member with a new blank Vip instead of null and resets the list, index and
     * coupons. Balance and score amounts are not touched here.
     */
    private void clearVipData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1544fb18bbd1595d3f70d0e0a38f0e49", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1544fb18bbd1595d3f70d0e0a38f0e49", new Class[0], Void.TYPE);
            return;
        }
        currentVip = new Vip();
        mVips = null;
        currentItem = 0;
        mCoupons = null;
        mCouponPay = 0;
    }

    /**
     * 确认全单打折
     */
    private void ensureDiscount(String id, String reason) {
        // Modifies the order's own bill argument, or a new one if it has none. It sets at most one
        // discount id, where an empty id clears them, plus the reason, and clears single dish
        // discounts whenever an id or reason is present. Member balance and score amounts and the
        // member are reset before the bill is recalculated through NetService.calc in the
        // background.
        if (PatchProxy.isSupport(new Object[]{id, reason}, this, changeQuickRedirect, false, "81509189fb06a13e3aac141817e9cd4d", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, reason}, this, changeQuickRedirect, false, "81509189fb06a13e3aac141817e9cd4d", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        log("ensureDiscount(" + id + "," + reason + ")");
        BillArg arg = mOrderData.order.getCalcBillArg();
        if (arg == null) {
            arg = new BillArg();
        }
        if (!TextUtils.isEmpty(id)) {
            arg.setDiscountIds(new String[]{id});
        } else {
            arg.setDiscountIds(null);
        }
        arg.setDiscountReason(reason);
        if (!Utils.isEmpty(id) || !Utils.isEmpty(reason)) {
            arg.setSingleDiscounts(null);
        }
        final BillArg finalArg = arg;
        mMemberPay = 0;
        mMemberScore = 0;
        mMemberScorePay = 0;
        clearVipData();
        execute(() -> NetService.calc(mOrderData.order.getBillId(), finalArg));
    }

    /**
     * 判断是否存在单菜优惠
     * @return true if dish discount exists
     */
    private boolean hasDishDiscount() {
        // True only when the order has a bill argument whose single discount list is not empty.
        BillArg arg = mOrderData.order.getCalcBillArg();
        if (arg == null) {
            return false;
        } else {
            return !Utils.isEmpty(arg.getSingleDiscounts());
        }
    }

    /**
     * Searches the active discounts in order for an equal id; returns null when the list is empty
     * or no id matches.
     */
    private DisCount findDiscount(String id) {
        if (Utils.isEmpty(mOrderDiscounts)) {
            return null;
        }
        for (DisCount item : mOrderDiscounts) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 打印预结单
     */
    public void printPrepay(String barcode) {
        // An empty barcode or a missing order is rejected with a toast. In the background the
        // barcode is checked with canSettle; a non-zero code replaces the server message with a
        // fixed hint and returns that response wrapped in StringData instead of fetching the
        // prepay barcode. Success shows a toast, and failure shows a dialog with the message and
        // writes a log line.
        if (PatchProxy.isSupport(new Object[]{barcode}, this, changeQuickRedirect, false, "e20e62120f601bd94298545b708a3f3f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{barcode}, this, changeQuickRedirect, false, "e20e62120f601bd94298545b708a3f3f", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.logI("click prepare pay.");
        if (TextUtils.isEmpty(barcode) || this.mOrderData == null) {
            String error = mView.getContext().getString(R.string.str_data_error);
            mView.toast(error);
            return;
        }
        execute(() -> {
            Response response = NetService.canSettle(barcode);
            if (response.code != 0) {
                response.message = "收银端已预结，请去收银机操作！";
                return new StringData(response);
            }
            return NetService.getPrePayBarcode(this.mOrderData);
        })
                .success((strData) -> {
                    String hint = mView.getContext().getString(R.string.str_print_test_push);
                    mView.toast(hint);
                })
                .fail((code, message) -> {
                    mView.showPrintPrePayFailDialog(message);
                    LogUtil.logI("prepare pay fail code = " + code + "  message = " + message);
                });
    }

    /**
     * Writes presenter events through LogUtil at info level.
     */
    private void log(final String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "5aa6e091fd6a3a9e11156dad85ba48d0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "5aa6e091fd6a3a9e11156dad85ba48d0", new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.logI(text);
        }
    }

}
