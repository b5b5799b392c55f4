/*
 * Wraps one ServerOrder and derives two things from it: a content version string and a yes/no
 * answer on whether the order may be settled by reverse scan. The version is the byte count and
 * CRC of the serialized foods followed by the combos, so orders with identical item data give
 * identical strings. The settle check rejects a null order, any recorded pays, any prepay entry
 * without pay info, and bill arguments with a wipe, a free flag or a credit id.
 */
package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.util.LogUtil;

import com.chen.util.AccessOut;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.client.BillArg;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.pay.PrePayInfo;

public class PosOrderInfo {

    private static final String TAG = "PosOrderInfo";
    /**
     * Set once by the constructor; every public method and checkCalcBillArgs read it.
     */
    private ServerOrder order;

    public PosOrderInfo(ServerOrder order) {
        this.order = order;
    }



    public ServerOrder getOrder() {
        return order;
    }

    /**
     * Returns "" when the wrapped order is null or serialization fails.
     */
    public String getFoodVersion() {
        return getFoodVersion(order);
    }

    /**
     * 判断当前订单是否可以结算
     *
     * @param devId 当前设备 id，仅用于日志
     * @return 可以结算时返回 true
     */
    public boolean isCanBill(String devId) {
        return isCanBill(order, devId);
    }

    /**
     * 由 order 中 foods 和 combos 序列化后的长度与 CRC 组成版本号：长度_crc，order 为空或出错时返回""
     *
     * @param o 订单
     * @return 版本号
     */
    private String getFoodVersion(ServerOrder o) {
        if (o != null) {
            AccessOut out = new AccessOut(1024);
            try {
                // Foods are written before combos; swapping the two writes changes the buffer, and
                // so the count and CRC.
                Saveable.writeSaveableArray(out, o.getFoods());
                Saveable.writeSaveableArray(out, o.getComboFoods());
                // Example: if the two arrays serialize to 200 bytes whose CRC is 12345, the result
                // is "200_12345".
                return out.getCount() + "_" + IOTool.getCrc(out.getBuf(),
                        0, out.getCount());
            } catch (Throwable e) {
                Log.e(TAG, e);
            }
        }
        return "";
    }

    /**
     * 判断当前的 order 是否可以用 用于判断反扫的成功失败总接口
     *
     * @param o 订单
     * @param devId 当前设备 id，仅用于日志
     * @return 可以结算时返回 true
     */
    private boolean isCanBill(ServerOrder o, String devId) {
        if (o == null) {
            return false;
        }
        // A non-null pays array rejects the order even when it is empty.
        if (o.getPays() != null){
            return false;
        }
        // Each prepay entry must carry a Pay; the first one without it rejects, while the device
        // id comparison is only logged and never changes the result.
        if (o.getPrePays() != null) {
            PrePayInfo[] prePayInfos = o.getPrePays();
            for (int i = 0; i < prePayInfos.length; i++) {
                Pay pay = prePayInfos[i].getPayInfo();
                if (pay == null) {
                    LogUtil.logE("反扫 ");
                    return false;
                }
                LogUtil.logE("pay.getDevId()   " + pay.getDevId()
                        + "    devId " + devId);
            }
        }
        // Runs last, only after the order and its pays and prepays have passed.
        if (!checkCalcBillArgs()) {
            return false;
        }
        return true;
    }

    private boolean checkCalcBillArgs() {
        // A null bill argument passes the check.
        BillArg arg = order.getCalcBillArg();
        if (arg != null) {
            // 抹零不为零 不能反扫
            if (arg.getWipe() > 0) {
                return false;
            }

            // A free order or a non-empty credit id rejects.
            if (arg.isFree() || StringTool.isNotEmpty(arg.getCreditId())) {
                LogUtil.logE("使用会员或挂账");
                return false;
            }

            String[] discountIds = arg.getDiscountIds();
            if (discountIds != null) {
                for (String id : discountIds) {
                }
            }
        }
        // Reached when no bill argument exists or none of the rejecting conditions held.
        return true;
    }
}
