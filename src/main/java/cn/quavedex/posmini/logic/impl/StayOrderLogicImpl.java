/*
 * Moves food data between a ServerOrder, which holds separate arrays of single lines and combo
 * lines, and a list of FoodBean items. The dispose methods read both arrays and append one bean
 * per line, single lines first and combos after. The count, remark and wait methods go the other
 * way, writing bean data back onto order lines by matching food ids. The class keeps no state of
 * its own, so every effect lands on the passed order, list or buffer, and several methods change
 * those in place, including the combo detail lines they read.
 */
package cn.quavedex.posmini.logic.impl;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.logic.StayOrderLogic;
import cn.quavedex.posmini.util.HighPrecisionUtil;
import cn.quavedex.posmini.util.LogUtil;

import com.px.food.FoodPractice;
import com.px.order.ComboOrder;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Deprecated
public class StayOrderLogicImpl implements StayOrderLogic {
    /**
     * Log tag, used only when FoodListToServerOrder meets a bean that is neither a food nor a
     * combo.
     */
    private static final String TAG = StayOrderLogicImpl.class.getName();

    /**
     * Copies each bean's count onto every single or combo line whose food id equals the bean's id.
     * Lines with no match keep their num, and when two beans share an id the later one in the list
     * wins. Each bean needs a non-null id, since equals is called on it.
     */
    @Override
    public void MicroRestaurantFoodCount(ServerOrder so, List<FoodBean> foodList) {
        SingleOrder[] singleFood = so.getFoods();
        ComboOrder[] comboFood = so.getComboFoods();
        if (comboFood != null && comboFood.length > 0) {
            for (ComboOrder order : comboFood) {
                for (FoodBean bean : foodList) {
                    if (bean.getId().equals(order.getFoodId())) {
                        order.setNum(bean.getCount());
                    }
                }
            }
        }
        if (singleFood != null && singleFood.length > 0) {
            for (SingleOrder order : singleFood) {
                for (FoodBean bean : foodList) {
                    if (bean.getId().equals(order.getFoodId())) {
                        order.setNum(bean.getCount());
                    }
                }
            }
        }
    }


    /**
     * Appends beans to foodList without clearing it, so calling it twice lists every line twice. A
     * line's method, when non-empty, becomes the bean's only remark, and a null method would throw
     * on isEmpty.
     */
    @Override
    public void disposeOrderFood(ServerOrder so, List<FoodBean> foodList) {
        SingleOrder[] singleFood = so.getFoods();
        ComboOrder[] comboFood = so.getComboFoods();
        if (singleFood != null && singleFood.length > 0) {
            for (SingleOrder order : singleFood) {
                List<FoodPractice> practices = new ArrayList<>();
                FoodBean bean = new FoodBean();
                order.getSpecification();
                FoodPractice[] practiceArray = order.getPractices();
                if (practiceArray != null && practiceArray.length > 0) {
                    Collections.addAll(practices, practiceArray);
                }
                String method = order.getMethod();
                if (!method.isEmpty()) {
                    List<String> remarks2 = new ArrayList<>();
                    remarks2.add(method);
                    bean.setRemark(remarks2);
                }
                bean.setName(order.getName());
                // The cast drops any fraction, so 2.5 becomes 2. The price below is computed from
                // the original num, not from this truncated count.
                bean.setCount((int) order.getNum());
                bean.setFoodId(order.getFoodId());
                // Unit price is the line's need divided by its num, then scaled by 100.
                bean.setPrice(HighPrecisionUtil.floatXIntToFloat(order.getNeed() / order.getNum(), 100));
                bean.setCancle(order.isCancel());
                foodList.add(bean);
            }

        }
        if (comboFood != null && comboFood.length > 0) {
            for (ComboOrder order : comboFood) {
                LogUtil.logE("combo: " + order);
                // The combo count stays a float so the detail lines can be divided by it; only the
                // bean gets the truncated int.
                float comboCount = order.getNum();
                LogUtil.logE("num : " + comboCount);
                FoodBean bean = new FoodBean(order.getComboInfo());
                // Arrays.asList is backed by the order's own detail array, so the division below
                // changes the SingleOrder objects inside the ServerOrder, and a second call on the
                // same order divides them again.
                List<SingleOrder> details = Arrays.asList(order.getDetails());
                // Only counts above 1 rescale details: with 3 combos a detail num of 6 becomes 2,
                // while a count of 1 or a fraction such as 0.5 leaves details as they are.
                if (comboCount > 1) {
                    // bring detail quantities down to a single combo
                    for (SingleOrder singleOrder : details) {
                        singleOrder.setNum(singleOrder.getNum() / comboCount);
                    }
                }
                bean.setComboDetails(details);
                bean.setCount((int) comboCount);
                // The combo price is the order's price scaled by 100 without dividing by num,
                // unlike the need-based price of single lines.
                bean.setPrice(HighPrecisionUtil.floatXIntToFloat(order.getPrice(), 100));
                bean.setCancle(order.isCancel());
                String method = order.getMethod();
                if (!method.isEmpty()) {
                    List<String> remarks2 = new ArrayList<>();
                    remarks2.add(method);
                    bean.setRemark(remarks2);
                }
                foodList.add(bean);
            }
        }
    }


