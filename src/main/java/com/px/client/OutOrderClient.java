/*
 * Declares outside-order operations: settings, counts and listings, send requests and type
 * listing. It also covers cloud dish category, sold-out and binding queries, and order actions
 * returning CloudOpRet, including confirm, cancel, refund handling, sending and billing.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.dish.CloudBindInfoRet;
import com.px.cloud.db.dish.CloudDishGqInfo;
import com.px.cloud.db.dish.CloudGqResRet;
import com.px.cloud.db.dish.CloudResRet;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.db.ListArg;
import com.px.db.OutOrderListArg;
import com.px.db.PageListArg;
import com.px.order.OutOrderInfo;
import com.px.order.out.ConfirmSender;
import com.px.order.out.OutOrderSet;
import com.px.order.out.OutOrderType;
import com.px.order.out.RequestSendArg;
import com.px.order.out.SendRequestRet;

public interface OutOrderClient extends BaseClient {
    OutOrderSet getSet();

    int modifySet(OutOrderSet set);

    int size();

    int size(long start, long end);

    /**
     * size and list come in matching overloads: all, by time range, or by ListArg; countOutOrders
     * and listOutOrders pair the same way on PageListArg.
     */
    int size(ListArg arg);

    OutOrderInfo[] list(int start, int maxCount);

    OutOrderInfo[] list(long start, long end, int page, int pageCount);

    OutOrderInfo[] list(ListArg arg);

    OutOrderInfo[] list(OutOrderListArg outOrderListArg);

    SendRequestRet requestSend(RequestSendArg arg);

    OutOrderType[] listType();

    CloudResRet cloudDishCategoryInfos(int outType);

    CloudGqResRet cloudDishGqInfos(int outType, int page, int pageCount);

    CloudBindInfoRet getBindInfo(int outType);

    /**
     * Returns a CloudDishGqInfo, while cancelSold returns a CloudOpRet and also takes a shopId.
     */
    CloudDishGqInfo setSoldOut(String shareDishId, int outType, String out);

    CloudOpRet cancelSold(String shareDishId, int outType, int shopId, String out);

    CloudOpRet confirmOutOrder(String orderId);

    /**
     * Cancel and refuse carry a reason string; confirm and agree take only the order id.
     */
    CloudOpRet cancelOutOrder(String orderId, String reason);

    CloudOpRet agreeRefund(String orderId);

    CloudOpRet refuseRefund(String orderId, String reason);

    CloudOpRet confirmSend(ConfirmSender confirmSender);

    CloudOpRet billOutOrder(String orderId,String billId);

    int countOutOrders(PageListArg arg);

    OutOrderInfo[] listOutOrders(PageListArg arg);
}
