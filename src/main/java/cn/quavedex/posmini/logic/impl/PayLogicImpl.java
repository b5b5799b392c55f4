/*
 * Gathers and prepares payment data for one order and hands the actual payment steps to helper
 * classes. isCanBillCacl loads the order, area list, bill calculation and service charges into a
 * PayCallBack, recording failures on the NetParams. Two filters pick Meituan or Dianping group-buy
 * pay methods: one from the methods already on the callback, one from the server's full list.
 * Coupon splitting, service charges, payment and prepayment are passed to CouponStatic,
 * ServiceChargeStatic and PayAction. The Meituan calls build a URL and return the raw HTTP
 * response. Every method shares mContext, and several also use orderIds.
 */
package cn.quavedex.posmini.logic.impl;

import android.content.Context;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.BeanPayMethod;
import cn.quavedex.posmini.bean.CouponStatic;
import cn.quavedex.posmini.bean.PayAction;
import cn.quavedex.posmini.bean.ServiceChargeStatic;
import cn.quavedex.posmini.callback.MeituanCoupon;
import cn.quavedex.posmini.logic.PayLogic;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.util.HttpUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.px.ErrManager;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.PayMethodClient;
import com.px.order.ServerOrder;
import com.px.pay.ClientServiceCharge;
import com.px.pay.GrouponInfo;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class PayLogicImpl implements PayLogic {
    private static final String TAG = PayLogicImpl.class.getName();

    private Context mContext;
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * so isCanBillCacl does nothing and addServiceCharge, pay and meituanConsumeResult pass null
     * on.
     */
    private String orderIds;//付款单id

    public PayLogicImpl(Context context) {
        this.mContext = context;
    }

    public PayLogicImpl(Context context, String orderIds) {
        this.mContext = context;
        this.orderIds = orderIds;
    }

    /**
     * 查询当前账单是否可以算钱
     * 失败时只写入错误信息，返回值始终为 RESULT_FAILURE
     */
    @Override
    public int isCanBillCacl(PayCallBack payCallBack, NetWorkRequest<PayCallBack>.NetParams netParams) {
        // With a blank orderIds nothing is queried, no error message is set, and the method still
        // returns RESULT_FAILURE.
        if (StringUtil.isNotBlank(orderIds)) {
            // When the lookup gives null, the error text comes from the order client's state code,
            // and the method returns before anything else is fetched.
            ServerOrder serverOrder = ClientDataManager.getOrderClient().getOrderInfo(orderIds);
            if (serverOrder != null) {
                payCallBack.setServerOrder(serverOrder);//付款单结果（放入ServerOrder回调）
            } else {
                netParams.setErrorMessage(ErrManager.getErrStrWithCode(ClientDataManager.getOrderClient().getState()));
                LogUtil.logE(TAG, "getserverorder error : " + ErrManager.getErrStrWithCode(ClientDataManager.getOrderClient().getState()));
                return OnNetWorkCallableListener.RESULT_FAILURE;
            }
            payCallBack.setList(ClientDataManager.getAreaClient().list(0, Integer.MAX_VALUE, 1));//纯品项区域
            // Falls back to a default BillArg when the order carries none, so calcBill always
            // receives a non-null argument.
            BillArg billArg = serverOrder.getCalcBillArg();
            if (billArg == null) {
                billArg = new BillArg();
            }
            // The bill is calculated from the order id; the fetched ServerOrder only supplies the
            // BillArg.
            BillCalcResult billCalcResult = ClientDataManager.getServiceClient().calcBill(orderIds, billArg, 1, false);
            if (billCalcResult != null) {
                payCallBack.setBillCalcResult(billCalcResult);//付款单结果
            } else {
                netParams.setErrorMessage(ErrManager.getErrStrWithCode(ClientDataManager.getServiceClient().getState()));
                LogUtil.logE(TAG, "getBillCalcResult error : " + ErrManager.getErrStrWithCode(ClientDataManager.getServiceClient().getState()));
                return OnNetWorkCallableListener.RESULT_FAILURE;
            }

            ClientServiceCharge[] clientServiceCharges = ClientDataManager.getDiscountClient().listServiceCharges(0, Integer.MAX_VALUE);//套打的附加费设置列表
            // An empty array is handled the same as null. Either way only an error message is set
            // and logged, with no early return, so the order, areas and bill result already stored
            // on payCallBack stay in place.
            if (clientServiceCharges != null && clientServiceCharges.length > 0) {
                payCallBack.setClientServiceCharges(clientServiceCharges);
            } else {
                netParams.setErrorMessage(ErrManager.getErrStrWithCode(ClientDataManager.getDiscountClient().getState()));
                LogUtil.logE(TAG, "getClientServiceCharge erro : " + ErrManager.getErrStrWithCode(ClientDataManager.getDiscountClient().getState()));
            }
        }
        // Every path returns RESULT_FAILURE, including full success, a failed order lookup and a failed bill
        // calculation, so callers cannot tell outcomes apart by the return value; check netParams'
        // error message and the data placed on payCallBack instead.
        return OnNetWorkCallableListener.RESULT_FAILURE;
    }

    /**
     * 初始化团购卷信息
     *
     * @param payCallBack
     * @return 团购可用数据
     */
    @Override
    public ArrayList<BeanPayMethod> initCouponData(PayCallBack payCallBack) {
        // Stays empty when no pay method matches, so callers get an empty list rather than null.
        ArrayList<BeanPayMethod> list = new ArrayList<>();//团购可用数据
        // Reads the pay methods already stored on the callback, so they must be set before this is
        // called; a null list would throw in the for-each.
        for (PayMethod payMethod : payCallBack.getPayMethods()) {
            if ((payMethod.getGrouponInfo() != null)) {//支付方式中的团购信息不为空
                // The source must equal the localized string resources exactly, since equals is
                // case-sensitive.
                boolean isTeamMeituan = payMethod.getGrouponInfo().getSource().equals(mContext.getResources().getString(R.string.meituan));//是美团来源
                boolean isTeamComment = payMethod.getGrouponInfo().getSource().equals(mContext.getResources().getString(R.string.comment));//是点评来源
                // Type >> 1 == TYPE_GROUPON (3) is true for type 6 and 7, since the shift drops the
                // lowest bit; for example 7 >> 1 is 3 and 8 >> 1 is 4. Only state 0 with a Meituan
                // or Dianping source is offered.
                if ((payMethod.getType() >> 1 == PayMethod.TYPE_GROUPON) && payMethod.getState() == 0 && (isTeamMeituan || isTeamComment)) {
                    BeanPayMethod bean = new BeanPayMethod(payMethod);
                    list.add(bean);
                }
            }
        }
        return list;
    }


    /**
     * 查询可用的美食券支付方式
     *
     * @return 美食券支付方式列表
     */
    @Override
    public ArrayList<PayMethod> initFoodCouponPayMethodData(NetWorkRequest<PayCallBack>.NetParams netParams) {
        ArrayList<PayMethod> list = new ArrayList<>();
        // Unlike initCouponData, this fetches every pay method from the server instead of using a
        // callback's list.
        PayMethodClient payMethodClient = ClientDataManager.getPxClient().getPayMethodClient();
        PayMethod[] payMethods = payMethodClient.listObj(0, Integer.MAX_VALUE);
        // A failed or empty fetch returns an empty list, the same as having no usable coupons;
        // only netParams' error message tells the two apart.
        if (payMethods == null || payMethods.length == 0) {
            netParams.setErrorMessage(ErrManager.getErrStrWithCode(payMethodClient.getState()));
            return list;
        }
        for (PayMethod payMethod : Arrays.asList(payMethods)) {
            GrouponInfo grouponInfo = payMethod.getGrouponInfo();
            // Only food group-buy entries with a non-empty source go on, so equals below is never
            // called on an empty or null source.
            if (grouponInfo == null || !grouponInfo.isFoodGroupon()) {
                continue;
            }
            String source = grouponInfo.getSource();
            if (StringUtil.isEmpty(source)) {
                continue;
            }
            boolean isProviderMeituan = source.equals(mContext.getString(R.string.meituan));
            boolean isProviderDianPing = source.equals(mContext.getString(R.string.comment));
            // Same rule as initCouponData: a method with state 0, a group-buy type and a Meituan
            // source is kept, while the same method with state 1 is skipped.
            boolean canUse = ((payMethod.getState() == 0) //未领取
                    && ((payMethod.getType() >> 1) == PayMethod.TYPE_GROUPON)//美食券
                    && (isProviderMeituan || isProviderDianPing));//物料来源

            if (!canUse) {
                continue;
            }
            list.add(payMethod);
        }
        return list;
    }

    /**
     * 分摊团购卷数据
     *
     * @param serverOrder
     * @param list
     * @param discountAmount
     * @return 团购计算结果
     */
    @Override
    public CouponStatic getCouponData(ServerOrder serverOrder, List<BeanPayMethod> list, String discountAmount) {
        CouponStatic couponStatic = new CouponStatic();//团购计算类
        // The discount text is turned into a double before initData spreads it over the order and
        // the chosen coupons.
        double discount = StringUtil.StrToDouble(discountAmount);
        // Must run before the loop, because it fills the count and value maps read there.
        couponStatic.initData(serverOrder, list, discount);
        // Updates the beans in place, so after return the caller's list holds each coupon's count
        // and value as well as the returned CouponStatic.
        for (BeanPayMethod payMethod : list) {
            // Count and value are looked up by pay method id in maps filled by initData; each id is
            // assumed to be present there, since a missing id gives null and unboxing into
            // setCount or setValue would throw.
            payMethod.setCount(couponStatic.getCouponNumbers().get((payMethod.getPayMethod().getId())));
            payMethod.setValue(couponStatic.getCouponInfo_().get(payMethod.getPayMethod().getId()));
        }
        return couponStatic;
    }

    /**
     * 添加附加费
     *
     * @param callBack
     * @param nums
     */
    @Override
    public void addServiceCharge(PayCallBack callBack, String nums) {
        // A new ServiceChargeStatic is made for each call, so nothing carries over between calls;
        // the stored order id is passed through.
        ServiceChargeStatic serviceChargeStatic = new ServiceChargeStatic();
        serviceChargeStatic.addServiceCharge(mContext, callBack, nums, orderIds);
    }

    /**
     * 支付
     *
     * @param shouldPrice    应付金额
     * @param needPrice      需付金额
     * @param payList        支付列表
     */
    @Override
    public void pay(String shouldPrice, String needPrice, List<PayMethod> payList) {
        // Logs the order id at error level as a trace before payment starts.
        LogUtil.logE(TAG, "orderIDs>>>> " + orderIds);
        // Both amounts stay strings here and are handed to PayAction. The method is void, so any
        // result is reported by PayAction, not returned.
        PayAction pa = new PayAction(mContext, orderIds, shouldPrice, needPrice, payList);
        pa.pay();
    }

    /**
     * 预支付
     *
     * @param payMethod
     * @param oid
     */
    @Override
    public void prepay(BeanPayMethod payMethod, String oid) {
        // Uses the oid argument instead of the orderIds field, so it works whichever constructor
        // built this object.
        PayAction couponAction = new PayAction(mContext, oid);
        couponAction.couponToPrePay(payMethod);
    }


    @Override
    public String meituanPrepareResult(String couponCode) {
        // Builds the prepare URL from the coupon code alone, logs it, and returns the response
        // text from HttpUtil without parsing it.
        MeituanCoupon meituanCoupon = new MeituanCoupon(mContext);
        String prepareUrl = meituanCoupon.getPrepareUrl(couponCode);
        LogUtil.logI("prepareUrl : " + prepareUrl);
        HttpUtil httpUtil = new HttpUtil();
        String result = httpUtil.getResult(prepareUrl);
        return result;
    }

    @Override
    public String meituanConsumeResult(String couponCode, int count) {
        MeituanCoupon meituanCoupon = new MeituanCoupon(mContext);
        // Unlike the prepare URL, the consume URL also carries the count and the stored order id;
        // the URL is not logged here.
        String consumeUrl = meituanCoupon.getConsumeUrl(couponCode, count, orderIds);
        HttpUtil httpUtil = new HttpUtil();
        String result = httpUtil.getResult(consumeUrl);
        return result;
    }
}
