/*
 * Keeps per-table carts and remark lists in maps keyed by table id, alongside a static catalog
 * list (foodList) whose item counts are kept in step with the cart. Callers first select a table
 * through setTableId or setShoppingList, and most cart, remark and total methods then act on that
 * current tableId. Table moves and merges re-key or append the map entries, and getTotalPrice sums
 * the current cart. Catalog lookups return practices or specification prices by food id. The
 * catalog list is static, so every instance shares it, while getInstance hands out one lazily
 * created instance.
 */
package cn.quavedex.posmini.common;

import android.text.TextUtils;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.bean.FoodCategoryBean;
import cn.quavedex.posmini.config.Constant;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.MathUtils;
import cn.quavedex.posmini.util.StringUtil;

import com.px.food.Food;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单页面逻辑处理类
 */
@Deprecated
public class FoodOrderList {
    /**
     * Resolves to this class's name; getInstance runs here before the foodOrderList initializer
     * below, so it builds an instance that the next assignment replaces.
     */
    private static final String TAG = FoodOrderList.getInstance().getClass().getName();
    /**
     * Static, so the catalog set by setFoodList is seen by every instance; its FoodBean counts
     * hold how many of each item are in the cart.
     */
    private static List<FoodBean> foodList = new ArrayList<FoodBean>();
    private static FoodOrderList foodOrderList = new FoodOrderList();
    private String source;

    /**
     * 菜品点菜清单
     */
    private Map<String, List<FoodBean>> mShoppingList;
    /**
     * Remark lists keyed by table id, like the cart map; a table may have no entry, and getRemark
     * then returns null.
     */
    private Map<String, List<String>> remarklist;

    // 点餐页面当前的桌台编号
    private String tableId;
    private static final float MAX_NUM = 999;//点餐页面每个菜品最大的点菜数量

    /**
     * Holds the map passed to setFoodDataMap as is; getFoodDataMap fails until it has been set.
     */
    private LinkedHashMap<String, List<FoodBean>> foodDataMap;

    private List<FoodCategoryBean> foodTypeList;


    /**
     * Starts with empty maps and no current table; setTableId must run before addFood(FoodBean) or
     * deleteShoppingList can use mShoppingList.get(tableId).
     */
    public FoodOrderList() {
        mShoppingList = new HashMap<>();
        remarklist = new HashMap<>();
        foodTypeList = new ArrayList<>();
    }

    /**
     * Switches the current table and creates an empty cart only if none exists, so an existing
     * cart for that id is kept; no remark entry is created.
     */
    public void setTableId(String tableId) {
        this.tableId = tableId;
        if (!mShoppingList.keySet().contains(tableId)) {
            List<FoodBean> foodShopingList = new ArrayList<>();
            mShoppingList.put(tableId, foodShopingList);
        }
    }

    /**
     * Returns the live map itself, so changes made through it change every table's cart here.
     */
    public Map<String, List<FoodBean>> getAllShoppingList() {
        return mShoppingList;
    }

    public String getTableId() {
        return tableId;
    }

    /**
     * Reads the remarks of the current tableId only, and gives null for a table that has none.
     */
    public List<String> getRemark() {
        if (remarklist == null) {
            remarklist = new HashMap<>();
        }
        return remarklist.get(tableId);
    }

    /**
     * Stores the given list by reference and replaces any remarks already held for the current
     * table.
     */
    public void setRemark(List<String> remark) {
        if (remarklist == null) {
            remarklist = new HashMap<>();
        }
        remarklist.put(tableId, remark);
    }

