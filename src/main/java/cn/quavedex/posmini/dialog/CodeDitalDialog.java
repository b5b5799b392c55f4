/*
 * Coupon verification dialog where the user picks how many group-buy coupons to redeem and
 * confirms. setMaxCanUseNum fills the counter's start value and its upper bound, and onClick moves
 * the count between 1 and that bound. Confirming either reports the count straight to
 * OnClickConfirmListener or, when an orderId was given, first asks BillStatusChecker whether the
 * order can still be billed. Table state changes from the table_state_change event are forwarded
 * to the checker for the matching table name.
 */
package cn.quavedex.posmini.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.base.BaseDialog;
import cn.quavedex.posmini.bean.ChargeInfo;
import cn.quavedex.posmini.callback.BillStatusChecker;
import cn.quavedex.posmini.net.callback.BillCheckerListener;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.px.client.ClientTable;

/**
 * 验券提示框
 */
public class CodeDitalDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Built in initView from orderId. It receives table states and decides whether billing may go
     * ahead.
     */
    private BillStatusChecker checker;
    private TextView codeMaxNum;
    private TextView useNum;
    private int couponCanUseMaxNum;
    private Button but_cancle;
    private Button but_ok;
    /**
     * Current count, re-read from the useNum text at the start of every click.
     */
    private int couponUseNum;
    /**
     * Set on the first confirm that passes the fast-click check. It is reset only on a fast click,
     * so later confirms of the same dialog do nothing.
     */
    private boolean isHasData=false;
    private OnClickConfirmListener onClickConfirmListener;
    private ImageView img_add;
    private ImageView img_remove;
    private ImageView img_close_btn;
    private String code;
    /**
     * Upper bound for the plus button, taken from the text setMaxCanUseNum wrote. It stays 0 until
     * that method runs, so img_add has no effect before then, since 1 < 0 fails.
     */
    private int canUseCoupon=0;
    private String tableName;
    private String orderId;
    private static final String TAG = "CodeDitalDialog";
    /**
     * Constructor for order-backed verification. The one-argument constructor leaves orderId null,
     * which makes confirm skip the bill check.
     */
    public CodeDitalDialog(Context context,String code,String tableName,String orderId) {
        super(context);
        this.code = code;
        this.tableName=tableName;
        this.orderId = orderId;
    }
    public CodeDitalDialog(Context context) {
        super(context);
    }
    @Override
    public void initView() {
        img_close_btn = (ImageView) findViewById(R.id.img_close);
        codeMaxNum = (TextView) findViewById(R.id.groupon_num);
        useNum = (TextView) findViewById(R.id.verify_num);
        img_remove = (ImageView) findViewById(R.id.img_remove);
        img_add = (ImageView) findViewById(R.id.img_add);
        but_ok = (Button) findViewById(R.id.but_ok);
        but_cancle = (Button) findViewById(R.id.but_cancle);
        // The counter starts at 1, the lower bound kept by img_remove.
        useNum.setText("1");
        img_close_btn.setOnClickListener(this);
        img_add.setOnClickListener(this);
        img_remove.setOnClickListener(this);
        but_cancle.setOnClickListener(this);
        but_ok.setOnClickListener(this);

        // checker is created here, so getTableStateDataChange and confirmCouponClick rely on
        // initView having run.
        checker = new BillStatusChecker(orderId);
    }

    /**
     * 初始化数据
     * @param MaxUseNum 订单价格可使用的最大卷数量
     * @param maxCodeNum 团购券的券总数量
     */
    public void setMaxCanUseNum(int MaxUseNum,int maxCodeNum) {
        // A non-positive or too-large per-order limit falls back to the coupon total. For example,
        // MaxUseNum 5 with maxCodeNum 3 shows 3; 2 with 3 shows 2; 0 with 3 shows 3.
        if (MaxUseNum <= 0 || MaxUseNum > maxCodeNum){
            useNum.setText(""+maxCodeNum);
        }else {
            useNum.setText(""+MaxUseNum);
        }
        codeMaxNum.setText(" "+maxCodeNum+context.getResources().getString(R.string.count)+" ");
        // The bound is read back from the displayed text, so it equals whichever value was shown.
        canUseCoupon = StringUtil.StrToInt(useNum.getText().toString().trim());
    }

    /**
     * 监听桌台状态变化
     * @param table
     */
    @MethodEvent(value = "table_state_change")
    private void getTableStateDataChange(ClientTable table, int stateChangeType){
        if (table != null){
            // Events for other tables are ignored; compareTo returns 0 only for equal names.
            if (tableName.compareTo(table.getName()) != 0){
                return;
            }
            checker.setTableState(table.getState());
        }else {
            LogUtil.logI(TAG, "listenHandler handleMessage bundle is null");
        }
    }

    @Override
    public void onClick(View view) {
        // Parsing the label on every click keeps couponUseNum in step with what the user sees.
        couponUseNum = StringUtil.StrToInt(useNum.getText().toString().trim());
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.but_cancle:
                dismiss();
                break;
            case R.id.but_ok:
                // With an orderId the count reaches the listener only if the bill check succeeds;
                // without one it is passed straight through.
                if (orderId != null){
                    confirmCouponClick();
                }else {
                    if (onClickConfirmListener != null){
                        onClickConfirmListener.onOkClick(couponUseNum);
                    }
                }
                dismiss();
                break;
            case R.id.img_add:
                // Increase stops at canUseCoupon; with a bound of 3 and 3 shown, it stays at 3.
                if (couponUseNum < canUseCoupon){
                    couponUseNum = couponUseNum + 1;
                    useNum.setText(String.valueOf(couponUseNum));
                }
                break;
            case R.id.img_remove:
                // Decrease stops at 1, and the text is rewritten even when the value is unchanged.
                if (couponUseNum > 1){
                    couponUseNum = couponUseNum -1;
                }
                useNum.setText(String.valueOf(couponUseNum));
                break;
        }
    }

    /**
     * 验券点击
     */
    private void confirmCouponClick() {
        if (!isHasData){
            isHasData = true;
            //点击太快
            if (ChargeInfo.isFastClick()){
                isHasData = false;
                return;
            }else {
                // If checker.isUnorderd() is false, the user is told the table is paid and sent to
                // MainActivity instead of verifying.
                if (!checker.isUnorderd()) {
                    ToastUtil.showLongToast(context, context.getResources().getString(R.string.table_is_payed));
                    context.startActivity(new Intent(context, MainActivity.class));
                } else {
                    // canBill reports success through onSyncResponse, which passes the chosen
                    // count to the listener. onError shows a contact-the-waiter toast and returns
                    // to MainActivity.
                    checker.canBill(context,orderId, new BillCheckerListener<PayCallBack>() {
                        @Override
                        public void onSyncResponse(PayCallBack response, int displayedWay) {
                            if (onClickConfirmListener != null){
                                onClickConfirmListener.onOkClick(couponUseNum);//选择的优惠券数量
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMassage) {
                            ToastUtil.showLongToast(context, context.getResources().getString(R.string.contact_waiter));
                            context.startActivity(new Intent(context, MainActivity.class));
                        }
                    });
                }
            }
        }
    }
    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    @Override
    public int getRootLayout() {
        return R.layout.dialog_code_detail;
    }

    public interface OnClickConfirmListener {
        void onOkClick(int canUseNum);
    }
}
