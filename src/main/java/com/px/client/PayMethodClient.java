package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.CloudGetCouponResult;
import com.px.cloud.db.CloudGetCrmCouponResult;
import com.px.cloud.db.event.QueryCloudEvent;
import com.px.cloud.db.groupon.cloud.CloudCancelGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudCheckGrouponResult;
import com.px.cloud.db.groupon.cloud.CloudConsumeGrouponResult;
import com.px.order.Pay;
import com.px.pay.CloudPayResult;
import com.px.pay.GetPayUrlResult;
import com.px.pay.GrouponChecker;
import com.px.pay.GrouponInfo;
import com.px.pay.KickbackPayResult;
import com.px.pay.PayMethod;
import com.px.pay.QueryPayResult;
import com.px.pay.QuickPayMethod;

/**
 * Remote client for payment methods, prepayment tokens, groupon vouchers, refunds, cancellations
 * and cloud payment records. Results come back as int codes or typed result objects.
 */
public interface PayMethodClient extends BaseClient {

	/**
	 * 获取支付方式总数
	 * @return
	 */
	public abstract int size();

	/**
	 * 获取支付方信息列表
	 * @param start
	 * @param maxsize
	 * @return
	 */
	public abstract String[] list(int start, int maxsize);

	/**
	 * 获取支付方信息列表
	 * @param start
	 * @param maxsize
	 * @param type
	 * @return
	 */
	public abstract String[] list(int start, int maxsize, int type);
	
	/**
	 * 获取支付方法（分页）
	 * @param start
	 * @param maxsize
	 * @return
	 */
	PayMethod[] listObj(int start, int maxsize);

	/**
	 * 添加支付方信息
	 * @param method
	 * @return
	 */
	public abstract int add(PayMethod method);

	/**
	 * 修改支付方信息
	 * @param method
	 * @return
	 */
	public abstract int modify(PayMethod method);

	/**
	 * 添加支付方信息
	 * @param name
	 * @param type
	 * @param sort
	 * @param remark
	 * @param order
	 * @return
	 */
	public abstract int add(String name, int type, int sort, String remark,
			int order);
	/**
	 * 根据id修改支付方信息
	 * @param id
	 * @return
	 */
	public abstract int modify(String id, String name, int type, int sort,
			String remark, int order);

	/**
	 * Removes a payment method by the same string id used in modify.
	 */
	public abstract int del(String id);

	
	/**
	 * Overload that also carries discount rate, discount limit and groupon info. The matching
	 * modify below takes no GrouponInfo.
	 */
	public abstract int add(String name, int type, int sort, String remark,
			int order, float disRate, float disLimit, GrouponInfo info);
	
	/**
	 * Updates the discount fields as well, but has no GrouponInfo parameter.
	 */
	public abstract int modify(String id, String name, int type, int sort,
			String remark, int order, float disRate, float disLimit);

	
	/**
	 * 授权token结果
	 * @param orderId	订单号
	 * @param payMethods 返回的各支付token的值
	 * @return
	 */
	public abstract int addPrePay(String orderId, Pay [] payMethods);
	
	/**
	 * 授权token结果(实际支付之前调用)
	 * @param orderId	订单号
	 * @param payMethods 返回的各支付token的值
	 * @return
	 */
	public abstract int addPrePayBefore(String orderId, Pay [] payMethods);
	
	/**
	 * 删除预支付信息
	 * @param orderId	订单号
	 * @param token		授权码
	 * @return
	 */
	public abstract int removePrePay(String orderId, String token);
	
	
	/**
	 * 获取支付参数
	 * @param amount
	 * @param orderId
	 * @param authCode
	 * @param mustRequest 是否必须是请求出来的
	 * @param code
	 * @param tradeNo
	 * @return
	 */
	KickbackPayResult requestKickbackPay(int amount, String orderId,
			String authCode, boolean mustRequest, String code, String tradeNo);
	
	/**
	 * 扫码支付时获取二维码
	 * @param orderId
	 * @param payMethod
	 * @param amount
	 * @param auto
	 * @return
	 */
	GetPayUrlResult getPayQrcode(String orderId,int payMethod, int amount, boolean auto);
	
