/*
 * Declares every store lookup that bill calculation needs: hotel id, wipe (rounding) settings,
 * deployment flags, and finders for foods, discounts, pay methods, members, credits, user groups
 * and cloud card data. Calculation code calls these through the interface, so any implementation
 * that answers them can supply the data.
 */
package com.px.service.order.bill;

import com.px.cloud.db.crmvip.CloudCardEquitiesRet;
import com.px.cloud.db.vip.CloudSearchVipArg;
import com.px.cloud.db.vip.CloudSearchVipRet;
import com.px.credit.Credit;
import com.px.food.Food;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.usergroup.UserGroup;
import com.px.vip.Vip;

/**
 * No method has a default body, so each implementation must supply all of them.
 */
public interface OrderCalcContext {
	long getHotelId();
	int getWipeMethod();
	boolean getWipeOnlyCash();
	boolean isVipCrm();
	boolean isClient();
	boolean isChain();
	String getCloudAccountUser();
	public Food findFoodById(String foodId);
	public Vip[] listAllVips();
	public DisCount findDiscountById(String discountId);
	/**
	 * Takes the discount id as known at the HQ level, as a separate lookup from findDiscountById.
	 */
	public DisCount findDiscountByHqId(String discountId);
	public PayMethod findPayMethodById(String payMethodId);
	/**
	 * Looks the card up by numeric id and takes the order time as a second argument.
	 */
	public CloudCardEquitiesRet getCardInfoByCardId(long id, long orderTime);
	/**
	 * Takes phone, card number and hotel id together as the search condition.
	 */
	public CloudCardEquitiesRet getCardInfoCondition(String phone, String cardNo, long hotelId);
	public Vip findVipByPhone(String phone);
	public Vip findVipById(String cardId);
	public Credit findCreditById(String creditId);
	public Credit findCreditByPhone(String phone);
	public UserGroup findGroup(long groupId);
	public CloudSearchVipRet searchVip(CloudSearchVipArg arg);
	/**
	 * 获取用户显示的名称
	 */
	public String getUserDisplayName(String account);
	
}
