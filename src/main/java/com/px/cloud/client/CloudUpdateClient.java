package com.px.cloud.client;

import com.chen.cloud.Version;
import com.chen.message.ProcessCallBack;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;
import com.px.cloud.db.CloudOrderMap;
import com.px.db.CloudAccount;
import com.px.order.ServerOrder;
import com.px.pay.QuickPayMethod;
import com.px.upload.UploadResult;

import java.io.OutputStream;

/**
 * Uploads, update download and re-operation of orders on the cloud side.
 */
public interface CloudUpdateClient {
    /**
     * Option flags of 1 and 2 are distinct bits, so they can be combined.
     */
    int OPTION_RETRY = 2;
    int OPTION_PAY_FIRST = 1;

    String[] uploadData(int shopId, Saveable[] items, String key);

    void uploadQuickPayMethod(QuickPayMethod method);

    /**
     * Writes the downloaded update data to fos and reports progress through callBack; the boolean
     * tells whether it succeeded.
     */
    boolean getUpdateData(long version, int shopId, ProcessCallBack callBack, CloudAccount account, String userName, String pwd, OutputStream fos);

    /**
     * 上传未结订单
     *
     * @param OrderList
     * @param tangshiShopId
     * @param key
     * @param serverOrderState
     * @return
     */
    CloudOrderMap[] uploadUnFinishOrder(ServerOrder[] OrderList, String tangshiShopId, String key, int serverOrderState);

    /***
     * 获取服务器更新信息
     * @param logTimer
     * @param shopId
     * @return
     */
    Version getUpdateVersion(long logTimer, int shopId, CloudAccount account, String userName, String pws);

    /**
     * Re-runs an operation on a finished order for the given user; the result comes back as a
     * string list.
     */
    StringArrayList reoptOrder(long userId, String orderId, String key);

    /***
     * 信用单单次结账
     * @param userId
     * @param orderId
     * @param settlementId
     * @return
     */

    StringArrayList reoptCreditOrder(long userId, String orderId, String settlementId);

    /**
     * 上传错误记录
     *
     * @param autoLoginShopId
     * @param items
     * @param key
     * @return
     */
    UploadResult uploadDataWithResult(int autoLoginShopId, Saveable[] items, String key);
}
