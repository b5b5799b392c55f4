package com.px.cloud.client;

import com.px.cloud.db.dish.CloudBindInfoRet;
import com.px.cloud.db.dish.CloudDishGqInfo;
import com.px.cloud.db.dish.CloudGqResRet;
import com.px.cloud.db.dish.CloudResRet;
import com.px.cloud.db.vip.CloudOpRet;
import com.px.cloud.db.wct.QrCodeInfo;
import com.px.order.OutOrderInfo;
import com.px.order.ServerOrder;
import com.px.order.out.ConfirmSender;
import com.px.order.out.OutOrderStateChange;
import com.px.order.out.OutOrderType;
import com.px.order.out.RequestSendArg;
import com.px.order.out.SendRequestRet;

/**
 * Cloud calls for orders, takeout, vouchers and out-of-stock dish flags; int returns are status
 * codes whose meaning lives in the implementation.
 */
public interface CloudOrderClient {

    /**
     * 菜谱通知回应
     *
     * @param orderId
     * @param sendNum
     * @param key
     */
    void responseRecipesMessage(long orderId, int sendNum, String key);

    /**
     * 美大电话订单状态通知
     *
     * @param orderId
     * @param key
     * @param state
     */
    int uploadPhoneOrderState(String orderId, int shopId, String key, boolean autoSetShopName2OutOrderCustomerPhone, int state);

    /**
     * 美大电话单快餐状态通知
     *
     * @param orderId
     * @param state
     * @param waiter
     * @return
     */
    int uploadSnackPhoneOrderState(String orderId, int state, String waiter, int shopId);

    /**
     * 美大预点单状态通知
     *
     * @param orderId
     * @param shopId
     * @param state
     * @param selectfDateTime
     * @param arriveTime
     * @param orderRemark
     * @param tableNo
     * @return
     */
    int uploadMDPreOrderState(String orderId, long shopId, int state, String selectfDateTime, String arriveTime, String orderRemark, int tableNo, int shopId2);

    /**
     * 美大外卖订单取餐码成功信息
     *
     * @param orderId
     * @param shopId
     * @param info
     */
    int updateWctOrderState(long orderId, int shopId, CloudOpRet info);

    /**
     * 获得代金券退回的Url地址
     *
     * @param qrCodeInfo
     * @return
     */
    QrCodeInfo[] getQrCodeUrlBatch(QrCodeInfo qrCodeInfo);

    /**
     * 获取地址
     *
     * @param qrCodeInfo
     * @return
     */
    String getQrCodeUrl(QrCodeInfo qrCodeInfo);

    /**
     * 云返结账
     *
     * @param orderId
     * @param state   预出单0，结账1，美大版代金券2,修改单3， 尚无外卖，接单8，退款9
     * @param key
     * @param info
     */
    int uploadSnackPhoneOrderCall(long orderId, String state, String key, CloudOpRet info);

    /**
     * 菜品估清提醒
     *
     * @param shopId
     * @param page
     * @return
     */
    CloudGqResRet tjDishGq(String shopId, int page);

    /**
     * 停止推荐
     *
     * @param shopId
     * @param gqType
     * @param sortId
     * @return
     */
    CloudDishGqInfo dishGq(Long shopId, int gqType, String sortId);

    /**
     * 取消停止推荐
     *
     * @param shopId
     * @param sortId
     * @param tjId
     * @return
     */
    CloudOpRet cancelDishGq(Long shopId, Integer sortId, Integer tjId);

    /**
     * 获取尾翼版分类的二级分类
     *
     * @param role
     * @return
     */
    CloudResRet getCloudDishCategoryInfos(int role);

    /**
     * 获取店内菜品估清
     *
     * @param shopId
     * @param page
     * @param pageSize
     * @return
     */
    CloudGqResRet getCloudDishGqInfos(int shopId, int page, int pageSize);

    /**
     * 外卖列表
     */
    OutOrderType[] listOutOrderType();

    /**
     * 绑定状态
     */
    CloudBindInfoRet pullWmBindState(int wmId);

    /**
     * 修改订单状态
     *
     * @param changer
     * @return
     */
    CloudOpRet changeOutOrderState(OutOrderStateChange changer);

    /**
     * 确认配送
     *
     * @return
     */
    CloudOpRet confirmSend(ConfirmSender sender);

    /**
     * Requests delivery for a takeout order and returns the cloud's reply.
     */
    SendRequestRet requestSend(RequestSendArg arg);


    /**
     * 查询外卖未结订单
     *
     * @param orderId
     * @return
     */
    OutOrderInfo getUnFinishedOutOrderInfo(long orderId);

    /**
     * 同意退款
     *
     * @param orderId
     * @return
     */
    CloudOpRet agreeRefund(long orderId);

    /**
     * 拒绝退款
     *
     * @param orderId
     * @return
     */
    CloudOpRet refuseRefund(long orderId, String reason);

    /**
     * 手动改价参加活动状态
     *
     * @param order
     * @param foodId
     * @param activityId
     * @param enable
     */
    void changeFoodActivicyPrice(ServerOrder order, String foodId, String activityId, boolean enable);
}
