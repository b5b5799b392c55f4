/*
 * Carries the same table-opening fields as BaseOrder: start times, staff ids and names, an order
 * count and a nested join record. Here that nested record is a JoinTableInfo23515To23525. The
 * binary write and read methods come in unversioned and versioned pairs whose field order must
 * match exactly. Versioned streams include firstStartTime only above version 64 and the join
 * record only above version 71. Failures are reported as false, or null for JSON, rather than as
 * exceptions.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class BaseOrder23515To23525 extends Saveable<BaseOrder23515To23525> {
	/**
	 * Shared instance of this type, matching the JoinTableInfo23515To23525.READER used by read for
	 * the nested record.
	 */
	public static final BaseOrder23515To23525 READER = new BaseOrder23515To23525();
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
	 * Nested join record of the matching type; null until set or read, and always serialized last.
	 */
	private JoinTableInfo23515To23525 joinTableInfo;

	/**
	 * Required Saveable factory overrides producing a default instance and a typed array.
	 */
	@Override
	public BaseOrder23515To23525 newObject() {
		return new BaseOrder23515To23525();
	}

	@Override
	public BaseOrder23515To23525[] newArray(int size) {
		return new BaseOrder23515To23525[size];
	}

	/**
	 * Writes all twelve fields unconditionally; the order must stay identical to read(DataInput).
	 * A Throwable returns false and the stream may already hold some of the fields.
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
	 * Gated write, e.g. version 60 writes startTime, eight strings and orderCount, 70 adds
	 * firstStartTime, 80 adds the join record; the reader must be given the same version.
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
	 * Mirror of write(DataOutput); fields read before an exception keep their new values even
	 * though false is returned.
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
			joinTableInfo = JoinTableInfo23515To23525.READER.readCheckObject(in);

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
			// Versions 64 and below carry no firstStartTime, so the field keeps its prior value, 0
			// on a fresh object.
			if(ver > 64) {
				firstStartTime = in.readLong();
			}
			// Versions 71 and below carry no join record and joinTableInfo is left as it was.
			if(ver > 71){
				joinTableInfo = JoinTableInfo23515To23525.READER.readCheckObject(in, ver);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Fills json with one key per field, the nested record included as an object; a failure yields
	 * null instead of the partly filled json.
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
	 * Sets startTime and firstStartTime together; the plain setter changes only startTime, leaving
	 * the first opening time intact.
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

	public JoinTableInfo23515To23525 getJoinTableInfo() {
		return joinTableInfo;
	}

	public void setJoinTableInfo(JoinTableInfo23515To23525 joinTableInfo) {
		this.joinTableInfo = joinTableInfo;
	}
}
