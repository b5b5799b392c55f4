/*
 * Wraps a ServerOrder and answers two questions about it. The first is a version string for its
 * ordered food, built from the byte count and CRC of the serialized foods and combo foods, so a
 * change to either list gives a new string. The second is whether the order may be billed from a
 * given device. isCanBill checks prepays first, then the calc bill arguments, and returns false at
 * the first condition that blocks billing.
 */
package com.px.client;

import cn.quavedex.posmini.util.LogUtil;

import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.PayMethod;
import com.px.pay.PrePayInfo;

public class PosOrderInfo {

    private static final String TAG = "PosOrderInfo";

    private final ServerOrder order;

    public PosOrderInfo(ServerOrder order) {
        this.order = order;
    }

    public ServerOrder getOrder() {
        return order;
    }

    public String getFoodVersion() {
        return getFoodVersion(order);
    }

    public boolean isCanBill(String devId) {
        return isCanBill(order, devId);
    }

    private String getFoodVersion(ServerOrder order) {
        if (order != null) {
            AccessOut dout = new AccessOut(1024);
            try {
                Saveable.writeSaveableArray(dout, order.getFoods());
                Saveable.writeSaveableArray(dout, order.getComboFoods());
                // Example: 200 serialized bytes with CRC value c give "200_c"; a null order or a
                // serialization failure yields the empty string below.
                return dout.getCount() + "_" + IOTool.getCrc(dout.getBuf(), 0, dout.getCount());
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return "";
    }

    private boolean isCanBill(ServerOrder order, String devId) {
        // A non-null pays array already blocks billing, whatever it holds.
        if (order == null || order.getPays() != null) {
            return false;
        }
        PrePayInfo[] prePays = order.getPrePays();
        if (prePays != null) {
            // Every prepay must carry a pay recorded by this same device; one prepay with no pay
            // info, or from another device, blocks billing.
            for (int i = 0; i < prePays.length; ++i) {
                PrePayInfo prePay = prePays[i];
                Pay pay = prePay.getPayInfo();
                if (pay == null) {
                    LogUtil.logE("反扫 ");
                    return false;
                }
                LogUtil.logE("pay.getDevId()   " + pay.getDevId() + "    devId " + devId);
                if (!StringTool.equals(devId, pay.getDevId())) {
                    LogUtil.logE("其他设备预支付");
                    return false;
                }
            }
        }
        BillArg billArg = order.getCalcBillArg();
        // With no calc bill arguments the order passes; otherwise any wipe, free, vip or credit
        // use, discount ids, or non-cash pay method blocks it.
        if (billArg != null) {
            if (billArg.getWipe() > 0) {
                return false;
            }
            if (billArg.isFree() || StringTool.isNotEmpty(billArg.getVipId())
                    || StringTool.isNotEmpty(billArg.getCreditId())) {
                LogUtil.logE("使用会员或挂账");
                return false;
            }
            String[] discountIds = billArg.getDiscountIds();
            if (discountIds != null && discountIds.length > 0) {
                LogUtil.logE("使用全单或方案折");
                return false;
            }
            Pay[] pays = billArg.getPays();
            if (pays != null) {
                for (int i = 0; i < pays.length; ++i) {
                    Pay p = pays[i];
                    // Null pay entries and pays without a method are skipped rather than rejected.
                    if (p != null && p.getPm() != null) {
                        if (p.getPm().getRtype() != PayMethod.TYPE_CASH) {
                            LogUtil.logE("//有非现金支付");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
