/*
 * Loads the menu from the point-of-sale client, groups it by category for ordering screens, and
 * prices set meals (combo foods). updateFoodListData fetches data on a worker step in this order:
 * combos, category dictionary, unit dictionary, extra food info, then foods. The parsers
 * onFoodTypeData, onUnitsDate, getComboFoodDate and onFoodData all fill one insertion-ordered map
 * of category name to FoodCategoryBean. On success, MapswitchList clones that map, adds title
 * rows, recomputes combo totals, publishes the lists to the FoodOrderList singleton and caches
 * them. The remaining methods treat prices and quantities as integers scaled by 100 to build combo
 * totals, add-on prices and SingleOrder lines.
 */
package cn.quavedex.posmini.logic.impl;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.ComboFoodCofirmActivity;
import cn.quavedex.posmini.annotation.MethodEvent;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;
import cn.quavedex.posmini.common.EventBusPlus;
import cn.quavedex.posmini.common.FoodOrderList;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.common.ThreadManager;
import cn.quavedex.posmini.logic.FoodLogic;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.net.NetWorkRequest;
import cn.quavedex.posmini.net.OnNetWorkCallableListener;
import cn.quavedex.posmini.net.callback.FoodCallBack;
import cn.quavedex.posmini.net.callback.PayCallBack;
import cn.quavedex.posmini.net.request.FoodRequest;
import cn.quavedex.posmini.net.request.PayRequest;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DateUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.chen.util.Log;
import com.google.gson.Gson;
import com.px.ErrManager;
import com.px.client.DicClient;
import com.px.client.FoodClient;
import com.px.client.PayMethodClient;
import com.px.client.PxClient;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.SingleOrder;
import com.px.pay.GrouponInfo;
import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class FoodLogicImpl implements FoodLogic{
    /**
     * Combo type values compared with ComboFood.getType(); getComboFoodItem, getTotalPrice and the
     * other pricing methods use the literals 1 to 4 instead.
     */
    private static final int FIXED_COMBOFOOD = 1;//定价套餐
    private static final int SIMPLE_COMBOFOOD = 2;//简餐
    private Context context;
    private static final String TAG=FoodLogicImpl.class.getName();
    private static final String CACHE_FOOD_KEY = "foodcategorylist";
    private Map<String, FoodCategoryBean> foodCategoryBeanMap;
    /**
     * The context is used for string resources, CacheUtil and network requests, so every
     * resource-based comparison below follows the current resource text.
     */
    public FoodLogicImpl(Context context) {
        this.context=context;
    }

    /**
     * Fetches all pay methods on the request's async step and keeps only food-coupon methods from
     * the two coupon sources. It caches that list and, on the response step, shows tv_coupon only
     * when the list is non-empty and the HotelInfo auth token is longer than four characters. Any
     * error hides the label.
     */
    @Override
    public void getFoodCouponPayMethod(final TextView tv_coupon) {
        new PayRequest().getPayMethodList(context, new PayCallBack(),
                new OnNetWorkCallableListener<PayCallBack>() {

                    @Override
                    public int onAsyncRequest(PayCallBack callBack, NetWorkRequest<PayCallBack>.NetParams params) {
                        PayMethodClient payMethodClient = ClientDataManager.getPxClient().getPayMethodClient();
                        // Offset 0 with a limit of Integer.MAX_VALUE requests every pay method in
                        // one call.
                        PayMethod[] paymethods = payMethodClient.listObj(0, Integer.MAX_VALUE);
                        // A null or empty result ends the request as a failure, with the message
                        // taken from the client's state code, so onError runs instead of
                        // onSyncResponse.
                        if (paymethods == null || paymethods.length == 0) {
                            params.setErrorMessage(ErrManager.getErrStrWithCode(payMethodClient.getState()));
                            LogUtil.logE(TAG, "getGrouponInfo erro : " + ErrManager.getErrStrWithCode(payMethodClient.getState()));
                            return OnNetWorkCallableListener.RESULT_FAILURE;
                        }
                        List<PayMethod> couponList = new ArrayList<>();
                        List<PayMethod> paymethodList = Arrays.asList(paymethods);
                        for (PayMethod payMethod : paymethodList) {//遍历所有的支付方式
                            GrouponInfo grouponInfo = payMethod.getGrouponInfo();
                            if (grouponInfo != null && grouponInfo.isFoodGroupon()) {//是团购商品
                                String source = grouponInfo.getSource();
                                // Methods without a source are skipped before the source is
                                // compared with the two resource strings.
                                if (StringUtil.isEmpty(source)) {
                                    continue;
                                }
                                // Matching is exact string equality against localized resources,
                                // so a source spelled differently from the resource text is never
                                // treated as a coupon.
                                boolean isMeiTuan = source.equals(context.getResources().getString(R.string.meituan));//是美团券
                                boolean bisComment = source.equals(context.getResources().getString(R.string.comment));//是点评券
                                // Only enabled methods (state 0) whose type shifted right by one
                                // equals TYPE_GROUPON (3) qualify, i.e. type 6 or 7, and only from
                                // the two coupon sources.
                                if (payMethod.getType() >> 1 == PayMethod.TYPE_GROUPON && payMethod.getState() == 0 && (isMeiTuan || bisComment)) {
                                    couponList.add(payMethod);
                                }
                            }
                        }
                        LogUtil.logE(TAG,"couponlist >>> "+ couponList.size());
                        // The filtered list is cached even when it is empty, and the request still
                        // reports success in that case.
                        CacheUtil.getInstance(context).cacheObject("foodGrouponList", couponList);
                        callBack.setPayMethods(couponList);
                        return OnNetWorkCallableListener.RESULT_OK;
                    }

                    @Override
                    public void onSyncResponse(PayCallBack callBack, int code) {
                        List<PayMethod> payMethodList = callBack.getPayMethods();
                        // The isEmpty and size checks test the same thing. Visibility therefore
                        // depends on at least one coupon method plus a token of five or more
                        // characters.
                        if(!payMethodList.isEmpty() && payMethodList.size()>0 && HotelInfo.getInstance().getMeituanAppAuthToken().length()>4){//美团优惠券验证成功&&有团购券
                            tv_coupon.setVisibility(View.VISIBLE);
                        }else {
                            tv_coupon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String failMsg) {
                        // On failure the label is hidden, so a coupon entry never stays visible
                        // after a failed load.
                        LogUtil.logE("获取支付方式失败！"+failMsg);
                        tv_coupon.setVisibility(View.GONE);
                    }
                });
    }

//编辑套餐，获取套餐详细信息字符串
    @Override
    public String getComboFoodDetailStr(ComboFood comboFood) {
        // Builds a one-line summary of a combo by appending item names with a separator chosen by
        // combo type, then trimming one trailing character. For example, a fixed combo with items
        // A and B gives "A" + add + "B" + add, and the trim leaves A, the add sign, then B. For
        // type 4 with groups [X, Y] and [Z], each group becomes "X/Y" plus the add sign, giving
        // X/Y, add, Z.
        StringBuilder comboFoodDetail = new StringBuilder("");
        // A null combo returns an empty string before any item access. A null or empty item array
        // also yields an empty string.
        if (comboFood == null) return "";
        ComboFoodItem[] foodItems = comboFood.getItems();
        if (foodItems != null && foodItems.length > 0) {
            for (ComboFoodItem foodItem : foodItems) {
                // Combo types other than the four cases append nothing for an item.
                switch (comboFood.getType()) {//套餐类型
                    case FIXED_COMBOFOOD://定价套餐：名称+(加价)
                        comboFoodDetail.append(foodItem.getFoodInfo().getName() + context.getResources().getString(R.string.operator_add));
                        break;
                    case SIMPLE_COMBOFOOD://简餐：名称+(加价)
                        comboFoodDetail.append(foodItem.getFoodInfo().getName() + context.getResources().getString(R.string.operator_add));
                        break;
                    case ComboFood.TYPE_MULTI://多次点菜：分组菜品名，以/分隔
                        // Type 3 joins switch names across all groups with "/" only, so [X, Y] and
                        // [Z] give "X/Y/Z" after the final trim.
                        for (ComboFoodItem switchFoodItem : foodItem.getSwitchs()) {
                            comboFoodDetail.append(switchFoodItem.getFoodInfo().getName() + "/");
                        }

                        break;
                    case ComboFood.TYPE_MULTI_GROUP://多品折扣：分组菜品名+加号
                        for (ComboFoodItem switchFoodItem : foodItem.getSwitchs()) {
                            comboFoodDetail.append(switchFoodItem.getFoodInfo().getName() + "/");
                        }
                        // This removes the "/" after the group's last name before the add sign is
                        // appended. It removes exactly one character.
                        comboFoodDetail.deleteCharAt(comboFoodDetail.length() - 1);
                        comboFoodDetail.append(context.getResources().getString(R.string.operator_add));

                        break;
                }
            }
            // This drops the trailing separator. For types 1, 2 and 4 that is the last plus sign,
            // and for type 3 the last "/". If every item was skipped the builder is empty and stays so.
            if (comboFoodDetail.length() > 0)
                comboFoodDetail.deleteCharAt(comboFoodDetail.length() - 1);
        }
        LogUtil.logI("comboFoodDetail:"+comboFoodDetail.toString());
        return comboFoodDetail.toString();
    }

//购物车，获取购物车菜品的总份数
    @Override
    public float getShoppingcartCount(List<FoodBean> foodShopinglist) {
        // Sums portions across the list: weighed or temporary items count as one each, and all
        // others add their count. For example, one weighed item plus a dish with count 2 gives 3.
        float returnFlo = 0;
        // size() is never negative, so only a null list is excluded; a null or empty list returns
        // 0.
        if (foodShopinglist != null && foodShopinglist.size() >= 0) {
            for (FoodBean foodBean : foodShopinglist){
                // && binds tighter than ||, so the test reads (food present and weighed) or
                // temporary. A temporary item counts as one even without a Food.
                if (foodBean.getFood() != null && foodBean.getWeight() == true || foodBean.isTemppare() == true) {
                    returnFlo += 1;//称重时传进来的weight为当前称重多少，不是份数
                } else {
                    returnFlo += foodBean.getCount();
                }
            }
        }
        return returnFlo;
    }

//购物车，获取菜的价格
    @Override
    public double getShoppingcartTotalPrice(List<FoodBean> foodShopinglist) {

        // The argument is used only as a null gate. The items summed come from the FoodOrderList
        // singleton's shopping list, so a non-null empty argument still totals the whole cart.
        double totalPrice = 0.0;
        List<FoodBean> shoppingcart = FoodOrderList.getInstance().getShoppingList();
        LogUtil.logD("logic getShoppingcartTotalPrice", "getTotalPrice foodShopinglist size:" + shoppingcart.size());
        if (foodShopinglist != null) {
            for (FoodBean foodBean:shoppingcart){
                // Both branches compute price times count. For example, price 12.5 with count 2
                // adds 25. Each product is a float before it is added to the double total.
                if (foodBean.getFood() != null && foodBean.getWeight() == true) {
                    float currentWeight = foodBean.getPrice() * foodBean.getCount();
                    totalPrice += currentWeight;
                } else {
                    float count =foodBean.getPrice() * foodBean.getCount();;
                    totalPrice += count;
                }
            }
        }else {
            LogUtil.logI("logic getShoppingcartTotalPrice","shoppingcart  is null");
        }

        return totalPrice;
    }

    /**
     * Reads a flat dictionary where each category takes four consecutive entries: id, name and two
     * more fields. For example, ["7","Drinks","a","b","8","Hot","c","d"] gives foodtypeNames {7:
     * Drinks, 8: Hot} and adds categories "Drinks" and "Hot" to categoryMap.
     */
    @Override
    public void onFoodTypeData(String[] categoryDict, Map<String, FoodCategoryBean> categoryMap,
                                String defaultFoodType, Map<String, String> foodtypeNames) {
//        物品分类:
//        <category0ID><category0Name><是否称重><是否外带>
//                <category1ID><category1Name><是否称重><是否外带>
//                ... ...
        String foodTypeId = defaultFoodType;
        // Because of the skip at the name entry, the loop only ever sees indexes where i%4 is 0 or
        // 1. The two trailing fields of each record are never read.
        for (int i = 0;i < categoryDict.length;i++) {
            switch (i%4) {
                case 0://分类ID
                    // The id is set before its name is read, so defaultFoodType only stands until
                    // the first record's id overwrites it.
                    foodTypeId = categoryDict[i];
                    break;
                case 1://食物类别名称
                    String foodType = categoryDict[i];
                    LogUtil.logI(TAG,foodType);
                    // If an id repeats, the first name seen for it is kept.
                    if (!foodtypeNames.containsKey(foodTypeId)) {
                        foodtypeNames.put(foodTypeId, foodType);
                    }
                    // Categories are keyed by name, not id. Two ids with the same name share one
                    // bean, and a bean already in the map, such as the combo category, is kept
                    // rather than replaced.
                    boolean isCategoryExist = categoryMap.containsKey(foodType);
                    if (!isCategoryExist) {
                        FoodCategoryBean foodCategoryBean = new FoodCategoryBean();
                        foodCategoryBean.setName(foodType);
                        categoryMap.put(foodType, foodCategoryBean);
                    }
                    LogUtil.logI(TAG, "Food type"+foodTypeId + ",name:" + foodType);
                    LogUtil.logI(TAG, "Food type" + foodType);
                    // Together with the loop's i++, this moves i from the name entry to the next
                    // record's id.
                    i += 2;//跳过名称后面的两项
                    break;
            }
        }
    }

    /**
     * 解析单位信息(数据返回格式):
     <单位ID><内容><...><...>
     每四项为一条，取单位ID和内容存入 unitNames
     */
    @Override
    public void onUnitsDate(Map<String, String> unitNames, String[] unitDict, String defaultUnit) {
        // Uses the same four-entry layout as the category dictionary, mapping unit id to unit
        // name. For example, ["1","kg","x","y"] gives {1: kg}. Unlike categories, a repeated id
        // overwrites the earlier name.
        String unit = defaultUnit;
        for (int i = 0;i < unitDict.length;i++) {
            switch (i%4) {
                case 0:{
                    unit = unitDict[i];
                    break;
                }
                case 1:{
                    String unitName = unitDict[i];
                    unitNames.put(unit, unitName);
                    // Together with i++, this jumps from the name entry to the next unit's id.
                    i += 2;
                    break;
                }
            }
        }
    }

    /**
     * Files each usable food under its category name in categoryBeanMap, then removes every
     * category left without foods. The Food objects are modified so their type and unit hold
     * display names instead of ids.
     */
    @Override
    public void onFoodData(Food[] mFood, Map<String, FoodCategoryBean> categoryBeanMap, Map<String,
            FoodInfo> foodinfos, Map<String, String> foodtypeNames, Map<String, String> unitNames) {

        // 将商品按分类归入 categoryBeanMap，有活动详情的商品被跳过，最后移除没有商品的分类
        for (Food food : mFood) {
            if(food != null) {
                Log.e("orderdishes","foodName : " + food.getName() + "  orderDishes : "+ food.getFoodActivityDetail());
                // Foods that carry activity detail are logged and left out of the menu entirely.
                if(food != null && food.getFoodActivityDetail() != null) {
                    Log.e("orderdishes","guolv foodName : " + food.getName());
                }else {
                    FoodBean foodBean = new FoodBean(food);
                    // FoodInfo is looked up by food id. A food with no matching extra info gets a
                    // null FoodInfo.
                    foodBean.setFoodInfo(foodinfos.get(food.getId()));
                    foodBean.setFoodId(food.getId());
                    // An id with no entry in foodtypeNames turns the food type into null.
                    // containsKey then fails and the food goes to the fallback category below.
                    food.setFoodType(foodtypeNames.get(food.getFoodType()));
                    food.setUnit(unitNames.get(food.getUnit()));
                    if (categoryBeanMap==null){
                        categoryBeanMap= new LinkedHashMap<>(10);
                    }
                    // Any type name that is not a category key is replaced by the fixed fallback
                    // name. That fallback category is created once and then reused.
                    if (!categoryBeanMap.containsKey(food.getFoodType())) {
                        FoodCategoryBean tmpype = new FoodCategoryBean();
                        tmpype.setName("未知分类");
                        food.setFoodType("未知分类");
                        if (!categoryBeanMap.containsKey(tmpype.getName())) {
                            categoryBeanMap.put(tmpype.getName(), tmpype);
                        }
                    }
                    // This relies on FoodCategoryBean providing a non-null food list on creation,
                    // since foods are added to getFoodList() directly.
                    categoryBeanMap.get(food.getFoodType()).getFoodList().add(foodBean);
                }
            }
        }
        // Removal goes through the iterator so the map can shrink while it is being walked.
        // Dictionary categories with no foods, or with only filtered-out foods, disappear here.
        Iterator<String> iterator=categoryBeanMap.keySet().iterator();
        while (iterator.hasNext()){
            String str=iterator.next();
            if (null==categoryBeanMap.get(str).getFoodList()||0==categoryBeanMap.get(str).getFoodList().size()){
                iterator.remove();
            }
        }
    }

    /**
     * Puts every combo without activity detail into a single category named by the combofood
     * string resource, wrapping each in a FoodBean.
     */
    @Override
    public void getComboFoodDate(Map<String, String> foodtypeNames, Map<String, FoodCategoryBean> categoryBeanMap,
                                 ComboFood[] mComboFood) {
        for (ComboFood comboFood : mComboFood){
            if(comboFood != null) {
                Log.e("orderdishes","foodName : " + comboFood.getName() + "  orderDishes : "+ comboFood.getFoodActivityDetail());
                if(comboFood != null && comboFood.getFoodActivityDetail() != null) {
                    Log.e("orderdishes","guolv foodName : " + comboFood.getName());
                }else {
                    LogUtil.logI(TAG, "comboFood: " + comboFood.toString());
                    String comboFoodTypeName = context.getResources().getString(R.string.combofood);
                    FoodBean foodBean = new FoodBean(comboFood);
                    //设置套餐菜品数据
                    foodBean.getComboFood().setFoodType(comboFoodTypeName);
                    if (!foodtypeNames.containsKey(comboFoodTypeName)) {
                        foodtypeNames.put(comboFood.getFoodType(), comboFoodTypeName);
                    }
                    // The combo category is created on the first qualifying combo. Because
                    // updateFoodListData runs this before the category dictionary, it is the first
                    // key in the LinkedHashMap.
                    if (!categoryBeanMap.containsKey(comboFoodTypeName)){
                        FoodCategoryBean foodCategoryBean = new FoodCategoryBean();
                        foodCategoryBean.setName(comboFoodTypeName);
                        categoryBeanMap.put(foodCategoryBean.getName(), foodCategoryBean);
                    }
                    categoryBeanMap.get(comboFoodTypeName).getFoodList().add(foodBean);
                }
            }

        }
    }


    /**
     * Flattens a combo into the rows shown for choosing items. Types 1 and 2 return the items as
     * they are. Types 3 and 4 return, for each group that has switches, a header row followed by
     * its switch items. Any other type returns null.
     */
    @Override
    public List<ComboFoodItem> getComboFoodItem(FoodBean foodBean) {
        ComboFoodItem[] items = foodBean.getComboFood().getItems();
        int type = foodBean.getComboFood().getType();
        List<ComboFoodItem> comboFoodItemList = new ArrayList<>();
        switch (type) {
            case 1://定价套餐
            case 2://简餐
                comboFoodItemList.addAll(Arrays.asList(items));

                break;
            case 3://多次点菜
            case 4://多品折扣
                for (ComboFoodItem item : items) {
                    if (item.getSwitchs() != null && item.getSwitchs().length > 0){
                        // A header row is marked by itemid -1. getTotalPrice, getTotalAddPrice and
                        // getComboDetails all skip rows with that id.
                        ComboFoodItem mComboFoodItem = new ComboFoodItem();
                        mComboFoodItem.setItemid(-1);//标识为组名
                        // The group id comes from the group item's hashCode and only ties the
                        // header to its children within this list.
                        mComboFoodItem.setGroupId(item.hashCode());
                        // An empty group name is replaced by the food_group_name resource.
                        mComboFoodItem.setGroupName(item.getGroupName().equals("") ? context.getString(R.string.food_group_name) : item.getGroupName());
                        mComboFoodItem.setNum(item.getNum());//设置最大可选数量
                        mComboFoodItem.setOption(item.getOption());//设置是否重复
                        comboFoodItemList.add(mComboFoodItem);
                        for ( ComboFoodItem mitem: item.getSwitchs()){
                            mitem.setGroupId(mComboFoodItem.getGroupId());
                            // The group's num is scaled by 100, so num 200 lets each child record
                            // a maximum of 2 selections.
                            mitem.setMaxSelectCount(item.getNum() / 100);
                            mitem.setRepeatOption(item.getOption());
                            comboFoodItemList.add(mitem);
                        }
                    }
                }
                break;
            default:return null;
        }
        return comboFoodItemList;
    }

    /**
     * Totals the selected items of type 3 and 4 combos; any other type gives 0. Each item adds
     * price/100 × (num × selectNum)/100, plus its practice add-on × quantity/100. For example,
     * price 1500, num 100 and selectNum 2 give 15 × 2 = 30. A fixed 2.00 practice adds 2 × 200/100
     * = 4, for a total of 34.
     */
    @Override
    public float getTotalPrice(List<ComboFoodItem> itemList,int type) {
        float total_price = 0;
        if(itemList!=null && itemList.size()>0){
            for (int i = 0; i < itemList.size(); i++) {
                ComboFoodItem comboFoodItem = itemList.get(i);
                // The type test sits inside the loop, so for other types every row is skipped and
                // the result stays 0.
                if(type != 3 && type != 4){
                    continue;
                }
                if(comboFoodItem.getItemid() == -1){//类型定义
                    continue;
                }
                // A select count of 0 means the row is not chosen, so it adds nothing.
                if(comboFoodItem.getSelectNum() == 0){//没有数字 表明没有勾选
                    continue;
                }
                LogUtil.logD("==================菜品：" + comboFoodItem.getFoodInfo().getName() + "====================");

                double curPrice = 0;//此刻菜品的基本单价
                double curItemPracticeAddPrice = 0;//此刻菜品的做法加价
                double curItemNum = 0;//此刻菜品的基本数量


                curPrice = comboFoodItem.getFoodInfo().getPrice();// 菜品价格
                curItemPracticeAddPrice = getPracticesAddPrice(comboFoodItem.getFoodPractices(), comboFoodItem.getFoodInfo().getPrice());
                // Both num and selectNum come from the item, and the product stays scaled by 100.
                curItemNum = comboFoodItem.getNum() * comboFoodItem.getSelectNum(); //菜品数量


                //---------集合部分
                float curItemTotalPriceTmp1 = (float) curPrice / 100 * (float) curItemNum / 100;//菜品总价
                total_price += curItemTotalPriceTmp1;
                LogUtil.logD("===菜品价："+curItemTotalPriceTmp1);
                //菜品是称重菜、菜品数量为选择的份数
                if(comboFoodItem.getFoodInfo().getOption() == 2){
                    // For weighed items (option 2) only the practice add-on is multiplied per
                    // chosen portion. The base price above still uses num × selectNum.
                    curItemNum = (double) comboFoodItem.getSelectNum() * 100;//菜品数量
                    LogUtil.logD("===称重菜品份数 itemNum："+ (float) curItemNum / 100);
                }
                // Example: an add-on of 2.0 with curItemNum 300 adds 2.0 × 300/100 = 6.
                double curItemPracticeTotalPrice = curItemPracticeAddPrice * curItemNum / 100;//菜品做法总加价
                total_price += curItemPracticeTotalPrice;
                LogUtil.logD("===做法加价："+curItemPracticeTotalPrice);

            }
        }

        LogUtil.logD("===================================");
        LogUtil.logD("===套餐菜品合计总价："+total_price);

        return total_price;
    }

    /**
     * Totals the extra charges of a combo. Types 3 and 4 count only practice add-ons of selected
     * rows. Types 1 and 2 count every item's own add price plus its practice add-ons times its
     * quantity. For example, a type 1 item with addPrice 300, num 100 and a fixed 1.00 practice
     * adds 3 + 1 × 100/100 = 4.
     */
    @Override
    public float getTotalAddPrice(List<ComboFoodItem> itemList,int type) {
        float total_add_price = 0;
        if(itemList!=null && itemList.size()>0){
            for (int i = 0; i < itemList.size(); i++) {
                ComboFoodItem comboFoodItem = itemList.get(i);
                // Types outside 1 to 4 skip every row and return 0.
                if(type != 1 && type != 2 && type != 3 && type != 4){
                    continue;
                }
                //---------定义部分
                double curItemAddPrice = 0;//此刻菜品的基本加价
                double curItemPracticeAddPrice = 0;//此刻菜品的做法基本加价
                double curItemNum = 0;//此刻菜品的基本数量
                if(type == 3 || type == 4){
                    if(comboFoodItem.getItemid() == -1){//类型定义
                        continue;
                    }
                    if(comboFoodItem.getSelectNum() == 0){//没有数字 表明没有勾选
                        continue;
                    }
                    LogUtil.logD("==================菜品：" + comboFoodItem.getFoodInfo().getName() + "====================");

                    curItemAddPrice = 0;
                    // For type 3 and 4 rows the item's own add price stays 0, so only the
                    // practices count.
                    curItemPracticeAddPrice = getPracticesAddPrice(comboFoodItem.getFoodPractices(), comboFoodItem.getFoodInfo().getPrice());
                    curItemNum = comboFoodItem.getNum() * comboFoodItem.getSelectNum(); //菜品数量
                    LogUtil.logD("===菜品数量 itemNum："+ (float) curItemNum / 100);

                    //菜品是称重菜、菜品数量为选择的份数
                    if(comboFoodItem.getFoodInfo().getOption() == 2){
                        // Weighed items count the chosen portions (selectNum × 100), not the
                        // weighed amount.
                        curItemNum = (double) comboFoodItem.getSelectNum() * 100;//菜品数量
                        LogUtil.logD("===称重菜品份数 itemNum："+ (float) curItemNum / 100);
                    }
                }else if(type == 1 || type == 2){
                    LogUtil.logD("==================菜品：" + comboFoodItem.getFoodInfo().getName() + "====================");
                    // The stored add price is divided by 100, so 300 becomes 3.0.
                    curItemAddPrice = (float) comboFoodItem.getAddPrice() / 100;
                    curItemPracticeAddPrice = getPracticesAddPrice(comboFoodItem.getFoodPractices(), comboFoodItem.getFoodInfo().getPrice());
                    curItemNum = comboFoodItem.getNum();//菜品数量
                    LogUtil.logD("===菜品数量 itemNum："+ (float) curItemNum / 100);
                    //菜品是称重菜、默认数量为1
                    if(comboFoodItem.getFoodInfo().getOption() == 2){
                        // 100 stands for one portion in the scaled quantity.
                        curItemNum = 100;//菜品数量
                        LogUtil.logD("===称重菜品份数 itemNum：1");
                    }
                }

                //---------集合部分
                if(curItemNum != 0){
                    LogUtil.logD("===菜品加价 curItemAddPrice："+curItemAddPrice);
                    LogUtil.logD("===做法加价 curItemPracticeAddPrice："+curItemPracticeAddPrice);
                    //套餐菜品当前加价
                    double curTotalComboItemPrice = curItemNum * curItemPracticeAddPrice / 100;
                    LogUtil.logD("===做法( * 菜品数量)总加价 : "+curTotalComboItemPrice);
                    curTotalComboItemPrice += curItemAddPrice;//菜品加价 + 做法加价
                    LogUtil.logD("===当前菜品总加价 "+curTotalComboItemPrice);
                }

                  // When curItemNum is 0, only curItemAddPrice is added.
                  total_add_price += curItemAddPrice + curItemPracticeAddPrice * curItemNum / 100;
            }
        }

        LogUtil.logD("====================================");
        LogUtil.logD("===套餐菜品总加价 "+total_add_price);
        return total_add_price;
    }

    /**
     * 计算做法总加价
     *
     * @param practices 所有菜品的做法
     * @param price     菜品基本价格
     * @return 做法加价还是减价
     */
    private double getPracticesAddPrice(FoodPractice[] practices, int price) {
        // Each practice is priced against the base price converted from its scaled integer, so
        // 2000 becomes 20.0. A null or empty array gives 0.
        double addPrice = 0;
        if (practices != null && practices.length > 0) {
            for (FoodPractice practicei : practices) {
                addPrice += getAddPrice(practicei, (float) price / 100);
            }
        }
        LogUtil.logD("====PracticesAddPrice: " + addPrice);
        return addPrice;
    }

    /**
     * Type 0 adds nothing, and unknown types also give 0. Type 1 adds value/100. Type 2 adds
     * basePrice × value/10000, so a base of 20.0 with value 1000 adds 2.0.
     */
    @Override
    public double getAddPrice(FoodPractice practice, double basePrice) {
        double addPrice = 0.000000;
        //============计算做法为菜品增加的价格
        int addMoneyType = practice.getAddMoneyType();//做法增加价格类型
        int addMoneyValue = practice.getAddMoneyValue();//做法增加价格值
        LogUtil.logI(TAG,"做法加价 ："+practice.toString());
        switch (addMoneyType) {

            case 0://不加价
                LogUtil.logD(TAG,"不加价:");
                break;
            case 1://固定加价
                // This log uses integer division and so shows a truncated value. The returned
                // amount on the next line keeps the fraction.
                LogUtil.logD(TAG,"固定加价: "+addMoneyValue/100);
                addPrice = (double) addMoneyValue/100;
                break;
            case 2://按比例加价
                addPrice = (basePrice * (double) addMoneyValue) / 10000;
                LogUtil.logD(TAG,"按比例加价: "+addPrice);
                break;
            default:
                break;
        }
        return addPrice;
    }

    /**
     * Returns null for a null or empty list. For other combo types it returns an empty list. Types
     * 3 and 4 keep only selected, non-header rows; types 1 and 2 keep every row.
     */
    @Override
    public List<SingleOrder> getComboDetails(List<ComboFoodItem> itemList,int type) {

        if(itemList!=null && itemList.size()>0){
            List<SingleOrder> mComboDetails = new ArrayList<SingleOrder>();
            for (int i = 0; i < itemList.size(); i++) {
                ComboFoodItem comboFoodItem = itemList.get(i);
                if(type != 1 && type != 2 && type != 3 && type != 4){
                    continue;
                }
                if(type == 3 || type == 4){
                    if(comboFoodItem.getItemid() == -1){//类型定义
                        continue;
                    }
                    if(comboFoodItem.getSelectNum() == 0){//没有数字 表明没有勾选
                        continue;
                    }
                    mComboDetails.add(newSingleOrder(comboFoodItem, type));
                }else if(type == 1 || type == 2){
                    // Fixed and simple combo rows have no selection step, so each becomes an order
                    // line.
                    mComboDetails.add(newSingleOrder(comboFoodItem, type));
                }

            }
            return mComboDetails;
        }
        // Callers such as addJYComboFoodToShoppingCart pass on null here, including when
        // getComboFoodItem returned null for an unknown type.
        return null;

    }

    /**
     * 创建套餐订单明细
     * @param comboFoodItem 单点
     * @param type  套餐类型
     * @return 套餐订单明细
     */
    private SingleOrder newSingleOrder(ComboFoodItem comboFoodItem,int type){

        // Builds one order line from a combo row by copying food info, practices and the
        // specification name into a new SingleOrder.
        SingleOrder singleOrder = new SingleOrder();
        singleOrder.getFoodInfo().copyData(comboFoodItem.getFoodInfo());
        singleOrder.setPractices(comboFoodItem.getFoodPractices());

        FoodSpecification spec = new FoodSpecification();
        String comboFoodItemSpec = comboFoodItem.getSpecification();
        spec.setName(comboFoodItemSpec);
        singleOrder.setSpecification(spec);
        LogUtil.logI(TAG,"ComboFood item specification" + comboFoodItemSpec);
        int itemNum;
        // Types 1 and 2 use the item's num. The others multiply it by the chosen count, so num 100
        // with selectNum 2 gives 200.
        if(type == 1 || type == 2){
            itemNum = comboFoodItem.getNum();//套餐内菜品数量
        }else{
            itemNum = comboFoodItem.getNum() * comboFoodItem.getSelectNum();//套餐内菜品数量
        }
        singleOrder.setNum((float) itemNum / 100);
        // This uses integer arithmetic and stays scaled by 100. With itemNum 200 and price 1500,
        // realPrice is 3000.
        int totalPrice = itemNum * comboFoodItem.getPrice() /100 ;
        singleOrder.setRealPrice(totalPrice);
        // With the same numbers, num is 2.0 and need is 2.0 × 1500/100 = 30.0, in unscaled units.
        singleOrder.setNeed((singleOrder.getNum()) * comboFoodItem.getPrice() / 100);
        singleOrder.setItemid(comboFoodItem.getItemid());
        singleOrder.setOption(32);

        return singleOrder;
    }


    /**
     * Joins remarks with the comma resource between them and none after the last. A null or empty
     * list returns an empty string.
     */
    @Override
    public String foodRemarkListToString(List<String> input) {
        StringBuilder returnData = new StringBuilder("");
        if (input != null && input.size() > 0) {
            int size = input.size();
            int index = 0;
            for (String data : input){
                // The size-one test is covered by the last-index test. In both cases the item is
                // appended bare and the loop ends.
                if (1 == size || index == size-1) {
                    returnData.append(data);
                    break;
                }else {
                    returnData.append(data + context.getResources().getString(R.string.comma));
                    ++index;
                }
            }
        } else {
            LogUtil.logI(TAG, "single remark is null");
        }
        return returnData.toString();
    }

    /**
     * Splits a remark string back into a list with the comma resource. Blank input gives an empty
     * list, and text without the separator becomes a one-element list.
     */
    @Override
    public List<String> foodRemarkStringToList(String remarkData) {
        List<String> returnList = new ArrayList<>();
        if (StringUtil.isNotBlank(remarkData)) {
            if (remarkData.contains(context.getResources().getString(R.string.comma))) {
                // String.split treats the resource as a regular expression and drops trailing
                // empty pieces. A remark that itself contains the separator comes back as several
                // entries.
                Collections.addAll(returnList,remarkData.split(context.getResources().getString(R.string.comma)));
            }else {
                returnList.add(remarkData);
            }
        }
        return returnList;
    }

    /**
     * Any combo type other than fixed or simple returns true without checking. Fixed and simple
     * combos return true only if some item has practices or switches. A null or empty item array
     * gives false.
     */
    @Override
    public boolean hasSwitchOrPractice(ComboFood comboFood) {
        boolean HasSorP = true;
        if (comboFood.getType() == FIXED_COMBOFOOD || comboFood.getType() == SIMPLE_COMBOFOOD) {//定价套餐和简餐逐项检查，其余类型直接返回true
            HasSorP = false;
            ComboFoodItem[] comboFoodItems = comboFood.getItems();
            if (comboFoodItems != null && comboFoodItems.length > 0) {
                for (ComboFoodItem foodItem : comboFoodItems) {//获取是否有做法  是否有分组
                    // Practices are looked up in FoodOrderList, so the answer depends on the menu
                    // data already loaded there.
                    if (hasFoodPractice(foodItem.getFoodInfo().getId()) || foodItem.getSwitchs() != null && foodItem.getSwitchs().length > 0) {
                        HasSorP = true;
                        break;
                    }
                }
            }
        }
        return HasSorP;
    }

    //根据 foodId 判断是否有做法
    private boolean hasFoodPractice(String foodId) {
        // Null or empty practice arrays both count as having no practice.
        FoodPractice[] practices = FoodOrderList.getInstance().getPracticesByFoodId(foodId);
        return  practices != null && practices.length > 0;
    }

/**添加进点餐页面的购物车,把当前点好的菜品添加到购物车*/
    @Override
    public void addJYComboFoodToShoppingCart(FoodBean mComboFoodBean) {
        // The details and price are set on the clone, so the bean passed in keeps its own fields.
        FoodBean orderComboFood = mComboFoodBean.clone();
        int type = mComboFoodBean.getComboFood().getType();
        LogUtil.logI("type = "+type);
        // This depends on getComboFoodItem's flattened rows and their selection counts. For an
        // unknown type the details become null.
        List<SingleOrder> comboDetails = getComboDetails(getComboFoodItem(mComboFoodBean),type);
        orderComboFood.setComboDetails(comboDetails);
        orderComboFood.setPrice(mComboFoodBean.getPrice());
        // The cart entry is tagged with the confirm activity's class name.
        FoodOrderList.getInstance().addFood(0, orderComboFood,true, ComboFoodCofirmActivity.class.getName());//添加菜品到购物车
        // Listeners registered for this tag are told the cart changed after the add.
        EventBusPlus.getEventBusPlus().postEventMessageByTag("shoppingFoodListEvent");
    }

    /**
     * 更新套餐总价
     */
    @Override
    public void changeComboFoodTotalPrice(List<FoodBean> foodList) {
        // Stores the list in FoodOrderList, then sets each combo's total to its template
        // price/100. For type 3 or 4 combos with PRICE_TYPE_ADD, the total becomes the amount by
        // which the cheapest allowed choices exceed the template price, never below 0.
        if (foodList != null && foodList.size()>0) {
            // The list is registered first, even though combo totals are adjusted afterward on the
            // same bean objects.
            FoodOrderList.setFoodList(foodList);
            for (FoodBean foodBean : foodList){


                // Title rows and plain foods have no combo and are left unchanged.
                if (foodBean.getComboFood() == null){
                    continue;
                }

                //--------------------初始值-----------------------
                ComboFood comboFood= foodBean.getComboFood();
                int num = 0;//套餐份数
                int option = 0;//是否为可重复点的菜品
                double price = 0;//设置套餐总价
                ComboFoodItem[] comboFoodItems = null;//套餐items数组
                ComboFoodItem[] switchItems = null;// 套餐主菜品的选做子item数组
                List<Double> childItemsPrice;//用来存储每一项套餐主菜品的选做子item的菜品价格

                //------------------------------------------------

                //先把总价设置为套餐模板上的总价
                foodBean.setComboFoodTotalPrice((double) foodBean.getComboFood().getPrice() / 100);

                //多次点菜或者是折扣套餐
                if ((comboFood.getType() == ComboFood.TYPE_MULTI_GROUP || comboFood.getType() == ComboFood.TYPE_MULTI) && (foodBean.getComboFood().getPriceType() == ComboFood.PRICE_TYPE_ADD)){

                    //1. 从0开始累加选做子item的价格
                    price = 0;

                    //2. 遍历套餐items数组，主菜品的选做子item又包含在数组中
                    comboFoodItems  = comboFood.getItems();// 返回多品折扣，套餐模板的数据
                    // Each group contributes its cheapest choices. Child prices are price × num,
                    // scaled by 10000, and sorted in ascending order.
                    for (ComboFoodItem item : comboFoodItems){
                        //套餐item中的数量里面包含了份数
                        num = item.getNum() / 100;//得到最大可选的数量 num ，即 num份
                        option = item.getOption();
                        switchItems = item.getSwitchs();// 获取主菜品的选做子item数组
                        childItemsPrice = new ArrayList<Double>();
                        for(ComboFoodItem switchItem : switchItems){



                            String id = switchItem.getFoodInfo().getId();// 选做子item id

                            //根据id获得 选做子item 的菜品规格
                            String spec = switchItem.getSpecification();
                            //如果选做子item规格不为空，根据规格信息对子item价格进行修改
                            if (!StringUtil.isEmpty(spec)){
                                // A child with a specification gets that specification's price
                                // written into its food info before it is priced.
                                int specPrice = FoodOrderList.getInstance().getFoodSpectificationPrice(id,spec);
                                switchItem.getFoodInfo().setPrice(specPrice);
                            }

                            // Example: price 1500 with num 100 stores 150000, which is 15.0 after
                            // dividing by 10000.
                            childItemsPrice.add((double) (switchItem.getFoodInfo().getPrice() * switchItem.getNum()));// 存放所有选做子item的价格(单价乘以数量)
                        }
                        // 升序排序
                        Collections.sort(childItemsPrice);

                        //============计算套餐extrainfo为套餐增加的价格
                        //是否为可重复的
                        if (option == 4){
                             // When the group option is 4, the cheapest child is counted num
                             // times, so children at 15 and 20 with num 2 give 30.
                             price += childItemsPrice.get(0) / 10000 * num;//选做子item中最低的价格 /10000 * 可选的数量
                        }else {
                            for (int j=0;j<num;j++){
                                // Without option 4, the num cheapest distinct children are summed,
                                // capped at the number of children. With num 2 that gives 15 + 20
                                // = 35.
                                if (j < switchItems.length){
                                    price += (double) childItemsPrice.get(j) / 10000;//前 num个选做子item价格 /10000
                                }
                            }
                        }
                    }
                    // With a template price of 5000 (50.00), a sum of 35 gives -15, which is
                    // clamped to 0. A sum of 70 gives 20.
                    price = price - (double) foodBean.getComboFood().getPrice() / 100;//为0或者超出套餐的部分
                    if (price <= 0){
                        price = 0;
                    }
                    foodBean.setComboFoodTotalPrice(price);
                }
            }
        }
    }


    //----------更新数据
    @MethodEvent("update_food")
    @Override
    public void updateFoodListData(final boolean loadData) {
        final List<FoodBean> foodList = (ArrayList<FoodBean>) CacheUtil.getInstance(context).getObject("FoodList");
        FoodRequest foodRequest = new FoodRequest();
        // The loadData flag is passed to the request and also controls the refresh log after the
        // data is processed. Each fetch below runs in the async step, and its result feeds the
        // next parser.
        foodRequest.getFoodType(context, new FoodCallBack(), new OnNetWorkCallableListener<FoodCallBack>() {
            @Override
            public int onAsyncRequest(FoodCallBack callBack, NetWorkRequest<FoodCallBack>.NetParams params) {

                // Maps category id to category name. It is shared by getComboFoodDate,
                // onFoodTypeData and onFoodData.
                Map<String,String> foodtypeNames = new ArrayMap<>(4);//分类ID与分类名
                // Maps category name to bean, keeping insertion order so the menu lists categories
                // in the order they were added.
                Map<String, FoodCategoryBean> categoryBeanMap = new LinkedHashMap<String, FoodCategoryBean>(10);//分类名与分类下的菜
                PxClient pxClient = ClientDataManager.getPxClient();

                //获取套餐信息
                FoodClient foodClient = pxClient.getFoodClient();
                // A missing combo list is only logged. The load continues without combos, while
                // the later fetches end it.
                ComboFood[] mComboFoodinfos = foodClient.listComboFoods(0,Integer.MAX_VALUE);
                if(mComboFoodinfos == null || mComboFoodinfos.length == 0) {
                    LogUtil.logE(TAG, "comboFoods is null -- " + ErrManager.getErrStrWithCode(foodClient.getState()));
                }else {
                    // Combos are processed first so their category leads the ordered map.
                    getComboFoodDate(foodtypeNames, categoryBeanMap, mComboFoodinfos);
                }

                //获取分类信息
                DicClient dicClient = pxClient.getDicClient();
                // A null or empty dictionary ends the request as a failure, with the client's
                // state message.
                String[] categoryDict = dicClient.list(3, 0, Integer.MAX_VALUE);   //获取所有的分类信息
                if (categoryDict == null || categoryDict.length == 0) {
                    LogUtil.logD(TAG,"access category dict failed," + ErrManager.getErrStrWithCode(dicClient.getState()));
                    params.setErrorMessage(ErrManager.getErrStrWithCode(dicClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
                // Categories must be registered before onFoodData, which sends foods in unknown
                // categories to the fallback name.
                onFoodTypeData(categoryDict, categoryBeanMap, null, foodtypeNames);

                //获取食物单位
                String[] unitDict = dicClient.list(1, 0, Integer.MAX_VALUE);   //获取所有的单位信息
                if (unitDict == null || unitDict.length == 0) {
                    LogUtil.logD(TAG,"access Unit dict failed," + ErrManager.getErrStrWithCode(dicClient.getState()));
                    params.setErrorMessage(ErrManager.getErrStrWithCode(dicClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
                Map<String,String> unitNames = new HashMap<String,String>(5);//单位ID与单位名
                // Unit names must exist before onFoodData replaces unit ids with names.
                onUnitsDate(unitNames,unitDict,null);//获取食物单位

                //获取食物具体信息
                FoodInfo[] foodinfos = foodClient.listExtraInfo();//获取菜
                if(foodinfos == null || foodinfos.length == 0) {
                    LogUtil.logI(TAG,"Foodinfos  is null ------ error  is" + ErrManager.getErrStrWithCode(foodClient.getState()));
                    params.setErrorMessage(ErrManager.getErrStrWithCode(foodClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
                // Extra info is indexed by food id for onFoodData. If an id repeats, the later
                // entry wins.
                Map<String, FoodInfo> foodinfoMap = new LinkedHashMap<String, FoodInfo>(10);
                for (FoodInfo info : foodinfos) {
                    foodinfoMap.put(info.getId(), info);
                }

                //获取食物列表
                Food[] mFood = foodClient.listFood(0, Integer.MAX_VALUE, 0);//获取菜
                // With no foods the request fails, and any combos and categories gathered so far
                // are discarded.
                if(mFood == null || mFood.length == 0) {
                    LogUtil.logI(TAG,"mFood is null ----error is：" + ErrManager.getErrStrWithCode(foodClient.getState()));
                    return OnNetWorkCallableListener.RESULT_FAILURE;
                }
                // This also removes categories left empty, so the map handed to the callback holds
                // only categories with foods or combos.
                onFoodData(mFood, categoryBeanMap,foodinfoMap,foodtypeNames, unitNames);

                callBack.setFoodCategoryBeanMap(categoryBeanMap);
                return OnNetWorkCallableListener.RESULT_OK;
            }
            @Override
            public void onSyncResponse(FoodCallBack callBack, int code) {
                // Only code 4000 leads to processing. For any other code the current FoodOrderList
                // data stays as it is.
                if (code == 4000) {//获取主数据成功
                    final Map<String, FoodCategoryBean> foodCategoryBeanMap = callBack.getFoodCategoryBeanMap();
                    // Processing and caching run on the ThreadManager executor, not on the
                    // callback's thread.
                    ThreadManager.getInstance().execute(new Runnable(){
                        @Override
                        public void run() {
                            MapswitchList(foodCategoryBeanMap);//处理好数据进行缓存
                            if (!loadData){
                                LogUtil.logE("refresh","get auto refresh data..." + "\n" + "get time = "+ DateUtil.getCurrentHMSTime());
                            }
                        }
                    });
                }
            }

            // Errors are ignored, which also leaves the previously published menu in place.
            @Override
            public void onError(int errCode, String failMsg) {
            }
        }, loadData);
    }

    /**
     * Turns the category map into the flat menu list with a title row at the start of each
     * category. It recomputes combo totals, publishes the results to FoodOrderList, then caches
     * them on another worker task.
     */
    private void MapswitchList(Map<String, FoodCategoryBean> foodCategoryBeanMap){

        LinkedHashMap<String, FoodCategoryBean> categoryBeanMap = new LinkedHashMap<String, FoodCategoryBean>(foodCategoryBeanMap.size());
        for (Map.Entry<String, FoodCategoryBean> entry : foodCategoryBeanMap.entrySet()) {
            // Each category is deep-cloned, so inserting title rows and changing prices do not
            // touch the map held by the callback.
            categoryBeanMap.put(entry.getKey(), entry.getValue().deepClone());
        }
        List<FoodCategoryBean> categoryList = new ArrayList<FoodCategoryBean>();
        List<FoodBean> foodList = new ArrayList<FoodBean>(10);
        String firstFoodType=null;
        LogUtil.logD("ddd", "getdata starttime" + new Date().getTime() + "");
        for (Map.Entry<String, FoodCategoryBean> entry : categoryBeanMap.entrySet()) {
            categoryList.add(entry.getValue());
            // The title row carries the category name and STATUS_TITLE. Its insertion at index 0
            // puts it ahead of the category's foods in the flattened list.
            FoodBean foodBean0 = new FoodBean();
            foodBean0.setName(entry.getKey());
            foodBean0.setStatus(FoodBean.STATUS_TITLE);

            entry.getValue().getFoodList().add(0, foodBean0);

            if (!StringUtil.isNotBlank(firstFoodType)){
                firstFoodType = entry.getKey();
            }
            // foodList ends up as title, its foods, the next title, and so on, in the map's
            // category order.
            foodList.addAll(entry.getValue().getFoodList());
        }

        LogUtil.logD("ddd", "getdata endtime" + new Date().getTime() + "");
        // This must run before setMyFoodList so the published beans already hold their combo
        // totals. It also registers foodList through FoodOrderList.setFoodList.
        changeComboFoodTotalPrice(foodList);//设置套餐总价格
        LogUtil.logD("ddd", "init type=" + new Gson().toJson(categoryList));
        FoodOrderList.getInstance().setMyFoodList(foodList);
        FoodOrderList.getInstance().setCategoryList(categoryList);
        Map<String, String> allFoodMap = new HashMap<String, String>();
        // Every bean in foodList, title rows included, is mapped by getId() to its name. A
        // repeated id keeps the last name.
        for (FoodBean f : foodList) {
            allFoodMap.put(f.getId(), f.getName());
        }
        // Caching happens on another executor task, after the lists have been published in memory.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // These keys are what updateFoodListData and other readers of CacheUtil load back,
                // with "FoodList" holding the same flattened list published above.
                CacheUtil.getInstance(context).cacheObject("FoodList", foodList);//缓存菜单，方便查询做法
                LogUtil.logD("ddd" ,"cache type="+new Gson().toJson(categoryList) );
                CacheUtil.getInstance(context).cacheObject("FoodTypeList", categoryList);//缓存 List<FoodCategoryBean> categoryBeanList;
                CacheUtil.getInstance(context).cacheObject("allFoodMap", allFoodMap);//缓存  Map<String, String> allfoodMap;  将远程取到的商品转换成map的形式
                LogUtil.logE("refresh","auto refresh end..." + "\n" + "end time = "+ DateUtil.getCurrentHMSTime());
            }
        });
    }

}
