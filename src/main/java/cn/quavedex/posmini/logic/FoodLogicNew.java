/*
 * Converts cart items (FoodBean) to and from server order objects (SingleOrder, ComboOrder,
 * ServerOrder), and supplies stateless helpers for combo contents, extra charges, sell-out limits,
 * selling periods and display text. On the way out, translateFoodBeanToServerOrder or
 * changeOrderFoodsInfo sends each bean through foodBeanToSingleOrder or foodBeanToComboOrder. On
 * the way in, parseServerOrderFoodBeans sends singles and combos through the reverse converters. A
 * bean holds combo details for one combo; updateComboSingleFoodNumAndOption multiplies them by the
 * combo count when sending, and comboOrderToFoodBean divides them back on parse. Sell-out remains,
 * combo item counts and expected counts are in hundredths of a unit. Every method first asks
 * PatchProxy whether changeQuickRedirect supplies a replacement and, if so, returns that result
 * instead of running its own body.
 */
package cn.quavedex.posmini.logic;

import cn.quavedex.posmini.bean.FoodBean;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;
import cn.quavedex.posmini.util.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.client.SoldOutInfo;
import com.px.cloud.db.food.FoodAddition;
import com.px.cloud.db.food.FoodAdditionCategory;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.Food;
import com.px.food.FoodPractice;
import com.px.food.FoodSellTime;
import com.px.food.FoodSpecification;
import com.px.order.ComboOrder;
import com.px.order.Memo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 处理菜品相关业务无状态
 */

