/*
 * Flattens a live ServerOrder into a serializable cloud record and writes or reads that record as
 * binary, versioned binary or JSON. A constructor copies the scalar fields first, then corrects
 * the money totals for out orders, invoices and member prices. It fills pays through readPay and
 * discounts through readDiscount. It collects food rows into one shared list through readFood,
 * readCombo and readSingleFood. The full constructor also folds odd change into cash pays and
 * builds the NewCloudServerOrder extension. Only after that can shareMdDiscount spread the order's
 * preferential discount over flagged foods. The binary write and read methods must keep exactly
 * the same field order.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.BigDecimal4To3To2;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.client.BillArg;
import com.px.client.SingleDiscount;
import com.px.dic.Dic;
import com.px.order.ComboOrder;
import com.px.order.FoodCommission;
import com.px.order.FoodOpInfo;
import com.px.order.JoinTableInfo;
import com.px.order.OutOrderSimpleInfo;
import com.px.order.Pay;
import com.px.order.PayRealCalc;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;
import com.px.order.invoice.bo.InvoiceInfoBO;
import com.px.pay.DisCount;
import com.px.pay.PayMethod;
import com.px.user.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the Saveable contract. A blank instance comes from newObject, is filled by read, and is
 * emitted by write. The binary forms and the JSON form are kept separately, in matching write and
 * read pairs.
 */
public class CloudServerOrder extends Saveable<CloudServerOrder> {

    /**
     * Shared blank prototype. Readers call newObject or newArray on it to get fresh instances and
     * arrays, just as this class uses CloudPay.READER and CloudSingleOrder.READER when reading
     * nested arrays.
     */
    public static final CloudServerOrder READER = new CloudServerOrder();

    private String billid = "";//清台号 创建订单流水号 是每次清台都不一样的
    private long cleartime = 0;// 清台时间
    private String dinnertabelname = "";// 桌位名称
    private String dinnertabelcode = "";// 桌位编号
    private double discountmony = 0;// 菜品折扣后的总金额
    private String dutyid = "";// 值班岗id
    private long optime = 0;// 接单时间
    private long finishtime = 0;// 结账时间
    private double giftmony = 0;// 赠送的金额
    /**
     * Despite its name, the constructors fill memo with the whole source order encoded by
     * toBase64WithVersion(24301), not with a typed note.
     */
    private String memo = "";// 订单备注
    private double needmony = 0;// 订单应收总金额
    private String oldtableid = "";// 老的餐台id
    private String openid = "";// 开台员工id
    /**
     * The constructors store the order's option bits with 0x8000 always added. For example, an
     * option of 0x400 is stored as 0x8400. Each food row gets the same 0x8000 mark.
     */
    private int optionnum = 0;// 其他属性标识
    private long ordertime = 0;// 开台时间
    private double overflowgroupon = 0;// 团购多出来的的钱
    private int people = 0;// 就餐人数
    private double amountstotal = 0;// 应收金额
    /**
     * Starts as the order's need money minus its discount money. Out-order discounts are added to
     * it, and the member-price balance is removed from it when member pricing applies.
     */
    private double discountamounts = 0;//折扣金额
    private double recievemony = 0;// 实付金额
    private long starttime = 0;// 开台时间
    private String tableid = "";// 餐台id
    private String waiterid = "";// 点餐服务员id
    private int wipemethod = 0;// 抹零方式
    private double wipemethodwipe = 0;// 抹去的金额
    private double wipemony = 0;// 抹零的金额
    private String vipid = "";// 会员ID
    private double servicecharge = 0;// 服务费
    /**
     * Sum of (need − vipprice) × num over plain and combo-header rows. It is set only when the
     * order has a BillArg.
     */
    private double vipwipevip = 0;//会员价差额
    private String creditid = "";// 签账人id
    private String freereason = "";// 免单原因
    private long consumptiondatetime = 0; // 消费本单消费时间
    private String personname = "";//消费人
    private String source = "";//订单来源

    /**
     * Set from bit 0x400 of the order options. The full constructor also forces it to false when
     * amountstotal is not above zero.
     */
    private boolean isnoinvoice = false;//是否需要发票
    private double invoiceamounts = 0;//发票金额
    private int invoicecount = 0;//索取数

    /**
     * Holds plain foods (foodproperty 0, ordernum 0), then for each combo a header row (property
     * 2) followed by its detail rows (property 1). Header and detail rows share ordernum = combo
     * index + 1.
     */
    private CloudSingleOrder[] foods;// 单个菜品数组
    private CloudDiscountDetail[] discounts;// 订单的折扣数组
    /**
     * Slots may be null. readPay leaves a slot empty when the source pay is null or is fully
     * absorbed by the preordained WeChat amount.
     */
    private CloudPay[] pays;//订单中支付的数组

    private String cuttype = "";//提成类型
    /**
     * Commission value divided by 100.0. For a join table, it is the sum over all joined orders.
     */
    private double cutamounts = 0;//提成比例
    private String cutid = "";//提成id
    private String cutname = "";//提成名称
    private String waitername = "";//开单员
    private String billpersonname = "";//收银员
    private String creditname = "";//签账人名称
    private String areaname = "";//区域名称
    private long begintime;// 客户创建订单时间
    private String webid = "";// 开单id
    private String reoptReason = "";// 反结账原因

    private String billPrivelegeId = "";// 开台权限id
    private String billPrivelegeName = "";// 开台权限名称
    private String reoptId = "";// 反结账员工id
    private String reoptName = "";// 反结账员工姓名
    private String reoptPrivelegeId = "";// 反结账权限id
    private String reoptPrivelegeName = "";// 反结账权限名称
    private JoinTableInfo joinTableInfo = null;// 并台信息
    private String discountReason = "";// 整单手动打折原因

    /**
     * Sum of combodiscount over detail rows (foodproperty 1) only.
     */
    private double comboFoodDiscount;//组合商品优惠

    /**
     * Only the full constructor builds this. It is written after a null flag and must exist before
     * shareMdDiscount runs.
     */
    private NewCloudServerOrder extend;//扩展信息

    /**
     * Only the first constructor fills this, from the reopt info. Only the JSON form carries it.
     */
    private long reverseTime;//反结账时间

    /**
     * Set only through its setter and never written by any of the write methods.
     */
    private boolean vipCrm;//是否使用会员crm活动

    /**
     * Blank instance used by READER and newObject. Every field keeps its declared default until
     * read fills it.
     */
    public CloudServerOrder() {
    }

