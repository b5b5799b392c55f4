/*
 * Drives checkout of an order through the px client. pay() loads the order and recalculates its
 * bill, then checks the result against the price given at construction. It builds a BillArg with
 * the stored pay methods and hands it to toPay(), which submits the bill. If billing fails because
 * duty has not started, toStartDuty() opens duty and restarts the whole flow through pay().
 * couponToPrePay() and toPrePay() are a separate path that registers a coupon prepayment on the
 * same order, and every step shares the fields set by the constructors.
 */
package cn.quavedex.posmini.bean;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.PayActivity;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.net.request.PayRequest;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;
import cn.quavedex.posmini.util.SystemUtil;
import cn.quavedex.posmini.util.ToastUtil;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.px.ErrManager;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.OrderClient;
import com.px.client.PayMethodClient;
import com.px.client.PxClient;
import com.px.client.ServiceClient;
import com.px.client.SingleDiscount;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.PayMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayAction implements Serializable {

    private static final String TAG = PayAction.class.getName();

    /**
     * Service client state that toPay maps to the pos_not_startduty message instead of the generic
     * ErrManager text.
     */
    private static final int PAY_ERRORMSG_STATE = 10263;

    private Context mContext;

    /**
     * Order id string passed to every client call: getOrderInfo, calcBill, bill and addPrePay.
     */
    private String orderIds;

    /**
     * Set from the order's table display name each time pay() loads the order.
     */
    private String tableName;

    /**
     * Expected total, set only by the five-argument constructor; pay() stops when the recalculated
     * amount differs from it.
     */
    private String shouldPrice;

    /**
     * Amount given to every Pay built from payedList in pay().
     */
    private String needPrice;

    /**
     * Pay methods that become the pays of the final bill; the five-argument constructor replaces
     * this empty default with the caller's list.
     */
    private List<PayMethod> payedList = new ArrayList<>();

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {

        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * Leaves shouldPrice, needPrice and payedList at their defaults; couponToPrePay reads only
     * orderIds and the context.
     */
    public PayAction(Context mContext, String orderIds) {
        this.mContext = mContext;
        this.orderIds = orderIds;
    }

    public PayAction(Context mContext, String orderIds, String shouldPrice, String needPrice, List<PayMethod> payedList) {
        this.mContext = mContext;
        this.orderIds = orderIds;
        this.shouldPrice = shouldPrice;
        this.needPrice = needPrice;
        this.payedList = payedList;
    }

    /**
     * Starts checkout. It is also the retry target of the prepare error dialog and the follow-up
     * after duty opens, so each call reloads the order and recalculates from scratch.
     */
    public void pay() {
        PayRequest payRequest = new PayRequest();
        PayCallBack payCallBack = new PayCallBack();
        // getServerOrder runs this listener: the client calls happen in onAsyncRequest, and its
        // return value selects onSyncResponse or onError.
        payRequest.getServerOrder(mContext, payCallBack, new OnNetWorkCallableListener<PayCallBack>() {
            @Override
            public int onAsyncRequest(PayCallBack request, NetWorkRequest<PayCallBack>.NetParams netParams) {
                // Loads the order first; without it there is nothing to recalculate, so failure
                // falls to the RESULT_FAILURE below with the order client's error text.
                PxClient pxClient = ClientDataManager.getPxClient();
                OrderClient orderClient = pxClient.getOrderClient();
                ServerOrder orderInfo = orderClient.getOrderInfo(orderIds);
                if (orderInfo != null) {
                    request.setServerOrder(orderInfo);
                    tableName = orderInfo.getTableInfo().getDisplayName();
                    BillArg billArg = orderInfo.getCalcBillArg();
                    // An order with no saved BillArg is recalculated with a default one rather
                    // than failing.
                    if (billArg == null) {
                        billArg = new BillArg();
                    }
                    ServiceClient serviceClient = pxClient.getServiceClient();
                    // The result travels to onSyncResponse inside the request object, together
                    // with the order.
                    BillCalcResult billCalcResult = serviceClient.calcBill(orderIds, billArg, 1, false);
                    if (billCalcResult != null) {
                        request.setBillCalcResult(billCalcResult);
                        return OnNetWorkCallableListener.RESULT_OK;
                    } else {
                        netParams.setErrorMessage(ErrManager.getErrStrWithCode(serviceClient.getState()));
                        return OnNetWorkCallableListener.RESULT_FAILURE;
                    }


                } else {
                    netParams.setErrorMessage(ErrManager.getErrStrWithCode(orderClient.getState()));
                    LogUtil.logE(TAG, "getServerOrder erro :  " + ErrManager.getErrStrWithCode(orderClient.getState()));
                }
                // Reached only when the order could not be loaded; RESULT_OK means success and RESULT_FAILURE
                // failure to the request wrapper.
                return OnNetWorkCallableListener.RESULT_FAILURE;
            }

            @Override
            public void onSyncResponse(PayCallBack request, int actionResponse) {
                BillCalcResult billCalcResult = request.getBillCalcResult();
                ServerOrder serverOrder = request.getServerOrder();


                // Both amounts are parsed to double and compared exactly, so any difference stops
                // payment. The user sees paymoney_err, and PayActivity gets the same
                // payOkReturnMain event as after a successful bill.
                double needPrices = StringUtil.StrToDouble(StringUtil.onPriceNumber(ChargeInfo.getNeedPrice(billCalcResult, serverOrder)));
                double shouldPrices = StringUtil.StrToDouble(shouldPrice);

                if (needPrices != shouldPrices) {
                    ToastUtil.showLongToast(mContext, mContext.getResources().getString(R.string.paymoney_err));
                    EventBusPlus.getEventBusPlus().postEventMessageByClass(PayActivity.class, "payOkReturnMain");
                    return;
                }

                List<Pay> pays = new ArrayList<>();
                // Each stored method is paid with the full needPrice: with two methods and
                // needPrice "30", the bill carries two pays of 30 each.
                for (PayMethod payMethod : payedList) {
                    pays.add(new Pay(payMethod, StringUtil.StrToFloat(needPrice)));
                }

                // The client API takes an array, so the list is copied in order.
                Pay[] paydatas = new Pay[pays.size()];
                for (int i = 0; i < pays.size(); i++) {
                    paydatas[i] = pays.get(i);
                    LogUtil.logI(TAG, "pays  " + pays.get(i));
                }

                // A saved BillArg is reused as is. Only when the order has none is one rebuilt
                // from the order's wipe, credit, coupons, service charge, VIP and discount fields.
                BillArg calcBillArg = serverOrder.getCalcBillArg();
                if (calcBillArg == null) {
                    calcBillArg = new BillArg();
                    calcBillArg.setWipe(serverOrder.getWipeMony());
                    calcBillArg.setCreditId(serverOrder.getCreditId());
                    calcBillArg.setCoupons(serverOrder.getCoupons());
                    calcBillArg.setSc(serverOrder.getServiceCharge());
                    calcBillArg.setVipId(serverOrder.getVipId());
                    calcBillArg.setDiscountIds(serverOrder.getDiscoundIds());

                    // 单品折扣
                    List<SingleDiscount> singleDiscountList = new ArrayList<>();
                    if (serverOrder.getAllFoods() != null) {
                        for (SingleOrder singleOrder : serverOrder.getAllFoods()) {
                            int orderSingleDiscount = singleOrder.getOrderSingleDiscount();
                            LogUtil.logE("discount : " + orderSingleDiscount);
                            // Only lines whose discount value is below 100 become SingleDiscount
                            // entries: 85 is kept, 100 is skipped.
                            if (orderSingleDiscount < 100)
                                singleDiscountList.add(new SingleDiscount(singleOrder.getDetailId(), orderSingleDiscount));
                        }
                    }

                    // setSingleDiscounts is not called when no line qualifies.
                    if (singleDiscountList.size() > 0) {
                        SingleDiscount[] singleDiscounts = new SingleDiscount[singleDiscountList.size()];
                        for (int i = 0; i < singleDiscountList.size(); i++) {
                            singleDiscounts[i] = singleDiscountList.get(i);
                        }
                        calcBillArg.setSingleDiscounts(singleDiscounts);
                    }
                }

                // The order's option bits are kept and one extra flag is OR-ed in; which flag
                // depends on whether SystemUtil.isAPOS() is true.
                if (!SystemUtil.isAPOS()) {
                    calcBillArg.setOption(serverOrder.getOption() | 262144);
                } else {
                    calcBillArg.setOption(serverOrder.getOption() | 524288);
                }


                // Service charge is set again here so it also overrides a reused BillArg, not only
                // a rebuilt one.
                calcBillArg.setSc(serverOrder.getServiceCharge());

                // Pays are attached last, after the option and service charge, then the argument
                // goes to toPay for submission.
                calcBillArg.setPays(paydatas);
                LogUtil.logI(TAG, "billArg  " + calcBillArg);
                toPay(calcBillArg, serverOrder);
            }

            @Override
            public void onError(int actionResponse, String message) {
                ToastUtil.showLongToast(mContext, StringUtil.dislogeErrCode(message));
                LogUtil.logE("pay prepare fail:" + message);
                // Retry runs pay() again, not just the failed step; the negative button only
                // closes the dialog.
                showErrorRetryDialog(message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pay();
                    }
                });
            }
        });

    }

    /**
     * Shared by the error paths of pay() and toPay(). The dialog cannot be cancelled, so the user
     * must press one of its two buttons.
     */
    private void showErrorRetryDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(mContext)
                .setTitle("出错啦")
                .setMessage(message)
                .setPositiveButton("重试", listener)
                .setNegativeButton("去收银台结账", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Submits the prepared bill. billArg and serverOrder are final so the retry dialog can resend
     * exactly the same arguments.
     */
    private void toPay(final BillArg billArg, final ServerOrder serverOrder) {

        PayRequest payRequest = new PayRequest();
        PayCallBack payCallBack = new PayCallBack();

        payRequest.goPay(mContext, payCallBack, new OnNetWorkCallableListener<PayCallBack>() {
            @Override
            public int onAsyncRequest(PayCallBack request, NetWorkRequest<PayCallBack>.NetParams netParams) {
                PxClient pxClient = ClientDataManager.getPxClient();
                ServiceClient serviceClient = pxClient.getServiceClient();
                // Print places are set before billing: the first is the printID cached for this
                // context and the second is empty.
                pxClient.getLoginClient().setPrintPlaces(new String[]{
                        (String) CacheUtil.getInstance(mContext).getObject("printID"), ""});
                String[] data = serviceClient.bill(orderIds, billArg);

                // Only a non-null result of exactly seven strings counts as success; a result of
                // any other length fails like null.
                if (data != null && data.length == 7) {
                    return OnNetWorkCallableListener.RESULT_OK;
                } else if (serviceClient.getState() == PAY_ERRORMSG_STATE) {
                    netParams.setErrorMessage(mContext.getResources().getString(R.string.pos_not_startduty));
                } else if (serviceClient.getState() == 10094) {
                    netParams.setErrorMessage(mContext.getResources().getString(R.string.not_startduty));
                } else {
                    netParams.setErrorMessage(ErrManager.getErrStrWithCode(serviceClient.getState()));
                }
                // The log always shows the ErrManager text, even when a dedicated message was set.
                LogUtil.logE(TAG, "bill err:" + ErrManager.getErrStrWithCode(serviceClient.getState()));
                return OnNetWorkCallableListener.RESULT_FAILURE;
            }

            @Override
            public void onSyncResponse(PayCallBack request, int actionResponse) {
                ToastUtil.showLongToast(mContext, mContext.getResources().getString(R.string.check_suceess));
                // Success and the amount mismatch in pay() post the same event to PayActivity.
                EventBusPlus.getEventBusPlus().postEventMessageByClass(PayActivity.class, "payOkReturnMain");
            }

            @Override
            public void onError(int actionResponse, String message) {

                // The not_startduty text, set for state 10094, triggers opening duty instead of
                // the retry dialog. Other failures get the retry dialog with check_fail prefixed.
                if (message.equals(mContext.getResources().getString(R.string.not_startduty))) {
                    toStartDuty();
                } else {
                    String fail = mContext.getResources().getString(R.string.check_fail) + StringUtil.dislogeErrCode(message);
                    ToastUtil.showLongToast(mContext, mContext.getResources().getString(R.string.check_fail) + StringUtil.dislogeErrCode(message));
                    LogUtil.logE("pay fail:" + message);
                    showErrorRetryDialog(fail, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toPay(billArg, serverOrder);
                        }
                    });
                }
            }
        });

    }

    /**
     * Opens duty with empty strings and a zero amount, then on success restarts at pay() so the
     * bill is rebuilt. A failure only shows startduty_fail, with no retry.
     */
    private void toStartDuty() {
        PayRequest payRequest = new PayRequest();
        PayCallBack payCallBack = new PayCallBack();
        payRequest.goPay(mContext, payCallBack, new OnNetWorkCallableListener<PayCallBack>() {
            @Override
            public int onAsyncRequest(PayCallBack request, NetWorkRequest<PayCallBack>.NetParams netParams) {
                PxClient pxClient = ClientDataManager.getPxClient();
                ServiceClient serviceClient = pxClient.getServiceClient();
                int i = serviceClient.startDuty("", "", 0.0);// 开班
                // startDuty returns 0 on success; any other value is logged, and the service
                // client's state supplies the error text.
                if (i == 0) {
                    return OnNetWorkCallableListener.RESULT_OK;
                } else {
                    LogUtil.logE(TAG, "开班返回的数据 ： " + i);
                    netParams.setErrorMessage(ErrManager.getErrStrWithCode(serviceClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
            }

            @Override
            public void onSyncResponse(PayCallBack request, int actionResponse) {
                // 开班成功重新结账
                pay();
            }

            @Override
            public void onError(int actionResponse, String message) {
                ToastUtil.showLongToast(mContext, mContext.getResources().getString(R.string.startduty_fail)
                        + StringUtil.dislogeErrCode(message));
            }
        });
    }

    /**
     * Registers one coupon prepayment; a null argument returns without any request.
     */
    public void couponToPrePay(final BeanPayMethod bpm) {

        LogUtil.logE(TAG, "bpm is : " + bpm);

        if (bpm == null)
            return;
        Pay pay = new Pay();
        pay.setDevId(HotelInfo.getInstance().getDevId());
        pay.setPrePay(true);
        pay.setDevType(1);
        pay.setPm(bpm.getPayMethod());// 团购券
        // Money is the coupon count times the method's value: 3 coupons of 50 give 150.
        pay.setMoney(bpm.getCount() * bpm.getPayMethod().getValue());
        pay.setNum(bpm.getCount()); // 券数
        pay.setPayMethodId(bpm.getPayMethod().getId());
        Pay[] paydatas = new Pay[1];
        paydatas[0] = pay;
        toPrePay(paydatas);
    }

    /**
     * Sends the pays as a prepayment on orderIds. Success is only logged, and failure shows a
     * short toast with no retry.
     */
    private void toPrePay(final Pay[] pays) {
        PayRequest payRequest = new PayRequest();
        PayCallBack payCallBack = new PayCallBack();

        payRequest.goPrePay(mContext, payCallBack, new OnNetWorkCallableListener<PayCallBack>() {
            @Override
            public int onAsyncRequest(PayCallBack request, NetWorkRequest<PayCallBack>.NetParams netParams) {
                PxClient pxClient = ClientDataManager.getPxClient();
                PayMethodClient payMethodClient = pxClient.getPayMethodClient();
                // addPrePay returns 0 on success; otherwise the pay method client's state gives
                // the message.
                int prepay = payMethodClient.addPrePay(orderIds, pays);
                LogUtil.logE("prepay： " + prepay);
                if (prepay == 0) {
                    return OnNetWorkCallableListener.RESULT_OK;
                } else {
                    netParams.setErrorMessage(ErrManager.getErrStrWithCode(payMethodClient.getState()));
                    LogUtil.logE(TAG, "prepay : " + prepay + "  错误信息： " + ErrManager.getErrStrWithCode(payMethodClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
            }

            @Override
            public void onSyncResponse(PayCallBack request, int actionResponse) {
                LogUtil.logE("团购券预支付成功！");
            }

            @Override
            public void onError(int actionResponse, String message) {
                ToastUtil.showToast(mContext, StringUtil.dislogeErrCode(message));
            }
        });

    }

}
