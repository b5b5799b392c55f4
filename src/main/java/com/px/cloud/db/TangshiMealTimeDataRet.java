/*
 * Wraps a result code, a message and an array of TangshiMealTimeData rows, along with a start and
 * end time. write and read stream the code, the message, the row array and then the two times. A
 * failure is logged under TAG before the method returns false. The success flag has accessors but
 * is not serialised, so read leaves it unchanged.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class TangshiMealTimeDataRet extends Saveable<TangshiMealTimeDataRet>{
	public static final String TAG = "TangshiMealTimeDataRet";

	private int code = 0;
	private String message = "";
	private boolean success = false;
	/**
	 * Null until it is set or read, and write hands it straight to writeSaveableArray.
	 */
	private TangshiMealTimeData[] tangshiMealTimeData;
	private long startTime;
	private long endTime;
	public void setCode(int code) {
		this.code = code;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTangshiMealTimeData(TangshiMealTimeData[] tangshiMealTimeData) {
		this.tangshiMealTimeData = tangshiMealTimeData;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}

	public TangshiMealTimeData[] getTangshiMealTimeData() {
		return tangshiMealTimeData;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	@Override
	public boolean write(DataOutput out) {

		try {
			out.writeInt(code);
			out.writeUTF(message);
			// The array sits between the message and the times. read must decode it with
			// TangshiMealTimeData.READER at the same point, or the two longs after it will not
			// line up.
			writeSaveableArray(out, tangshiMealTimeData);
			out.writeLong(startTime);
			out.writeLong(endTime);
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}

	@Override
	public boolean read(DataInput in) {
		try {
			this.code = in.readInt();
			this.message = in.readUTF();
			this.tangshiMealTimeData = TangshiMealTimeData.READER.readArray(in);
			this.startTime = in.readLong();
			this.endTime = in.readLong();
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
		}
		return false;
	}



	@Override
	public TangshiMealTimeDataRet newObject() {
		return new TangshiMealTimeDataRet();
	}

	@Override
	public TangshiMealTimeDataRet[] newArray(int length) {
		return new TangshiMealTimeDataRet[length];
	}

	public static final TangshiMealTimeDataRet READER = new TangshiMealTimeDataRet();

}
