/*
 * Declares a contract, extending BaseLogic, over a ServerOrder and lists of FoodBean. Only
 * FoodListToServerOrder returns a value; the other methods return nothing.
 */
package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.bean.FoodBean;

import com.px.order.ServerOrder;

import java.util.List;

/**
 * 挂单的逻辑处理的公共方法
 * 处理挂单中相同的一些业务
 */

public interface StayOrderLogic  extends BaseLogic {

    /**
     * Takes the food list and a table number and returns a new ServerOrder.
     */
    ServerOrder FoodListToServerOrder(List<FoodBean> foodBeen, String tableNo);
    void disposeOrderFood(ServerOrder order, List<FoodBean> foodBeen);
    /**
     * Besides the order and the food id, it receives a StringBuffer and a string list, both
     * mutable arguments.
     */
    void MicroRestaurantRemark(ServerOrder microOrder,StringBuffer stringBuffer, List<String> arr, String foodId);
    void MicroRestaurantFoodCount(ServerOrder microOrder, List<FoodBean> foodBeen);
    void disposeMicroRestaurantFood(ServerOrder microOrder,List<FoodBean> foodBeen);
    void changeMicroOrderForOnOrder(ServerOrder microOrder, List<FoodBean> foodBeen);

}
