/*
 * Wraps one orderable item, either a plain dish (`Food`) or a set meal (`ComboFood`), together
 * with the diner's choices: count, specification, practices, remarks and combo details. Getters
 * prefer values set on the bean (id, price) and otherwise fall back to the wrapped dish, then the
 * combo, then a default. `mSelectedFoodBeans` is one list shared by the combo-item and
 * spec/practice-item methods, so a bean uses it for only one purpose. `findSameItem` and
 * `allSelectedItemSame` compare child beans through `sameSelection`, which checks id, price and
 * every chosen option regardless of order.
 */
package cn.quavedex.posmini.bean;

import cn.quavedex.posmini.base.BaseBean;
import cn.quavedex.posmini.util.DishRepository;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.MathUtils;
import cn.quavedex.posmini.util.MoneyCompare;
import cn.quavedex.posmini.util.Utils;

import com.px.cloud.db.food.FoodAddition;
import com.px.db.Commission;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.food.FoodInfo;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FoodBean extends BaseBean implements Cloneable {

    private static final String TAG = FoodBean.class.getName();

    /**
     * Negative status markers, kept apart from the default status of 0 that every constructor
     * leaves in place.
     */
    public static final int STATUS_TITLE = -1;
    public static final int STATUS_SQUARE = -2;
    public static final int STATUS_PATTERN_TITLE = -3;

    private String foodId;
    /**
     * A value of -1 means no price was set, and `getPrice` then falls back to the wrapped dish or
     * combo.
     */
    private float price;
    private double comboFoodTotalPrice;
    private float seasonPrice;
    private String name;
    private float count;
    private Food food;      // 普通菜品
    private ComboFood comboFood;    // 套餐
    private FoodInfo foodInfo;  // foodInfo表，里面有时价，称重等信息
    private boolean isWait;
    private String norm;
    private int status;
    /**
     * 套餐明细
     */
    private List<SingleOrder> comboDetails;
    /**
     * 是否是临时菜品
     */
    private boolean isTemporary;
    private int addCount;
    /**
     * 规格
     */
    private FoodSpecification spec;
    /**
     * 做法
     */
    private List<FoodPractice> practice;
    /**
     * 口味
     */
    private List<String> remarkList;
    /**
     * 是否退菜
     */
    private boolean isCancle;
    /**
     * 已选择的点菜明细（套餐菜品或规格做法项）
     */
    private List<FoodBean> mSelectedFoodBeans;

    /**
     * All three constructors set the same defaults, including the -1 price sentinel, so a change
     * to one needs the same change in the others.
     */
    public FoodBean() {
        price = -1;
        comboFoodTotalPrice = 0.0;
        isTemporary = false;
        addCount = 0;
        mSelectedFoodBeans = new ArrayList<>();
    }

    public FoodBean(Food food) {
        price = -1;
        comboFoodTotalPrice = 0.0;
        isTemporary = false;
        addCount = 0;
        mSelectedFoodBeans = new ArrayList<>();
        this.food = food;
    }

    public FoodBean(ComboFood comboFood) {
        price = -1;
        comboFoodTotalPrice = 0.0;
        isTemporary = false;
        addCount = 0;
        mSelectedFoodBeans = new ArrayList<>();
        this.comboFood = comboFood;
    }

    /**
     * An explicit `foodId` wins, then the dish id, then the combo id, and the result is null when
     * none is present; `sameSelection` calls `equals` on this result, so beans being compared need
     * an id from one of these sources.
     */
    public String getId() {
        if (foodId != null) {
            return foodId;
        }

        if (food != null) {
            return food.getId();
        } else {
            return comboFood != null ? comboFood.getId() : null;
        }
    }

    /**
     * The name from `setName` is returned only when neither a dish nor a combo is wrapped.
     */
    public String getName() {
        if (food != null) {
            return food.getName();
        }

        if (comboFood != null) {
            return comboFood.getName();
        }
        return name;
    }

    public float getPrice() {
        // price 为 -1 表示未单独设置价格
        if (!MoneyCompare.eq(price, -1f)) {
            return price;
        }

        if (food != null) {
            return food.getPrice();
        }

        if (comboFood != null) {
            return comboFood.getPrice();
        }
        return 0;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSeasonPrice(float seasonPrice) {
        this.seasonPrice = seasonPrice;
    }

    public float getSeasonPrice() {
        return this.seasonPrice;
    }

    /**
     * With no dish or combo, the bean's own name is returned in place of a category code.
     */
    public String getCategory() {
        if (food != null) {
            return food.getFoodType();
        }

        if (comboFood != null) {
            return comboFood.getFoodType();
        }
        return name;
    }

    public String getSecondCategory() {
        if (food != null) {
            return food.getSecondaryCategoryCode();
        }

        if (comboFood != null) {
            return comboFood.getSecondaryCategoryCode();
        }
        return name;
    }

    public ComboFood getComboFood() {
        return comboFood;
    }

    /**
     * A dish reports its own unit, a combo is counted as "套", and anything else as "份".
     */
    public String getUnit() {
        if (food != null) {
            return food.getUnit();
        }

        if (comboFood != null) {
            return "套";
        }
        return "份";
    }

    public String getCode() {
        if (food != null) {
            return food.getCode();
        }

        if (comboFood != null) {
            return comboFood.getCode();
        }

        return "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public Food getFood() {
        return food;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        // Counts that `MathUtils.notBigThan` reports as not above 0 are stored as 0, so a count of
        // -1.5 becomes 0.
        if (MathUtils.notBigThan(count, 0)) {
            this.count = 0;
        } else
            this.count = count;
    }

    public void setFood(Food food) {
        this.food = food;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    /**
     * 是否是临时菜品
     */
    public boolean isTemppare() {
        return isTemporary;
    }

    public void setTemppare(boolean isTemppare) {
        this.isTemporary = isTemppare;
    }

    public boolean isCancle() {
        return isCancle;
    }

    public void setCancle(boolean iscancle) {
        this.isCancle = iscancle;
    }

    public double getComboFoodTotalPrice() {
        return comboFoodTotalPrice;
    }

    public void setComboFoodTotalPrice(double comboFoodTotalPrice) {
        this.comboFoodTotalPrice = comboFoodTotalPrice;
    }

    /**
     * 是普通菜
     */
    public boolean isSimpleFood() {
        // A bean with no dish, which includes every combo, is reported as simple after an error
        // log.
        if (food == null) {
            LogUtil.logE(TAG, "food is null.");
            return true;
        }

        // A dish is simple only if it has no practices, specifications or additions and is neither
        // a market-price dish nor a weighed or temporary one.
        return (Utils.isEmpty(food.getPractices()) &&
                Utils.isEmpty(food.getSpecifications()) &&
                Utils.isEmpty(food.getAllFoodAddition()))
                & !isSeasonFood() && !isWeight();
    }

    /**
     * Whether the dish offers practices or specifications to choose from.
     */
    public boolean isSpecialOrNorm() {
        return food != null && (!Utils.isEmpty(food.getPractices()) || !Utils.isEmpty(food.getSpecifications()));
    }

    // 只有时价属性，没有任何其他属性
    public boolean isOnlySeason() {
        // Unlike `isSimpleFood`, this reads `food` without a null check, so callers must hold a
        // plain dish. `hasAttribute` is true when the dish has no attributes.
        boolean hasAttribute = Utils.isEmpty(food.getPractices()) &&
                Utils.isEmpty(food.getSpecifications()) &&
                Utils.isEmpty(food.getAllFoodAddition());
        return isSeasonFood() && hasAttribute;
    }

    /**
     * 菜品数量是否为零
     */
    public boolean numberIsZero() {
        // Counts are compared in hundredths: 0.01 becomes 1 and is not zero, while 0.004 becomes
        // 0.4, rounds to 0 and counts as zero.
        return Math.round(count * 100) < 1;
    }

    public Commission getCommission() {
        if (foodInfo != null) {
            return foodInfo.getCommission();
        }
        return null;
    }

    /**
     * 菜品状态为沽清
     */
    public boolean isSoldOutState() {
        // Only a plain dish with sold-out state 1 qualifies; a bean holding a combo is never
        // reported sold out.
        return comboFood == null &&
                (food != null && food.getSoldOutState() == 1);
    }

    /**
     * 是否是称重菜
     */
    public boolean getWeight() {
        // Returns false until `setFoodInfo` supplies a `FoodInfo` whose weight flag is 1.
        return foodInfo != null && foodInfo.getWeight() == 1;
    }

    /**
     * 是否是称重菜或临时菜
     */
    public boolean isWeight() {
        // Temporary dishes go through the same path as weighed dishes, but only when a dish is
        // wrapped.
        return getFood() != null && (getWeight() || isTemppare());
    }

    public boolean getWait() {
        return isWait;
    }

    public void setWait(boolean isWait) {
        this.isWait = isWait;
    }

    public void setRemark(List<String> remarkList) {
        this.remarkList = remarkList;
    }

    public int getInceptStep() {
        // The step defaults to 1 when no dish is wrapped or the dish's step is 0.
        if (food == null) {
            return 1;
        } else {
            if (food.getInceptStep() == 0) {
                return 1;
            } else {
                return food.getInceptStep();
            }
        }
    }

    public List<String> getRemarkLits() {
        return remarkList;
    }

    public FoodInfo getFoodInfo() {
        return foodInfo;
    }

    public void setFoodInfo(FoodInfo foodInfo) {
        this.foodInfo = foodInfo;
    }

    /**
     * 是否是时价菜
     */
    public boolean isSeasonFood() {
        return foodInfo != null && foodInfo.getRealTime() == 1;
    }

    public float incCount(int count1) {
        // Adds the delta and then clamps at 0: a count of 2 after `incCount(-3)` becomes -1 and is
        // stored and returned as 0.
        count += count1;
        if (MathUtils.notBigThan(count, 0))
            count = 0;
        return count;
    }

    public FoodSpecification[] getSpecifications() {
        if (food != null) {
            return food.getSpecifications();
        }
        return null;
    }

    public void setSpec(FoodSpecification newSpec) {
        spec = newSpec;
    }

    public FoodSpecification getSpec() {
        return spec;
    }

    public FoodPractice[] getPractices() {
        if (food != null) {
            return food.getPractices();
        }
        return null;
    }

    public List<FoodPractice> getPractice() {
        return practice;
    }

    public void setNorm(String norm) {
        this.norm = norm;
    }

    /**
     * The chosen practices (the dish's "special" requests).
     */
    public void setSpecial(List<FoodPractice> list) {
        // Same as `setPractice`, so both names write the same field.
        setPractice(list);
    }

    public void setPractice(List<FoodPractice> list) {
        practice = list;
    }

    public boolean isCombo() {
        // A bean that holds both a dish and a combo counts as a plain dish here.
        return food == null && comboFood != null;
    }

    /**
     * 套餐点菜时，是否可以不选，直接点菜
     */
    public boolean isComboSelectNeedless() {
        // Returns true only for a combo with items, of const or simple type, where no item has
        // practices in `DishRepository` and no item offers switches; a single item with either
        // means the diner must choose.
        if (comboFood == null || Utils.isEmpty(comboFood.getItems())) {
            return false;
        }
        if (comboFood.getType() != ComboFood.TYPE_CONST && comboFood.getType() != ComboFood.TYPE_SIMPLE) {
            return false;
        } else {
            ComboFoodItem[] itemList = comboFood.getItems();
            for (ComboFoodItem item : itemList) {
                FoodPractice[] list = DishRepository.getPractices(item.getFoodInfo().getId());
                if (!Utils.isEmpty(list)) {
                    return false;
                }
                if (!Utils.isEmpty(item.getSwitchs())) {
                    return false;
                }
            }
            return true;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FoodBean{" +
                "status='" + status + '\'' +
                ", count=" + count +
                ", norm=" + norm +
                ", food=" + food +
                ", comboFood=" + comboFood +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public FoodBean clone() {
        try {
            // `Object.clone` copies the fields shallowly. The selected-items list is copied afresh
            // but its child beans are shared, and the dish is copied through `Food.copy`. The
            // combo, `foodInfo`, spec, practices, remarks and combo details stay shared with the
            // original.
            FoodBean ret = (FoodBean) super.clone();
            ret.mSelectedFoodBeans = new ArrayList<>(mSelectedFoodBeans);
            if (food != null) {
                ret.food = Food.copy(food);
            }
            return ret;
        } catch (Exception ex) {
            // On any failure the stack trace is printed and null is returned, so callers must
            // handle a null clone.
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 设置套餐点菜明细
     */
    public void setComboDetails(List<SingleOrder> comboDetails) {
        this.comboDetails = comboDetails;
    }

    public List<SingleOrder> getComboDetails() {
        return comboDetails;
    }

    /**
     * Clears the count and the per-order choices but keeps the price, remarks and combo details.
     */
    public void clearSelect() {
        this.count = 0;
        this.mSelectedFoodBeans.clear();
        this.spec = null;
        this.norm = null;
        this.practice = null;
    }

    /**
     * 套餐中的菜的点菜细节
     */
    public void addComboItem(FoodBean item) {
        // Adds to the same list as `addSpecPracticeItem`; both getters return that live list
        // rather than a copy.
        mSelectedFoodBeans.add(item);
    }

    public List<FoodBean> getAllComboItem() {
        return mSelectedFoodBeans;
    }

    /**
     * 菜的点菜细节
     */
    public void addSpecPracticeItem(FoodBean item) {
        mSelectedFoodBeans.add(item);
    }

    public List<FoodBean> getAllSpecPracticeItem() {
        return mSelectedFoodBeans;
    }

    /**
     * Callers should check for null here before `removeFirstItem`, because removing index 0 from
     * an empty `ArrayList` throws.
     */
    public FoodBean getFirstItem() {
        if (mSelectedFoodBeans.isEmpty()) {
            return null;
        }
        return mSelectedFoodBeans.get(0);
    }

    public void removeFirstItem() {
        mSelectedFoodBeans.remove(0);
    }

    /**
     * 检查是否所有的选项都相同
     */
    public boolean allSelectedItemSame() {
        // A list of one is trivially uniform. Each later item is compared with the first, and the
        // list must not be empty because `get(0)` is called.
        if (mSelectedFoodBeans.size() == 1) {
            return true;
        }
        FoodBean first = mSelectedFoodBeans.get(0);
        for (int i = 1; i < mSelectedFoodBeans.size(); i++) {
            FoodBean node = mSelectedFoodBeans.get(i);
            if (!sameSelection(node, first)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 指定一个FoodBean是否有已经包含的项
     */
    public FoodBean findSameItem(FoodBean node) {
        // Returns the earliest added item that matches, or null when none does.
        for (int i = 0; i < mSelectedFoodBeans.size(); i++) {
            FoodBean target = mSelectedFoodBeans.get(i);
            if (sameSelection(target, node)) {
                return target;
            }
        }
        return null;
    }

    /**
     * 两个选择项是否相同
     */
    private boolean sameSelection(FoodBean target, FoodBean node) {
        // Ids are checked first, and the target's type then picks the combo or the dish
        // comparison.
        if (!target.getId().equals(node.getId())) {
            return false;
        }
        if (target.isCombo()) {
            return checkComboSame(target, node);
        } else {
            return checkFoodSame(target, node);
        }
    }

    // 检测两个combo项目是否相同
    private boolean checkComboSame(FoodBean target, FoodBean node) {
        // 基础检测如果失败直接返回
        if (!(Utils.expansionHundred(target.price) == Utils.expansionHundred(node.price))) {
            return false;
        }
        // Each combo detail is keyed by name, count and the names of its practices joined
        // together; the lists are sorted by that key, so detail order does not matter.
        return sameList(target.comboDetails, node.comboDetails, (SingleOrder order, SingleOrder order1) -> {
                    StringBuilder b0 = new StringBuilder();
                    StringBuilder b1 = new StringBuilder();
                    if (!Utils.isEmpty(order.getPractices())) {
                        for (FoodPractice p : order.getPractices()) {
                            b0.append(p.getName());
                        }
                    }
                    if (!Utils.isEmpty(order1.getPractices())) {
                        for (FoodPractice p : order1.getPractices()) {
                            b1.append(p.getName());
                        }
                    }
                    String a = order.getName() + order.getNum() + b0;
                    String b = order1.getName() + order1.getNum() + b1;
                    return a.compareTo(b);
                }
        );
    }

    // 检测两个单品是否相同
    private boolean checkFoodSame(FoodBean target, FoodBean node) {
        // 做法是否相同
        boolean samePractice = sameList(target.getPractice(), node.getPractice(), (FoodPractice p, FoodPractice p1) -> p.getName().compareTo(p1.getName()));
        if (!samePractice) {
            return false;
        }
        // 口味是否相同
        boolean sameRemark = sameList(target.getRemarkLits(), node.getRemarkLits(), (String r1, String r2) -> r1.compareTo(r2));
        if (!sameRemark) {
            return false;
        }
        // 规格是否相同
        boolean sameSpec = (target.spec == null && node.spec == null) || (target.spec != null && node.spec != null && target.spec.getName().equals(node.spec.getName()));
        if (!sameSpec) {
            return false;
        }
        if (!(Utils.expansionHundred(target.price) == Utils.expansionHundred(node.price))) {
            return false;
        }
        // Additions come from the wrapped `Food`, not from a per-bean choice, and `getFood` must
        // be non-null for both beans.
        if (Utils.isEmpty(target.getFood().getAllFoodAddition())
                && Utils.isEmpty(node.getFood().getAllFoodAddition())) {
            // 加料是否相同
            return true;
        } else {
            // 加料是否相同
            return sameList(target.getFood().getAllFoodAddition() == null ? null : Arrays.asList(target.getFood().getAllFoodAddition()),
                    node.getFood().getAllFoodAddition() == null ? null : Arrays.asList(node.getFood().getAllFoodAddition()),
                    (FoodAddition fa, FoodAddition fa1) -> {
                        // Each addition is keyed by category id, name and quantity joined as text.
                        String a = fa.getCategoryId() + fa.getAdditionName() + fa.getNum();
                        String b = fa1.getCategoryId() + fa1.getAdditionName() + fa1.getNum();
                        return a.compareTo(b);

                    });

        }
    }

    private <T> boolean sameList(List<T> target, List<T> node, Comparator<T> comparator) {
        // When `Utils.isEmpty` holds for both lists they are equal. If only one list is null and
        // the other has items, the method falls through to false.
        if (Utils.isEmpty(target) && Utils.isEmpty(node)) {
            return true;
        }
        if (target != null && node != null) {
            // 判断数量
            if (target.size() != node.size()) {
                return false;
            }
            // 检测具体数值
            List<T> list0 = new ArrayList<T>(target);
            List<T> list1 = new ArrayList<T>(node);
            // Sorting copies keeps the callers' lists in their original order. For example, [B, A]
            // and [A, B] both sort to [A, B] and match.
            Collections.sort(list0, comparator);
            Collections.sort(list1, comparator);

            for (int i = 0; i < target.size(); i++) {
                T r0 = list0.get(i);
                T r1 = list1.get(i);
                int ret = comparator.compare(r0, r1);
                // Any position whose sorted elements compare unequal makes the lists differ.
                if (ret != 0) {
                    list0.clear();
                    list1.clear();
                    return false;
                }
            }
            list0.clear();
            list1.clear();
            return true;
        }
        return false;
    }
}
