/*
 * Describes one payment method (id, name, encoded type, memo, state, face value, unit price and
 * optional groupon details) and moves it between a binary stream, a versioned binary stream and
 * JSON, with each reader taking fields in the order its writer emits them. The stored type packs a
 * category code above its lowest bit, read through getRtype as type >> 1, and a flag in that
 * lowest bit, read by isReal. Equality, hashing, display names and the is... predicates all
 * classify by that category. copy builds new instances of this class from any IPayMethod.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;
import com.chen.util.Log;
import com.chen.util.ObjectTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

/**
 * 支付方式详细信息
 */
public class PayMethodOld extends Saveable<PayMethodOld> implements IPayMethod{
	/**
	 * Category codes; the checks below compare them with getRtype(), the stored type shifted right
	 * by one, so a stored type of 14 or 15 is both classified as TYPE_ALIPAY.
	 */
	public static final int TYPE_CASH = 0;// 现金支付方式
	public static final int TYPE_CARD = 1;// 刷卡支付方式
	public static final int TYPE_COUPON = 2;// 优惠券支付方式
	public static final int TYPE_GROUPON = 3;// 团购劵
	public static final int TYPE_VIP = 4;// 会员支付方式
	public static final int TYPE_CREDIT = 5;//挂账
	public static final int TYPE_WEIXIN = 6;// 微信支付方式
	public static final int TYPE_ALIPAY = 7;// 支付宝支付方式
	public static final int TYPE_NET_PAY = 8;//网络支付[第三方支付]
	public static final int TYPE_RED = 9;//红包支付
	public static final int TYPE_VIP_SCORE = 10;//会员积分抵现
	public static final int TYPE_VIP_GIFT = 11;//会员赠送账户消费
	public static final int TYPE_ALL_SUM = 99;//全部类型的汇总
	public static final int TYPE_KICK_BACK = 9999;//返点
	public static final int TYPE_VIP_CARD = 1024;//会员卡消费
	
	public static final String TYPE_VIP_CARD_NAME = "会员卡消费";
	public static final String VIP_NAME = "会员主账户消费";
	public static final String VIP_GIFT_NAME = "会员赠送账户消费";
	
	public static final String MEIDA_PREPAY = "美团点评预点餐";

	public static final int TYPE_MAX = 11;//最大值
	public static final String RED_PAYMETHOD_ID = "0";

	/**
	 * Shared instance; its newObject and newArray create fresh instances and arrays for the
	 * Saveable helpers.
	 */
	public static final PayMethodOld READER = new PayMethodOld();
	
	private static final String TAG = "PayMethod";
	/**
	 * Indexed by category code: getTypeName uses its raw argument and getTypeStr uses getRtype();
	 * the 13 entries cover codes 0 to 12, so codes such as 99, 9999 or 1024 fall outside it.
	 */
	public static final String[] typeString = new String[]{"现金","刷卡","优惠券","团购劵","会员主账户消费","挂账","微信","支付宝","第三方支付","红包","积分抵现","会员赠送账户消费","其他"};
	/**
	 * Returns the entry at index type, or the 未知[type] fallback when type is negative or 13 or
	 * more, so getTypeName(99) gives 未知[99].
	 */
	public static String getTypeName(int type){
		if(type >= 0 && type < typeString.length){
			return typeString[type];
		}
		return "未知["+type+"]";
	}
	private String id = "";//支付方式ID
	private String name = "";//支付方式名称
	/**
	 * Packed code: category in the bits above the lowest, flag in the lowest bit; see getRtype and
	 * isReal.
	 */
	private int type = TYPE_CASH;
	private String memo = "";
	private int state = 0;//支付方式状态，0为正常
	private float value = 0;//支付方式面值
	private float price = 0;//支付方式单价

	/**
	 * Optional; while it is null, isFoodGroupon, isMt, isMtIn and isMtInit all return false.
	 */
	private GrouponInfoOld grouponInfo;
	
	@Override
	public PayMethodOld newObject() {
		return new PayMethodOld();
	}

	@Override
	public PayMethodOld[] newArray(int size) {
		return new PayMethodOld[size];
	}


