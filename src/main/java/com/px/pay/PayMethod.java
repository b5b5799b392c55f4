/*
 * Represents one payment method at checkout: id, name, a packed type, memo, an enabled state,
 * value, price, optional groupon details and an assist-visibility number. It moves between binary
 * streams (plain or versioned) and JSON through the Saveable hooks. The packed type keeps a kind
 * code in its upper bits and a flag in bit 0, and the kind helpers shift the flag away before
 * comparing against the TYPE_ constants. equals and hashCode agree through isSame, so every
 * VIP-family method of one kind is the same key, while other kinds also match on id, name and,
 * except WeChat and Alipay, value and price.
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
import com.px.db.DataVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayMethod extends Saveable<PayMethod> implements IPayMethod {

	public static final boolean USE_UNION_PAY = false;// 是否使用银联
	public static final boolean CHARGE_UNION_PAY = false;// 是否收取银联手续费

	public static final int CODE_LENGTH = 18;
	public static final int CLOUD_CODE_LENGTH = 19;

	// 支付方式得ID
	public static final String ALI_PAY = "alipay";
	public static final String MOBILE_PAYMENT = "mobilePayment";
	public static final String WEIXIN = "weixin";
	public static final String MEIDA_PREPAY = "美团点评预点餐";
	/**抵扣*/
	public static final String RED_PAYMETHOD_ID = "0";

	public static final int TYPE_WEIXIN_PRE_PAY = 2000;
	public static final int TYPE_ALI_PRE_PAY = 2001;

	public static final int TYPE_CASH = 0;
	public static final int TYPE_CARD = 1;
	public static final int TYPE_COUPON = 2;
	public static final int TYPE_GROUPON = 3;
	public static final int TYPE_VIP = 4;
	public static final int TYPE_CREDIT = 5;
	public static final int TYPE_WEIXIN = 6;
	public static final int TYPE_ALIPAY = 7;
	public static final int TYPE_NET_PAY = 8;// 第三方支付
	public static final int TYPE_RED = 9;
	/**积分抵现*/
	public static final int TYPE_VIP_SCORE = 10;
	public static final int TYPE_VIP_GIFT = 11;
	/**银联支付*/
	public static final int TYPE_UNION_PAY = 12;
	public static final int TYPE_MAX = 11;

	public static final int TYPE_KICK_BACK = 9999;// 退还多余的钱
	public static final int TYPE_MORE_PAY = 9998;// 补交多余的钱

	/**全部支付方式*/
	public static final int TYPE_ALL_SUM = 99;
	/** 会员主账户  CUST*/
	public static final int TYPE_VIP_CARD = 1024;

	/**
	 * Indexed by kind code: positions 0 to 12 line up with TYPE_CASH to TYPE_UNION_PAY, and the
	 * last entry at 13 has no TYPE_ constant.
	 */
	public static final String[] typeString = {"现金", "刷卡", "优惠券", "团购劵", "会员主账户消费",
			"挂账", "微信", "支付宝", "第三方支付", "红包", "会员积分抵现",
			"会员赠送账户消费","云闪付","其他"};
	public static final String VIP_NAME = "会员主账户消费";
	public static final String VIP_GIFT_NAME = "会员赠送账户消费";
	public static final String TYPE_VIP_CARD_NAME = "会员卡消费";
	public static final int VERSION = DataVersion.VERSION_23905;

	private GrouponInfo grouponInfo;
	private int visualForAssist;

	private String id = "", name = "";

	/**
	 * Packed value: kind code shifted left one bit plus a flag in bit 0. For example 12 is kind 6
	 * (WeChat) with the flag clear, and 13 is the same kind with the flag set.
	 */
	private int type = 0;

	private String memo = "";

	/**
	 * Zero means enabled for enable() and getStateString; any other value reads as disabled.
	 */
	private int state = 0;

	private float value = 0.0F, price = 0.0F;

	public int getVisualForAssist() {
		return visualForAssist;
	}

	public void setVisualForAssist(int visualForAssist) {
		this.visualForAssist = visualForAssist;
	}

	/**
	 * Indexes typeString with the argument as given, with no shift as in getTypeStr: 6 gives the
	 * WeChat label, but a packed type 12 would give the label at index 12. Out-of-range input such
	 * as -1 yields 未知[-1].
	 */
	public static String getTypeName(int type) {
		return type >= 0 && type < typeString.length ? typeString[type] : "未知[" + type + "]";
	}

	/*------------------Writeable------------------------*/
	public static final PayMethod READER = new PayMethod();
	private static final String TAG = "PayMethod";

	@Override
	public PayMethod newObject() {
		return new PayMethod();
	}

	@Override
	public PayMethod[] newArray(int i) {
		return new PayMethod[i];
	}

	@Override
	public boolean write(DataOutput dos) {
		// Writes all nine fields in the order read(DataInput) expects. A failure is swallowed and
		// reported as false, possibly after part of the record was written.
		try {
			dos.writeUTF(this.id);
			dos.writeUTF(this.name);
			dos.writeInt(this.type);
			dos.writeUTF(this.memo);
			dos.writeInt(this.state);
			dos.writeFloat(this.value);
			dos.writeFloat(this.price);
			writeSaveable(dos, this.grouponInfo);
			dos.writeInt(visualForAssist);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean write(DataOutput dos, int version) {
		try {
			dos.writeUTF(this.id);
			dos.writeUTF(this.name);
			dos.writeInt(this.type);
			dos.writeUTF(this.memo);
			dos.writeInt(this.state);
			// Each later field is gated by a version threshold that must match read(DataInput,
			// int), or the reader falls out of step. Version 50, for example, writes the first
			// seven fields only.
			if (version > 1) {
				dos.writeFloat(this.value);
				dos.writeFloat(this.price);
			}
			if (version > 67) {
				writeSaveable(dos, this.grouponInfo, version);
			}

			if (version > DataVersion.VERSION_CHECK_23700)
				dos.writeInt(visualForAssist);
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput dis) {
		try {
			this.id = dis.readUTF();
			this.name = dis.readUTF();
			this.type = dis.readInt();
			this.memo = dis.readUTF();
			this.state = dis.readInt();
			this.value = dis.readFloat();
			this.price = dis.readFloat();
			this.grouponInfo = GrouponInfo.READER.readCheckObject(dis);
			this.visualForAssist = dis.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	@Override
	public boolean read(DataInput dis, int version) {
		// Fields skipped for an old version keep whatever value the object already held, which is
		// the default on a fresh instance.
		try {
			this.id = dis.readUTF();
			this.name = dis.readUTF();
			this.type = dis.readInt();
			this.memo = dis.readUTF();
			this.state = dis.readInt();

			if (version > 1) {
				this.value = dis.readFloat();
				this.price = dis.readFloat();
			}

			if (version > 67)
				this.grouponInfo = GrouponInfo.READER.readCheckObject(dis,
						version);

			if (version > DataVersion.VERSION_CHECK_23700)
				this.visualForAssist = dis.readInt();
			return true;
		} catch (Throwable e) {
		}
		return false;
	}

	/*------------------Jsonable------------------------*/
	@Override
	public JsonObject read(JsonObject input) {
		// Returns the input on success and null on any failure, in which case some fields may
		// already be assigned.
		try {
			this.id = input.readUTF("id");
			this.name = input.readUTF("name");
			this.type = input.readInt("type");
			JsonValue txNo = input.getValue("txNo");
			// A txNo key, when present, takes priority over memo as the memo source.
			if (txNo != null) {
				this.memo = txNo.asString();
			} else {
				this.memo = input.readUTF("memo");
			}

			this.state = input.readInt("state");
			this.value = input.readFloat("value");
			this.price = input.readFloat("price");
			this.grouponInfo = input.readSaveable("grouponInfo", GrouponInfo.READER);
			visualForAssist = input.readInt("visualForAssist");
			return input;
		} catch (Throwable e) {

		}
		return null;
	}

	@Override
	public JsonObject write(JsonObject output) {
		try {
			output.put("id", this.id);
			output.put("name", this.name);
			output.put("type", this.type);
			output.put("memo", this.memo);
			output.put("state", this.state);
			output.put("value", this.value);
			output.put("price", this.price);
			output.put("grouponInfo", this.grouponInfo);
			// typeStr and stateString are derived for display; read(JsonObject) ignores them.
			output.put("typeStr", this.getTypeStr());
			output.put("stateString", this.getStateString());
			output.put("visualForAssist", visualForAssist);
			return output;
		} catch (Throwable e) {

		}
		return null;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public int getState() {
		return state;
	}

	public boolean enable() {
		return this.state == 0;
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	@Override
	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public GrouponInfo getGrouponInfo() {
		return grouponInfo;
	}

	public void setGrouponInfo(GrouponInfo grouponInfo) {
		this.grouponInfo = grouponInfo;
	}

	/**
	 * Keeps the array length and turns null entries into null slots; any throwable is logged and
	 * null returned.
	 */
	public static PayMethod[] copy(IPayMethod[] pays) {
		if (pays == null)
			return null;
		try {
			PayMethod[] rs = new PayMethod[pays.length];
			for (int i = 0; i < rs.length; i++) {
				rs[i] = copy(pays[i]);
			}
			return rs;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return null;
	}

	/**
	 * Copies only the seven interface fields, so grouponInfo stays null and visualForAssist stays
	 * 0 in the copy. Null input gives null.
	 */
	public static PayMethod copy(IPayMethod i) {
		if (i != null) {
			PayMethod p = new PayMethod();
			p.id = i.getId();
			p.name = i.getName();
			p.type = i.getType();
			p.memo = i.getMemo();
			p.state = i.getState();
			p.value = i.getValue();
			p.price = i.getPrice();
			return p;
		}
		return null;
	}

	/**
	 * A null list or a failure gives the shared immutable empty list, so callers must not add to
	 * the result.
	 */
	public static List copy(List<PayMethod> plist){
		if (plist == null)
			return Collections.EMPTY_LIST;
		try {
			List result = new ArrayList(32);
			for (int i = 0; i < plist.size(); i++) {
				result.add(copy(plist.get(i)));
			}
			return result;
		} catch (Throwable e) {
			Log.e(TAG, e);
		}
		return Collections.EMPTY_LIST;
	}


	/**
	 * Mirrors isSame so equal objects hash alike: VIP, score and gift kinds hash to 87 plus the
	 * kind alone (kind 4 gives 91 whatever the other fields hold). Other kinds mix in type, id and
	 * name, then value and price except for WeChat and Alipay.
	 */
	@Override
	public int hashCode() {
		int rtype = getRtype();
		if ((rtype == TYPE_VIP_SCORE) || (rtype == TYPE_VIP)
				|| (rtype == TYPE_VIP_GIFT)) {
			return 87 + rtype;
		} else {
			int hash = 87 + rtype + type;
			hash = hash * 29 + ObjectTool.hashCode(id);
			hash = hash * 29 + ObjectTool.hashCode(name);
			if ((rtype != TYPE_ALIPAY) && (rtype != TYPE_WEIXIN)) {
				hash = hash * 29 + Float.floatToIntBits(value);
				hash = hash * 29 + Float.floatToIntBits(price);
			}
			return hash;
		}
	}

	/**
	 * Arithmetic shift drops the flag bit: type 9 gives kind 4 (VIP), and a negative type stays
	 * negative, as -1 gives -1.
	 */
	public int getRtype() {
		return (type >> 1);
	}

	/**
	 * True when bit 0 of the packed type is clear.
	 */
	public boolean isReal() {
		return (type & 0x01) == 0;
	}

	/**
	 * Checks run from cheapest to most specific: kind, the VIP-family shortcut, exact packed type,
	 * id, name, the WeChat/Alipay shortcut, then value and price.
	 */
	public boolean isSame(PayMethod p) {
		if (p == null)
			return false;
		int rtype = getRtype();
		if (rtype != p.getRtype()) {
			return false;
		} else {
			if ((rtype == TYPE_VIP_SCORE) || (rtype == TYPE_VIP)
					|| (rtype == TYPE_VIP_GIFT))
				return true;
			if (type != p.type)
				return false;
			if (!ObjectTool.equals(id, p.id))
				return false;
			if (!ObjectTool.equals(name, p.name))
				return false;
			if ((rtype == TYPE_ALIPAY) || rtype == TYPE_WEIXIN)
				return true;

			// Bit comparison makes NaN equal NaN but treats 0.0 and -0.0 as different.
			if (Float.floatToIntBits(value) != Float.floatToIntBits(p.value))
				return false;
			if (Float.floatToIntBits(price) != Float.floatToIntBits(p.price))
				return false;
		}
		return true;
	}

	/**
	 * Shifts before indexing, so packed 2048 becomes kind 1024 and yields the VIP card label; any
	 * other kind outside the table yields 未知[kind].
	 */
	public String getTypeStr() {
		int rtype = this.getRtype();
		if (rtype >= 0 && rtype < typeString.length) {
			return typeString[rtype];
		} else if (rtype == TYPE_VIP_CARD) {
			return TYPE_VIP_CARD_NAME;
		}
		return "未知[" + rtype + "]";
	}

	public String getStateString() {
		return this.state == 0 ? "正常" : "停用";
	}

	@Override
	public boolean equals(Object o) {
		// The exact class check means a subclass instance is never equal to a plain PayMethod.
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		return this.isSame((PayMethod) o);
	}

	/**
	 * Covers gift account, score redemption and red packet kinds.
	 */
	public boolean isDiscount() {
		int rtype = getRtype();
		return ((rtype == TYPE_VIP_GIFT) || (rtype == TYPE_VIP_SCORE) || (rtype == TYPE_RED));
	}

	public boolean isFoodGroupon() {
		return (this.grouponInfo != null) && this.grouponInfo.isFoodGroupon();
	}

	public boolean isCoupon() {
		int rtype = getRtype();
		return rtype == TYPE_GROUPON || rtype == TYPE_COUPON;
	}

	public boolean isSum() {
		return getRtype() == TYPE_ALL_SUM;
	}

	public boolean isGroupon() {
		return getRtype() == TYPE_GROUPON;
	}

	public boolean isRealCoupon() {
		return getRtype() == TYPE_COUPON;
	}

	public boolean isCash() {
		return getRtype() == TYPE_CASH;
	}

	public boolean isCard() {
		return getRtype() == TYPE_CARD;
	}

	public boolean isWeiXin() {
		return getRtype() == TYPE_WEIXIN;
	}

	public boolean isAliPay() {
		return getRtype() == TYPE_ALIPAY;
	}

	public boolean isRedPay() {
		return getRtype() == TYPE_RED;
	}

	public boolean isVipScore() {
		return getRtype() == TYPE_VIP_SCORE;
	}

	public boolean isVipGift() {
		return getRtype() == TYPE_VIP_GIFT;
	}

	public boolean isThirdPay() {
		return getRtype() == TYPE_NET_PAY;
	}

	/**
	 * Accepts the same three kinds as isVipPay.
	 */
	public boolean isVip() {
		int rtype = getRtype();
		return rtype == TYPE_VIP || rtype == TYPE_VIP_GIFT || rtype == TYPE_VIP_SCORE;
	}

	/**
	 * Excludes score redemption, leaving only main and gift account balances.
	 */
	public boolean useVipMoney() {
		int rtype = getRtype();
		return rtype == TYPE_VIP || (rtype == TYPE_VIP_GIFT);
	}

	public boolean isVipPay() {
		int rtype = getRtype();
		return (rtype == TYPE_VIP) || (rtype == TYPE_VIP_SCORE) || (rtype == TYPE_VIP_GIFT);
	}

	public boolean isKickBack() {
		return getRtype() == TYPE_KICK_BACK;
	}

	public boolean isMorePay() {
		return getRtype() == TYPE_MORE_PAY;
	}
	/**
	 * 判断是否是crm优惠兑换券
	 *
	 * @return
	 */
	public boolean isCRMCoupon() {
		// Case-sensitive substring test on memo, so crm in lowercase does not match.
		return StringTool.isNotEmpty(memo) && memo.contains("CRM");
	}

	public boolean isMt() {
		if (this.grouponInfo == null)
			return false;
		return this.grouponInfo.isMt();
	}

	public boolean isMtIn() {
		if (this.grouponInfo == null)
			return false;
		return this.grouponInfo.isMtIn();
	}

	public boolean isMtInit() {
		if (this.grouponInfo == null)
			return false;
		// Requires the groupon check and an id of exactly -1.
		return this.grouponInfo.isMtIn() && StringTool.equals(this.id, "-1");
	}

	public boolean isCancelNetPay() {

		return isCancelNetPay(getRtype());
	}

	public boolean isUnionPay(){
		return getRtype() == TYPE_UNION_PAY;
	}
	/**
	 * Takes an already shifted kind code, not a packed type; the instance overload shifts first.
	 */
	public static boolean isCancelNetPay(int rtype) {
		return rtype == TYPE_WEIXIN || rtype == TYPE_ALIPAY || rtype == TYPE_UNION_PAY;
	}

}
