/*
 * One sub-breakdown under a payment method: a type name and five long amounts paralleling the
 * totals of PayDetailStats. PayDetailStats writes arrays of these inside its own record and
 * rebuilds them through READER, and its addSubItem turns each one into a DailyVipData row. The
 * binary and JSON forms carry the same six fields, and every failure is logged under TAG.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class PaySubDetail extends Saveable<PaySubDetail>
{
	private static final String TAG = "PaySubDetail";

	public static final PaySubDetail READER = new PaySubDetail();
	/**
	 * payTypeName starts as null because no constructor sets it, and write passes it straight to
	 * writeUTF.
	 */
	private String payTypeName;

	public void setDepositAmt(long depositAmt) {
		this.depositAmt = depositAmt;
	}

	public void setDepositAssetAmt(long depositAssetAmt) {
		this.depositAssetAmt = depositAssetAmt;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setRefundAmt(long refundAmt) {
		this.refundAmt = refundAmt;
	}

	public void setRefundDepositAmt(long refundDepositAmt) {
		this.refundDepositAmt = refundDepositAmt;
	}

	public void setStlmntAmt(long stlmntAmt) {
		this.stlmntAmt = stlmntAmt;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public long getDepositAssetAmt() {
		return depositAssetAmt;
	}

	public long getRefundAmt() {
		return refundAmt;
	}

	public long getDepositAmt() {
		return depositAmt;
	}

	public long getRefundDepositAmt() {
		return refundDepositAmt;
	}

	public long getStlmntAmt() {
		return stlmntAmt;
	}

	/**
	 * Declaration order matches the serialized order: the name, then depositAssetAmt, refundAmt,
	 * depositAmt, refundDepositAmt and stlmntAmt.
	 */
	private long depositAssetAmt;
	private long refundAmt;
	private long depositAmt;
	private long refundDepositAmt;
	private long stlmntAmt;

	@Override
	public boolean write(DataOutput dataOutput) {
		try {
			dataOutput.writeUTF(payTypeName);
			dataOutput.writeLong(depositAssetAmt);
			dataOutput.writeLong(refundAmt);
			dataOutput.writeLong(depositAmt);
			dataOutput.writeLong(refundDepositAmt);
			dataOutput.writeLong(stlmntAmt);
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}


	@Override
	public boolean read(DataInput dataInput) {
		try {
			payTypeName = dataInput.readUTF();
			depositAssetAmt = dataInput.readLong();
			refundAmt = dataInput.readLong();
			depositAmt = dataInput.readLong();
			refundDepositAmt = dataInput.readLong();
			stlmntAmt = dataInput.readLong();
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject jsonObject) {
		try {
			jsonObject.put("payTypeName", this.payTypeName);
			jsonObject.put("depositAssetAmt", this.depositAssetAmt);
			jsonObject.put("refundAmt", this.refundAmt);
			jsonObject.put("depositAmt", this.depositAmt);
			jsonObject.put("refundDepositAmt", this.refundDepositAmt);
			jsonObject.put("stlmntAmt", this.stlmntAmt);
			return jsonObject;
		} catch (Exception e) {
			Log.e(TAG, e);
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject jsonObject) {
		try {
			this.payTypeName = jsonObject.readUTF("payTypeName");
			this.depositAssetAmt = jsonObject.readLong("depositAssetAmt");
			this.refundAmt = jsonObject.readLong("refundAmt");
			this.depositAmt = jsonObject.readLong("depositAmt");
			this.refundDepositAmt = jsonObject.readLong("refundDepositAmt");
			this.stlmntAmt = jsonObject.readLong("stlmntAmt");

			return jsonObject;

		} catch (Exception e) {
			Log.e(TAG, e);
			return null;
		}
	}




	@Override
	public PaySubDetail newObject() {
		return new PaySubDetail();
	}



	@Override
	public PaySubDetail[] newArray(int size) {
		return new PaySubDetail[size];
	}
}