    /**
     * Same conversion as disposeOrderFood, but foodList is cleared first, so it ends up holding
     * exactly this order's lines, singles before combos.
     */
    @Override
    public void disposeMicroRestaurantFood(ServerOrder so, List<FoodBean> foodList) {
        foodList.clear();
        SingleOrder[] singleFood = so.getFoods();
        ComboOrder[] comboFood = so.getComboFoods();
        if (singleFood != null && singleFood.length > 0) {
            for (SingleOrder order : singleFood) {
                List<FoodPractice> practices = new ArrayList<>();
                FoodBean bean = new FoodBean();
                order.getSpecification();
                FoodPractice[] practiceArray = order.getPractices();
                if (practiceArray != null && practiceArray.length > 0) {
                    Collections.addAll(practices, practiceArray);
                }
                String method = order.getMethod();
                if (!method.isEmpty()) {
                    List<String> remarks2 = new ArrayList<>();
                    remarks2.add(method);
                    bean.setRemark(remarks2);
                }
                bean.setName(order.getName());
                bean.setCount((int) order.getNum());
                bean.setFoodId(order.getFoodId());
                // Need is divided by the line's num before scaling, and cancel flags are not
                // copied in this variant.
                bean.setPrice(HighPrecisionUtil.floatXIntToInt(order.getNeed() / order.getNum(), 100));
                foodList.add(bean);
            }

        }
        if (comboFood != null && comboFood.length > 0) {
            for (ComboOrder order : comboFood) {
                LogUtil.logE("combo: " + order);
                float comboCount = order.getNum();
                LogUtil.logE("num : " + comboCount);
                FoodBean bean = new FoodBean(order.getComboInfo());
                List<SingleOrder> details = Arrays.asList(order.getDetails());
                // As above, this rescales the detail lines held by the order itself, so repeated
                // calls keep shrinking them.
                if (comboCount > 1) {
                    // bring detail quantities down to a single combo
                    for (SingleOrder singleOrder : details) {
                        singleOrder.setNum(singleOrder.getNum() / comboCount);
                    }
                }
                bean.setComboDetails(details);
                bean.setCount((int) comboCount);
                // Combo prices still use the float conversion, while single lines in this method
                // go through the int one.
                bean.setPrice(HighPrecisionUtil.floatXIntToFloat(order.getPrice(), 100));
                String method = order.getMethod();
                if (!method.isEmpty()) {
                    List<String> remarks2 = new ArrayList<>();
                    remarks2.add(method);
                    bean.setRemark(remarks2);
                }
                foodList.add(bean);
            }
        }
    }

