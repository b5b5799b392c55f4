/*
 * Turns one ordered dish, either a plain SingleOrder or a ComboOrder, into a flat record of
 * prices, discounts, operator, commission and naming fields, and moves that record through binary
 * streams and JSON. The two converting constructors scale integer prices from the order,
 * specification, activity and food info by 0.01 into currency amounts. From these they work out
 * the unit price (need), the line total, the member price and the surcharges from practices and
 * additions. The newer constructor also takes member flags, a food property and the server order,
 * and rounds need and total. The binary write and read must list fields in the same order, and
 * READER with newObject and newArray supplies fresh instances and arrays when records are read
 * back.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.BigDecimal4To3To2;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.client.SingleDiscount;
import com.px.cloud.db.food.FoodAddition;
import com.px.food.ComboFood;
import com.px.food.ComboFoodItem;
import com.px.food.FoodActivityDetail;
import com.px.food.FoodPractice;
import com.px.food.FoodSpecification;
import com.px.order.ComboOrder;
import com.px.order.FoodCommission;
import com.px.order.FoodDiscount;
import com.px.order.FoodOpInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

import java.math.BigDecimal;

/**
 * Flat per-dish record. It is filled either by one of the converting constructors or by a read
 * method, and written back out by the matching write methods.
 */
public class CloudSingleOrder extends Saveable<CloudSingleOrder> {
    private static final String TAG = "CloudSingleOrder";
    /**
     * Shared prototype holding default field values. Its newObject and newArray give readers new
     * empty records and arrays of this type.
     */
    public static final CloudSingleOrder READER = new CloudSingleOrder();
    private int countnum = 0;
    /**
     * Quantity as a float. The constructors divide by it to get a per-unit need, and guard the
     * zero case with a BigDecimal compare so a zero quantity gives need 0 instead of an infinite
     * or NaN value.
     */
    private float num = 0;
    private double discount = 0;
    private long finishtime = 0;
    private String foodid = "";
    private double fulldiscoun = 0;
    private String memo = "";
    private String method = "";
    private String name = "";
    /**
     * Unit price in currency units. The newer constructor adds practice surcharges to it and then
     * rounds it through BigDecimal4To3To2.
     */
    private double need = 0;
    /**
     * Line total in currency units. Depending on the path it is list price times num plus
     * surcharges, or it is taken directly from the order's own need or old need.
     */
    private double foodpricetotal = 0;
    private double integralresistcash = 0;
    private String opid = "";
    private String opname = "";
    private String opPrivilegeId = "";
    private String opPrivilegeName = "";
    private long optime = 0;
    /**
     * Option bit mask copied from the order, with the OPTION_GIFT bit removed when the caller
     * passes isFree.
     */
    private int optionnum = 0;
    private double partdiscount = 0;
    private int printstate = 0;
    private double vipdiscount = 0;
    /**
     * Member price per unit. It stays 0 unless a member branch in a constructor sets it, or a read
     * method restores it.
     */
    private double vipprice = 0;
    private String reason = "";
    private double singlediscount = 0;
    private long starttime = 0;
    private String waiterid = "";
    private String waitername = "";
    private double combodiscount = 0;
    private int foodproperty = 0;
    private String detailid = "";
    private int ordernum = 0;// 排序号
    private String cuttype = "";// 代表佣金类型,1金额,2百分比，3公式
    /**
     * In the newer constructor the commission value is divided by 100 for type 1, and by 100 and
     * again by 10000 for other types. The older constructor divides by 100 for every type.
     */
    private double cutamounts = 0; // 代表佣金的数量
    private String cutid = ""; //工资编号
    private String cutname = "";// 工资名称
    private String foodcategoryname = "";
    private String foodnorms = "";//规格名称
    private String foodmethod = "";//做法名称
    private String discountReason = "";//折扣原因
    private int comboGroupNo = 0;//套餐编号
    /**
     * Set only by the newer constructor or by JSON read. The binary stream neither writes nor
     * reads it, so a record read from binary keeps 0.
     */
    private int priceType = 0;//单品价格类型 0:常规价格， 1:活动价格 2:实时称
    /**
     * Base list price from the specification or the food info, ignoring any activity price. For
     * combos it also includes practice surcharges. Like priceType, it travels only in JSON.
     */
    private double originalPrice = 0;//原菜单价
    /**
     * Extra add-ons taken from the order in the newer constructor. It may be null, and it is
     * written and read as a Saveable array after every other binary field.
     */
    private FoodAddition[] foodAdditions;


    /**
     * Leaves every field at its default so a read method can fill it. READER and newObject both
     * rely on this.
     */
    public CloudSingleOrder() {
    }

