/*
 * Verifies a group-buy coupon code, typed on an on-screen number pad or returned from a scan
 * screen, and then consumes it against either a table or an existing bill. On start, the intent
 * decides which of these is loaded: a table's openId when paying before ordering, or the server
 * order when paying after. Both are kept in fields that later requests and the confirmation screen
 * read. Pressing verify sends the code for checking and stores the returned coupon in result. A
 * quantity is then picked directly, through a number dialog, or through an order-matching check
 * before consumeCoupon performs the consumption. A successful consumption opens the confirmation
 * screen, and every consumption outcome is reported to statistics with its elapsed time.
 */
package cn.quavedex.posmini.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.callback.OnNumberKeyBoardListener;
import cn.quavedex.posmini.callback.impl.OnActivityHeadViewListenerImpl;
import cn.quavedex.posmini.dialog.CodeDitalDialog;
import cn.quavedex.posmini.dialog.SimpleDialog;
import cn.quavedex.posmini.logic.FoodLogicNew;
import cn.quavedex.posmini.net.NetService;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.Utils;
import cn.quavedex.posmini.view.ActivityHeadView;
import cn.quavedex.posmini.view.NumberKeyBoardView;

import com.chen.util.ArrayTool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.cloud.db.groupon.cloud.CloudCheckGrouponResult;
import com.px.order.ComboOrder;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_verification_code)
public class EntercodeActivity extends NewBaseActivity {

    /**
     * Shared by the PatchProxy checks in this class: each method that begins with
     * PatchProxy.isSupport returns through PatchProxy.accessDispatch when that check is true, and
     * the rest of its body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Title bar whose manage icon opens the scan screen.
     */
    @BindView(R.id.headview)
    public ActivityHeadView headview;
    @BindView(R.id.tv_enter_code_hint)
    public TextView tv_hint;
    /**
     * Shows mInputCode regrouped by splitCode, never the raw digits, so its text is not the code
     * to send.
     */
    @BindView(R.id.ed_code)
    public TextView ed_code;
    /**
     * The only source of typed digits; its listener in intiView edits mInputCode.
     */
    @BindView(R.id.numberkey)
    public NumberKeyBoardView numberkey;
    /**
     * Clickability is switched by setButtonBackGround at the four-character mark.
     */
    @BindView(R.id.btn_verify)
    public Button btn_verify;
    /*不足四位时不能点击按钮*/
    private String mInputCode = "";
    //是否是点餐前买单
    private boolean isBeforeOrder = false;
    //用于拿到openId,在点餐前买单界面传入的table开始网络请求拿到openId
    private String openId;

    //存放验券网络请求返回的团购券信息
    private CloudCheckGrouponResult result;
    //存放订单信息，验券时用于核对订单中的菜品
    private ServerOrder mOrder;
    /**
     * Request code used when goScanActivity launches the scan screen.
     */
    private static final int SCAN_CODE_RESULT = 898;

    @Override
    public void dealLogic(@Nullable Bundle savedInstance) {
        // getGrouponInfo rechecks the length itself, so a press with fewer than four characters
        // does nothing even if the button were clickable.
        onClick(R.id.btn_verify, view -> getGrouponInfo());//点击验券
        intiView();
        // The "beforeOrder" extra picks the mode; when it is absent the after-order path runs and
        // needs an "orderId" extra.
        isBeforeOrder = getIntent().getBooleanExtra("beforeOrder", false);
        if (isBeforeOrder) {//点餐前买单
            getOpenId(getIntent().getStringExtra("table"));
        } else {//点餐后买单
            getOrderInfo(getIntent().getStringExtra("orderId"));
        }
    }

