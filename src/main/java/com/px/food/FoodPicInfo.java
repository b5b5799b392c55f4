package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Where a food's picture is kept in the cloud and when it was last downloaded.
 */
public class FoodPicInfo extends Saveable<FoodPicInfo> {
	public static final FoodPicInfo READER = new FoodPicInfo();

	private long id;
	private String foodId = "";
	private String cloudPath = "";
	private long downLoadTime;

	@Override
	public FoodPicInfo newObject() {
		return new FoodPicInfo();
	}

	@Override
	public FoodPicInfo[] newArray(int size) {
		return new FoodPicInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		// The order id, foodId, cloudPath, downLoadTime is the binary layout. read must take the
		// same order or every later field is misread.
		try {
			out.writeLong(id);
			out.writeUTF(foodId);
			out.writeUTF(cloudPath);
			out.writeLong(downLoadTime);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			// A failure part way leaves the fields already read replaced and returns false.
			id = in.readLong();
			foodId = in.readUTF();
			cloudPath = in.readUTF();
			downLoadTime = in.readLong();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("id", id);
			json.put("foodId", foodId);
			json.put("cloudPath", cloudPath);
			json.put("downLoadTime", downLoadTime);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			// A failure gives null, and the fields read before it keep their new values.
			id = json.readLong("id");
			foodId = json.readUTF("foodId");
			cloudPath = json.readUTF("cloudPath");
			downLoadTime = json.readLong("downLoadTime");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getFoodId() {
		return foodId;
	}

	public String getCloudPath() {
		return cloudPath;
	}

	public long getDownLoadTime() {
		return downLoadTime;
	}

	public void setDownLoadTime(long downLoadTime) {
		this.downLoadTime = downLoadTime;
	}
}
