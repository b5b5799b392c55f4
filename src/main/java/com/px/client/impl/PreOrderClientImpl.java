/*
 * Sends pre-order and preordain requests through the inherited Client, with 162 as the second code
 * on every call. Argument objects such as PreOrderInfo, PreordainInfo, ListArg and PageListArg are
 * encoded as Base64 using client.getVersion(). Lists are read from a parseGzipDataRetAsInput block
 * into arrays, counts come from the first reply element through NumTool.atoi, and single records
 * are decoded from a first-element Base64 string.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.NumTool;
import com.px.client.PreOrderClient;
import com.px.db.ListArg;
import com.px.db.PageListArg;
import com.px.order.PreOrderInfo;
import com.px.preordain.PreordainInfo;

public class PreOrderClientImpl extends AdaptClient implements PreOrderClient {
	private static final String TAG = "PreOrderClientImpl";
	
	public PreOrderClientImpl(Client client) {
		super(client);
	}

	@Override
	public int add(PreOrderInfo poi) {
		return client.op(2, 162, 1, poi.toBase64(client.getVersion()));
	}

	@Override
	public int del(String orderid) {
		return client.op(4, 162, 3, orderid);
	}

	@Override
	public PreOrderInfo[] list(int index, int size) {
		String rets[] = client.list(8, 162, 7, index,size);
		return PreOrderInfo.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}
	
	@Override
	public PreOrderInfo[] list(long startTime, long endTime, int index,int size) {
		// Uses the same codes as the plain page list, with startTime and endTime placed before
		// index and size.
		String []rets = client.list(8, 162, 7,startTime,endTime,index,size);
		return PreOrderInfo.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	@Override
	public int size() {
		String[] rets = client.list(10, 162, 9);
		return ((rets!=null && rets.length > 0) ? NumTool.atoi(rets[0]) : 0) ;
	}

	@Override
	public int size(long startTime, long endTime) {
		// Time-range count: a null or empty reply gives 0, otherwise the first element is parsed.
		String[] rets = client.list(10, 162, 9,startTime,endTime);
		return ((rets !=null && rets.length > 0) ? NumTool.atoi(rets[0]) : 0);
	}

	@Override
	public int confirm(String orderid) {
		return this.client.op(12, 162, 11, orderid);
	}

	@Override
	public int modify(PreOrderInfo poi) {
		return this.client.op(6, 162, 5,poi.toBase64(client.getVersion()));
	}
	
	@Override
	public int count(ListArg listArg) {
		String[] ret = client.list(14, 162, 13,listArg.toBase64(client.getVersion()));
		return ((ret.length > 0) ? NumTool.atoi(ret[0]) : 0);
	}

	@Override
	public int countMeiDa(ListArg listArg) {
		String[] result = this.client.list(34, 162, 33, listArg.toBase64(client.getVersion()));
		return (result != null && result.length > 0) ? NumTool.atoi(result[0]) : 0;
	}

	@Override
	public int countThridOrders(PageListArg pageListArg) {
		// Page-argument count, sent as one Base64 PageListArg under codes separate from the
		// ListArg counts.
		String[] result = this.client.list(305, 162,304,pageListArg.toBase64(client.getVersion()));
		return result != null && result.length > 0 ? NumTool.atoi(result[0]) : 0;
	}

	@Override
	public PreordainInfo[] listPreordain(ListArg listArg) {
		String[] ret = client.list(16, 162, 15,listArg.toBase64(client.getVersion()));
		return PreordainInfo.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}
	
	@Override
	public PreordainInfo[] listPreordainPage(PageListArg pageListArg) {
		// The paged variants take a PageListArg and use different codes from their ListArg
		// counterparts.
		String[] result = this.client.list(299, 162, 298,pageListArg.toBase64(client.getVersion()));
		return PreordainInfo.READER.readArray(parseGzipDataRetAsInput(result), client.getVersion());
	}
	
	@Override
	public PreordainInfo[] listMeiDaPreordain(ListArg args) {
		String[] ret = client.list(28, 162, 27,args.toBase64(client.getVersion()));
		return PreordainInfo.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}

	@Override
	public PreordainInfo[] listMeiDaPreordainPage(PageListArg pageListArg) {
		String[] result = this.client.list(307, 162,306, pageListArg.toBase64(client.getVersion()));
		return PreordainInfo.READER.readArray(parseGzipDataRetAsInput(result), client.getVersion());
	}

	
	@Override
	public int modifyPreordain(PreordainInfo pi) {
		return this.client.op(24, 162, 23, pi.toBase64(client.getVersion()));
	}
	
	@Override
	public int cancelPreordain(String uuid) {
		// Cancel, finish and order each identify the preordain by uuid; orderPreordain also sends
		// the order string.
		return this.client.op(18, 162, 17, uuid);
	}

	@Override
	public int finishPreordain(String uuid) {
		return this.client.op(22, 162, 21, uuid);
	}
	
	@Override
	public int orderPreordain(String uuid,String order) {
		return this.client.op(20, 162, 19, uuid,order);
	}

	@Override
	public PreordainInfo getPreOrdain(long orderindex,String orderid) {
		// orderindex is boxed with Long.valueOf before being sent alongside orderid.
		String []ret = client.list(26, 162, 25,Long.valueOf(orderindex),orderid);
		if(ret.length > 0){
			return PreordainInfo.READER.readBase64(ret[0],client.getVersion());
		}
		return null;
	}

	@Override
	public int memoPreordain(String orderId, PreordainInfo pi) {
		// Encodes with toBase64WithVersion, as modifyMDPreOrder does, whereas modifyPreordain uses
		// toBase64.
		return this.client.op(30, 162, 29,orderId,pi.toBase64WithVersion(client.getVersion()));
	}

	@Override
	public int modifyMDPreOrder(PreordainInfo pi) {
		return this.client.op(32, 162, 31, pi.toBase64WithVersion(client.getVersion()));
	}
}