    public void deleteRemark() {
        if (remarklist != null) {
            remarklist.remove(tableId);
        }
    }

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static FoodOrderList getInstance() {
        if (foodOrderList == null) {
            foodOrderList = new FoodOrderList();
        }
        return foodOrderList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Static setter, so replacing the list changes what every instance's getAllFoodList and
     * lookups see.
     */
    public static void setFoodList(List<FoodBean> foodList) {
        FoodOrderList.foodList = foodList;
    }

    public List<FoodBean> getAllFoodList() {
        return foodList;
    }

    /**
     * 获取当前桌台点菜单缓存
     *
     * @return
     */
    public List<FoodBean> getShoppingList() {
        // This also covers a key that is present but mapped to null.
        if (!mShoppingList.keySet().contains(tableId) ||
                mShoppingList.get(tableId) == null) {
            List<FoodBean> foodShopingList = new ArrayList<>();
            mShoppingList.put(tableId, foodShopingList);
        }
        return mShoppingList.get(tableId);
    }

    /**
     * 根据当前桌台点菜单，重设菜品列表中的点菜数量
     */
    public void setList() {

        // A current table with no cart, or a tableId that was never set, leaves all catalog counts
        // untouched.
        if (mShoppingList.get(tableId) == null) {
            return;
        }

        // For each cart line, the first matching catalog item has the line's count added to it;
        // counts are added, not assigned, so catalog counts should be zero beforehand, e.g. after
        // deletefoodListAFoodTypeList. Cart lines of 2 and 1 for the same food raise that item
        // from 0 to 3.
        for (FoodBean foodShopingList : mShoppingList.get(tableId)) {
            for (FoodBean foodBean : foodList) {
                // Combo ids are compared only when both beans carry a combo; otherwise, including
                // when just one side is a combo, the food ids are compared.
                if ((foodBean.getComboFood() != null
                        && foodShopingList.getComboFood() != null)) {
                    if (foodBean.getComboFood().getId() != null
                            && foodShopingList.getComboFood().getId() != null) {
                        if (TextUtils.equals(foodBean.getComboFood().getId(), foodShopingList.getComboFood().getId())) {
                            // A weighed line counts as one item for the category tally, while
                            // other lines pass their full count.
                            updateFoodTypeNumber(foodShopingList, true, foodShopingList.getWeight() ? 1 : foodShopingList.getCount(), true, 0);
                            foodBean.setCount(foodShopingList.getCount() + foodBean.getCount());
                            break;
                        }
                    }
                } else {
                    if (foodBean.getFoodId() != null
                            && foodShopingList.getFoodId() != null) {
                        if (TextUtils.equals(foodBean.getFoodId(), foodShopingList.getFoodId())) {
                            updateFoodTypeNumber(foodShopingList, true, foodShopingList.getWeight() ? 1 : foodShopingList.getCount(), true, 0);
                            foodBean.setCount(foodShopingList.getCount() + foodBean.getCount());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置桌台点菜单缓存
     *
     * @param tableId
     * @param foodList
     */
    public void setShoppingList(String tableId, List<FoodBean> foodList) {
        // Also makes tableId current, and stores the caller's list by reference, so later edits to
        // that list show in the cart.
        this.tableId = tableId;
        mShoppingList.put(tableId, foodList);
    }

    /**
     * 换台，将桌台缓存替换
     *
     * @param srcTableId
     * @param fromTableId
     */
    public void changeTable(String srcTableId, String fromTableId) {
        // Moves the cart and remarks to the new key and drops the old one. If the source had no
        // entry, the target gets an empty cart.
        List<FoodBean> srcShopingList = mShoppingList.get(srcTableId);
        mShoppingList.put(fromTableId, srcShopingList == null ? new ArrayList<FoodBean>() : srcShopingList);
        mShoppingList.remove(srcTableId);

        // Overwrites any remarks already held by the target with the source's, even when the
        // source had none (null).
        remarklist.put(fromTableId, remarklist.get(srcTableId));
        remarklist.remove(srcTableId);
    }

    /**
     * 合台，点菜桌台缓存的拼合
     *
     * @param srcTableId  合台的桌台
     * @param fromTableId 新桌台
     */
    public void combineTable(String srcTableId, String fromTableId) {
        // If the target has no cart yet, it takes over the source's list object; otherwise the
        // source lines are appended to the target list, and a null source adds nothing.
        if (!mShoppingList.keySet().contains(fromTableId)) {
            List<FoodBean> foodShopingList = (mShoppingList.get(srcTableId) == null) ? new ArrayList<FoodBean>() : mShoppingList.get(srcTableId);
            mShoppingList.put(fromTableId, foodShopingList);
        } else {
            List<FoodBean> foodShopingList = mShoppingList.get(srcTableId);
            if (foodShopingList != null) {
                mShoppingList.get(fromTableId).addAll(foodShopingList);
            }
        }
        mShoppingList.remove(srcTableId);
        // An absent target key gets the source remarks by reference, which may be null.
        if (!remarklist.keySet().contains(fromTableId)) {
            remarklist.put(fromTableId, remarklist.get(srcTableId));
        } else {
            // When the target key exists but maps to null, the method returns here, so the
            // source's remarks are not moved and stay under srcTableId.
            if(remarklist.get(fromTableId) == null) {
                return;
            }
            List<String> srcRemark = remarklist.get(srcTableId);
            if (srcRemark != null) {
                remarklist.get(fromTableId).addAll(srcRemark);
            }
        }
        remarklist.remove(srcTableId);
    }

    /**
     * 获取总价，精确到小数点后两位，以元为单位
     *
     * @return 总价
     */
    public String getTotalPrice() {
        // Prices are summed in the smallest unit and divided by 100 to get yuan, e.g. price 1250
        // with count 2 adds 2500, which gives 25.
        double sum = 0;
        double money = 0;
        if (mShoppingList.get(tableId) == null) {
            return "0.00";
        }
        // Every branch below computes price times count, so weighed lines, plain lines and combo
        // lines are summed the same way.
        for (FoodBean foodShopingList : mShoppingList.get(tableId)) {
            if (foodShopingList.getFood() != null) {
                if (foodShopingList.getWeight()) {
                    money = foodShopingList.getPrice() * foodShopingList.getCount();
                    sum += money;
                } else {
                    money = foodShopingList.getPrice() * foodShopingList.getCount();
                    sum += money;
                }
            } else {
                money = foodShopingList.getPrice() * foodShopingList.getCount();
                sum += money;
            }
        }
        // The float divisor turns the sum into a fraction before StringUtil.onPriceNumber formats
        // it.
        return StringUtil.onPriceNumber(sum / 100f);
    }

    /**
     * 修改foodlist中的菜
     *
     * @param bean bean
     */
    private boolean reSetFoodList(FoodBean bean) {

        for (FoodBean foodBean : foodList) {
            // A bean matches a catalog item when both are combos with equal combo ids, or both
            // carry a Food with equal ids; the first match has its count raised by bean's count,
            // and true is returned.
            if ((bean.isCombo() && foodBean.isCombo()
                    && bean.getComboFood().getId().equals(foodBean.getComboFood().getId())
                    || (bean.getFood() != null && foodBean.getFood() != null
                    && bean.getId().equals(foodBean.getId())))) {

                foodBean.setCount(bean.getCount() + foodBean.getCount());
                return true;
            }
        }
        return false;
    }

    public void addFood(FoodBean foodBean) {
        // Requires a cart for the current table; with no entry, mShoppingList.get returns null and
        // add throws.
        mShoppingList.get(tableId).add(foodBean);
    }

    /**
     * 清空当前点菜单
     */
    public void deleteShoppingList() {
        deleteRemark();
        // Clears the list in place, so any reference obtained earlier from getShoppingList also
        // becomes empty.
        mShoppingList.get(tableId).clear();
        // Resets every catalog count and category tally to zero, so a later setList starts from
        // zero; an empty or null catalog skips this step.
        if (foodList != null && foodList.size() != 0) {
            for (FoodBean foodBean : foodList) {
                foodBean.setCount(0);
            }
            cleanFoodTypeNumber();
        }
    }

    private boolean isSoldOutFood(Food bean) {
        // Not sold out unless soldMap holds an entry for the food with state 1; only then is its
        // remaining amount, converted by getFormatMoney, compared with getIncept, giving true when
        // the remainder is at most that value.
        if (bean == null || Constant.soldMap == null || !Constant.soldMap.containsKey(bean.getId()) ||
                Constant.soldMap.get(bean.getId()).getSoldOutState() != 1) {
            return false;
        } else if (getFormatMoney(Constant.soldMap.get(bean.getId()).getSoldOutRemain()) <= bean
                .getIncept()) {
            return true;
        }
        return false;
    }

    public void deletefoodListAFoodTypeList() {
        if (foodList != null && foodList.size() != 0) {
            for (FoodBean foodBean : foodList) {
                foodBean.setCount(0);
            }
            cleanFoodTypeNumber();
        }
    }

    public void addFood(FoodBean foodBean, boolean isCostMenu, String categoryId) {
        addFood(0, foodBean, isCostMenu, categoryId);
    }

    public void addFood(int type, FoodBean foodBean, boolean isCostMenu, String categoryId) {
        LogUtil.logD("after addFood,foodShopinglist size:" + mShoppingList.get(tableId).size());
        LogUtil.logD("after addFood,foodShopinglist detail:" + mShoppingList.get(tableId));
    }

    /**
     * Formats the int with StringUtil.formatMoney and parses the text back into a float.
     */
    private float getFormatMoney(int price) {
        return StringUtil.StrToFloat(StringUtil.formatMoney(price));
    }

    private float getAleadyAddCount(FoodBean foodBean) {
        float aleadyCount = 0;

        // Sums the counts of all cart lines with a Food whose food id equals foodBean's, e.g.
        // lines of 2 and 3 give 5.
        List<FoodBean> shopingList = mShoppingList.get(tableId);
        if (shopingList != null && shopingList.size() > 0) {
            for (FoodBean foodShopingList : shopingList) {
                if (foodShopingList.getFood() != null && foodShopingList.getFoodId().equals(foodBean.getFoodId())) {
                    aleadyCount += foodShopingList.getCount();
                }
            }
        }

        // When that sum exceeds the converted sold-out remainder, 0 is returned instead; with a
        // remainder of 4, the sum of 5 yields 0.
        if (MathUtils.isBigger(aleadyCount, getFormatMoney(foodBean.getFood().getSoldOutRemain()))) {
            return 0;
        }

        return aleadyCount;
    }


    /**
     * 根据菜品id获取该菜品的口味，不存在的情况下返回null
     *
     * @param foodId
     * @return
     */
    public FoodPractice[] getPracticesByFoodId(String foodId) {
        //1.通过菜品Id在List中找到这道菜
        if (!foodList.isEmpty()) {
            // Catalog entries without FoodInfo are skipped; the first entry whose FoodInfo id
            // equals foodId supplies the result, which may itself be null.
            for (FoodBean foodBean : foodList) {
                if (foodBean.getFoodInfo() != null) {
                    String mFoodId = foodBean.getFoodInfo().getId();
                    if (mFoodId != null && mFoodId.equals(foodId)) {
                        return foodBean.getPractices();
                    }
                }
            }
        }
        return null;
    }

    /***
     * 获取规格价格
     * @param foodId
     * @param specificationId
     * @return
     */
    public int getFoodSpectificationPrice(String foodId, String specificationId) {
        LogUtil.logE("foodList : " + foodList.isEmpty());
        if (!foodList.isEmpty()) {
            for (FoodBean foodBean : foodList) {
                if (foodBean.getFoodInfo() != null) {
                    String mFoodId = foodBean.getFoodInfo().getId();
                    if (mFoodId != null && mFoodId.equals(foodId)) {
                        FoodSpecification[] specifications = foodBean.getSpecifications();
                        LogUtil.logE("Specifications : " + specifications);
                        if (specifications != null && specifications.length > 0) {
                            for (FoodSpecification specification : specifications) {
                                // The specification's name, not an id field, is compared with
                                // specificationId; the first equal name gives the price.
                                if (specification.getName().equals(specificationId)) {
                                    return specification.getPrice();
                                }
                            }
                        }
                    }
                }
            }
        }
        // 0 is returned both when no entry matches and when the matching specification's price is
        // 0, so callers cannot tell these apart.
        return 0;
    }

    private void updateFoodTypeNumber(FoodBean foodBean, boolean isAdd, float count, boolean isCostMenu, float count1) {
    }

    public void editFoodNumber(FoodBean foodBean, float price, String cateId, int pos, float editCount) {
    }

    public void setFoodDataMap(LinkedHashMap<String, List<FoodBean>> foodDataMap) {
        this.foodDataMap = foodDataMap;
    }

    /**
     * Looks up by the argument, not the current tableId field.
     */
    public List<FoodBean> getFoodDataMap(String tableId) {
        return foodDataMap.get(tableId);
    }


    public void setCategoryList(List<FoodCategoryBean> foodTypeList) {
        this.foodTypeList = foodTypeList;
    }

    public List<FoodCategoryBean> getCategoryList() {
        return foodTypeList;
    }

    /**
     * Sets every category's num to zero; a null or empty category list is left as it is.
     */
    private void cleanFoodTypeNumber() {
        if (foodTypeList == null || foodTypeList.isEmpty()) {
            return;
        }
        for (FoodCategoryBean bean : foodTypeList) {
            bean.setNum(0);
        }
    }

    // 我的收藏
    private List<FoodBean> myFoodList;

    /**
     * A null argument is ignored and keeps the previous list; otherwise the entries are copied
     * into a list owned here, so later changes to the argument do not affect it.
     */
    public void setMyFoodList(List<FoodBean> list) {
        if (list == null) {
            return;
        }
        if (myFoodList != null) {
            myFoodList.clear();
        } else {
            myFoodList = new ArrayList<>();
        }
        myFoodList.addAll(list);
    }

    public List<FoodBean> getMyFoodList() {
        return myFoodList;
    }

    public void clearMyFoodList() {
        if (myFoodList != null) {
            myFoodList.clear();
        }
        // After clearing, getMyFoodList returns null until setMyFoodList is called again.
        myFoodList = null;
    }
}
