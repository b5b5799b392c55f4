/*
 * Holds the refund state of an order (order id, org id, hotel id, refund type, reason and mtUtime)
 * and saves it as a fixed binary layout or as JSON. A read from JSON also turns refund type codes
 * into display labels. So refundType holds whatever was last read or set, code or label, and the
 * binary form stores that value unchanged.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class OrderRefundDetail  extends Saveable<OrderRefundDetail>
{
	/**
	 * Shared static instance whose newObject and newArray build fresh objects and arrays of this
	 * type.
	 */
	public static final OrderRefundDetail READER=new OrderRefundDetail();
	private long id;			//订单ID
	private long orgId;			//销售组织id
	private long hotelId;		//商户ID
	private String refundType;	//退款状态
	private String reason;		//原因
	private long mtUtime;
	/**
	 * The binary methods catch Exception, not Throwable as the JSON methods do, so an Error thrown
	 * by the stream still propagates.
	 */
	@Override
	public boolean write(DataOutput out)
	{
		try 
		{
			out.writeLong(id);
			out.writeLong(orgId);
			out.writeLong(hotelId);
			out.writeUTF(refundType);
			out.writeUTF(reason);
			out.writeLong(mtUtime);
			return true;
		} 
		catch (Exception e) 
		{}
		return false;
	}
	
	@Override
	public boolean read(DataInput in)
	{
		try 
		{
			// Reads three longs, two UTF strings and one long, in the order write(DataOutput)
			// emits them. A failure partway leaves the fields read so far already assigned.
			id = in.readLong();
			orgId = in.readLong();
			hotelId = in.readLong();
			refundType = in.readUTF();
			reason = in.readUTF();
			mtUtime = in.readLong();
			
			return true;
		} 
		catch (Exception e) 
		{}
		return false;
	}

	@Override
	public JsonObject write(JsonObject out)
	{
		try
		{
			out.put("id", id);
			out.put("orgId", orgId);
			out.put("hotelId",hotelId);
			out.put("refundType",refundType);
			out.put("reason",reason);
			out.put("mtUtime",mtUtime);
			return out;
		}catch(Throwable e)
		{}
		return null;
	}
	
	@Override
	public JsonObject read(JsonObject in)
	{
		try
		{
			id = in.readLong("id");
			orgId = in.readLong("orgId");
			hotelId = in.readLong("hotelId");
			refundType = in.readUTF("refundType");
			// Known codes become Chinese labels; for example "reject" becomes 商户拒绝退款. Any other
			// value, including a label already translated, is kept as read. So reading back JSON
			// made by write(JsonObject) leaves the label as it is.
			if("agree".equals(refundType))refundType = "商户同意退款";		
			else if ("apply".equals(refundType)) refundType= "用户发起退款";
			else if ("arbitrating".equals(refundType)) refundType= "客服仲裁中";
			else if ("cancelRefund".equals(refundType)) refundType= "用户取消退款";
			else if ("cancelRefundComplaint".equals(refundType)) refundType= "取消退款申诉";
			else if ("failed".equals(refundType)) refundType="退款失败";
			else if ("reject".equals(refundType)) refundType="商户拒绝退款";
			reason = in.readUTF("reason");
			mtUtime = in.readLong("mtUtime");
			
			return in;
		}catch(Throwable e)
		{}
		return null;
	}

	@Override
	public OrderRefundDetail newObject()
	{
		
		return new OrderRefundDetail();
	}

	@Override
	public OrderRefundDetail[] newArray(int length)
	{
		return new OrderRefundDetail[length];
	}
	
	public long getId() {
		return id;
	}

	public long getOrgId() {
		return orgId;
	}
	
	public long getHotelId() {
		return hotelId;
	}
	
	public String getRefundType() {
		return refundType;
	}
	
	public String getReason() {
		return reason;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOrgId(long orgId) {
		this.orgId = orgId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public void setMtUtime(long mtUtime) {
		this.mtUtime = mtUtime;
	}
	
	public long getMtUtime() {
		return this.mtUtime;
	}
}
