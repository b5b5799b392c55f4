/*
 * Holds one points-for-gift exchange entry as a plain mutable value object with getters and
 * setters only.
 */
package com.px.vip;

/**
 * 积分兑换礼品
 *
 */
public class VipScoreGift {
	private long schemeId;
	/**
	 * Strings default to empty and counts to zero, so an object built with the no-argument
	 * constructor has no null fields.
	 */
	private String  giftName = "";//礼品名称
	private String  giftTpe = "";//礼品卡种名称
	private int     needScore = 0;//需要的积分
	private int     eachMax = 0;//每张卡最大使用数量
	private int     remainNumber = 0;//剩余数量
	private int     exchangeNumber = 0;///兑换的数量
	
	public VipScoreGift(){}
	
	/**
	 * Assigns every argument as given with no range or null checks, so a null name replaces the
	 * empty default.
	 */
	public VipScoreGift(long schemeId, String giftName, String giftTpe, int needScore, int eachMax, int remainNumber, int exchangeNumber) {
		super();
		this.schemeId = schemeId;
		this.giftName = giftName;
		this.giftTpe = giftTpe;
		this.needScore = needScore;
		this.eachMax = eachMax;
		this.remainNumber = remainNumber;
		this.exchangeNumber = exchangeNumber;
	}
	
	public long getSchemeId() {
		return schemeId;
	}
	public void setSchemeId(long schemeId) {
		this.schemeId = schemeId;
	}
	public String getGiftName() {
		return giftName;
	}
	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}
	public String getGiftTpe() {
		return giftTpe;
	}
	public void setGiftTpe(String giftTpe) {
		this.giftTpe = giftTpe;
	}
	public int getNeedScore() {
		return needScore;
	}
	public void setNeedScore(int needScore) {
		this.needScore = needScore;
	}
	public int getRemainNumber() {
		return remainNumber;
	}
	public void setRemainNumber(int remainNumber) {
		this.remainNumber = remainNumber;
	}
	public int getExchangeNumber() {
		return exchangeNumber;
	}
	public void setExchangeNumber(int exchangeNumber) {
		this.exchangeNumber = exchangeNumber;
	}

	public int getEachMax() {
		return eachMax;
	}

	public void setEachMax(int eachMax) {
		this.eachMax = eachMax;
	}
	
}
