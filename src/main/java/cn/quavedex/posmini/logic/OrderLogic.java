/*
 * Declares order operations: rendering a code string as a Bitmap, describing a line's practice and
 * spec, urging, holding or cancelling dishes, resolving service charges, assembling the BillArg
 * for payment, and text helpers for the payment screen.
 */
package cn.quavedex.posmini.logic;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import cn.quavedex.posmini.net.callback.PayCallBack;

import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.ClientServiceCharge;
import com.px.pay.ServiceCharge;
import com.px.table.Area;

/**
 * 订单逻辑集合
 */

public interface OrderLogic extends BaseLogic {

    Bitmap convertStringToIcon(String code);

    String getFoodPracticeSpec(SingleOrder singleOrder);

    void urgeAllFood(String tableName);

    /**
     * Targets one dish by order id and detail id, whereas urgeAllFood and cancelAllFood take a
     * table name.
     */
    void urgeOneFoodByDetail(String orderId, String detailId);

    /**
     * 设置订单中部分菜品等叫或叫起
     */
    void waitFood(String tableName, boolean wait, String[] detailId);

    void cancelAllFood(String tableName);

    long getTableServiceChargeId(ServerOrder order, Area[] areas);

    /**
     * 获取计算账单所需参数
     *
     * @param mPayCallBack        支付界面回调
     * @param billCalculateResult 账单计算结果
     * @param myOrder             本单相关数据
     * @param serviceCharge       服务费
     * @return 账单参数
     */
    BillArg getBillArg(PayCallBack mPayCallBack, BillCalcResult billCalculateResult,
                                   ServerOrder myOrder, ServiceCharge serviceCharge);

    /**
     * Takes the same ClientServiceCharge and long time as calcTimeServiceCharge, but returns a
     * ServiceCharge object instead of an int.
     */
    ServiceCharge getServiceCharge(ClientServiceCharge clientServiceCharge, long time);

    /**
     * The result is computed from time-based rules for the given elapsed time.
     */
    int calcTimeServiceCharge(ClientServiceCharge clientServiceCharge,
                                          long time);

    void setTextViewWidth(TextView textView, int maxShowTextLength);

    //构建付款时显示的金额提醒样式
    SpannableStringBuilder buildPayWarnTextStyle(int waitNum, int unWeightNum);
}
