package com.chen.cloud.async;

import com.px.order.IPreOrderInfo;
import com.px.order.IServerOrder;
import com.px.pay.ICloudPay;
import com.px.print.ICloudPrintTask;
import com.px.vip.IVip;
import com.px.vip.IVipCharge;

/**
 * Each send method builds an event for one restaurant and reports the outcome through the
 * callback.
 */
public interface AsyncEventSender {

	/**
	 *@Description:发送订单
	 *@param restaurantID
	 *@param order
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendOrderEvent(String restaurantID, final IServerOrder order, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:发送预订单
	 *@param restaurantID
	 *@param preOrder
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendPreOrderEvent(String restaurantID, IPreOrderInfo preOrder, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:发送电子会员
	 *@param restaurantID
	 *@param vip
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendVipEvent(String restaurantID, final IVip vip, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:发送充值
	 *@param restaurantID
	 *@param vipCharge
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendVipChargeEvent(String restaurantID, IVipCharge vipCharge, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:发送支付
	 *@param restaurantID
	 *@param pay
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendCloudPayEvent(String restaurantID, ICloudPay pay, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:发送打印
	 *@param restaurantID
	 *@param task
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendPrintEvent(String restaurantID, ICloudPrintTask task, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:发送查询
	 *@param restaurantID
	 *@param timeOut
	 *@param callBack
	 *@param action
	 *@param search
	 */
	public void sendQueryEvent(String restaurantID, long timeOut, AsyncEventCallback callBack, int action, String[] search);

	/**
	 *@Description:发送更新
	 *@param restaurantID
	 *@param timeOut
	 *@param callBack
	 *@param action
	 */
	public void sendUpdateEvent(String restaurantID, long timeOut, AsyncEventCallback callBack, int action);

	/**
	 *@Description:获取服务版本号
	 *@return
	 */
	public int getServerVersion();

	/**
	 *@Description:获取客户端版本号
	 *@param version
	 *@return
	 */
	public int getClientVersion(String version);

	/**
	 *@Description:获取版本号
	 *@param name
	 *@return
	 */
	public int getVersion(String name);

}
