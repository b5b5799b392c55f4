/*
 * Gives one typed getter for each numeric type code over a SaveableArrayDataGroup. Each getter
 * passes its code, and for object data the target class's READER prototype, to the inherited
 * getDatas, getData, getStringArray or getString. These find the SaveableArrayData carrying that
 * type and decode its bytes with that entry's version. Array getters return null when no entry has
 * the code and an empty array when the entry has no bytes. Single-object and string getters return
 * null in both cases.
 */
package com.px.db;

import com.px.RSet;
import com.px.client.ClientTable;
import com.px.client.PrintState;
import com.px.cloud.db.CloudNetInfo;
import com.px.cloud.db.PrintCategory;
import com.px.cloud.db.food.FoodAddition;
import com.px.credit.Credit;
import com.px.dic.Dics;
import com.px.food.ComboFood;
import com.px.food.Food;
import com.px.food.SecondaryCategory;
import com.px.group.takemeal.GroupTakeMeal;
import com.px.order.out.OutOrderSet;
import com.px.order.out.OutOrderType;
import com.px.pay.ClientServiceCharge;
import com.px.pay.DisCount;
import com.px.pay.GrouponChecker;
import com.px.pay.PayMethod;
import com.px.pay.QuickPayMethod;
import com.px.print.Print;
import com.px.table.Area;
import com.px.user.User;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;

public class PxSaveableArrayDataGroup extends SaveableArrayDataGroup {
	
	private static final String TAG = "PxSaveableArrayDataGroup";
	
	/**
	 * These codes must equal the type stored in each SaveableArrayData; 0x01 to 0x09 repeat the
	 * values of the same-named constants there, and each code from 0x01 to 0x1D is used once.
	 */
	public static final int TYPE_FOOD = 0x01;
	public static final int TYPE_COMBO_FOOD = 0x02;
	public static final int TYPE_USER = 0x03;
	public static final int TYPE_USER_GROUP = 0x04;
	public static final int TYPE_DIC = 0x05;
	public static final int TYPE_RSET = 0x06;
	public static final int TYPE_HOTEL_INFO = 0x07;
	public static final int TYPE_AREA = 0x08;
	public static final int TYPE_CLIENT_TABLE = 0x09;
	public static final int TYPE_CLOUD_NET = 0x0A;
	public static final int TYPE_MAX_WIPE = 0x0B;
	public static final int TYPE_PRINT = 0x0C;
	public static final int TYPE_PRINT_STATE = 0x0D;
	public static final int TYPE_PRINT_CATEGORY = 0x0E;
	public static final int TYPE_PAY_METHOD = 0x0F;
	public static final int TYPE_DISCOUNT = 0x10;
	public static final int TYPE_SERVICE_CHARGE = 0x11;
	public static final int TYPE_GROUPON_CHECKER = 0x12;
	public static final int TYPE_VIP = 0x13;
	public static final int TYPE_CREDIT = 0x14;
	public static final int TYPE_OUT_ORDER_TYPE = 0x15;
	public static final int TYPE_WEB_NUM = 0x16;
	public static final int TYPE_CLOUD_SET = 0x17;
	public static final int TYPE_GROUP_TAKE = 0x18;
	public static final int TYPE_OUT_ORDER_SET = 0x19;
	public static final int TYPE_FOOD_ADDITION = 0x1A;
	public static final int TYPR_OUT_FOOD = 0x1B;
	public static final int TYPE_QUICK_PAY_SET = 0x1C;
	public static final int TYPE_SECOND_CATEGORY = 0x1D;

	/**
	 * The array is kept as given; lookups scan it in order and the first entry with a matching
	 * type wins, so later entries with the same code are ignored.
	 */
	public PxSaveableArrayDataGroup(SaveableArrayData[] datas) {
		super(datas);
	}

	/**
	 * Returns null when there is no TYPE_USER entry and an empty array when that entry holds no
	 * bytes, so callers can tell a missing section from an empty one; the same holds for every
	 * array getter built on getDatas.
	 */
	public User[] getUsers(){
		return getDatas(TYPE_USER, User.READER);
	}
	
