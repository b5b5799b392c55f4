/*
 * Sends a burying report whose parameters always include the isReoptOrder flag. The flag is a
 * single static shared by all instances and threads, so setIsReoptOrder must run before report for
 * the table in question.
 */
package com.px.bury;

import com.chen.json.JsonObject;
import com.chen.report.BuryingEvent;
import com.px.client.ClientTable;

/**
 * 反结下单 数据上报
 */
public class OrderFoodEvent extends BuryingEvent {

    private static boolean isReoptOrder;

    public OrderFoodEvent(String uiClass, String uiPath, String eventType) {
        super(uiClass, uiPath, eventType);
    }

    @Override
    public BuryingEvent report() {
        return report(new JsonObject());
    }

    @Override
    public synchronized BuryingEvent report(JsonObject param) {
        param.put("isReoptOrder",isReoptOrder);
        return super.report(param);
    }

    public static void setIsReoptOrder(ClientTable clientTable) {
        if(clientTable == null || clientTable.getName() == null){
            isReoptOrder = false;
        }else{
            // True only when the name contains "反结", the area id equals it and the state is 2; a
            // null table or name gives false.
            isReoptOrder = clientTable.getName().contains("反结")
                    && clientTable.getAreaId().equals("反结")
                    && clientTable.getState() == 2;
        }
    }
}
