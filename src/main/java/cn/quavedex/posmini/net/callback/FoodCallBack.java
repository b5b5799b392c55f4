package cn.quavedex.posmini.net.callback;

import cn.quavedex.posmini.base.BaseNetCallBack;
import cn.quavedex.posmini.bean.FoodCategoryBean;

import com.px.pay.PayMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Results of the legacy food requests: the menu by category, the group-buy pay methods, and the
 * unit and dish-category dictionaries. A dictionary comes as the POS sends it, four strings per
 * entry with the entry's name second; the getters give the names.
 */
public class FoodCallBack extends BaseNetCallBack {
    private Map<String, FoodCategoryBean> foodCategoryBeanMap;
    private List<PayMethod> payMethods;
    /**
     * Raw dictionaries as received, four strings per entry; null until set.
     */
    private String[] unit;
    private String[] types;

    public Map<String, FoodCategoryBean> getFoodCategoryBeanMap() {
        return foodCategoryBeanMap;
    }

    public void setFoodCategoryBeanMap(Map<String, FoodCategoryBean> foodCategoryBeanMap) {
        this.foodCategoryBeanMap = foodCategoryBeanMap;
    }

    public List<PayMethod> getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(List<PayMethod> payMethods) {
        this.payMethods = payMethods;
    }

    /**
     * Builds a new list on every call, so changes made to it are not kept.
     */
    public List<String> getUnit() {
        return names(unit);
    }

    public void setUnit(String[] unit) {
        this.unit = unit;
    }

    public List<String> getTypes() {
        return names(types);
    }

    public void setTypes(String[] types) {
        this.types = types;
    }

    /**
     * Takes indexes 1, 5, 9 and so on: eight strings give the entries at 1 and 5. A trailing
     * partial entry counts if it has at least two strings, and null gives an empty list.
     */
    private static List<String> names(String[] dictionary) {
        List<String> names = new ArrayList<>();
        if (dictionary != null) {
            for (int i = 0; i + 1 < dictionary.length; i += 4) {
                names.add(dictionary[i + 1]);
            }
        }
        return names;
    }
}
