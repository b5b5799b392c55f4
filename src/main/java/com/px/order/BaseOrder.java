/*
 * Holds the table-opening details of an order and converts them to and from a binary stream and
 * JSON. These details are the start times, the opener, re-opener, waiter and commission staff ids
 * and names, an order count and a nested JoinTableInfo. Each binary write method has a read
 * partner that must handle the fields in the same order. In the versioned pair, firstStartTime is
 * present only above version 64 and joinTableInfo only above version 71, so a stream must be read
 * with the version it was written with. Every serializer signals failure by returning false or
 * null instead of throwing.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class BaseOrder extends Saveable<BaseOrder> {
	/**
	 * Shared instance of this type, the counterpart of the JoinTableInfo.READER that read uses for
	 * the nested object.
	 */
	public static final BaseOrder READER = new BaseOrder();
	// 开台时间
	private long startTime = 0;
	// 开台员clientId
	private String openerId = "";
	// 开台员name
	private String openerName = "";
	// 复台员clientId
	private String reOpterId = "";
	// 复台员name
	private String reOpterName = "";
	// 服务员id
	private String waiterId = "";
	// 服务员name
	private String waiterName = "";
	// 提成员id
	private String commissionId ="";
	// 提成员名称
	private String commissionName = "";
	// 原单订单数
	private int orderCount = 0;
	// 第一次的开台时间
	private long firstStartTime = 0;
	/**
	 * Nested join-table data; it stays null until set or read, and is always serialized after the
	 * scalar fields.
	 */
	private JoinTableInfo joinTableInfo;

	/**
	 * Factory overrides required by Saveable, returning a fresh default instance and a typed
	 * array.
	 */
	@Override
	public BaseOrder newObject() {
		return new BaseOrder();
	}

	@Override
	public BaseOrder[] newArray(int size) {
		return new BaseOrder[size];
	}

	/**
	 * Unversioned form: writes every field unconditionally, in the exact order read(DataInput)
	 * consumes them; a Throwable at any point returns false and may leave a partial record in the
	 * stream.
	 */
	@Override
	public boolean write(DataOutput out) {
		try {
			out.writeLong(startTime);
			out.writeUTF(openerId);
			out.writeUTF(openerName);
			out.writeUTF(reOpterId);
			out.writeUTF(reOpterName);
			out.writeUTF(waiterId);
			out.writeUTF(waiterName);
			out.writeUTF(commissionId);
			out.writeUTF(commissionName);
			out.writeInt(orderCount);
			out.writeLong(firstStartTime);
			writeSaveable(out, joinTableInfo);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Field order matches read(DataInput, int) and so must the version gates, e.g. version 64
	 * writes ten fields, 65 adds firstStartTime, 72 also adds joinTableInfo.
	 */
	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeLong(startTime);
			out.writeUTF(openerId);
			out.writeUTF(openerName);
			out.writeUTF(reOpterId);
			out.writeUTF(reOpterName);
			out.writeUTF(waiterId);
			out.writeUTF(waiterName);
			out.writeUTF(commissionId);
			out.writeUTF(commissionName);
			out.writeInt(orderCount);
			if(version > 64) {
				out.writeLong(firstStartTime);
			}

			if(version > 71){
				writeSaveable(out,joinTableInfo,version);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Reads fields in write(DataOutput) order; fields assigned before a failure keep their new
	 * values, so a false result can leave the object half-updated.
	 */
	@Override
	public boolean read(DataInput in) {
		try {
			startTime = in.readLong();
			openerId = in.readUTF();
			openerName = in.readUTF();
			reOpterId = in.readUTF();
			reOpterName = in.readUTF();
			waiterId = in.readUTF();
			waiterName = in.readUTF();
			commissionId = in.readUTF();
			commissionName = in.readUTF();
			orderCount = in.readInt();
			firstStartTime = in.readLong();
			joinTableInfo = JoinTableInfo.READER.readCheckObject(in);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in, int ver) {
		try {
			startTime = in.readLong();
			openerId = in.readUTF();
			openerName = in.readUTF();
			reOpterId = in.readUTF();
			reOpterName = in.readUTF();
			waiterId = in.readUTF();
			waiterName = in.readUTF();
			commissionId = in.readUTF();
			commissionName = in.readUTF();
			orderCount = in.readInt();
			// At ver 64 or lower nothing is read here and firstStartTime keeps its previous value,
			// 0 on a new object.
			if(ver > 64) {
				firstStartTime = in.readLong();
			}
			// Likewise joinTableInfo is left unchanged when ver is 71 or lower.
			if(ver > 71){
				joinTableInfo = JoinTableInfo.READER.readCheckObject(in, ver);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Puts every field, including the nested joinTableInfo object, under a key equal to its field
	 * name; on failure returns null rather than the partly filled json.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("startTime", startTime);
			json.put("openerId", openerId);
			json.put("openerName", openerName);
			json.put("reOpterId", reOpterId);
			json.put("reOpterName", reOpterName);
			json.put("waiterId", waiterId);
			json.put("waiterName", waiterName);
			json.put("commissionId", commissionId);
			json.put("commissionName", commissionName);
			json.put("orderCount", orderCount);
			json.put("firstStartTime", firstStartTime);
			json.put("joinTableInfo", joinTableInfo);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Sets both times together; setStartTime alone leaves firstStartTime untouched, so the first
	 * opening time survives later changes of startTime.
	 */
	public void setBothStartTime(long startTime) {
		this.startTime = startTime;
		this.firstStartTime = startTime;
	}

	public String getOpenerId() {
		return openerId;
	}

	public void setOpenerId(String openerId) {
		this.openerId = openerId;
	}

	public String getOpenerName() {
		return openerName;
	}

	public void setOpenerName(String openerName) {
		this.openerName = openerName;
	}

	public String getReOpterId() {
		return reOpterId;
	}

	public void setReOpterId(String reOpterId) {
		this.reOpterId = reOpterId;
	}

	public String getReOpterName() {
		return reOpterName;
	}

	public void setReOpterName(String reOpterName) {
		this.reOpterName = reOpterName;
	}

	public String getWaiterId() {
		return waiterId;
	}

	public void setWaiterId(String waiterId) {
		this.waiterId = waiterId;
	}

	public String getWaiterName() {
		return waiterName;
	}

	public void setWaiterName(String waiterName) {
		this.waiterName = waiterName;
	}

	public String getCommissionId() {
		return commissionId;
	}

	public void setCommissionId(String commissionId) {
		this.commissionId = commissionId;
	}

	public String getCommissionName() {
		return commissionName;
	}

	public void setCommissionName(String commissionName) {
		this.commissionName = commissionName;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public long getFirstStartTime() {
		return firstStartTime;
	}

	public void setFirstStartTime(long firstStartTime) {
		this.firstStartTime = firstStartTime;
	}

	public JoinTableInfo getJoinTableInfo() {
		return joinTableInfo;
	}

	public void setJoinTableInfo(JoinTableInfo joinTableInfo) {
		this.joinTableInfo = joinTableInfo;
	}
}
