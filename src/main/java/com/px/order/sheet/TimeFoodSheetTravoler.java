/*
 * Builds a time-sliced sales sheet from finished orders. checkArg sizes the groups array from
 * startTime, endTime and splitTime, init reads the option flags and stores the pay calculator, and
 * then processOrder is called once per ServerOrder. Each non-cancelled single or combo line that
 * passes the type and name filters becomes a TimeFoodSheetItem in the group whose slot holds the
 * order's finish time. Groups are created on first use, so slots with no sales stay null.
 */
package com.px.order.sheet;

import com.chen.util.LongCalc;
import com.chen.util.PinYin;
import com.chen.util.StringTool;
import com.px.db.Commodity;
import com.px.db.DataTravoler;
import com.px.food.ComboFood;
import com.px.food.FoodPractice;
import com.px.order.ComboOrder;
import com.px.order.FoodDiscount;
import com.px.order.PayRealCalc;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

public class TimeFoodSheetTravoler extends TimeFoodSheet implements DataTravoler<ServerOrder>{
    private static final String TAG = "TimeFoodSheetTravoler";
    /**
     * Set by init from the OPTION_SPECIFICATION and OPTION_PRACTICE bits; when false, items leave
     * those texts unset.
     */
    private boolean specification;
    private boolean practice;
    private PayRealCalc payRealCalc;
    /**
     * When true, each combo item also carries a ComboItem built from the same order totals.
     */
    private boolean processComboSingle;

    public TimeFoodSheetTravoler newObject() {
        return new TimeFoodSheetTravoler();
    }

    public TimeFoodSheetTravoler[] newArray(int size) {
        return new TimeFoodSheetTravoler[size];
    }

    @Override
    public boolean processOrder(ServerOrder es) {
        // Every line of the order is placed by this one finish time.
        long time = es.getFinishTime();
        boolean free = es.isFree();
        FoodDiscount discount = new FoodDiscount();
        es.getDiscCounts(discount);
        long delCountFree = LongCalc.doubleToLong(discount.getAllDiscount());
        long old = LongCalc.doubleToLong(es.getOldRealMoney());
        long xiaoFei = LongCalc.doubleToLong(es.getBillRealMoney(payRealCalc));
        // old becomes the original amount less all line discounts, and udisc is what the bill
        // takes off beyond that. For example, old 100 with discounts 10 gives 90, and a bill of 80
        // gives udisc 10.
        old -= delCountFree;

        long udisc = old - xiaoFei;

        SingleOrder[] orders = es.getFoods();
        if (orders != null) {
            for (SingleOrder order : orders) {
                if (checkFood(order))
                    processFood(order, time, free, old, xiaoFei, udisc);
            }
        }

        ComboOrder[] comboOrders = es.getComboFoods();
        if (comboOrders != null) {
            for (ComboOrder co : comboOrders) {
                if (checkComboFood(co))
                    processComboFood(co, time, free, old, xiaoFei, udisc);
            }
        }
        // Returns true even when no line matched or both food arrays are null.
        return true;
    }

    @Override
    public void end() {

    }

    public boolean checkArg() {
        // groups is replaced here, so calling checkArg again drops any items already gathered. A
        // span of 3600 with splitTime 900 gives 3600/900+1 = 5 slots, and the last slot holds
        // orders at exactly endTime.
        if (TimeFoodSheetTravoler.checkTime(startTime, endTime, splitTime)) {
            if (splitTime == -1)
                groups = new TimeFoodSheetGroup[1];
            else
                groups = new TimeFoodSheetGroup[(int) ((endTime - startTime) / splitTime) + 1];
            return true;
        }
        return false;
    }

    private boolean checkFood(SingleOrder order) {
        if (order == null)
            return false;
        if (order.isCancel())
            return false;

        // An empty foodType means no type filter. A non-empty foodName must appear in the name,
        // the id or the pinyin of the name.
        if (!StringTool.isNotEmpty(foodType) || foodType.equals(order.getFoodInfo().getType())) {
            Commodity fd = order.getFoodInfo();
            if (StringTool.isNotEmpty(foodName)) {
                return fd.getName().contains(foodName) || fd.getId().contains(foodName)
                        || PinYin.getPinYin(fd.getName()).contains(foodName);
            } else
                return true;
        }
        return false;
    }