    /**
     * 回到此界面时重新加载订单信息
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // Only reloads when an order was already loaded, so before-order mode, where mOrder stays
        // null, fetches nothing here; after-order mode gets fresh prepay data for getMaxNumCanUse.
        if (mOrder != null) {
            getOrderInfo(mOrder.getBillId());
        }
    }

    private void intiView() {
        ed_code.setText("");
        headview.setTitleText(resources.getString(R.string.entercode_title));
        headview.setBackgroundDrawable(R.drawable.table_head_background);
        headview.setIv_manageIsVisiable(true);
        headview.setIv_manageSrc(R.drawable.menu_scan);
        headview.setOnActivityHeadViewListener(new OnActivityHeadViewListenerImpl() {
            @Override
            public void manage() {
                goScanActivity();
                EntercodeActivity.this.report("b_eco_feczfxpn_mc");
            }
        });
        tv_hint.setText(resources.getString(R.string.coupon_code_hint));
        numberkey.setOnNumberKeyBoardListener(new OnNumberKeyBoardListener() {
            @Override
            public void onNumber(String number) {
                // Input is capped at 28 characters, the same upper bound that scanned codes are
                // checked against in onActivityResult.
                if (mInputCode.length() >= 28) {
                    return;
                }
                mInputCode += number;
                // The display is rebuilt from the whole code on every key, so the grouping spaces
                // never enter mInputCode.
                ed_code.setText(splitCode(mInputCode));
                // The button is enabled from four characters on; deleting from four down to three
                // disables it again.
                setButtonBackGround(mInputCode.length() >= 4);
            }

            @Override
            public void onDelete() {
                // Delete on empty input changes nothing, but the display and button state are
                // still refreshed.
                if (mInputCode.length() > 0) {
                    mInputCode = mInputCode.substring(0, mInputCode.length() - 1);
                }
                ed_code.setText(splitCode(mInputCode));
                setButtonBackGround(mInputCode.length() >= 4);
            }
        });
        // Starts disabled because mInputCode starts empty.
        setButtonBackGround(false);
        numberkey.setContextItemWidth();
    }

    /**
     * 每四位添加一个空格
     */
    private static StringBuilder splitCode(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "7a08815d236f531546e119c2551d964f", 4611686018427387904L, new Class[]{String.class}, StringBuilder.class)) {
            return (StringBuilder) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "7a08815d236f531546e119c2551d964f", new Class[]{String.class}, StringBuilder.class);
        }
        // Cuts the code into groups of four, the last one possibly shorter, and puts a space after
        // every group including the last: "123456789" gives "1234 5678 9 ", and an empty string
        // gives an empty builder.
        int len = s.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; ) {
            int j = i + 4;
            if (j > len) {
                j = len;
            }
            builder.append(s.substring(i, j));
            builder.append(" ");
            i = j;
        }
        return builder;
    }

    private void setButtonBackGround(boolean canClick) {
        if (PatchProxy.isSupport(new Object[]{canClick}, this, changeQuickRedirect, false, "1722351cd000c39ee71e6c9f558ac5d6", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canClick}, this, changeQuickRedirect, false, "1722351cd000c39ee71e6c9f558ac5d6", new Class[]{boolean.class}, void.class);
            return;
        }
        if (canClick) {
            btn_verify.setBackgroundResource(R.drawable.button96);
            btn_verify.setTextColor(resources.getColor(R.color.white));
            // Turning off clickability is what blocks presses while the code is too short.
            btn_verify.setClickable(true);
        } else {
            btn_verify.setBackgroundResource(R.drawable.button96g);
            btn_verify.setTextColor(resources.getColor(R.color.black));
            btn_verify.setClickable(false);
        }
    }

    /**
     * 如果上一个界面传入的是桌台号，就开启网络请求拿到桌台的openId;
     */
    private void getOpenId(String table) {
        if (PatchProxy.isSupport(new Object[]{table}, this, changeQuickRedirect, false, "e028265103a43a81c4b8e1fdcd0cd7de", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{table}, this, changeQuickRedirect, false, "e028265103a43a81c4b8e1fdcd0cd7de", new Class[]{String.class}, void.class);
            return;
        }
        // Any failure closes the screen through environmentError; openId stays null until this
        // request succeeds.
        execute(() -> NetService.getOpenId(table)).fail((errorCode, message) -> {
            LogUtil.logE("getOpenId() fail." + message);
            environmentError(errorCode, message);
        }).success(data -> {
            openId = data.value;
        });
    }


    /**
     * 根据订单号请求订单信息
     */
    private void getOrderInfo(String orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, "54a10a30d77c870d437ae5c1462473bc", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "54a10a30d77c870d437ae5c1462473bc", new Class[]{String.class}, void.class);
            return;
        }
        // Once mOrder is set, consumeCoupon, showDigitDialog and goConfirmActivity use its bill id
        // instead of openId.
        execute(() -> NetService.loadOrderInfoById(orderId)).success(data -> {
            mOrder = data.order;
        }).fail((errorCode, message) -> {
            LogUtil.logE("getOpenId() fail." + message);
            environmentError(errorCode, message);
        });
    }

    /**
     * 环境初始化失败时提示并关闭界面
     */
    private void environmentError(int errorCode, String message) {
        if (PatchProxy.isSupport(new Object[]{errorCode, message}, this, changeQuickRedirect, false, "5eff4acfa0557e242f3e0f6562f2ca41", 4611686018427387904L, new Class[]{int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{errorCode, message}, this, changeQuickRedirect, false, "5eff4acfa0557e242f3e0f6562f2ca41", new Class[]{int.class, String.class}, void.class);
            return;
        }
        // Logs, tells the user and closes the screen, and finish also sends its exit report.
        LogUtil.logE("environmentError:" + errorCode + message);
        toast("环境初始化失败！");
        finish();
    }

    /**
     * 去验券入口，兼容了两种输入方式，键盘输入，扫码枪输入
     */
    private void getGrouponInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae548fb40438e6cd315a3d5cf0684fa8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae548fb40438e6cd315a3d5cf0684fa8", new Class[0], void.class);
            return;
        }
        LogUtil.logI(TAG, "group buy barcode :　" + mInputCode);
        //键盘输入4位以下不能点验证
        if (mInputCode.length() < 4) {
            return;
        }

        report("b_eco_alf3jhy5_mc");
        // Starting point for the GroupBuying_duration value that examCouponPoints reports after
        // consumption.
        startTime = System.currentTimeMillis();
        // A failed check only shows a toast and leaves the screen open, so the user can edit the
        // code and try again.
        execute(() -> NetService.checkGrouponByIrs(mInputCode)).fail((errorCode, message) -> {
            toast(errorCode, message);
        }).success(data -> {
            // Kept in a field because checkGroupPay reads it and goConfirmActivity passes it on.
            result = data.object;
            LogUtil.logI(TAG, result.toString());
            if (isBeforeOrder) {//点餐前买单
                int maxCanUseNum = result.getMaxCount();
                // Before ordering there is no bill to match against, so only the coupon's own
                // maximum decides: above 1 the user picks a quantity, otherwise that maximum is
                // consumed directly.
                if (maxCanUseNum > 1) {
                    showDigitDialog(mInputCode, maxCanUseNum);
                } else {
                    consumeCoupon(mInputCode, maxCanUseNum);
                }
            } else {//点餐后买单
                // After ordering, the coupon is matched against the loaded order before any
                // quantity is chosen.
                checkGroupPay(mInputCode);
            }
        });
    }

    /**
     * 点餐后买单的时候验券核对规定的菜品与点的菜品是否匹配
     */
    private void checkGroupPay(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "9b6c2dc3fb01672c9849496af0ba65dd", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "9b6c2dc3fb01672c9849496af0ba65dd", new Class[]{String.class}, void.class);
            return;
        }
        //代金券点餐后买单
        if (result.getcouponType() == 1) {
            // A true result lets the consumption go ahead with the coupon's full maximum count;
            // false stops with an alert and consumes nothing.
            if (checkMoneyGroupon(result, mOrder)) {
                afterCheckGroupon(code, result.getMaxCount());
            } else {
                alert("代金券不可用！订单中菜品为代金券不适用菜品");//代金券不可用
            }
        } else {//菜品券的后买单验证
            // A food coupon needs at least one listed food; only the first entry's food id is
            // matched against the order.
            if (Utils.isEmpty(result.getFoodList())) {
                toast("无效团购券,没有指定菜品");
                return;
            }
            String foodId = result.getFoodList()[0].getFoodId();
            /*菜品券的后买单验证订单中是否存在这个菜品，规定的菜品在订单中可以用几张*/
            int maxCanUseNum = getMaxNumCanUse(mOrder, foodId);
            if (maxCanUseNum == -1) {
                FoodBean foodBean = DishRepository.findFoodBean(foodId);
                alert("订单没有此团购券指定的菜品：" + (foodBean != null ? foodBean.getName() : ""));
            } else if (maxCanUseNum == 0) {
                showContinueDialog("此菜品券已足够,是否继续验券?", code, result.getMaxCount());//菜品券已足够观察是否继续验券
            } else {
                // The remaining count is raised to the coupon's minimum consumption and then
                // capped at its maximum: with 1 uncovered unit, a minimum of 2 and a maximum of 5,
                // it becomes 2 and the number dialog opens.
                if (maxCanUseNum < result.getMinConsume()) {
                    maxCanUseNum = result.getMinConsume();
                }
                maxCanUseNum = Math.min(maxCanUseNum, result.getMaxCount());
                afterCheckGroupon(code, maxCanUseNum);
            }
        }
    }

    /**
     * 核销消费团购券
     *
     * @param code  券码
     * @param count 核销数量
     */
    private void consumeCoupon(String code, int count) {
        if (PatchProxy.isSupport(new Object[]{code, count}, this, changeQuickRedirect, false, "9d3c56aebf4b54fbd52d640395d539ff", 4611686018427387904L, new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{code, count}, this, changeQuickRedirect, false, "9d3c56aebf4b54fbd52d640395d539ff", new Class[]{String.class, int.class}, void.class);
            return;
        }

        // The bill id is used when an order is loaded, otherwise the table's openId, matching the
        // id later passed to the confirmation screen.
        execute(() -> NetService.consumeGrouponByIrs(mOrder == null ? openId : mOrder.getBillId(), code, count))
                .fail((errorCode, message) -> {
                    // Failures are shown and also reported, with the server message as the result
                    // text.
                    toast(message);
                    examCouponPoints(code, message);
                })
                .success(data -> {
                    // Success is reported before moving on; data.object holds the consumed coupon
                    // codes, which are logged comma-joined and handed to the confirmation screen.
                    examCouponPoints(code, "SUCCESS");
                    List<String> coupons = Arrays.asList(data.object);
                    LogUtil.logI(TAG, Utils.combine(coupons, ","));
                    goConfirmActivity(data.object);
                });
    }

    /**
     * 点击验券的时候如果券允许选择数量则弹出选择数量Dialog
     */
    private void showDigitDialog(final String code, int number) {
        if (PatchProxy.isSupport(new Object[]{code, number}, this, changeQuickRedirect, false, "1f1f1838fd6315442e5eb353785eb747", 4611686018427387904L, new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{code, number}, this, changeQuickRedirect, false, "1f1f1838fd6315442e5eb353785eb747", new Class[]{String.class, int.class}, void.class);
            return;
        }
        // The bill id argument is null in before-order mode, since no order is loaded there.
        CodeDitalDialog dialog = new CodeDitalDialog(this, code, "", mOrder == null ? null : mOrder.getBillId());
        dialog.setMaxCanUseNum(number, number);//设置可选择的最大数量
        // The quantity chosen in the dialog is consumed with the same code; closing the dialog
        // without confirming consumes nothing.
        dialog.setOnClickConfirmListener(number1 -> {
            consumeCoupon(code, number1);
        });
        dialog.show();
    }

    /**
     * 点餐后买单验证团购券的时候如果此菜品券超量继续验券的警告
     *
     * @param msg    提示信息
     * @param code   券码
     * @param number 核销数量
     */
    private void showContinueDialog(String msg, String code, int number) {
        if (PatchProxy.isSupport(new Object[]{msg, code, number}, this, changeQuickRedirect, false, "f05009767479971e70e7cd668b38478b", 4611686018427387904L, new Class[]{String.class, String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{msg, code, number}, this, changeQuickRedirect, false, "f05009767479971e70e7cd668b38478b", new Class[]{String.class, String.class, int.class}, void.class);
            return;
        }
        LogUtil.logI(TAG, "showContinueDialog:" + msg + " code:" + code + " count:" + number);
        // Cancel closes the screen through finish, so the exit report is sent; confirm goes on
        // with the coupon's maximum count, ignoring that the order is already covered.
        SimpleDialog.newBuilder(this)
                .setText(R.id.message, msg)
                .setText(R.id.bt_cancel, "结束流程", (d, view) -> {
                    finish();
                })
                .setText(R.id.bt_sure, "继续验券", (d, view) -> {
                    afterCheckGroupon(code, number);
                })
                .show();
    }


    /**
     * 数量大于1时弹出选择数量Dialog，否则直接核销
     *
     * @param code   券码
     * @param number 核销数量
     */
    private void afterCheckGroupon(String code, int number) {
        if (PatchProxy.isSupport(new Object[]{code, number}, this, changeQuickRedirect, false, "7a3172f0b450a8222c4f9245689baa9c", 4611686018427387904L, new Class[]{String.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{code, number}, this, changeQuickRedirect, false, "7a3172f0b450a8222c4f9245689baa9c", new Class[]{String.class, int.class}, void.class);
            return;
        }
        // Any value of 1 or less, zero included, goes straight to consumeCoupon without a dialog.
        if (number > 1) {
            showDigitDialog(code, number);
        } else {
            consumeCoupon(code, number);
        }
    }

    /**
     * 核销成功后进入确认验券界面
     */
    public void goConfirmActivity(String[] couponCodes) {
        if (PatchProxy.isSupport(new Object[]{couponCodes}, this, changeQuickRedirect, false, "01e62b4f439ae6f0137187ae2546c2d8", 4611686018427387904L, new Class[]{String[].class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{couponCodes}, this, changeQuickRedirect, false, "01e62b4f439ae6f0137187ae2546c2d8", new Class[]{String[].class}, void.class);
            return;
        }
        // Clears the spaced display before leaving, so returning to this screen shows an empty
        // field.
        ed_code.setText("");
        Intent intent = new Intent(this, ConfirmVerificationActivity.class);
        // The extra named isFromEnterCode carries the before-order flag.
        intent.putExtra("isFromEnterCode", isBeforeOrder);
        intent.putExtra("couponCodes", couponCodes);
        // Same id rule as consumeCoupon: the bill id if an order is loaded, otherwise openId.
        intent.putExtra("orderId", mOrder == null ? openId : mOrder.getBillId());
        // The coupon from the latest check, stored by getGrouponInfo.
        intent.putExtra("coupon", result);
        startActivity(intent);
    }

    /**
     * 启动scan扫描验券
     */
    private void goScanActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc606ef5cb1ef6f8d1c5cb38a65e11f5", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc606ef5cb1ef6f8d1c5cb38a65e11f5", new Class[0], void.class);
            return;
        }
        // The scanned code comes back through onActivityResult.
        ErpCashierActivity.launch(this, SCAN_CODE_RESULT, getString(R.string.scan_coupon_text));
    }

    /**
     * 拿到scan返回的data处理logic
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "dbf892d7a825d79e325054fd50149f11", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "dbf892d7a825d79e325054fd50149f11", new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled; a cancelled scan leaves the current input as it was.
        if (resultCode == RESULT_OK) {
            String barcode = data.getStringExtra("barcode");
            LogUtil.logI(TAG, "scan result:" + barcode);
            // Scanned codes must have 4 to 28 characters, the same range the keypad enforces.
            boolean legally = (barcode != null && barcode.length() >= 4 && barcode.length() <= 28);
            if (!legally) {
                toast("非法券码！");
            }
            if (!legally) {//券码为空或位数不合法
                return;
            }
            // The scan replaces any typed input and starts verification at once, without a button
            // press.
            mInputCode = barcode;
            ed_code.setText(splitCode(barcode));
            setButtonBackGround(true);
            getGrouponInfo();
        }
    }

    /**
     * finish时候的report
     */
    @MethodEvent("finish")
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2b8826bd2146ba0aaa15c59732af6bc", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2b8826bd2146ba0aaa15c59732af6bc", new Class[0], void.class);
            return;
        }
        // Reported on every finish call, including those from environmentError and from the "结束流程"
        // button, before the activity actually finishes.
        report("b_eco_zjpxm02t_mc");
        exitLeftToRight(false);
        super.finish();
    }

    public boolean checkFoodGroupon(CloudCheckGrouponResult info, ServerOrder order) {
        return false;
    }

    /**
     * 判断代金券是否适用点餐后买单菜品
     *
     * @param info  代金券信息
     * @param order 点的菜品订单
     */
    public boolean checkMoneyGroupon(CloudCheckGrouponResult info, ServerOrder order) {
        if (PatchProxy.isSupport(new Object[]{info, order}, this, changeQuickRedirect, false, "8065f7598cd3b53d22b6778dd3feb137", 4611686018427387904L, new Class[]{CloudCheckGrouponResult.class, ServerOrder.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{info, order}, this, changeQuickRedirect, false, "8065f7598cd3b53d22b6778dd3feb137", new Class[]{CloudCheckGrouponResult.class, ServerOrder.class}, boolean.class);
        }
        // Returns false if either argument is null, which takes checkGroupPay to the alert.
        if (info == null || order == null)
            return false;
        // Coupon dishes come from the comma-separated name string, so matching against the order
        // is done by exact dish name, not by id.
        List<String> couponfoodLst = ArrayTool.toList(info.getFoodName().split(","));
        SingleOrder[] singleOrders = order.getFoods();
        List<String> orderfoodLst = new ArrayList<>();//单品点餐List
        if (singleOrders != null && singleOrders.length > 0) {
            for (int i = 0; i < singleOrders.length; i++) {
                // Gift and cancelled lines are skipped, for single dishes and combos alike.
                if (singleOrders[i].isGift() || singleOrders[i].isCancel()) {
                    continue;
                } else {
                    orderfoodLst.add(singleOrders[i].getFoodInfo().getName());
                }
            }
        }
        //套餐点餐List
        ComboOrder[] comboFoods = order.getComboFoods();
        if (comboFoods != null && comboFoods.length > 0) {
            for (int i = 0; i < comboFoods.length; i++) {
                if (comboFoods[i].isGift() || comboFoods[i].isCancel()) {
                    continue;
                } else {
                    orderfoodLst.add(comboFoods[i].getComboInfo().getName());
                }
            }
        }
        // removeAll drops every ordered name that appears in the coupon list, duplicates included.
        orderfoodLst.removeAll(couponfoodLst);
        // True when at least one ordered name is missing from the coupon list: with coupon "A,B",
        // an order of A and C leaves [C] and gives true, while an order of only A and B leaves
        // nothing and gives false.
        return orderfoodLst.size() > 0;
    }

    /**
     * 计算菜品在订单中还可以使用菜品券的数量，订单中没有此菜品时返回-1
     */
    public static int getMaxNumCanUse(ServerOrder order, String foodId) {
        if (PatchProxy.isSupport(new Object[]{order, foodId}, null, changeQuickRedirect, true, "85702ccdd2af7dae4680ec752443dc79", 4611686018427387904L, new Class[]{ServerOrder.class, String.class}, int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{order, foodId}, null, changeQuickRedirect, true, "85702ccdd2af7dae4680ec752443dc79", new Class[]{ServerOrder.class, String.class}, int.class);
        }
        // Counts the units of this food across the parsed order lines and truncates the count to
        // int; zero units is reported as -1 so callers can tell "absent" from "fully covered".
        int total = (int) FoodLogicNew.getFoodCountById(FoodLogicNew.parseServerOrderFoodBeans(order), foodId);
        if (total == 0) {
            return -1;
        }
        PrePayInfo[] prePays = order.getPrePays();
        // With no prepayments, every unit in the order can still take a coupon.
        if (Utils.isEmpty(prePays)) {
            return total;
        }
        int cons = 0;
        Pay pay;
        for (PrePayInfo prePay : prePays) {
            pay = prePay.getPayInfo();
            PayMethod pm = pay.getPm();
            // Only prepayments that pass isMt, that belong to this same food id and that have a
            // non-zero amount count as earlier coupon use; their counts are subtracted, so 3 units
            // with one matching prepay of count 2 leave 1.
            if (pm.isMt() && pm.getGrouponInfo().getFoodId().equals(foodId) && prePay.getMoney() != 0) {
                cons += pay.getCount();
            }
        }
        return total - cons;
    }


    @Override
    public String getCid() {
        return "c_eco_6pp0vmgn";
    }

    //统计用时的一个变量
    private long startTime;

    private void examCouponPoints(String groupCode, String groupResult) {
        if (PatchProxy.isSupport(new Object[]{groupCode, groupResult}, this, changeQuickRedirect, false, "1fcf573094a5b58f9c426b19feacff50", 4611686018427387904L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{groupCode, groupResult}, this, changeQuickRedirect, false, "1fcf573094a5b58f9c426b19feacff50", new Class[]{String.class, String.class}, void.class);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("poi_id", ServerEnv.settings.getHotelId());
        // agency_id is always sent as 0.
        map.put("agency_id", 0);
        map.put("GroupBuying_id", groupCode);
        map.put("GroupBuying_result", groupResult);
        // Milliseconds since startTime was set by the last getGrouponInfo call that passed the
        // length check.
        map.put("GroupBuying_duration", (System.currentTimeMillis() - startTime));
        // Sent once per consumption attempt, for success and failure alike, with the result text
        // telling them apart.
        StatisticsUtil.logMC(this, "c_eco_jfvanefq", "b_eco_ruxuz005_mv", map);
    }
}
