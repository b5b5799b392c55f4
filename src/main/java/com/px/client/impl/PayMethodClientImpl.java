/*
 * Forwards payment-method, cloud-pay, kickback-pay, prepay, groupon and net-pay refund calls to
 * the inherited Client. Each call goes out as either op (returns an int) or list (returns a string
 * array), with fixed numeric codes followed by the call's arguments. Objects are sent as Base64
 * text encoded with client.getVersion(). Replies come back either as a first-element Base64 string
 * decoded by a type's READER with that same version, or as a block passed through
 * parseGzipDataRetAsInput and read as an array. Counts parse the first reply element with
 * NumTool.atoi, and the two kickback requests briefly raise the shared client's read timeout.
 */
package com.px.client.impl;

import com.chen.message.AdaptClient;
import com.chen.message.Client;
import com.chen.util.AccessOut;
import com.chen.util.ArrayTool;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.client.PayMethodClient;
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
 * Keeps no state of its own; every method works through the inherited client field, so the version
 * used to encode arguments is the same one used to decode replies.
 */
public class PayMethodClientImpl extends AdaptClient implements PayMethodClient{

	public PayMethodClientImpl(Client client) {
		super(client);
	}

	/**
	 * paytype << 1 | init packs both values into one int, for example paytype 3 with init 1 gives
	 * 3 << 1 = 6, then 6 | 1 = 7; init is only recoverable from the lowest bit when it is 0 or 1.
	 */
	@Override
	public int add(String name,int paytype,int init,String remark,int grouponpaytype) {
		return client.op(2, 156, 1, name, paytype << 1 | init, remark,grouponpaytype);
	}
	
	@Override
	public int add(String name,int paytype,int init,String remark,int grouponpaytype,float fixRate,float changeableRate,GrouponInfo groupon) {
		// Without a groupon the request carries six arguments after the codes; with one, the
		// groupon is appended as a seventh, a Base64 string built with the client version.
		if(groupon == null){
			return client.op(2, 156, 1, name, paytype << 1 | init, remark,grouponpaytype,fixRate,changeableRate);
		}else{
			return client.op(2, 156, 1, name, paytype << 1 | init, remark,grouponpaytype,fixRate,changeableRate,groupon.toBase64(client.getVersion()));
		}
		
	}

	/**
	 * Same packing of paytype and init as add, with the uuid sent first to select the record.
	 */
	@Override
	public int modify(String uuid,String name,int paytype,int init,String remark,int grouponpaytype) {
		return client.op(6, 156, 5, uuid, name, paytype << 1 | init, remark,grouponpaytype);
	}
	
	@Override
	public int modify(String uuid,String name,int paytype,int init,String remark,int grouponpaytype,float fixRate,float changeableRate){
		return client.op(6, 156, 5, uuid, name, paytype << 1 | init, remark,grouponpaytype,fixRate,changeableRate);
	}

	/**
	 * A null or empty reply yields 0; otherwise only the first element is parsed as the count.
	 */
	@Override
	public int size() {
		String [] rets = client.list(10, 156, 9);
		if(rets != null && rets.length > 0){
			return NumTool.atoi(rets[0]);
		}		
		return 0;
	}

	@Override
	public int del(String uuid) {
		return client.op(4, 156, 3, uuid);
	}

	@Override
	public String[] list(int index, int size) {
		return client.list(8, 156, 7, index, size);
	}
	@Override
	public String[] list(int index, int size, int flag) {
		return client.list(8, 156, 7, index, size,flag);
	}

	/**
	 * Sends the same request as list(index, size, flag) with flag fixed at 2, and decodes the
	 * reply into PayMethod objects instead of returning raw strings.
	 */
	@Override
	public PayMethod[] listObj(int index, int size) {
		String[] ret = client.list(8, 156, 7, index, size,2);
		return PayMethod.READER.readArray(parseGzipDataRetAsInput(ret), client.getVersion());
	}
	
	@Override
	public int cloudPayCount() {
		String rets[] = client.list(12, 156, 11);
		if(rets != null && rets.length > 0){
			return NumTool.atoi(rets[0]);
		}		
		return 0;
	}

