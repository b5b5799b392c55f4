/*
 * Holds a payment server response: result code, message, pay state, trade serial number, wallet
 * sub type, and refund status and fee. It also has constants for the codes and state strings
 * callers compare against. It is filled from server JSON by read(JsonObject) and persisted through
 * the binary methods, and isSuccess checks only the code. The versioned binary pair adds fields in
 * three steps, so reading must use the same version as writing. getJsonObject builds a separate
 * small report and uses none of the stored fields.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.chen.util.TimeTool;
import com.px.db.DataVersion;

/**
 * 
 *@Description 回款通服务端结果通知
 */
public class KickbackPayResult extends Saveable<KickbackPayResult> {
	private static final String TAG = "KickbackPayResult";
	/**
	 * Data version from which refundStatus and refundFee are part of the versioned binary form.
	 */
	public static final int VERSION = 24100;
	private static final String SUB_TYPE_KEY = "type";
	public static final int SUCCESS_CODE = 1000; // 支付成功
	public static final int CANCELED_CODE = 1022; // 最终被取消
	public static final int CANCEL_PAY_EXCEPTION_CODE = 5000; // 撤销接口调用异常
	public static final int CANCEL_PAY_FAIL_CODE = 1031; // 撤销失败
	/**
	 * A pending state rather than a failure, yet isSuccess still returns false for it.
	 */
	public static final int CANCEL_PAY_ING_CODE = 1076; // 支付处理中 此时需要走自动查询或手动查询或重新发起
	public static final int TIME_OUT_CODE = 80001;
	public static final int SERVER_ERR_CODE = 80003; // 系统故障
	public static final int OFFLINE_CODE = 80002;
	public static final int CANCEL_ALI_PAY_DOWNGRADE = 6009;// 支付宝用户撤销降级
	public static final int CANCEL_WECHAT_PAY_DOWNGRADE = 6008;// 微信用户撤销降级
	public static final int NET_ERR_CODE = 80000;// 网络异常
	public static final KickbackPayResult READER = new KickbackPayResult();

	public static final String PAYING = "USERPAYING";// 支付处理中
	public static final String PAYSUCCESS = "PAY_SUCCESS";// 支付成功
	public static final String PAYFIIL = "PAY_FAIL";// 支付失败

	// 发起退款时返回状态
	public static final String TRADE_SUCCESS = "TRADE_SUCCESS";// 退款成功->如果是平台退款也是成功
	public static final String TRADE_FAILED = "TRADE_FAILED";// 退款失败 ->仅限平台退款发起失败才会返回失败状态
	public static final String TRADE_REFUNDING = "TRADE_REFUNDING";// 退款处理中->回款通实时退款
	public static final String TRADE_NEW = "TRADE_NEW";// 新交易->回款通线下退款

	public static final String PAY_UNKNOWN = "PAY_UNKNOWN";// 查询时此状态表示收银台已关闭，没有交易。 由于已关闭则支付宝微信都没有处理，故可视为支付失败，是明确失败的

	private int code = 0;
	private String msg = "";
	private int type = 0;
	private String data = "";// 回款通中心返回状态支付详细支付失败信息
	private String payState = "";// 支付状态
	private String tradeSerialNo = "";// 支付流水号
	private String subType = "";// 是微信还是支付宝
	/**
	 * Neither requestSend nor saveTime is written or read by any of the serialization methods, so
	 * both hold in-memory state only.
	 */
	private boolean requestSend = false;// 是否发出请求凭证
	/**
	 * Volatile, so a value set on one thread is seen by other threads without locking.
	 */
	private volatile long saveTime;// 本地存储时间，该时间代表该结果产生的时间

