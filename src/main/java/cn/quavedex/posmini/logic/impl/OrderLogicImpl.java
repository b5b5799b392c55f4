/*
 * Runs the order-related actions of a POS client and the bill and text helpers around them. Each
 * table action builds a TableRequest with an anonymous OnNetWorkCallableListener. Its
 * onAsyncRequest calls the PxClient obtained from ClientDataManager and turns a nonzero result
 * into an error message; onSyncResponse or onError then shows a toast. getBillArg combines an
 * order's stored bill argument with a single payment reduced by coupons, and it uses the
 * service-charge helpers. Orderdata loads a table's first order, calculates its bill and caches
 * the whole response under "orderdata". Every method draws resources, toasts, cache and density
 * conversions from the one Context given at construction.
 */
package cn.quavedex.posmini.logic.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.bean.BeanPayMethod;
import cn.quavedex.posmini.bean.ChargeInfo;
import cn.quavedex.posmini.bean.CouponStatic;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.logic.OrderLogic;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.OrderCallBack;
import cn.quavedex.posmini.net.callback.OrderDetailCallBack;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.net.request.TableRequest;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.px.ErrManager;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.DisCountClient;
import com.px.client.OrderClient;
import com.px.client.PxClient;
import com.px.client.ServiceClient;
import com.px.client.SingleDiscount;
import com.px.food.FoodPractice;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.TableInfo;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.pay.ServiceCharge;
import com.px.table.Area;

import java.util.ArrayList;
import java.util.List;

public class OrderLogicImpl implements OrderLogic {
    /**
     * Tag used by the Orderdata log calls.
     */
    private static final String TAG = OrderLogicImpl.class.getName();

    /**
     * Set once in the constructor and used for string resources, toasts, CacheUtil and DensityUtil
     * conversions, so it must outlive any request this object starts.
     */
    private Context context;

    public OrderLogicImpl(Context context) {
        this.context = context;
    }

    @Override
    public void urgeOneFoodByDetail(final String orderID, final String detailId) {
        final TableRequest request = new TableRequest();
        OrderCallBack callBack = new OrderCallBack();
        request.urgeOneFoodByTable(context, callBack, new OnNetWorkCallableListener<OrderCallBack>() {
            @Override
            public int onAsyncRequest(OrderCallBack response, NetWorkRequest<OrderCallBack>.NetParams params) {
                // A result of 0 means success; any other code is turned into readable text by
                // ErrManager and reaches onError through the params.
                int result = ClientDataManager.getPxClient().getServiceClient().urgeOneFoodByDetail(orderID,detailId);
                if (result != 0){
                    params.setErrorMessage(ErrManager.getErrStrWithCode(result));
                    // RESULT_OK signals success and RESULT_FAILURE failure to the request framework, which then
                    // calls onSyncResponse or onError; the error message must be set before
                    // returning RESULT_FAILURE.
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }else {
                    return OnNetWorkCallableListener.RESULT_OK;
                }
            }
            @Override
            public void onSyncResponse(OrderCallBack response, int requestCode) {
                ToastUtil.showToast(context,context.getString(R.string.succ_urge_food));
            }
            @Override
            public void onError(int errCode, String message) {
                // Here the raw ErrManager text is passed through dislogeErrCode only at display
                // time, unlike waitFood, which converts it before failing.
                ToastUtil.showToast(context,StringUtil.dislogeErrCode(message));
            }
        });
    }