	@Override
	public CloudPayResult[] listCloudPay(int index, int size) {
		String rets [] = client.list(14, 156, 13,index,size);
		return CloudPayResult.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	/**
	 * Returns an array even though a single order id is given, since the reply is read with
	 * readArray.
	 */
	@Override
	public CloudPayResult[] getCloudPay(String orderid) {
		String rets [] = client.list(16, 156, 15,orderid);
		return CloudPayResult.READER.readArray(parseGzipDataRetAsInput(rets), client.getVersion());
	}

	@Override
	public int cloudEventSize() {
		String[] list = client.list(22, 156, 21);
		if(list != null && list.length > 0){
			return NumTool.atoi(list[0]);
		}
		return 0;
	}

	@Override
	public QueryCloudEvent[] listCloudEvent(int index, int size) {
		String[] list = client.list(24, 156, 23,index,size);
		return QueryCloudEvent.READER.readArray(this.parseGzipDataRetAsInput(list), client.getVersion());
	}

	/**
	 * Only the first reply element is decoded; a null or empty reply returns null rather than an
	 * empty result.
	 */
	@Override
	public CloudGetCouponResult listCoupon(String merchid, String authcode) {
		String[] rets = client.list(26, 156, 25,merchid,authcode);
		if(rets != null && rets.length > 0){
			return CloudGetCouponResult.READER.readBase64(rets[0], client.getVersion());
		}		
		return null;
	}
	
	@Override
	public CloudGetCrmCouponResult listCrmCoupon(String merchid, String openId,String orgid,String userid) {
		String[] rets = client.list(42, 156, 41,merchid,openId,orgid,userid);
		if(rets != null && rets.length > 0){
			return CloudGetCrmCouponResult.READER.readBase64(rets[0], client.getVersion());
		}		
		return null;
	}
	
	@Override
	public KickbackPayResult requestKickbackPay(int amount,String orderId,String authCode,boolean mustRequest,String code,String tradeNo){
		// The current read timeout is saved from the underlying message so it can be put back. The
		// request then runs with 115 * 1000 = 115000, and the old value is restored before
		// decoding, so later calls on the shared client go back to the normal wait.
		int oldTimeout = this.getClient().getMessage().getReadTimeout();
		this.getClient().setReadTimeout(115 * 1000);
		String[] rets = client.list(28, 156, 27, amount,orderId,authCode,mustRequest,code,tradeNo);
		this.getClient().setReadTimeout(oldTimeout);
		if(rets != null && rets.length > 0){
			return KickbackPayResult.READER.readBase64(rets[0], client.getVersion());
		}
		return null;		
	}
	
	@Override
	public KickbackPayResult requestKickbackPayQuick(int authtype, String uuid,
			String authcode) {
		// Same save, raise and restore of the read timeout as requestKickbackPay, around a
		// different request.
		int oldTimeout = this.getClient().getMessage().getReadTimeout();
		this.getClient().setReadTimeout(115 * 1000);
		String[] rets = client.list(62, 156, 61, authtype,uuid,authcode);
		this.getClient().setReadTimeout(oldTimeout);
		if(rets != null && rets.length > 0){
			return KickbackPayResult.READER.readBase64(rets[0], client.getVersion());
		}
		return null;	
	}

	@Override
	public int addPrePay(String orderId, Pay[] prepay) {
		// The whole Pay array is flattened into one string by Saveable.saveableArrayToString;
		// addPrePayBefore below differs only in its request codes.
		return client.op(30, 156, 29, orderId,Saveable.saveableArrayToString(prepay, client.getVersion()));
	}
	
	@Override
	public int addPrePayBefore(String orderId, Pay[] prepay) {
		return client.op(38, 156, 37, orderId,Saveable.saveableArrayToString(prepay, client.getVersion()));
	}

	@Override
	public int removePrePay(String orderId, String payId) {
		return client.op(50, 156, 49,orderId,payId);
	}

	@Override
	public int add(PayMethod pm) {
		// Uses the same codes as the field-by-field add, but sends the entire PayMethod as a
		// single Base64 argument.
		return this.client.op(2, 156, 1,pm.toBase64(client.getVersion()));
	}

	@Override
	public int modify(PayMethod pm) {
		return this.client.op(6, 156, 5,pm.toBase64(client.getVersion()));
	}

	/**
	 * 查看团购定单是否可用的校验器
	 */
	@Override
	public GrouponChecker getGrouponChecker() {
		// The reply is turned into bytes; null bytes give a null checker, otherwise they are
		// wrapped in AccessOut and read as one object.
		byte []bs = parseGzipDataRet(this.client.list(32, 156, 31));
		if(bs != null){
			return GrouponChecker.READER.readObject(new AccessOut(bs), client.getVersion());
		}
		return null;
	}

	@Override
	public GetPayUrlResult getCloudPayUrl(String payuuid, int payType,
			int count) {
		
		String []url = this.client.list(34, 156, 33,payuuid,payType,count);
		if(url != null && url.length > 0){
			return GetPayUrlResult.READER.readBase64(url[0], client.getVersion());
		}
		return null;
	}
	
	@Override
	public QueryPayResult queryCloudPayResult(String payuuid,int payMethod){
		String []rets = this.client.list(36, 156, 35,payuuid,payMethod);
		if(rets != null && rets.length > 0){
			return QueryPayResult.READER.readBase64(rets[0], client.getVersion());
		}
		return null;
	}

	@Override
	public QueryPayResult queryKickBackPayResult(String uuid, int type,
			String polyuuid) {
		// Uses the same codes as queryCloudPayResult but sends three arguments, with polyuuid
		// added after the type.
		String []url = this.client.list(36, 156, 35,uuid,type,polyuuid);
		if(url != null && url.length > 0){
			return QueryPayResult.READER.readBase64(url[0], client.getVersion());
		}
		return null;
	}

	@Override
	public GetPayUrlResult getPayQrcode(String payuuid, int payMethod,
			int paytype, boolean auto) {
		// Decodes into GetPayUrlResult, the same result type that getCloudPayUrl returns.
		String[] result = this.client.list(40, 156, 39,payuuid, payMethod, paytype,auto);
		if(result != null && result.length > 0){
			return GetPayUrlResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	@Override
	public CloudCheckGrouponResult checkGrouponByIrs(String irs) {
		String[] result = this.client.list(44, 156, 43,irs);
		if(result != null && result.length > 0){
			return (CloudCheckGrouponResult) CloudCheckGrouponResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	@Override
	public CloudConsumeGrouponResult consumeGrouponByIrs(String irs,
			int count, String orderId) {
		// The consume request carries a count and the orderId; cancelGrouponByIrs below sends the
		// irs with the orderId only.
		String[] result = this.client.list(46, 156, 45,irs,count,orderId);
		if(result != null && result.length > 0){
			return (CloudConsumeGrouponResult) CloudConsumeGrouponResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	@Override
	public CloudCancelGrouponResult cancelGrouponByIrs(String irs,
			String orderId) {
		String[] result = this.client.list(48, 156, 47,irs,orderId);
		if(result != null && result.length > 0){
			return (CloudCancelGrouponResult) CloudCancelGrouponResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	
	@Override
	public KickbackPayResult cancelNetPay(String orderId,String channel){
		// The net-pay cancel and refund calls go through clientList2 and op2 from AdaptClient,
		// which take one code fewer than client.list and client.op.
		String[] result = super.clientList2(156, 51, orderId,channel);
		if(result != null && result.length > 0){
			return KickbackPayResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	@Override
	public KickbackPayResult queryCancelPayState(String orderId,String canceloutorderId){
		String[] result = super.clientList2(156, 53, orderId,canceloutorderId);
		if(result != null && result.length > 0){
			return KickbackPayResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}
	@Override
	public int confirmCancelNetPay(String orderId,String paystate){
		// Returns the int from op2, with the order id and the given paystate sent as its two
		// arguments.
		return super.op2(156, 55, orderId,paystate);
	}
	
	@Override
	public KickbackPayResult refundNetPay(String orderId,String canceloutorderid,long refundfee) {
		// refundfee is sent as a long; the query and confirm methods below take the same order id
		// and cancel id pair.
		String[] result = super.clientList2(156, 65, orderId,canceloutorderid,refundfee);
		if(result != null && result.length > 0){
			return KickbackPayResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}
	@Override
	public KickbackPayResult queryRefundNetPayState(String orderId,
			String canceloutorderid) {
		String[] result = super.clientList2(156, 67, orderId,canceloutorderid);
		if(result != null && result.length > 0){
			return KickbackPayResult.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	@Override
	public int confirmRefundNetPay(String orderId,
			String payState,long refundfee) {
		return super.op2(156, 69, orderId,payState,refundfee);
	}

	@Override
	public QuickPayMethod getQuickPayMethod() {
		String[] result = this.client.list(58, 156, 57);
		// ArrayTool.isNotEmpty stands in for the null and length check that the other methods
		// spell out.
		if(ArrayTool.isNotEmpty(result)){
			return QuickPayMethod.READER.readBase64(result[0], client.getVersion());
		}
		return null;
	}

	@Override
	public int saveQuickPayMethod(QuickPayMethod qpm) {
		return this.client.op(60, 156, 59, qpm.toBase64(client.getVersion()));
	}

	@Override
	public QueryPayResult quickPayQueryKickBackPayResult(String uuid,
			int payMethod, String payType) {
		// payMethod goes out as an int, like the type in queryKickBackPayResult.
		String []url = this.client.list(64, 156, 63,uuid,payMethod,payType);
		if(url != null && url.length > 0){
			return QueryPayResult.READER.readBase64(url[0], client.getVersion());
		}
		return null;
	}
	

	
}
