/*
 * Holds one line of operation detail for cloud sync: either a discount's name and the order's
 * rate, or a food's gift or return count and amount. Each building constructor fills only its own
 * fields, and the rest stay null or zero. The record is stored field by field in a fixed order in
 * a binary stream, and in JSON, where discountName goes under the key activityName.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.db.Commodity;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.pay.DisCount;

import java.math.BigDecimal;

public class OpDetail extends Saveable<OpDetail> {
	private static final String TAG = "OpDetail";
	private String foodName;// 菜品名称

	private String discountName;// 优惠名称

	private double discountRate;// 优惠率

	private long giftMoney;// 赠送数额

	private String giftCount;// 赠送数量

	private long retreatMoney;// 退菜数额

	private String retreatCount;// 退菜数量

	private long freeMoney;// 免单数额

	/**
	 * Shared empty instance; its newObject and newArray build fresh OpDetail values.
	 */
	public static final OpDetail READER = new OpDetail();

	// 设置器--------------------------------------------------------------------------
	public void setDiscountName(String discountName) {
		this.discountName = discountName;
	}

	public void setDiscountRate(double discountRate) {
		this.discountRate = discountRate;
	}

	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public void setFreeMoney(long freeMoney) {
		this.freeMoney = freeMoney;
	}

	public void setGiftCount(String giftCount) {
		this.giftCount = giftCount;
	}

	public void setGiftMoney(long giftMoney) {
		this.giftMoney = giftMoney;
	}

	public void setRetreatCount(String retreatCount) {
		this.retreatCount = retreatCount;
	}

	public void setRetreatMoney(long retreatMoney) {
		this.retreatMoney = retreatMoney;
	}

	// 访问器--------------------------------------------------------------------------
	public String getFoodName() {
		return foodName;
	}

	public String getDiscountName() {
		return discountName;
	}

	public double getDiscountRate() {
		return discountRate;
	}

	public long getGiftMoney() {
		return giftMoney;
	}

	public String getGiftCount() {
		return giftCount;
	}

	public long getRetreatMoney() {
		return retreatMoney;
	}

	public String getRetreatCount() {
		return retreatCount;
	}

	public long getFreeMoney() {
		return freeMoney;
	}

	public OpDetail() {
	}

	/**
	 * 组装优惠活动本地数据
	 */
	public OpDetail(ServerOrder order, DisCount discount) {
		// Either argument may be null, and its field then stays unset.
		if (discount != null) {
			discountName = discount.getName();
		}
		if (order != null) {
			discountRate = order.getDiscountRate();
		}
	}

	/**
	 * 组装票据明细本地数据
	 */
	public OpDetail(ServerOrder serverOrder, SingleOrder food) {
		// food must be non-null. A gifted or returned food with food info gets price times
		// quantity, where the quantity is scaled by 1000 and truncated before the product is
		// divided by 1000; e.g. price 2500 and quantity 1.5 give 2500 * 1500 / 1000 = 3750.
		foodName = food.getName();
		Commodity foodInfo = food.getFoodInfo();
		// 赠菜时
		if (food.isGift() && foodInfo != null) {
			giftCount = String.valueOf(food.getNum());
			long temp = NewCloudFood.getPrice(serverOrder, food, false, true)
					* (long) (food.getNum() * 1000.0F) / 1000L;
			giftMoney = temp;
			// Weighed foods replace that amount with ten times getOldNeedLong.
			if (food.isWeight()) {
				giftMoney = 10 * food.getOldNeedLong();
			}
		}
		// 退菜时
		if (food.isCancel() && foodInfo != null) {
			retreatCount = String.valueOf(food.getNum());
			long temp = NewCloudFood.getPrice(serverOrder, food, false, true)
					* (long) (food.getNum() * 1000.0F) / 1000L;
			retreatMoney = temp;
			if (food.isWeight()) {
				retreatMoney = 10 * food.getOldNeedLong();
			}
		}
		// 赠送套餐
		if (food.isGift() && food.isCombo()) {
			giftCount = String.valueOf(food.getNum());
			// 保留两位
			giftMoney = Double.valueOf(BigDecimal.valueOf(food.getNeed())
					.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
					* 100000).longValue();
		}
		// 退菜套餐
		if (food.isCancel() && food.isCombo()) {
			// Returned combos follow the same rounding and scaling rule for the return amount.
			retreatCount = String.valueOf(food.getNum());
			// 保留两位
			retreatMoney = Double.valueOf(BigDecimal.valueOf(food.getNeed())
					.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
					* 100000).longValue();
		}

	}

	@Override
	public boolean write(DataOutput out) {
		// The binary stream has no keys, so this field order must match read exactly; any
		// exception is logged and reported as false.
		try {
			out.writeUTF(foodName);
			out.writeUTF(discountName);
			out.writeDouble(discountRate);
			out.writeLong(giftMoney);
			out.writeUTF(giftCount);
			out.writeLong(retreatMoney);
			out.writeUTF(retreatCount);
			out.writeLong(freeMoney);
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		// Reads in the same order write uses, and a short or broken stream is logged and returns
		// false.
		try {
			foodName = in.readUTF();
			discountName = in.readUTF();
			discountRate = in.readDouble();
			giftMoney = in.readLong();
			giftCount = in.readUTF();
			retreatMoney = in.readLong();
			retreatCount = in.readUTF();
			freeMoney = in.readLong();
			return true;
		} catch (Exception e) {
			Log.e(TAG, e);
			return false;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		foodName = json.readUTF("foodName");
		// discountName is read from activityName, the same key write uses, so renaming either side
		// breaks the round trip.
		discountName = json.readUTF("activityName");
		discountRate = json.readDouble("discountRate");
		giftMoney = json.readLong("giftMoney");
		giftCount = json.readUTF("giftCount");
		retreatMoney = json.readLong("retreatMoney");
		retreatCount = json.readUTF("retreatCount");
		freeMoney = json.readLong("freeMoney");

		return json;
	}

	@Override
	public JsonObject write(JsonObject json) {
		json.put("foodName", foodName);
		json.put("activityName", discountName);
		json.put("discountRate", discountRate);
		json.put("giftMoney", giftMoney);
		json.put("giftCount", giftCount);
		json.put("retreatMoney", retreatMoney);
		json.put("retreatCount", retreatCount);
		json.put("freeMoney", freeMoney);
		return json;
	}

	@Override
	public OpDetail newObject() {
		return new OpDetail();
	}

	@Override
	public OpDetail[] newArray(int len) {
		return new OpDetail[len];
	}

}
