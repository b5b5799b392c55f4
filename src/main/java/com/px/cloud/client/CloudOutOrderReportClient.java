package com.px.cloud.client;

import com.px.cloud.db.report.CloudDailySoldResult;
import com.px.cloud.db.report.CloudOutOrderFoodTypeRet;
import com.px.cloud.db.report.CloudOutOrderSellDetail;
import com.px.cloud.db.report.CloudOutOrderTimeRet;
import com.px.cloud.db.report.OutOrderTimeDataArg;
import com.px.cloud.db.report.param.QueryParam;

/**
 * Cloud queries for takeout order reports; startTime and endTime are long timestamps.
 */
public interface CloudOutOrderReportClient {

    /***
     * 根据时段统计外卖订单
     * @param arg
     * @return
     */
    CloudOutOrderTimeRet getOutOrderMealTimeData(OutOrderTimeDataArg arg);

    /**
     * 根据预定类型，统计订单
     * @param wmType
     * @return
     */
    CloudOutOrderFoodTypeRet getFoodTypeByWmType(String wmType);

    /***
     * 外卖销售信息
     * @param queryParam
     * @return
     */
    CloudOutOrderSellDetail getOutOrderSellData(QueryParam queryParam);

    /***
     * 查询营业日报参数
     * @param startTime
     * @param endTime
     * @return
     */
    CloudDailySoldResult getCloudDailySoldResult(long startTime, long endTime);
}
