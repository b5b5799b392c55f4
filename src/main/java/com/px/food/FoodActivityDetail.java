/*
 * One rule of a promotion: a food id with promotional prices, a time-of-day window in milliseconds
 * and a recurring day. The day is either a weekday or a day of the month, selected by the low four
 * bits of type; bit 0x100000 of type marks a combo. checkValid decides whether a timestamp falls
 * inside the rule. getMinSleepTime, through getFitTime, computes how long until the rule's state
 * may next change, with calendar days taken in TimeTool.GMT8.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 商品优惠活动信息
 */

public class FoodActivityDetail extends Saveable<FoodActivityDetail> {

    public static final FoodActivityDetail READER = new FoodActivityDetail();
    /**
     * Index 0 means the whole week and 1 to 7 mean Monday to Sunday, matching the numbering
     * getDate returns for weekly rules.
     */
    public static final String[] WEEK_DATES = new String[]{"全周", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    //优惠活动类型，高位表示是否为套餐；
    //低4位表示优惠周期类型，0为周
    private int type = 0;
    /**
     * A value of 0 matches every day. Otherwise it is compared with getDate's result for the
     * current time.
     */
    private int date = 0;//0为所有的，对应type的后4位
    /**
     * Compared against TimeTool.getTimeOff of a timestamp; checkValid includes both endpoints.
     */
    private int startTime = 0;//优惠活动开始时间点，一天内总毫秒数
    private int endTime = 0;//优惠活动结束时间点，一天内总毫秒数
    private String foodId = "";// 商品 (FoodOption) ID（前提是在本店铺存在）
    private int price = 0;// 商品优惠活动价
    private int vipPrice = 0;// 商品优惠活动Vip价格

    public void setDate(int date) {
        this.date = date;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getType() {
        return type;
    }

    public int getDate() {
        return date;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getFoodId() {
        return foodId;
    }

    public int getPrice() {
        return price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    @Override
    public FoodActivityDetail newObject() {
        return new FoodActivityDetail();
    }

    @Override
    public FoodActivityDetail[] newArray(int size) {
        return new FoodActivityDetail[size];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(type);
            out.writeInt(date);
            out.writeInt(startTime);
            out.writeInt(endTime);
            out.writeUTF(foodId);
            out.writeInt(price);
            out.writeInt(vipPrice);

            return true;
        } catch (Throwable err) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput in) {
        try {
            type=in.readInt();
            date=in.readInt();
            startTime=in.readInt();
            endTime=in.readInt();
            foodId=in.readUTF();
            price=in.readInt();
            vipPrice=in.readInt();
            return true;
        } catch (Throwable err) {

        }
        return false;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {

            json.put("type", type);
            json.put("date", date);
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("foodId", foodId);
            json.put("price", price);
            json.put("vipPrice", vipPrice);

            return json;
        } catch (Throwable e) {

        }
        return null;
    }

    public String getDateString() {

        // Weekly rules label date 0 to 7 from WEEK_DATES and anything else as "无". Monthly rules
        // show "全月" for 0, otherwise the day, such as "15号".
        if (getDateType() == 0) {
            return date >= 0 && date < WEEK_DATES.length ? WEEK_DATES[date] : "无";
        }
        return date==0?"全月":date+"号";
    }

    public boolean checkValid(long t) {
        int st = (int) TimeTool.getTimeOff(t);
        if (st < startTime || st > endTime) {
            return false;
        }

        // Even when the time of day fits, a nonzero date must equal today's weekday or day of
        // month.
        return date == 0||date==getDate(getDateType(),t);
    }

    /**
     * 根据日期类型，获取日期
     * @param dateType 类型
     * @param t 时间
     */
    private static int getDate(int dateType,long t){
        // Weekly: Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives
        // Monday as 1. Sunday becomes 0 and is remapped to 7. For example, Wednesday gives 4 - 1 =
        // 3, which is "周三". Any nonzero dateType is treated as monthly.
        GregorianCalendar ca = new GregorianCalendar(TimeTool.GMT8);
        ca.setTimeInMillis(t);
        if (dateType == 0) {

            int d = ca.get(Calendar.DAY_OF_WEEK) - 1;
            if (d == 0) {
                d = 7;
            }
            return d;
        } else {
            return ca.get(Calendar.DAY_OF_MONTH);
        }
    }

    private long getFitTime(long time, boolean daily) {

        // time is milliseconds into the day. Before the window opens, the wait runs to startTime.
        if (time < startTime) {

            return startTime - time;

        } else if (time >= endTime) {

            // After the window closes, the wait runs to the end of the day.
            return 86400000L - time;
        } else {
            // Inside a window that closes during the day, the wait runs to endTime. For example, a
            // window from 10:00 (36000000) to 14:00 (50400000) at 12:00 (43200000) gives 7200000.
            if (endTime < 86400000L) {

                return endTime - time;
            } else {
                if (startTime > 0) {

                    return 86400000L - time;
                } else {

                    // A window covering the whole day stays active on a daily rule, so a full day
                    // is returned. A rule tied to one date must recheck at midnight.
                    if (!daily) {// 不能每天重复
                        return 86400000L - time;
                    }
                }
            }
        }

        return 86400000L;
    }

    /**
     * 获取距下个开始时间的时间
     * @param t 当前时间
     */
    public long getMinSleepTime(long t) {
        // An empty or inverted window never opens, so the caller is only told to check again in a
        // day.
        if (endTime <= startTime) {
            return 86400000L;
        }

        int time = (int) TimeTool.getTimeOff(t);

        if (date == 0) {

            return getFitTime(time, true);

        } else if(getDate(getDateType(),t)==date){
            return getFitTime(time, false);
        }else{
            //时间为每月几号(每周周几)
            return 86400000L - time;
        }
    }


    /**
     * 是否为套餐
     */
    public boolean isCombo() {
        // Bit 0x100000 of type carries the combo flag.
        int oNum = 0x100000;
        return (type & oNum) > 0;
    }

    /**
     * 修改商品时，设置商品优惠活动是否为套餐
     *
     * @param isCombo 是否为套餐
     */
    public void setCombo(boolean isCombo) {
        int oNum = 0x100000;
        if (isCombo) {
            // Sets or clears only the combo bit and keeps the date-type bits.
            type = type | oNum;
        } else {
            int no = ~oNum;
            type = type & no;
        }
    }

    /**
     * 修改商品时，设置商品优惠活动周期
     *
     * @param dateType 周期类型
     */
    public void setDateType(int dateType) {
        // Rebuilds type from just the new date type and the current combo flag, so type 0x100001
        // with setDateType(0) becomes 0x100000.
        type = getType(dateType, isCombo());
    }

    /**
     * 周期类型，0表示每周，1表示每月
     */
    public int getDateType() {
        // Low four bits; getDate treats 0 as weekly and any other value as monthly.
        return type & 0x0F;
    }

    public static int getType(int dateType, boolean isCombo) {
        if (isCombo) {
            int oNum = 0x100000;
            return dateType | oNum;
        } else {
            return dateType;
        }
    }
}