	public UserGroup[] getUserGroups(){
		return getDatas(TYPE_USER_GROUP, UserGroup.READER);
	}
	
	public Food[] getFoods(){
		return getDatas(TYPE_FOOD, Food.READER);
	}
	public SecondaryCategory[] getSecondCategories() {
		return getDatas(TYPE_SECOND_CATEGORY, SecondaryCategory.READER);
	}
	
	public ComboFood[] getComboFoods() {
		return getDatas(TYPE_COMBO_FOOD, ComboFood.READER);
	}
	
	public Area[] getAreas() {
		return getDatas(TYPE_AREA, Area.READER);
	}
	
	public ClientTable[] getClientTables() {
		return getDatas(TYPE_CLIENT_TABLE, ClientTable.READER);
	}
	
	/**
	 * Decoded as a plain string array rather than through a READER; null if the entry is missing,
	 * has no bytes, or fails to decode.
	 */
	public String[] getHotelInfos(){
		return getStringArray(TYPE_HOTEL_INFO);
	}
	
	/**
	 * Only the first decoded object is returned; any further objects stored under the same code
	 * are dropped.
	 */
	public RSet getSet(){
		return getData(TYPE_RSET, RSet.READER);
	}
	
	public Dics getDics(){
		return getData(TYPE_DIC, Dics.READER);
	}
	
	public CloudNetInfo getCloudNetInfo(){
		return getData(TYPE_CLOUD_NET, CloudNetInfo.READER);
	}
	
	/**
	 * Stored as a string array; returns element 0, or null when that array is missing or empty.
	 */
	public String getMaxWipe(){
		return getString(TYPE_MAX_WIPE);
	}
	
	public Print[] getPrints() {
		return getDatas(TYPE_PRINT, Print.READER);
	}
	
	public PrintState[] getPrintStates() {
		return getDatas(TYPE_PRINT_STATE, PrintState.READER);
	}
	
	public PrintCategory[] getPrintCategories() {
		return getDatas(TYPE_PRINT_CATEGORY, PrintCategory.READER);
	}
	
	public PayMethod[] getPayMethods() {
		return getDatas(TYPE_PAY_METHOD, PayMethod.READER);
	}
	public QuickPayMethod getQuickPayMethod() {
		return getData(TYPE_QUICK_PAY_SET, QuickPayMethod.READER);
	}
	public DisCount[] getDiscounts() {
		return getDatas(TYPE_DISCOUNT, DisCount.READER);
	}
	
	public ClientServiceCharge[] getServiceCharges() {
		return getDatas(TYPE_SERVICE_CHARGE, ClientServiceCharge.READER);
	}
	
	public GrouponChecker getGrouponChecker() {
		return getData(TYPE_GROUPON_CHECKER, GrouponChecker.READER);
	}
	
	public Vip[] getVips() {
		return getDatas(TYPE_VIP, Vip.READER);
	}
	
	public Credit[] getCredits() {
		return getDatas(TYPE_CREDIT, Credit.READER);
	}
	
	public OutOrderType[] getOutOrderTypes() {
		return getDatas(TYPE_OUT_ORDER_TYPE, OutOrderType.READER);
	}
	
	public String[] getWebNums() {
		return getStringArray(TYPE_WEB_NUM);
	}
	
	public String[] getCloudSet(){
		return getStringArray(TYPE_CLOUD_SET);
	}
	
	public GroupTakeMeal[] getGroupTakes() {
		return getDatas(TYPE_GROUP_TAKE, GroupTakeMeal.READER);
	}
	
	/**
	 * Like getSet, this yields null unless at least one OutOrderSet decodes from the entry's
	 * bytes.
	 */
	public OutOrderSet getOutOrderSet() {
		return getData(TYPE_OUT_ORDER_SET, OutOrderSet.READER);
	}
	
	public FoodAddition[] getFoodAdditions() {
		return getDatas(TYPE_FOOD_ADDITION, FoodAddition.READER);
	}
	
}
