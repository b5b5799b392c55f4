/*
 * Implements the web-service client by sending each call through the wrapped client as a numbered
 * request. Calls made with op return an int status. Calls made with list return string arrays,
 * which are returned as they are, reduced to a single value, or turned into an input stream by an
 * inherited helper and decoded by a READER. Food search instead reads a separate data block after
 * the reply, then decrypts, unzips and length-checks it before reading records field by field. The
 * one client given to the constructor supplies both the connection and the version used to encode
 * and decode objects.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.Gzip;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.NumTool;
import com.px.client.BillInfo;
import com.px.client.ClientFood;
import com.px.client.Order;
import com.px.client.WebServiceClient;
import com.px.cloud.db.wct.QrCodeInfo;
import com.px.db.WebOrder;
import com.px.order.ServerOrder;
import com.px.order.call.CallOrder;
import com.px.order.call.Trade;

import java.util.ArrayList;

public class WebServiceClientImpl extends AdaptClient implements WebServiceClient {

	private static final String TAG = "WebServiceClientImpl";

	public WebServiceClientImpl(Client client){
		super(client);
	}
	
	@Override
	public BillInfo[] list(int page, int count) {
		String[] ret = client.list(8, 159, 7, page, count);
		return parse(ret);
	}
	
	/**
	 * Returns null when parseRet yields no bytes. Otherwise info[1] is passed to readArray as the
	 * data length, and the array is read at the client's version.
	 */
	private BillInfo[] parse(String[] ret){
		int[] info = new int[2];
		byte[] bs = parseRet(ret, info);
		if(bs != null){
			int ver = client.getVersion();
			int dataLen = info[1];
			AccessOut out = new AccessOut(bs);
			BillInfo[] infos = BillInfo.READER.readArray(out, ver, dataLen);
			// Because && binds tighter than ||, this is true when the array has a null first
			// element, or at least two elements with a null second one. For example, a read at the
			// client version giving [bill, null] triggers the retry.
			if(infos.length > 0 && infos[0] == null
					|| infos.length > 1 && infos[1] == null) {// retry with the version 25 format
				// A fresh AccessOut is needed because the first read has already moved through the
				// bytes.
				out = new AccessOut(bs);
				infos = BillInfo.READER.readArray(out, 25, dataLen);
			}
			return infos;
		}
		return null;
	}

	@Override
	public int size() {
		String[] ret = client.list(10, 159, 9);
		// An empty reply counts as zero.
		if(ret.length > 0){
			return NumTool.atoi(ret[0]);
		}
		return 0;
	}

	@Override
	public int urgeFood(String orderId) {
		return client.op(12, 159, 11, orderId);
	}

	@Override
	public int delOrder(String orderId) {
		int ret = client.op(22, 159, 21, orderId);
		return ret;
	}
	
	@Override
	public String[] confirmOrder(String id, ServerOrder order, boolean print) {
		// A null order is sent as an empty string. A reply with fewer than two entries becomes
		// null.
		String[] ret = client.listIgnorErr(28, 159, 27, id, 
				order == null ? "" : order.toBase64(client.getVersion()), 
				print);
		if(ret.length > 1){
			return ret;
		}
		return null;
	}

	@Override
	public String[] order(String tno, String seats, Order[] orders) {
		// The argument layout is tno, seats, order count and the per-order field count 7, followed
		// by seven fields for each order. For example, two orders fill 4 + 2 * 7 = 18 slots.
		int num = 4;
		Object[] objs = new Object[num + orders.length * 7];
		objs[0] = tno;
		objs[1] = seats;
		objs[2] = orders.length;
		objs[3] = 7;
		int index = 4;
		for(Order o : orders){
			objs[index++] = o.foodId;
			objs[index++] = o.packageId;
			objs[index++] = o.method;
			objs[index++] = o.reason;
			objs[index++] = o.num;
			objs[index++] = o.price;
			objs[index++] = o.option;
		}
		String[] ret = client.list2(14, 159, 13, objs);
		// Only a reply of exactly two strings is passed back; any other length gives null.
		if(ret.length == 2){
			return ret;
		}
		return null;
	}

	@Override
	public String[] getOrderDetail(String orderId) {
		String[] ret = client.list(18, 159, 17, orderId);
		return ret;
	}

	@Override
	public String[] getOrderIds(String seatNo) {
		String[] ret = client.list(20, 159, 19, seatNo);
		return ret;
	}

	@Override
	public int delFood(String orderId, String foodId) {
		int ret = client.op(24, 159, 23, orderId, foodId);
		return ret;
	}

	@Override
	public int urgeTypeFood(String orderId, String typeId) {
		// Uses the same request numbers as urgeFood, with a leading 2 before the ids. The ByTable
		// variant adds a trailing 1, and the single-food variants use 3 instead of 2.
		int ret = client.op(12, 159, 11, 2, orderId, typeId);
		return ret;
	}
	
	@Override
	public int urgeTypeFoodByTable(String orderId, String typeId) {
		int ret = client.op(12, 159, 11, 2, orderId, typeId, 1);
		return ret;
	}

	@Override
	public int urgeOneFood(String orderId, String foodId) {
		int ret = client.op(12, 159, 11, 3, orderId, foodId);
		return ret;
	}
	
	@Override
	public int urgeOneFoodByTable(String orderId, String foodId) {
		int ret = client.op(12, 159, 11, 3, orderId, foodId, 1);
		return ret;
	}

	@Override
	public ClientFood[] searchFood(String style, String tasteLevel) {
		String[] ret = client.list(16, 159, 15, style, tasteLevel);
		// Reply entries 1 to 4 are the record count, the unzipped length, the zipped length and
		// the encrypted length. Any reply length other than 5 gives an empty array.
		if(ret.length == 5){
			final int count = NumTool.atoi(ret[1]);
			final int dataLeng = NumTool.atoi(ret[2]);
			final int gzipLeng = NumTool.atoi(ret[3]);
			final int encLen = NumTool.atoi(ret[4]);
			Log.i(TAG, "food dataLeng=%d gzipLeng=%d encLen=%d count=%d", 
					dataLeng, gzipLeng, encLen, count);
			byte[] bs = new byte[encLen];
			// The encrypted block is read before count is checked, so it is consumed even when
			// count is 0.
			int res = client.readData(bs, 0, encLen);
			if(count > 0 && res == 0){
				bs = client.getCrypt().decrypt(bs);
				// The decrypted size must equal the zipped length, and the unzipped size must
				// equal the data length. Any mismatch, like every other failure here, returns an
				// empty array and never null.
				if(bs != null && bs.length == gzipLeng){
					AccessOut in = Gzip.decrypt(bs);
					if(in != null){
						try{
							if(in.size() != dataLeng){
								return new ClientFood[0];
							}
							try{
								ClientFood[] ds = new ClientFood[count];
								// Each record is eight UTF strings followed by two ints, in
								// exactly this order.
								for(int i = 0; i < ds.length; i++){
									ClientFood d = new ClientFood();
									ds[i] = d;
									d.id = in.readUTF();
									d.name = in.readUTF();
									d.code = in.readUTF();
									d.unit = in.readUTF();
									d.price = in.readUTF();
									d.vipPrice = in.readUTF();
									d.type = in.readUTF();
									d.style = in.readUTF();
									d.spicy = in.readInt();
									d.recommend = in.readInt();
								}
								return ds;
							}catch (Exception e) {
								Log.e(TAG, e);
							}
						}finally{
							IOTool.safeClose(in);
						}
					}
				}
			}
		}
		return new ClientFood[0];
	}

	@Override
	public ServerOrder getOrderInfo(String orderId) {
		String[] ret = client.list(26, 159, 25, orderId);
		AccessOut in = parseGzipDataRetAsInput(ret);
		return ServerOrder.READER.readObject(in, client.getVersion());
	}

	@Override
	public ServerOrder[] listOrderInfo(long start, long end, int page, int count) {
		String[] ret = client.list(30, 159, 29, start, end, page, count);
		AccessOut in = parseGzipDataRetAsInput(ret);
		return ServerOrder.READER.readArray(in, client.getVersion());
	}

	@Override
	public WebOrder[] listWebOrder(long start, long end, int page, int count) {
		String[] ret = client.list(38, 159, 37, start, end, page, count);
		AccessOut in = parseGzipDataRetAsInput(ret);
		return WebOrder.READER.readArray(in, client.getVersion());
	}

	@Override
	public int checkWebOrderPaying(String orderId) {
		int ret = client.op(36, 159, 35, orderId);
		return ret;
	}

	@Override
	public CallOrder[] pullCallOrder(long start, long end, ArrayList<Trade> trades) {
		ArrayList<String> tradeNos = new ArrayList<>();
		if(trades != null && trades.size() > 0){
			for(Trade trade : trades){
				tradeNos.add(trade.getTradeNo());
			}
		}
		// A null or empty trade list still sends a parameter, built from an empty array.
		String params = IOTool.stringArrayToString(tradeNos.toArray(new String[tradeNos.size()]));
		String[] ret = client.list(150, 159, 149, start, end, params);
		AccessOut in = parseGzipDataRetAsInput(ret);
		return CallOrder.READER.readArray(in, client.getVersion());
	}

	@Override
	public String getQrCodeUrl(QrCodeInfo info) {
		String[] datas = client.list(40, 159, 39, info.toBase64(client.getVersion()));
		// An empty reply gives "" rather than null.
		if(datas.length >= 1){
			return datas[0];
		}
		return "";
	}

	@Override
	public QrCodeInfo[] getQrCodeUrlBatch(QrCodeInfo info) {
		String[] datas = client.list(42, 159, 41, info.toBase64(client.getVersion()));
		AccessOut in = parseGzipDataRetAsInput(datas);
		return QrCodeInfo.READER.readArray(in, client.getVersion());
	}
}
