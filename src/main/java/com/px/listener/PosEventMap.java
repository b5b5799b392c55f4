/*
 * Maps numeric event type codes from StateChangeListener to the static READER instance of the
 * Saveable class that carries that event's data. A static block fills an int-keyed SparseArray
 * once when the class loads, and nothing writes to it afterwards. getReader checks that table
 * first. Only the out-order type has no table entry, and it is resolved further by a second code,
 * typelet, in getOutOrderReader. Any other code without an entry yields null, so callers must
 * handle a missing reader.
 */
package com.px.listener;

import android.util.SparseArray;

import com.chen.db.TimeQuantum;
import com.chen.util.Saveable;
import com.cm.event.CheckEvent;
import com.px.RSet;
import com.px.client.PrintState;
import com.px.client.SoldOutInfo;
import com.px.cloud.db.CesMessage;
import com.px.cloud.db.CloudVipCharge;
import com.px.cloud.db.dish.CloudDish;
import com.px.cloud.db.dish.CloudDishGqInfo;
import com.px.cloud.db.dish.CloudResRet;
import com.px.cloud.db.dish.CloudWmBindInfo;
import com.px.cloud.db.event.pos.CloudPosMessage;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.credit.Credit;
import com.px.cxt.CxtSet;
import com.px.db.CloudAccount;
import com.px.cloud.db.CloudNetInfo;
import com.px.db.UpdateDataSync;
import com.px.event.ServerUpdateEvent;
import com.px.event.SetUpdateEvent;
import com.px.event.ShutdownEvent;
import com.px.event.WctAutoOrderEvent;
import com.px.event.WxSerialChangeEvent;
import com.px.food.FoodActivityDetail;
import com.px.group.takemeal.GroupTakeMeal;
import com.px.info.TableSetInfo;
import com.px.login.BindingInfo;
import com.px.order.JoinTableInfo;
import com.px.order.OutOrderInfo;
import com.px.order.PreOrderInfo;
import com.px.order.ServerOrder;
import com.px.order.WebOrderInfo;
import com.px.order.call.CallOrder;
import com.px.order.out.OutOrderSet;
import com.px.pay.CloudPayResult;
import com.px.pay.CloudSpacePayResult;
import com.px.pay.PayMethod;
import com.px.pay.PrePayEvent;
import com.px.pay.QrPayEvent;
import com.px.pay.QuickPayMethod;
import com.px.pay.TableCodePayInfo;
import com.px.pay.WctPayEvent;
import com.px.preordain.PreordainInfo;
import com.px.print.Print;
import com.px.print.PrintData;
import com.px.print.api.to.EventJobSchedule;
import com.px.print.api.to.EventOpenMoneyBox;
import com.px.print.api.to.PrintJobTO;
import com.px.print.api.to.PrintReceiptSettingTO;
import com.px.print.api.to.PrintSettingTO;
import com.px.print.api.to.PrinterTO;
import com.px.shout.ShoutMessage;
import com.px.user.DevUser;
import com.px.vip.Vip;

/**
 * Holds only static members, and the private constructor below keeps it from being instantiated.
 */
public class PosEventMap {

    private PosEventMap() {
    }

    /**
     * Each key is a type code and each value is that type's reader. 256 is only the initial
     * capacity, well above the number of entries put below. SparseArray.get returns null for an
     * absent key, and getReader relies on that.
     */
    private static final SparseArray<Saveable> EVENT_TYPE_MAP = new SparseArray<>(256);

