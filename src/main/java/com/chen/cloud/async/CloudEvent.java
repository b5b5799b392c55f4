/*
 * Carries one cloud request made of a restaurant id, a sequence id, a type, an action and an
 * optional Saveable payload, together with a local deadline and a callback. write and read move
 * the first four fields and a length-prefixed payload through DataOutput and DataInput. The
 * payload is parsed by the reader that getReader picks from the type code, or skipped when there
 * is none. The deadline, creation time and callback are never serialized, so a decoded event has
 * none of them until the setters run. checkTimeOut and the on* methods forward to the callback
 * only when one is set.
 */
package com.chen.cloud.async;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.AccessOut;
import com.chen.util.Saveable;
import com.px.order.PreOrderInfo;
import com.px.order.ServerOrder;
import com.px.pay.CloudPayResult;
import com.px.print.CloudPrintTask;
import com.px.query.Query;
import com.px.vip.Vip;
import com.px.vip.VipCharge;

import java.io.ByteArrayOutputStream;

public final class CloudEvent extends Saveable<CloudEvent> implements ICloudEvent {

	/**
	 * Prototype built with the private constructor; newObject and newArray create fresh events and
	 * arrays from it.
	 */
	public static final CloudEvent READER = new CloudEvent();

	/**
	 * Threshold and block size for readBytes: payloads up to 8192 bytes are read in one call,
	 * larger ones in 8192-byte blocks.
	 */
	private static final int READ_CHUNK = 8192;

	/**
	 *@Description:创建时间
	 */
	private long createTime;

	/**
	 *@Description:餐厅id
	 */
	private String restaurantID;

	/**
	 *@Description:编号
	 */
	private int id;

	/**
	 *@Description:类型
	 */
	private int type;

	/**
	 *@Description:内容
	 */
	private Saveable obj;

	/**
	 *@Description:操作
	 */
	private int action;

	/**
	 *@Description:超时时间
	 */
	private long timeOut;

	/**
	 *@Description:回调函数
	 */
	private transient AsyncEventCallback callBack;

	/**
	 * Leaves timeOut and createTime at 0, so checkTimeOut reports such an event expired at once
	 * and getSpendTime returns the current epoch milliseconds.
	 */
	private CloudEvent() {

	}

	/**
	 *@Description:
	 *@param rsID
	 *@param type
	 *@param obj
	 */
	public CloudEvent(String rsID, int type, Saveable obj) {
		this.restaurantID = rsID;
		this.type = type;
		this.obj = obj;
		// The deadline is absolute, 15 seconds after construction: created at 1,000,000 ms it
		// gives timeOut 1,015,000.
		this.timeOut = System.currentTimeMillis() + 15000;
		this.createTime = System.currentTimeMillis();

	}

	/**
	 *@Description:获取餐厅id
	 *@return
	 */
	@Override
	public String getRestaurantID() {
		return restaurantID;
	}

	/**
	 *@Description:设置餐厅id
	 *@param restaurantID
	 */
	public void setRestaurantID(String restaurantID) {
		this.restaurantID = restaurantID;
	}

	/**
	 *@Description:获取类型
	 *@return
	 */
	@Override
	public int getType() {
		return type;
	}

	/**
	 *@Description:设置类型
	 *@param type
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 *@Description:获取内容
	 *@return
	 */
	@Override
	public Saveable getObj() {
		return obj;
	}

	/**
	 *@Description:设置内容
	 *@param obj
	 */
	public void setObj(Saveable obj) {
		this.obj = obj;
	}

	/**
	 *@Description:获取动作
	 *@return
	 */
	@Override
	public int getAction() {
		return action;
	}

	/**
	 * Only request actions have names; the _OK replies, ACTION_QUERY_CONN, ACTION_PRINT and
	 * unknown codes all give an empty string.
	 */
	@Override
	public String getActionName() {
		switch (action) {
			case ACTION_ADD :
				return "添加";
			case ACTION_REMOVE :
				return "删除";
			case ACTION_MODIFY :
				return "修改";
			case ACTION_UPDATE_SERVER :
				return "更新服务器";
			case ACTION_UPDATE_ANDROID_CLIENT :
				return "更新安卓客户端";
			case ACTION_UPDATE_PC_CLIENT :
				return "更新电脑客户端";
			case ACTION_UPDATE_SET :
				return "更新所有设置";
			case ACTION_QUERY_PRINT :
				return "查询打印机";
			default :
				return "";
		}
	}

	/**
	 *@Description:设置动作
	 *@param action
	 */
	public void setAction(int action) {
		this.action = action;
	}

	/**
	 *@Description:获取编号
	 *@return
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 *@Description:设置编号
	 *@param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 *@Description:获取超时时间
	 *@return
	 */
	@Override
	public long getTimeOut() {
		return timeOut;
	}