	public PayMethodOld() {
	}

	@Override
	public boolean write(DataOutput output) {
		try{
			output.writeUTF(id);
			output.writeUTF(name);
			output.writeInt(type);
			output.writeUTF(memo);
			output.writeInt(state);
//Version-[2]
			output.writeFloat(value);
			output.writeFloat(price);

//Version-[68]
			writeSaveable(output, grouponInfo);
			return true;
		}catch(Throwable e){
			return false;
		}
	}
	@Override
	public boolean write(DataOutput output, int version) {
		try{
			output.writeUTF(id);
			output.writeUTF(name);
			output.writeInt(type);
			output.writeUTF(memo);
			output.writeInt(state);
//Version-[2]
			if (version > 1) {
				output.writeFloat(value);
				output.writeFloat(price);
			}

//Version-[68]
			if(version > 67){
				writeSaveable(output, grouponInfo, version);
			}
			return true;
		}catch(Throwable e){
			return false;
		}
	}
	@Override
	public boolean read(DataInput input) {
		try{
			id = input.readUTF();
			name = input.readUTF();
			type = input.readInt();
			memo = input.readUTF();
			state = input.readInt();
			//Version-[2]
			value = input.readFloat();
			price = input.readFloat();
			
//Version-[68]
			grouponInfo = GrouponInfoOld.READER.readCheckObject(input);
			return true;
		}catch(Throwable e){
			return false;
		}
	}

