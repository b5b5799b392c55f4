/*
 * Works out a combo's price from its details and checks the chosen quantities against the combo
 * definition. The public calcComboPrice only warns about details that match no combo item, then
 * the private one walks each top-level item. For each item, calcItemPrice adds every matching
 * detail's practice add price, full price and item add price into instance fields. The price type
 * decides the result: an add-type combo costs the detail total less the combo price, any other
 * type costs the combo price plus the add prices. The fields and both collections are reset at the
 * start of each calculation, so one instance serves one calculation at a time.
 */
package com.px.calc;

import com.chen.json.JsonLong;
import com.chen.util.Log;
import com.px.calc.data.IComboFood;
import com.px.calc.data.IComboFoodItem;
import com.px.calc.data.IComboOrder;
import com.px.calc.data.ISingleOrder;
import com.px.food.ComboFood;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ComboFoodPriceCalc {

    private static final String TAG         = "ComboFoodPriceCalc";

    private final List<ISingleOrder>                   itemDetails               = new ArrayList<ISingleOrder>();              // 已处理的order套餐明细
    private final Map<IComboFoodItem, JsonLong>        itemMap                   =
            new HashMap<IComboFoodItem, JsonLong>();                                              // 单项数量

    private long                                       totalPrice                = 0;                                         // 套餐明细总价
    private long                                       comboNum                  = 0;                                         // 套餐数量
    private long                                       itemAddPrice              = 0;                                         // 加价单项总加价
    private long                                       practiceAddPrice          = 0;                                         // 明细需要要求的加价

    public ComboFoodPriceCalc() {

    }

    public long calcComboPrice(IComboOrder comboOrder) {
        IComboFood comboFood = comboOrder.getComboInfo();
        ISingleOrder[] details = comboOrder.getDetails();
        // Returns 0 without logging when either the combo definition or its details are missing.
        if (null == comboFood || null == details) {
            return 0;
        }
        IComboFoodItem item = null;
        for (int i = 0; i < details.length; i++) {
            ISingleOrder detail = details[i];
            if (null == detail) {
                continue;
            }
            // This lookup only checks: a detail found under no item is logged here and is then
            // never counted by the per-item pass.
            item = comboFood.findItem(detail.getItemid());
            if (null == item) {
                Log.w(TAG, "找不到 %s 的套餐项", detail);
            }
        }
        return calcComboPrice(comboOrder, comboFood);
    }

    /**
     * 计算套餐价格
     * 
     * @param comboOrder
     * @param comboFood
     * @return 套餐价格
     */
    private long calcComboPrice(IComboOrder comboOrder, IComboFood comboFood) {
        itemAddPrice = 0;
        practiceAddPrice = 0;
        totalPrice = 0;
        itemDetails.clear();
        itemMap.clear();

        comboNum = comboOrder.getNum();
        ISingleOrder[] details = comboOrder.getDetails();
        IComboFoodItem[] items = comboFood.getItems();

        if (null != items) {
            for (int i = 0; i < items.length; i++) {
                IComboFoodItem item = items[i];
                if (null == item) {
                    continue;
                }
                calcItemPrice(item, details, comboFood);
            }
        }

        long comboPrice = 0;
        // Example: combo price 2000, not add type, itemAddPrice 30000 and practiceAddPrice 0 give
        // 200000 + 30000 = 230000, returned as 23000000.
        long price = (long) comboFood.getPrice() * 100;// *100与明细总价统一
        if (comboFood.getPriceType() == ComboFood.PRICE_TYPE_ADD) {
            // An add-type combo is priced as the detail total minus the combo price, never below
            // 0, and ignores both add prices.
            comboPrice = Math.max(0, totalPrice - price);
        } else {
            // Practice add prices are left out for a combo flagged isPreOrdianComboOrder, while
            // item add prices always count.
            comboPrice = Math.max(0, price + itemAddPrice + (comboOrder.isPreOrdianComboOrder() ? 0 : practiceAddPrice));
        }
        Log.d(TAG, "%s price=%d comboNum=%d itemAddPrice=%d practiceAddPrice=%d comboPrice=%d", comboFood.getName(), comboPrice,
                comboNum, itemAddPrice, practiceAddPrice, price);
        return comboPrice * 100;
    }

    private int calcItemPrice(IComboFoodItem comboItem, ISingleOrder[] details, IComboFood food) {
        final List<ISingleOrder> itemDetails = this.itemDetails;
        final Map<IComboFoodItem, JsonLong> itemMap = this.itemMap;

        // The collections hold only the current top-level item, so the quantity checks below
        // compare one item's picks.
        itemDetails.clear();
        itemMap.clear();

        for (int i = 0; i < details.length; i++) {
            ISingleOrder detail = details[i];
            if (null == detail) {
                continue;
            }
            // Matches the item itself or any of its switch alternatives. Picks are keyed by the
            // matched item, so an item and its alternative are counted separately.
            IComboFoodItem foodItem = comboItem.findItem(detail.getItemid());
            if (null != foodItem) {
                long num = detail.getNum();
                // The money fields keep adding across all top-level items; only the quantities
                // stay per item.
                practiceAddPrice += getPracticeAddPrice(detail, num);
                totalPrice += getTotalPrice(detail, num);

                itemDetails.add(detail);
                JsonLong jl = itemMap.get(foodItem);
                if (null == jl) {
                    itemMap.put(foodItem, new JsonLong(num));
                } else {
                    jl.setValue(jl.getValue() + num);
                }
            }
        }
        Iterator<Map.Entry<IComboFoodItem, JsonLong>> iterator = itemMap.entrySet().iterator();
        long itemNum = 0;
        IComboFoodItem item = null;
        long eP = 0;// 单项数量*100/套餐数量
        long totalItemNum = 0;
        int type = food.getType();
        while (iterator.hasNext()) {
            Map.Entry<IComboFoodItem, JsonLong> entry = iterator.next();
            item = entry.getKey();
            itemNum = entry.getValue().getValue();
            itemAddPrice += getItemAddPrice(item, itemNum);

            // Example: comboNum 100 with 200 of an item picked gives eP 200. For combo types up to
            // 2, or when the top item is not multi, this must equal the item num; otherwise it
            // must be a multiple of it.
            eP = itemNum * 100 / comboNum;

            if (type <= 2 || !comboItem.isMulti()) {
                if (Math.abs(eP - item.getNum()) > 0) {
                    Log.w(TAG, "%s 套餐单项数量不匹配 %d %d", item, eP, item.getNum());
                }
            } else {
                if (eP % item.getNum() != 0) {
                    Log.w(TAG, "%s 可重复选套餐单项数量不匹配 %d %d", item, eP, item.getNum());
                }
            }

            // Each pick adds its share in hundredths: eP 200 against item num 200 adds 100. Combo
            // types up to 2 expect a total of exactly 100, and other types expect the top item's
            // num.
            totalItemNum += (eP * 100 / item.getNum());
        }
        if (type <= 2) {
            if (totalItemNum != 100) {
                Log.w(TAG, "%s 简易套餐单项数量不为 1， totalItemNum=%d", comboItem, totalItemNum);
            }
        } else {
            if (totalItemNum != comboItem.getNum()) {
                Log.w(TAG, "%s 多选套餐单项数量不为需要选择的数量， totalItemNum=%d needNum=%s", comboItem, totalItemNum, comboItem.getNum());
            }
        }
        return 0;
    }

    /** 加价单项的加价 */
    private long getItemAddPrice(IComboFoodItem item, long itemNum) {
        // Returning early for a zero add price also skips the division by the item num.
        int addPrice = item.getAddPrice();
        if (addPrice == 0) {
            return 0;
        }
        // Divides by comboNum first, so partial multiples are dropped: itemNum 200, comboNum 100,
        // addPrice 300 and item num 200 give 2 * 300 * 10000 / 200 = 30000.
        return (itemNum / comboNum) * addPrice * 10000 / item.getNum();
    }

    /** 菜品的加价做法 */
    private long getPracticeAddPrice(ISingleOrder detail, long num) {
        FoodPractice[] practices = detail.getPractices();
        if (null == practices || practices.length < 1) {
            return 0;
        }
        FoodSpecification specification = detail.getSpecification();
        int price = 0;
        if (null == specification) {
            price = detail.getFoodInfo().getPrice();
        } else {
            price = specification.getPrice();
        }
        // Here num is the detail's own quantity, so the practice count passed on is num * num /
        // comboNum. The weight flag is always false.
        long practicePrice = OrderCalcTool.getPrice(practices, price, false, (detail.getNum() * num / comboNum));
        // Only the amount above the base price counts, scaled by num * 100 / comboNum.
        return (practicePrice - price) * num * 100 / comboNum;
    }

    /** 明细总价 */
    private long getTotalPrice(ISingleOrder detail, long num) {
        FoodSpecification specification = detail.getSpecification();
        int price = 0;
        if (null == specification) {
            price = detail.getFoodInfo().getPrice();
        } else {
            price = specification.getPrice();
        }

        // Unlike getPracticeAddPrice, this keeps the base price and passes the practices on even
        // when null, leaving that case to OrderCalcTool.
        return (OrderCalcTool.getPrice(detail.getPractices(), price, false, (detail.getNum() * num / comboNum))) * num * 100
                / comboNum;
    }

}