    /**
     * Older conversion. The flag isFree clears bit value 4 of the option mask, and discounts
     * supplies the discount reason for the matching detail id. It does not set foodproperty,
     * priceType or originalPrice, so those keep their defaults.
     */
    public CloudSingleOrder(SingleOrder singleOrder, boolean isFree, SingleDiscount[] discounts) {
        // num must be set first, because the option-1 per-unit need and the base total below
        // divide by it or multiply by it.
        this.countnum = singleOrder.getCount();
        this.num = singleOrder.getNum();

        // A missing FoodDiscount falls back to FoodDiscount.READER, so the full, vip and part
        // discount reads have an object to call. The singlediscount and combodiscount lines test
        // getDiscounts() themselves and use 0 when it is null.
        FoodDiscount foodDiscount = singleOrder.getDiscounts();
        if (foodDiscount == null) {
            foodDiscount = FoodDiscount.READER;
        }
        this.discount = 0d;
        this.finishtime = singleOrder.getFinishTime();
        this.foodid = singleOrder.getFoodId();
        this.fulldiscoun = foodDiscount.getFullDiscount();
        this.memo = singleOrder.getMemo();
        this.method = singleOrder.getMethod();
        this.name = singleOrder.getName();
        this.vipdiscount = foodDiscount.getVipDiscount();
        this.vipprice = 0d;
        // The else branch's instanceof test holds for every non-null SingleOrder, so any order
        // that is not a ComboOrder is priced there.
        if (singleOrder instanceof ComboOrder) {
            // A combo keeps the order's old need as its total and its current need as need. It
            // takes the member price from the combo info only when the vip discount is positive.
            this.foodpricetotal = singleOrder.getOldNeed();
            this.need = singleOrder.getNeed();
            if (vipdiscount > 0) {//单品折扣大于0则说明会员价有效
                ComboOrder comboOrder = (ComboOrder) singleOrder;
                this.vipprice = comboOrder.getComboInfo().getVipPrice() * 0.01;
            }
            // singlediscount is the sum of the single discount and the time discount, or 0 when
            // the order carries no discounts.
            this.singlediscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getSingleDiscount() + singleOrder.getDiscounts().getTimeDiscount() : 0;
            this.combodiscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getComboDiscount() : 0;
        } else if (singleOrder instanceof SingleOrder) {
            // The unit price comes from the activity price whenever an activity detail exists.
            // Otherwise it comes from the specification price, and otherwise from the food's own
            // price.
            int price = 0;//单价
            double practicePrice = 0;//做法加价
            FoodSpecification foodSpecification = singleOrder.getSpecification();
            FoodActivityDetail activityDetail = singleOrder.getFoodActivityDetail();
            if (foodSpecification != null) {
                if (activityDetail == null) {
                    price = foodSpecification.getPrice();
                } else {
                    price = activityDetail.getPrice();
                }
            } else {
                if (activityDetail == null) {
                    price = singleOrder.getFoodInfo().getPrice();
                } else {
                    price = activityDetail.getPrice();
                }
            }

            // Integer prices are in hundredths, so a price of 1250 gives need 12.5.
            this.need = price * 0.01;
            if (vipdiscount > 0d) {//单品折扣大于0则说明会员价有效
                if (foodSpecification != null) {
                    if(activityDetail == null){
                        this.vipprice = foodSpecification.getVipPrice() * 0.01;
                    }else{
                        this.vipprice = activityDetail.getVipPrice() * 0.01;
                    }
                } else {
                    if(activityDetail == null){
                        this.vipprice = singleOrder.getFoodInfo().getVipPrice() * 0.01;
                    }else{
                        this.vipprice = activityDetail.getVipPrice() * 0.01;
                    }
                }
            }
            // The base total uses the specification or food list price, not the activity price. A
            // specification price of 1500 with num 2 gives 30.0.
            this.foodpricetotal = (foodSpecification != null ? foodSpecification.getPrice() : singleOrder.getFoodInfo().getPrice()) * 0.01 * num; //单价总价
            FoodPractice[] foodPractices = singleOrder.getPractices();
            int pl = foodPractices == null ? 0 : foodPractices.length;
            // practicePrice adds up one unit's surcharge across all practices. Null entries are
            // skipped, and add-money types other than 1 and 2 add nothing.
            for (int i = 0; i < pl; i++) {
                if (foodPractices[i] == null) {
                    continue;
                }
                // Add-money type 1 is a fixed amount and type 2 is a proportion of need over
                // 10000. Fractional currency is kept. For example, need 12.5 with value 1000
                // adds 1.25.
                switch (foodPractices[i].getAddMoneyType()) {
                    case 1:
                        practicePrice = practicePrice + foodPractices[i].getAddMoneyValue() * 0.01;
                        break;
                    case 2:
                        practicePrice = practicePrice + need * foodPractices[i].getAddMoneyValue() / 10000;
                        break;
                }
            }

            // Any non-null practice array, even an empty one, replaces the total above. Weighed
            // dishes multiply need by num and add the practice surcharge once. Other dishes add
            // the surcharge to each unit's need and multiply by num.
            if (foodPractices != null) {
                foodpricetotal = (need + practicePrice) * num;
                // For example, need 10, surcharge 2 and num 3 give a total of 36, but 32 for a
                // weighed dish.
                if (singleOrder.getFoodInfo().isWeight()) {
                    foodpricetotal = need * num + practicePrice;
                }
            }
            // For food option 1, need is replaced by the order's own need divided by num, and the
            // total is rebuilt from it. This drops the practice-based total computed above. Order
            // need 30 with num 2 gives need 15 and total 30.
            if (singleOrder.getFoodInfo().getOption() == 1) {
                this.singlediscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getSingleDiscount() + singleOrder.getDiscounts().getTimeDiscount() : 0;
                // BigDecimal.compareTo ignores scale, so a num of 0.0 matches zero and need
                // becomes 0 instead of a division result.
                this.need = BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(num)) == 0 ? 0 : singleOrder.getNeed() / num;
                foodpricetotal = this.need * num;
            } else {
                this.singlediscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getSingleDiscount() + singleOrder.getDiscounts().getTimeDiscount() : 0;
            }
            // A plain dish never carries a combo discount here.
            this.combodiscount = 0d;
        }
        this.integralresistcash = 0d;
        // Operator fields are copied only when operator info exists; otherwise they keep their
        // empty defaults.
        FoodOpInfo foodOpInfo = singleOrder.getOpInfo();
        if (foodOpInfo != null) {
            this.opid = foodOpInfo.getOpId();
            this.opname = foodOpInfo.getOpName();
            this.optime = foodOpInfo.getOpTime();
            this.opPrivilegeId = foodOpInfo.getPrivilegeId();
            this.opPrivilegeName = foodOpInfo.getPrivilegeName();
        }

        int optionnum_ = singleOrder.getOption();
        if (isFree) {
            optionnum_ = optionnum_ & (~SingleOrder.OPTION_GIFT);
        }
        this.optionnum = optionnum_;
        this.partdiscount = foodDiscount.getPartDiscount();
        this.printstate = singleOrder.getPrintState();
        this.reason = singleOrder.getReason();
        this.starttime = singleOrder.getStartTime();
        this.waiterid = singleOrder.getWaiterId();
        this.waitername = singleOrder.getWaiterName();
        this.foodcategoryname = singleOrder.getFoodType();
        this.detailid = singleOrder.getDetailId();
        // Commission value is divided by 100 for every commission type in this constructor, so 250
        // becomes 2.5.
        FoodCommission foodCommission = singleOrder.getCommission();
        if (foodCommission != null) {
            this.cuttype = String.valueOf(foodCommission.getType());
            this.cutamounts = foodCommission.getValue() / 100.0;
            this.cutid = foodCommission.getNumberId();
            this.cutname = foodCommission.getName();
        }
        FoodSpecification foodSpecification_ = singleOrder.getSpecification();
        FoodPractice[] foodPractices_ = singleOrder.getPractices();

