/*
 * Holds a bill's paid amounts split by payment channel: nine long totals, one per channel, plus
 * PayMoneyDetail arrays listing the items behind coupon, group-buy, third-party and bank-card
 * payments. It round-trips through a binary stream and through JSON by the Saveable contract. The
 * binary write and read must keep the same order: the nine amounts first, then the four arrays. A
 * separate map that neither form serializes lets callers attach extra values to an instance.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.report.PayMoneyDetail;

import java.util.HashMap;
import java.util.Map;

/**支付方式类
 */
public class PayMethodDTO extends Saveable<PayMethodDTO>{
/**
 * All nine amounts are plain longs with no conversion anywhere in this class, so their unit is
 * whatever the caller stores, and every producer and reader must agree on it.
 */
private long cashMoney;//现金
private long wechatMoney;//微信
private long alipayMoney;//支付宝
private long couponpayMoney;//团购券
private long groupbuypayMoney;//大众点评
private long thirdpayMoney;//第三方
private long bankCardMoney;//银行卡
private long vipMainMoney;//vip主钱包
private long oncreditMoney;//挂账
/**
 * None of the four detail arrays is set by either constructor, so each stays null until a setter
 * or a read fills it.
 */
private PayMoneyDetail[] couponpayMoneyDetailList;//券支付的具体内容

private PayMoneyDetail[] groupbuypayMoneyDetailList;//大众点评支付的具体内容
private PayMoneyDetail[] thirdpayMoneyDetailList;//第三方支付的具体内容
private PayMoneyDetail[] bankCardMoneyDetailList;//银行卡的具体内容

/**
 * Left out of all four read and write methods, so its contents never reach the stream or the JSON.
 * On a freshly built object it starts as an empty HashMap, and a read leaves it unchanged.
 */
private transient Map<String, Object> map = new HashMap<>();
public PayMethodDTO() {}
/**
 * Sets only the nine totals; the four detail arrays stay null and map starts empty.
 */
public PayMethodDTO(long cashMoney, long wechatMoney, long alipayMoney,
		long couponpayMoney, long groupbuypayMoney, long thirdpayMoney,
		long bankCardMoney, long vipMainMoney, long oncreditMoney) {
	this.cashMoney = cashMoney;
	this.wechatMoney = wechatMoney;
	this.alipayMoney = alipayMoney;
	this.couponpayMoney = couponpayMoney;
	this.groupbuypayMoney = groupbuypayMoney;
	this.thirdpayMoney = thirdpayMoney;
	this.bankCardMoney = bankCardMoney;
	this.vipMainMoney = vipMainMoney;
	this.oncreditMoney = oncreditMoney;
}
public long getCashMoney() {
	return cashMoney;
}
public void setCashMoney(long cashMoney) {
	this.cashMoney = cashMoney;
}
public long getWechatMoney() {
	return wechatMoney;
}
public void setWechatMoney(long wechatMoney) {
	this.wechatMoney = wechatMoney;
}
public long getAlipayMoney() {
	return alipayMoney;
}
public void setAlipayMoney(long alipayMoney) {
	this.alipayMoney = alipayMoney;
}
public long getCouponpayMoney() {
	return couponpayMoney;
}
public void setCouponpayMoney(long couponpayMoney) {
	this.couponpayMoney = couponpayMoney;
}
public long getGroupbuypayMoney() {
	return groupbuypayMoney;
}
public void setGroupbuypayMoney(long groupbuypayMoney) {
	this.groupbuypayMoney = groupbuypayMoney;
}
public long getThirdpayMoney() {
	return thirdpayMoney;
}
public void setThirdpayMoney(long thirdpayMoney) {
	this.thirdpayMoney = thirdpayMoney;
}
public long getBankCardMoney() {
	return bankCardMoney;
}
public void setBankCardMoney(long bankCardMoney) {
	this.bankCardMoney = bankCardMoney;
}
public long getVipMainMoney() {
	return vipMainMoney;
}
public void setVipMainMoney(long vipMainMoney) {
	this.vipMainMoney = vipMainMoney;
}
public long getOncreditMoney() {
	return oncreditMoney;
}
public void setOncreditMoney(long oncreditMoney) {
	this.oncreditMoney = oncreditMoney;
}
/**
 * The order is the contract with read(DataInput): nine longs, then the coupon, group-buy,
 * third-party and bank-card arrays. Any Throwable yields false, possibly after part of the data
 * was written.
 */
@Override
public boolean write(DataOutput out) {
	try {
		out.writeLong(cashMoney);
		out.writeLong(wechatMoney);
		out.writeLong(alipayMoney);
		out.writeLong(couponpayMoney);
		out.writeLong(groupbuypayMoney);
		out.writeLong(thirdpayMoney);
		out.writeLong(bankCardMoney);
		out.writeLong(vipMainMoney);
		out.writeLong(oncreditMoney);
		Saveable.writeSaveableArray(out, couponpayMoneyDetailList);
		Saveable.writeSaveableArray(out, groupbuypayMoneyDetailList);
		Saveable.writeSaveableArray(out, thirdpayMoneyDetailList);
		Saveable.writeSaveableArray(out, bankCardMoneyDetailList);
		return true;
	} catch (Throwable e) {
	}
	return false;
}
/**
 * Returns the same JsonObject it filled, or null if a put fails, so callers must check for null
 * rather than for a boolean.
 */
@Override
public JsonObject write(JsonObject out) {
	try {
		out.put("cashMoney", cashMoney);
		out.put("wechatMoney", wechatMoney);
		out.put("alipayMoney", alipayMoney);
		out.put("couponpayMoney", couponpayMoney);
		out.put("groupbuypayMoney", groupbuypayMoney);
		out.put("thirdpayMoney", thirdpayMoney);
		out.put("bankCardMoney", bankCardMoney);
		out.put("vipMainMoney", vipMainMoney);
		out.put("oncreditMoney", oncreditMoney);
		out.put("couponpayMoneyDetailList", couponpayMoneyDetailList);
		out.put("groupbuypayMoneyDetailList", groupbuypayMoneyDetailList);
		out.put("thirdpayMoneyDetailList", thirdpayMoneyDetailList);
		out.put("bankCardMoneyDetailList", bankCardMoneyDetailList);
		return out;
	} catch (Throwable e) {
	}
	return null;
}
/**
 * Each array is decoded by PayMoneyDetail.READER in the order write used. Swapping two reads would
 * load, say, bank-card details into the third-party list without any error.
 */
@Override
public boolean read(DataInput in) {
	try {
		this.cashMoney = in.readLong();
		this.wechatMoney = in.readLong();
		this.alipayMoney = in.readLong();
		this.couponpayMoney = in.readLong();
		this.groupbuypayMoney = in.readLong();
		this.thirdpayMoney = in.readLong();
		this.bankCardMoney = in.readLong();
		this.vipMainMoney = in.readLong();
		this.oncreditMoney = in.readLong();
		this.couponpayMoneyDetailList = PayMoneyDetail.READER.readArray(in);
		this.groupbuypayMoneyDetailList = PayMoneyDetail.READER.readArray(in);
		this.thirdpayMoneyDetailList = PayMoneyDetail.READER.readArray(in);
		this.bankCardMoneyDetailList = PayMoneyDetail.READER.readArray(in);
		return true;
	} catch (Throwable e) {
	}
	return false;
}
/**
 * Keys match the names used by write(JsonObject). Returns null on any failure, with the fields
 * read before that point already overwritten.
 */
@Override
public JsonObject read(JsonObject in) {
	try {
		this.cashMoney = in.readLong("cashMoney");
		this.wechatMoney = in.readLong("wechatMoney");
		this.alipayMoney = in.readLong("alipayMoney");
		this.couponpayMoney = in.readLong("couponpayMoney");
		this.groupbuypayMoney = in.readLong("groupbuypayMoney");
		this.thirdpayMoney = in.readLong("thirdpayMoney");
		this.bankCardMoney = in.readLong("bankCardMoney");
		this.vipMainMoney = in.readLong("vipMainMoney");
		this.oncreditMoney = in.readLong("oncreditMoney");
		this.couponpayMoneyDetailList = in.readSaveableArray("couponpayMoneyDetailList", PayMoneyDetail.READER);
		this.groupbuypayMoneyDetailList = in.readSaveableArray("groupbuypayMoneyDetailList", PayMoneyDetail.READER);
		this.thirdpayMoneyDetailList = in.readSaveableArray("thirdpayMoneyDetailList", PayMoneyDetail.READER);
		this.bankCardMoneyDetailList = in.readSaveableArray("bankCardMoneyDetailList", PayMoneyDetail.READER);
		return in;
	} catch (Throwable e) {
	}
	return null;
}
@Override
public PayMethodDTO newObject() {
	return new PayMethodDTO();
}
@Override
public PayMethodDTO[] newArray(int size) {
	return new PayMethodDTO[size];
}
/**
 * Shared reader instance, used in the same way as PayMoneyDetail.READER in the read methods.
 */
public static final PayMethodDTO READER = new PayMethodDTO();
/**
 * Returns the live map, not a copy, so changes made through it affect this object.
 */
public Map<String, Object> getMap() {
	return map;
}
public void setMap(Map<String, Object> map) {
	this.map = map;
}
public PayMoneyDetail[] getCouponpayMoneyDetailList() {
	return couponpayMoneyDetailList;
}
public void setCouponpayMoneyDetailList(
		PayMoneyDetail[] couponpayMoneyDetailList) {
	this.couponpayMoneyDetailList = couponpayMoneyDetailList;
}
public PayMoneyDetail[] getGroupbuypayMoneyDetailList() {
	return groupbuypayMoneyDetailList;
}
public void setGroupbuypayMoneyDetailList(
		PayMoneyDetail[] groupbuypayMoneyDetailList) {
	this.groupbuypayMoneyDetailList = groupbuypayMoneyDetailList;
}
public PayMoneyDetail[] getThirdpayMoneyDetailList() {
	return thirdpayMoneyDetailList;
}
public void setThirdpayMoneyDetailList(PayMoneyDetail[] thirdpayMoneyDetailList) {
	this.thirdpayMoneyDetailList = thirdpayMoneyDetailList;
}
public PayMoneyDetail[] getBankCardMoneyDetailList() {
	return bankCardMoneyDetailList;
}
public void setBankCardMoneyDetailList(PayMoneyDetail[] bankCardMoneyDetailList) {
	this.bankCardMoneyDetailList = bankCardMoneyDetailList;
}

}