    /**
     * Lighter conversion that builds no extension record and skips odd change and Meituan discount
     * sharing. The PayRealCalc decides amountstotal. mustUsePreordainWeixin turns on the
     * preordained WeChat deduction in readPay.
     */
    public CloudServerOrder(ServerOrder order, boolean mustUsePreordainWeixin, PayRealCalc payCalc) {
        this.billid = order.getBillId();
        cleartime = order.getClearTime();
        dinnertabelname = order.getTableInfo().getDisplayName();
        dinnertabelcode = order.getTableInfo().getName();
        if (order.isJoinTable()) {
            // Join-table code is the literal prefix, then the join id, then the table name in
            // brackets. For example, join id "7" and table "A3" give "联7(A3)". A missing base
            // order or join info yields an empty id, as in "联(A3)".
            dinnertabelcode = "联"
                    + (order.getBaseOrder() == null ? "" : (order.getBaseOrder().getJoinTableInfo() == null ? ""
                    : order.getBaseOrder().getJoinTableInfo().getId()))
                    + "(" + order.getTableInfo().getName() + ")";
        }
        discountmony = MoneyTool.toDouble(order.getDiscountMonyLong());
        dutyid = order.getDutyId();
        optime = order.getBaseOrder().getStartTime();
        finishtime = order.getFinishTime();
        giftmony = order.getGiftMony();
        memo = order.toBase64WithVersion(24301); // 多版本存储
        needmony = MoneyTool.toDouble(order.getFoodNeedMoneyLong());
        // Phone orders replace the food-based need money with the order's own need money. The
        // out-order additions below are then applied on top of whichever value was chosen.
        if (order.getPhoneOrder() != null) {// 美团订单
            needmony = order.getNeedMony();
        }
        oldtableid = order.getOldTableId();
        openid = order.getOpenId();
        optionnum = order.getOption() | 0x8000;
        ordertime = order.getOrderTime();
        overflowgroupon = order.getOverFlowGroupon();
        people = order.getPeople();
        amountstotal = MoneyTool.toDouble(order.getBillRealMoneyLong(payCalc));
        // Reads the order's double need and discount values directly, not the long forms used for
        // needmony and discountmony.
        discountamounts = order.getNeedMony() - order.getDiscountMony(); //原价 - Discount_Money
        recievemony = MoneyTool.toDouble(order.getRealMoneyLong());
        // For out orders, the simple info's discount moves money from the discounted total and the
        // received money into discountamounts. Its meal and send money are added to needmony. For
        // example, a discount of 5 lowers discountmony and recievemony by 5 and raises
        // discountamounts by 5.
        if (order.isOut()) {
            OutOrderSimpleInfo info = order.getOutOrderSimpleInfo();
            if (info != null) {
                discountmony -= info.getDiscountMoney();
                discountamounts += info.getDiscountMoney();
                needmony += info.getMealMoney() + info.getSendMoney();
                recievemony -= info.getDiscountMoney();
            }
        }

        starttime = order.getStartTime();
        tableid = order.getTableId();
        waiterid = order.getBaseOrder().getWaiterId();
        wipemethod = order.getWipeMethod();
        wipemethodwipe = order.getWipeMethodwipe();
        wipemony = order.getWipeMony();
        vipid = order.getVipId();
        servicecharge = order.getServiceChargeValue();
        creditid = order.getCreditId();
        freereason = order.getFreeReason();
        consumptiondatetime = order.getFinishTime();
        this.personname = "";
        this.source = "";

        // Bit 0x400 of the raw option, read before the 0x8000 mark is added, decides whether an
        // invoice is recorded. The invoice amount then starts as the full amountstotal or as 0.
        isnoinvoice = (order.getOption() & 0x400) == 0x400;
        invoiceamounts = isnoinvoice ? amountstotal : 0;
        // Amounts at or below 0.009 are left as they are, so a zero total is never rounded. Larger
        // amounts are passed through BigDecimal4To3To2.DoubleValueTo2.
        if (invoiceamounts > 0.009) {
            invoiceamounts = BigDecimal4To3To2.DoubleValueTo2(invoiceamounts);
        }

        // When InvoiceInfoBO reports an electronic invoice and the invoice bit is set, the
        // recorded fee replaces the amount. The fee is divided by 100 and rounded up at four
        // decimals, so a fee of 12345 becomes 123.45.
        if (InvoiceInfoBO.invoicedElectron(order.getInvoiceInfoBO()) && isnoinvoice) {
            invoiceamounts = new BigDecimal(order.getInvoiceInfoBO().invoiceFee())
                    .divide(new BigDecimal(100), 4, BigDecimal.ROUND_CEILING).doubleValue();
        }
        invoicecount = 0;

        reoptReason = order.getReoptReason();

        // Pays are read before foods. Food reading does not depend on them, but they must come
        // before the odd-change step in the full constructor.
        readPay(order.getPays(), mustUsePreordainWeixin, order.getPreordainWeixinPay());
        readDiscount(order.getDiscounts());
        order.getAllFoods();
        // One list collects every food row: plain foods first, then each combo's header and
        // details. That order is the order of the foods array.
        ArrayList<CloudSingleOrder> list = new ArrayList<>(order.size());
        boolean free = order.isFree();
        BillArg billCheck = order.getCalcBillArg();
        SingleDiscount[] sds = null;
        if (billCheck != null) {
            sds = billCheck.getSingleDiscounts();
        }
        // The two flags are true only when the BillArg has a non-blank vip id, or has a vip that
        // uses vip prices. With no BillArg, both are false and sds stays null.
        readFood(null, order.getFoods(), list, 0, 0, free, sds,
                billCheck != null && billCheck.getVipId() != null && billCheck.getVipId().trim().length() > 0,
                billCheck != null && billCheck.getVip() != null && billCheck.getVip().isUseVipPrice(), order);
        // Combos get the same discount array and flags, but readCombo passes no ServerOrder to the
        // rows it builds.
        readCombo(order.getComboFoods(), list, free, sds,
                billCheck != null && billCheck.getVipId() != null && billCheck.getVipId().trim().length() > 0,
                billCheck != null && billCheck.getVip() != null && billCheck.getVip().isUseVipPrice());
        // A free order reports no gift money. This reset happens after the food rows are built, so
        // it is the final value.
        if (free) {
            giftmony = 0;
        }
        foods = list.toArray(new CloudSingleOrder[list.size()]);
        // For a join table, the commission ratios of all joined orders are summed. Type, id and
        // name come from the last order that has a commission. For example, ratios of 1000 and 500
        // give cutamounts 15.0.
        if (order.isJoinTable()) {
            ArrayList<ServerOrder> orders = order.getBaseOrder().getJoinTableInfo().getOrders();
            if (orders != null && orders.size() > 0) {
                for (ServerOrder serverOrder : orders) {
                    FoodCommission commission = serverOrder.getCommission();
                    if (commission != null) {
                        cuttype = String.valueOf(commission.getType());
                        // Uses += on purpose: this object starts with cutamounts 0, so the loop
                        // adds up the joined orders' ratios.
                        cutamounts += commission.getValue() / 100.0;
                        cutid = commission.getNumberId();
                        cutname = commission.getName();
                    }
                }
            }
        } else {
            // A single table takes its commission as is. With no commission, the four cut fields
            // keep their defaults.
            FoodCommission commission = order.getCommission();
            if (commission != null) {
                cuttype = String.valueOf(commission.getType());
                cutamounts = commission.getValue() / 100.0;
                cutid = commission.getNumberId();
                cutname = commission.getName();
            }
        }
        waitername = order.getOpenerName();
        // Cashier info is dereferenced directly, so every order passed in must carry it.
        billpersonname = order.getCashierInfo().getName();
        creditname = order.getCreditName();
        areaname = order.getAreaName();
        begintime = order.getBaseOrder().getStartTime();
        webid = order.getWebOrderId();

        // The same local is reused. Bill privileges come first, then the reopt info, which also
        // supplies operator id, name and time.
        FoodOpInfo opInfo = order.getBillInfo();
        if (opInfo != null) {
            billPrivelegeId = opInfo.getPrivilegeId();
            billPrivelegeName = opInfo.getPrivilegeName();
        }
        opInfo = order.getReoptInfo();
        if (opInfo != null) {
            reoptPrivelegeId = opInfo.getPrivilegeId();
            reoptPrivelegeName = opInfo.getPrivilegeName();
            reoptId = opInfo.getOpId();
            reoptName = opInfo.getOpName();
            reverseTime = opInfo.getOpTime();
        }

        // For joins, the area name becomes every joined table's area, separated by "、".
        if (order.isJoinTable()) {
            joinTableInfo = order.getJoinTableInfo();
            if (joinTableInfo != null) {
                ArrayList<ServerOrder> orders = joinTableInfo.getOrders();
                StringBuilder names = new StringBuilder();
                for (ServerOrder serverOrder : orders) {
                    names.append("、").append(serverOrder.getTableInfo().getAreaName());
                }
                // Each name is preceded by "、", so substring(1) drops only the leading separator.
                // For example, "、Hall、Room" becomes "Hall、Room". With no joined orders, the result
                // is empty.
                areaname = names.length() > 0 ? names.substring(1) : "";
            }
        }
        // Needs foods already built, because the balance is summed over the rows produced above.
        if (billCheck != null) {
            discountReason = billCheck.getDiscountReason();
            vipwipevip = getVippriceNeedPriceBalance(foods);
            if (billCheck.getVipId() != null && billCheck.getVipId().trim().length() > 0
                    && billCheck.getVip() != null && billCheck.getVip().isUseVipPrice()) {
                // The vip balance is removed from discountamounts only when both a non-blank vip
                // id and a vip-price vip are present, the same conditions as the hasVip and
                // useVipPrice flags.
                discountamounts -= vipwipevip;
            }
        }
        // Only combo detail rows (foodproperty 1) add to comboFoodDiscount. Header and plain rows
        // are skipped.
        if (foods != null && foods.length > 0) {
            for (int i = 0; i < foods.length; i++) {
                if (foods[i].getFoodproperty() == 1) {
                    comboFoodDiscount += foods[i].getCombodiscount();
                }
            }
        }
    }

