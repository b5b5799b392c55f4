/*
 * Holds one group-buying voucher's settings and converts them to and from a binary stream and a
 * JSON object: type, check type, source, excluded food ids, target food, the flag read by isMt,
 * and a spec/practice text. Binary write and read must keep the same field order. The versioned
 * pair leaves out trailing fields for older data versions, so a record must be read with the
 * version it was written with. The type helpers compare the stored type against the TYPE_
 * constants.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.db.DataVersion;

public class GrouponInfoOld extends Saveable<GrouponInfoOld> {
	/**
	 * 首单减免
	 */
	public static final int TYPE_CASH = 1;
	/**
	 * 菜品相关的团购券
	 */
	public static final int TYPE_FOOD = 2;
	/**
	 * 美团券
	 */
	public static final int TYPE_MT = 3;

	/**
	 * Shared instance whose newObject and newArray create fresh objects and arrays of this type.
	 */
	public static final GrouponInfoOld READER = new GrouponInfoOld();

	private int type = 0;// 团购券的类型
	private int checkType = 0;// 团购券的检查类型
	private String source = "";// 团购券的来源
	/**
	 * Starts as null rather than an empty array, and the setter stores the caller's array
	 * reference as is.
	 */
	private String[] excludeFoodIds;// 不能使用团购券的菜品id
	private String foodId = "";// 使用代金券的菜品

	/**
	 * 标记此团购券是否是美团的
	 */
	private boolean newMt = false;

	/**
	 * 菜品规格和做法
	 */
	private String foodSpecificationAndPractice = "";

	public String getFoodSpecificationAndPractice() {
		return foodSpecificationAndPractice;
	}

	public void setFoodSpecificationAndPractice(String foodSpecificationAndPractice) {
		this.foodSpecificationAndPractice = foodSpecificationAndPractice;
	}

	@Override
	public GrouponInfoOld newObject() {
		return new GrouponInfoOld();
	}

	@Override
	public GrouponInfoOld[] newArray(int size) {
		return new GrouponInfoOld[size];
	}

	/**
	 * The unversioned form always writes all seven fields in the fixed order that read(DataInput)
	 * mirrors. Any Throwable gives false and may leave the output part-written.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeInt(type);
			output.writeInt(checkType);
			output.writeUTF(source);
			IOTool.writeStringArray(output, excludeFoodIds);
			output.writeUTF(foodId);
			output.writeBoolean(newMt);
			output.writeUTF(foodSpecificationAndPractice);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Every version gets the first five fields. newMt is added only above version 82, and the
	 * spec/practice text only above DataVersion.VERSION_CHECK_23905, so version 82 stops right
	 * after foodId.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeInt(type);
			output.writeInt(checkType);
			output.writeUTF(source);
			IOTool.writeStringArray(output, excludeFoodIds);
			output.writeUTF(foodId);
			if (version > 82) {
				output.writeBoolean(newMt);
			}
			if (version > DataVersion.VERSION_CHECK_23905) {
				output.writeUTF(foodSpecificationAndPractice);
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	@Override
	public boolean read(DataInput input) {
		try {
			type = input.readInt();
			checkType = input.readInt();
			source = input.readUTF();
			excludeFoodIds = IOTool.readStringArray(input);
			foodId = input.readUTF();
			newMt = input.readBoolean();
			foodSpecificationAndPractice = input.readUTF();
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Must be given the same version the data was written with. A skipped field keeps its current
	 * value, which on a fresh object is false or the empty string.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			type = input.readInt();
			checkType = input.readInt();
			source = input.readUTF();
			excludeFoodIds = IOTool.readStringArray(input);
			foodId = input.readUTF();
			if (version > 82) {
				newMt = input.readBoolean();
			}
			if (version > DataVersion.VERSION_CHECK_23905) {
				foodSpecificationAndPractice = input.readUTF();
			}
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Returns the same JsonObject on success and null on any failure; fields assigned before the
	 * failure keep their new values.
	 */
	@Override
	public JsonObject read(JsonObject jObject) {
		try {
			type = jObject.readInt("type");
			checkType = jObject.readInt("checkType");
			source = jObject.readUTF("source");
			excludeFoodIds = jObject.readStringArray("excludeFoodIds");
			foodId = jObject.readUTF("foodId");
			foodSpecificationAndPractice = jObject.readUTF("foodSpecificationAndPractice");
			return jObject;
		} catch (Throwable e) {
			return null;
		}
	}

	@Override
	public JsonObject write(JsonObject jObject) {
		try {
			jObject.put("type", type);
			jObject.put("checkType", checkType);
			jObject.put("source", source);
			jObject.put("excludeFoodIds", excludeFoodIds);
			jObject.put("foodId", foodId);
			jObject.put("foodSpecificationAndPractice", foodSpecificationAndPractice);
			return jObject;
		} catch (Throwable e) {
			return null;
		}
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCheckType() {
		return checkType;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String[] getExcludeFoodIds() {
		return excludeFoodIds;
	}

	public void setExcludeFoodIds(String[] excludeFoodIds) {
		this.excludeFoodIds = excludeFoodIds;
	}

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

	/**
	 * 判断团购券是否为菜品相关的团购券
	 * 
	 * @return
	 */
	public boolean isFoodGroupon() {
		return type == TYPE_FOOD;
	}

	/**
	 * 判断团购券是否是美团的
	 * 
	 * @return
	 */
	public boolean isMt() {
		return newMt;
	}

	/**
	 * 判断团购券为美团的外卖券
	 * 
	 * @return
	 */
	public boolean isMtIn() {
		// True only when the flag is set and type equals TYPE_MT, so a flagged TYPE_FOOD voucher
		// gives false here but true from isMt.
		return newMt && type == TYPE_MT;
	}

	public void setMt(boolean newMt) {
		this.newMt = newMt;
	}
}