	@Override
	public boolean read(DataInput input,int version) {
		try{
			id = input.readUTF();
			name = input.readUTF();
			type = input.readInt();
			memo = input.readUTF();
			state = input.readInt();
			//Version-[2]
			if (version > 1) {
				value = input.readFloat();
				price = input.readFloat();
			}

//Version-[68]
			if(version > 67){
				grouponInfo = GrouponInfoOld.READER.readCheckObject(input,version);
			}
			return true;
		}catch(Throwable e){
			return false;
		}
	}
	@Override
	public JsonObject read(JsonObject object) {
		try{
			id = object.readUTF("id");
			name = object.readUTF("name");
			type = object.readInt("type");
			// A txNo key, when present, takes precedence over memo as the source of the memo
			// field.
			JsonValue jv = object.getValue("txNo");
			if(jv != null){
				memo = jv.asString();
			}else{
				memo = object.readUTF("memo");
			}
			state = object.readInt("state");
			value = object.readFloat("value");
			price = object.readFloat("price");
			grouponInfo = object.readSaveable("grouponInfo",GrouponInfoOld.READER);
			return object;
		}catch(Throwable e){
			return null;
		}
	}
	@Override
	public JsonObject write(JsonObject object) {
		try{
			object.put("id", id);
			object.put("name", name);
			object.put("type", type);
			object.put("memo", memo);
			object.put("state", state);
			object.put("value", value);
			object.put("price", price);
			object.put("grouponInfo",grouponInfo);
			object.put("typeStr",getTypeStr());
			object.put("stateString",getStateString());

			return object;
		}catch(Throwable e){
			return null;
		}
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	public int getState() {
		return state;
	}
	/**
	 * Only state 0 counts as enabled; getStateString uses the same test.
	 */
	public boolean enable(){
		return state == 0;
	}
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 面值
	 */
	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
	/**
	 * 单价
	 */
	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public GrouponInfoOld getGrouponInfo() {
		return grouponInfo;
	}

	public void setGrouponInfo(GrouponInfoOld grouponInfo) {
		this.grouponInfo = grouponInfo;
	}

	/**
	 * 复制IPayMethod
	 * @param pms
	 * @return
	 */
	public static PayMethodOld[] copy(IPayMethod[] pms){
		// Null input gives null; a null element becomes a null element because copy(IPayMethod)
		// returns null for it. Any failure is logged and the whole result is null.
		if(pms == null){
			return null;
		}
		try {
			PayMethodOld[] newPms = new PayMethodOld[pms.length];
			for(int i = 0;i < newPms.length;i++){
				newPms[i] = PayMethodOld.copy(pms[i]);
			}
			return newPms;
		}catch (Throwable e){
			Log.e(TAG,e);
			return null;
		}
	}

	/**
	 * 复制IPayMethod
	 * @param pm
	 * @return
	 */
	public static PayMethodOld copy(IPayMethod pm){
		// Only the seven IPayMethod properties are copied; grouponInfo stays null on the new
		// object.
		if(pm != null) {
			PayMethodOld newPm = new PayMethodOld();
			newPm.setId(pm.getId());
			newPm.setName(pm.getName());
			newPm.setType(pm.getType());
			newPm.setMemo(pm.getMemo());
			newPm.setState(pm.getState());
			newPm.setValue(pm.getValue());
			newPm.setPrice(pm.getPrice());
			return newPm;
		}
		return null;
	}
	public int getRtype(){
		// Category code without the flag bit: type 14 gives 7, and type 15 also gives 7.
		return type >> 1;
	}
	public boolean isReal(){
		// True when the lowest bit of type is clear: type 14 gives true, type 15 gives false.
		return (type & 1) == 0;
	}
	/**
	 * 判断是否是同一个支付方式(所有属性都需要相同,不包括市价)
	 * @param pm
	 * @return
	 */
	public boolean isSame(PayMethodOld pm){
		if(pm == null){
			return false;
		}
		// Category check first: two objects whose types differ only in the lowest bit still pass
		// this step.
		int rtype = getRtype();
		if(rtype != pm.getRtype()){
			return false;
		}
		//只要是同一类型的积分抵现,认为是同一个支付方式
		if(rtype == PayMethodOld.TYPE_VIP_SCORE || rtype == PayMethodOld.TYPE_VIP || rtype == PayMethodOld.TYPE_VIP_GIFT){
			return true;
		}

		// From here on the full type, including the flag bit, must match.
		if(type != pm.type){
			return false;
		}
		if(!ObjectTool.equals(id, pm.id)){
			return false;
		}
		if(!ObjectTool.equals(name, pm.name)){
			return false;
		}
		//微信和支付宝的如果id,name,type相同,认为是同一个.......
		if(rtype == PayMethodOld.TYPE_ALIPAY || rtype == PayMethodOld.TYPE_WEIXIN){
			return true;
		}
		// Comparing bit patterns makes NaN equal to NaN but 0.0f differ from -0.0f, the same way
		// hashCode mixes these fields in.
		if(Float.floatToIntBits(value)!= Float.floatToIntBits(pm.value)){
			return false;
		}
		if(Float.floatToIntBits(price)!= Float.floatToIntBits(pm.price)){
			return false;
		}

		return true;
	}
	/**
	 * Follows the branches of isSame so that equal objects hash equally: categories 4, 10 and 11
	 * return 87 plus the category, so stored type 8 (category 4) hashes to 91 whatever its other
	 * fields.
	 */
	public int hashCode() {
		final int prime = 29;
		int result = 87;

		int rtype = getRtype();
		//积分抵现(返回相同的值)
		if(rtype == PayMethodOld.TYPE_VIP || rtype == PayMethodOld.TYPE_VIP_SCORE || rtype == PayMethodOld.TYPE_VIP_GIFT){
			return result + rtype;
		}

		// WeChat and Alipay hash only type, id and name, so the hash stays equal for equal
		// objects.
		result = result + rtype + type;
		// For cash with type 0, result is 87 here and becomes 29 * 87 + hash(id) = 2523 + hash(id)
		// before the name is mixed in.
		result = prime * result + ObjectTool.hashCode(id);
		result = prime * result + ObjectTool.hashCode(name);
		if(rtype == PayMethodOld.TYPE_ALIPAY || rtype == PayMethodOld.TYPE_WEIXIN){
			return result;
		}
		result = prime * result + Float.floatToIntBits(value);
		result = prime * result + Float.floatToIntBits(price);
		return result;
	}

	/**
	 * Looks up by category rather than raw type, unlike getTypeName; category 1024 (stored type
	 * 2048 or 2049) gets the member-card label, and any other code outside the table gets
	 * 未知[category].
	 */
	public String getTypeStr(){
		int rtype = getRtype();
		if(rtype >= 0 && rtype < typeString.length){
			return typeString[rtype];
		}
		if(rtype == TYPE_VIP_CARD){
			return TYPE_VIP_CARD_NAME;
		}
		return "未知["+rtype+"]";
	}
	public String getStateString(){
		return state == 0?"正常":"停用";
	}

	public boolean equals(Object obj) {
		if(obj == null){
			return false;
		}
		// Exact class match, so a subclass instance never equals a PayMethodOld even with the same
		// fields.
		if (getClass() != obj.getClass())
			return false;
		return isSame((PayMethodOld)obj);
	}

	/**
	 * 是否是桌头优惠的支付方式
	 * 包括红包、积分抵现、会员赠送账户
	 * @return
	 */
	public boolean isDiscount(){
		// Categories 9, 10 and 11, whatever the flag bit.
		int rtype = getRtype();
		if(rtype == PayMethodOld.TYPE_VIP_GIFT || rtype == PayMethodOld.TYPE_VIP_SCORE || rtype == PayMethodOld.TYPE_RED)
			return true;
		return false;
	}

	/**
	 * 是否是套餐支付方式
	 * @return
	 */
	public boolean isFoodGroupon() {
		return grouponInfo != null && grouponInfo.isFoodGroupon();
	}

	public boolean isCoupon() {
		int rtype = getRtype();
		// Category 3 or 2; isGroupon and isRealCoupon test these two separately.
		return rtype == PayMethodOld.TYPE_GROUPON || rtype == PayMethodOld.TYPE_COUPON;
	}

	public boolean isSum(){
		return getRtype() == PayMethodOld.TYPE_ALL_SUM;
	}

	public boolean isGroupon(){
		return getRtype() == PayMethodOld.TYPE_GROUPON;
	}

	public boolean isRealCoupon(){
		return getRtype() == PayMethodOld.TYPE_COUPON;
	}

	public boolean isCash(){
		return getRtype() == PayMethodOld.TYPE_CASH;
	}

	public boolean isWeiXin(){
		return getRtype() == PayMethodOld.TYPE_WEIXIN;
	}

	public boolean isAliPay(){
		return getRtype() == PayMethodOld.TYPE_ALIPAY;
	}

	public boolean isRedPay(){
		return getRtype() == PayMethodOld.TYPE_RED;
	}

	public boolean isThirdPay(){
		return getRtype() == PayMethodOld.TYPE_NET_PAY;
	}

	public boolean isVip(){
		int rtype = getRtype();
		// isVipPay tests the same three categories in another order.
		return rtype == PayMethodOld.TYPE_VIP || rtype == PayMethodOld.TYPE_VIP_GIFT || rtype == PayMethodOld.TYPE_VIP_SCORE;
	}

	public boolean isVipPay(){
		int rtype = getRtype();
		return rtype == PayMethodOld.TYPE_VIP || rtype == PayMethodOld.TYPE_VIP_SCORE || rtype == PayMethodOld.TYPE_VIP_GIFT;
	}

	/**
	 * 是否是CRM返回的优惠券
	 * @return
	 */
	public boolean isCRMCoupon(){
		// Case-sensitive substring test; an empty memo gives false.
		if(StringTool.isNotEmpty(memo)){
			return memo.contains("CRM");
		}
		return false;
	}

	/**
	 * 是否是美团的团购券
	 * @return
	 */
	public boolean isMt() {
		if (grouponInfo == null) return false;
		return grouponInfo.isMt();
	}
	/**
	 * 是否可以入账在收单列表上直接入账
	 * @return
	 */
	public boolean isMtIn() {
		if (grouponInfo == null) return false;
		return grouponInfo.isMtIn();
	}
	/**
	 * 是否可以入账在收单列表上直接入账初始项
	 * @return
	 */
	public boolean isMtInit(){
		if (grouponInfo == null) return false;
		// True only when grouponInfo.isMtIn() holds and id is exactly -1.
		return grouponInfo.isMtIn() && StringTool.equals(id,"-1");
	}
}
