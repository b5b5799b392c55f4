/*
 * Carries one payment result: a long amount, a begin time, a numeric hotel id, text fields such as
 * end time, source, bank type, type, transaction id, bill id and paid id, and take-out and
 * cashier-order flags. write and read move twelve fields through a binary stream in one fixed
 * order. The JSON pair maps several fields to snake_case keys, such as totalFee to total_fee, so
 * key names and field names differ. Each conversion catches any Throwable and returns false or
 * null.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudWeixinPayResult extends Saveable<CloudWeixinPayResult>
{
	public static final String	PAY_SERIAL_KEY			= "txNo";
	public static final String	H5_PAY_SERIAL_KEY		= "dcSerialNumber";
	public static final String	H5_PAYMENT_TYPE_KEY		= "paymentType";

	public static final String	PAYS					= "pays";
	public static final String	ATTACH_KEY				= "attach";
	public static final String	PAYMENT_ID_KEY			= "paymentId";
	public static final String	VIP_ID					= "vipid";

	public static final int		FIRST_PAYMENT_TYPE		= 1;

	/**
	 * Shared instance whose newObject and newArray return a fresh result or array, so code holding
	 * only this instance can create new ones.
	 */
	public static final  CloudWeixinPayResult READER = new  CloudWeixinPayResult();

	/**
	 * Held as a long and transferred with writeLong and readLong, so the amount has no fractional
	 * part here.
	 */
	private long				totalFee				= 0;
	private long				begintime				= 0;
	private int					hotelid					= 0;
	/**
	 * The end time is kept as a String, while begintime is a long.
	 */
	private String				timeEnd					= "";
	private String				src						= "";
	private String				bankType				= "";
	private String				type					= "";
	private String				transactionId			= "";
	private String				billid					= "";
	private String				paidId					= "";
	private boolean				isTakeOut				= false;
	private String				tradeSerialNo			= "";
	private String				subType					= "";
	//是否是点餐机现金结账订单
	private boolean             payCashierOrder;

	public void setBankType(String bankType)
	{
		this.bankType = bankType;
	}

	public void setBegintime(long begintime)
	{
		this.begintime = begintime;
	}

	public void setBillid(String billid)
	{
		this.billid = billid;
	}

	public void setHotelid(int hotelid)
	{
		this.hotelid = hotelid;
	}

	public void setPaidId(String paidId)
	{
		this.paidId = paidId;
	}

	public void setPayCashierOrder(boolean payCashierOrder)
	{
		this.payCashierOrder = payCashierOrder;
	}

	public void setSrc(String src)
	{
		this.src = src;
	}

	public void setSubType(String subType)
	{
		this.subType = subType;
	}

	/**
	 * Sets the isTakeOut field. The setter and getter names drop the field's is prefix.
	 */
	public void setTakeOut(boolean isTakeOut)
	{
		this.isTakeOut = isTakeOut;
	}

	public void setTimeEnd(String timeEnd)
	{
		this.timeEnd = timeEnd;
	}

	public void setTotalFee(long totalFee)
	{
		this.totalFee = totalFee;
	}

	public void setTradeSerialNo(String tradeSerialNo)
	{
		this.tradeSerialNo = tradeSerialNo;
	}

	public void setTransactionId(String transactionId)
	{
		this.transactionId = transactionId;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public long getTotalFee()
	{
		return totalFee;
	}

	public long getBegintime()
	{
		return begintime;
	}

	public int getHotelid()
	{
		return hotelid;
	}

	public String getTimeEnd()
	{
		return timeEnd;
	}

	public String getSrc()
	{
		return src;
	}

	public String getBankType()
	{
		return bankType;
	}

	public String getType()
	{
		return type;
	}

	public String getTransactionId()
	{
		return transactionId;
	}

	public String getBillid()
	{
		return billid;
	}

	public String getPaidId()
	{
		return paidId;
	}

	public boolean isTakeOut()
	{
		return isTakeOut;
	}

	public String getTradeSerialNo()
	{
		return tradeSerialNo;
	}

	public String getSubType()
	{
		return subType;
	}

	public boolean isPayCashierOrder()
	{
		return payCashierOrder;
	}

	@Override
	public CloudWeixinPayResult newObject()
	{
		return new CloudWeixinPayResult();
	}

	@Override
	public CloudWeixinPayResult[] newArray(int size)
	{
		return new  CloudWeixinPayResult[size];
	}

	/**
	 * Writes twelve fields in a fixed order that read(DataInput) mirrors. A field added to one
	 * method must be added at the same position in the other. If any write throws, the method
	 * falls through to return false.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try
		{
			out.writeLong(totalFee);
			out.writeLong(begintime);
			out.writeInt(hotelid);
			out.writeUTF(timeEnd);
			out.writeUTF(src);
			out.writeUTF(bankType);
			out.writeUTF(type);
			out.writeUTF(transactionId);
			out.writeUTF(billid);
			out.writeUTF(paidId);
			out.writeBoolean(isTakeOut);
			out.writeUTF(tradeSerialNo);
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}

	/**
	 * Overwrites the fields in write's order. If a read throws, the earlier fields keep their new
	 * values and the later ones their old, and the method returns false.
	 */
	@Override
	public boolean read(DataInput in)
	{
		try
		{
			totalFee = in.readLong();
			begintime = in.readLong();
			hotelid = in.readInt();
			timeEnd = in.readUTF();
			src = in.readUTF();
			bankType = in.readUTF();
			type = in.readUTF();
			transactionId = in.readUTF();
			billid = in.readUTF();
			paidId = in.readUTF();
			isTakeOut = in.readBoolean();
			tradeSerialNo = in.readUTF();
			return true;
		}
		catch (Throwable e)
		{
		}
		return false;
	}

	/**
	 * total_fee, time_end, bank_type, transaction_id, trade_serial_no and sub_type are snake_case
	 * keys, and the other keys match their field names. Returns json on success, or null if any
	 * read throws.
	 */
	@Override
	public JsonObject read(JsonObject json)
	{
		try
		{
			totalFee = json.readLong("total_fee");
			begintime = json.readLong("begintime");
			hotelid = json.readInt("hotelid");
			timeEnd = json.readUTF("time_end");
			src = json.readUTF("src");
			bankType = json.readUTF("bank_type");
			type = json.readUTF("type");
			transactionId = json.readUTF("transaction_id");
			billid = json.readUTF("billid");
			paidId = json.readUTF("paidId");
			isTakeOut = json.readBoolean("isTakeOut");
			tradeSerialNo = json.readUTF("trade_serial_no");
			subType = json.readUTF("sub_type");
			return json;
		}
		catch (Throwable e)
		{
		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject json)
	{
		try
		{
			// Each key here must match the one used in read(JsonObject), or a write-then-read
			// round trip loses that value.
			json.put("total_fee", totalFee);
			json.put("begintime", begintime);
			json.put("hotelid", hotelid);
			json.put("time_end", timeEnd);
			json.put("src", src);
			json.put("bank_type", bankType);
			json.put("type", type);
			json.put("transaction_id", transactionId);
			json.put("billid", billid);
			json.put("paidId", paidId);
			json.put("isTakeOut", isTakeOut);
			json.put("trade_serial_no", tradeSerialNo);
			json.put("sub_type", subType);
			return json;
		}
		catch (Throwable e)
		{
		}
		return null;
	}
}