    /**
     * remark into PX ServerOrder
     */
    @Override
    public void MicroRestaurantRemark(final ServerOrder order, final StringBuffer buffer, final List<String> list, final String
            foodId) {
        SingleOrder[] singleFood = order.getFoods();
        ComboOrder[] comboFood = order.getComboFoods();
        // The shared buffer is never cleared, so each match appends the list after whatever it
        // already holds. With list [no ice, less sugar] and an empty buffer, the first match gets
        // "no ice less sugar " with a trailing space, and a second match gets that text twice.
        // Memo and method always receive the same text.
        if (singleFood != null && singleFood.length > 0) {
            for (SingleOrder orders : singleFood) {
                // A null list skips every line, and thanks to the short-circuit foodId is then
                // never dereferenced; otherwise foodId must be non-null.
                if (list != null && foodId.equals(orders.getFoodId())) {
                    for (String str : list) {
                        buffer.append(str);
                        buffer.append(" ");
                    }
                    orders.setMemo(buffer.toString());
                    orders.setMethod(buffer.toString());
                }
            }
        }
        if (comboFood != null && comboFood.length > 0) {
            for (ComboOrder comboOrder : comboFood) {
                // Only the single lines inside each combo's details are matched, not the combo
                // lines themselves, and the same buffer keeps growing across singles and details.
                for (SingleOrder orders : comboOrder.getDetails()) {
                    if (list != null && foodId.equals(orders.getFoodId())) {
                        for (String str : list) {
                            buffer.append(str);
                            buffer.append(" ");
                        }
                        orders.setMemo(buffer.toString());
                        orders.setMethod(buffer.toString());
                    }
                }
            }
        }
    }


    /**
     * Keeps only the single lines whose food id appears among the beans and rebuilds the foods
     * array from them in their original order. With an empty bean list every single line is
     * removed.
     */
    @Override
    public void changeMicroOrderForOnOrder(ServerOrder order, List<FoodBean> list) {
        SingleOrder[] singleFood = order.getFoods();
        ComboOrder[] comboFood = order.getComboFoods();
        if (singleFood != null && singleFood.length > 0) {
            boolean is = false;
            List<SingleOrder> olds = new ArrayList<>();
            List<String> delFoodIds = new ArrayList<>();
            List<SingleOrder> orders = Arrays.asList(singleFood);
            for (SingleOrder old : orders) {
                is = false;
                for (FoodBean bean : list) {
                    old.setNum(bean.getCount());
                    if (old.getFoodId().equals(bean.getId())) {
                        // A waiting bean sets option 1 on its line; a bean that is not waiting
                        // leaves any existing option untouched.
                        if (bean.getWait()) {
                            old.setOption(1);
                        }
                        is = true;
                        break;
                    }
                }
                // foods without a matching bean are dropped from the order
                if (!is) {
                    delFoodIds.add(old.getFoodId());
                }
            }
            // Removal goes by food id, so all lines sharing a removed id go together. When nothing
            // is removed, the same lines are set back in a fresh array.
            if (delFoodIds.size() > 0) {
                for (SingleOrder order1 : orders) {
                    if (!delFoodIds.contains(order1.getFoodId())) {
                        olds.add(order1);
                    }
                }
                orders = olds;
            }
            order.setFoods(orders.toArray(new SingleOrder[orders.size()]));
        }
        if (comboFood != null && comboFood.length > 0) {
            List<ComboOrder> orderList = new ArrayList<>();
            for (FoodBean bean : list) {
            }
            order.setComboFoods(orderList.toArray(new ComboOrder[orderList.size()]));
        }
    }

    /**
     * Creates a fresh ServerOrder tagged with tableNo; foodList must be non-null and is only read,
     * never changed.
     */
    @Override
    public ServerOrder FoodListToServerOrder(List<FoodBean> foodList, String tableNo) {
        ServerOrder order = new ServerOrder();
        order.setTableId(tableNo);
        List<SingleOrder> singleFoods = new ArrayList<>();
        List<ComboOrder> comboFoods = new ArrayList<>();

        for (FoodBean bean : foodList) {
            // single and combo foods are not converted here
            if (bean.getFood() != null) {
            } else if (bean.isCombo()) {
            } else {
                // Beans with neither a food nor a combo flag are logged at info level under TAG
                // and otherwise ignored.
                LogUtil.logI(TAG, "invalidate food:" + bean);
            }
        }
        // toArray with a presized array gives arrays of exactly the lists' sizes, so the order
        // gets empty arrays rather than null.
        order.setFoods(singleFoods.toArray(new SingleOrder[singleFoods.size()]));
        order.setComboFoods(comboFoods.toArray(new ComboOrder[comboFoods.size()]));
        return order;
    }

}