    /**
     * Full conversion. It adds odd-change folding into pays, the NewCloudServerOrder extension
     * built from print categories, users, dictionaries, pay methods and POS id, and the sharing of
     * the Meituan preferential discount. It does not apply the electronic-invoice fee or record
     * reverseTime.
     */
    public CloudServerOrder(ServerOrder order, boolean mustUsePreordainWeixin, PayRealCalc payCalc, PrintCategory[] printCategories,
                            List<User> users, List<Dic> dics, PayMethod[] payMethods, String posId) {
        this.billid = order.getBillId();
        cleartime = order.getClearTime();
        dinnertabelname = order.getTableInfo().getDisplayName();
        dinnertabelcode = order.getTableInfo().getName();
        discountmony = MoneyTool.toDouble(order.getDiscountMonyLong());
        dutyid = order.getDutyId();
        optime = order.getBaseOrder().getStartTime();
        finishtime = order.getFinishTime();
        if (order.isJoinTable()) {
            dinnertabelcode = "联"
                    + (order.getBaseOrder() == null ? "" : (order.getBaseOrder().getJoinTableInfo() == null ? ""
                    : order.getBaseOrder().getJoinTableInfo().getId()))
                    + "(" + order.getTableInfo().getName() + ")";
        }
        giftmony = order.getGiftMony();
        memo = order.toBase64WithVersion(24301); // 多版本存储
        needmony = MoneyTool.toDouble(order.getFoodNeedMoneyLong());
        if (order.getPhoneOrder() != null) {// 美团订单
            needmony = order.getNeedMony();
        }
        oldtableid = order.getOldTableId();
        openid = order.getOpenId();
        optionnum = order.getOption() | 0x8000;
        ordertime = order.getOrderTime();
        overflowgroupon = order.getOverFlowGroupon();
        people = order.getPeople();
        amountstotal = MoneyTool.toDouble(order.getBillRealMoneyLong(payCalc));
        discountamounts = order.getNeedMony() - order.getDiscountMony(); //原价 - Discount_Money
        recievemony = MoneyTool.toDouble(order.getRealMoneyLong());
        if (order.isOut()) {
            OutOrderSimpleInfo info = order.getOutOrderSimpleInfo();
            if (info != null) {
                discountmony -= info.getDiscountMoney();
                discountamounts += info.getDiscountMoney();
                needmony += info.getMealMoney() + info.getSendMoney();
                recievemony -= info.getDiscountMoney();
            }
        }

        starttime = order.getStartTime();
        tableid = order.getTableId();
        waiterid = order.getBaseOrder().getWaiterId();
        wipemethod = order.getWipeMethod();
        wipemethodwipe = order.getWipeMethodwipe();
        wipemony = order.getWipeMony();
        vipid = order.getVipId();
        servicecharge = order.getServiceChargeValue();
        creditid = order.getCreditId();
        freereason = order.getFreeReason();
        consumptiondatetime = order.getFinishTime();
        this.personname = "";
        this.source = "";

        // A total of zero or less never records an invoice, whatever the option bit says, so
        // invoiceamounts ends at 0.
        if (amountstotal > 0) {
            isnoinvoice = (order.getOption() & 0x400) == 0x400;
        } else {
            isnoinvoice = false;
        }
        invoiceamounts = isnoinvoice ? amountstotal : 0;
        if (invoiceamounts > 0.009) {
            invoiceamounts = BigDecimal4To3To2.DoubleValueTo2(invoiceamounts);
        }
        invoicecount = 0;

        reoptReason = order.getReoptReason();

        readPay(order.getPays(), mustUsePreordainWeixin, order.getPreordainWeixinPay());
        // Odd change is subtracted from every cash pay (type 0). For example, a cash pay of 100
        // with odd change 2 is stored as 98. When there are two cash pays, both are reduced.
        if (order.getOddChange() != 0) {
            boolean exist = false;
            // A null pays array is treated as empty, so the check below still adds a new cash pay.
            for (CloudPay pay : pays == null ? new CloudPay[0] : pays) {
                if (pay != null && pay.getType() == 0) {
                    pay.setMoney(pay.getMoney() - order.getOddChange());
                    exist = true;
                }
            }
            // Without any cash pay, a new pay is built from the first pay method with rtype 0,
            // holding the negated odd change. If no method matches, the pay keeps its no-argument
            // state but is still added.
            if (!exist) {
                CloudPay pay = new CloudPay();
                // payMethods is iterated directly, so callers pass a non-null array whenever odd
                // change is non-zero and no cash pay exists.
                for (PayMethod method : payMethods) {
                    if (method.getRtype() == 0) {
                        pay.setPaymethodid(method.getId());
                        pay.setMoney(0 - order.getOddChange());
                        pay.setType(0);
                        pay.setName(method.getName());
                        break;
                    }
                }
                // Appends the new pay after the existing pays, or makes it the only entry when
                // pays was null.
                pays = pays == null ? new CloudPay[]{pay} : CloudPay.READER.mergeArray(pays, new CloudPay[]{pay});
            }
        }
        readDiscount(order.getDiscounts());
        order.getAllFoods();
        ArrayList<CloudSingleOrder> list = new ArrayList<>(order.size());
        boolean free = order.isFree();
        BillArg billCheck = order.getCalcBillArg();
        SingleDiscount[] sds = null;
        if (billCheck != null) {
            sds = billCheck.getSingleDiscounts();
        }
        readFood(null, order.getFoods(), list, 0, 0, free, sds,
                billCheck != null && billCheck.getVipId() != null && billCheck.getVipId().trim().length() > 0,
                billCheck != null && billCheck.getVip() != null && billCheck.getVip().isUseVipPrice(), order);
        readCombo(order.getComboFoods(), list, free, sds,
                billCheck != null && billCheck.getVipId() != null && billCheck.getVipId().trim().length() > 0,
                billCheck != null && billCheck.getVip() != null && billCheck.getVip().isUseVipPrice());
        if (free) {
            giftmony = 0;
        }
        foods = list.toArray(new CloudSingleOrder[list.size()]);
        // Unlike the first constructor, the join branch also requires the order's own join info.
        // Otherwise the single-table commission is used.
        if (order.isJoinTable() && order.getJoinTableInfo() != null) {
            ArrayList<ServerOrder> orders = order.getBaseOrder().getJoinTableInfo().getOrders();
            if (orders != null && orders.size() > 0) {
                for (ServerOrder serverOrder : orders) {
                    FoodCommission commission = serverOrder.getCommission();
                    if (commission != null) {
                        cuttype = String.valueOf(commission.getType());
                        cutamounts += commission.getValue() / 100.0;
                        cutid = commission.getNumberId();
                        cutname = commission.getName();
                    }
                }
            }
        } else {
            FoodCommission commission = order.getCommission();
            if (commission != null) {
                cuttype = String.valueOf(commission.getType());
                cutamounts = commission.getValue() / 100.0;
                cutid = commission.getNumberId();
                cutname = commission.getName();
            }
        }
        waitername = order.getOpenerName();
        billpersonname = order.getCashierInfo().getName();
        creditname = order.getCreditName();
        areaname = order.getAreaName();
        begintime = order.getBaseOrder().getStartTime();
        webid = order.getWebOrderId();
        FoodOpInfo info = order.getBillInfo();
        if (info != null) {
            billPrivelegeId = info.getPrivilegeId();
            billPrivelegeName = info.getPrivilegeName();
        }
        // Copies the reopt privileges and operator, but not its time, so reverseTime stays 0 here.
        info = order.getReoptInfo();
        if (info != null) {
            reoptPrivelegeId = info.getPrivilegeId();
            reoptPrivelegeName = info.getPrivilegeName();

            reoptId = info.getOpId();
            reoptName = info.getOpName();
        }
        if (order.isJoinTable()) {
            joinTableInfo = order.getJoinTableInfo();
            if (joinTableInfo != null) {
                ArrayList<ServerOrder> orders = joinTableInfo.getOrders();
                StringBuilder names = new StringBuilder();
                for (ServerOrder serverOrder : orders) {
                    names.append("、").append(serverOrder.getTableInfo().getAreaName());
                }
                areaname = names.length() > 0 ? names.substring(1) : "";
            }
        }
        if (billCheck != null) {
            discountReason = billCheck.getDiscountReason();
            vipwipevip = getVippriceNeedPriceBalance(foods);
            if (billCheck.getVipId() != null && billCheck.getVipId().trim().length() > 0
                    && billCheck.getVip() != null && billCheck.getVip().isUseVipPrice()) {
                discountamounts -= vipwipevip;
            }
        }
        if (foods != null && foods.length > 0) {
            for (int i = 0; i < foods.length; i++) {
                if (foods[i].getFoodproperty() == 1) {
                    comboFoodDiscount += foods[i].getCombodiscount();
                }
            }
        }
        // The extension is built from the same order and calculator. shareMdDiscount below reads
        // its Meituan food list, so this must come first.
        extend = new NewCloudServerOrder(order, payCalc, printCategories, users, dics, payMethods, posId);
        // Runs last, because it needs both the extension and the finished foods array.
        shareMdDiscount(order);
    }

