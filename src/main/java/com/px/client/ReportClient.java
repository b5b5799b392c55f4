/*
 * Declares the report queries and report printing a client can request: daily food, sold and VIP
 * results, account times, food sales, meal-time data and out-order reports. Time-range calls take
 * start and end as longs, and among the first four queries only the daily-sold one has no shop id.
 */
package com.px.client;

import com.chen.message.BaseClient;
import com.px.cloud.db.TangshiMealTimeDataArg;
import com.px.cloud.db.TangshiMealTimeDataRet;
import com.px.cloud.db.report.CloudAccuntTimeRet;
import com.px.cloud.db.report.CloudDailyFoodResult;
import com.px.cloud.db.report.CloudDailySoldResult;
import com.px.cloud.db.report.CloudDailyVipResult;
import com.px.cloud.db.report.CloudFoodSellArgs;
import com.px.cloud.db.report.CloudOutOrderFoodTypeRet;
import com.px.cloud.db.report.CloudOutOrderSellDetail;
import com.px.cloud.db.report.CloudOutOrderTimeRet;
import com.px.cloud.db.report.CloudReportFoodSell;
import com.px.cloud.db.report.CloudSecondCategoryRet;
import com.px.cloud.db.report.PrintFoodSell;
import com.px.cloud.db.report.PrintTimeFrame;
import com.px.cloud.db.report.param.QueryParam;

public interface ReportClient extends BaseClient {
	
	public abstract CloudDailyFoodResult getCloudDailyFoodResult(long shopId, long start, long end);
	
	public abstract CloudDailySoldResult getCloudDailySoldResult(long start, long end);
	
	public abstract CloudDailyVipResult getCloudDailyVipResult(long shopId, long start, long end);
	
	public abstract CloudAccuntTimeRet getAccoutsTime(long shopId, long start, long end);
	
	public abstract CloudReportFoodSell getCloudReportFoodSell(CloudFoodSellArgs arg);
	
	/**
	 * Takes the three results that getCloudDailyFoodResult, getCloudDailySoldResult and
	 * getCloudDailyVipResult return, so those queries run first, with isPreview passed as a flag
	 * alongside them.
	 */
	public abstract int printDailySheet(CloudDailyFoodResult cloudFoodResult, CloudDailySoldResult cloudSoldresult, CloudDailyVipResult cloudVipResult, boolean isPreview);
	
	public abstract TangshiMealTimeDataRet getTangshiMealTimeData(TangshiMealTimeDataArg arg);
	
	/**
	 * Combines a time window, orderTime to endTime, with paging by start and size.
	 */
	public abstract CloudOutOrderTimeRet getCloudOutOrderTimeReport(long orderTime, long endTime, int start, int size);
	
	public abstract CloudOutOrderSellDetail getOutOrderSellDetail(QueryParam param);
	
	public abstract CloudOutOrderFoodTypeRet getOutOrderFoodType(String platform);
	
	public abstract int printFoodSell(boolean preview, PrintFoodSell foodSell);
	
	/**
	 * Like printFoodSell it takes a preview flag, plus a separate highReportPrint flag.
	 */
	public abstract int printTimeFrame(boolean preview, PrintTimeFrame timeFrame, boolean highReportPrint);

	CloudSecondCategoryRet haveSetSecondCategory();
	
}
