/*
 * Represents the result of checking a groupon coupon: the base code and message, coupon and deal
 * details, and a list of CheckFood entries. Binary writes put the base fields first, then eleven
 * coupon fields in declaration order, then the food array. Reads consume the same sequence, so an
 * added field must go in the same place in each writer and its matching reader. JSON forms use one
 * key per field. getFoodName and getFoodId flatten the food list for callers.
 */
package com.px.cloud.db.groupon.cloud;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.px.cloud.db.groupon.CheckFood;
import com.px.cloud.db.groupon.GrouponResult;

import java.util.ArrayList;
import java.util.List;

public class CloudCheckGrouponResult extends GrouponResult {
	public static final CloudCheckGrouponResult READER = new CloudCheckGrouponResult();

	@Override
	public CloudCheckGrouponResult newObject() {
		return new CloudCheckGrouponResult();
	}

	@Override
	public CloudCheckGrouponResult[] newArray(int size) {
		return new CloudCheckGrouponResult[size];
	}

	/**
	 * Strings start empty and numbers start at zero, so a result that has not been read still
	 * writes these fields without nulls.
	 */
	private String couponCode = "";
	private int couponType = 0;
	private long dealBeginTime = 0;
	private long couponEndTime = 0;
	private int dealValue = 0;
	private int dealPrice = 0;
	private int realMoney = 0;
	private int maxCount = 0;
	private int minConsume = 0;
	private int dealId = 0;
	private String dealTitle = "";

	/**
	 * Unlike the other fields, this starts null until a read or setFoodList assigns it.
	 */
	private CheckFood[] foodList;

