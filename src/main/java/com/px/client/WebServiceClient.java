package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.wct.QrCodeInfo;
import com.px.db.WebOrder;
import com.px.order.ServerOrder;
import com.px.order.call.CallOrder;
import com.px.order.call.Trade;

import java.util.ArrayList;

/**
 * Client for web and table-side ordering: placing, confirming, urging and listing orders, and QR
 * code URLs.
 */
public interface WebServiceClient extends BaseClient {

	/**
	 * userCode and confirm identify the table. The ...ByTable urge variants take userCode instead
	 * of an orderId.
	 */
	String[] order(String userCode, String confirm, Order[] orders);

	/**
	 * print is passed through together with the ServerOrder being confirmed.
	 */
	String[] confirmOrder(String orderId, ServerOrder order, boolean print);

	int delFood(String orderId, String id);

	int delOrder(String orderId);

	int urgeFood(String orderId);

	int urgeTypeFoodByTable(String userCode, String typeId);

	int urgeTypeFood(String orderId, String typeId);

	int urgeOneFoodByTable(String userCode, String foodId);

	int urgeOneFood(String orderId, String foodId);
	
	int checkWebOrderPaying(String orderId);
	
	/**
	 * index and count page through results, as in listOrderInfo and list.
	 */
	WebOrder[] listWebOrder(long start, long end, int index, int count);

	/**
	 * 
	 * @param start
	 * @param end
	 * @param index
	 * @param count
	 * @return
	 */
	ServerOrder[] listOrderInfo(long start, long end, int index, int count);

	/**
	 * @param start
	 * @param end
	 * @param tradeList
	 * @return
	 */
	CallOrder[] pullCallOrder(long start, long end, ArrayList<Trade> tradeList);
	
	/**
	 * 列出订单信息
	 * @param tableNo
	 * @return
	 */
	public ServerOrder getOrderInfo(String tableNo);
	
	/**
	 * 查询该台的订单ID
	 * @param tableNo 台位
	 * @return
	 */
	public String[] getOrderIds(String tableNo);
	
	/**
	 * 根据订单
	 * [0]result
	 * [1]mgs
	 * [2]status
	 * [3]orderId
	 * include 订单信息
	 * pay 支付信息
	 * discount 优惠信息 消息信息
	 * coupon 纸券信息
	 * @param orderId
	 * @return
	 */
	public String[] getOrderDetail(String orderId);
	/**
	 * 得到二维码URL
	 * @param info
	 * @return
	 */
	public String getQrCodeUrl(QrCodeInfo info);
	
	/**
	 * 批量下载
	 * @param info
	 * @return
	 */
	public QrCodeInfo[] getQrCodeUrlBatch(QrCodeInfo info);
	
	public BillInfo[] list(int index, int count);
	
	int size();
	
	ClientFood[] searchFood(String keyword, String typeId);

}
