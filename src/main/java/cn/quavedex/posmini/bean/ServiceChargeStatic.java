/*
 * Decides whether a table's preset service charge should be attached to an order and, if so,
 * submits a bill recalculation carrying it. addServiceCharge reads the order and the client charge
 * list from a PayCallBack and finds the charge whose id matches the table's charge id through
 * getServiceChange. It prices that charge with calcTimeServiceCharge, which for timed charges
 * counts billing periods since the order's first start time, and then hands it to
 * addServiceChargeAction. That method runs calcBill through PayRequest and records the outcome in
 * the instance flag isNeedRefreshServiceCharge. On a later call, a true flag stops a type-3 charge
 * from being submitted again.
 */
package cn.quavedex.posmini.bean;

import android.content.Context;

import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.net.request.PayRequest;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.ErrManager;
import com.px.client.BillArg;
import com.px.client.BillCalcResult;
import com.px.client.ServiceClient;
import com.px.order.ServerOrder;
import com.px.order.TableInfo;
import com.px.pay.ClientServiceCharge;
import com.px.pay.ServiceCharge;

public class ServiceChargeStatic {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Full class name, used as the log tag.
     */
    private static final String TAG = ServiceChargeStatic.class.getName();

    /**
     * 前端是否需要刷新服务费
     */
    private boolean isNeedRefreshServiceCharge ;