	/**
	 * Order after super.write: couponCode, couponType as an int, dealBeginTime and couponEndTime
	 * as longs, six ints from dealValue to dealId, dealTitle, and then the food array.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			// Returns false on any Throwable; bytes already written stay on the stream.
			super.write(output);
			output.writeUTF(couponCode);
			output.writeInt(couponType);
			output.writeLong(dealBeginTime);
			output.writeLong(couponEndTime);
			output.writeInt(dealValue);
			output.writeInt(dealPrice);
			output.writeInt(realMoney);
			output.writeInt(maxCount);
			output.writeInt(minConsume);
			output.writeInt(dealId);
			output.writeUTF(dealTitle);

			writeSaveableArray(output, foodList);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean write(DataOutput output, int version) {
		try {
			// The base part is written without the version while the food array gets it, and the
			// versioned read follows the same split.
			super.write(output);
			output.writeUTF(couponCode);
			output.writeInt(couponType);
			output.writeLong(dealBeginTime);
			output.writeLong(couponEndTime);
			output.writeInt(dealValue);
			output.writeInt(dealPrice);
			output.writeInt(realMoney);
			output.writeInt(maxCount);
			output.writeInt(minConsume);
			output.writeInt(dealId);
			output.writeUTF(dealTitle);

			writeSaveableArray(output, foodList, version);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Must mirror write field for field, because a mismatch shifts every later value.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			super.read(input);
			couponCode = input.readUTF();
			couponType = input.readInt();
			dealBeginTime = input.readLong();
			couponEndTime = input.readLong();
			dealValue = input.readInt();
			dealPrice = input.readInt();
			realMoney = input.readInt();
			maxCount = input.readInt();
			minConsume = input.readInt();
			dealId = input.readInt();
			dealTitle = input.readUTF();

			// The shared CheckFood.READER builds the array, matching writeSaveableArray on the
			// write side.
			foodList = CheckFood.READER.readArray(input);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input, int version) {
		try {
			// As in the versioned write, only the food array receives the version.
			super.read(input);
			couponCode = input.readUTF();
			couponType = input.readInt();
			dealBeginTime = input.readLong();
			couponEndTime = input.readLong();
			dealValue = input.readInt();
			dealPrice = input.readInt();
			realMoney = input.readInt();
			maxCount = input.readInt();
			minConsume = input.readInt();
			dealId = input.readInt();
			dealTitle = input.readUTF();

			foodList = CheckFood.READER.readArray(input, version);

			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns null on any failure; fields assigned before the failure keep their new values.
	 */
	@Override
	public JsonObject read(JsonObject root) {
		try {
			super.read(root);
			couponCode = root.readUTF("couponCode");
			couponType = root.readInt("couponType");
			dealBeginTime = root.readLong("dealBeginTime");
			couponEndTime = root.readLong("couponEndTime");
			dealValue = root.readInt("dealValue");
			dealPrice = root.readInt("dealPrice");
			realMoney = root.readInt("realMoney");
			maxCount = root.readInt("maxCount");
			minConsume = root.readInt("minConsume");
			dealId = root.readInt("dealId");
			dealTitle = root.readUTF("dealTitle");

			foodList =
					root.readSaveableArray("foodList", CheckFood.READER);

			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject root) {
		try {
			super.write(root);
			root.put("couponCode", couponCode);
			root.put("couponType", couponType);
			root.put("dealBeginTime", dealBeginTime);
			root.put("couponEndTime", couponEndTime);
			root.put("dealValue", dealValue);
			root.put("dealPrice", dealPrice);
			root.put("realMoney", realMoney);
			root.put("maxCount", maxCount);
			root.put("minConsume", minConsume);
			root.put("dealId", dealId);
			root.put("dealTitle", dealTitle);
			// The array is put as it stands, while reading rebuilds it through readSaveableArray
			// with CheckFood.READER.
			root.put("foodList", foodList);

			return root;
		} catch (Throwable e) {
			return null;
		}
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public int getcouponType() {
		return couponType;
	}

	public void setcouponType(int couponType) {
		this.couponType = couponType;
	}

	public long getDealBeginTime() {
		return dealBeginTime;
	}

	public void setDealBeginTime(long dealBeginTime) {
		this.dealBeginTime = dealBeginTime;
	}

	public long getCouponEndTime() {
		return couponEndTime;
	}

	public void setCouponEndTime(long couponEndTime) {
		this.couponEndTime = couponEndTime;
	}

	public int getDealValue() {
		return dealValue;
	}

	public void setDealValue(int dealValue) {
		this.dealValue = dealValue;
	}

	public int getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(int dealPrice) {
		this.dealPrice = dealPrice;
	}

	public int getRealMoney() {
		return realMoney;
	}

	public void setRealMoney(int realMoney) {
		this.realMoney = realMoney;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getMinConsume() {
		return minConsume;
	}

	public void setMinConsume(int minConsume) {
		this.minConsume = minConsume;
	}

	public int getDealId() {
		return dealId;
	}

	public void setDealId(int dealId) {
		this.dealId = dealId;
	}

	public String getDealTitle() {
		return dealTitle;
	}

	public void setDealTitle(String dealTitle) {
		this.dealTitle = dealTitle;
	}

	public CheckFood[] getFoodList() {
		return foodList;
	}

	public void setFoodList(CheckFood[] foodList) {
		this.foodList = foodList;
	}

	/**
	 * Joins food names with commas and no spaces. For example, the names "A" and "B" give "A,B", a
	 * single name gives just that name, and a null or empty list gives an empty string.
	 */
	public String getFoodName() {
		String foodName = "";
		if (foodList != null && foodList.length > 0) {
			for (int i = 0; i < foodList.length; i++) {
				foodName = foodName + foodList[i].getFoodName();

				// The comma goes only between entries, so none follows the last name.
				if (i < foodList.length - 1) {
					foodName = foodName + ",";
				}
			}
		}

		return foodName;
	}

	/**
	 * Returns a new list on each call, in array order, and an empty list rather than null when
	 * there are no foods.
	 */
	public List<String> getFoodId() {
		List<String> foodId = new ArrayList<String>();
		if (foodList != null && foodList.length > 0) {
			for (int i = 0; i < foodList.length; i++) {
				foodId.add(foodList[i].getFoodId());
			}
		}

		return foodId;
	}
}
