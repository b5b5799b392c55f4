/*
 * Describes one printing rule: which areas, document type codes, food types and food ids it
 * applies to, how many copies, and a bit-packed option word. The low bits of option are the
 * OPTION_ flags read by the is... predicates, bits 16 to 23 hold the beep value read by getBeep,
 * and getOption(boolean,int,int) builds such a word. Records go to a binary stream either in full
 * or gated by a version number, and can also be put into a JsonObject; OldPrint stores arrays of
 * them and reads them through READER.
 */
package com.px.print.old;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class OldPrintDetail extends Saveable<OldPrintDetail>{

	public static final int TYPE_DUTY_SWITCH = 1;// 交班单
	public static final int TYPE_BILL = 2;// 结账单
	public static final int TYPE_PRE_BILL = 3;// 预结算
	public static final int TYPE_LIST = 4;// 客单
	public static final int TYPE_FOOD = 5;// 菜品整单
	public static final int TYPE_FOOD_SPLIT = 6;// 菜品分单
	public static final int TYPE_SWITCH_TABLE = 7;// 换台
	public static final int TYPE_MERGE_TABLE = 8;// 并台
	public static final int TYPE_CANCEL_ORDER = 9;// 撤单
	public static final int TYPE_FOOD_URGE_TABLE = 10; // 整桌催菜
	public static final int TYPE_FOOD_URGE_FOOD = 11; // 单品催菜
	public static final int TYPE_FOOD_CANCEL_FOOD = 12; // 单品退菜
	public static final int TYPE_VIP_CHARGE = 13;// 会员卡充值
	public static final int TYPE_VIP_PAY = 14;// 会员卡消费
	public static final int TYPE_TAKE_OUT = 15;// 外卖单
	public static final int TYPE_SWITCH_FOOD = 16;// 转菜单
	public static final int TYPE_FOOD_GIFT_FOOD = 17;// 单品赠菜单
	public static final int TYPE_DAY_SHEET = 23;// 日报表
	public static final int TYPE_DUTY_SHEET = 24;// 交班单
	public static final int TYPE_FOOD_SELL_SHEET = 25;// 菜品销售
	public static final int TYPE_FOOD_GIFT_SHEET = 26;// 赠菜单打印
	public static final int TYPE_FOOD_CANCEL_SHEET = 27;// 退菜单打印
	public static final int TYPE_FOOD_LABEL = 31;// 标签打印
	public static final int TYPE_BILL_REPRINT = 32;// 补打结算单
	public static final int TYPE_CREDIT_PAY = 30;// 挂账
	public static final int TYPE_FOOD_CANCEL_CANCEL_FOOD = 33; // 取消退菜
	public static final int TYPE_OUT_ORDER = 34; // 外卖单
	public static final int TYPE_FOOD_CANCEL_WAIT = 29; // 等叫单
	public static final int TYPE_TIME_FOOD_SHEET = 35;
	/**
	 * Positions line up with the TYPE_ codes, e.g. index 29 holds the entry for
	 * TYPE_FOOD_CANCEL_WAIT; the array covers codes 0 to 34, and positions 0, 18 to 22 and 26 to
	 * 28 are empty strings.
	 */
	public static final String[] PRINT_TYPE_NANES = { "", "交班", "结账单", "预结算", "客单", "点菜整单", "点菜分单", "换台",
			"并台", "撤单", "整桌催菜", "单品催菜", "单品退菜", "会员卡充值", "会员卡消费", "外卖", "转菜", "单品赠菜", "", "", "", "", "",
			"日报表", "交班", "菜品销售", "", "", "", "等叫单", "挂账", "条形码", "补打结算单", "取消退菜", "外卖单" };

	public static final int OPTION_AREA_OPPOSE = 0x01;// 区域反控
	public static final int OPTION_TYPE_OPPOSE = 0x02;// 类型反控
	public static final int OPTION_TYPE_FOOD_TYPE_OPPOSE = 0x04;// 菜品类型反控
	public static final int OPTION_TYPE_FOOD_OPPOSE = 0x08;// 菜品编号反控
	public static final int OPTION_58 = 0x10; // 58
	public static final int OPTION_FULL_SPLIT_BY_FOOD_TYPE = 0x20; // 按菜品分类细化方式
	public static final int OPTION_RONGDA = 0x40; // 融达
	public static final int OPTION_BILL_MERGE = 0x80; // 结账单时候合并
	/**
	 * Bit 8, the same bit getOption(boolean,int,int) sets for its split argument.
	 */
	public static final int OPTION_FOOD_SPLIT = 0x100; // 拆分
	public static final int OPTION_HAVE_OPEN_BOX = 0x200; // 开箱

	public static final OldPrintDetail READER = new OldPrintDetail();

	private String[] areaIds = null;
	private int[] types = null;
	private String[] foodTypes = null;
	private String[] foodIds = null;
	private int option = 0;
	private long id = 0;
	private String name = "虚拟";
	/**
	 * Defaults to 1; a record read with version 21 or lower leaves the current value in place.
	 */
	private int count = 1;
	private boolean useDrvMode = false;
	private boolean enable = true;
	private String placeName = "";
	/**
	 * Stays -1 when a fresh object reads a record of version 61 or lower.
	 */
	private int tmpId = -1;

	@Override
	public OldPrintDetail newObject() {
		return new OldPrintDetail();
	}

	@Override
	public OldPrintDetail[] newArray(int length) {
		return new OldPrintDetail[length];
	}

	@Override
	public boolean write(DataOutput data) {
		try {
			IOTool.writeStringArray(data, areaIds);
			IOTool.writeIntArray(data, types);
			IOTool.writeStringArray(data, foodTypes);
			IOTool.writeStringArray(data, foodIds);
			data.writeInt(option);
			data.writeUTF(name);
			data.writeInt(count);
			data.writeLong(id);
			data.writeBoolean(useDrvMode);
			data.writeBoolean(enable);
			data.writeUTF(placeName);
			data.writeInt(tmpId);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput data) {
		try {
			areaIds = IOTool.readStringArray(data);
			types = IOTool.readIntArray(data);
			foodTypes = IOTool.readStringArray(data);
			foodIds = IOTool.readStringArray(data);
			option = data.readInt();
			name = data.readUTF();
			count = data.readInt();
			id = data.readLong();
			useDrvMode = data.readBoolean();
			enable = data.readBoolean();
			placeName = data.readUTF();
			tmpId = data.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput data, int version) {
		try {
			IOTool.writeStringArray(data, areaIds);
			IOTool.writeIntArray(data, types);
			IOTool.writeStringArray(data, foodTypes);
			IOTool.writeStringArray(data, foodIds);
			data.writeInt(option);
			data.writeUTF(name);
			if (version > 21) {
				data.writeInt(count);
			}
			if (version > 29) {
				data.writeLong(id);
				data.writeBoolean(useDrvMode);
				data.writeBoolean(enable);
				data.writeUTF(placeName);
			}
			if (version > 61) {
				data.writeInt(tmpId);
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput data, int version) {
		try {
			areaIds = IOTool.readStringArray(data);
			types = IOTool.readIntArray(data);
			foodTypes = IOTool.readStringArray(data);
			foodIds = IOTool.readStringArray(data);
			option = data.readInt();
			name = data.readUTF();
			if (version > 21) {
				count = data.readInt();
			}
			if (version > 29) {
				id = data.readLong();
				useDrvMode = data.readBoolean();
				enable = data.readBoolean();
				placeName = data.readUTF();
			}
			if (version > 61) {
				tmpId = data.readInt();
			}
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getAreaIds() {
		return areaIds;
	}

	public int[] getTypes() {
		return types;
	}

	public String[] getFoodTypes() {
		return foodTypes;
	}

	public void setFoodTypes(String[] foodTypes) {
		this.foodTypes = foodTypes;
	}

	public int getOption() {
		return option;
	}

	public void setOption(int option) {
		this.option = option;
	}

	public String[] getFoodIds() {
		return foodIds;
	}

	public void setFoodIds(String[] foodIds) {
		this.foodIds = foodIds;
	}

	public void setAreaIds(String[] areaIds) {
		this.areaIds = areaIds;
	}

	public void setTypes(int[] types) {
		this.types = types;
	}

	public int getTmpId() {
		return tmpId;
	}

	public void setTmpId(int tmpId) {
		this.tmpId = tmpId;
	}

	public int getSplit() {
		// Bit 0 is set when types contains TYPE_FOOD and bit 1 when it contains TYPE_FOOD_SPLIT,
		// so both give 3 and null types give 0; this reads the type list, not the
		// OPTION_FOOD_SPLIT flag that isSplit checks.
		int r = 0;
		if (types != null) {
			if (ArrayTool.findInt(types, TYPE_FOOD) >= 0) {
				r = 1;
			}
			if (ArrayTool.findInt(types, TYPE_FOOD_SPLIT) >= 0) {
				r |= 1 << 1;
			}
		}
		return r;
	}

	public int getBeep() {
		// Takes bits 16 to 23 of option: for 0x350100 it returns 0x35, i.e. 53, whose nibbles 3
		// and 5 are the beepH and beepL given to getOption.
		return (option >> 16) & 0xFF;
	}

	public boolean isSplit() {
		// Every OPTION_ flag lies below the sign bit, so a masked result above zero means the bit
		// is set.
		return (option & OPTION_FOOD_SPLIT) > 0;
	}

	public boolean isBillMerge() {
		return (option & OPTION_BILL_MERGE) > 0;
	}

	public boolean isAreaOppose() {
		return (option & OPTION_AREA_OPPOSE) > 0;
	}

	public boolean isTypeOppose() {
		return (option & OPTION_TYPE_OPPOSE) > 0;
	}

	public boolean isFoodTypeOppose() {
		return (option & OPTION_TYPE_FOOD_TYPE_OPPOSE) > 0;
	}

	public boolean isFoodOppose() {
		return (option & OPTION_TYPE_FOOD_OPPOSE) > 0;
	}

	public boolean is58() {
		return (option & OPTION_58) > 0;
	}

	public boolean isFullSplit() {
		return (option & OPTION_FULL_SPLIT_BY_FOOD_TYPE) > 0;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isRongda() {
		return (option & OPTION_RONGDA) > 0;
	}

	public boolean isUseDrvMode() {
		return useDrvMode;
	}

	public void setUseDrvMode(boolean useDrvMode) {
		this.useDrvMode = useDrvMode;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public boolean isOpenBox() {
		return (option & OPTION_HAVE_OPEN_BOX) > 0;
	}

	@Override
	public JsonObject write(JsonObject object) {
		// Keys match the field names; any exception yields null instead of the object.
		try {
			object.put("areaIds", areaIds);
			object.put("types", types);
			object.put("foodTypes", foodTypes);
			object.put("foodIds", foodIds);
			object.put("option", option);
			object.put("name", name);
			object.put("count", count);
			object.put("id", id);
			object.put("useDrvMode", useDrvMode);
			object.put("enable", enable);
			object.put("placeName", placeName);
			object.put("tmpId", tmpId);
			return object;
		} catch (Throwable e) {
		}
		return null;
	}

	// 16-23 表示声音(高4位beepH, 低4位beepL)
	// 8 表示是否拆分
	public int getOption(boolean split, int beepH, int beepL) {
		// Each beep value is masked to 4 bits, so beepH 18 becomes 2. Example: split true, beepH
		// 3, beepL 5 gives 0x35 << 16 = 0x350000, plus 0x100, so 0x350100; no other OPTION_ flags
		// are set, since resp starts at 0.
		int resp = 0;
		resp |= ((beepH & 15) << 4 | (beepL & 15)) << 16;
		return resp | ((split ? 1 : 0) << 8);
	}
}
