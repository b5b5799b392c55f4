/*
 * Adapts a ComboOrder to the IComboOrder view used by the price calculators, reusing
 * CalcSingleOrder for the fields a combo shares with a single order. The constructor converts the
 * combo's ComboFoodItem tree, including every item's switch alternatives, into IComboFoodItem
 * wrappers once. Later item lookups therefore walk that fixed tree, while id, name, prices, types
 * and item quantities are still read live from the underlying objects. A lookup by item id
 * searches one level before descending into switch alternatives. Money getters go through
 * MoneyTool.toMoney, and setRealVipPrice writes back to the wrapped order.
 */
package com.px.calc;

import com.px.calc.data.IComboFood;
import com.px.calc.data.IComboFoodItem;
import com.px.calc.data.IComboOrder;
import com.px.calc.data.ISingleOrder;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.order.ComboOrder;

public class CalcComboOrder extends CalcSingleOrder implements IComboOrder {
    private static final String TAG = "CalcComboOrder";

    private final ComboOrder combo;
    private final IComboFood comboFood;
    /**
     * Returned as is by isPreOrdianComboOrder. When it is true, ComboFoodPriceCalc leaves the
     * practice add price out of a non-add combo's price.
     */
    private final boolean isPreOrdianComboOrder;

    public CalcComboOrder(ComboOrder combo, final boolean isPreOrdianComboOrder) {
        super(combo);
        this.isPreOrdianComboOrder = isPreOrdianComboOrder;
        this.combo = combo;

        final ComboFood info = combo.getComboInfo();
        // Built before the anonymous IComboFood so that getItems and findItem share one array. It
        // is null when the combo has no items.
        final IComboFoodItem[] items = getItems(info.getItems());

        this.comboFood = new IComboFood() {

            @Override
            public String getId() {
                return info.getId();
            }

            @Override
            public String getName() {
                return info.getName();
            }

            @Override
            public int getPrice() {
                return info.getPrice();
            }

            @Override
            public int getVipPrice() {
                return info.getVipPrice();
            }

            @Override
            public int getType() {
                return info.getType();
            }

            @Override
            public IComboFoodItem[] getItems() {
                return items;
            }

            @Override
            public int getPriceType() {
                return info.getPriceType();
            }

            @Override
            public IComboFoodItem findItem(int itemid) {
                return CalcComboOrder.findItem(items, itemid);
            }
        };
    }

    @Override
    public IComboFood getComboInfo() {
        return this.comboFood;
    }

    @Override
    public long getAdditionsPrice() {
        // A combo reports 0 here, replacing the food-addition sum that CalcSingleOrder computes.
        return 0;
    }

    @Override
    public ISingleOrder[] getDetails() {
        // Each call delegates to AccuracyBillCalc.newSingleOrders on the combo's current details.
        // ComboFoodPriceCalc and ComboOrderCalcLong each call getDetails more than once per
        // calculation.
        return AccuracyBillCalc.newSingleOrders(this.combo.getDetails());
    }

    @Override
    public void setRealVipPrice(int realVipPrice) {
        this.combo.setRealVipPrice(realVipPrice);
    }

    /**
     * Returns null, not an empty array, for a null or empty input, and a null element stays null
     * in the result. newItem calls back into this for switch lists, so the whole tree is converted
     * recursively.
     */
    private static IComboFoodItem[] getItems(ComboFoodItem[] items) {
        IComboFoodItem[] results = null;
        if (null != items && items.length > 0) {
            int num = items.length;
            results = new IComboFoodItem[num];
            for (int i = 0; i < num; i++) {
                results[i] = newItem(items[i]);
            }
        }
        return results;
    }

    /**
     * Makes two passes: first a match among the direct items, then a depth-first search through
     * each item's switch alternatives, so a direct match wins. For example, with item A (id 3,
     * switches [B id 5]) and item C (id 5), findItem(5) returns C. A null array or any itemid
     * below 1 gives null, and null entries are skipped.
     */
    private static IComboFoodItem findItem(IComboFoodItem[] items, int itemid) {
        if (null == items || itemid < 1) {
            return null;
        }
        int num = items.length;
        for (int i = 0; i < num; i++) {
            IComboFoodItem item = items[i];
            if (null == item) {
                continue;
            }
            if (item.getItemid() == itemid) {
                return item;
            }
        }
        for (int i = 0; i < num; i++) {
            IComboFoodItem item = items[i];
            if (null == item) {
                continue;
            }
            IComboFoodItem result = findItem(item.getSwitchs(), itemid);
            if (null != result) {
                return result;
            }
        }
        return null;
    }

    private static IComboFoodItem newItem(ComboFoodItem item) {
        if (null == item) {
            return null;
        }
        final IComboFoodItem[] switchs = getItems(item.getSwitchs());

        return new IComboFoodItem() {

            @Override
            public int getNum() {
                return item.getNum();
            }

            @Override
            public boolean isMulti() {
                return item.isMulti();
            }

            @Override
            public int getAddPrice() {
                return item.getAddPrice();
            }

            @Override
            public int getItemid() {
                return item.getItemid();
            }

            @Override
            public IComboFoodItem[] getSwitchs() {
                return switchs;
            }

            @Override
            public IComboFoodItem findItem(int itemid) {
                // Matches the item itself before its switches, so ComboFoodPriceCalc gets a
                // non-null result whether a detail picked this item or one of its alternatives.
                if (itemid == item.getItemid()) {
                    return this;
                }
                return CalcComboOrder.findItem(switchs, itemid);
            }
        };
    }

    @Override
    public boolean isMeiDaPreFood() {
        return combo.isMeiDaPreFood();
    }

    @Override
    public long getReal() {
        // Reads the combo's own stored amount, not a sum over its details.
        return MoneyTool.toMoney(combo.getReal());
    }

    @Override
    public long getOldPrice() {
        return MoneyTool.toMoney(combo.getOldPrice());
    }

    @Override
    public boolean isPreOrdianComboOrder() {
        return this.isPreOrdianComboOrder;
    }

}
