package com.px.client;

import com.chen.message.BaseClient;
import com.px.db.ListArg;
import com.px.db.PageListArg;
import com.px.order.PreOrderInfo;
import com.px.preordain.PreordainInfo;

/**
 * Remote client for reservations (PreOrderInfo) and preordain records (PreordainInfo), including
 * the MeiDa variants.
 */
public interface PreOrderClient extends BaseClient {

	/**
	 * 获取预约信息总数
	 * @return
	 */
	public abstract int size();
	/**
	 * Count restricted to the same begin and end bounds that list(begin, end, start, maxsize)
	 * accepts, for paging that range.
	 */
	public abstract int size(long begin, long end);

	/**
	 * 根据预订时间获取预约信息
	 * @param begin
	 * @param end
	 * @param start
	 * @param maxsize
	 * @return
	 */
	public abstract PreOrderInfo[] list(long begin, long end, int start, int maxsize);

	/**
	 * @param start
	 * @param maxsize
	 * @return
	 */
	public abstract PreOrderInfo[] list(int start, int maxsize);

	/**
	 * 修改预约信息
	 * @param info
	 * @return
	 */
	public abstract int modify(PreOrderInfo info);

	/**
	 * 保存预约信息
	 * @param info
	 * @return
	 */
	public abstract int add(PreOrderInfo info);

	/**
	 * Deletes a PreOrderInfo by id. Preordain records are cancelled or finished through their own
	 * methods instead.
	 */
	public abstract int del(String id);
	
	/**
	 * 获取线下预订单
	 * @param time
	 * @param uuid
	 * @return
	 */
	public abstract PreordainInfo getPreOrdain (long time, String uuid);
	
	/**
	 * 根据时间段查询（分页）
	 * @param args
	 * @return
	 */
	public abstract PreordainInfo[] listPreordainPage (PageListArg args);
	
	/**
	 * 根据时间段查询
	 * @param args
	 * @return
	 */
	public abstract PreordainInfo[] listPreordain (ListArg args);
	
	/**
	 * 总记录数
	 * @param args
	 * @return
	 */
	public abstract int count (ListArg args);
	
	/**
	 * 总记录数
	 * @param args
	 * @return
	 */
	public abstract int countMeiDa (ListArg args);
	
	/**
	 * 修改预订单信息
	 * @param order
	 * @return
	 */
	public abstract int modifyPreordain (PreordainInfo order);
	
	/**
	 * 取消预订单
	 * @param preordainId
	 * @return
	 */
	public abstract int cancelPreordain (String preordainId);
	
	/**
	 * 完成预订单
	 * @param preordainId
	 * @return
	 */
	public abstract int finishPreordain (String preordainId);
	
	/**
	 * 备注预订单
	 * @param preordainId
	 * @param info
	 */
	public abstract int memoPreordain (String preordainId, PreordainInfo info);
	
	/**
	 * 确认预订单
	 * @param preordainId
	 * @return
	 */
	public abstract int confirm (String preordainId);
	
	/**
	 * 创建订单
	 * @param preordainId
	 * @param orderId
	 * @return
	 */
	public abstract int orderPreordain (String preordainId, String orderId);
	
	/**
	 *根据日期查询美大预定信息（分页）
	 */
	PreordainInfo [] listMeiDaPreordainPage(PageListArg args);
	/**
	 *根据日期查询美大预定信息
	 */
	PreordainInfo [] listMeiDaPreordain(ListArg args);
	
	/**
	 *修改美大预定信息
	 */
	int modifyMDPreOrder(PreordainInfo order);

	/**
	 * @param arg 列表查询参数
	 * @return
	 */
	int countThridOrders(PageListArg arg);
}