    @Override
    public CloudServerOrder newObject() {
        return new CloudServerOrder();
    }

    @Override
    public CloudServerOrder[] newArray(int length) {
        return new CloudServerOrder[length];
    }

    /**
     * 美团预定金均分到菜品
     */
    private void shareMdDiscount(ServerOrder order) {
        // The first pass spreads the order's preferential discount over the extension's Meituan
        // foods in thousandths, in proportion to each food's price total.
        NewCloudFood[] mdFoods = extend.getMDFoods();
        if (mdFoods != null && mdFoods.length > 0) {
            // The loop adds each food's price total into an int. The result is the divisor for the
            // shares.
            int total = 0;
            for (int i = 0, length = mdFoods.length; i < length; i++) {
                NewCloudFood mdFood = mdFoods[i];
                total += mdFood.getAmtPriceTotal();
            }
            int count = 0;
            for (NewCloudFood mdFood : mdFoods) {
                // A zero discount or a zero-priced food gets a share of zero, and no division
                // happens for it.
                if (order.getPreferentialDiscount() * mdFood.getAmtPriceTotal() == 0) {
                    mdFood.getDiscountDetail().setAmtMeituanReserveDiscount(0);
                } else {
                    // The arithmetic is integral, because the result is assigned to a long.
                    // Division truncates before the ×1000. For example, discount 10 with totals
                    // 333 and 667 (sum 1000) gives 3×1000 and 6×1000.
                    long preferentialDiscount = order.getPreferentialDiscount() * mdFood.getAmtPriceTotal() / total * 1000;
                    mdFood.getDiscountDetail().setAmtMeituanReserveDiscount(preferentialDiscount);
                }
                count += mdFood.getDiscountDetail().getAmtMeituanReserveDiscount();
            }
            // The truncation remainder goes to the first food. In the example, the shares count
            // 9000 against 10×1000, so the first food rises from 3000 to 4000.
            if (count != order.getPreferentialDiscount() * 1000) {
                mdFoods[0].getDiscountDetail().setAmtMeituanReserveDiscount(mdFoods[0].getDiscountDetail().getAmtMeituanReserveDiscount() + order.getPreferentialDiscount() * 1000 - count);
            }
        }
        // The second pass spreads the same discount over this record's food rows flagged by
        // getMDFoods, in hundredths of their price totals.
        CloudSingleOrder[] mdFoods1 = getMDFoods();
        if (mdFoods != null && mdFoods.length > 0) {
            int total = 0;
            for (int i = 0, length = mdFoods1.length; i < length; i++) {
                CloudSingleOrder mdFood = mdFoods1[i];
                // Price totals are scaled by 100 and truncated into an int, for example 12.34
                // becomes 1234.
                total += mdFood.getFoodpricetotal() * 100;
            }
            int count = 0;
            for (CloudSingleOrder mdFood : mdFoods1) {
                // Each row's share is discount × its scaled price / total. For example, discount
                // 10 over rows of 1234 and 766 gives 6.17 and 3.83.
                double preferentialDiscount = order.getPreferentialDiscount() * (mdFood.getFoodpricetotal() * 100) / total;
                // Dividing by 100 reverses the ×100 scaling. The value then goes through
                // NumTool.floatString2 and Double.valueOf before it is stored as the row's
                // discount.
                mdFood.setDiscount(Double.valueOf(NumTool.floatString2(preferentialDiscount / 100)));
                // Stored shares are converted back to hundredths and truncated into the int count,
                // which is compared with the discount below.
                count += mdFood.getDiscount() * 100;
            }
            // Any gap between the counted shares and the discount, in hundredths, is added back to
            // the first flagged row's discount.
            if (count != order.getPreferentialDiscount()) {
                mdFoods1[0].setDiscount(mdFoods1[0].getDiscount() + (order.getPreferentialDiscount() - count) / 100d);
            }
        }
    }

    /**
     * Only plain rows (0) and combo headers (2) count, so combo details are not charged twice. For
     * example, need 30, vipprice 25 and num 2 add 10.
     */
    private double getVippriceNeedPriceBalance(CloudSingleOrder[] foods) {
        double count = 0;
        for (CloudSingleOrder food : foods) {
            if (food.getFoodproperty() == 0 || food.getFoodproperty() == 2) {
                count += (food.getNeed() - food.getVipprice()) * food.getNum();
            }
        }
        return count;
    }

    /**
     * 单个菜品处理
     */
    private CloudSingleOrder readSingleFood(SingleOrder sourceFood, ArrayList<CloudSingleOrder> list,
                                            int food_property, int ordernum, boolean isFree, SingleDiscount[] billCheck,
                                            boolean hasVip, boolean useVipPrice, ServerOrder serverOrder) {
        // A null source adds nothing and returns null. Callers rely on that null to skip setting
        // the combo group number.
        if (sourceFood != null) {
            CloudSingleOrder food = new CloudSingleOrder(sourceFood, isFree, billCheck, food_property, hasVip, useVipPrice, serverOrder);
            // The property and ordernum are set again after construction, so the values passed in
            // always win. The row is then marked with the 0x8000 option bit.
            food.setFoodproperty(food_property);
            food.setOrdernum(ordernum);
            food.setOptionnum(food.getOptionnum() | 0x8000);
            list.add(food);
            return food;
        }
        return null;
    }