	private String refundStatus = "";// 退款状态 ios 暂时只要这一个字段
	private int refundFee;// 已退款的金额

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public void setRefundFee(int refundFee) {
		this.refundFee = refundFee;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public void setRequestSend(boolean requestSend) {
		this.requestSend = requestSend;
	}

	public void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public void setTradeSerialNo(String tradeSerialNo) {
		this.tradeSerialNo = tradeSerialNo;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public int getType() {
		return type;
	}

	public String getData() {
		return data;
	}

	public String getPayState() {
		return payState;
	}

	public String getTradeSerialNo() {
		return tradeSerialNo;
	}

	public String getSubType() {
		return subType;
	}

	public boolean isRequestSend() {
		return requestSend;
	}

	public long getSaveTime() {
		return saveTime;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public int getRefundFee() {
		return refundFee;
	}

	@Override
	public KickbackPayResult newObject() {
		return new KickbackPayResult();
	}

	@Override
	public KickbackPayResult[] newArray(int size) {
		return new KickbackPayResult[size];
	}

	/**
	 * Writes all nine serialized fields without conditions, matching read(DataInput). Only
	 * Exception is caught here, so an Error passes through to the caller.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(code);
			output.writeUTF(msg);
			output.writeInt(type);
			output.writeUTF(data);
			output.writeUTF(payState);
			output.writeUTF(tradeSerialNo);
			output.writeUTF(subType);
			output.writeUTF(refundStatus);
			output.writeInt(refundFee);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			code = input.readInt();
			msg = input.readUTF();
			type = input.readInt();
			data = input.readUTF();
			payState = input.readUTF();
			tradeSerialNo = input.readUTF();
			subType = input.readUTF();
			refundStatus = input.readUTF();
			refundFee = input.readInt();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * There are three gates: tradeSerialNo above 85, subType above
	 * DataVersion.VERSION_CHECK_23700, and the refund fields from VERSION on, since version >
	 * 24099 means version >= 24100. So version 24099 stops before refundStatus, while version
	 * 24100 writes both refund fields.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeInt(code);
			output.writeUTF(msg);
			output.writeInt(type);
			output.writeUTF(data);
			output.writeUTF(payState);
			if (version > 85) {
				output.writeUTF(tradeSerialNo);
			}
			if (version > DataVersion.VERSION_CHECK_23700) {
				output.writeUTF(subType);
			}
			if (version > KickbackPayResult.VERSION - 1) {
				output.writeUTF(refundStatus);
				output.writeInt(refundFee);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses the same three gates as the versioned write. A skipped field keeps its prior value,
	 * which is empty or 0 on a fresh object.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			code = input.readInt();
			msg = input.readUTF();
			type = input.readInt();
			data = input.readUTF();
			payState = input.readUTF();
			if (version > 85) {
				tradeSerialNo = input.readUTF();
			}
			if (version > DataVersion.VERSION_CHECK_23700) {
				subType = input.readUTF();
			}
			if (version > KickbackPayResult.VERSION - 1) {
				refundStatus = input.readUTF();
				refundFee = input.readInt();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Reads "data" both as a plain string and as a nested object, and values found in the nested
	 * object are used first. For example, a reply whose nested object lacks trade_serial_no but
	 * has one at top level ends up with the top-level number.
	 */
	@Override
	public JsonObject read(JsonObject jObject) {
		try {
			code = jObject.readInt("code");
			msg = jObject.readUTF("msg");
			type = jObject.readInt("type");
			data = jObject.readUTF("data");
			payState = jObject.readUTF("pay_state");
			final JsonObject jData = jObject.getJSONObject("data");
			if (jData != null) {
				tradeSerialNo = jData.readUTF("trade_serial_no");
				refundStatus = jData.readUTF("refund_status");
				subType = jData.readUTF(SUB_TYPE_KEY);
				refundFee = jData.readInt("refund_fee");
			}
			// This fallback also runs when jData is null, so a flat reply still fills
			// tradeSerialNo and refundStatus.
			if (StringTool.isEmpty(tradeSerialNo)) {
				tradeSerialNo = jObject.readUTF("trade_serial_no");
			}
			if (StringTool.isEmpty(refundStatus)) {
				refundStatus = jObject.readUTF("refund_status");
			}
			return jObject;
		} catch (Exception e) {
			// The failure is logged and reported as null, and fields read before the error stay
			// assigned.
			Log.d(TAG, "Exception = %s", e);
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jObject) {
		try {
			jObject.put("code", code);
			jObject.put("msg", msg);
			jObject.put("type", type);
			jObject.put("data", data);
			jObject.put("pay_state", payState);
			jObject.put("trade_serial_no", tradeSerialNo);
			jObject.put("subType", subType);
			jObject.put("refund_status", refundStatus);
			jObject.put("refund_fee", refundFee);
			return jObject;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 该方法交于使用类来判断是否需要手动查询确认->不应
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		// Only SUCCESS_CODE counts. Every other code, including the pending CANCEL_PAY_ING_CODE,
		// gives false and leaves follow-up queries to the caller.
		return code == SUCCESS_CODE;
	}

	/**
	 * 封装JSON回传->回款通支付结果
	 * 
	 * @param time
	 * @param isSuccess
	 * @param errMsg
	 * @return
	 */
	public JsonObject getJsonObject(long time, String isSuccess, String errMsg) {
		final JsonObject jErrMsg = new JsonObject();
		jErrMsg.put("success", isSuccess);
		// Gives the elapsed time since the caller's start timestamp, so a start 350 ms ago yields
		// "350 ms". The time argument must be taken from the same millisecond clock TimeTool
		// reads.
		jErrMsg.put("paymentTime", TimeTool.currentTimeMillis() - time + " ms");
		// The errMsg key is left out entirely when the message is null.
		if (errMsg != null) {
			jErrMsg.put("errMsg", errMsg);
		}
		return jErrMsg;
	}
}
