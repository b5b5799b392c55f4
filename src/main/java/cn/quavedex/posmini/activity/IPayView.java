/*
 * Declares what a checkout screen must offer to whatever drives it: loading and notice dialogs,
 * the set of enabled payment buttons, the amount breakdown, table details, input dialogs, moves to
 * the payment screens that follow, and toast or alert messages. Most breakdown rows are set by a
 * method taking the text to show and whether the row is visible. Dialogs and pops hand user input
 * back through the listener passed into each show method, since those methods return nothing.
 * OrderDiscountParams groups the inputs for the whole-order discount dialog.
 */
package cn.quavedex.posmini.activity;

import android.content.Context;

import cn.quavedex.posmini.dialog.MemberLoginDialog;
import cn.quavedex.posmini.dialog.OrderDiscountDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.dialog.WipeDialog;
import cn.quavedex.posmini.mvp.IView;
import cn.quavedex.posmini.popup.CashPop;
import cn.quavedex.posmini.popup.WipeMoneyPop;

import com.px.pay.DisCount;
import com.px.vip.Vip;

import java.util.List;

/**
 * 结账界面 View
 */
public interface IPayView extends IView {

    //=====================要求结账=================================

    /**
     * 显示结账提示弹窗
     */
    void showPayNoticeDialog();


    /**
     * 隐藏 Loading 对话框
     */
    void hideLoadingDialog();

    /**
     * 显示 Loading 对话框
     */
    void showLoadingDialog();

    //===================结账详情===============

    /**
     * 显示结账详情面板
     */
    void showPayDetailPanel(boolean isShow);

    /**
     * 初始化各种结账方式显示
     */
    void initPayButtons(boolean isScanPayEnable, boolean isCouponPayEnable, boolean isCashPayEnable, boolean isSettlementEnable);


    /**
     * 显示现需要支付金额信息
     *
     * @param money 金额
     */
    void showTotalMoney(String money);

    /**
     * 显示剩余需支付信息
     *
     * @param type 信息
     * @param need 支付结束
     */
    void showCurrentNeed(String type, String need);


    /**
     * 显示各项金额明细
     *
     * @param visible  是否可见
     * @param info     金额
     */
    void showSystemWipe(String info, boolean visible);

    /**
     * Takes the same pair as showSystemWipe: the text for the row and whether the row is shown.
     */
    void showWxinPay(String info, boolean visible);

    void showAlipay(String info, boolean visible);

    void showManualWipe(String info, boolean visible);

    void showOtherPay(String info, boolean visible);

    void showOtherDiscount(String info, boolean visible);

    void showOrderDiscount(String info, boolean visible);

    /**
     * Passing false for visible hides the row whatever text is given.
     */
    void showMemberPay(String info, boolean visible);

    void showMemberType(String info, boolean visible);

    void showMemberDiscount(String info, boolean visible);

    void showCouponPay(String info, boolean visible);

    /**
     * Takes the remaining amount as an int, while the show methods above receive amounts already
     * formatted as strings.
     */
    void checkBackCash(int currentNeedPay);


    //=================餐桌信息===================

    /**
     * 初始化餐台信息
     */
    void initTableInfo(String tableShowName, String tableExtInfo, String openTime);


    /**
     * 显示 需要支付完成 标题
     */
    void showNeedPayInfo(String info);


    //=================结账方式===================

    void showMemberEntry(boolean isShow);

    /**
     * The amount arrives as a double here, while the dialog and navigation methods below pass
     * amounts as int.
     */
    void showNoPayWayView(String tableName, double shouldUsedMoneySum);

    //======================Dialog===================================

    /**
     * 显示单个优惠折扣详情对话框
     */
    void showClearSingleDiscountDialog(SimpleDialog.OnClickListener listener);

    /**
     * 显示手动抹零对话框
     */
    void showManualWipeDialog(int maxMoney, int discountPrice, final WipeDialog.OnWipeListener listener);

    /**
     * 显示任意抹零对话框
     */
    void showWipeAnyPop(int currentNeedPay, int maxMoney, WipeMoneyPop.OnWipeMoneyListener listener);

    /**
     * 显示整单优惠对话框
     */
    void showOrderDiscountDialog(OrderDiscountParams params, OrderDiscountDialog.OnDiscountListener listener);

    /**
     * 显示现金支付对话框
     */
    void showCashPayDialog(int currentNeedPay, int wipeValue, CashPop.OnFinishInputListener listener);

    /**
     * 显示重试窗
     */
    void showRetryDialog(String errorMessage, RetryListener listener);

    /**
     * 显示会员验证对话框
     */
    void showMemberAuthenticationDialog(String authCode, MemberLoginDialog.OnFinishInputListener listener);

    //=====================================结账================================

    /**
     * 跳转主界面
     */
    void goMainActivity();

    /**
     * 跳转结账明细界面
     *
     * @param orderID 订单 id
     */
    void goMemberDetailActivity(String orderID, int shouldPrice, int currentItem, List<Vip> vipList);

    /**
     * 跳转现金结账界面
     *
     * @param tableName       餐桌
     * @param orderIds        订单 ID
     * @param amount          当前剩余需支付金额
     * @param outTradeNo      号码
     */
    void goErpCashActivity(String tableName, String orderIds, int amount, String outTradeNo);

    /**
     * 跳转扫码界面
     *
     * @param requestCode 请求码
     */
    void goScanActivity(int requestCode);

    /**
     * 跳转优惠券结账界面
     *
     * @param orderId 订单 ID
     */
    void goCouponActivity(String orderId);

    //===========================通用功能=============================

    /**
     * Toast 消息
     */
    void toast(String msg);

    /**
     * 简单 alert 提示
     *
     * @param message 信息
     */
    void alert(String message);


    /**
     * 结束当前界面
     */
    void endSelf();

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * 打印账单失败弹窗
     */
    void showPrintPrePayFailDialog(String info);

    // =================== 对象组装 ==================

    /**
     * 整单优惠参数组装
     */
    class OrderDiscountParams {
        /**
         * All four fields are public and stay null until the caller assigns them before passing
         * the object to showOrderDiscountDialog.
         */
        public List<DisCount> disCounts;
        /**
         * A list of reason strings, kept apart from the single reason field below.
         */
        public List<String> reasons;
        public String reason;
        public String discountId;
    }
}