    private boolean checkComboFood(ComboOrder order) {
        if (order == null)
            return false;
        if (order.isCancel())
            return false;

        // The type test uses the combo's own food type, while the name test uses the order's
        // commodity info.
        if (!StringTool.isNotEmpty(foodType) || foodType.equals(order.getComboInfo().getFoodType())) {
            Commodity fd = order.getFoodInfo();
            if (StringTool.isNotEmpty(foodName)) {
                return fd.getName().contains(foodName) || fd.getId().contains(foodName)
                        || PinYin.getPinYin(fd.getName()).contains(foodName);
            } else
                return true;
        }
        return false;
    }

    private void processFood(SingleOrder order, long time, boolean free, long old, long xiaoFei, long udisc) {
        // The slot is the elapsed time divided by splitTime, or 0 with no split. An index past the
        // array end yields no group, and the line is skipped.
        TimeFoodSheetGroup group = getGroup(splitTime == -1 ? 0 : (int) ((time - startTime) / splitTime));
        if (group == null)
            return;
        TimeFoodSheetItem item = new TimeFoodSheetItem();
        Commodity fd = order.getFoodInfo();
        item.setFoodTypeName(fd.getType());
        item.setFoodName(fd.getName());
        item.setFoodId(fd.getId());
        item.setNum(order.getNum());
        // Real-time priced goods use the order's actual price for both the normal price and the
        // member price.
        if (fd.isRealTime()) {
            item.setPrice(order.getRealPrice());
            item.setVipPrice(order.getRealPrice());
        } else {
            item.setPrice(fd.getPrice());
            item.setVipPrice(fd.getVipPrice());
        }
        item.setDiscounts(order.isGift() ? null : order.getDiscounts());
        item.setNeedMony(order.getOldNeed());
        item.setRealMony(DaySheetFoodProcess.caclReal(order, item.getNeedMony(), free, old, xiaoFei, udisc));
        item.setTime(time);
        item.setCombo(false);
        if (specification && order.getSpecification() != null)
            item.setSpecification(order.getSpecification().getName());
        if (practice && order.getPractices() != null)
            item.setPractice(FoodPractice.getName(order.getPractices()));

        group.add(item);
    }

    private void processComboFood(ComboOrder order, long time, boolean free, long old, long xiaoFei, long udisc) {
        TimeFoodSheetGroup group = getGroup(splitTime == -1 ? 0 : (int) ((time - startTime) / splitTime));
        if (group == null)
            return;
        TimeFoodSheetItem item = new TimeFoodSheetItem();
        ComboFood cb = order.getComboInfo();
        item.setFoodTypeName(cb.getFoodType());
        item.setFoodName(cb.getName());
        item.setFoodId(cb.getId());
        item.setNum(order.getNum());
        item.setPrice(cb.getPrice());
        item.setVipPrice(cb.getVipPrice());
        item.setDiscounts(order.isGift() ? null : order.getDiscounts());
        item.setNeedMony(SheetTool.getComboNeed(order));
        item.setRealMony(DaySheetFoodProcess.caclReal(order, item.getNeedMony(), free, old, xiaoFei, udisc));
        item.setTime(time);
        item.setCombo(true);
        if (processComboSingle) {
            item.setComboItem(new ComboItem(order, free, old, xiaoFei, udisc));
        }

        group.add(item);
    }

    private TimeFoodSheetGroup getGroup(int index) {
        TimeFoodSheetGroup group = null;
        // The long cast keeps index * splitTime from overflowing int. For example, slot 3 with
        // splitTime 900 starts at startTime + 2700.
        if (index < groups.length) {
            group = groups[index];
            if (group == null) {
                group = new TimeFoodSheetGroup();
                group.setStartTime(startTime + index * (long) splitTime);
                groups[index] = group;
            }
        }
        return group;
    }

    /**
     * Must run before processOrder, because it supplies the calculator used for every bill amount.
     */
    public void init(PayRealCalc payRealCalc, boolean processComboSingle) {
        specification = (getOption() & OPTION_SPECIFICATION) > 0;
        practice = (getOption() & OPTION_PRACTICE) > 0;
        this.payRealCalc = payRealCalc;
        this.processComboSingle = processComboSingle;
    }

    /**
     * 输入时间是否合法
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param splitTime 分段时间
     */
    public static boolean checkTime(long startTime, long endTime, int splitTime) {
        // A negative span is rejected, and splitTime -1 means one slot for the whole span.
        // Otherwise splitTime must be at least 1 and the slot count below 102400, and a cast that
        // wraps negative is rejected too.
        long time = endTime - startTime;
        if (time < 0)
            return false;
        if (splitTime == -1)
            return true;
        if (splitTime < 1)
            return false;
        int len = (int) (time / splitTime);
        if (len < 0 || len >= 1024 * 100)
            return false;
        return true;
    }
}
