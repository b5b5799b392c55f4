/*
 * Serves the print pipeline: it lists and saves printers, decides through check which PrintDetail
 * applies to a job, filters single foods with checkFood, picks a layout with getPrintModel by
 * type, page size and driver mode, and queues work with addTask or addPrintTask. The remaining
 * getters supply restaurant text, the logo, food types and settings for printed content.
 */
package com.px.print;

import com.chen.iui.CImage;
import com.px.RSet;
import com.px.dic.Dic;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.print.module.PrintModel;

import java.util.List;

public interface PrintSource {

	/**添加打印小票*/
	void	addTask(PrintData printData, Print print);
	/**列出所有打印机*/
	Print[]	listAllPrint();
	/**保存打印*/
	int		savePrint(Print print);
	/**商品是否被打印机过滤*/
	boolean checkFood(Print print , String foodId , SingleOrder order , int type);
	/**获取打印model*/
	PrintModel		getPrintModel(int printType , int pageSize , boolean useDrvMode);
	/**获取打印配置*/
	PrintDetail		check(Print print , PrintData printData , PrintSession session , ServerOrder order);
	/**添加打印任务*/
	int		addPrintTask(int type, PrintArgumentBuilder dataBuild, PrintData printData, PrintSession session, ServerOrder order);

	/**
	 * Overload that takes an explicit copy count and returns nothing.
	 */
	void	addPrintTask(int type, PrintArgumentBuilder dataBuild, PrintData printData, PrintSession session, ServerOrder order , int count);

	String	getWeiXing();
	String	getAddress();
	String	getPhone();
	String 	getAd();
	List<Dic> getFoodTypeByCloudSort();
	RSet	getSet();
	String 	getRestaurantName();
	boolean	isMergeSameFood();
	String	getTableQtTitle();
	CImage	 getLogo();
	boolean isPrintGuest();
}
