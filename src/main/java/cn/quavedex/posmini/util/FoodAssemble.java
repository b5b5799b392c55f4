/*
 * Turns downloaded menu arrays into a category tree for display and lookup: flat category records
 * become an insertion-ordered map of FoodCategoryBean, and each category holds AssistCategory
 * subgroups that collect FoodBean entries. mergeFoodInformation fixes the order of work:
 * categories are built first, combos are filed and priced, lookup maps for info, additions and
 * units are gathered into a FoodInfoContainer, ordinary foods are filed, and empty groups are
 * pruned last. Placement goes through getAssistantCategory, which relies on categories having a
 * fallback subgroup coded "null" so foods without a secondary code still land somewhere.
 */
package cn.quavedex.posmini.util;

import cn.quavedex.posmini.bean.AssistCategory;
import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;
import cn.quavedex.posmini.net.bean.FoodData;

import com.px.cloud.db.food.FoodAddition;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.food.FoodSpecification;
import com.px.food.SecondaryCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FoodAssemble {

    /**
     * 重新组装从网络上下载下来的菜品数据，完成之后的数据更方便排版和查找
     * @param unitArray
     * @param comboFoods
     * @param foodInfos
     * @param additions
     * @return
     */
    public static FoodData mergeFoodInformation(String[] categoryArray, SecondaryCategory[] secondaryCategories, ComboFood[] comboFoods,
                                                Food[] foods, String[] unitArray, FoodInfo[] foodInfos, FoodAddition[] additions) {
        // Categories must exist before combos and foods are filed into them, and pruning runs
        // last, so a category survives only if some combo or food landed in it.
        Map<String, FoodCategoryBean> categoryMap = parseFoodCategory(categoryArray, secondaryCategories);
        FoodInfoContainer container = new FoodInfoContainer();
        container.categoryMap = categoryMap;
        // container.categoryMap is the same object as categoryMap, so a combo category added here
        // is also the one later pruned and returned.
        List<FoodBean> comboFoodBeans =parseComboFoodBeans(comboFoods, container.categoryMap);
        changeComboFoodTotalPrice(comboFoodBeans, foods);
        //调整下数据结构,方便查找
        Map<String, FoodInfo> foodInfoMap = new HashMap<>();
        // Later entries with the same id replace earlier ones; a null or empty array leaves the
        // map empty, so lookups in parseFoodBeans yield null.
        if (!Utils.isEmpty(foodInfos)) {
            for (FoodInfo foodInfo : foodInfos) {
                foodInfoMap.put(foodInfo.getId(), foodInfo);
            }
        }
        container.additionCategoryMap = parseFoodAdditions(additions);
        container.foodInfoMap = foodInfoMap;
        container.unitsMap = parseUnits(unitArray);
        container.foods = foods;
        parseFoodBeans(container);
        removeEmptyCategory(categoryMap);
        FoodData data = new FoodData(0, "");
        data.categories = categoryMap;
        return data;
    }

    /**
     * Reads categoryArray in four-string records and keeps the first two fields as id and name;
     * e.g. {"1","Hot","x","y","2","Cold","x","y"} yields entries 1 and 2 in that order, because
     * the LinkedHashMap keeps insertion order for layout. Secondary categories are then hung under
     * their parents.
     */
    public static Map<String, FoodCategoryBean> parseFoodCategory(String[] categoryArray, SecondaryCategory[] secondaryCategories) {
        /**
         * 每个FoodCategory对象由4个元素组成：categoryId,categoryName,categorty_third_id,categorty_third_name
         * 最后有个兜底的分类
         */
        Map<String, FoodCategoryBean> categoryMap = new LinkedHashMap<>();
        // Fewer than four strings cannot hold one record, so the array is logged and an empty map
        // returned.
        if (categoryArray == null || categoryArray.length < 4) {
            LogUtil.logE("parseFoodCategory:" + Utils.toJson(categoryArray));
            return categoryMap;
        }
        int onCategoryFlag = 0;
        String categoryId;
        String categoryName;
        FoodCategoryBean category;
        while (onCategoryFlag < categoryArray.length) {
            categoryId = categoryArray[onCategoryFlag++];
            categoryName = categoryArray[onCategoryFlag++];
            category = new FoodCategoryBean();
            category.setName(categoryName);
            category.setId(categoryId);
            // 忽略三级分类
            onCategoryFlag += 2;
            categoryMap.put(categoryId, category);
        }

        if (!Utils.isEmpty(secondaryCategories)) {
            for (SecondaryCategory secondaryCategory : secondaryCategories) {
                FoodCategoryBean parentCategory = categoryMap.get(secondaryCategory.getParentCode());
                // A secondary category whose parent code is unknown gets a placeholder parent
                // under that code so it is not lost; later secondaries with the same parent code
                // reuse that placeholder.
                if (parentCategory == null) {
                    LogUtil.logE(TAG, "找不到二级分类对应的一级分类：" + secondaryCategory.getSecondaryNamecn());
                    parentCategory = new FoodCategoryBean();
                    parentCategory.setName("未知一级分类");
                    parentCategory.setId(secondaryCategory.getParentCode());
                    categoryMap.put(secondaryCategory.getParentCode(), parentCategory);
                }
                LogUtil.logE(TAG, secondaryCategory.getSecondaryCode() + "--" + secondaryCategory.getSecondaryNamecn()
                + "-->" + parentCategory.getName());
                // The NONE code does not become a named subgroup; it adds the "其它" fallback
                // instead, which the final loop then finds and does not add again.
                if (NONE.equals(secondaryCategory.getSecondaryCode())) {
                    addOtherCategory(parentCategory);
                    continue;
                }
                AssistCategory assistCategory = new AssistCategory();
                assistCategory.code = secondaryCategory.getSecondaryCode();
                assistCategory.name = secondaryCategory.getSecondaryNamecn();
                parentCategory.getAssistCategories().add(assistCategory);
            }
        }
        // Categories that got no NONE entry receive a fallback here, so getAssistantCategory finds
        // a "null" subgroup for their foods with an empty secondary code.
        for (FoodCategoryBean category1 : categoryMap.values()) {
            if (findNoneCategory(category1) != null) {
                continue;
            }
            addOtherCategory(category1);
        }
        return categoryMap;
    }

    /**
     * 所有套餐都放入第一个套餐的分类下
     */
    public static List<FoodBean> parseComboFoodBeans(ComboFood[] comboFoods, Map<String, FoodCategoryBean> categoryMap) {
        List<FoodBean> foodBeans = new ArrayList<>();
        if (Utils.isEmpty(comboFoods)) {
            return foodBeans;
        }
        // The first combo's food type decides the category for the whole list; if that id is
        // missing from the map, a category named 套餐 is created under it.
        String comboFoodCategoryId = comboFoods[0].getFoodType();
        FoodCategoryBean categoryBean = categoryMap.get(comboFoodCategoryId);
        if (categoryBean == null) {
            LogUtil.logE("FoodAssemble", "bad category data,no combo category:" + comboFoodCategoryId);
            categoryBean = new FoodCategoryBean();
            categoryBean.setName("套餐");
            categoryBean.setId(comboFoodCategoryId);
            categoryMap.put(comboFoodCategoryId, categoryBean);
        }
        for (ComboFood comboFood : comboFoods) {
            comboFood.getFoodActivityDetail();
            FoodBean foodBean = new FoodBean(comboFood);
            // Each combo's food type is rewritten to the chosen category id, so combos that came
            // with other types now report the shared category.
            foodBean.getComboFood().setFoodType(categoryBean.getId());
            // The bean goes into the subgroup matching its secondary code, created on demand, and
            // also into the returned list that is used for pricing.
            getAssistantCategory(categoryBean, comboFood.getSecondaryCategoryCode()).foods.add(foodBean);
            foodBeans.add(foodBean);
        }
        return foodBeans;
    }


    public static Map<Long, FoodAddition> parseFoodAdditions(FoodAddition[] additions) {
        if (Utils.isEmpty(additions)) {
            return new HashMap<>();
        }
        // Keyed by addition id; when an id appears twice, the later addition in the array wins.
        Map<Long, FoodAddition> additionsMap = new HashMap<>(additions.length);
        for (FoodAddition addition : additions) {
            additionsMap.put(addition.getId(), addition);
        }
        return additionsMap;
    }


    public static Map<String, String> parseUnits(String[] unitArray) {
        if (unitArray == null || unitArray.length < 3) {
            return new HashMap<>();
        }
        // Units come in four-string records of id, name and two ignored fields, hence the length /
        // 4 sizing.
        Map<String, String> unitsMap = new HashMap<>(unitArray.length / 4);

        int onUnitFlag = 0;
        while (onUnitFlag < unitArray.length) {
            // A trailing partial record is logged and skipped; e.g. 10 strings give units from
            // indexes 0 and 4, then 8 + 4 > 10 stops the loop.
            if (onUnitFlag + 4 > unitArray.length) {
                LogUtil.logE("FoodLogicNew", "parseUnits has wrong number:" + unitArray.length);
                break;
            }
            // unit1个数据是4个元素，取前两个作为id和名称
            String unitId = unitArray[onUnitFlag];
            unitsMap.put(unitId, unitArray[onUnitFlag + 1]);
            onUnitFlag += 4;
        }
        return unitsMap;

    }


    /**
     * Whenever foods is non-empty, categoryMap, foodInfoMap, unitsMap and additionCategoryMap on
     * the container must be non-null, because each is read without a check.
     */
    public static void parseFoodBeans(FoodInfoContainer container) {
        if (Utils.isEmpty(container.foods)) {
            return;
        }
        for (Food food : container.foods) {
            FoodBean foodBean = new FoodBean(food);
            foodBean.setFoodId(food.getId());
            foodBean.setFoodInfo(container.foodInfoMap.get(food.getId()));
            // Replaces the unit code on the Food with its display name; a code missing from
            // unitsMap sets the unit to null.
            food.setUnit(container.unitsMap.get(food.getUnit()));
            FoodAddition[] foodAdditions = food.getAllFoodAddition();
            if (!Utils.isEmpty(foodAdditions)) {
                for (FoodAddition addition : foodAdditions) {
                    // Only additions whose id is found in the downloaded addition list take its
                    // sold-out data; a state of 1 means sold out, and any other value clears it.
                    FoodAddition soldOutAddition = container.additionCategoryMap.get(addition.getId());
                    if (soldOutAddition != null) {
                        addition.setSoldOutState(soldOutAddition.getSoldOutState() == 1);
                        addition.setSoldOutCount(soldOutAddition.getSoldOutCount());
                        addition.setSoldOutRemain(soldOutAddition.getSoldOutRemain());
                    }
                }
            }

            // If the food type has no category, getAssistantCategory returns a detached subgroup,
            // so the food ends up in no category.
            FoodCategoryBean category = container.categoryMap.get(food.getFoodType());
            getAssistantCategory(category, food.getSecondaryCategoryCode()).foods.add(foodBean);
        }
    }

    /**
     * 取一级分类下指定编码的二级分类，找不到时新建一个
     * @param category
     * @param code
     * @return
     */
    public static AssistCategory getAssistantCategory(FoodCategoryBean category, String code) {
        if (category == null) {
            AssistCategory assistCategory = new AssistCategory();
            assistCategory.code = code;
            assistCategory.name = "未知二级分类";
            return assistCategory;
        }
        // An empty code is mapped to the string "null", matching the fallback subgroup added by
        // addOtherCategory.
        if (Utils.isEmpty(code)) {
            code = "null";
        }
        List<AssistCategory> categories = category.getAssistCategories();
        for (AssistCategory assistCategory : categories) {
            if (assistCategory.code.equals(code)) {
                return assistCategory;
            }
        }
        LogUtil.logE("FoodAssemble", "找不到指定的二级分类！" + category.getName() + "-->" + code);
        // Appending the new subgroup lets later foods with the same unknown code share it instead
        // of creating another.
        AssistCategory assistCategory = new AssistCategory();
        assistCategory.code = code;
        assistCategory.name = "未知二级分类";
        // 新建的二级分类加入到一级分类中
        category.getAssistCategories().add(assistCategory);
        return assistCategory;

    }

    /**
     * Builds a category from the fixed combo id and name constants.
     */
    private static FoodCategoryBean newComboCategory() {
        FoodCategoryBean combo_category = new FoodCategoryBean();
        combo_category.setName(COMBO_CATE_NAME);
        combo_category.setId(COMBO_CATE_ID);
        return combo_category;
    }

    /**
     * The fallback subgroup uses the literal string "null" as its code, not a null reference, so
     * the equals checks in findNoneCategory and getAssistantCategory match it.
     */
    private static void addOtherCategory(FoodCategoryBean category) {
        AssistCategory otherCategory = new AssistCategory();
        otherCategory.name = "其它";
        otherCategory.code = "null";
        category.getAssistCategories().add(otherCategory);
    }

    /**
     * Returns the first subgroup carrying the "null" fallback code, or null when there is none.
     */
    private static AssistCategory findNoneCategory(FoodCategoryBean category) {
        List<AssistCategory> categories = category.getAssistCategories();
        for (AssistCategory assistCategory : categories) {
            if (assistCategory.code.equals("null")) {
                return assistCategory;
            }
        }
        return null;
    }

    /**
     * Drops subgroups with no foods, fallback subgroups included, then drops any category whose
     * remaining subgroups hold no foods.
     */
    private static void removeEmptyCategory(Map<String, FoodCategoryBean> categoryMap) {
        Iterator<FoodCategoryBean> categoryBeanIterator = categoryMap.values().iterator();
        while (categoryBeanIterator.hasNext()) {
            FoodCategoryBean categoryBean = categoryBeanIterator.next();
            int categoryFoodCount = 0;
            Iterator<AssistCategory> assistCategoryIterator = categoryBean.getAssistCategories().iterator();
            while (assistCategoryIterator.hasNext()) {
                AssistCategory assistCategory = assistCategoryIterator.next();
                if (assistCategory.foods.isEmpty()) {
                    // Removal goes through the iterators, so the list and the map's values view
                    // can shrink during traversal without a ConcurrentModificationException.
                    assistCategoryIterator.remove();
                } else {
                    categoryFoodCount += assistCategory.foods.size();
                }
            }
            if (categoryFoodCount == 0) {
                categoryBeanIterator.remove();
            }
        }
    }

    /**
     * 有一些套餐组需要计算两个或多个菜品的组合价格
     *
     * @param comboFoodBeans
     */
    private static void changeComboFoodTotalPrice(List<FoodBean> comboFoodBeans, Food[] foods) {
        if (Utils.isEmpty(comboFoodBeans)) {
            return;
        }
        for (FoodBean foodBean : comboFoodBeans) {
            ComboFood comboFood = foodBean.getComboFood();
            // Each combo starts with its stored price divided by 100; only type 3 and above with
            // the add price type are recomputed below.
            foodBean.setComboFoodTotalPrice(foodBean.getComboFood().getPrice()/100.0);
            //type小于3的就不用再计算了
            if (comboFood.getType() < 3) {
                continue;
            }
            if (foodBean.getComboFood().getPriceType() != ComboFood.PRICE_TYPE_ADD) {
                continue;
            }
            //套餐使用基础价格
            double comboBasePrice = foodBean.getComboFood().getPrice() / 100.0;
            //商品的最高限价总和
            double itemLimitPriceTotal = 0;
            // For add-priced combos the result is the sum of each group's cheapest picks minus the
            // base price. E.g. base 2000 gives 20.0; a group with num 200 allows 2 picks; switches
            // at 1500 and 1200 with num 100 give 150000 and 120000, so 12.0 + 15.0 = 27.0 and the
            // added price is 7.0.
            ComboFoodItem[] items = comboFood.getItems();
            for (ComboFoodItem item : items) {
                //同一个食物，数量最多的个数，单位是百分之1，表示0.01份
                int repeatMaxNum = item.getNum() / 100;
                int option = item.getOption();
                //sortPriceList存储所有子项的价格，用来排序
                List<Double> sortPriceList = new ArrayList<>();
                //套餐组下子项列表
                ComboFoodItem[] switchs = item.getSwitchs();
                for (ComboFoodItem switchItem : switchs) {
                    // 有指定规格时，用该规格的价格作为子项单价
                    String foodId = switchItem.getFoodInfo().getId();
                    String specificationName = switchItem.getSpecification();
                    // A named specification overwrites the switch's FoodInfo price with that
                    // specification's price, or with 0 when getSpecificationPrice finds no match,
                    // so the switch object itself is changed.
                    if (!Utils.isEmpty(specificationName) && foods != null) {
                        int specificationPrice = getSpecificationPrice(foodId, specificationName, foods);
                        switchItem.getFoodInfo().setPrice(specificationPrice);
                    }
                    //计算同一个食物n份的最高限价
                    sortPriceList.add((double) (switchItem.getFoodInfo().getPrice() * switchItem.getNum()));
                }
                //对价格进行排序
                Collections.sort(sortPriceList);
                //option==4取最便宜的子项*份数，否则累加最便宜的前几个子项
                if (option == 4) {
                    // Price times num is in units of 1/10000, hence the division; with option 4
                    // the cheapest entry is repeated, so the example above gives 12.0 * 2 = 24.0.
                    itemLimitPriceTotal += (sortPriceList.get(0) / 10000.0) * repeatMaxNum;
                } else {
                    for (int i = 0; i < repeatMaxNum; ++i) {
                        // A group that allows more picks than it has switches only sums the
                        // switches it has.
                        if (i >= switchs.length) {
                            break;
                        }
                        itemLimitPriceTotal += sortPriceList.get(i) / 10000.0;
                    }
                }
            }
            //加价为各组价格总和减去套餐基础价格，最低为0
            double foodPrice = itemLimitPriceTotal - comboBasePrice;
            // A negative difference, e.g. 24.0 - 30.0, is clamped to 0, so no combo gets a
            // negative surcharge.
            if (foodPrice <= 0) {
                foodPrice = 0;
            }
            foodBean.setComboFoodTotalPrice(foodPrice);
        }

    }

    /**
     * 在菜品列表中查找指定菜品在指定规格下的价格，找不到时返回0
     *
     * @param foodId
     * @param specificationName
     * @return
     */
    private static int getSpecificationPrice(String foodId, String specificationName, Food[] foods) {

        // Scans every food with a matching id and returns the price of the first specification
        // whose name is equal, comparing with case-sensitive equals.
        for (Food food : foods) {
            if (foodId.equals(food.getId())) {
                FoodSpecification[] specifications = food.getSpecifications();
                for (FoodSpecification foodSpecification : specifications) {
                    if (foodSpecification.getName().equals(specificationName)) {
                        return foodSpecification.getPrice();
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Bundles the lookups parseFoodBeans needs into one argument; mergeFoodInformation fills every
     * field before that call.
     */
    private static class FoodInfoContainer {
        public Map<String, FoodCategoryBean> categoryMap;
        public Map<Long, FoodAddition> additionCategoryMap;
        public Map<String, String> unitsMap;
        public Map<String, FoodInfo> foodInfoMap;
        public Food[] foods;
    }

    public static final String COMBO_CATE_ID = "taocan_id";
    public static final String COMBO_CATE_NAME = "套餐";
    private static final String TAG = "FoodAssemble";
    /**
     * Secondary category code that stands for the fallback subgroup instead of a named one.
     */
    public static final String NONE = "NONE";

    public FoodAssemble(){}
}