public class FoodLogicNew {
    /**
     * Tag string for this class's log output; the shown logging calls do not pass it.
     */
    private static final String TAG = "FoodLogicNew";
// ==========转化===========

    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodLogicNew() {
        // When PatchProxy reports a replacement for the constructor, it is dispatched before the
        // (empty) body completes; otherwise construction does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7454aafc0ac01a06cf760f56f09fe7d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7454aafc0ac01a06cf760f56f09fe7d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Rebuilds a cart bean from one server line: wraps the line's commodity in a fresh Food, then
     * copies spec, practices, additions, remark, name, count, id and a unit price.
     */
    private static FoodBean singleOrderToFoodBean(SingleOrder singleOrder) {
        if (PatchProxy.isSupport(new Object[]{singleOrder}, null, changeQuickRedirect, true, "829b0ad4b5c948893b397342522e6239", 4611686018427387904L, new Class[]{SingleOrder.class}, FoodBean.class)) {
            return (FoodBean) PatchProxy.accessDispatch(new Object[]{singleOrder}, null, changeQuickRedirect, true, "829b0ad4b5c948893b397342522e6239", new Class[]{SingleOrder.class}, FoodBean.class);
        }
        Food food = new Food();
        food.setCommodity(singleOrder.getFoodInfo());
        FoodBean foodBean = new FoodBean(food);

        FoodSpecification ordSpe = singleOrder.getSpecification();
        if (ordSpe != null) {
            // The spec is only set when the order carries one, so a missing spec leaves the bean's
            // default in place.
            foodBean.setSpec(ordSpe);
        }

        FoodPractice[] ordPra = singleOrder.getPractices();
        if (!Utils.isEmpty(ordPra)) {
            // Practices are copied into a new list rather than handed over as the order's array,
            // so later list edits on the bean do not touch the order's array.
            List practices = new ArrayList<FoodPractice>();
            Collections.addAll(practices, ordPra);
            foodBean.setPractice(practices);
        }

        FoodAddition[] foodAdditions = singleOrder.getFoodAdditions();
        if (!Utils.isEmpty(foodAdditions)) {
            // All additions go into one synthetic category, since the order keeps no category
            // grouping; getAllFoodAddition on the Food can then read them back.
            FoodAdditionCategory category = new FoodAdditionCategory();
            category.setAdditionList(foodAdditions);
            food.setAdditionCategorys(new FoodAdditionCategory[]{category});
        }

        String method = singleOrder.getMethod();
        // The order's method text becomes the bean's only remark, and an empty method leaves the
        // remark list unset.
        if (!method.isEmpty()) {
            List<String> remarks = new ArrayList<>();
            remarks.add(method);
            foodBean.setRemark(remarks);
        }

        foodBean.setName(singleOrder.getName());
        foodBean.setCount(singleOrder.getNum());
        foodBean.setFoodId(singleOrder.getFoodId());
        // The unit price comes from the line total divided by the count, then goes through toFen;
        // e.g. need 30 over num 3 gives 10 per unit before conversion.
        foodBean.setPrice(PriceUtils.toFen(singleOrder.getNeed() / singleOrder.getNum()));
        return foodBean;
    }

    /**
     * Builds an outgoing single-dish order line from a cart bean, the inverse of
     * singleOrderToFoodBean.
     */
    private static SingleOrder foodBeanToSingleOrder(FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "53b851254e706dc460565355fc9ba83d", 4611686018427387904L, new Class[]{FoodBean.class}, SingleOrder.class)) {
            return (SingleOrder) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "53b851254e706dc460565355fc9ba83d", new Class[]{FoodBean.class}, SingleOrder.class);
        }
        SingleOrder singleOrder = new SingleOrder();
        if (foodBean.getFood() != null) {
            // Commodity data is copied into the order's own food info object instead of replacing
            // it, and is skipped when the bean has no Food.
            singleOrder.getFoodInfo().copyData(foodBean.getFood().getCommodity());
        }
        // Remarks are joined with commas and stored both as memo and as method, so parsing back
        // yields one remark holding the joined text.
        String method = Utils.combine(foodBean.getRemarkLits(), ",");
        singleOrder.setName(foodBean.getName());
        singleOrder.setFoodId(foodBean.getId());
        singleOrder.setMemo(method);
        if (foodBean.isTemppare()) {
            // Option is rebuilt from scratch here: bit 10 (value 1024) for a temppare bean, else
            // 0; the wait flag is then OR-ed into bit 0.
            singleOrder.setOption(1 << 10);
        } else {
            singleOrder.setOption(0);
        }
        if (foodBean.getWait()) {
            singleOrder.setOption(singleOrder.getOption() | 1);
        }
        singleOrder.setNum(foodBean.getCount());
        singleOrder.setMethod(method);
        singleOrder.setSpecification(foodBean.getSpec());
        if (!Utils.isEmpty(foodBean.getPractice())) {
            List practice = foodBean.getPractice();
            // An empty or null practice list leaves the order's practices untouched instead of
            // setting an empty array.
            singleOrder.setPractices((FoodPractice[]) practice.toArray(new FoodPractice[practice.size()]));
        }
        // Only additions with a positive count are sent; with no Food, or none chosen, the order
        // gets null additions.
        FoodAddition[] foodAdditions = foodBean.getFood() == null ? null : getSelectedFoodAdditions(foodBean.getFood().getAllFoodAddition());
        singleOrder.setFoodAdditions(foodAdditions);
        // realPrice keeps the bean's unit price rounded to an int, while need is the rounded line
        // total passed through toYuan; e.g. price 1250 and count 2 give 2500 before conversion.
        singleOrder.setRealPrice(Math.round(foodBean.getPrice()));
        singleOrder.setNeed(PriceUtils.toYuan(Math.round(foodBean.getPrice() * foodBean.getCount())));
        return singleOrder;
    }

    /**
     * Filters additions down to those with a count above zero. Null or empty input and a list with
     * nothing selected both return null rather than an empty array, so callers must handle null.
     */
    public static FoodAddition[] getSelectedFoodAdditions(FoodAddition[] foodAdditions) {
        if (PatchProxy.isSupport(new Object[]{foodAdditions}, null, changeQuickRedirect, true, "c172cf496b108f9a408ef69b1db6f018", 4611686018427387904L, new Class[]{FoodAddition[].class}, FoodAddition[].class)) {
            return (FoodAddition[]) PatchProxy.accessDispatch(new Object[]{foodAdditions}, null, changeQuickRedirect, true, "c172cf496b108f9a408ef69b1db6f018", new Class[]{FoodAddition[].class}, FoodAddition[].class);
        }
        if (Utils.isEmpty(foodAdditions)) {
            return null;
        }
        List<FoodAddition> selected = new ArrayList<>();
        for (FoodAddition foodAddition :
                foodAdditions) {
            if (foodAddition.getNum() > 0) {
                selected.add(foodAddition);
            }
        }
        if (selected.isEmpty()) {
            return null;
        }
        return selected.toArray(new FoodAddition[selected.size()]);
    }

    /**
     * Rebuilds a combo bean from a server combo line, reducing each detail line back to the amount
     * for a single combo.
     */
    private static FoodBean comboOrderToFoodBean(ComboOrder combo) {
        if (PatchProxy.isSupport(new Object[]{combo}, null, changeQuickRedirect, true, "7b9d2951ea5cb8f94f74c9ceb950588d", 4611686018427387904L, new Class[]{ComboOrder.class}, FoodBean.class)) {
            return (FoodBean) PatchProxy.accessDispatch(new Object[]{combo}, null, changeQuickRedirect, true, "7b9d2951ea5cb8f94f74c9ceb950588d", new Class[]{ComboOrder.class}, FoodBean.class);
        }
        float count = combo.getNum();
        FoodBean foodBean = new FoodBean(combo.getComboInfo());
        // The list wraps the array returned by getDetails, so the divisions below change those
        // SingleOrder objects themselves.
        List<SingleOrder> details = Arrays.asList(combo.getDetails());
        // Dividing only when count exceeds 1 keeps single combos as sent; e.g. count 2 with a
        // detail of num 2 and need 30 becomes num 1 and need 15, which
        // updateComboSingleFoodNumAndOption multiplies back when the order is sent.
        if (count > 1) {
            for (SingleOrder order :
                    details
            ) {
                order.setNum(order.getNum() / count);
                order.setRealPrice(Math.round(order.getRealPrice() / count));
                order.setNeed(order.getNeed() / count);

            }
        }
        foodBean.setComboDetails(details);
        // The bean count is an integer, so a fractional combo count is rounded here while the
        // details above were divided by the unrounded value.
        foodBean.setCount(Math.round(count));
        //单价转换为分
        foodBean.setPrice(PriceUtils.toFen(combo.getPrice()));
        String method = combo.getMethod();
        if (!method.isEmpty()) {
            List<String> remarks = new ArrayList<>();
            remarks.add(method);
            foodBean.setRemark(remarks);
        }
        return foodBean;
    }

    /**
     * Builds an outgoing combo line from a combo bean; returns null when the bean has no
     * ComboFood.
     */
    private static ComboOrder foodBeanToComboOrder(FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "3e4839a75eccea31620ff20f94859147", 4611686018427387904L, new Class[]{FoodBean.class}, ComboOrder.class)) {
            return (ComboOrder) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "3e4839a75eccea31620ff20f94859147", new Class[]{FoodBean.class}, ComboOrder.class);
        }
        ComboFood comboFoodInfo = foodBean.getComboFood();
        if (comboFoodInfo == null) {
            return null;
        }
        ComboOrder comboOrder = new ComboOrder();
        comboOrder.setName(comboFoodInfo.getName());
        comboOrder.setFoodId(comboFoodInfo.getId());
        // 33 is 32 with bit 0 set, the same wait bit that foodBeanToSingleOrder ORs into single
        // lines; the detail lines get the identical value.
        comboOrder.setOption(foodBean.getWait() ? 33 : 32);
        comboOrder.setNum(foodBean.getCount());
        // Details are copied and scaled by the combo count so the order carries totals for all
        // combos while the bean keeps per-combo amounts.
        comboOrder.setDetails(updateComboSingleFoodNumAndOption(foodBean));
        comboOrder.getComboInfo().copyData(comboFoodInfo);
        comboOrder.setRealPrice(comboFoodInfo.getPrice());
        // need is the int price times count divided by 100; e.g. price 2500 and count 2 give 50.0.
        comboOrder.setNeed(comboFoodInfo.getPrice() * foodBean.getCount() / 100.0f);
        return comboOrder;
    }

    /**
     * Collects the text of each memo on the order; returns an empty list, never null, when there
     * are no memos.
     */
    public static List<String> getOrderRemarks(ServerOrder serverOrder) {
        if (PatchProxy.isSupport(new Object[]{serverOrder}, null, changeQuickRedirect, true, "42bc096820a802930196a275384ff950", 4611686018427387904L, new Class[]{ServerOrder.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{serverOrder}, null, changeQuickRedirect, true, "42bc096820a802930196a275384ff950", new Class[]{ServerOrder.class}, List.class);
        }
        ArrayList<Memo> memos = serverOrder.getMemos();
        List<String> stringList = new ArrayList<>();
        if (!Utils.isEmpty(memos)) {
            for (Memo memo : memos) {
                stringList.add(memo.getMemo());
            }
        }
        return stringList;
    }

    /**
     * Replaces the food and combo arrays of an existing order with converted cart items and
     * returns the same order instance.
     */
    public static ServerOrder changeOrderFoodsInfo(ServerOrder serverOrder, List<FoodBean> foodBeans) {
        if (PatchProxy.isSupport(new Object[]{serverOrder, foodBeans}, null, changeQuickRedirect, true, "373dd7cbfc0689148ccc319e02b30872", 4611686018427387904L, new Class[]{ServerOrder.class, List.class}, ServerOrder.class)) {
            return (ServerOrder) PatchProxy.accessDispatch(new Object[]{serverOrder, foodBeans}, null, changeQuickRedirect, true, "373dd7cbfc0689148ccc319e02b30872", new Class[]{ServerOrder.class, List.class}, ServerOrder.class);
        }
        List<ComboOrder> comboOrders = new ArrayList<>();
        List<SingleOrder> singleOrders = new ArrayList<>();
        for (FoodBean foodBean :
                foodBeans) {
            // Unlike translateFoodBeanToServerOrder, non-combo beans without a Food are still
            // converted here.
            if (foodBean.isCombo()) {
                comboOrders.add(foodBeanToComboOrder(foodBean));
            } else {
                singleOrders.add(foodBeanToSingleOrder(foodBean));
            }
        }
        // Both arrays are always set, possibly empty, so any earlier contents of the order are
        // discarded.
        serverOrder.setFoods(singleOrders.toArray(new SingleOrder[singleOrders.size()]));
        serverOrder.setComboFoods(comboOrders.toArray(new ComboOrder[comboOrders.size()]));
        return serverOrder;
    }

    /**
     * Builds a new order from the cart; combos go to the combo array, and other beans only when
     * they carry a Food, so beans with neither are left out.
     */
    public static ServerOrder translateFoodBeanToServerOrder(List<FoodBean> foodBeans) {
        if (PatchProxy.isSupport(new Object[]{foodBeans}, null, changeQuickRedirect, true, "81feb2b873d1c5f02cabe20962b5338b", 4611686018427387904L, new Class[]{List.class}, ServerOrder.class)) {
            return (ServerOrder) PatchProxy.accessDispatch(new Object[]{foodBeans}, null, changeQuickRedirect, true, "81feb2b873d1c5f02cabe20962b5338b", new Class[]{List.class}, ServerOrder.class);
        }
        ServerOrder serverOrder = new ServerOrder();
        List<SingleOrder> singleOrders = new ArrayList<>();
        List<ComboOrder> comboOrders = new ArrayList<>();
        for (FoodBean foodBean : foodBeans) {
            if (foodBean.isCombo()) {
                comboOrders.add(foodBeanToComboOrder(foodBean));
            } else if (foodBean.getFood() != null) {
                singleOrders.add(foodBeanToSingleOrder(foodBean));
            }
        }
        final SingleOrder[] singleOrdersArr = singleOrders.toArray(new SingleOrder[singleOrders.size()]);
        serverOrder.setFoods(singleOrdersArr);
        final ComboOrder[] comboOrdersArr = comboOrders.toArray(new ComboOrder[comboOrders.size()]);
        serverOrder.setComboFoods(comboOrdersArr);
        return serverOrder;
    }

    /**
     * Returns copies of a combo bean's per-combo detail lines scaled to the whole combo count,
     * leaving the bean's own list unchanged.
     */
    private static SingleOrder[] updateComboSingleFoodNumAndOption(FoodBean fb) {
        if (PatchProxy.isSupport(new Object[]{fb}, null, changeQuickRedirect, true, "d8588c5a08bb73c548bfe297569f0b67", 4611686018427387904L, new Class[]{FoodBean.class}, SingleOrder[].class)) {
            return (SingleOrder[]) PatchProxy.accessDispatch(new Object[]{fb}, null, changeQuickRedirect, true, "d8588c5a08bb73c548bfe297569f0b67", new Class[]{FoodBean.class}, SingleOrder[].class);
        }
        List<SingleOrder> orders = fb.getComboDetails();
        List<SingleOrder> so = new ArrayList<>();
        for (SingleOrder order : orders) {
            so.add(order.copy());
        }
        // The count is rounded to an int before scaling; e.g. count 2 turns a detail with num 1,
        // realPrice 800, need 8 into num 2, realPrice 1600, need 16.
        int count = Math.round(fb.getCount());
        for (SingleOrder order : so) {
            order.setNum(order.getNum() * count);
            order.setRealPrice(order.getRealPrice() * count);
            order.setNeed(order.getNeed() * count);
            // Every detail takes the combo's option value, 33 when waiting and 32 otherwise,
            // replacing whatever the copy carried.
            order.setOption(fb.getWait() ? 33 : 32);
        }
        return so.toArray(new SingleOrder[so.size()]);
    }

    /**
     * Turns a server order back into cart beans: all single lines first, then all combos, each in
     * array order.
     */
    public static List<FoodBean> parseServerOrderFoodBeans(ServerOrder serverOrder) {
        if (PatchProxy.isSupport(new Object[]{serverOrder}, null, changeQuickRedirect, true, "5362ca9cd7070e12ac8180cc7053fb5c", 4611686018427387904L, new Class[]{ServerOrder.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{serverOrder}, null, changeQuickRedirect, true, "5362ca9cd7070e12ac8180cc7053fb5c", new Class[]{ServerOrder.class}, List.class);
        }
        List<FoodBean> foodBeans = new ArrayList<>();
        SingleOrder[] singleOrders = serverOrder.getFoods();
        ComboOrder[] comboFoods = serverOrder.getComboFoods();
        // Null or empty food and combo arrays are skipped, so an order with neither yields an
        // empty list.
        if (!Utils.isEmpty(singleOrders)) {
            for (SingleOrder order :
                    singleOrders) {
                foodBeans.add(singleOrderToFoodBean(order));
            }
        }
        if (!Utils.isEmpty(comboFoods)) {
            for (ComboOrder comboOrder :
                    comboFoods) {
                foodBeans.add(comboOrderToFoodBean(comboOrder));
            }
        }
        return foodBeans;
    }

    /**
     * Writes a message to standard output.
     */
    private static void log(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "647464d531699e5ffba5198e214d67f4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "647464d531699e5ffba5198e214d67f4", new Class[]{String.class}, Void.TYPE);
            return;
        }
        System.out.println(msg);
    }

    // 套餐详情
    public static List<SingleOrder> getComboDetails(FoodBean food) {
        if (PatchProxy.isSupport(new Object[]{food}, null, changeQuickRedirect, true, "0c6b86d362aebe49481b89171a399d2c", 4611686018427387904L, new Class[]{FoodBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{food}, null, changeQuickRedirect, true, "0c6b86d362aebe49481b89171a399d2c", new Class[]{FoodBean.class}, List.class);
        }
        // Only combo beans have details; for anything else the result is null.
        if (!food.isCombo()) {
            return null;
        }
        // Flattens the combo's items (adding group headers for types 3 and 4) and turns them into
        // detail lines for the combo's type.
        return getComboDetails(getComboFoodItem(food), food.getComboFood().getType());
    }

    /**
     * 根据保存到套餐信息，更新前台套餐详情信息
     *
     * @param itemList 保存了的套餐详情结构
     * @param type     套餐类型
     */
    public static List<SingleOrder> getComboDetails(List<ComboFoodItem> itemList, int type) {
        if (PatchProxy.isSupport(new Object[]{itemList, new Integer(type)}, null, changeQuickRedirect, true, "93e8ef2cba8c79f12fe84fa3ccb9ab69", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{itemList, new Integer(type)}, null, changeQuickRedirect, true, "93e8ef2cba8c79f12fe84fa3ccb9ab69", new Class[]{List.class, Integer.TYPE}, List.class);
        }
        // A null or empty item list returns null rather than an empty list.
        if (itemList == null || itemList.size() <= 0) {
            return null;
        }

        List<SingleOrder> singleOrderList = new ArrayList<>();
        for (ComboFoodItem item : itemList) {
            // Types 1 and 2 take every item; types 3 and 4 skip group headers (itemid -1) and
            // unselected options. Any other type adds nothing, giving an empty list.
            if (type == 1 || type == 2) {
                singleOrderList.add(newSingleOrder(item, type));
            } else if (type == 3 || type == 4) {
                if (item.getItemid() == -1 || item.getSelectNum() == 0) {
                    continue;
                }
                singleOrderList.add(newSingleOrder(item, type));
            }
        }
        return singleOrderList;
    }

    /**
     * Builds one combo detail line from a combo item, with quantity and money derived from the
     * item's count in hundredths.
     */
    public static SingleOrder newSingleOrder(ComboFoodItem item, int type) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(type)}, null, changeQuickRedirect, true, "02308a0f22f11028b549513e16fcfe4c", 4611686018427387904L, new Class[]{ComboFoodItem.class, Integer.TYPE}, SingleOrder.class)) {
            return (SingleOrder) PatchProxy.accessDispatch(new Object[]{item, new Integer(type)}, null, changeQuickRedirect, true, "02308a0f22f11028b549513e16fcfe4c", new Class[]{ComboFoodItem.class, Integer.TYPE}, SingleOrder.class);
        }
        SingleOrder order = new SingleOrder();
        order.getFoodInfo().copyData(item.getFoodInfo());
        FoodPractice[] foodPractices = item.getFoodPractices();
        order.setPractices(foodPractices);
        FoodSpecification specification = new FoodSpecification();
        // Only the spec name is known from the item, so a new FoodSpecification carrying just that
        // name is attached.
        specification.setName(item.getSpecification());
        order.setSpecification(specification);
        int sellCount = 0;
        // For types 1 and 2 the item's count is used as is; for other types it is multiplied by
        // how many times the option was picked; e.g. num 100 picked twice gives 200.
        if (type == 1 || type == 2) {
            sellCount = item.getNum();
        } else {
            sellCount = item.getNum() * item.getSelectNum();
        }
        // Dividing by 100 gives units, so 200 becomes num 2.0; realPrice uses int arithmetic (200
        // times price over 100) and need uses float, so 2.0 at price 1500 gives 30.0.
        order.setNum(sellCount / 100.f);
        order.setRealPrice(sellCount * item.getPrice() / 100);
        order.setNeed(order.getNum() * item.getPrice() / 100.0f);
        order.setItemid(item.getItemid());
        // Combo detail lines start with option 32; updateComboSingleFoodNumAndOption later sets 33
        // for waiting combos.
        order.setOption(32);

        return order;
    }


    /**
     * 判断是否超出沽清数量 数量单位：百分数
     */
    public static boolean isOutNumSoldOut(FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "7c359fbcc1a544abfcda11afd7ca0792", 4611686018427387904L, new Class[]{FoodBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "7c359fbcc1a544abfcda11afd7ca0792", new Class[]{FoodBean.class}, Boolean.TYPE)).booleanValue();
        }
        // Asks whether adding one more unit would exceed the sell-out remain; e.g. count 2 gives
        // an expected 300 hundredths, compared against the remain in the overload below.
        if (foodBean == null) {
            return false;
        }
        boolean answer = isOutNumSoldOut(foodBean, Math.round((foodBean.getCount() + 1) * 100.0f));
        return answer;
    }

    /**
     * Returns true only for a bean whose Food has sell-out state 1 and whose remain is zero or
     * below expectCount, which is in hundredths of a unit.
     */
    public static boolean isOutNumSoldOut(FoodBean foodBean, int expectCount) {
        if (PatchProxy.isSupport(new Object[]{foodBean, new Integer(expectCount)}, null, changeQuickRedirect, true, "b731e75e6730b06bf3b2ee63443fc886", 4611686018427387904L, new Class[]{FoodBean.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{foodBean, new Integer(expectCount)}, null, changeQuickRedirect, true, "b731e75e6730b06bf3b2ee63443fc886", new Class[]{FoodBean.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (foodBean == null || foodBean.getFood() == null) {
            // Combo beans and beans without a Food are never reported as over the limit.
            return false;
        }
        SoldOutInfo soldOutInfo = foodBean.getFood().getSoldOutInfo();
        if (soldOutInfo == null || soldOutInfo.getSoldOutState() != 1) {
            return false;
        }
        // A remain of zero means nothing can be ordered at all, so any expected count fails;
        // otherwise e.g. remain 500 rejects an expectCount of 600 and accepts 500.
        if (soldOutInfo.getSoldOutRemain() == 0) {
            return true;
        } else {
            return expectCount > soldOutInfo.getSoldOutRemain() ? true : false;
        }
    }

    /**
     * Returns the combo's items ready for selection: types below 3 get the raw items, other types
     * get a flattened list of group headers each followed by its options.
     */
    public static List<ComboFoodItem> getComboFoodItem(FoodBean food) {
        if (PatchProxy.isSupport(new Object[]{food}, null, changeQuickRedirect, true, "a8d9926ee0cda0f19187dd6a293a4e11", 4611686018427387904L, new Class[]{FoodBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{food}, null, changeQuickRedirect, true, "a8d9926ee0cda0f19187dd6a293a4e11", new Class[]{FoodBean.class}, List.class);
        }
        int type = food.getComboFood().getType();
        ComboFoodItem[] itemslist = food.getComboFood().getItems();
        List<ComboFoodItem> foodItems = new ArrayList<>();
        if (type < 3) {
            foodItems.addAll(Arrays.asList(itemslist));
        } else {
            for (ComboFoodItem item : itemslist) {
                // Each group becomes a header marked itemid -1 so pricing and detail building can
                // skip it; the group's hashCode serves as the group id linking header and options.
                ComboFoodItem parent = new ComboFoodItem();
                parent.setItemid(-1);
                parent.setGroupId(item.hashCode());
                // An empty group name is shown as "菜品".
                parent.setGroupName(item.getGroupName().equals("") ? "菜品" : item.getGroupName());
                parent.setNum(item.getNum());
                parent.setOption(item.getOption());
                foodItems.add(parent);
                ComboFoodItem[] switchs = item.getSwitchs();
                // The option items returned by getSwitchs are modified in place: each gets the
                // group id, the group's selection limit and its repeat option.
                for (ComboFoodItem child : switchs) {
                    child.setGroupId(parent.getGroupId());
                    // The group's count is in hundredths, so num 200 allows selecting 2 options.
                    child.setMaxSelectCount(item.getNum() / 100);
                    child.setRepeatOption(item.getOption());
                    // Default options start selected once, and the header's selectNum is raised by
                    // one per default so it counts the group's preset choices.
                    if (child.isDefault()) {
                        child.setSelectNum(1);
                        parent.setSelectNum(parent.getSelectNum() + 1);
                    }
                    foodItems.add(child);
                }
            }
        }
        return foodItems;
    }

    /**
     * 工具函数，返回FoodPractice的加价值
     */
    public static int getPracticePrice(FoodPractice practice, int price) {
        if (PatchProxy.isSupport(new Object[]{practice, new Integer(price)}, null, changeQuickRedirect, true, "b9d3c64239aaa1bbdac8f7bc014211c9", 4611686018427387904L, new Class[]{FoodPractice.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{practice, new Integer(price)}, null, changeQuickRedirect, true, "b9d3c64239aaa1bbdac8f7bc014211c9", new Class[]{FoodPractice.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int practicePrice = 0;
        int addMoneyType = practice.getAddMoneyType();
        int addMoneyValue = practice.getAddMoneyValue();
        // Type 1 adds a fixed amount; type 2 adds a share of the price in units of one
        // ten-thousandth, e.g. price 2000 and value 1000 give 200. Any other type adds 0.
        switch (addMoneyType) {
            case 1:
                practicePrice = addMoneyValue;
                break;

            case 2:
                // price times addMoneyValue is multiplied as ints before the float division, so
                // very large operands wrap before rounding.
                practicePrice =  Math.round(price * addMoneyValue / 10000.0f);
                break;
        }
        return practicePrice;
    }

    /**
     * 工具函数
     * 1. 获取做法列表的额外加价
     *
     * @param practices 做法列表
     * @param price     菜品价格
     */
    public static int getTotalPracticesPrice(FoodPractice[] practices, int price) {
        if (PatchProxy.isSupport(new Object[]{practices, new Integer(price)}, null, changeQuickRedirect, true, "5cbe0bc623b807fb56b045e4775de72b", 4611686018427387904L, new Class[]{FoodPractice[].class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{practices, new Integer(price)}, null, changeQuickRedirect, true, "5cbe0bc623b807fb56b045e4775de72b", new Class[]{FoodPractice[].class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Sums the surcharge of every practice against the same base price; null or empty arrays
        // give 0.
        if (Utils.isEmpty(practices)) {
            return 0;
        }
        int practicePrice = 0;
        for (FoodPractice practice :
                practices) {
            practicePrice += getPracticePrice(practice, price);
        }
        return practicePrice;
    }

    /**
     * 工具函数
     * 3. 获取搭配的额外加价
     */
    public static int getTotalAddPrice(List<ComboFoodItem> items, int type) {
        if (PatchProxy.isSupport(new Object[]{items, new Integer(type)}, null, changeQuickRedirect, true, "a6e33a6763887c8326614a9de2911cfa", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{items, new Integer(type)}, null, changeQuickRedirect, true, "a6e33a6763887c8326614a9de2911cfa", new Class[]{List.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Adds up the surcharges of the chosen combo items: the item's addPrice (types 1 and 2
        // only) plus practice surcharges scaled by the item count in hundredths.
        if (Utils.isEmpty(items)) {
            return 0;
        }
        int sumPrice = 0;
        for (ComboFoodItem item : items) {
            int itemPrice = 0;
            int optPrice = 0;
            int num = 0;
            if (type == 1 || type == 2) {
                itemPrice = item.getAddPrice();
                optPrice = getTotalPracticesPrice(item.getFoodPractices(), item.getFoodInfo().getPrice());
                num = item.getNum();
                // A food option of 2 counts practice surcharges as exactly one unit regardless of
                // the item's count; e.g. type 1, addPrice 300, practice 100, num 200 gives 500
                // normally and 400 with option 2.
                if (item.getFoodInfo().getOption() == 2) {
                    num = 100;
                }
            } else if (type == 3 || type == 4) {
                // Group headers and unselected options add nothing; selected ones multiply count
                // by picks, e.g. num 100 picked 2 times counts as 200.
                if (item.getItemid() == -1 || item.getSelectNum() == 0) {
                    continue;
                }
                optPrice = getTotalPracticesPrice(item.getFoodPractices(), item.getFoodInfo().getPrice());
                num = item.getNum() * item.getSelectNum();
                if (item.getFoodInfo().getOption() == 2) {
                    num = 100 * item.getSelectNum();
                }
            }
            // The scaled practice part uses int division, so fractions of the smallest unit are
            // dropped per item; other type values add 0 for the item.
            sumPrice = sumPrice + itemPrice + optPrice * num / 100;
        }
        return sumPrice;
    }

    /**
     * 计算套餐的总价值
     */
    public static int getTotalPrice(List<ComboFoodItem> items) {
        if (PatchProxy.isSupport(new Object[]{items}, null, changeQuickRedirect, true, "ff43fe309bcf6bc86c961530a79f80a0", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{items}, null, changeQuickRedirect, true, "ff43fe309bcf6bc86c961530a79f80a0", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        // Totals a selected combo: each chosen item's own price times its count in hundredths,
        // plus practice surcharges.
        if (Utils.isEmpty(items)) {
            return 0;
        }
        int sumPrice = 0;
        for (ComboFoodItem item : items) {
            // This skip applies to every type, so raw type 1 and 2 items only count if their
            // itemid is not -1 and selectNum is not 0.
            if (item.getItemid() == -1 || item.getSelectNum() == 0) {
                continue;
            }
            int price = item.getFoodInfo().getPrice();
            int praPrice = getTotalPracticesPrice(item.getFoodPractices(), item.getFoodInfo().getPrice());
            int num = item.getNum() * item.getSelectNum();
            // The base price uses the real count; e.g. price 1500, num 100, picked twice gives
            // 3000.
            sumPrice += price * num / 100;
            // num is changed only after the base price is added, so option 2 limits the practice
            // surcharge to one unit per pick without changing the base price.
            if (item.getFoodInfo().getOption() == 2) {
                num = 100 * item.getSelectNum();
            }
            // The float sum is narrowed back to int by the compound assignment, dropping fractions
            // each time.
            sumPrice += praPrice * num / 100.0f;
        }
        return sumPrice;
    }

   // 特价的判断
    public static boolean isSpecialSale(FoodBean foodBean){
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "ee64f6f748bf11cfd1a48f074b942179", 4611686018427387904L, new Class[]{FoodBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "ee64f6f748bf11cfd1a48f074b942179", new Class[]{FoodBean.class}, Boolean.TYPE)).booleanValue();
        }
        // A bean counts as on special sale when its Food carries an activity detail; combo beans
        // without a Food always return false.
        if (foodBean.getFood() == null || foodBean.getFood().getFoodActivityDetail() == null) {
            return false;
        }
        return true;
    }

    /**
     * 是否在可售时段内
     */
    public static boolean isTimeSale(FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "3860f40085140e3b6ba23fcaff793c60", 4611686018427387904L, new Class[]{FoodBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "3860f40085140e3b6ba23fcaff793c60", new Class[]{FoodBean.class}, Boolean.TYPE)).booleanValue();
        }
        // A Food takes precedence over a ComboFood; a bean with neither is treated as always on
        // sale.
        if (foodBean.getFood() != null) {
            Food food = foodBean.getFood();
            return checkCanSale(food.getSalablePeriodDay(), food.getSalablePeriodTime());
        }else if(foodBean.getComboFood() != null){
            ComboFood comboFood = foodBean.getComboFood();
            return checkCanSale(comboFood.getSalablePeriodDay(), comboFood.getSalablePeriodTime());
        }
        return true;
    }

    /**
     * Decides whether now falls in a weekday mask and one of the listed time ranges.
     */
    private static boolean checkCanSale(int salablePeriodDay, FoodSellTime[] foodSellTimes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(salablePeriodDay), foodSellTimes}, null, changeQuickRedirect, true, "97cf607e04ee36b9a2a20c7c7e27fa1a", 4611686018427387904L, new Class[]{Integer.TYPE, FoodSellTime[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(salablePeriodDay), foodSellTimes}, null, changeQuickRedirect, true, "97cf607e04ee36b9a2a20c7c7e27fa1a", new Class[]{Integer.TYPE, FoodSellTime[].class}, Boolean.TYPE)).booleanValue();
        }
        // A day mask of 0 means no restriction, so the time list is not consulted at all.
        if (salablePeriodDay == 0) return true;
        if (!FoodSellTime.inSellDay(salablePeriodDay)) {
            return false;
        }
        boolean inSellTime = false;
        // With no time ranges every hour of a sell day passes; otherwise the first range
        // containing now is enough.
        if (!Utils.isEmpty(foodSellTimes)) {
            for (FoodSellTime fst :
                    foodSellTimes) {
                if (fst.inSellTime()) {
                    inSellTime = true;
                    break;
                }
            }
        } else {
            inSellTime = true;
        }
        return inSellTime;
    }

    /**
     * Turns the weekday bit mask into a "、"-joined label, bit 0 being Monday through bit 6 Sunday.
     */
    public static String getSaleDays(int salablePeriodDay) {
        if (PatchProxy.isSupport(new Object[]{new Integer(salablePeriodDay)}, null, changeQuickRedirect, true, "8b98f067de7e54f871ad8dde168e713e", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(salablePeriodDay)}, null, changeQuickRedirect, true, "8b98f067de7e54f871ad8dde168e713e", new Class[]{Integer.TYPE}, String.class);
        }
        // 0x7f has all seven bits set and is shown as "全周"; e.g. 0x05 gives "周一、周三", and 0 gives
        // an empty string.
        if (salablePeriodDay == 0x7f) return "全周";
        StringBuilder sb = new StringBuilder();
        if ((salablePeriodDay & 0x01) > 0) {
            sb.append("周一、");
        }
        if ((salablePeriodDay & 0x02) > 0) {
            sb.append("周二、");
        }
        if ((salablePeriodDay & 0x04) > 0) {
            sb.append("周三、");
        }
        if ((salablePeriodDay & 0x08) > 0) {
            sb.append("周四、");
        }
        if ((salablePeriodDay & 0x10) > 0) {
            sb.append("周五、");
        }
        if ((salablePeriodDay & 0x20) > 0) {
            sb.append("周六、");
        }
        if ((salablePeriodDay & 0x40) > 0) {
            sb.append("周日、");
        }
        // Each day label ends with "、", so the last one is removed.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Joins the selling time ranges with "、"; null or empty input gives an empty string.
     */
    public static String getSaleTimes(FoodSellTime[] foodSellTimes) {
        if (PatchProxy.isSupport(new Object[]{foodSellTimes}, null, changeQuickRedirect, true, "b43c67cc40d2bdfea1f8e7b92e464a75", 4611686018427387904L, new Class[]{FoodSellTime[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{foodSellTimes}, null, changeQuickRedirect, true, "b43c67cc40d2bdfea1f8e7b92e464a75", new Class[]{FoodSellTime[].class}, String.class);
        }
        if (!Utils.isEmpty(foodSellTimes)) {
            StringBuilder sb = new StringBuilder();
            for (FoodSellTime fst :
                    foodSellTimes) {
                // A whole-day range "00:00-24:00" discards any ranges listed before it, shows "全天"
                // and stops reading further entries.
                if (!"00:00-24:00".equals(fst.getFoodSellTime())) {
                    sb.append(fst.getFoodSellTime()).append("、");
                } else {
                    if (sb.length() > 0) {
                        sb.delete(0, sb.length());
                    }
                    sb.append("全天").append("、");
                    break;
                }
            }
            // Each appended entry ends with "、" and a non-empty array always appends at least one,
            // so removing the last character drops only that separator.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }
        return "";
    }

    /**
     * Builds a line listing each chosen addition with its count, followed by the total surcharge
     * formatted by PriceUtils.strWithSymbol.
     */
    public static String getAdditions(FoodAddition[] foodAdditions) {
        if (PatchProxy.isSupport(new Object[]{foodAdditions}, null, changeQuickRedirect, true, "c3560a16819cdd3ae1fd7f8ebabc85a4", 4611686018427387904L, new Class[]{FoodAddition[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{foodAdditions}, null, changeQuickRedirect, true, "c3560a16819cdd3ae1fd7f8ebabc85a4", new Class[]{FoodAddition[].class}, String.class);
        }
        // Empty input gives "", but a non-empty array where every count is 0 gives null.
        if (Utils.isEmpty(foodAdditions)) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder("加料：");
            float totalAdditionPrice = 0;
            for (FoodAddition addition : foodAdditions) {
                if (addition.getNum() == 0) continue;
                builder.append(addition.getAdditionName()).
                        append("x").append(addition.getNum()).append("；");
                // The total is the sum of count times priceUpValue for additions with a non-zero
                // count.
                totalAdditionPrice += addition.getNum() * addition.getPriceUpValue();
            }
            // The prefix is 3 characters and each listed addition adds at least "x", a digit and
            // "；", so a length under 6 means nothing was listed and null is returned.
            if (builder.length() < 6) {
                return null;
            }
            String totalPrice = PriceUtils.strWithSymbol(totalAdditionPrice);
            builder.append("共").append(totalPrice);
            return builder.toString();
        }
    }

    /**
     * Returns null for beans without a Food; otherwise delegates with all additions of the Food.
     */
    public static String getAdditions(FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "96b26f2bba6b30669eb642b2c969b7e8", 4611686018427387904L, new Class[]{FoodBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "96b26f2bba6b30669eb642b2c969b7e8", new Class[]{FoodBean.class}, String.class);
        }
        if (foodBean.getFood() == null) return null;
        return getAdditions(foodBean.getFood().getAllFoodAddition());
    }

    /**
     * Reports chosen additions whose sell-out remain is too small for expectCount dishes; returns
     * "" when all fit or the Food has no additions.
     */
    public static String checkAdditionStatus(Food food, float expectCount) {
        if (PatchProxy.isSupport(new Object[]{food, new Float(expectCount)}, null, changeQuickRedirect, true, "fac27ba51fd3adde7b8d5359b2de5e46", 4611686018427387904L, new Class[]{Food.class, Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{food, new Float(expectCount)}, null, changeQuickRedirect, true, "fac27ba51fd3adde7b8d5359b2de5e46", new Class[]{Food.class, Float.TYPE}, String.class);
        }
        if (Utils.isEmpty(food.getAllFoodAddition())) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            FoodAddition[] opt = food.getAllFoodAddition();
            for (FoodAddition fa :
                    opt) {
                if (fa.isSoldOutState() && fa.getNum() > 0) {
                    // The remain is in hundredths, so integer division gives whole units; e.g.
                    // remain 500 is 5, and 3 dishes needing 2 each (6) are reported as "仅剩5".
                    int rem = fa.getSoldOutRemain() / 100;
                    int needNum = fa.getNum();
                    if (expectCount * needNum > rem) {
                        sb.append(fa.getAdditionName()).append("仅剩").append(rem).append(";");
                    }
                }
            }
            // Entries are joined with ";" and the trailing separator is dropped.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    /**
     * 检查设置菜品数量、沽清、是否超过最大数量限制、
     *
     * @param foodBean 菜品
     * @param count    设置的数量
     * @return message
     */
    public static String checkSetNumStatus(FoodBean foodBean, float count) {
        if (PatchProxy.isSupport(new Object[]{foodBean, new Float(count)}, null, changeQuickRedirect, true, "7832b1792127cb796453a99d8333c6c6", 4611686018427387904L, new Class[]{FoodBean.class, Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{foodBean, new Float(count)}, null, changeQuickRedirect, true, "7832b1792127cb796453a99d8333c6c6", new Class[]{FoodBean.class, Float.TYPE}, String.class);
        }
        // Checks run in order: sell-out of the dish, then the upper limit, then additions. The
        // first hit is returned, so e.g. count 2.5 becomes 250 hundredths for the sell-out test.
        int expectCount = Math.round(count * 100);
        if (isOutNumSoldOut(foodBean, expectCount)) {
            return "抱歉，菜品已超出沽清数量~";
        } else if (count > 9999.999f) {
            return "数量达上限";
        } else if (foodBean.getFood() != null && !foodBean.isWeight()){
            return checkAdditionStatus(foodBean.getFood(), count);
        } else {
            return "";
        }
    }

    /**
     * Returns how many units a "plus" action adds to the bean.
     */
    public static int getAddNum(FoodBean food) {
        if (PatchProxy.isSupport(new Object[]{food}, null, changeQuickRedirect, true, "d5159336937a710503bd962ce4ca1aa3", 4611686018427387904L, new Class[]{FoodBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{food}, null, changeQuickRedirect, true, "d5159336937a710503bd962ce4ca1aa3", new Class[]{FoodBean.class}, Integer.TYPE)).intValue();
        }
        Food f = food.getFood();
        // Beans without a Food, such as combos, always step by 1.
        if (food.getFood() == null) return 1;

        // The first add jumps straight to the minimum order quantity from getIncept.
        if (food.numberIsZero()) {
            return getIncept(food.getFood());
        }
        
        // A step of 0 would never change the count, so it is treated as 1.
        int step = food.getInceptStep();
        if (step==0) {
            step = 1;
        }
        if (f.isSoldOutState()){
            // Remaining units are the whole units of the sell-out remain minus what is already in
            // the bean, truncated to an int; e.g. remain 500 and count 4 leave 1, so a step of 2
            // becomes 1.
            int remain = (int)(f.getSoldOutRemain()/100 - food.getCount());
            // When nothing remains the step falls back to 1; the sell-out check elsewhere decides
            // whether that add is allowed.
            if (remain <= 0){
                return 1;
            }
            if (remain < step){
                return remain;
            }
        }
        return step;
    }

    /**
     * 获取减少数量时的增量
     */
    public static int getSubNum(FoodBean food) {
        if (PatchProxy.isSupport(new Object[]{food}, null, changeQuickRedirect, true, "811e651e94808fdcd0b429dae9c4a695", 4611686018427387904L, new Class[]{FoodBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{food}, null, changeQuickRedirect, true, "811e651e94808fdcd0b429dae9c4a695", new Class[]{FoodBean.class}, Integer.TYPE)).intValue();
        }
        // Beans without a Food step down by 1; otherwise the bean's step is used, with 0 treated
        // as 1.
        if (food.getFood() == null) return 1;
        int step = food.getInceptStep();
        if (step == 0) step = 1;
        // The step never exceeds the current count, so e.g. count 1 with step 3 removes 1 and the
        // count stops at 0 instead of going below.
        if (step>food.getCount()){
            step = Math.round(food.getCount());
        }
        return step;
    }

    public static int getIncept(Food selectedFoodInfo) {
        if (PatchProxy.isSupport(new Object[]{selectedFoodInfo}, null, changeQuickRedirect, true, "05008d233d7e0024cc5561bb0608367c", 4611686018427387904L, new Class[]{Food.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{selectedFoodInfo}, null, changeQuickRedirect, true, "05008d233d7e0024cc5561bb0608367c", new Class[]{Food.class}, Integer.TYPE)).intValue();
        }
        // The minimum order quantity is at least 1.
        int inept = selectedFoodInfo.getIncept();
        if (inept < 1) {
            inept = 1;
        }
        // A sold-out Food with fewer whole units left than the minimum returns those units
        // instead, e.g. minimum 3 with remain 200 gives 2, and remain under 100 gives 0.
        int remain = (selectedFoodInfo.getSoldOutRemain()/100);
        if (selectedFoodInfo.isSoldOutState() && remain < inept ){
            return remain;
        }else{
            return inept;
        }
    }

    /**
     * Adds up the counts of all cart lines with the given food id, so the same dish on several
     * lines (different specs, say) is counted together.
     */
    public static float getFoodCountById(List<FoodBean> foodBeans, String foodid) {
        if (PatchProxy.isSupport(new Object[]{foodBeans, foodid}, null, changeQuickRedirect, true, "4ecc867c4e304b03e97866be655f0339", 4611686018427387904L, new Class[]{List.class, String.class}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{foodBeans, foodid}, null, changeQuickRedirect, true, "4ecc867c4e304b03e97866be655f0339", new Class[]{List.class, String.class}, Float.TYPE)).floatValue();
        }
        // An empty cart or an empty id gives 0.
        if (Utils.isEmpty(foodBeans)) return 0.f;
        if (Utils.isEmpty(foodid)) return 0.f;
        float count = 0;
        for (FoodBean foodBean :
                foodBeans) {
            if (foodBean.getId().equals(foodid)) {
                count += foodBean.getCount();
            }
        }
        return count;
    }

    /**
     * Logs every cart line as a tab, its index, a dot, its id and its name, all on one line; an
     * empty cart logs nothing.
     */
    public static void printFoodItems(List<FoodBean> foodBeans) {
        if (PatchProxy.isSupport(new Object[]{foodBeans}, null, changeQuickRedirect, true, "f0251dec14fbb44cc4505f859db76b37", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodBeans}, null, changeQuickRedirect, true, "f0251dec14fbb44cc4505f859db76b37", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (Utils.isEmpty(foodBeans)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < foodBeans.size(); i++) {
            FoodBean fb = foodBeans.get(i);
            sb.append("\t").append(i).append(".").append(fb.getId()).append(fb.getName());
        }
        LogUtil.logI("full_foods:"+sb);
    }

    /**
     * Builds a comma-separated label: the spec name first when there is a spec, then each practice
     * name; null beans give null and beans with neither give "".
     */
    public static String getSpecWithPractices(FoodBean foodBean) {
        if (PatchProxy.isSupport(new Object[]{foodBean}, null, changeQuickRedirect, true, "7181fc88825d0b29ab719b346e7ceec7", 4611686018427387904L, new Class[]{FoodBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{foodBean}, null, changeQuickRedirect, true, "7181fc88825d0b29ab719b346e7ceec7", new Class[]{FoodBean.class}, String.class);
        }
        if (foodBean == null) return null;
        StringBuilder sb = new StringBuilder();
        if (foodBean.getSpec() != null) {
            sb.append(foodBean.getSpec().getName());
        }
        List<FoodPractice> practices = foodBean.getPractice();
        if (!Utils.isEmpty(practices)) {
            // The comma before the practices is only added when a spec name was written, and the
            // loop's trailing comma is removed afterwards.
            if (sb.length() > 0) {
                sb.append(",");
            }
            for (int i = 0; i < practices.size(); i++) {
                sb.append(practices.get(i).getName()).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
// ==========转化===========
}
