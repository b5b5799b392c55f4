/*
 * Declares order operations: temporary order add, list, count and delete, and serial id
 * generation, info and sending. It also covers bill pay-tag updates, time-range sheets and
 * listings, table order lookup, merge print, and lookups by id or outer order id.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.db.SerialInfo;
import com.px.order.BillSheet;
import com.px.order.DailySheet;
import com.px.order.FoodSellSheet;
import com.px.order.OpFoodSheet;
import com.px.order.Pay;
import com.px.order.ServerOrder;
import com.px.table.OpenTable;

public interface OrderClient extends BaseClient {

    int addTempOrder(ServerOrder order);

    int size();

    int size(long start, long end, int option);

    String[] genSerialID();

    SerialInfo getSerialInfo();

    ServerOrder updateBillPayTag(String id, Pay[] pays);

    int countTempOrder();

    BillSheet getBillSheetLarge(long start, long end);

    /**
     * getFoodSellSheet and getDailySheet share the same time range, shop id array, pay source
     * array and sumType arguments.
     */
    FoodSellSheet getFoodSellSheet(long start, long end, String[] shopIds, String[] paySrcs, int sumType);

    DailySheet getDailySheet(long start, long end, String[] shopIds, String[] paySrcs, int sumType);

    BillInfo[] list(long start, long end, int startIndex, int count, int option);

    OpFoodSheet getOpFoodSheetLarge(long start, long end, int sumType);

    ServerOrder[] listTableOrders(String tableId);

    ServerOrder[] listTempOrder(int start, int count);

    int delTempOrder(String id);

    int updateTempSerialId(boolean isUpdate);

    ServerOrder[] listOrders(int start, int count, int option);

    OpenTable getOpenTable(String id);

    int sendSerialId(int start, int serialId);

    int sendMergePrint(boolean enabled);

    /**
     * Index-based overload, unlike the time-range list above that also takes an option.
     */
    BillInfo[] list(int start, int count);

    ServerOrder getOrderInfo(String id);

    CloudOpRet updateWctOrderState(boolean isCancel);

    ServerOrder getOutOrderInfo(String outOrderId);

}
