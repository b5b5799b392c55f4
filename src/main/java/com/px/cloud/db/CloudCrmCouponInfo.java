package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * A coupon of a CRM member: cash coupons (type 1) take money off the bill, food coupons make the
 * named foods free; moneyRule is the minimum spend in fen.
 */
public class CloudCrmCouponInfo extends Saveable<CloudCrmCouponInfo> {
	/**
	 * Prototype for reading objects and arrays of this type.
	 */
	public static final CloudCrmCouponInfo READER = new CloudCrmCouponInfo();

	private long couponId;
	private String name = "";
	private int type;
	/**
	 * The only field with a setter, so the amount can be changed after the coupon is read.
	 */
	private int price;
	private long moneyRule;
	private String foodId = "";
	private String goodsName = "";
	/**
	 * Null on a new object, unlike the strings, which start empty.
	 */
	private String[] ruleGoods;
	private int ruleGoodsStatus;
	private int overlay;
	private long activityId;
	private long couponGroupId;
	private String methods = "";
	private String norms = "";
	private String foodSpecificationAndPractice = "";
	private long memberId;

	@Override
	public CloudCrmCouponInfo newObject() {
		return new CloudCrmCouponInfo();
	}

	@Override
	public CloudCrmCouponInfo[] newArray(int size) {
		return new CloudCrmCouponInfo[size];
	}

	@Override
	public boolean write(DataOutput out) {
		try {
			// The binary order runs field by field as declared; read must take them in the same
			// order.
			out.writeLong(couponId);
			out.writeUTF(name);
			out.writeInt(type);
			out.writeInt(price);
			out.writeLong(moneyRule);
			out.writeUTF(foodId);
			out.writeUTF(goodsName);
			// The array goes through IOTool, so it must be read back with IOTool.readStringArray.
			IOTool.writeStringArray(out, ruleGoods);
			out.writeInt(ruleGoodsStatus);
			out.writeInt(overlay);
			out.writeLong(activityId);
			out.writeLong(couponGroupId);
			out.writeUTF(methods);
			out.writeUTF(norms);
			out.writeUTF(foodSpecificationAndPractice);
			out.writeLong(memberId);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput in) {
		try {
			couponId = in.readLong();
			name = in.readUTF();
			type = in.readInt();
			price = in.readInt();
			moneyRule = in.readLong();
			foodId = in.readUTF();
			goodsName = in.readUTF();
			ruleGoods = IOTool.readStringArray(in);
			ruleGoodsStatus = in.readInt();
			overlay = in.readInt();
			activityId = in.readLong();
			couponGroupId = in.readLong();
			methods = in.readUTF();
			norms = in.readUTF();
			foodSpecificationAndPractice = in.readUTF();
			memberId = in.readLong();
			return true;
		} catch (Throwable e) {
			// On failure the fields read so far keep their new values, the rest their old ones.
			return false;
		}
	}

	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("couponId", couponId);
			json.put("name", name);
			json.put("type", type);
			json.put("price", price);
			json.put("moneyRule", moneyRule);
			json.put("foodId", foodId);
			json.put("goodsName", goodsName);
			// The keys are the field names; a renamed field must keep its old key.
			json.put("ruleGoods", ruleGoods);
			json.put("ruleGoodsStatus", ruleGoodsStatus);
			json.put("overlay", overlay);
			json.put("activityId", activityId);
			json.put("couponGroupId", couponGroupId);
			json.put("methods", methods);
			json.put("norms", norms);
			json.put("foodSpecificationAndPractice", foodSpecificationAndPractice);
			json.put("memberId", memberId);
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject read(JsonObject json) {
		try {
			couponId = json.readLong("couponId");
			name = json.readUTF("name");
			type = json.readInt("type");
			price = json.readInt("price");
			moneyRule = json.readLong("moneyRule");
			foodId = json.readUTF("foodId");
			goodsName = json.readUTF("goodsName");
			ruleGoods = json.readStringArray("ruleGoods");
			ruleGoodsStatus = json.readInt("ruleGoodsStatus");
			overlay = json.readInt("overlay");
			activityId = json.readLong("activityId");
			couponGroupId = json.readLong("couponGroupId");
			methods = json.readUTF("methods");
			norms = json.readUTF("norms");
			foodSpecificationAndPractice = json.readUTF("foodSpecificationAndPractice");
			memberId = json.readLong("memberId");
			return json;
		} catch (Throwable e) {
			return null;
		}
	}

	public long getCouponId() {
		return couponId;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getPrice() {
		return price;
	}

	/**
	 * Changes only this object; the new price reaches the stored form on the next write.
	 */
	public void setPrice(int price) {
		this.price = price;
	}

	public long getMoneyRule() {
		return moneyRule;
	}

	public String getFoodId() {
		return foodId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * Returns the array itself: changing its elements changes this coupon.
	 */
	public String[] getRuleGoods() {
		return ruleGoods;
	}

	public int getRuleGoodsStatus() {
		return ruleGoodsStatus;
	}

	public int getOverlay() {
		return overlay;
	}

	public long getActivityId() {
		return activityId;
	}

	public long getCouponGroupId() {
		return couponGroupId;
	}

	public String getMethods() {
		return methods;
	}

	public String getNorms() {
		return norms;
	}

	public String getFoodSpecificationAndPractice() {
		return foodSpecificationAndPractice;
	}

	public long getMemberId() {
		return memberId;
	}
}
