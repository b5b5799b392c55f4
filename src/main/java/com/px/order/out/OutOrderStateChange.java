/*
 * Describes one state change of a takeout order: the new and previous state, when it happened, a
 * cancel reason, the type name, whether a waiter acted, and the payment method. It carries these
 * through a binary stream or JSON. The stream write and read handle the eight fields in one fixed
 * order, and the JSON methods use the field names as keys. A field added to one method must be
 * added at the same place in its partner. Each method catches any Throwable and reports failure as
 * false or null.
 */
package com.px.order.out;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 外卖订单状态改变信息
 */
public class OutOrderStateChange extends Saveable<OutOrderStateChange>{
	/**外卖订单唯一标志的id */
	private String orderId = "";
	/**外卖订单状态改变的触发动作  */
	private int state =0;
	/**外卖订单状态改变的时间  */
	private long time = 0 ;  
	/**
	 * 取消退订原因
	 */
	private String cancelReason = "";
	
	/**
	 * 外卖订单修改前的状态
	 */
	private int oldState = 0;
	/**外卖的类型名称 */
	private String typeName = "";
	
	/** 是否由服务员操作 */
	private boolean opByWaiter = false;
	
	/** 支付方法 */
	private String payMethod = "";
	
	/**
	 * 把类写入流中
	 */
	@Override
	public boolean write(DataOutput output) {
		// Nothing here writes a field tag, so read depends on exactly this sequence: orderId,
		// state, time, cancelReason, oldState, typeName, opByWaiter, payMethod.
		try {
			output.writeUTF(orderId);
			output.writeInt(state);
			output.writeLong(time);
			output.writeUTF(cancelReason);
			output.writeInt(oldState);
			output.writeUTF(typeName);
			output.writeBoolean(opByWaiter);
			output.writeUTF(payMethod);
			return true;
		} catch(Throwable e) {
		}
		return false;
	}
	
	/**
	 * 从流中读取类
	 */
	@Override
	public boolean read(DataInput input) {
		// Fields are assigned one by one, so a stream that ends early leaves the first fields
		// replaced and the rest unchanged, and the method returns false.
		try {
			orderId = input.readUTF();
			state = input.readInt();
			time = input.readLong();
			cancelReason = input.readUTF();
			oldState = input.readInt();
			typeName = input.readUTF();
			opByWaiter = input.readBoolean();
			payMethod = input.readUTF();
			return true;
		} catch(Throwable e) {
		}
		return false;
	}
	
	/**
	 * 从JSON中读取
	 */
	@Override
	public JsonObject read(JsonObject object) {
		// On any failure null is returned, so callers tell a bad JSON object from a good one by
		// the result, not by the fields.
		try {
			orderId = object.readUTF("orderId");
			state = object.readInt("state");
			time = object.readLong("time");
			cancelReason = object.readUTF("cancelReason");
			oldState = object.readInt("oldState");
			typeName = object.readUTF("typeName");
			opByWaiter = object.readBoolean("opByWaiter");
			payMethod = object.readUTF("payMethod");
			return object;
		} catch(Throwable e) {
		}
		return null;
	}
	
	/**
	 * 写入JSON中
	 */
	@Override
	public JsonObject write(JsonObject object) {
		try {
			object.put("orderId", orderId);
			object.put("state", state);
			object.put("time", time);
			object.put("cancelReason", cancelReason);
			object.put("oldState", oldState);
			object.put("typeName", typeName);
			object.put("opByWaiter", opByWaiter);
			object.put("payMethod", payMethod);
			return object;
		} catch(Throwable e) {
		}
		return null;
	}

	/**
	 * newObject and newArray build fresh instances and arrays of this type, so calling them on
	 * READER never hands out READER itself.
	 */
	@Override
	public OutOrderStateChange newObject() {
		return new OutOrderStateChange();
	}
	@Override
	public OutOrderStateChange[] newArray(int size) {
		return new OutOrderStateChange[size];
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public String getCancelReason() {
		return cancelReason;
	}
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}
	public int getOldState() {
		return oldState;
	}
	public void setOldState(int oldState) {
		this.oldState = oldState;
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	
	public boolean isOpByWaiter() {
		return opByWaiter;
	}
	public void setOpByWaiter(boolean opByWaiter) {
		this.opByWaiter = opByWaiter;
	}
	public String getPayMethod() {
		return payMethod;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public static final OutOrderStateChange READER=new OutOrderStateChange();
}