	/**
	 *@Description:设置超时时间
	 *@param timeOut
	 */
	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
	}

	/**
	 *@Description:获取回调
	 *@return
	 */
	@Override
	public AsyncEventCallback getCallBack() {
		return callBack;
	}

	/**
	 *@Description:设置回调
	 *@param callBack
	 */
	public void setCallBack(AsyncEventCallback callBack) {
		this.callBack = callBack;
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// Field order must match read: restaurantID, id, type, action, payload length, payload
			// bytes. A null payload is written as length 0, which read treats as no payload.
			out.writeUTF(restaurantID);
			out.writeInt(id);
			out.writeInt(type);
			out.writeInt(action);
			if (obj == null) {
				out.writeInt(0);
			} else {
				AccessOut ao = obj.toAo();
				out.writeInt(ao.size());
				out.write(ao.getBuf(), 0, ao.size());
			}
			return true;
		} catch (Throwable t) {}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			restaurantID = in.readUTF();
			id = in.readInt();
			type = in.readInt();
			action = in.readInt();
			int length = in.readInt();
			if (length > 0) {
				// The type decides the parser. With no reader (TYPE_UPDATE or an unknown code) the
				// bytes are skipped so the stream stays aligned, and obj keeps whatever it held.
				Saveable reader = getReader(type);
				if (reader != null) {
					byte[] b = readBytes(in, length);
					obj = reader.readObject(new AccessOut(b));
					// A payload that fails to parse makes read return false even though the header
					// fields are already filled.
					return obj != null;
				} else {
					in.skipBytes(length);
				}
			}
			return true;
		} catch (Throwable t) {}
		return false;
	}

	@Override
	public boolean read(DataInput in, int version) {
		try {
			restaurantID = in.readUTF();
			id = in.readInt();
			type = in.readInt();
			action = in.readInt();
			int length = in.readInt();
			if (length > 0) {
				Saveable reader = getReader(type);
				if (reader != null) {
					byte[] b = readBytes(in, length);
					obj = reader.readObject(new AccessOut(b), version);
					return obj != null;
				} else {
					in.skipBytes(length);
				}
			}
			return true;
		} catch (Throwable t) {}
		return false;
	}

	@Override
	public boolean write(DataOutput out, int version) {
		try {
			out.writeUTF(restaurantID);
			out.writeInt(id);
			out.writeInt(type);
			out.writeInt(action);
			if (obj == null) {
				out.writeInt(0);
			} else {
				// The payload is encoded for the requested version while the header layout stays
				// unchanged.
				AccessOut ao = obj.toAo(version);
				out.writeInt(ao.size());
				out.write(ao.getBuf(), 0, ao.size());
			}
			return true;
		} catch (Throwable t) {}
		return false;
	}

	private static byte[] readBytes(DataInput in, int length) throws Exception {
		// Callers pass only length > 0. For 20000 this reads blocks of 8192, 8192 and then 3616
		// bytes, so the buffer grows with bytes actually read rather than being sized from the
		// declared length.
		if (length <= READ_CHUNK) {
			byte[] b = new byte[length];
			in.readFully(b);
			return b;
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream(READ_CHUNK);
		byte[] chunk = new byte[READ_CHUNK];
		int remaining = length;
		while (remaining > 0) {
			if (remaining < chunk.length) {
				chunk = new byte[remaining];
			}
			in.readFully(chunk);
			bo.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
		}
		return bo.toByteArray();
	}

	@Override
	public long getSpendTime() {
		// Milliseconds elapsed since the constructor recorded createTime.
		return System.currentTimeMillis() - createTime;
	}

	@Override
	public CloudEvent newObject() {
		return new CloudEvent();
	}

	@Override
	public CloudEvent[] newArray(int size) {
		return new CloudEvent[size];
	}

	/**
	 * Each callback wrapper is a no-op when no callback is set, which holds for every freshly
	 * decoded event because callBack is transient.
	 */
	public void onRecieveResult(String[] str) {
		if (getCallBack() != null) {
			getCallBack().onRecieveResult(this, str);
		}
	}

	public void onTimeOut() {
		if (getCallBack() != null) {
			getCallBack().onTimeOut(this);
		}
	}

	public void onSend() {
		if (getCallBack() != null) {
			getCallBack().onSend(this);
		}
	}

	public void onFail(int code) {
		if (getCallBack() != null) {
			getCallBack().onFail(this, code);
		}
	}

	@Override
	public boolean checkTimeOut() {
		// Expiry is strictly after the deadline, and onTimeOut fires on every call made after
		// expiry, not just the first.
		if (getTimeOut() < System.currentTimeMillis()) {
			onTimeOut();
			return true;
		}
		return false;
	}

	/**
	 * Maps a type code to the prototype that parses its payload; TYPE_UPDATE and unknown codes
	 * have none and return null.
	 */
	public static Saveable getReader(int type) {
		switch (type) {
			case TYPE_CLOUD_PAY :
				return CloudPayResult.READER;
			case TYPE_CLOUD_PRINT :
				return CloudPrintTask.READER;
			case TYPE_PRE_ORDER :
				return PreOrderInfo.READER;
			case TYPE_VIP_CHARGE :
				return VipCharge.READER;
			case TYPE_VIP :
				return Vip.READER;
			case TYPE_ORDER :
				return ServerOrder.READER;
			case TYPE_QUERY :
				return Query.READER;
		}
		return null;
	}

	@Override
	public String toString() {
		// timeOut is shown as milliseconds remaining, negative once the deadline has passed.
		return "CloudEvent{" + "restaurantID=" + restaurantID + ", id=" + id + ", type=" + type + ", action=" + action + ", timeOut=" + (timeOut - System.currentTimeMillis()) + ", callBack=" + callBack + '}';
	}

}