    /**
     * 菜品处理
     */
    private void readFood(ComboOrder foodGroup, SingleOrder[] sourceFoods, ArrayList<CloudSingleOrder> list,
                          int food_property, int ordernum, boolean isFree, SingleDiscount[] billCheck, boolean hasVip,
                          boolean useVipPrice, ServerOrder serverOrder) {
        // Converts each source food in array order. A null array adds no rows.
        if (sourceFoods != null) {
            for (SingleOrder food : sourceFoods) {
                CloudSingleOrder cloudSingleOrder =
                        readSingleFood(food, list, food_property, ordernum, isFree, billCheck, hasVip, useVipPrice, serverOrder);
                if (foodGroup != null && cloudSingleOrder != null) {
                    // Inside a combo, each detail row takes the group number that the combo info
                    // assigns to its item id.
                    cloudSingleOrder.setComboGroupNo(foodGroup.getComboInfo().getGroupNo(food.getItemid()));
                }
            }
        }
    }

    /**
     * 菜品组处理
     */
    private void readCombo(ComboOrder[] sourceFoods, ArrayList<CloudSingleOrder> list, boolean isFree, SingleDiscount[] billCheck,
                           boolean hasVip, boolean useVipPrice) {
        // For each non-null combo at index i, the header is added as property 2 and then its
        // details as property 1, both with ordernum i + 1. For example, the first combo uses
        // ordernum 1.
        if (sourceFoods != null) {
            for (int i = 0, size = sourceFoods.length; i < size; i++) {
                ComboOrder sourceFood = sourceFoods[i];
                if (sourceFood != null) {
                    // The header row receives the bill's single discounts. No ServerOrder is
                    // passed in.
                    readSingleFood(sourceFood, list, 2, i + 1, isFree,
                            billCheck, hasVip, useVipPrice, null);
                    // Detail rows get no single-discount array, and their group numbers are filled
                    // in by readFood.
                    readFood(sourceFood, sourceFood.getDetails(), list, 1, i + 1,
                            isFree, null, hasVip, useVipPrice, null);
                }
            }
        }
    }

    /**
     * The result keeps the source length and positions. Null source entries stay null, and a null
     * source leaves discounts unchanged.
     */
    private void readDiscount(DisCount[] sds) {
        if (sds != null) {
            discounts = new CloudDiscountDetail[sds.length];
            for (int i = 0, size = discounts.length; i < size; i++) {
                DisCount src = sds[i];
                if (src != null) {
                    discounts[i] = new CloudDiscountDetail(src);
                }
            }
        }
    }

    /**
     * 支付方式处理
     */
    private void readPay(Pay[] sds, boolean mustUsePreordainWeixin, float preordainWeixinPay) {
        // The output array matches the source length. A slot is filled unless the source pay is
        // null or is fully used up against the preordained WeChat amount.
        if (sds != null) {
            pays = new CloudPay[sds.length];
            for (int i = 0, length = pays.length; i < length; i++) {
                Pay src = sds[i];
                if (src != null) {
                    // Only rtype 6 pays are reduced, and only while more than 0.009 of the
                    // preordained amount remains. The parameter works as a running balance through
                    // the loop.
                    if (mustUsePreordainWeixin && src.getPm().getRtype() == 6 && preordainWeixinPay > 0.009) {
                        // A pay no larger than the remaining balance is dropped and reduces the
                        // balance. For example, with a balance of 30, a pay of 20 leaves the slot
                        // null and 10 remaining.
                        if (src.getMoney() <= preordainWeixinPay) {
                            preordainWeixinPay -= src.getMoney();
                        } else {
                            // A larger pay is kept with the balance subtracted. Continuing the
                            // example, a pay of 50 is stored as 40 and the balance drops to 0, so
                            // later rtype 6 pays are copied whole.
                            pays[i] = new CloudPay(src, mustUsePreordainWeixin);
                            pays[i].setMoney(MoneyTool.toDoubleMoney(src.getMoney() - (double) preordainWeixinPay));
                            preordainWeixinPay = 0;
                        }
                    } else {
                        // Every other pay is copied as a CloudPay, with the same flag passed on.
                        pays[i] = new CloudPay(src, mustUsePreordainWeixin);
                    }
                }
            }
        }
    }