        if (foodSpecification_ != null) {// 规格
            this.foodnorms = foodSpecification_.getName();
        }
        // The practice names are always taken from the full practice array, whether or not it is
        // null, and whether or not practices changed the price.
        this.foodmethod = FoodPractice.getName(foodPractices_);
        //折扣原因汇总
        if (discounts != null) {
            for (int i = 0; i < discounts.length; i++) {
                SingleDiscount singleDiscount = discounts[i];
                if (singleDiscount != null) {
                    if (singleDiscount.getDetailId().equals(detailid)) {
                        discountReason = singleDiscount.getDiscountReason();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Newer conversion. isVipOpen together with isEntvip computes enterprise member prices.
     * isVipOpen alone mostly sets vipprice equal to need. foodproperty 0 lets weighed and
     * real-time dishes take the order's own need. serverOrder may be null, and is used only for
     * the join-table count of weighed surcharges.
     */
    public CloudSingleOrder(SingleOrder singleOrder, boolean isFree, SingleDiscount[] discounts,int foodproperty, boolean isVipOpen, boolean isEntvip,ServerOrder serverOrder) {
        this.foodproperty = foodproperty;
        this.countnum = singleOrder.getCount();
        this.num = singleOrder.getNum();

        FoodDiscount foodDiscount = singleOrder.getDiscounts();
        if (foodDiscount == null) {
            foodDiscount = FoodDiscount.READER;
        }
        this.discount = 0d;
        this.finishtime = singleOrder.getFinishTime();
        this.foodid = singleOrder.getFoodId();
        this.fulldiscoun = foodDiscount.getFullDiscount();
        this.memo = singleOrder.getMemo();
        this.method = singleOrder.getMethod();
        this.name = singleOrder.getName();
        this.vipdiscount = foodDiscount.getVipDiscount();
        this.vipprice = 0d;
        // A combo's total is its old need, and its need is the current need per unit. Order need
        // 60 with num 2 gives need 30.
        if (singleOrder instanceof ComboOrder) {
            this.foodpricetotal = singleOrder.getOldNeed();
            this.need = BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(num)) == 0 ? 0 : singleOrder.getNeed() / num;
            ComboOrder comboOrder = (ComboOrder) singleOrder;
            // originalPrice starts from the combo's list price. The detail loop below adds
            // practice surcharges to it.
            originalPrice = comboOrder.getComboInfo().getPrice() * 0.01;
            // For enterprise members, the PRICE_TYPE_CONST bit is tested before PRICE_TYPE_ADD, so
            // a combo with both bits takes the constant branch. In that branch the activity vip
            // price wins over the combo vip price.
            if (isVipOpen) {
                if (isEntvip) {//为企业会员
                    int type = comboOrder.getComboInfo().getPriceType();
                    if ((type & ComboFood.PRICE_TYPE_CONST) == ComboFood.PRICE_TYPE_CONST) {
                        if(singleOrder.getFoodActivityDetail() != null){
                            vipprice = singleOrder.getFoodActivityDetail().getVipPrice() * 0.01;
                        }else {
                            vipprice = comboOrder.getComboInfo().getVipPrice() * 0.01;
                        }
                    } else if ((type & ComboFood.PRICE_TYPE_ADD) == ComboFood.PRICE_TYPE_ADD) {
                        // A simple combo with add pricing starts its member price as the sum of
                        // its details' food list prices.
                        if (comboOrder.getComboInfo().getType() == ComboFood.TYPE_SIMPLE) {
                            SingleOrder[] singleOrders = ((ComboOrder) singleOrder).getDetails();
                            if (singleOrders != null) {
                                for (SingleOrder order : singleOrders) {
                                    vipprice = vipprice + order.getFoodInfo().getPrice() * 0.01;
                                }
                            }
                        } else {
                            // Other combo types take the per-unit total minus the combo vip price.
                            // A total of 60 with num 2 and vip price 2500 gives 30 − 25 = 5.
                            vipprice = BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(num)) == 0 ? 0 : foodpricetotal / num - comboOrder.getComboInfo().getVipPrice() * 0.01;
                        }
                    }
                } else {
                    // For a member who is not an enterprise member, the member price is simply the
                    // unit need.
                    vipprice = need;
                }
            }
            // A null detail array becomes empty. Everything from here to the end of the following
            // loop runs once per detail. With no details, priceType, rounding, singlediscount and
            // combodiscount keep their defaults, and need and total stay unrounded.
            SingleOrder[] orders = ((ComboOrder) singleOrder).getDetails();
            if (orders == null) {
                orders = new SingleOrder[0];
            }
            for(int i = 0;i < orders.length;i ++){
                if(orders.length >= 2){
                    int a = (int) (orders[1].getNum() / orders[0].getNum());
                    if(a <= 0){
                        double b1 = orders[0].getNum();
                        double b2 = orders[1].getNum();
                    }
                }

            }
            for (SingleOrder order : orders) {
                //打包价
                if (comboOrder.getComboInfo().getType() == ComboFood.TYPE_SIMPLE) {
                    ComboFoodItem[] items = comboOrder.getComboInfo().getItems();
                    if (items != null && items.length > 0) {
                        for (ComboFoodItem item : items) {
                            ComboFoodItem[] mitems = item.getSwitchs();
                            if (mitems != null && mitems.length > 0) {
                                for (ComboFoodItem mitem : mitems) {
                                    if (mitem != null && mitem.getFoodInfo().getId().equals(order.getFoodInfo().getId()) && mitem.getItemid() == order.getItemid()) {
                                        //可加价的套餐添加用户外加金额
                                        vipprice = vipprice + (isVipOpen && isEntvip ? mitem.getAddPrice() * 0.01 : 0.0);
                                        if (order.getPractices() != null) {
                                            FoodPractice[] mpractice = order.getPractices();
                                            for (FoodPractice m : mpractice) {
                                                if (m != null) {
                                                    switch (m.getAddMoneyType()) {
                                                        case 1:
                                                            // A type-1 practice adds value × switch num ×
                                                            // 0.0001, and a type-2 practice adds food price ×
                                                            // value × switch num × 0.00000001. originalPrice
                                                            // always takes the amount, but vipprice takes it
                                                            // only for enterprise members.
                                                            vipprice = vipprice + (isVipOpen && isEntvip ? m.getAddMoneyValue() * mitem.getNum() * 0.0001 : 0.0);
                                                            originalPrice = originalPrice + (m.getAddMoneyValue() * mitem.getNum() * 0.0001);
                                                            break;
                                                        case 2:
                                                            vipprice = vipprice + (isVipOpen && isEntvip ? mitem.getFoodInfo().getPrice() * m.getAddMoneyValue() * mitem.getNum() * 0.00000001 : 0.0);
                                                            originalPrice = originalPrice + (mitem.getFoodInfo().getPrice() * m.getAddMoneyValue() * mitem.getNum() * 0.00000001);
                                                            break;
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                }


                // Multi and multi-group combos spread each detail's practice surcharge by the
                // detail num over the combo num. A type-1 value of 300 with detail num 2 and combo
                // num 1 adds 6.0.
                if (comboOrder.getComboInfo().getType() == ComboFood.TYPE_MULTI || comboOrder.getComboInfo().getType() == ComboFood.TYPE_MULTI_GROUP) {
                    if (order != null && order.getPractice() != null) {
                        FoodPractice[] practice = order.getPractices();
                        if (practice != null) {
                            int mplength = practice == null ? 0 : practice.length;
                            for (int i = 0; i < mplength; i++) {
                                if (practice[i] != null) {
                                    switch (practice[i].getAddMoneyType()) {
                                        case 1:
                                            vipprice = (isVipOpen && isEntvip) ? (vipprice + practice[i].getAddMoneyValue() * 0.01 * order.getNum() / ((ComboOrder) singleOrder).getNum()) : vipprice;
                                            originalPrice = originalPrice + (practice[i].getAddMoneyValue() * 0.01 * order.getNum() / ((ComboOrder) singleOrder).getNum());
                                            break;
                                        case 2:
                                            // A type-2 surcharge is a proportion of the detail's
                                            // specification or food price. A price of 2000 with
                                            // value 1000, detail num 1 and combo num 1 adds 20 ×
                                            // 1000 / 10000 = 2.0.
                                            double price = (order.getSpecification() != null ? order.getSpecification().getPrice() : order.getFoodInfo().getPrice()) * 0.01;
                                            vipprice = (isVipOpen && isEntvip) ? (vipprice + practice[i].getAddMoneyValue() * price * order.getNum() / ((ComboOrder) singleOrder).getNum() / 10000) : vipprice;
                                            originalPrice = originalPrice + (practice[i].getAddMoneyValue() * price * order.getNum() / ((ComboOrder) singleOrder).getNum() / 10000);
                                            break;
                                    }
                                }

                            }
                        }
                    }
                } else {
                    // Every other combo type, simple included, lands here. The same formulas are
                    // applied once for each combo item whose item id equals the detail's item id,
                    // so two matching items add the surcharge twice.
                    if (order != null && order.getPractice() != null) {
                        ComboFoodItem[] items = ((ComboOrder) singleOrder).getComboInfo().getItems();
                        FoodPractice[] practices = order.getPractices(); //获取当前子套餐菜品做法
                        int mplength = practices == null ? 0 : practices.length;
                        for (int i = 0; i < mplength; i++) {
                            if (practices[i] != null) {
                                switch (practices[i].getAddMoneyType()) {
                                    case 1:
                                        for (ComboFoodItem item : items) {
                                            if (item.getItemid() == order.getItemid()) {
                                                vipprice = (isVipOpen && isEntvip) ? (vipprice + practices[i].getAddMoneyValue() * 0.01 * order.getNum() / ((ComboOrder) singleOrder).getNum()) : vipprice;
                                                originalPrice = originalPrice + (practices[i].getAddMoneyValue() * 0.01 * order.getNum() / ((ComboOrder) singleOrder).getNum());
                                            }
                                        }
                                        break;
                                    case 2:
                                        double price = (order.getSpecification() != null ? order.getSpecification().getPrice() : order.getFoodInfo().getPrice()) * 0.01;
                                        for (ComboFoodItem item : items) {
                                            if (item.getItemid() == order.getItemid()) {
                                                vipprice = (isVipOpen && isEntvip) ? (vipprice + practices[i].getAddMoneyValue() * price * order.getNum() / ((ComboOrder) singleOrder).getNum() / 10000) : vipprice;
                                                originalPrice = originalPrice + (practices[i].getAddMoneyValue() * price * order.getNum() / ((ComboOrder) singleOrder).getNum() / 10000);
                                            }
                                        }
                                        break;

                                }
                            }
                        }

                    }
                }
                // Any activity detail on the combo marks the price as an activity price. This is
                // checked on every pass of the loop.
                if (singleOrder.getFoodActivityDetail() != null) {//是否参与活动
                    priceType = 1;
                }
                // This reapplies the member rules on every pass. Non-enterprise members get need
                // again, and enterprise add-priced non-simple combos get total per unit minus the
                // combo vip price. Both overwrite anything the detail loop added to vipprice.
                if (isVipOpen) {
                    if (!isEntvip) {
                        vipprice = need;
                    } else {
                        if ((((ComboOrder) singleOrder).getComboInfo().getPriceType() & ComboFood.PRICE_TYPE_ADD) == ComboFood.PRICE_TYPE_ADD) {
                            if (((ComboOrder) singleOrder).getComboInfo().getType() != ComboFood.TYPE_SIMPLE) {
                                vipprice = BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(num)) == 0 ? 0 : foodpricetotal / num - ((ComboOrder) singleOrder).getComboInfo().getVipPrice() * 0.01;
                            }
                        }
                    }
                }
                // Rounding sits inside the detail loop, so it runs once per detail rather than
                // once per combo.
                foodpricetotal = BigDecimal4To3To2.DoubleValue4To3To2(foodpricetotal);
                need = BigDecimal4To3To2.DoubleValue4To3To2(need);
                this.singlediscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getSingleDiscount() + singleOrder.getDiscounts().getTimeDiscount() : 0;
                this.combodiscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getComboDiscount() : 0;
            }
        } else if (singleOrder instanceof SingleOrder) {

            FoodSpecification foodSpecification = singleOrder.getSpecification();
            FoodActivityDetail activityDetail = singleOrder.getFoodActivityDetail();

            // With an activity, the activity price is used when there is no specification or when
            // the specification option has bit 0x01 set. Otherwise the specification price is
            // used. Activity 800 with a specification of 1000 and option 0 gives 10.0, and option
            // 1 gives 8.0.
            int price = 0;//单价
            if (activityDetail != null) {
                if (foodSpecification == null) {
                    price = activityDetail.getPrice();
                } else {
                    int option = foodSpecification.getOption();
                    if ((option & 0x01) == 1) {
                        price = activityDetail.getPrice();
                    } else {
                        price = foodSpecification.getPrice();
                    }
                }

            } else {
                if (foodSpecification == null) {
                    price = singleOrder.getFoodInfo().getPrice();
                } else {
                    price = foodSpecification.getPrice();
                }
            }
            this.need = price * 0.01;
            // priceType starts as 1 for an activity and 0 otherwise. A real-time dish changes it
            // to 2 further down.
            this.priceType = activityDetail != null ? 1 : 0;
            originalPrice = (foodSpecification != null ? foodSpecification.getPrice() : singleOrder.getFoodInfo().getPrice()) * 0.01;
            // Enterprise member prices follow the same activity and specification rule as need,
            // but use vip prices. Without an enterprise member, vipprice stays 0 here.
            if (isVipOpen && isEntvip) {
                if (activityDetail != null) {//是否有活动
                    if (foodSpecification == null) {//规格
                        vipprice = activityDetail.getVipPrice() * 0.01;
                    } else {
                        int option = foodSpecification.getOption();
                        if ((option & 0x01) == 1) {
                            vipprice = activityDetail.getVipPrice() * 0.01;
                        } else {
                            vipprice = foodSpecification.getVipPrice() * 0.01;
                        }
                    }
                } else {
                    if (foodSpecification == null) {
                        vipprice = singleOrder.getFoodInfo().getVipPrice() * 0.01;
                    } else {
                        vipprice = foodSpecification.getVipPrice() * 0.01;
                    }
                }
            }
            // The base total uses list price times num, never the activity price.
            this.foodpricetotal = (foodSpecification != null ? foodSpecification.getPrice() : singleOrder.getFoodInfo().getPrice()) * 0.01 * num; //单价总价
            FoodPractice[] foodPractices = singleOrder.getPractices();
            int pl = foodPractices == null ? 0 : foodPractices.length;
            // need and vipprice are copied before any surcharge, so type-2 proportions are taken
            // from the base price and do not compound across practices.
            double priceTem = need;
            double vipPriceTem = vipprice;
            // With an activity, the vip base for type-2 surcharges is the specification or food
            // vip price, not the activity vip price.
            if ((activityDetail != null && isVipOpen && isEntvip)) {
                if ((activityDetail != null && foodSpecification != null)) {
                    vipPriceTem = foodSpecification.getVipPrice() * 0.01;
                } else {
                    vipPriceTem = singleOrder.getFoodInfo().getVipPrice() * 0.01;
                }
            }
            double practicePrice = 0.0;//做法加价
            for (int i = 0; i < pl; i++) {
                if (foodPractices[i] == null) {
                    continue;
                }
                switch (foodPractices[i].getAddMoneyType()) {
                    case 1:
                        // A type-1 surcharge adds value/100 to the member price for enterprise
                        // members, and always adds value/100 to need.
                        vipprice += (isVipOpen && isEntvip ? foodPractices[i].getAddMoneyValue() * 0.01 : 0.0);
                        // A weighed dish adds a type-1 surcharge once, or once per joined table
                        // when the server order is a join table (1 if join info is missing). Other
                        // dishes add it once per unit. Value 200 with num 3 adds 6.0.
                        if (singleOrder.getFoodInfo().isWeight()) {
                            if (serverOrder != null && serverOrder.isJoinTable()) {
                                practicePrice += (foodPractices[i].getAddMoneyValue() * 0.01 * (serverOrder.getJoinTableInfo() != null ? serverOrder.getJoinTableInfo().getTableNames().length : 1));
                            } else {
                                practicePrice += foodPractices[i].getAddMoneyValue() * 0.01;
                            }
                        } else {
                            practicePrice += foodPractices[i].getAddMoneyValue() * 0.01 * num;
                        }
                        need += foodPractices[i].getAddMoneyValue() * 0.01;
                        break;
                    case 2:
                        // A type-2 surcharge on the total is list price × value / 10000 × num. A
                        // list price of 2000, value 1000 and num 2 add 4.0.
                        practicePrice += (foodSpecification != null ? foodSpecification.getPrice() : singleOrder.getFoodInfo().getPrice()) * 0.01 * foodPractices[i].getAddMoneyValue() / 10000 * num;
                        vipprice += (isVipOpen && isEntvip ? foodPractices[i].getAddMoneyValue() * vipPriceTem / 10000 : 0.0);
                        // With an activity and a specification whose option bit 0x01 is set, the
                        // need proportion uses the specification price. Otherwise it uses the
                        // saved base need. A base of 20 with value 1000 adds 2.0.
                        if (activityDetail != null && foodSpecification != null && (foodSpecification.getOption() & 0x01) == 1) {
                            need += foodSpecification.getPrice() * 0.01 * foodPractices[i].getAddMoneyValue() / 10000;
                        } else {
                            need += foodPractices[i].getAddMoneyValue() * priceTem / 10000;
                        }
                        break;
                }
            }
            foodpricetotal = foodpricetotal + practicePrice;

            //根据菜品属性计算菜品
            if (singleOrder.getFoodInfo().isWeight() && foodproperty == 0) {
                this.need = BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(num)) == 0 ? 0 : singleOrder.getNeed() / num;
                foodpricetotal = singleOrder.getNeed();
            }
            // A real-time dish with food property 0 also takes the order's own figures. Its member
            // price equals need whenever member pricing is open.
            if (singleOrder.getFoodInfo().isRealTime() && foodproperty == 0) {//实时价
                this.singlediscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getSingleDiscount() + singleOrder.getDiscounts().getTimeDiscount() : 0;
                foodpricetotal = singleOrder.getNeed();
                this.need = BigDecimal.valueOf(0D).compareTo(BigDecimal.valueOf(num)) == 0 ? 0 : singleOrder.getNeed() / num;
                if (isVipOpen) {
                    this.vipprice = this.need;
                }
                this.priceType = 2;
            } else {
                this.singlediscount = singleOrder.getDiscounts() != null ? singleOrder.getDiscounts().getSingleDiscount() + singleOrder.getDiscounts().getTimeDiscount() : 0;
            }
            //判断是否是会员折扣
            if (isVipOpen && (!isEntvip || isChangePrice(discounts, singleOrder))) {
                this.vipprice = this.need;
            }
            foodAdditions = singleOrder.getFoodAdditions();
            if (ArrayTool.arrayLength(foodAdditions) > 0) {
                // Each non-null addition adds its count × priceUpValue × num to the total, without
                // any 0.01 scaling. Count 1, value 2.0 and num 3 add 6.0.
                for (FoodAddition foodAddition : foodAdditions) {
                    if (foodAddition != null) {
                        foodpricetotal += (foodAddition.getNum() * foodAddition.getPriceUpValue() * num);
                    }
                }
            }
            // Rounding comes last, after surcharges, overrides and additions have all been
            // applied.
            foodpricetotal = BigDecimal4To3To2.DoubleValue4To3To2(foodpricetotal);
            need = BigDecimal4To3To2.DoubleValue4To3To2(need);
            this.combodiscount = 0d;
        }
        this.integralresistcash = 0d;
        FoodOpInfo foodOpInfo = singleOrder.getOpInfo();
        if (foodOpInfo != null) {
            this.opid = foodOpInfo.getOpId();
            this.opname = foodOpInfo.getOpName();
            this.optime = foodOpInfo.getOpTime();
            this.opPrivilegeId = foodOpInfo.getPrivilegeId();
            this.opPrivilegeName = foodOpInfo.getPrivilegeName();
        }

        // ANDing with the complement of OPTION_GIFT clears only that bit when isFree is true, and
        // leaves every other option bit as it was.
        int optionnum_ = singleOrder.getOption();
        if (isFree) {
            optionnum_ = optionnum_ & (~SingleOrder.OPTION_GIFT);
        }
        this.optionnum = optionnum_;
        this.partdiscount = foodDiscount.getPartDiscount();
        this.printstate = singleOrder.getPrintState();
        this.reason = singleOrder.getReason();
        this.starttime = singleOrder.getStartTime();
        this.waiterid = singleOrder.getWaiterId();
        this.waitername = singleOrder.getWaiterName();
        this.foodcategoryname = singleOrder.getFoodType();
        this.detailid = singleOrder.getDetailId();
        FoodCommission foodCommission = singleOrder.getCommission();
        if (foodCommission != null) {
            this.cuttype = String.valueOf(foodCommission.getType());
            // Type 1 commission is divided by 100. Any other type is also multiplied by 0.0001, so
            // 1500 becomes 0.0015.
            if (foodCommission.getType() == 1) {
                this.cutamounts = foodCommission.getValue() / 100.0;
            } else {
                this.cutamounts = foodCommission.getValue() / 100.0 * 0.0001;
            }
            this.cutid = foodCommission.getNumberId();
            this.cutname = foodCommission.getName();
        }
        FoodSpecification foodSpecification_ = singleOrder.getSpecification();
        FoodPractice[] foodPractices_ = singleOrder.getPractices();

        if (foodSpecification_ != null) {// 规格
            this.foodnorms = foodSpecification_.getName();
        }
        this.foodmethod = FoodPractice.getName(foodPractices_);
        //折扣原因汇总
        if (discounts != null) {
            for (int i = 0; i < discounts.length; i++) {
                SingleDiscount singleDiscount = discounts[i];
                if (singleDiscount != null) {
                    if (singleDiscount.getDetailId().equals(detailid)) {
                        discountReason = singleDiscount.getDiscountReason();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public CloudSingleOrder newObject() {
        return new CloudSingleOrder();
    }

    @Override
    public CloudSingleOrder[] newArray(int len) {
        return new CloudSingleOrder[len];
    }

    /**
     * Returns the price flag of the first discount whose detail id equals the order's detail id.
     * It returns false when either argument is null or when no entry matches.
     */
    public boolean isChangePrice(SingleDiscount[] discounts, SingleOrder singleOrder) {
        if (discounts != null && singleOrder != null) {
            for (int i = 0; i < discounts.length; i++) {
                SingleDiscount discount = discounts[i];
                if (discount.getDetailId().equals(singleOrder.getDetailId())) {
                    return discount.isIsPrice();
                }
            }
        }
        return false;
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(this.countnum);
            out.writeFloat(this.num);
            out.writeDouble(this.discount);
            out.writeLong(this.finishtime);
            out.writeUTF(this.foodid);
            out.writeDouble(this.fulldiscoun);
            out.writeUTF(this.memo);
            out.writeUTF(this.method);
            out.writeUTF(this.name);
            out.writeDouble(this.need);
            out.writeDouble(this.foodpricetotal);
            out.writeDouble(this.integralresistcash);
            out.writeUTF(this.opid);
            out.writeUTF(this.opname);
            out.writeUTF(this.opPrivilegeId);
            out.writeUTF(this.opPrivilegeName);
            out.writeLong(this.optime);
            out.writeInt(this.optionnum);
            out.writeDouble(this.partdiscount);
            out.writeInt(this.printstate);
            out.writeDouble(this.vipdiscount);
            out.writeDouble(this.vipprice);
            out.writeUTF(this.reason);
            out.writeDouble(this.singlediscount);
            out.writeLong(this.starttime);
            out.writeUTF(this.waiterid);
            out.writeUTF(this.waitername);
            out.writeDouble(this.combodiscount);
            out.writeInt(this.foodproperty);
            out.writeUTF(this.detailid);
            out.writeInt(this.ordernum);
            out.writeUTF(this.cuttype);
            out.writeDouble(this.cutamounts);
            out.writeUTF(this.cutid);
            out.writeUTF(this.cutname);
            out.writeUTF(this.foodcategoryname);
            out.writeUTF(this.foodnorms);
            out.writeUTF(this.foodmethod);
            out.writeUTF(this.discountReason);
            out.writeInt(this.comboGroupNo);
            // The additions array goes last. read restores it with FoodAddition.READER.readArray
            // at the same position.
            writeSaveableArray(out, foodAdditions);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            this.countnum = in.readInt();
            this.num = in.readFloat();
            this.discount = in.readDouble();
            this.finishtime = in.readLong();
            this.foodid = in.readUTF();
            this.fulldiscoun = in.readDouble();
            this.memo = in.readUTF();
            this.method = in.readUTF();
            this.name = in.readUTF();
            this.need = in.readDouble();
            this.foodpricetotal = in.readDouble();
            this.integralresistcash = in.readDouble();
            this.opid = in.readUTF();
            this.opname = in.readUTF();
            this.opPrivilegeId = in.readUTF();
            this.opPrivilegeName = in.readUTF();
            this.optime = in.readLong();
            this.optionnum = in.readInt();
            this.partdiscount = in.readDouble();
            this.printstate = in.readInt();
            this.vipdiscount = in.readDouble();
            this.vipprice = in.readDouble();
            this.reason = in.readUTF();
            this.singlediscount = in.readDouble();
            this.starttime = in.readLong();
            this.waiterid = in.readUTF();
            this.waitername = in.readUTF();
            this.combodiscount = in.readDouble();
            this.foodproperty = in.readInt();
            this.detailid = in.readUTF();
            this.ordernum = in.readInt();
            this.cuttype = in.readUTF();
            this.cutamounts = in.readDouble();
            this.cutid = in.readUTF();
            this.cutname = in.readUTF();
            this.foodcategoryname = in.readUTF();
            this.foodnorms = in.readUTF();
            this.foodmethod = in.readUTF();
            this.discountReason = in.readUTF();
            this.comboGroupNo = in.readInt();
            // After this read the stream position sits just past the additions array, ready for
            // whatever the caller reads next.
            this.foodAdditions = FoodAddition.READER.readArray(in);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.countnum = json.readInt("countnum");
            this.num = json.readFloat("num");
            this.discount = json.readDouble("discount");
            this.finishtime = json.readLong("finishtime");
            this.foodid = json.readUTF("foodid");
            this.fulldiscoun = json.readDouble("fulldiscoun");
            this.memo = json.readUTF("memo");
            this.method = json.readUTF("method");
            this.name = json.readUTF("name");
            this.need = json.readDouble("need");
            this.foodpricetotal = json.readDouble("foodpricetotal");
            this.integralresistcash = json.readDouble("integralresistcash");
            this.opid = json.readUTF("opid");
            this.opname = json.readUTF("opname");
            this.opPrivilegeId = json.readUTF("opPrivilegeId");
            this.opPrivilegeName = json.readUTF("opPrivilegeName");
            this.optime = json.readLong("optime");
            this.optionnum = json.readInt("optionnum");
            this.partdiscount = json.readDouble("partdiscount");
            this.printstate = json.readInt("printstate");
            this.vipdiscount = json.readDouble("vipdiscount");
            this.vipprice = json.readDouble("vipprice");
            this.reason = json.readUTF("reason");
            this.singlediscount = json.readDouble("singlediscount");
            this.starttime = json.readLong("starttime");
            this.waiterid = json.readUTF("waiterid");
            this.waitername = json.readUTF("waitername");
            this.combodiscount = json.readDouble("combodiscount");
            this.foodproperty = json.readInt("foodproperty");
            this.detailid = json.readUTF("detailid");
            this.ordernum = json.readInt("ordernum");
            this.cuttype = json.readUTF("cuttype");
            this.cutamounts = json.readDouble("cutamounts");
            this.cutid = json.readUTF("cutid");
            this.cutname = json.readUTF("cutname");
            this.foodcategoryname = json.readUTF("foodcategoryname");
            this.foodnorms = json.readUTF("foodnorms");
            this.foodmethod = json.readUTF("foodmethod");
            this.discountReason = json.readUTF("discountReason");
            this.comboGroupNo = json.readInt("comboGroupNo");
            this.priceType = json.readInt("priceType");
            this.originalPrice = json.readDouble("originalPrice");
            // Additions are rebuilt through FoodAddition.READER from the array stored under this
            // key.
            this.foodAdditions = json.readSaveableArray("foodAdditions", FoodAddition.READER);
            return json;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("countnum", countnum);
            json.put("num", num);
            json.put("discount", discount);
            json.put("finishtime", finishtime);
            json.put("foodid", foodid);
            json.put("fulldiscoun", fulldiscoun);
            json.put("memo", memo);
            json.put("method", method);
            json.put("name", name);
            json.put("need", need);
            json.put("foodpricetotal", foodpricetotal);
            json.put("integralresistcash", integralresistcash);
            json.put("opid", opid);
            json.put("opname", opname);
            json.put("opPrivilegeId", opPrivilegeId);
            json.put("opPrivilegeName", opPrivilegeName);
            json.put("optime", optime);
            json.put("optionnum", optionnum);
            json.put("partdiscount", partdiscount);
            json.put("printstate", printstate);
            json.put("vipdiscount", vipdiscount);
            json.put("vipprice", vipprice);
            json.put("reason", reason);
            json.put("singlediscount", singlediscount);
            json.put("starttime", starttime);
            json.put("waiterid", waiterid);
            json.put("waitername", waitername);
            json.put("combodiscount", combodiscount);
            json.put("foodproperty", foodproperty);
            json.put("detailid", detailid);
            json.put("ordernum", ordernum);
            json.put("cuttype", cuttype);
            json.put("cutamounts", cutamounts);
            json.put("cutid", cutid);
            json.put("cutname", cutname);
            json.put("foodcategoryname", foodcategoryname);
            json.put("foodnorms", foodnorms);
            json.put("foodmethod", foodmethod);
            json.put("discountReason", discountReason);
            json.put("comboGroupNo", comboGroupNo);
            json.put("priceType", priceType);
            json.put("originalPrice", originalPrice);
            json.put("foodAdditions", foodAdditions);
            return json;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    public int getCountnum() {
        return countnum;
    }

    public void setCountnum(int countnum) {
        this.countnum = countnum;
    }

    /**
     * The quantity used as the divisor for the per-unit need in the constructors.
     */
    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public long getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(long finishtime) {
        this.finishtime = finishtime;
    }

    public String getFoodid() {
        return foodid;
    }

    public void setFoodid(String foodid) {
        this.foodid = foodid;
    }

    public double getFulldiscoun() {
        return fulldiscoun;
    }

    public void setFulldiscoun(double fulldiscoun) {
        this.fulldiscoun = fulldiscoun;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The unit price. After the newer constructor it includes practice surcharges and has been
     * rounded.
     */
    public double getNeed() {
        return need;
    }

    public void setNeed(double need) {
        this.need = need;
    }

    /**
     * The line total. After the newer constructor it includes surcharges and additions and has
     * been rounded.
     */
    public double getFoodpricetotal() {
        return foodpricetotal;
    }

    public void setFoodpricetotal(double foodpricetotal) {
        this.foodpricetotal = foodpricetotal;
    }

    public double getIntegralresistcash() {
        return integralresistcash;
    }

    public void setIntegralresistcash(double integralresistcash) {
        this.integralresistcash = integralresistcash;
    }

    public String getOpid() {
        return opid;
    }

    public void setOpid(String opid) {
        this.opid = opid;
    }

    public String getOpname() {
        return opname;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public String getOpPrivilegeId() {
        return opPrivilegeId;
    }

    public void setOpPrivilegeId(String opPrivilegeId) {
        this.opPrivilegeId = opPrivilegeId;
    }

    public String getOpPrivilegeName() {
        return opPrivilegeName;
    }

    public void setOpPrivilegeName(String opPrivilegeName) {
        this.opPrivilegeName = opPrivilegeName;
    }

    public long getOptime() {
        return optime;
    }

    public void setOptime(long optime) {
        this.optime = optime;
    }

    /**
     * The option mask, with the gift bit already cleared when the record was built with isFree.
     */
    public int getOptionnum() {
        return optionnum;
    }

    public void setOptionnum(int optionnum) {
        this.optionnum = optionnum;
    }

    public double getPartdiscount() {
        return partdiscount;
    }

    public void setPartdiscount(double partdiscount) {
        this.partdiscount = partdiscount;
    }

    public int getPrintstate() {
        return printstate;
    }

    public void setPrintstate(int printstate) {
        this.printstate = printstate;
    }

    public double getVipdiscount() {
        return vipdiscount;
    }

    public void setVipdiscount(double vipdiscount) {
        this.vipdiscount = vipdiscount;
    }

    /**
     * The member price per unit. It is 0 when no member branch applied.
     */
    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The sum of the single and time discounts taken at construction.
     */
    public double getSinglediscount() {
        return singlediscount;
    }

    public void setSinglediscount(double singlediscount) {
        this.singlediscount = singlediscount;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public String getWaiterid() {
        return waiterid;
    }

    public void setWaiterid(String waiterid) {
        this.waiterid = waiterid;
    }

    public String getWaitername() {
        return waitername;
    }

    public void setWaitername(String waitername) {
        this.waitername = waitername;
    }

    public double getCombodiscount() {
        return combodiscount;
    }

    public void setCombodiscount(double combodiscount) {
        this.combodiscount = combodiscount;
    }

    public int getFoodproperty() {
        return foodproperty;
    }

    public void setFoodproperty(int foodproperty) {
        this.foodproperty = foodproperty;
    }

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public int getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(int ordernum) {
        this.ordernum = ordernum;
    }

    public String getCuttype() {
        return cuttype;
    }

    public void setCuttype(String cuttype) {
        this.cuttype = cuttype;
    }

    /**
     * The commission amount, whose scaling depends on the constructor and the commission type.
     */
    public double getCutamounts() {
        return cutamounts;
    }

    public void setCutamounts(double cutamounts) {
        this.cutamounts = cutamounts;
    }

    public String getCutid() {
        return cutid;
    }

    public void setCutid(String cutid) {
        this.cutid = cutid;
    }

    public String getCutname() {
        return cutname;
    }

    public void setCutname(String cutname) {
        this.cutname = cutname;
    }

    public String getFoodcategoryname() {
        return foodcategoryname;
    }

    public void setFoodcategoryname(String foodcategoryname) {
        this.foodcategoryname = foodcategoryname;
    }

    public String getFoodnorms() {
        return foodnorms;
    }

    public void setFoodnorms(String foodnorms) {
        this.foodnorms = foodnorms;
    }

    public String getFoodmethod() {
        return foodmethod;
    }

    public void setFoodmethod(String foodmethod) {
        this.foodmethod = foodmethod;
    }

    public String getDiscountReason() {
        return discountReason;
    }

    public void setDiscountReason(String discountReason) {
        this.discountReason = discountReason;
    }

    public int getComboGroupNo() {
        return comboGroupNo;
    }

    public void setComboGroupNo(int comboGroupNo) {
        this.comboGroupNo = comboGroupNo;
    }

    /**
     * 0 for a regular price, 1 for an activity price and 2 for a real-time price. It is set only
     * by the newer constructor or by JSON read.
     */
    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    /**
     * The list price, plus practice surcharges for combos. It comes back from JSON but not from
     * the binary read.
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns the stored array itself, so changes to its entries show up in this record.
     */
    public FoodAddition[] getFoodAdditions() {
        return foodAdditions;
    }

    public void setFoodAdditions(FoodAddition[] foodAdditions) {
        this.foodAdditions = foodAdditions;
    }
}