    @Override
    public void waitFood(final String tableName, final boolean wait, final String[] detailId) {
        final TableRequest request = new TableRequest();
        OrderCallBack callBack = new OrderCallBack();
        request.cancelWaitFoodByTable(false, context, callBack, new OnNetWorkCallableListener<OrderCallBack>() {
            @Override
            public int onAsyncRequest(OrderCallBack response, NetWorkRequest<OrderCallBack>.NetParams params) {
                // The wait flag and the detail ids are passed straight to the service client; the
                // tableName given here picks the table instead of an order id.
                int result = ClientDataManager.getPxClient().getServiceClient().waitFood(tableName, wait, detailId);
                if (result == 0) {
                    return OnNetWorkCallableListener.RESULT_OK;
                } else {
                    // The message is already run through dislogeErrCode at this point, so onError
                    // below shows it unchanged.
                    params.setErrorMessage(StringUtil.dislogeErrCode(ErrManager.getErrStrWithCode(result)));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
            }

            @Override
            public void onSyncResponse(OrderCallBack response, int requestCode) {
                ToastUtil.showToast(context,context.getString(R.string.succ_cancel_wait_food));
            }

            @Override
            public void onError(int errCode, String message) {
                ToastUtil.showToast(context,message);
            }

        });

    }

    /**
     * Reads the return code from a finished OrderCallBack: 0 shows the caller's tip, and any other
     * value shows the error text the response carries.
     */
    private void showResponse(OrderCallBack response, String tip) {
        LogUtil.logD("RetCode: " + response.getRetCode() + " ErrMsg:" + response.getErrMsg());
        if (response.getRetCode() == 0) {
            ToastUtil.showToast(context,tip);

        } else {
            ToastUtil.showToast(context,response.getErrMsg());
        }
    }

    @Override
    public Bitmap convertStringToIcon(String st) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public SpannableStringBuilder buildPayWarnTextStyle(int waitNum, int unWeightNum) {
        // Both indexes search the finished text for the label strings themselves. When waitNum is
        // 0 the wait-food label is absent, so no span is added, and a text with only unweighed
        // food stays uncoloured.
        String str = buildPayWarnText(waitNum, unWeightNum);
        LogUtil.logI("text: " + str);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int alreadyHaveIndex = str.indexOf(context.getString(R.string.goPayWarnDlg_already_have));
        int waitFoodIndex = str.indexOf(context.getString(R.string.goPayWarnDlg_wait_food));
        if (waitFoodIndex != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
            // The red span starts two characters after the "already have" prefix and ends where
            // the wait-food label begins, so it covers the waiting-food count; the offset of 2
            // assumes that prefix text is two characters long.
            builder.setSpan(foregroundColorSpan, alreadyHaveIndex + 2, waitFoodIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Builds the warning text from labels. For example, waitNum=2 and unWeightNum=0 gives
     * alreadyHave + "2" + wait-food label + food word + ask-check. When both counts are positive,
     * the alreadyHave prefix is repeated before the second count. When both are zero or negative,
     * the method returns "" and the ask-check line is not added.
     */
    private String buildPayWarnText(int waitNum, int unWeightNum) {
        LogUtil.logI("waitNum: " + waitNum + " unWeightNum: " + unWeightNum);
        String alreadyHave = context.getString(R.string.goPayWarnDlg_already_have);
        String waitFood = context.getString(R.string.goPayWarnDlg_wait_food)
                + context.getString(R.string.goPayWarnDlg_food_str);
        String unWeightFood = context.getString(R.string.goPayWarnDlg_unWeight_food)
                + context.getString(R.string.goPayWarnDlg_food_str);
        StringBuilder builder = new StringBuilder(alreadyHave);
        if (waitNum > 0 && unWeightNum > 0) {
            builder.append(waitNum);
            builder.append(waitFood + alreadyHave);
            builder.append(unWeightNum);
            builder.append(unWeightFood);
        } else if (waitNum > 0) {
            builder.append(waitNum);
            builder.append(waitFood);
        } else if (unWeightNum > 0) {
            builder.append(unWeightNum);
            builder.append(unWeightFood);
        } else {
            return "";
        }
        builder.append(context.getString(R.string.goPayWarnDlg_ask_check));
        return builder.toString();
    }


    @Override
    public BillArg getBillArg(PayCallBack response,
                              BillCalcResult billResult, ServerOrder serverOrder, ServiceCharge serviceCharge) {
        // With no order or no pay response there is nothing to bill, so null is returned and
        // callers must handle it.
        if (serverOrder == null || response == null) {
            LogUtil.logE("serverOrder == null || response == null");
            return null;
        }
        // The coupon list and the payment method both come from the response. The method object is
        // changed below by setPrice, so the caller's instance carries the computed amount
        // afterwards.
        List<BeanPayMethod> beanPayMethodList = response.getCouponList();
        PayMethod method = response.getWxPayMethod();
        // An argument already stored on the order is reused as is; only the pays and service
        // charge below are overwritten on it.
        BillArg billArg = serverOrder.getCalcBillArg();

        if (billArg == null) {
            billArg = new BillArg();
            DisCount[] tempDisCounts = serverOrder.getDiscounts();
            if (tempDisCounts != null && tempDisCounts.length > 0) {
                // Discount ids keep the order's discount order, and their memos are joined with no
                // separator to form one reason string.
                String[] disIds = new String[tempDisCounts.length];
                String reason = "";
                for (int i = 0; i < tempDisCounts.length; i++) {
                    disIds[i] = tempDisCounts[i].getId();
                    reason += tempDisCounts[i].getMemo();
                }
                billArg.setDiscountIds(disIds);
                billArg.setDiscountReason(reason);
            }
            //单品优惠

            final List<SingleDiscount> webSingleDis = new ArrayList<>();
            if (serverOrder.getAllFoods() != null) {
                for (SingleOrder food : serverOrder.getAllFoods()) {
                    int discount = food.getOrderSingleDiscount();
                    LogUtil.logE("discount : " + discount);
                    // Values under 100 count as a per-item discount; 100 and above are left out.
                    // For example, an item at 85 is sent and one at 100 is not.
                    if (discount < 100) {
                        webSingleDis.add(new SingleDiscount(food.getDetailId(), discount));
                    }
                }
            }
            if (!webSingleDis.isEmpty()) {
                // Copied into an array because setSingleDiscounts takes an array; when no item
                // qualifies the field is left unset.
                SingleDiscount[] singleDiscounts = new SingleDiscount[webSingleDis.size()];
                for (int i = 0; i < webSingleDis.size(); i++) {
                    singleDiscounts[i] = webSingleDis.get(i);
                }
                billArg.setSingleDiscounts(singleDiscounts);
            }
            billArg.setWipe(serverOrder.getWipeMony());
            billArg.setVipId(serverOrder.getVipId());
            // A fresh argument always gets option 0 along with the order's wipe amount, VIP id,
            // credit id and coupons.
            billArg.setOption(0);
            billArg.setCreditId(serverOrder.getCreditId());
            billArg.setCoupons(serverOrder.getCoupons());

        }

        // The bill is always sent with exactly one Pay, which replaces any pays on a reused
        // argument.
        Pay[] pays = new Pay[1];
        Pay pay = new Pay();
        pay.setPayMethodId(method.getId());
        //预付金额
        float prePay = serverOrder.getRealMoney();
        //使用了优惠券时按优惠后待支付金额计算
        double couponValue = getTotalCouponValue(beanPayMethodList, billResult, serverOrder);
        // Both values pass through onPrice and StrToFloat before comparing, so only a coupon total
        // that stays positive after formatting switches the amount. For example, real money 100
        // with 20 in coupons and 80 remaining pays 80; with no coupons it pays 100.
        if (StringUtil.StrToFloat(StringUtil.onPrice(couponValue)) > 0) {
            prePay = StringUtil.StrToFloat(StringUtil.onPrice(getCurrentNeedPay(beanPayMethodList, billResult,
                    serverOrder)));
        }
        LogUtil.logI("prePay price：" + prePay);
        pay.setMoney(prePay);
        // The pay method gets the same price as the Pay so that both report one amount.
        method.setPrice(prePay);
        pay.setPm(method);
        // Marks the payment with this device's id, as a non-prepayment, with device type 1.
        pay.setDevId(HotelInfo.getInstance().getDevId());
        pay.setPrePay(false);
        pay.setDevType(1);
        pays[0] = pay;
        billArg.setPays(pays);
        // The order's own service charge is used unless the caller passes one, which then takes
        // precedence.
        ServiceCharge currServiceCharge = serverOrder.getServiceCharge();
        if (serviceCharge != null) {
            LogUtil.logI("serviceCharge: " + serviceCharge.toString());
            currServiceCharge = serviceCharge;
        }
        billArg.setSc(currServiceCharge);

        LogUtil.logD("billArg: " + billArg.toString());
        return billArg;
    }

    /**
     * 根据支付方式列表计算当前待支付的金额，不小于0。
     */
    private double getCurrentNeedPay(List<BeanPayMethod> beanPayMethodList,
                                     BillCalcResult billResult, ServerOrder serverOrder) {
        double currentNeedPay_ = 0;
        if (beanPayMethodList == null || billResult == null || serverOrder == null) {
            return currentNeedPay_;
        }
        CouponStatic couponStatic = new CouponStatic();
        // The amount still due comes from ChargeInfo using the bill result and the order.
        // CouponStatic then sets the chosen pay methods against it. getTotalCouponValue repeats
        // the same setup, so one getBillArg call builds CouponStatic twice from the same inputs.
        double needPrice = ChargeInfo.getNeedPrice(billResult, serverOrder);
        LogUtil.logI("needMoney：" + StringUtil.onPrice(needPrice) +
                " serviceCharge：" + serverOrder.getServiceChargeValue());
        couponStatic.initData(serverOrder, beanPayMethodList, needPrice);
        currentNeedPay_ = couponStatic.getCurrentNeedPay_();
        // Coupons worth more than the bill would give a negative remainder, for example 100 due
        // with 120 in coupons gives -20. It is clamped to 0 so no negative payment is sent.
        if (currentNeedPay_ <= 0) {
            currentNeedPay_ = 0;
        }
        LogUtil.logI("currentNeedPay_ = " + currentNeedPay_);
        return currentNeedPay_;
    }

    /**
     * 优惠券总额
     */
    private double getTotalCouponValue(List<BeanPayMethod> beanPayMethodList,
                                       BillCalcResult billResult, ServerOrder serverOrder) {
        double totalCouponValue = 0;
        // Returning 0 for missing inputs makes getBillArg keep the order's real money as the
        // payment.
        if (beanPayMethodList == null || billResult == null || serverOrder == null) {
            return totalCouponValue;
        }
        CouponStatic couponStatic = new CouponStatic();
        double needPrice = ChargeInfo.getNeedPrice(billResult, serverOrder);
        LogUtil.logI("needMoney：" + StringUtil.onPrice(needPrice) +
                " serviceCharge：" + serverOrder.getServiceChargeValue());
        couponStatic.initData(serverOrder, beanPayMethodList, needPrice);
        totalCouponValue = couponStatic.getTotalCouponMoney();
        LogUtil.logI(" totalCouponValue = " + totalCouponValue);
        return totalCouponValue;
    }

    @Override
    public ServiceCharge getServiceCharge(ClientServiceCharge clientServiceCharge, long time) {
        ServiceCharge charge = new ServiceCharge();
        charge.setId(String.valueOf(clientServiceCharge.getId()));
        charge.setType(clientServiceCharge.getType());
        switch (clientServiceCharge.getType()) {
            case ServiceCharge.TYPE_RATE:
                // The client rate is divided by 100 before being stored as the discount.
                charge.setDiscount(clientServiceCharge.getDiscount() / 100);
                break;
            case ServiceCharge.TYPE_ABSOLUTE:
            case ServiceCharge.TYPE_MIN:
                // Absolute and minimum charges share one path, both using the record's value
                // unchanged.
                charge.setValue(clientServiceCharge.getRValue());
                break;
            case ServiceCharge.TYPE_TIME:
                charge.setValue(calcTimeServiceCharge(clientServiceCharge, time));
                break;
            default:
                break;
        }
        return charge;
    }

    @Override
    public long getTableServiceChargeId(ServerOrder serverOrder, Area[] areas) {
        // Without table info, or when StringUtil rejects the id, 0 is returned, so 0 must be read
        // as "no table service charge".
        TableInfo tableInfo = serverOrder.getTableInfo();
        if (tableInfo == null) {
            return 0;
        }
        if (!StringUtil.isArrayNotEmpty(tableInfo.getServiceChargeId())) {
            return 0;
        }
        long serviceChargeId = tableInfo.getServiceChargeId();
        return serviceChargeId;
    }

    /**
     * One minute in milliseconds, used as the charging unit when the record gives none.
     */
    private static final int ONE_MINUTE = 1000 * 60;

    /**
     * @param clientServiceCharge
     * @param time                时间差
     * @return
     */
    @Override
    public int calcTimeServiceCharge(ClientServiceCharge clientServiceCharge, long time) {
        if (time <= 0) {
            // Zero or negative elapsed time is raised to 1 ms, so at least one unit is always
            // charged.
            time = 1;
        }
        // 最多按999分钟计算
        time = Math.min(time, 59940000L);

        // 单位
        long unit = clientServiceCharge.getTime();
        // 默认单位为1分钟
        if (unit <= 0) {
            unit = ONE_MINUTE;
        }
        // Integer division plus a bump for any remainder rounds the unit count up.
        long num = time / unit;
        long numRemainder = time - num * unit;
        if (numRemainder > 0) {
            num++;
        }
        // The product is cast to int after multiplying in long arithmetic.
        return (int) (num * clientServiceCharge.getRValue());
    }

    @Override
    public void cancelAllFood(final String tableName) {
        TableRequest request = new TableRequest();
        OrderCallBack callBack = new OrderCallBack();
        request.cancelAllFood(context, callBack, new OnNetWorkCallableListener<OrderCallBack>() {
            @Override
            public int onAsyncRequest(OrderCallBack response, NetWorkRequest<OrderCallBack>.NetParams params) {
                PxClient pxClient = ClientDataManager.getPxClient();
                // The print places are set on the login client in the same background task before
                // the cancel call. The first entry is the printer id cached under "printID".
                pxClient.getLoginClient().setPrintPlaces(new String[]{CacheUtil.getInstance(context).getString("printID") , ""});
                // Cancels the "all" selection for the table; a nonzero code becomes the failure
                // message as in the other actions.
                int result = pxClient.getServiceClient().cancelFood(tableName, "all", 1f, "", true, true);
                if (result != 0){
                    params.setErrorMessage(ErrManager.getErrStrWithCode(result));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }else {
                    return OnNetWorkCallableListener.RESULT_OK;
                }
            }
            @Override
            public void onSyncResponse(OrderCallBack response, int requestCode) {
                ToastUtil.showToast(context,context.getString(R.string.cancel_all_food_succ));
            }

            @Override
            public void onError(int errCode, String message) {
                ToastUtil.showToast(context,StringUtil.dislogeErrCode(message));
            }
        });
    }

    @Override
    public void urgeAllFood(final String tableName) {
        TableRequest request = new TableRequest();
        OrderCallBack callBack = new OrderCallBack();
        request.urgeAllFoodByTable(context, callBack, new OnNetWorkCallableListener<OrderCallBack>() {
            @Override
            public int onAsyncRequest(OrderCallBack response, NetWorkRequest<OrderCallBack>.NetParams params) {
                // Same flow as urgeOneFoodByDetail, but the whole table is selected by name
                // instead of one order detail.
                int result = ClientDataManager.getPxClient().getServiceClient().urgeAllFoodByTable(tableName);
                if (result != 0){
                    params.setErrorMessage(ErrManager.getErrStrWithCode(result));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }else {
                    return OnNetWorkCallableListener.RESULT_OK;
                }
            }
            @Override
            public void onSyncResponse(OrderCallBack response, int requestCode) {
                ToastUtil.showToast(context,context.getString(R.string.urge_all_food_succ));
            }

            @Override
            public void onError(int errCode, String message) {
                ToastUtil.showToast(context,StringUtil.dislogeErrCode(message));
            }

        });
    }

    @Override
    public String getFoodPracticeSpec(SingleOrder singleOrder) {
        if (singleOrder == null)
            return null;
        StringBuffer sb = new StringBuffer("");
        //没有规格和做法
        if (singleOrder.getPractices() == null && singleOrder.getSpecification() == null) {
            LogUtil.logI("菜品:" + singleOrder.getName() + " 没有规格 && 没有做法");
            return sb.append("").toString();
        }
        String specStr = null;
        StringBuffer practiceStr = new StringBuffer();
        if (singleOrder.getPractice() != null) {
            FoodPractice[] practices = singleOrder.getPractices();
            if (practices != null && practices.length > 0) {
                int index = 0;
                // index advances only for names that are not last, so the final name is written
                // without a trailing comma.
                for (FoodPractice practice : practices) {
                    //做法只有一个 或者 最后一个做法
                    if (1 == practices.length || index == practices.length - 1) {
                        practiceStr.append(practice.getName());
                    } else {
                        practiceStr.append(practice.getName() + ",");
                        index++;
                    }
                }
            } else {
                LogUtil.logI("菜品:" + singleOrder.getName() + " 没有做法");
            }
        }
        if (singleOrder.getSpecification() != null) {
            specStr = singleOrder.getSpecification().getName();
        } else {
            LogUtil.logI("菜品:" + singleOrder.getName() + " 没有规格");
        }
        //有规格 有做法
        if (singleOrder.getPractices() != null && singleOrder.getSpecification() != null) {
            sb.append(specStr).append(",").append(practiceStr);
        } else if (singleOrder.getPractices() != null) { //有做法
            sb.append(practiceStr);
        } else {
            // Reached when only a specification exists; specStr holds its name.
            sb.append(specStr);
        }
        return sb.toString();
    }

    @Override
    public void setTextViewWidth(TextView textView, int maxShowTextLength) {
        if (textView == null || maxShowTextLength <= 0) {
            LogUtil.logE("textView == null || maxShowTextLength <= 0");
            return;
        }
        float textSize = textView.getTextSize();
        float sp2px = DensityUtil.px2dip(context, textSize);
        // The cast applies to the size before multiplying, so a fractional size such as 14.5 is
        // truncated to 14 first.
        int maxWidth = (int) sp2px * maxShowTextLength;
        String text = textView.getText().toString();
        int textLength = calcStringWidth(text, sp2px);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        if (textLength > maxWidth) {
            layoutParams.width = DensityUtil.dip2px(context, maxWidth);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Layout params are assigned again so the view re-lays itself out with the new width.
        textView.setLayoutParams(layoutParams);
    }


    /**
     * Measures text with a fresh TextPaint at the given size. It clamps below 0 and rounds to the
     * nearest whole unit by adding 0.5 before the int cast.
     */
    private int calcStringWidth(final String string, final float textSizeInSp) {
        final TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSizeInSp);
        final int width = (int) (Math.max(textPaint.measureText(string), 0.0f) + 0.5);
        return width;
    }

  /**
   * Loads the data for a table's bill in the background and caches it. Only the first order id for
   * the table is used. The response collects the order, its id, all areas, the stored bill
   * argument, the calculated bill and the service-charge list.
   */
  public void  Orderdata(final String tableName) {
// 先获取账单orderIds  然后根据orderId获取 order结构
      final TableRequest request = new TableRequest();
      final OrderDetailCallBack callBack = new OrderDetailCallBack();

      request.getOrderDetails(true, context, callBack, new OnNetWorkCallableListener<OrderDetailCallBack>() {
          @Override
          public int onAsyncRequest(OrderDetailCallBack response, NetWorkRequest<OrderDetailCallBack>.NetParams params) {
              PxClient  pxClient = ClientDataManager.getPxClient();
              ServiceClient serviceClient = pxClient.getServiceClient();//服务类
              String[] orderIds = serviceClient.getOrderIds(tableName);
              if(orderIds != null && orderIds.length > 0 ){
                  String orderId = orderIds[0];
                  LogUtil.logI("get bill's orderIds: ", orderId);
                  OrderClient orderClient = pxClient.getOrderClient(); //订单类
                  ServerOrder orderInfo = orderClient.getOrderInfo(orderId);
                  if(orderInfo != null){
                      response.setServerOrder(orderInfo);
                      response.setOrderId(orderId);
                      // Areas are fetched with an unbounded count so the cached response carries
                      // the full list.
                      Area[] areas = pxClient.getAreaClient().list(0, Integer.MAX_VALUE, 1);
                      response.setAreas(areas);
//获取服务费
                      BillArg billArg = orderInfo.getCalcBillArg();
                      // The order's own argument, which may be null, is stored before the empty
                      // substitute below, so the cached response keeps null when the order had
                      // none.
                      response.setBillArg(billArg);
                      if(billArg == null){
                          billArg = new BillArg();
                      }
                      // An empty BillArg is used for the calculation when the order has none, so
                      // the bill can still be calculated.
                      BillCalcResult billCalcResult = serviceClient.calcBill(orderId, billArg, 1, false);
                      if(billCalcResult != null){
                          response.setCalcResult(billCalcResult);
                          DisCountClient disCountClient = pxClient.getDisCountClient();
                          ClientServiceCharge[] serviceCharges = disCountClient.listServiceCharges(0, Integer.MAX_VALUE);
                          // A missing service-charge list does not fail the request: the error
                          // text is stored on the response and RESULT_OK is still returned.
                          if(serviceCharges != null){
                              response.setClientServiceCharges(serviceCharges);
                          } else {
                              LogUtil.logE(TAG, "clientServiceCharges is null--error is : " + ErrManager.getErrStrWithCode(disCountClient.getState()));
                              response.setErrorMsg(ErrManager.getErrStrWithCode(disCountClient.getState()));
                          }
                          return OnNetWorkCallableListener.RESULT_OK;
                      }else {
                          // A failed bill calculation records the service client state both on the
                          // response and as the failure message shown by onError.
                          LogUtil.logE(TAG, "calcResult is null---error is :" + ErrManager.getErrStrWithCode(serviceClient.getState()));
                          response.setErrorMsg(ErrManager.getErrStrWithCode(serviceClient.getState()));
                          params.setErrorMessage(ErrManager.getErrStrWithCode(serviceClient.getState()));
                          return OnNetWorkCallableListener.RESULT_FAILURE;
                      }
                  } else {
                      LogUtil.logE(TAG, "orderInfo is null---error is :"+ ErrManager.getErrStrWithCode(orderClient.getState()));
                      params.setErrorMessage(ErrManager.getErrStrWithCode(orderClient.getState()));
                      return OnNetWorkCallableListener.RESULT_FAILURE;
                  }
              } else {
                  LogUtil.logE(TAG, "orderIds is null---error is :"+ ErrManager.getErrStrWithCode(serviceClient.getState()));
                  params.setErrorMessage(ErrManager.getErrStrWithCode(serviceClient.getState()));
                  return OnNetWorkCallableListener.RESULT_FAILURE;
              }
          }
          @Override
          public void onSyncResponse(OrderDetailCallBack response, int requestCode) {
              // The whole response is cached under the key "orderdata", which is where the loaded
              // data ends up; nothing is shown on success.
              CacheUtil.getInstance(context).cacheObject("orderdata", response);
              LogUtil.logE(TAG, "onSyncResponse" + System.currentTimeMillis());
          }

          @Override
          public void onError(int errCode, String message) {
              // A failure without a message is dropped silently, and no toast is shown.
              if (message == null)
                  return;
              ToastUtil.showToast(context, StringUtil.dislogeErrCode(message));
          }

      });

  }
}