    /**
     * The field order here is the binary layout, and read(DataInput) must follow it exactly.
     * discountReason, reverseTime and vipCrm are not part of it. Any exception returns false,
     * possibly after part of the record was written.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(billid);
            output.writeLong(cleartime);
            output.writeUTF(dinnertabelname);
            output.writeUTF(dinnertabelcode);
            output.writeDouble(discountmony);
            output.writeUTF(dutyid);
            output.writeLong(optime);
            output.writeLong(finishtime);
            output.writeDouble(giftmony);
            output.writeUTF(memo);
            output.writeDouble(needmony);
            output.writeUTF(oldtableid);
            output.writeUTF(openid);
            output.writeInt(optionnum);
            output.writeLong(ordertime);
            output.writeDouble(overflowgroupon);
            output.writeInt(people);
            output.writeDouble(amountstotal);
            output.writeDouble(discountamounts);
            output.writeDouble(recievemony);
            output.writeLong(starttime);
            output.writeUTF(tableid);
            output.writeUTF(waiterid);
            output.writeInt(wipemethod);
            output.writeDouble(wipemethodwipe);
            output.writeDouble(wipemony);
            output.writeUTF(vipid);
            output.writeDouble(servicecharge);
            output.writeDouble(vipwipevip);
            output.writeUTF(creditid);
            output.writeUTF(freereason);
            output.writeLong(consumptiondatetime);
            output.writeUTF(this.personname);
            output.writeUTF(this.source);
            output.writeBoolean(isnoinvoice);
            output.writeDouble(invoiceamounts);
            output.writeInt(invoicecount);
            // Each array is written through the Saveable helper. They are read back, in the same
            // order, by each class's READER.readArray.
            writeSaveableArray(output, this.foods);
            writeSaveableArray(output, this.discounts);
            writeSaveableArray(output, this.pays);
            output.writeUTF(cuttype);
            output.writeDouble(cutamounts);
            output.writeUTF(cutid);
            output.writeUTF(cutname);
            output.writeUTF(waitername);
            output.writeUTF(billpersonname);
            output.writeUTF(creditname);
            output.writeUTF(areaname);
            output.writeLong(begintime);
            output.writeUTF(webid);
            output.writeUTF(reoptReason);
            output.writeUTF(billPrivelegeId);
            output.writeUTF(billPrivelegeName);
            output.writeUTF(reoptId);
            output.writeUTF(reoptName);
            output.writeUTF(reoptPrivelegeId);
            output.writeUTF(reoptPrivelegeName);
            // Writes true when the join info is absent. The reader inverts this flag and reads the
            // nested record only when the flag is false.
            output.writeBoolean(joinTableInfo == null);
            if (joinTableInfo != null) {
                joinTableInfo.write(output);
            }
            output.writeDouble(comboFoodDiscount);
            // The same absent-flag convention is used for the extension. It is the last item in
            // the layout.
            output.writeBoolean(extend == null);
            if (extend != null) {
                extend.write(output);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Same layout as the unversioned write. Only the three nested arrays receive the version. The
     * join info and extension are still written with their unversioned write.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(billid);
            output.writeLong(cleartime);
            output.writeUTF(dinnertabelname);
            output.writeUTF(dinnertabelcode);
            output.writeDouble(discountmony);
            output.writeUTF(dutyid);
            output.writeLong(optime);
            output.writeLong(finishtime);
            output.writeDouble(giftmony);
            output.writeUTF(memo);
            output.writeDouble(needmony);
            output.writeUTF(oldtableid);
            output.writeUTF(openid);
            output.writeInt(optionnum);
            output.writeLong(ordertime);
            output.writeDouble(overflowgroupon);
            output.writeInt(people);
            output.writeDouble(amountstotal);
            output.writeDouble(discountamounts);
            output.writeDouble(recievemony);
            output.writeLong(starttime);
            output.writeUTF(tableid);
            output.writeUTF(waiterid);
            output.writeInt(wipemethod);
            output.writeDouble(wipemethodwipe);
            output.writeDouble(wipemony);
            output.writeUTF(vipid);
            output.writeDouble(servicecharge);
            output.writeDouble(vipwipevip);
            output.writeUTF(creditid);
            output.writeUTF(freereason);
            output.writeLong(consumptiondatetime);
            output.writeUTF(this.personname);
            output.writeUTF(this.source);
            output.writeBoolean(isnoinvoice);
            output.writeDouble(invoiceamounts);
            output.writeInt(invoicecount);
            // Callers must read with the same version, or the array contents will not line up.
            writeSaveableArray(output, this.foods, version);
            writeSaveableArray(output, this.discounts, version);
            writeSaveableArray(output, this.pays, version);
            output.writeUTF(cuttype);
            output.writeDouble(cutamounts);
            output.writeUTF(cutid);
            output.writeUTF(cutname);
            output.writeUTF(waitername);
            output.writeUTF(billpersonname);
            output.writeUTF(creditname);
            output.writeUTF(areaname);
            output.writeLong(begintime);
            output.writeUTF(webid);
            output.writeUTF(reoptReason);
            output.writeUTF(billPrivelegeId);
            output.writeUTF(billPrivelegeName);
            output.writeUTF(reoptId);
            output.writeUTF(reoptName);
            output.writeUTF(reoptPrivelegeId);
            output.writeUTF(reoptPrivelegeName);
            // Same absent-flag convention as the unversioned form.
            output.writeBoolean(joinTableInfo == null);
            if (joinTableInfo != null) {
                joinTableInfo.write(output);
            }
            output.writeDouble(comboFoodDiscount);
            output.writeBoolean(extend == null);
            if (extend != null) {
                extend.write(output);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads the fields in the order write(DataOutput) produced them. Fields outside the layout
     * keep their current values.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            billid = input.readUTF();
            cleartime = input.readLong();
            dinnertabelname = input.readUTF();
            dinnertabelcode = input.readUTF();
            discountmony = input.readDouble();
            dutyid = input.readUTF();
            optime = input.readLong();
            finishtime = input.readLong();
            giftmony = input.readDouble();
            memo = input.readUTF();
            needmony = input.readDouble();
            oldtableid = input.readUTF();
            openid = input.readUTF();
            optionnum = input.readInt();
            ordertime = input.readLong();
            overflowgroupon = input.readDouble();
            people = input.readInt();
            amountstotal = input.readDouble();
            discountamounts = input.readDouble();
            recievemony = input.readDouble();
            starttime = input.readLong();
            tableid = input.readUTF();
            waiterid = input.readUTF();
            wipemethod = input.readInt();
            wipemethodwipe = input.readDouble();
            wipemony = input.readDouble();
            vipid = input.readUTF();
            servicecharge = input.readDouble();
            vipwipevip = input.readDouble();
            creditid = input.readUTF();
            freereason = input.readUTF();
            consumptiondatetime = input.readLong();
            this.personname = input.readUTF();
            this.source = input.readUTF();
            this.isnoinvoice = input.readBoolean();
            this.invoiceamounts = input.readDouble();
            this.invoicecount = input.readInt();
            // The array readers consume exactly what writeSaveableArray emitted, so their order
            // must not change.
            this.foods = CloudSingleOrder.READER.readArray(input);
            this.discounts = CloudDiscountDetail.READER.readArray(input);
            this.pays = CloudPay.READER.readArray(input);
            // Clears both optional parts first, so an absent flag leaves null and no earlier value
            // survives.
            joinTableInfo = null;
            extend = null;
            cuttype = input.readUTF();
            cutamounts = input.readDouble();
            cutid = input.readUTF();
            cutname = input.readUTF();
            waitername = input.readUTF();
            billpersonname = input.readUTF();
            creditname = input.readUTF();
            areaname = input.readUTF();
            begintime = input.readLong();
            webid = input.readUTF();
            reoptReason = input.readUTF();
            billPrivelegeId = input.readUTF();
            billPrivelegeName = input.readUTF();
            reoptId = input.readUTF();
            reoptName = input.readUTF();
            reoptPrivelegeId = input.readUTF();
            reoptPrivelegeName = input.readUTF();
            // A false flag means the join info was written, so a fresh instance is built and
            // filled from the stream.
            if (!input.readBoolean()) {
                joinTableInfo = JoinTableInfo.READER.newObject();
                joinTableInfo.read(input);
            }
            comboFoodDiscount = input.readDouble();
            if (!input.readBoolean()) {
                extend = NewCloudServerOrder.READER.newObject();
                extend.read(input);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Mirror of the versioned write. Only the arrays use the version, and the nested join info and
     * extension use their plain read.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            billid = input.readUTF();
            cleartime = input.readLong();
            dinnertabelname = input.readUTF();
            dinnertabelcode = input.readUTF();
            discountmony = input.readDouble();
            dutyid = input.readUTF();
            optime = input.readLong();
            finishtime = input.readLong();
            giftmony = input.readDouble();
            memo = input.readUTF();
            needmony = input.readDouble();
            oldtableid = input.readUTF();
            openid = input.readUTF();
            optionnum = input.readInt();
            ordertime = input.readLong();
            overflowgroupon = input.readDouble();
            people = input.readInt();
            amountstotal = input.readDouble();
            discountamounts = input.readDouble();
            recievemony = input.readDouble();
            starttime = input.readLong();
            tableid = input.readUTF();
            waiterid = input.readUTF();
            wipemethod = input.readInt();
            wipemethodwipe = input.readDouble();
            wipemony = input.readDouble();
            vipid = input.readUTF();
            servicecharge = input.readDouble();
            vipwipevip = input.readDouble();
            creditid = input.readUTF();
            freereason = input.readUTF();
            consumptiondatetime = input.readLong();
            this.personname = input.readUTF();
            this.source = input.readUTF();
            this.isnoinvoice = input.readBoolean();
            this.invoiceamounts = input.readDouble();
            this.invoicecount = input.readInt();
            // The version passed in must match the one used to write, or the element layouts will
            // not line up.
            this.foods = CloudSingleOrder.READER.readArray(input, version);
            this.discounts = CloudDiscountDetail.READER.readArray(input, version);
            this.pays = CloudPay.READER.readArray(input, version);
            joinTableInfo = null;
            extend = null;
            cuttype = input.readUTF();
            cutamounts = input.readDouble();
            cutid = input.readUTF();
            cutname = input.readUTF();
            waitername = input.readUTF();
            billpersonname = input.readUTF();
            creditname = input.readUTF();
            areaname = input.readUTF();
            begintime = input.readLong();
            webid = input.readUTF();
            reoptReason = input.readUTF();
            billPrivelegeId = input.readUTF();
            billPrivelegeName = input.readUTF();
            reoptId = input.readUTF();
            reoptName = input.readUTF();
            reoptPrivelegeId = input.readUTF();
            reoptPrivelegeName = input.readUTF();
            if (!input.readBoolean()) {
                joinTableInfo = JoinTableInfo.READER.newObject();
                joinTableInfo.read(input);
            }
            comboFoodDiscount = input.readDouble();
            if (!input.readBoolean()) {
                extend = NewCloudServerOrder.READER.newObject();
                extend.read(input);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads by key, so order does not matter here. Returns the input on success and null on any
     * failure.
     */
    @Override
    public JsonObject read(JsonObject input) {
        try {
            //读取基本数据
            this.billid = input.readUTF("billid");
            this.cleartime = input.readLong("cleartime");
            dinnertabelname = input.readUTF("dinnertabelname");
            dinnertabelcode = input.readUTF("dinnertabelcode");
            discountmony = input.readDouble("discountmony");
            dutyid = input.readUTF("dutyid");
            optime = input.readLong("optime");
            finishtime = input.readLong("finishtime");
            giftmony = input.readDouble("giftmony");
            memo = input.readUTF("memo");
            needmony = input.readDouble("needmony");
            oldtableid = input.readUTF("oldtableid");
            openid = input.readUTF("openid");
            optionnum = input.readInt("optionnum");
            ordertime = input.readLong("ordertime");
            overflowgroupon = input.readDouble("overflowgroupon");
            people = input.readInt("people");
            amountstotal = input.readDouble("amountstotal");
            discountamounts = input.readDouble("discountamounts");
            recievemony = input.readDouble("recievemony");
            starttime = input.readLong("starttime");
            tableid = input.readUTF("tableid");
            waiterid = input.readUTF("waiterid");
            wipemethod = input.readInt("wipemethod");
            wipemethodwipe = input.readDouble("wipemethodwipe");
            wipemony = input.readDouble("wipemony");
            vipid = input.readUTF("vipid");
            servicecharge = input.readDouble("servicecharge");
            vipwipevip = input.readDouble("vipwipevip");
            creditid = input.readUTF("creditid");
            freereason = input.readUTF("freereason");
            consumptiondatetime = input.readLong("consumptiondatetime");
            this.personname = input.readUTF("personname");
            this.source = input.readUTF("source");
            this.isnoinvoice = input.readBoolean("isnoinvoice");
            this.invoiceamounts = input.readDouble("invoiceamounts");
            this.invoicecount = input.readInt("invoicecount");
            this.foods = (CloudSingleOrder[]) input.readSaveableArray("foods", CloudSingleOrder.READER);
            this.discounts = (CloudDiscountDetail[]) input.readSaveableArray("discounts", CloudDiscountDetail.READER);
            this.pays = (CloudPay[]) input.readSaveableArray("pays", CloudPay.READER);
            cuttype = input.readUTF("cuttype");
            cutamounts = input.readDouble("cutamounts");
            cutid = input.readUTF("cutid");
            cutname = input.readUTF("cutname");
            waitername = input.readUTF("waitername");
            billpersonname = input.readUTF("billpersonname");
            creditname = input.readUTF("creditname");
            areaname = input.readUTF("areaname");
            begintime = input.readLong("begintime");
            webid = input.readUTF("webid");
            reoptReason = input.readUTF("reoptReason");
            billPrivelegeId = input.readUTF("billPrivelegeId");
            billPrivelegeName = input.readUTF("billPrivelegeName");
            reoptId = input.readUTF("reoptId");
            reoptName = input.readUTF("reoptName");
            reoptPrivelegeId = input.readUTF("reoptPrivelegeId");
            reoptPrivelegeName = input.readUTF("reoptPrivelegeName");
            // The JSON form carries the join info as a nested object instead of a null flag.
            this.joinTableInfo = (JoinTableInfo) input.readSaveable("joinTableInfo", JoinTableInfo.READER);
            //读取扩展数据
            this.discountReason = input.readUTF("discountReason");
            this.comboFoodDiscount = input.readDouble("comboFoodDiscount");
            this.extend = (NewCloudServerOrder) input.readSaveable("extend", NewCloudServerOrder.READER);
            // Restores the reopt time, which the binary forms never store.
            this.reverseTime = input.readLong("reverseTime");
            return input;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Writes the same keys read(JsonObject) expects. It returns the output on success and null on
     * any failure.
     */
    @Override
    public JsonObject write(JsonObject output) {
        try {
            //写入基本数据
            output.put("billid", this.billid);
            output.put("cleartime", this.cleartime);
            output.put("dinnertabelname", dinnertabelname);
            output.put("dinnertabelcode", dinnertabelcode);
            output.put("discountmony", discountmony);
            output.put("dutyid", dutyid);
            output.put("optime", optime);
            output.put("finishtime", finishtime);
            output.put("giftmony", giftmony);
            output.put("memo", memo);
            output.put("needmony", needmony);
            output.put("oldtableid", oldtableid);
            output.put("openid", openid);
            output.put("optionnum", optionnum);
            output.put("ordertime", ordertime);
            output.put("overflowgroupon", overflowgroupon);
            output.put("people", people);
            output.put("amountstotal", amountstotal);
            output.put("discountamounts", discountamounts);
            output.put("recievemony", recievemony);
            output.put("starttime", starttime);
            output.put("tableid", tableid);
            output.put("waiterid", waiterid);
            output.put("wipemethod", wipemethod);
            output.put("wipemethodwipe", wipemethodwipe);
            output.put("wipemony", wipemony);
            output.put("vipid", vipid);
            output.put("servicecharge", servicecharge);
            output.put("vipwipevip", vipwipevip);
            output.put("creditid", creditid);
            output.put("freereason", freereason);
            output.put("consumptiondatetime", consumptiondatetime);
            output.put("personname", this.personname);
            output.put("source", this.source);
            output.put("isnoinvoice", this.isnoinvoice);
            output.put("invoiceamounts", this.invoiceamounts);
            output.put("invoicecount", this.invoicecount);
            // The arrays are put directly, null slots from readPay or readDiscount included. Their
            // encoding is left to JsonObject.
            output.put("foods", foods);
            output.put("discounts", discounts);
            output.put("pays", pays);
            output.put("cuttype", cuttype);
            output.put("cutamounts", cutamounts);
            output.put("cutid", cutid);
            output.put("cutname", cutname);
            output.put("waitername", waitername);
            output.put("billpersonname", billpersonname);
            output.put("creditname", creditname);
            output.put("areaname", areaname);
            output.put("begintime", begintime);
            output.put("webid", webid);
            output.put("reoptReason", reoptReason);
            output.put("billPrivelegeId", billPrivelegeId);
            output.put("billPrivelegeName", billPrivelegeName);
            output.put("reoptId", reoptId);
            output.put("reoptName", reoptName);
            output.put("reoptPrivelegeId", reoptPrivelegeId);
            output.put("reoptPrivelegeName", reoptPrivelegeName);

            // Nullable parts are put even when null, and the matching readSaveable calls read them
            // back by the same keys.
            output.put("joinTableInfo", joinTableInfo);
            output.put("discountReason", discountReason);
            output.put("comboFoodDiscount", comboFoodDiscount);
            output.put("extend", extend);
            // reverseTime is the last key and is read back at the end of read(JsonObject).
            output.put("reverseTime", reverseTime);
            return output;
        } catch (Throwable e) {

            return null;
        }
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public long getCleartime() {
        return cleartime;
    }

    public void setCleartime(long cleartime) {
        this.cleartime = cleartime;
    }

    public String getDinnertabelname() {
        return dinnertabelname;
    }

    public void setDinnertabelname(String dinnertabelname) {
        this.dinnertabelname = dinnertabelname;
    }

    public String getDinnertabelcode() {
        return dinnertabelcode;
    }

    public void setDinnertabelcode(String dinnertabelcode) {
        this.dinnertabelcode = dinnertabelcode;
    }

    public double getDiscountmony() {
        return discountmony;
    }

    public void setDiscountmony(double discountmony) {
        this.discountmony = discountmony;
    }

    public String getDutyid() {
        return dutyid;
    }

    public void setDutyid(String dutyid) {
        this.dutyid = dutyid;
    }

    public long getOptime() {
        return optime;
    }

    public void setOptime(long optime) {
        this.optime = optime;
    }

    public long getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(long finishtime) {
        this.finishtime = finishtime;
    }

    public double getGiftmony() {
        return giftmony;
    }

    public void setGiftmony(double giftmony) {
        this.giftmony = giftmony;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getNeedmony() {
        return needmony;
    }

    public void setNeedmony(double needmony) {
        this.needmony = needmony;
    }

    public String getOldtableid() {
        return oldtableid;
    }

    public void setOldtableid(String oldtableid) {
        this.oldtableid = oldtableid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getOptionnum() {
        return optionnum;
    }

    public void setOptionnum(int optionnum) {
        this.optionnum = optionnum;
    }

    public long getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(long ordertime) {
        this.ordertime = ordertime;
    }

    public double getOverflowgroupon() {
        return overflowgroupon;
    }

    public void setOverflowgroupon(double overflowgroupon) {
        this.overflowgroupon = overflowgroupon;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public double getAmountstotal() {
        return amountstotal;
    }

    public void setAmountstotal(double amountstotal) {
        this.amountstotal = amountstotal;
    }

    public double getDiscountamounts() {
        return discountamounts;
    }

    public void setDiscountamounts(double discountamounts) {
        this.discountamounts = discountamounts;
    }

    public double getRecievemony() {
        return recievemony;
    }

    public void setRecievemony(double recievemony) {
        this.recievemony = recievemony;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public String getTableid() {
        return tableid;
    }

    public void setTableid(String tableid) {
        this.tableid = tableid;
    }

    public String getWaiterid() {
        return waiterid;
    }

    public void setWaiterid(String waiterid) {
        this.waiterid = waiterid;
    }

    public int getWipemethod() {
        return wipemethod;
    }

    public void setWipemethod(int wipemethod) {
        this.wipemethod = wipemethod;
    }

    public double getWipemethodwipe() {
        return wipemethodwipe;
    }

    public void setWipemethodwipe(double wipemethodwipe) {
        this.wipemethodwipe = wipemethodwipe;
    }

    public double getWipemony() {
        return wipemony;
    }

    public void setWipemony(double wipemony) {
        this.wipemony = wipemony;
    }

    public String getVipid() {
        return vipid;
    }

    public void setVipid(String vipid) {
        this.vipid = vipid;
    }

    public double getServicecharge() {
        return servicecharge;
    }

    public void setServicecharge(double servicecharge) {
        this.servicecharge = servicecharge;
    }

    public double getVipwipevip() {
        return vipwipevip;
    }

    public void setVipwipevip(double vipwipevip) {
        this.vipwipevip = vipwipevip;
    }

    public String getCreditid() {
        return creditid;
    }

    public void setCreditid(String creditid) {
        this.creditid = creditid;
    }

    public String getFreereason() {
        return freereason;
    }

    public void setFreereason(String freereason) {
        this.freereason = freereason;
    }

    public long getConsumptiondatetime() {
        return consumptiondatetime;
    }

    public void setConsumptiondatetime(long consumptiondatetime) {
        this.consumptiondatetime = consumptiondatetime;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isIsnoinvoice() {
        return isnoinvoice;
    }

    public void setIsnoinvoice(boolean isnoinvoice) {
        this.isnoinvoice = isnoinvoice;
    }

    public double getInvoiceamounts() {
        return invoiceamounts;
    }

    public void setInvoiceamounts(double invoiceamounts) {
        this.invoiceamounts = invoiceamounts;
    }

    public int getInvoicecount() {
        return invoicecount;
    }

    public void setInvoicecount(int invoicecount) {
        this.invoicecount = invoicecount;
    }

    public CloudSingleOrder[] getFoods() {
        return foods;
    }

    /**
     * Returns a new array of the rows whose option has bit 0x100000 set. It never returns null:
     * with no foods or no matches, the result is empty.
     */
    public CloudSingleOrder[] getMDFoods() {
        ArrayList<CloudSingleOrder> mdFoods = new ArrayList<>();
        if (foods != null && foods.length > 0) {
            for (CloudSingleOrder food : foods) {
                // The test is on this record's rows, after readSingleFood has added the 0x8000
                // mark, and that mark does not touch bit 0x100000.
                if ((food.getOptionnum() & 0x100000) > 0) {
                    mdFoods.add(food);
                }
            }
        }
        return mdFoods.toArray(new CloudSingleOrder[mdFoods.size()]);
    }

    /**
     * Replaces the rows without recomputing comboFoodDiscount or vipwipevip, which were derived
     * from the earlier rows.
     */
    public void setFoods(CloudSingleOrder[] foods) {
        this.foods = foods;
    }

    public CloudDiscountDetail[] getDiscounts() {
        return discounts;
    }

    public void setDiscounts(CloudDiscountDetail[] discounts) {
        this.discounts = discounts;
    }

    public CloudPay[] getPays() {
        return pays;
    }

    public void setPays(CloudPay[] pays) {
        this.pays = pays;
    }

    public String getCuttype() {
        return cuttype;
    }

    public void setCuttype(String cuttype) {
        this.cuttype = cuttype;
    }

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

    public String getWaitername() {
        return waitername;
    }

    public void setWaitername(String waitername) {
        this.waitername = waitername;
    }

    public String getBillpersonname() {
        return billpersonname;
    }

    public void setBillpersonname(String billpersonname) {
        this.billpersonname = billpersonname;
    }

    public String getCreditname() {
        return creditname;
    }

    public void setCreditname(String creditname) {
        this.creditname = creditname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public long getBegintime() {
        return begintime;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    public String getWebid() {
        return webid;
    }

    public void setWebid(String webid) {
        this.webid = webid;
    }

    public String getReoptReason() {
        return reoptReason;
    }

    public void setReoptReason(String reoptReason) {
        this.reoptReason = reoptReason;
    }

    public String getBillPrivelegeId() {
        return billPrivelegeId;
    }

    public void setBillPrivelegeId(String billPrivelegeId) {
        this.billPrivelegeId = billPrivelegeId;
    }

    public String getBillPrivelegeName() {
        return billPrivelegeName;
    }

    public void setBillPrivelegeName(String billPrivelegeName) {
        this.billPrivelegeName = billPrivelegeName;
    }

    public String getReoptId() {
        return reoptId;
    }

    public void setReoptId(String reoptId) {
        this.reoptId = reoptId;
    }

    public String getReoptName() {
        return reoptName;
    }

    public void setReoptName(String reoptName) {
        this.reoptName = reoptName;
    }

    public String getReoptPrivelegeId() {
        return reoptPrivelegeId;
    }

    public void setReoptPrivelegeId(String reoptPrivelegeId) {
        this.reoptPrivelegeId = reoptPrivelegeId;
    }

    public String getReoptPrivelegeName() {
        return reoptPrivelegeName;
    }

    public void setReoptPrivelegeName(String reoptPrivelegeName) {
        this.reoptPrivelegeName = reoptPrivelegeName;
    }

    public NewCloudServerOrder getExtend() {
        return extend;
    }

    public void setExtend(NewCloudServerOrder extend) {
        this.extend = extend;
    }

    public long getReverseTime() {
        return reverseTime;
    }

    public void setReverseTime(long reverseTime) {
        this.reverseTime = reverseTime;
    }

    /**
     * This value lives only in memory. No read or write method in this class stores it.
     */
    public boolean isVipCrm() {
        return vipCrm;
    }

    public void setVipCrm(boolean vipCrm) {
        this.vipCrm = vipCrm;
    }
}