	/**
	 * 扫码支付时发起支付查询
	 * @param payMethod
	 * @param authCode
	 * @param orderId
	 * @return
	 */
	KickbackPayResult requestKickbackPayQuick(int payMethod, String authCode,
			String orderId);
	
	
	/**
	 * 根据条形码查询支付结果
	 * @param orderId
	 * @param type
	 * @param payCode
	 * @return
	 */
	QueryPayResult queryKickBackPayResult(String orderId,int type,String payCode);
	
	
	/**
	 * 提前保存快速支付的配置信息
	 * @param quickPayMethod
	 * @return
	 */
	int saveQuickPayMethod(QuickPayMethod quickPayMethod);
	
	/**
	 * 扫码支付查询支付结果
	 * @param orderId
	 * @param payMethod
	 * @param code
	 * @return
	 */
	QueryPayResult quickPayQueryKickBackPayResult(String orderId,int payMethod,String code);
	
	/**
	 * 获取快速支付配置信息
	 * @return
	 */
	public abstract QuickPayMethod getQuickPayMethod();
	
	/**
     * 根据团购条形码使用团购
     * @param irs 券码 
     * @param count
     * @param orderId 账单号
     * @return 结果
     */
    public abstract CloudConsumeGrouponResult consumeGrouponByIrs(
            String irs, int count, String orderId);
    
    /**
     * 根据团购条形码检查团购券
     * @param irs 券码
     * @return 结果
     */
    CloudCheckGrouponResult checkGrouponByIrs(String irs);
    
    /**
     * 取消使用团购券
     * @param irs  券码
     * @param orderId  账单号
     * @return  结果
     */
	CloudCancelGrouponResult cancelGrouponByIrs(String irs, String orderId);
	
	
	/**
	 * 发起退款
	 * @param orderId
	 * @param channel
	 * @param amount
	 * @return
	 */
	public abstract KickbackPayResult refundNetPay(String orderId,String channel,long amount);
	
	/**
	 * 查看退款状态
	 * @param orderId
	 * @param channel
	 * @return
	 */
	public abstract KickbackPayResult queryRefundNetPayState(String orderId,String channel);
	
	/**
	 * 结束退款
	 * @param orderId
	 * @param channel
	 * @param amount
	 * @return
	 */
	public abstract int confirmRefundNetPay(String orderId,String channel, long amount);
	
	/**
	 * 撤销支付
	 * @param orderId
	 * @param channel
	 * @return
	 */
	public abstract KickbackPayResult cancelNetPay(String orderId,String channel);
	
	/**
	 * 查看撤销状态
	 * @param orderId
	 * @param channel
	 * @return
	 */
	public abstract KickbackPayResult queryCancelPayState(String orderId,String channel);
	
	/**
	 * 结束撤销
	 * @param orderId
	 * @param channel
	 * @return
	 */
	public abstract int confirmCancelNetPay(String orderId,String channel);
	
	/**
	 * 获取云端交易事件
	 * @param start
	 * @param maxsize
	 * @return
	 */
	public abstract QueryCloudEvent[] listCloudEvent(int start, int maxsize);
	
	/**
	 * Total count to pair with listCloudEvent(start, maxsize) when paging.
	 */
	public abstract int cloudEventSize();
	
	/**
	 * 查询云端支付结果
	 * @param outOrderId
	 * @param payMethod
	 * @return
	 */
	public abstract QueryPayResult queryCloudPayResult(String outOrderId, int payMethod);
	
	/**
	 * 获取团购套餐集合
	 * 
	 * @return
	 */
	public abstract GrouponChecker getGrouponChecker();
	
	/**
	 * 获取团购券
	 * 
	 * @param code
	 * @param phone
	 * @return
	 */
	public abstract CloudGetCouponResult listCoupon(String code, String phone);
	
	/**
	 * 获取有赞优惠券
	 * 
	 * @param merchid
	 * @param openId
	 * @param kdtId
	 * @param usId
	 * @return
	 */
	public abstract CloudGetCrmCouponResult listCrmCoupon(String merchid,String openId,String kdtId,String usId);
	
	/**
	 * 查询云端账单
	 * 
	 * @param orderId
	 * @return
	 */
	public abstract CloudPayResult[] getCloudPay(String orderId);
	
	/**
	 * 获取云端交易单信息(分页)
	 * 
	 * @param start
	 * @param maxsize
	 * @return
	 */
	public abstract CloudPayResult[] listCloudPay(int start, int maxsize);
	
	/**
	 * Total count to pair with listCloudPay(start, maxsize) when paging.
	 */
	public abstract int cloudPayCount();
	
	/**
	 * The amount here is an int count, while refund amounts elsewhere in this interface are long.
	 */
	public abstract GetPayUrlResult getCloudPayUrl(String orderId, int payType, int count);
}
