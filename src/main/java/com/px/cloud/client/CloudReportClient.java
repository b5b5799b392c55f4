/*
 * Declares cloud report queries for daily VIP and food revenue, checkout methods, food sales and
 * dine-in meal-time data, plus a check on whether secondary categories are set. The VIP and
 * checkout queries take an array of shop ids with start and end times. The daily food query takes
 * a single shop id.
 */
package com.px.cloud.client;

import com.px.cloud.db.TangshiMealTimeDataArg;
import com.px.cloud.db.TangshiMealTimeDataRet;
import com.px.cloud.db.report.CloudAccuntTimeRet;
import com.px.cloud.db.report.CloudDailyFoodResult;
import com.px.cloud.db.report.CloudDailyVipResult;
import com.px.cloud.db.report.CloudFoodSellArgs;
import com.px.cloud.db.report.CloudReportFoodSell;
import com.px.cloud.db.report.CloudSecondCategoryRet;

public interface CloudReportClient {

    /***
     * 查询多酒楼日营业报表
     * @param shopId
     * @param startTime
     * @param endTime
     * @return
     */
    CloudDailyVipResult getCloudDailyVipResult(long[] shopId, long startTime, long endTime);

    /***
     * 云日收入报表
     * @param shopId
     * @return
     */
    CloudDailyFoodResult getCloudDailyFoodResult(long shopId, long startTime, long endTime);

    /**
     * 是否设置了二级分类
     *
     * @return
     */
    CloudSecondCategoryRet haveSetSecondaryCategory();

    /**
     * 结账方式
     *
     * @param shopId
     * @return
     */
    CloudAccuntTimeRet getCloudAccountTime(long[] shopId, long startTime, long endTime);

    /**
     * 查询菜品销售信息
     *
     * @param arg
     * @return
     */
    CloudReportFoodSell getFoodSellInfo(CloudFoodSellArgs arg);

    /**
     * This query has no doc comment and uses dedicated meal-time argument and result types.
     */
    TangshiMealTimeDataRet getTangshiMealTimeData(TangshiMealTimeDataArg arg);
}