    /**
     * Starts with the flag false, so the first call on a new instance may submit a timed charge.
     */
    public ServiceChargeStatic(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f6a7ce09cbff21036896b472a8ff3f7",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7f6a7ce09cbff21036896b472a8ff3f7", new Class[0], void.class);
            return;
        }
        isNeedRefreshServiceCharge = false;
    }

    /**
     * 添加服务费
     */
    public void addServiceCharge(Context context, PayCallBack back, String orderIds, String bussinessId) {
        if (PatchProxy.isSupport(new Object[]{context, back, orderIds, bussinessId}, this, changeQuickRedirect, false,
                "bd9ee728ec51ded656f3879ee9659fb7", 4611686018427387904L,
                new Class[]{Context.class, PayCallBack.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, back, orderIds, bussinessId}, this, changeQuickRedirect, false,
                    "bd9ee728ec51ded656f3879ee9659fb7",
                    new Class[]{Context.class, PayCallBack.class, String.class, String.class}, void.class);
            return;
        }
        // A null callback ends the method with only a log line; no request is sent.
        if (back == null) {
            LogUtil.logE(TAG, "OrderDetailCallBack response is null");
            return;
        }
        ServerOrder mServerOrder = back.getServerOrder();
        if (mServerOrder == null) {
            LogUtil.logE(TAG, "OrderDetailCallBack response: serverOrder is null");
            return;
        }
        // An order that already carries a charge with a nonzero value is left alone for every
        // charge type, so a charge is never added on top of an existing one.
        if (mServerOrder.getServiceCharge() != null && mServerOrder.getServiceChargeValue() != 0) {
            //如果已经添加过服务费,直接返回
            LogUtil.logI(TAG, "已add过计时服务费. 服务费类型type: ");
            return;
        }

        TableInfo tableInfo = mServerOrder.getTableInfo();
        if (tableInfo == null) {
            return;
        }
        long id = tableInfo.getServiceChargeId();
        if (!StringUtil.isArrayNotEmpty(id)) {
            //桌台上没有选择服务费
            return;
        }

        // Built here and filled from the matched client charge, but sent only at the end if no
        // check below returns first.
        ServiceCharge charge = new ServiceCharge();
        ClientServiceCharge[] clientServiceChares = back.getClientServiceCharges();
        if (clientServiceChares == null) {
            return;
        }
        // Null means no client charge has the table's id, and nothing is added.
        ClientServiceCharge csc = getServiceChange(id, clientServiceChares);
        if (csc == null) {
            return;
        }
        // The numeric id is turned into a String by appending an empty string.
        charge.setId(csc.getId() + "");
        charge.setType(csc.getType());
        // The stored discount is the client value divided by 100, for example 9500 becomes 95.
        charge.setDiscount(csc.getDiscount() / 100);
        // The branch below assigns the value again, so only the later assignment is kept.
        charge.setValue(calcTimeServiceCharge(csc, mServerOrder.getBaseOrder().getFirstStartTime()));

        int type = csc.getType();

        //计时类型服务费，需要重新计算

        if (type == 3){
            charge.setValue(calcTimeServiceCharge(csc, mServerOrder.getBaseOrder().getFirstStartTime()));
        } else {
            // Non-type-3 charges use the flat value from the client charge, with no time
            // calculation.
            charge.setValue(csc.getRValue());
            if (mServerOrder.getServiceCharge() != null && mServerOrder.getServiceChargeValue() != 0){
                //类型为其他类型服务费,而且服务费不为空
                return;
            }
        }
        LogUtil.logE(TAG,"csc :　" + csc);

        // For type 3 the request is skipped once a previous submission on this instance succeeded;
        // other types always reach the submission.
        if (type == 3) {
            LogUtil.logI(TAG,"计时类型:" +"[非首次进入结账页面], 已add过计时服务费.");
            if (isNeedRefreshServiceCharge) return;
        }

        // bussinessId is passed into the parameter named orderIds, which becomes the first
        // argument of calcBill.
        addServiceChargeAction(context,mServerOrder,charge,bussinessId);
    }

    /**
     * Linear scan that returns the first non-null element whose id equals the given id. Null
     * elements are skipped, a duplicate id resolves to the earliest entry, and an empty array or
     * no match returns null.
     */
    private static ClientServiceCharge getServiceChange(long id, ClientServiceCharge[] clientServiceChares) {
        if (PatchProxy.isSupport(new Object[]{id, clientServiceChares}, null, changeQuickRedirect, true,
                "42d88ec5eea82593d2a1008797c127ad", 4611686018427387904L,
                new Class[]{long.class, ClientServiceCharge[].class}, ClientServiceCharge.class)) {
            return (ClientServiceCharge) PatchProxy.accessDispatch(new Object[]{id, clientServiceChares}, null,
                    changeQuickRedirect, true, "42d88ec5eea82593d2a1008797c127ad",
                    new Class[]{long.class, ClientServiceCharge[].class}, ClientServiceCharge.class);
        }
        for (ClientServiceCharge csc : clientServiceChares) {
            if (csc != null && csc.getId() == id) {
                return csc;
            }
        }
        return null;
    }

    /**
     * Sends the charge to the server as part of a bill calculation and records success or failure
     * in isNeedRefreshServiceCharge, which addServiceCharge reads on later calls.
     */
    private void addServiceChargeAction(Context context,ServerOrder mServerOrder,ServiceCharge charge,String orderIds) {
        if (PatchProxy.isSupport(new Object[]{context, mServerOrder, charge, orderIds}, this, changeQuickRedirect, false,
                "04c150a909cb5c88445b1eafa2d2269a", 4611686018427387904L,
                new Class[]{Context.class, ServerOrder.class, ServiceCharge.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, mServerOrder, charge, orderIds}, this, changeQuickRedirect, false,
                    "04c150a909cb5c88445b1eafa2d2269a",
                    new Class[]{Context.class, ServerOrder.class, ServiceCharge.class, String.class}, void.class);
            return;
        }

        new PayRequest().getServerOrder(context, new PayCallBack(),new OnNetWorkCallableListener<PayCallBack>() {

            @Override
            public int onAsyncRequest(PayCallBack callBack, NetWorkRequest<PayCallBack>.NetParams netParams) {
                BillArg ba;
                // When the order already has calculation arguments they are reused, so only the
                // service charge part is replaced and the other settings are sent unchanged.
                if (mServerOrder.getCalcBillArg() != null){
                    ba = mServerOrder.getCalcBillArg();
                }else {
                    ba = new BillArg();
                }
                ba.setSc(charge);
                ServiceClient service = ClientDataManager.getPxClient().getServiceClient();
                // Runs on the request's background side; RESULT_OK marks success and RESULT_FAILURE failure, with
                // the server error text passed on for display.
                BillCalcResult serverOrder = service.calcBill(orderIds,ba,1,false);
                if (serverOrder != null) {
                    return OnNetWorkCallableListener.RESULT_OK;
                } else {
                    netParams.setErrorMessage(ErrManager.getErrStrWithCode(service.getState()));
                    LogUtil.logE(TAG, "error ： " + ErrManager.getErrStrWithCode(service.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }

            }

            @Override
            public void onSyncResponse(PayCallBack callBack, int code) {
                // Success sets the flag, so later calls with a timed charge do not submit it
                // again.
                isNeedRefreshServiceCharge = true;
            }

            @Override
            public void onError(int code, String errorMessage) {
                // Failure clears the flag, so the next call retries the submission.
                isNeedRefreshServiceCharge = false;

            }
        });
    }

    /**
     * Non-time charges return their flat value. Time charges convert the elapsed minutes to
     * milliseconds and clamp them to between 1 ms and 999 minutes. They then count billing
     * periods, rounding any partial period up, and multiply that count by the per-period value.
     * Example: 25 minutes with a 600000 ms period gives 1500000 ms, 2 full periods and a 300000 ms
     * remainder, so n is 3 and the result is 3 times the value. An elapsed time of zero becomes 1
     * ms, which still bills one period.
     */
    private static int calcTimeServiceCharge(ClientServiceCharge csc, long time) {
        if (PatchProxy.isSupport(new Object[]{csc, time}, null, changeQuickRedirect, true,
                "7b123f71f07c6147382fcaea0d69debd", 4611686018427387904L,
                new Class[]{ClientServiceCharge.class, long.class}, int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{csc, time}, null, changeQuickRedirect,
                    true, "7b123f71f07c6147382fcaea0d69debd", new Class[]{ClientServiceCharge.class, long.class},
                    int.class);
        }
        if (csc.getType() != ServiceCharge.TYPE_TIME) {
            return csc.getRValue();
        } else {
            // The result is treated as a whole number of minutes, and the next step converts it to
            // milliseconds.
            long timeInMinutes = DateUtil.getStandardDate(time);
            //转为毫秒
            timeInMinutes = timeInMinutes * 60000;

            if (timeInMinutes <= 0) {
                //至少1毫秒
                timeInMinutes = 1;
            } else if (timeInMinutes >= 60000 * 999) {
                //最长999分钟
                timeInMinutes = 60000 * 999;
            }
            //计费周期，默认1分钟
            long min = csc.getTime();
            // A period of zero or less falls back to 60000 ms, which also keeps the division below
            // from dividing by zero.
            if (min <= 0) {
                min = 60000;
            }
            int n = (int) (timeInMinutes / min);
            // Any leftover time counts as one more full period.
            if (timeInMinutes - n * min > 0) {
                n++;
            }
            return n * csc.getRValue();
        }
    }
}
