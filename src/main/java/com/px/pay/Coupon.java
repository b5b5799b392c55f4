/*
 * Holds a coupon's rules (activity and coupon dates, excluded weekdays and hours, included and
 * excluded foods, minimum fee, option bits) together with the PayMethod used to settle it. A
 * coupon is built from a CloudCrmCouponInfo record or filled by the Saveable readers, from a
 * binary stream or from a JSON object. The writers put fields into the same order the readers
 * expect, and the versioned pair drops trailing fields for older versions. getPay turns the coupon
 * into a Pay whose PayMethod carries a GrouponInfo: the food id for food coupons, or the excluded
 * food ids for cash coupons.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.chen.util.StringArrayList;
import com.px.cloud.db.CloudCrmCouponInfo;
import com.px.db.DataVersion;
import com.px.order.Pay;

import java.util.Arrays;

public class Coupon extends Saveable<Coupon> implements ICouponPay {
	// 优惠券参数
	private String activity_id = "";
	private String coupon_id = "";
	/**
	 * Null until set. The CRM constructor fills it only when getRuleGoods is non-null, and
	 * getGrouponInfo skips it when null or empty. For cash coupons its codes become the excluded
	 * food ids.
	 */
	private CouponFood[] food_exclude;
	/**
	 * The CRM constructor always sets a one-element array here. For food coupons, getGrouponInfo
	 * takes the code of its first non-null entry.
	 */
	private CouponFood[] food_include;
	private HotelActivity[] share_activitys;
	private String date_start_activity = "";
	private String date_end_activity = "";
	private String date_start_coupon = "";
	private String date_end_coupon = "";
	/**
	 * Held in currency units, not cents: the CRM constructor divides getMoneyRule by 100, so 2500
	 * becomes 25.0.
	 */
	private float min_fee = 0;
	private int exclude_monday = 0;
	private int exclude_tuesday = 0;
	private int exclude_wednesday = 0;
	private int exclude_thursday = 0;
	private int exclude_friday = 0;
	private int exclude_saturday = 0;
	private int exclude_sunday = 0;
	private int exclude_holiday = 0;
	private String exclude_time_start = "";
	private String exclude_time_end = "";
	private String coupon_type = "";
	private String coupon_name = "";
	/**
	 * Final and shared. setPayMethod copies into this instance instead of replacing it, and getPay
	 * and the binary readers change it in place, so a caller holding getPayMethod's result sees
	 * every later change.
	 */
	private final PayMethod payMethod = new PayMethod();
	
	/**
	 * Set through setMoney or setPayMoney and kept only in memory; none of the read or write
	 * methods carry it.
	 */
	private double payMoney;

	/**
	 * Bit flags; isSuperposition is the only method here that tests a bit, OPTION_SUPERPOSITION.
	 */
	private int option = 0;
	/**
	 * Like norms below, filled by the CRM constructor or by setters and not carried by any
	 * serializer; getCouponIdentifies uses both.
	 */
	private String methods = "";
	private String norms = "";

	private String couponFoodId = "";

	private String foodSpecificationAndPractice = "";

	//卡券组id
	private String coupon_group_id = "";
	/** 可与其他券叠加使用 */
	public static final int OPTION_SUPERPOSITION 	= 0x00000001;

	public String getCouponFoodId() {
		return couponFoodId;
	}

	public void setCouponFoodId(String couponFoodId) {
		this.couponFoodId = couponFoodId;
	}

	public String getFoodSpecificationAndPractice() {
		return foodSpecificationAndPractice;
	}

	public void setFoodSpecificationAndPractice(String
													foodSpecificationAndPractice) {
		this.foodSpecificationAndPractice = foodSpecificationAndPractice;
	}

	public Coupon() {

	}
	/**
	 * 1代金券
	 */
	public static final String COUPON_CRM_CASH = "cash";
	public static final String COUPON_WCT_CASH = "1";
	/**
	 * 2菜品券
	 */
	public static final String COUPON_CRM_FOOD = "food";
	public static final String COUPON_WCT_FOOD = "2";
	/**
	 * Maps a CRM record onto this coupon. coupon_name must be assigned before repPayMethod,
	 * because that method copies it into the PayMethod name. A getType of 1 becomes
	 * COUPON_CRM_CASH and any other value COUPON_CRM_FOOD. An overlay value of 1 sets
	 * OPTION_SUPERPOSITION, and any other value leaves option unchanged.
	 */
	public Coupon(CloudCrmCouponInfo info){
		coupon_id = String.valueOf(info.getCouponId());
		coupon_name = info.getName();

		repPayMethod(info.getPrice(),info);
		coupon_type = info.getType() == 1 ? COUPON_CRM_CASH : COUPON_CRM_FOOD;
		min_fee = ((float)info.getMoneyRule())/((float)100);
		food_include = repFoodInclude(info.getFoodId(),info.getGoodsName());
		if(info.getRuleGoods() !=  null)
			food_exclude = repFoodExclude(info.getRuleGoods());
		option |= info.getOverlay() == 1 ? OPTION_SUPERPOSITION : 0;
		this.activity_id = String.valueOf(info.getActivityId());
		this.methods = info.getMethods();
		this.norms = info.getNorms();
		this.coupon_group_id = String.valueOf(info.getCouponGroupId());

		this.foodSpecificationAndPractice = info.getFoodSpecificationAndPractice();
	}
	/**
	 * Fills the shared payMethod with type 5 and state 0, as getPay also does. It uses the coupon
	 * id as the id and "CRM" plus the member id as the memo. price is in cents, so 1000 becomes a
	 * value of 10.0.
	 */
	private void repPayMethod(int price,CloudCrmCouponInfo info){
		payMethod.setId(String.valueOf(info.getCouponId()));
		payMethod.setType(5);
		payMethod.setState(0);
		payMethod.setName(coupon_name);
		payMethod.setValue(((float)price)/((float)100));
		payMethod.setMemo("CRM"+String.valueOf(info.getMemberId()));
	}
	
	private CouponFood[] repFoodInclude(String foodId,String goodsName){
		// Always returns exactly one entry, whatever foodId and goodsName hold.
		return new CouponFood[]{new CouponFood(foodId, goodsName)};
	}
	
	/**
	 * Builds one CouponFood per rule code, each with an empty name; an empty input gives an empty
	 * array. The constructor calls this only after checking for null.
	 */
	private CouponFood[] repFoodExclude(String[] ruleGoods){
		CouponFood[] couponFoods = new CouponFood[ruleGoods.length];
		for(int i=0;i<ruleGoods.length;i++){
			couponFoods[i] = new CouponFood(ruleGoods[i], "");
		}
		return couponFoods;
	}
	
	/**
	 * Prototype whose newObject and newArray give fresh instances and arrays.
	 */
	public static final Coupon READER = new Coupon();
	/**
	 * The versioned reader and writer compare against 76 and DataVersion.VERSION_CHECK_23905, not
	 * against this field.
	 */
	public static final int VERSION = DataVersion.VERSION_23905;

	@Override
	public Coupon newObject() {
		return new Coupon();
	}

	@Override
	public Coupon[] newArray(int size) {
		return new Coupon[size];
	}

	/**
	 * Writes each serialized field in a fixed order that read(DataInput) consumes in the same
	 * order, with option and foodSpecificationAndPractice written unconditionally. Any Throwable
	 * makes it return false, possibly after part of the record has already been written.
	 */
	@Override
	public boolean write(DataOutput output) {
		try {
			output.writeUTF(activity_id);
			output.writeUTF(coupon_id);
			writeSaveableArray(output, food_exclude);
			writeSaveableArray(output, food_include);
			writeSaveableArray(output, share_activitys);
			output.writeUTF(date_start_activity);
			output.writeUTF(date_end_activity);
			output.writeUTF(date_start_coupon);
			output.writeUTF(date_end_coupon);
			output.writeFloat(min_fee);
			output.writeInt(exclude_monday);
			output.writeInt(exclude_tuesday);
			output.writeInt(exclude_wednesday);
			output.writeInt(exclude_thursday);
			output.writeInt(exclude_friday);
			output.writeInt(exclude_saturday);
			output.writeInt(exclude_sunday);
			output.writeInt(exclude_holiday);
			output.writeUTF(exclude_time_start);
			output.writeUTF(exclude_time_end);
			output.writeUTF(coupon_type);
			output.writeUTF(coupon_name);
			payMethod.write(output);
			output.writeInt(option);
			output.writeUTF(foodSpecificationAndPractice);
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Same layout as write(DataOutput), but the nested arrays and payMethod receive the version.
	 * option is written only when version exceeds 76, and foodSpecificationAndPractice only when
	 * it exceeds DataVersion.VERSION_CHECK_23905. read(DataInput, int) must apply identical tests
	 * or later fields shift; at version 76 the record ends right after payMethod.
	 */
	@Override
	public boolean write(DataOutput output, int version) {
		try {
			output.writeUTF(activity_id);
			output.writeUTF(coupon_id);
			writeSaveableArray(output, food_exclude,version);
			writeSaveableArray(output, food_include,version);
			writeSaveableArray(output, share_activitys,version);
			output.writeUTF(date_start_activity);
			output.writeUTF(date_end_activity);
			output.writeUTF(date_start_coupon);
			output.writeUTF(date_end_coupon);
			output.writeFloat(min_fee);
			output.writeInt(exclude_monday);
			output.writeInt(exclude_tuesday);
			output.writeInt(exclude_wednesday);
			output.writeInt(exclude_thursday);
			output.writeInt(exclude_friday);
			output.writeInt(exclude_saturday);
			output.writeInt(exclude_sunday);
			output.writeInt(exclude_holiday);
			output.writeUTF(exclude_time_start);
			output.writeUTF(exclude_time_end);
			output.writeUTF(coupon_type);
			output.writeUTF(coupon_name);
			payMethod.write(output,version);
			if(version > 76)
				output.writeInt(option);
			if(version>DataVersion.VERSION_CHECK_23905){
				output.writeUTF(foodSpecificationAndPractice);
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Reads in exactly the order write(DataOutput) wrote. On any failure, including payMethod.read
	 * returning false, it returns false, and the fields read so far keep their new values.
	 */
	@Override
	public boolean read(DataInput input) {
		try {
			activity_id = input.readUTF();
			coupon_id = input.readUTF();
			food_exclude = CouponFood.READER.readArray(input);
			food_include = CouponFood.READER.readArray(input);
			share_activitys = HotelActivity.READER.readArray(input);
			date_start_activity = input.readUTF();
			date_end_activity = input.readUTF();
			date_start_coupon = input.readUTF();
			date_end_coupon = input.readUTF();
			min_fee = input.readFloat();
			exclude_monday = input.readInt();
			exclude_tuesday = input.readInt();
			exclude_wednesday = input.readInt();
			exclude_thursday = input.readInt();
			exclude_friday = input.readInt();
			exclude_saturday = input.readInt();
			exclude_sunday = input.readInt();
			exclude_holiday = input.readInt();
			exclude_time_start = input.readUTF();
			exclude_time_end = input.readUTF();
			coupon_type = input.readUTF();
			coupon_name = input.readUTF();
			if(!payMethod.read(input)) return false;
			option = input.readInt();
			foodSpecificationAndPractice = input.readUTF();
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Mirrors write(DataOutput, int). Fields skipped for an older version keep whatever value this
	 * object already held instead of being reset.
	 */
	@Override
	public boolean read(DataInput input, int version) {
		try {
			activity_id = input.readUTF();
			coupon_id = input.readUTF();
			food_exclude = CouponFood.READER.readArray(input,version);
			food_include = CouponFood.READER.readArray(input,version);
			share_activitys = HotelActivity.READER.readArray(input,version);
			date_start_activity = input.readUTF();
			date_end_activity = input.readUTF();
			date_start_coupon = input.readUTF();
			date_end_coupon = input.readUTF();
			min_fee = input.readFloat();
			exclude_monday = input.readInt();
			exclude_tuesday = input.readInt();
			exclude_wednesday = input.readInt();
			exclude_thursday = input.readInt();
			exclude_friday = input.readInt();
			exclude_saturday = input.readInt();
			exclude_sunday = input.readInt();
			exclude_holiday = input.readInt();
			exclude_time_start = input.readUTF();
			exclude_time_end = input.readUTF();
			coupon_type = input.readUTF();
			coupon_name = input.readUTF();
			if(!payMethod.read(input,version)) return false;
			if(version > 76)
				option = input.readInt();
			if(version>DataVersion.VERSION_CHECK_23905){
				foodSpecificationAndPractice = input.readUTF();
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	/**
	 * Reads each field by key and returns the input object on success. It returns null when an
	 * exception is thrown or when readSaveableNotNull reports false for payMethod.
	 */
	@Override
	public JsonObject read(JsonObject json) {
		try {
			activity_id = json.readUTF("activity_id");
			coupon_id = json.readUTF("coupon_id");
			food_exclude = json.readSaveableArray("food_exclude", CouponFood.READER);
			food_include = json.readSaveableArray("food_include", CouponFood.READER);
			share_activitys = json.readSaveableArray("share_activitys", HotelActivity.READER);
			date_start_activity = json.readUTF("date_start_activity");
			date_end_activity = json.readUTF("date_end_activity");
			date_start_coupon = json.readUTF("date_start_coupon");
			date_end_coupon = json.readUTF("date_end_coupon");
			min_fee = json.readFloat("min_fee");
			exclude_monday = json.readInt("exclude_monday");
			exclude_tuesday = json.readInt("exclude_tuesday");
			exclude_wednesday = json.readInt("exclude_wednesday");
			exclude_thursday = json.readInt("exclude_thursday");
			exclude_friday = json.readInt("exclude_friday");
			exclude_saturday = json.readInt("exclude_saturday");
			exclude_sunday = json.readInt("exclude_sunday");
			exclude_holiday = json.readInt("exclude_holiday");
			exclude_time_start = json.readUTF("exclude_time_start");
			exclude_time_end = json.readUTF("exclude_time_end");
			coupon_type = json.readUTF("coupon_type");
			coupon_name = json.readUTF("coupon_name");
			if(!json.readSaveableNotNull("payMethod", payMethod)) return null;
			option = json.readInt("option");
			couponFoodId = json.readUTF("couponFoodId");
			foodSpecificationAndPractice = json.readUTF("foodSpecificationAndPractice");
		} catch (Throwable e) {
			return null;
		}
		return json;
	}

	/**
	 * Puts each field under the same keys that read(JsonObject) uses, with the arrays and
	 * payMethod passed as objects; returns null on any Throwable.
	 */
	@Override
	public JsonObject write(JsonObject json) {
		try {
			json.put("activity_id", activity_id);
			json.put("coupon_id", coupon_id);
			json.put("food_exclude", food_exclude);
			json.put("food_include", food_include);
			json.put("share_activitys", share_activitys);
			json.put("date_start_activity", date_start_activity);
			json.put("date_end_activity", date_end_activity);
			json.put("date_start_coupon", date_start_coupon);
			json.put("date_end_coupon", date_end_coupon);
			json.put("min_fee", min_fee);
			json.put("exclude_monday", exclude_monday);
			json.put("exclude_tuesday", exclude_tuesday);
			json.put("exclude_wednesday", exclude_wednesday);
			json.put("exclude_thursday", exclude_thursday);
			json.put("exclude_friday", exclude_friday);
			json.put("exclude_saturday", exclude_saturday);
			json.put("exclude_sunday", exclude_sunday);
			json.put("exclude_holiday", exclude_holiday);
			json.put("exclude_time_start", exclude_time_start);
			json.put("exclude_time_end", exclude_time_end);
			json.put("coupon_type", coupon_type);
			json.put("coupon_name", coupon_name);
			json.put("payMethod", payMethod);
			json.put("option", option);
			json.put("foodSpecificationAndPractice", foodSpecificationAndPractice);
		} catch (Throwable e) {
			return null;
		}
		return json;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(String coupon_id) {
		this.coupon_id = coupon_id;
	}

	public CouponFood[] getFood_exclude() {
		return food_exclude;
	}

	public void setFood_exclude(CouponFood[] food_exclude) {
		this.food_exclude = food_exclude;
	}

	public CouponFood[] getFood_include() {
		return food_include;
	}

	public void setFood_include(CouponFood[] food_include) {
		this.food_include = food_include;
	}

	public HotelActivity[] getShare_activitys() {
		return share_activitys;
	}

	public void setShare_activitys(HotelActivity[] share_activitys) {
		this.share_activitys = share_activitys;
	}

	public String getDate_start_activity() {
		return date_start_activity;
	}

	public void setDate_start_activity(String date_start_activity) {
		this.date_start_activity = date_start_activity;
	}

	public String getDate_end_activity() {
		return date_end_activity;
	}

	public void setDate_end_activity(String date_end_activity) {
		this.date_end_activity = date_end_activity;
	}

	public String getDate_start_coupon() {
		return date_start_coupon;
	}

	public void setDate_start_coupon(String date_start_coupon) {
		this.date_start_coupon = date_start_coupon;
	}

	public String getDate_end_coupon() {
		return date_end_coupon;
	}

	public void setDate_end_coupon(String date_end_coupon) {
		this.date_end_coupon = date_end_coupon;
	}

	public float getMin_fee() {
		return min_fee;
	}

	public void setMin_fee(float min_fee) {
		this.min_fee = min_fee;
	}

	public int getExclude_monday() {
		return exclude_monday;
	}

	public void setExclude_monday(int exclude_monday) {
		this.exclude_monday = exclude_monday;
	}

	public int getExclude_tuesday() {
		return exclude_tuesday;
	}

	public void setExclude_tuesday(int exclude_tuesday) {
		this.exclude_tuesday = exclude_tuesday;
	}

	public int getExclude_wednesday() {
		return exclude_wednesday;
	}

	public void setExclude_wednesday(int exclude_wednesday) {
		this.exclude_wednesday = exclude_wednesday;
	}

	public int getExclude_thursday() {
		return exclude_thursday;
	}

	public void setExclude_thursday(int exclude_thursday) {
		this.exclude_thursday = exclude_thursday;
	}

	public int getExclude_friday() {
		return exclude_friday;
	}

	public void setExclude_friday(int exclude_friday) {
		this.exclude_friday = exclude_friday;
	}

	public int getExclude_saturday() {
		return exclude_saturday;
	}

	public void setExclude_saturday(int exclude_saturday) {
		this.exclude_saturday = exclude_saturday;
	}

	public int getExclude_sunday() {
		return exclude_sunday;
	}

	public void setExclude_sunday(int exclude_sunday) {
		this.exclude_sunday = exclude_sunday;
	}

	public int getExclude_holiday() {
		return exclude_holiday;
	}

	public void setExclude_holiday(int exclude_holiday) {
		this.exclude_holiday = exclude_holiday;
	}

	public String getExclude_time_start() {
		return exclude_time_start;
	}

	public void setExclude_time_start(String exclude_time_start) {
		this.exclude_time_start = exclude_time_start;
	}

	public String getExclude_time_end() {
		return exclude_time_end;
	}

	public void setExclude_time_end(String exclude_time_end) {
		this.exclude_time_end = exclude_time_end;
	}

	public String getCoupon_type() {
		return coupon_type;
	}

	public void setCoupon_type(String coupon_type) {
		this.coupon_type = coupon_type;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}

	public String getMethods() {
		return methods;
	}

	public void setMethods(String methods) {
		this.methods = methods;
	}

	public String getNorms() {
		return norms;
	}

	public void setNorms(String norms) {
		this.norms = norms;
	}

	public PayMethod getPayMethod() {
		return payMethod;
	}

	/**
	 * Copies the given method's data into the existing payMethod. A null argument is ignored and
	 * the current data stays.
	 */
	public void setPayMethod(PayMethod payMethod) {
		if(payMethod != null)
			this.payMethod.copyData(payMethod);
	}

	/**
	 * Forces type 5 and state 0 on the shared payMethod, attaches a GrouponInfo built from this
	 * coupon, and wraps it in a Pay.
	 */
	public Pay getPay() {
		payMethod.setType(5);
		payMethod.setState(0);

		payMethod.setGrouponInfo(getGrouponInfo(this));

		// Hands the float's decimal text to NumTool.atod instead of widening the float.
		// String.valueOf(0.1f) is "0.1", whereas (double) 0.1f is 0.10000000149011612.
		double money = NumTool.atod(String.valueOf(payMethod.getValue()));
		return new Pay(payMethod, money, 1);
	}

	private static GrouponInfo getGrouponInfo(Coupon coupon){
		GrouponInfo grouponInfo = new GrouponInfo();

		// Any coupon_type other than COUPON_CRM_CASH or COUPON_WCT_CASH counts as a food coupon,
		// including the empty default. So "cash" and "1" give type 1, while "food", "2" or "" give
		// type 2.
		boolean isFoodCoupon = !Coupon.COUPON_CRM_CASH.equals(coupon.getCoupon_type())
				&&
				!Coupon.COUPON_WCT_CASH.equals(coupon.getCoupon_type());

		// 2 菜品券，1 代金券
		grouponInfo.setType(isFoodCoupon ? 2 : 1);


		if(isFoodCoupon){
			grouponInfo.setFoodSpecificationAndPractice(coupon.getFoodSpecificationAndPractice());

			CouponFood[] couponFoods = coupon.getFood_include();

			// Only the first non-null included food is used: with {null, A, B} the food id is A's
			// code. With a null or empty array no food id is set.
			if(couponFoods != null && couponFoods.length > 0){
				for(int i = 0; i < couponFoods.length; i++){
					CouponFood couponFood = couponFoods[i];

					if(couponFood != null){
						grouponInfo.setFoodId(couponFood.getCode());
						break;
					}
				}
			}
		}else{
			CouponFood[] couponFoods = coupon.getFood_exclude();

			// Collects every non-null excluded code in order, so {A, null, B} gives [A, B]. When
			// the array is null or empty, no excluded ids are set.
			if(couponFoods != null && couponFoods.length > 0){
				StringArrayList foodIds = new StringArrayList();

				for(int i = 0; i < couponFoods.length; i++){
					CouponFood couponFood = couponFoods[i];

					if(couponFood != null){
						foodIds.add(couponFood.getCode());
					}
				}

				grouponInfo.setExcludeFoodIds(foodIds.toArray(0));
			}
		}

		return grouponInfo;
	}

	public double getPayMoney() {
		return payMoney;
	}

	public boolean isCrmCoupon() {
		return payMethod.isCRMCoupon();
	}

	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}

	@Override
	public boolean isCoupon() {
		return true;
	}

	/**
	 * Same effect as setPayMoney: it stores the amount in payMoney and leaves payMethod's value
	 * unchanged.
	 */
	@Override
	public void setMoney(double money) {
		payMoney = money;
	}
	
	/**
	 * Tests only the OPTION_SUPERPOSITION bit: option 3 gives true and option 2 gives false.
	 */
	public boolean isSuperposition(){
		return (option & OPTION_SUPERPOSITION)>0;
	}
	/**
	 * Returns coupon_group_id when it is non-empty. Otherwise it joins the name, price, norms,
	 * methods, min_fee, option and coupon dates with no separators, so coupons whose listed fields
	 * all match give equal keys.
	 */
	public String getCouponIdentifies(){
		if(!this.coupon_group_id.equals(""))
			return coupon_group_id;
		StringBuilder couponIdentifies = new StringBuilder();
		couponIdentifies.append(coupon_name)
				.append(payMethod.getPrice())
				.append(norms)
				.append(methods)
				.append(min_fee)
				.append(option)
				.append(date_start_coupon)
				.append(date_end_coupon);
		return couponIdentifies.toString();
	}

	/**
	 * Includes in-memory fields such as payMoney, methods and norms that the serializers do not
	 * carry; Arrays.toString prints a null array as "null".
	 */
	@Override
	public String toString() {
		return "Coupon{" +
				"activity_id='" + activity_id + '\'' +
				", coupon_id='" + coupon_id + '\'' +
				", food_exclude=" + Arrays.toString(food_exclude) +
				", food_include=" + Arrays.toString(food_include) +
				", share_activitys=" + Arrays.toString(share_activitys) +
				", date_start_activity='" + date_start_activity + '\'' +
				", date_end_activity='" + date_end_activity + '\'' +
				", date_start_coupon='" + date_start_coupon + '\'' +
				", date_end_coupon='" + date_end_coupon + '\'' +
				", min_fee=" + min_fee +
				", exclude_monday=" + exclude_monday +
				", exclude_tuesday=" + exclude_tuesday +
				", exclude_wednesday=" + exclude_wednesday +
				", exclude_thursday=" + exclude_thursday +
				", exclude_friday=" + exclude_friday +
				", exclude_saturday=" + exclude_saturday +
				", exclude_sunday=" + exclude_sunday +
				", exclude_holiday=" + exclude_holiday +
				", exclude_time_start='" + exclude_time_start + '\'' +
				", exclude_time_end='" + exclude_time_end + '\'' +
				", coupon_type='" + coupon_type + '\'' +
				", coupon_name='" + coupon_name + '\'' +
				", payMethod=" + payMethod +
				", payMoney=" + payMoney +
				", option=" + option +
				", methods='" + methods + '\'' +
				", norms='" + norms + '\'' +
				", couponFoodId='" + couponFoodId + '\'' +
				", foodSpecificationAndPractice='" + foodSpecificationAndPractice + '\'' +
				'}';
	}
}