    static {
        // Several codes share one reader when the same class decodes them: 308 and 144 both use
        // SoldOutInfo, 132 and 307 use PreordainInfo, and 100 and 300 use DevUser. Each key is put
        // only once, so no later put replaces an earlier one.
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_FOOD_ADDITION_SOLD_OUT, SoldOutInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_FOOD_SOLD_OUT, SoldOutInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.PRINT_STATE, PrintState.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PHONE_ORDER, WebOrderInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRE_ORDER, PreOrderInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_CLOUD_NET_INFO, CloudNetInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_CREDIT, Credit.READER);
        // TYPE_CLOUD_PAY (135) shares WctPayEvent.READER with TYPE_WCT_PAY_RESULT (330) and
        // TYPE_WCT_PAY_ORDER_RESULT (332) further down.
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_CLOUD_PAY, WctPayEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PAY_MONEY_CHANGED, CloudPayResult.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_VIP, Vip.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_FOOD_ACTIVITY, FoodActivityDetail.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_RSET, RSet.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PREORDAIN, PreordainInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_THRIDPRE, PreordainInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_CLOUD_POS_MESSAGE, CloudPosMessage.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRE_PAY, PrePayEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_GROUPTAKEMEAL, GroupTakeMeal.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_DEV_USER_MESSAGE, DevUser.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_DEV_DEL, DevUser.READER);
        // TYPE_PAY_METHOD is 99 and maps to PayMethod, while the similarly named TYPE_PAYMETHOD is
        // 156 and maps to CloudSpacePayResult, so the two must not be swapped.
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PAY_METHOD, PayMethod.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_TASK, PrintData.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_INFO_CHANGE, Print.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_CXT, CxtSet.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_QR_PAY_RERSULT, QrPayEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_JOIN_TABLE, JoinTableInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_POS_MESSAGE, CloudAccount.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PAYMETHOD, CloudSpacePayResult.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_TABLECODE_PAY, TableCodePayInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_SHOUT, ShoutMessage.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_EMERGENCY_MESSAGE, CesMessage.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_VIPCRM_RECHARGE, CloudVipCharge.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.WM_FOOD_UPDATE_MESSAGE, CloudResRet.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.WM_BIND_STATE, CloudWmBindInfo.READER);
        // CloudOpRet decodes both WM_FOOD_GQ_MESSAGE (313) and CANCEL_SOLD_OUT (316).
        EVENT_TYPE_MAP.put(StateChangeListener.WM_FOOD_GQ_MESSAGE, CloudOpRet.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_TABLE_CHARGE, TableSetInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TS_RELATE_WM_SOLD, CloudDish.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.CANCEL_SOLD_OUT, CloudOpRet.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.SET_SOLD_OUT, CloudDishGqInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_SELF_CHECK, CheckEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_SERVER_SHUTDOWN, ShutdownEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_QUICK_PAY_SET, QuickPayMethod.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_TIME_CHECK, TimeQuantum.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_FOOD_CHANGED, UpdateDataSync.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_SERVER_UPDATE, ServerUpdateEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_UPDATE, SetUpdateEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_POS_OFFLINE, BindingInfo.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_WX_SERIAL_DEVICE_CHANGE, WxSerialChangeEvent.READER);//小票打印软件

        //厨房打印
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_SCHEDULE, EventJobSchedule.READER);
        // Among the 400-series print codes, printer change (401) and printer status change (402)
        // both decode into PrinterTO.
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_PRINTER_CHANGE, PrinterTO.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_PRINTER_STATUS_CHANGE, PrinterTO.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_JOB_CHANGE, PrintJobTO.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_OPEN_MONEY_BOX, EventOpenMoneyBox.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_SETTING_CHANGE, PrintSettingTO.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_PRINT_RECEIPT_CHANGE, PrintReceiptSettingTO.READER);

        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_WCT_PAY_RESULT, WctPayEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_WCT_AUTO_ORDER_EVENT, WctAutoOrderEvent.READER);
        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_WCT_PAY_ORDER_RESULT, WctPayEvent.READER);

        EVENT_TYPE_MAP.put(StateChangeListener.TYPE_CALL_BILL_ORDER_SYNC, CallOrder.READER);

    }

    /**
     * This lookup is package-private, and typelet is consulted only when type has no table entry
     * and equals TYPE_OUT_ORDER (163). Example: getReader(163, 30106) misses the table and returns
     * OutOrderInfo.READER. getReader(144, anything) returns SoldOutInfo.READER without reading
     * typelet. getReader(142, 0) returns null because TYPE_TABLE is not in the table.
     */
    static Saveable getReader(int type, int typelet) {
        Saveable saveable = EVENT_TYPE_MAP.get(type);
        if (saveable != null) {
            return saveable;
        }
        // TYPE_OUT_ORDER has no table entry, which is what lets this branch run. Putting it into
        // the table would make the early return above skip the typelet switch.
        if (type == StateChangeListener.TYPE_OUT_ORDER) {
            return getOutOrderReader(typelet);
        }
        // Also reached for TYPE_TABLE (142) and TYPE_KITCHEN_PRINT_TASK (168), which are declared
        // in StateChangeListener but have no reader here.
        return null;
    }

    /**
     * Never returns null: typelet 12 selects OutOrderSet, the listed 301xx codes select
     * OutOrderInfo, and every other value, including 0 and negatives, falls through to
     * ServerOrder.
     */
    private static Saveable getOutOrderReader(int typelet) {
        switch (typelet) {
            case 12:
                return OutOrderSet.READER;
            // These nine cases fall through to one shared return, so a new code added here also
            // gets OutOrderInfo.
            case 30101:
            case 30106:
            case 30108:
            case 30109:
            case 30110:
            case 30111:
            case 30112:
            case 30114:
            case 30115:
                return OutOrderInfo.READER;
        }
        // This is the default for unmatched typelets; for example, 30102 or 30113 land here rather
        // than on OutOrderInfo.
        return ServerOrder.READER;
    }
}
