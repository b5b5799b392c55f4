/*
 * Holds the state of one order: identifiers, people count, amounts, times, arrays of discounts,
 * foods, pays and coupons, and three nested records for table, cashier and base order. It converts
 * that state to and from a binary stream through the Saveable base class. read(in, version) walks
 * the stream in a fixed field order and reads each later block only when the stored version passes
 * its threshold, so fields absent from older streams keep their current values. write(out) emits
 * the serialized fields in that same order with no version checks, the order read uses for
 * versions above 90. The other read and write overloads and several interface getters return fixed
 * values. getCalcBillArg decodes the stored bill argument, and writeBillArg uses it to re-encode
 * that argument at an older version.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.chen.util.StringTool;
import com.px.client.BillArg;
import com.px.db.CashierInfo;
import com.px.pay.Coupon;
import com.px.pay.DisCount;
import com.px.pay.PrePayInfo;
import com.px.pay.ServiceCharge;
import com.px.table.Table;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Saveable is parameterized with this class itself, so newObject and newArray below produce
 * instances and arrays of exactly this type.
 */
public class ServerOrder23515To23525 extends Saveable<ServerOrder23515To23525> implements IServerOrder {

    /**
     * Tag passed to every Log call in read.
     */
    private static final String TAG = "ServerOrder23515To23525";

    /**
     * Shared instance exposed as this type's reader entry point, in the same way read below uses
     * the READER fields of DisCount, Pay and the other nested types.
     */
    public static final ServerOrder23515To23525 READER = new ServerOrder23515To23525();

    /**
     * String fields start non-null, and read overwrites each one only when the stream version
     * carries it.
     */
    private String                    billId             = "";
    private String                    parentBillId       = "";
    private String                    openId             = "";
    private String                    oldTableId         = "";
    private String                    memo               = "";
    private int                       option             = 0;
    private int                       people             = 0;
    private int                       wipeMethod         = 0;
    private float                     wipeMethodwipe     = 0F;
    private float                     discountMony       = 0F;
    private float                     needMony           = 0F;
    private float                     wipeMony           = 0F;
    /**
     * recieveMony is the only double among the early amount fields. read takes it as a double from
     * version 83 on and widens a float before that, so a version 60 stream stores 4 bytes here and
     * a version 83 stream stores 8.
     */
    private double                    recieveMony        = 0D;
    private float                     giftMony           = 0F;
    private float                     overFlowGroupon    = 0F;
    private int                       dayID              = 0;
    private long                      startTime          = 0;
    private long                      orderTime          = 0;
    private long                      clearTime          = 0;
    /**
     * Array and single-object fields stay null until a setter or read assigns them, and write
     * hands them to writeSaveableArray or writeSaveable as they are, null included.
     */
    private DisCount[]                discounts;
    private String                    vipId              = "";
    private SingleOrder[]             foods;
    private Pay[]                     pays;
    private ServiceCharge             serviceCharge;
    private String                    reoptReason        = "";
    private String                    cardId             = "";
    private ComboOrder23515To23525[]  comboFoods;
    private FoodCommission            commission         = null;
    private String                    creditId           = "";
    private String                    freeReason         = "";
    private int                       minMoney           = 0;
    private int                       serialId           = 0;

    /**
     * These nested records are created once and mutated in place. read fills them from the stream
     * and the getters return the same instances, so callers change the order's data through them
     * rather than replacing them.
     */
    private final TableInfo           tableInfo          = new TableInfo();
    private final CashierInfo         cashierInfo        = new CashierInfo();
    private final BaseOrder23515To23525             baseOrder          = new BaseOrder23515To23525();

    private String                    vipName            = "";
    private String                    creditName         = "";
    private long                      firstBillTime      = 0;
    private Coupon[]                  coupons;
    private float                     timeDiscountMoney  = 0F;
    private long                      webTime            = 0;
    private String                    webOrderId         = "";
    private String                    billArg            = "";
    private String                    vipTxNo            = "";
    /**
     * money and moneyWithDiscount start at -1. Like table, payOption, changeVersion, cloudPayUrl
     * and redUrl, they are neither written by write nor set by read, so their values exist only in
     * memory.
     */
    private float                     money              = -1;
    private float                     moneyWithDiscount  = -1;
    private Table                     table              = null;
    private int                       payOption          = 0;
    /**
     * Defaults to 72 and is replaced only when read meets a stream above version 48, so an object
     * read from an older stream reports 72 to getCalcBillArg.
     */
    private int                       billArgVersion     = 72;
    private Deposit                   deposit            = null;
    private long                      id                 = 0;
    private OrderPreordain            preOrdain          = null;
    private String                    invoiceTitle       = "";
    private PrePayInfo[]              prePays            = null;
    private FoodOpInfo                reoptInfo          = null;
    private FoodOpInfo                billInfo           = null;
    private VipPayInfo                vipPayInfo         = null;
    private double                    poiRecvMoney       = 0D;
    private int                       changeVersion      = 0;
    /**
     * Starts as an empty list rather than null, and read passes this same list to
     * Memo.READER.readList instead of assigning a new one.
     */
    private ArrayList<Memo>           memos              = new ArrayList<Memo>();
    private float                     vipNeedMoney       = 0F;
    /**
     * read sets this true for stream versions 29 through 73 and reads it from the stream for
     * versions 74 and up. Versions below 29 leave it untouched, so a fresh object keeps false.
     */
    private boolean                   old                = false;
    private String                    wctOpenId          = "";
    /**
     * Defaults to 2 and is overwritten only by streams above version 77.
     */
    private int                       foodTakingMode     = 2;
    private int                       rePrintTimes       = 0;

    private Pay[]                     cancelPays         = null;
    private PayRecord[]               netPayRecords      = null;
    private String                    wctVipTxNo         = "";
    private double                    diffMoney          = 0D;
    
    /**
     * These five fields have no initializer, so the strings and outOrderSimpleInfo start null and
     * preferentialDiscount starts at 0. Of them, only invoiceUrl, preferentialDiscount and
     * outOrderSimpleInfo take part in read and write.
     */
    private String                    cloudPayUrl;
    private String                    redUrl;
    private String                    invoiceUrl;
    private int                       preferentialDiscount;
    private OutOrderSimpleInfo        outOrderSimpleInfo;

    @Override
    public String getBillId() {
        return billId;
    }

    public void setBillId( String billId ) {
        this.billId = billId;
    }

    @Override
    public String getParentBillId() {
        return parentBillId;
    }

    public void setParentBillId( String parentBillId ) {
        this.parentBillId = parentBillId;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    public void setOpenId( String openId ) {
        this.openId = openId;
    }

    @Override
    public String getOldTableId() {
        return oldTableId;
    }

    public void setOldTableId( String oldTableId ) {
        this.oldTableId = oldTableId;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    public void setMemo( String memo ) {
        this.memo = memo;
    }

    @Override
    public int getOption() {
        return option;
    }

    public void setOption( int option ) {
        this.option = option;
    }

    @Override
    public int getPeople() {
        return people;
    }

    public void setPeople( int people ) {
        this.people = people;
    }

    @Override
    public int getWipeMethod() {
        return wipeMethod;
    }

    public void setWipeMethod( int wipeMethod ) {
        this.wipeMethod = wipeMethod;
    }

    @Override
    public float getWipeMethodwipe() {
        return wipeMethodwipe;
    }

    public void setWipeMethodwipe( float wipeMethodwipe ) {
        this.wipeMethodwipe = wipeMethodwipe;
    }

    @Override
    public float getDiscountMony() {
        return discountMony;
    }

    public void setDiscountMony( float discountMony ) {
        this.discountMony = discountMony;
    }

    @Override
    public float getNeedMony() {
        return needMony;
    }

    public void setNeedMony( float needMony ) {
        this.needMony = needMony;
    }

    @Override
    public float getWipeMony() {
        return wipeMony;
    }

    public void setWipeMony( float wipeMony ) {
        this.wipeMony = wipeMony;
    }

    @Override
    public double getRecieveMony() {
        return recieveMony;
    }

    public void setRecieveMony( double recieveMony ) {
        this.recieveMony = recieveMony;
    }

    @Override
    public float getGiftMony() {
        return giftMony;
    }

    public void setGiftMony( float giftMony ) {
        this.giftMony = giftMony;
    }

    @Override
    public float getOverFlowGroupon() {
        return overFlowGroupon;
    }

    public void setOverFlowGroupon( float overFlowGroupon ) {
        this.overFlowGroupon = overFlowGroupon;
    }

    public int getDayID() {
        return dayID;
    }

    public void setDayID( int dayID ) {
        this.dayID = dayID;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime( long startTime ) {
        this.startTime = startTime;
    }

    @Override
    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime( long orderTime ) {
        this.orderTime = orderTime;
    }

    @Override
    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime( long clearTime ) {
        this.clearTime = clearTime;
    }

    /**
     * Returns a new empty array on every call and does not derive ids from discounts.
     */
    @Override
    public String[] getDiscoundIds() {
        return new String[0];
    }

    /**
     * Rebuilds discounts from bare ids. Each DisCount is created empty and given only its id, so
     * ids {"a","b"} yield two objects whose other fields stay at their defaults, and a null
     * argument clears discounts. read uses this for streams below version 29, which store discount
     * ids as a string array.
     */
    public void setDiscoundIds( String[] discoundIds ) {

        if (discoundIds != null) {
            discounts = new DisCount[discoundIds.length];
            for (int i=0; i<discoundIds.length; i++) {
                discounts[i] = new DisCount();
                discounts[i].setId(discoundIds[i]);
            }
        } else {
            discounts = null;
        }
    }

    public DisCount[] getDiscounts() {
        return discounts;
    }

    /**
     * Assigns the same field as setDiscounts, so both names set one array.
     */
    public void setDiscounds(DisCount[] discounts) {
        this.discounts = discounts;
    }

    public void setDiscounts( DisCount[] discounts ) {
        this.discounts = discounts;
    }

    @Override
    public String getVipId() {
        return vipId;
    }

    public void setVipId( String vipId ) {
        this.vipId = vipId;
    }

    @Override
    public SingleOrder[] getFoods() {
        return foods;
    }

    public void setFoods( SingleOrder[] foods ) {
        this.foods = foods;
    }

    @Override
    public Pay[] getPays() {
        return pays;
    }

    public void setPays( Pay[] pays ) {
        this.pays = pays;
    }

    @Override
    public ServiceCharge getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge( ServiceCharge serviceCharge ) {
        this.serviceCharge = serviceCharge;
    }

    public String getReoptReason() {
        return reoptReason;
    }

    public void setReoptReason( String reoptReason ) {
        this.reoptReason = reoptReason;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId( String cardId ) {
        this.cardId = cardId;
    }

    @Override
    public ComboOrder23515To23525[] getComboFoods() {
        return comboFoods;
    }

    public void setComboFoods( ComboOrder23515To23525[] comboFoods ) {
        this.comboFoods = comboFoods;
    }

    @Override
    public FoodCommission getCommission() {
        return commission;
    }

    public void setCommission( FoodCommission commission ) {
        this.commission = commission;
    }

    @Override
    public String getCreditId() {
        return creditId;
    }

    public void setCreditId( String creditId ) {
        this.creditId = creditId;
    }

    @Override
    public String getFreeReason() {
        return freeReason;
    }

    public void setFreeReason( String freeReason ) {
        this.freeReason = freeReason;
    }

    public int getMinMoney() {
        return minMoney;
    }

    public void setMinMoney( int minMoney ) {
        this.minMoney = minMoney;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setSerialId( int serialId ) {
        this.serialId = serialId;
    }

    /**
     * Returns the live nested record rather than a copy, so changes made through it are what write
     * later serializes.
     */
    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public CashierInfo getCashierInfo() {
        return cashierInfo;
    }

    public BaseOrder23515To23525 getBaseOrder() {
        return baseOrder;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName( String vipName ) {
        this.vipName = vipName;
    }

    public String getCreditName() {
        return creditName;
    }

    public void setCreditName( String creditName ) {
        this.creditName = creditName;
    }

    public long getFirstBillTime() {
        return firstBillTime;
    }

    public void setFirstBillTime( long firstBillTime ) {
        this.firstBillTime = firstBillTime;
    }

    public Coupon[] getCoupons() {
        return coupons;
    }

    public void setCoupons( Coupon[] coupons ) {
        this.coupons = coupons;
    }

    public float getTimeDiscountMoney() {
        return timeDiscountMoney;
    }

    public void setTimeDiscountMoney( float timeDiscountMoney ) {
        this.timeDiscountMoney = timeDiscountMoney;
    }

    public long getWebTime() {
        return webTime;
    }

    public void setWebTime( long webTime ) {
        this.webTime = webTime;
    }

    public String getWebOrderId() {
        return webOrderId;
    }

    public void setWebOrderId( String webOrderId ) {
        this.webOrderId = webOrderId;
    }

    public String getBillArg() {
        return billArg;
    }

    public void setBillArg( String billArg ) {
        this.billArg = billArg;
    }

    public String getVipTxNo() {
        return vipTxNo;
    }

    public void setVipTxNo( String vipTxNo ) {
        this.vipTxNo = vipTxNo;
    }

    /**
     * Decodes billArg as Base64 under the version it was stored with, so changing billArgVersion
     * without billArg changes how the same string is parsed.
     */
    public BillArg getCalcBillArg() {
        return BillArg.READER.readBase64(getBillArg(), getBillArgVersion());
    }

    // Writes the bill argument, re-encoding it for an older target version when needed
    private void writeBillArg( DataOutput out , int version ) throws IOException {
        // Locals start from the stored string and version, so if no re-encoding happens the
        // original pair is written unchanged.
        String billArg = this.billArg;
        int billArgVersion = this.billArgVersion;
        // Re-encodes only when the target is older than the stored version and there is text to
        // decode. With a stored version of 72, target 60 yields a string encoded for 60 and writes
        // 60 as its version, while target 80 leaves both as stored.
        if (version < this.billArgVersion && StringTool.isNotEmpty(billArg)) {
            BillArg calcBillArg = getCalcBillArg();
            // If decoding yields null, the stored string and version are written as they are.
            if (calcBillArg != null) {
                billArg = calcBillArg.toBase64(version);
                billArgVersion = version;
            }
        }
        out.writeUTF(billArg);
        // The version int follows the string only for targets above 48, the same threshold at
        // which read takes billArgVersion from the stream. For target 40 only the string is
        // written.
        if (version > 48) {
            out.writeInt(billArgVersion);
        }
    }

    @Override
    public float getMoney() {
        return money;
    }

    public void setMoney( float money ) {
        this.money = money;
    }

    public float getMoneyWithDiscount() {
        return moneyWithDiscount;
    }

    public void setMoneyWithDiscount( float moneyWithDiscount ) {
        this.moneyWithDiscount = moneyWithDiscount;
    }

    public Table getTable() {
        return table;
    }

    public void setTable( Table table ) {
        this.table = table;
    }

    public String getCloudPayUrl() {
        return cloudPayUrl;
    }
    
    public void setCloudPayUrl(String cloudPayUrl) {
        this.cloudPayUrl = cloudPayUrl;
    }
    
    public String getRedUrl() {
        return redUrl;
    }
    
    public void setRedUrl(String redUrl) {
        this.redUrl = redUrl;
    }

    public int getPayOption() {
        return payOption;
    }

    public void setPayOption( int payOption ) {
        this.payOption = payOption;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }
    
    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public int getBillArgVersion() {
        return billArgVersion;
    }

    public void setBillArgVersion( int billArgVersion ) {
        this.billArgVersion = billArgVersion;
    }

    public Deposit getDeposit() {
        return deposit;
    }

    public void setDeposit( Deposit deposit ) {
        this.deposit = deposit;
    }

    public long getId() {
        return id;
    }

    public void setId( long id ) {
        this.id = id;
    }

    public OrderPreordain getPreOrdain() {
        return preOrdain;
    }

    public void setPreOrdain( OrderPreordain preOrdain ) {
        this.preOrdain = preOrdain;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle( String invoiceTitle ) {
        this.invoiceTitle = invoiceTitle;
    }

    public PrePayInfo[] getPrePays() {
        return prePays;
    }

    public void setPrePays( PrePayInfo[] prePays ) {
        this.prePays = prePays;
    }

    public FoodOpInfo getReoptInfo() {
        return reoptInfo;
    }

    public void setReoptInfo( FoodOpInfo reoptInfo ) {
        this.reoptInfo = reoptInfo;
    }

    public FoodOpInfo getBillInfo() {
        return billInfo;
    }

    public void setBillInfo( FoodOpInfo billInfo ) {
        this.billInfo = billInfo;
    }

    public VipPayInfo getVipPayInfo() {
        return vipPayInfo;
    }

    public void setVipPayInfo( VipPayInfo vipPayInfo ) {
        this.vipPayInfo = vipPayInfo;
    }

    public double getPoiRecvMoney() {
        return poiRecvMoney;
    }

    public void setPoiRecvMoney( double poiRecvMoney ) {
        this.poiRecvMoney = poiRecvMoney;
    }

    public OutOrderSimpleInfo getOutOrderSimpleInfo() {
        return outOrderSimpleInfo;
    }

    public void setOutOrderSimpleInfo( OutOrderSimpleInfo outOrderSimpleInfo ) {
        this.outOrderSimpleInfo = outOrderSimpleInfo;
    }

    public int getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion( int changeVersion ) {
        this.changeVersion = changeVersion;
    }

    public ArrayList<Memo> getMemos() {
        return memos;
    }

    public void setMemos( ArrayList<Memo> memos ) {
        this.memos = memos;
    }

    public float getVipNeedMoney() {
        return vipNeedMoney;
    }

    public boolean isOld() {
        return old;
    }

    public int getPreferentialDiscount() {
        return preferentialDiscount;
    }

    public void setVipNeedMoney( float vipNeedMoney ) {
        this.vipNeedMoney = vipNeedMoney;
    }

    public void setOld( boolean old ) {
        this.old = old;
    }

    public void setPreferentialDiscount( int preferentialDiscount ) {
        this.preferentialDiscount = preferentialDiscount;
    }

    public String getWctOpenId() {
        return wctOpenId;
    }

    public void setWctOpenId( String wctOpenId ) {
        this.wctOpenId = wctOpenId;
    }

    public int getFoodTakingMode() {
        return foodTakingMode;
    }

    public void setFoodTakingMode( int foodTakingMode ) {
        this.foodTakingMode = foodTakingMode;
    }

    public int getRePrintTimes() {
        return rePrintTimes;
    }

    public void setRePrintTimes( int rePrintTimes ) {
        this.rePrintTimes = rePrintTimes;
    }

    public Pay[] getCancelPays() {
        return cancelPays;
    }

    public void setCancelPays( Pay[] cancelPays ) {
        this.cancelPays = cancelPays;
    }

    public PayRecord[] getNetPayRecords() {
        return netPayRecords;
    }

    public void setNetPayRecords( PayRecord[] netPayRecords ) {
        this.netPayRecords = netPayRecords;
    }

    public String getWctVipTxNo() {
        return wctVipTxNo;
    }

    public void setWctVipTxNo( String wctVipTxNo ) {
        this.wctVipTxNo = wctVipTxNo;
    }

    public double getDiffMoney() {
        return diffMoney;
    }

    public void setDiffMoney( double diffMoney ) {
        this.diffMoney = diffMoney;
    }

    /**
     * The getters from here through getWaiterId return fixed null or zero values. read, for
     * versions below 29, stores the duty id, table id and waiter id in cashierInfo, tableInfo and
     * baseOrder instead.
     */
    @Override
    public String getDutyId() {
        return null;
    }

    @Override
    public long getFinishTime() {
        return 0;
    }

    @Override
    public long getOpTime() {
        return 0;
    }

    @Override
    public float getRecieve() {
        return 0;
    }

    @Override
    public String getTableId() {
        return null;
    }

    @Override
    public float getVipWipe() {
        return 0;
    }

    @Override
    public String getWaiterId() {
        return null;
    }

    /**
     * Creates a new order with every field at its initial value; nothing is copied from this
     * instance.
     */
    @Override
    public ServerOrder23515To23525 newObject() {
        return new ServerOrder23515To23525();
    }

    /**
     * Returns an array of the requested size whose slots are all null.
     */
    @Override
    public ServerOrder23515To23525[] newArray( int size ) {
        return new ServerOrder23515To23525[size];
    }

    /**
     * Writes the fields with no version checks, in the order read uses for a stream above version
     * 90.
     */
    @Override
    public boolean write( DataOutput out ) {

        // Any Throwable along the way is swallowed and turns into a false result, but bytes
        // written before the failure remain in out.
        try {
            out.writeUTF(billId);
            out.writeUTF(openId);
            out.writeUTF(oldTableId);
            out.writeUTF(memo);
            out.writeInt(option);
            out.writeInt(people);
            out.writeInt(wipeMethod);
            out.writeFloat(wipeMethodwipe);
            out.writeFloat(discountMony);
            out.writeFloat(needMony);
            out.writeFloat(wipeMony);
            // Written as a double, which is how read handles this field for versions above 82.
            out.writeDouble(recieveMony);
            out.writeFloat(giftMony);
            out.writeFloat(overFlowGroupon);
            out.writeInt(dayID);
            out.writeLong(startTime);
            out.writeLong(orderTime);
            out.writeLong(clearTime);
            writeSaveableArray(out, discounts);
            out.writeUTF(vipId);
            writeSaveableArray(out, foods);
            writeSaveableArray(out, pays);
            // Single nested objects go through writeSaveable and arrays through
            // writeSaveableArray. read takes serviceCharge and commission after a one-byte marker
            // and the later single objects with readCheckObject.
            writeSaveable(out, serviceCharge);
            out.writeUTF(reoptReason);
            out.writeUTF(cardId);
            writeSaveableArray(out, comboFoods);
            writeSaveable(out, commission);
            out.writeUTF(creditId);
            out.writeUTF(freeReason);
            out.writeInt(minMoney);
            out.writeInt(serialId);
            // The three nested records write themselves at this point, which is where read expects
            // them for versions above 28.
            tableInfo.write(out);
            cashierInfo.write(out);
            baseOrder.write(out);
            out.writeUTF(vipName);
            out.writeUTF(creditName);
            out.writeLong(firstBillTime);
            writeSaveableArray(out, coupons);
            out.writeFloat(timeDiscountMoney);
            out.writeLong(webTime);
            out.writeUTF(webOrderId);
            // billArg and billArgVersion are written as stored, without the version conversion
            // that writeBillArg performs.
            out.writeUTF(billArg);
            out.writeInt(billArgVersion);
            writeSaveable(out, deposit);
            out.writeLong(id);
            writeSaveable(out, preOrdain);
            out.writeUTF(invoiceTitle);
            writeSaveableArray(out, prePays);
            writeSaveable(out, reoptInfo);
            writeSaveable(out, billInfo);
            writeSaveable(out, vipPayInfo);
            out.writeDouble(poiRecvMoney);
            writeSaveable(out, outOrderSimpleInfo);
            out.writeUTF(vipTxNo);
            writeSaveableList(out, memos);
            out.writeFloat(vipNeedMoney);
            out.writeBoolean(old);
            out.writeInt(preferentialDiscount);
            out.writeUTF(wctOpenId);
            out.writeInt(foodTakingMode);
            out.writeInt(rePrintTimes);
            // parentBillId sits near the end rather than after billId because read takes it,
            // together with rePrintTimes, only from version 83 on.
            out.writeUTF(parentBillId);
            writeSaveableArray(out, cancelPays);
            writeSaveableArray(out, netPayRecords);
            out.writeUTF(wctVipTxNo);
            out.writeDouble(diffMoney);
            // invoiceUrl comes last, after diffMoney, the order read uses for versions above 90.
            out.writeUTF(invoiceUrl);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * This overload and read(in) below always return false without touching the stream. Reading
     * works only through the versioned overload, and writing only through the unversioned one.
     */
    @Override
    public boolean write( DataOutput out , int version ) {
        return false;
    }

    @Override
    public boolean read( DataInput in ) {
        return false;
    }

    /**
     * The version argument is the stream's own version, and each block is gated on it. A version
     * 30 stream, for example, skips everything guarded by a higher threshold, and those fields
     * keep their current values. Any Throwable outside the inner catches is logged and returns
     * false, and fields already assigned stay in place.
     */
    @Override
    public boolean read( DataInput in , int version ) {
        try {
            billId = in.readUTF();
            openId = in.readUTF();
            // Streams below version 29 carry the duty id, table id and waiter id as loose strings.
            // They are routed into the nested records that later versions read as whole objects.
            if (version < 29) {
                cashierInfo.setDutyId(in.readUTF());
            }
            oldTableId = in.readUTF();
            if (version < 29) {
                tableInfo.setId(in.readUTF());
                baseOrder.setWaiterId(in.readUTF());
            }
            memo = in.readUTF();
            option = in.readInt();
            people = in.readInt();
            wipeMethod = in.readInt();
            wipeMethodwipe = in.readFloat();
            discountMony = in.readFloat();
            needMony = in.readFloat();
            wipeMony = in.readFloat();
            // Versions 83 and up store recieveMony as a double; older ones store a float, which is
            // widened on assignment.
            if (version > 82) {
                recieveMony = in.readDouble();
            }
            else {
                recieveMony = in.readFloat();
            }
            giftMony = in.readFloat();
            // overFlowGroupon exists from version 2 and dayID from version 3, so earlier streams
            // leave both at 0.
            if (version > 1) {
                overFlowGroupon = in.readFloat();
            }
            if (version > 2) {
                dayID = in.readInt();
            }
            startTime = in.readLong();
            orderTime = in.readLong();
            // Old streams store the cashier time between orderTime and clearTime.
            if (version < 29) {
                cashierInfo.setTime(in.readLong());
            }
            clearTime = in.readLong();
            // Streams below 29 carry one more long after clearTime that this class does not keep.
            // It must still be read so the next field lines up.
            if (version < 29) {
                in.readLong();
            }
            // Discounts and vipId start at version 3. Below 29 the discounts come as plain id
            // strings converted by setDiscoundIds; from 29 on they come as full DisCount objects.
            if (version > 2) {
                if (version < 29) {
                    setDiscoundIds(IOTool.readStringArray(in));
                }
                else {
                    discounts = DisCount.READER.readArray(in, version);
                }
                vipId = in.readUTF();
            }
            foods = SingleOrder.READER.readArray(in, version);
            pays = Pay.READER.readArray(in, version);
            // The guards are nested: serviceCharge appears from version 5, reoptReason from 14,
            // cardId from 16 and comboFoods from 17. Each inner check is reached only once the
            // outer threshold holds.
            if (version > 4) {
                // serviceCharge>=5
                if (in.readByte() == 1) {
                    serviceCharge = ServiceCharge.READER.readObject(in, version);
                }
                if (version > 13) {
                    reoptReason = in.readUTF();
                    if (version > 15) {
                        cardId = in.readUTF();
                    }
                    if (version > 16) {
                        comboFoods = (ComboOrder23515To23525[]) ComboOrder23515To23525.COMBO_READER.readArray(in, version);
                    }
                }
            }
            // From version 18, an optional commission behind the same one-byte marker comes first,
            // then creditId and freeReason.
            if (version > 17) {
                if (in.readByte() == 1) {
                    commission = FoodCommission.FOOD_READER.readObject(in, version);
                }
                creditId = in.readUTF();
                freeReason = in.readUTF();
            }
            if (version > 23) {
                minMoney = in.readInt();
            }
            if (version > 24) {
                serialId = in.readInt();
            }
            // >= 29: TableInfo、CashierInfo、BaseOrder 以对象读取
            if (version > 28) {
                // Each nested record reads itself and reports success. A false result aborts the
                // whole read with false and leaves the fields already read assigned.
                if (!tableInfo.read(in, version)) {
                    return false;
                }
                if (!cashierInfo.read(in, version)) {
                    return false;
                }
                if (!baseOrder.read(in, version)) {
                    return false;
                }

                // vipName and creditName start at version 32 and firstBillTime at 35. Because of
                // the nesting, a version 33 stream reads the two names but not the time.
                if (version > 31) {
                    vipName = in.readUTF();
                    creditName = in.readUTF();
                    if (version > 34) {
                        firstBillTime = in.readLong();
                    }
                }
                // coupons start at version 42 and timeDiscountMoney at 46. webTime, webOrderId and
                // billArg follow together from 47.
                if (version > 41) {
                    coupons = Coupon.READER.readArray(in, version);
                }
                if (version > 45) {
                    timeDiscountMoney = in.readFloat();
                }
                if (version > 46) {
                    webTime = in.readLong();
                    webOrderId = in.readUTF();
                    billArg = in.readUTF();
                }
                // billArgVersion, deposit and id appear from version 49, and preOrdain joins from
                // 53. Optional single objects from here on are read with readCheckObject.
                if (version > 48) {
                    billArgVersion = in.readInt();
                    deposit = Deposit.READER.readCheckObject(in, version);
                    id = in.readLong();
                    if (version > 52) {
                        preOrdain = OrderPreordain.READER.readCheckObject(in, version);
                    }
                }
                // invoiceTitle and prePays come together from version 58.
                if (version > 57) {
                    invoiceTitle = in.readUTF();
                    prePays = PrePayInfo.READER.readArray(in, version);
                }
                // reoptInfo and billInfo come together from version 61, both read as FoodOpInfo
                // and in that order.
                if (version > 60) {
                    reoptInfo = FoodOpInfo.READER.readCheckObject(in, version);
                    billInfo = FoodOpInfo.READER.readCheckObject(in, version);
                }
                // vipPayInfo appears from version 64, poiRecvMoney from 66 and outOrderSimpleInfo
                // from 68.
                if (version > 63) {
                    vipPayInfo = VipPayInfo.READER.readCheckObject(in, version);
                }
                if (version > 65) {
                    poiRecvMoney = in.readDouble();
                }
                if (version > 67) {
                    outOrderSimpleInfo = OutOrderSimpleInfo.READER.readCheckObject(in, version);
                }
                // The inner try logs a failed vipTxNo read and moves on instead of failing the
                // whole order. vipTxNo then keeps its prior value, and reading continues from
                // wherever the stream stopped.
                if (version > 72) {
                    try {
                        vipTxNo = in.readUTF();
                    } catch (Throwable e) {
                        Log.d(TAG, "compatible for 2.25.03 update");
                    }
                }
                // Memos, vipNeedMoney and old share one try, so a failure part way leaves the
                // later ones unread. Streams from version 29 through 73 have none of these fields
                // and are marked old.
                if (version > 73) {
                    try {
                        Memo.READER.readList(memos, in);
                        vipNeedMoney = in.readFloat();
                        old = in.readBoolean();
                    } catch (Throwable e) {
                        Log.d(TAG, "compatible for 2.24.00 update");
                    }
                }
                else {
                    old = true;
                }
            }

            // preferentialDiscount appears from version 76, and wctOpenId with foodTakingMode from
            // 78. Each block has its own inner catch that logs and keeps going, as above.
            if (version > 75) {
                try {
                    preferentialDiscount = in.readInt();
                } catch (Throwable e) {
                    Log.d(TAG, "compatible for 2.25.03 update");
                }
            }

            if (version > 77) {
                try {
                    wctOpenId = in.readUTF();
                    foodTakingMode = in.readInt();
                } catch (Throwable e) {
                    Log.d(TAG, "compatible for 2.25.03 update");
                }
            }

            // rePrintTimes and parentBillId arrive together from version 83, the same threshold at
            // which recieveMony became a double.
            if (version > 82) {
                rePrintTimes = in.readInt();
                parentBillId = in.readUTF();
            }

            // 新增支付流水
            if (version > 85) {
                // cancelPays and netPayRecords come from version 86, and wctVipTxNo follows from
                // 88.
                cancelPays = Pay.READER.readArray(in, version);
                netPayRecords = PayRecord.READER.readArray(in, version);
            }

            if (version > 87) {
                wctVipTxNo = in.readUTF();
            }
            // Version 89 stores only diffMoney and version 90 only invoiceUrl. From 91 both
            // appear, diffMoney first. A version 90 stream therefore reads invoiceUrl and leaves
            // diffMoney at 0D on a fresh object.
            if (version == 89) {
                diffMoney = in.readDouble();
            } else if (version == 90) {
                invoiceUrl = in.readUTF();
            } else if (version > 90) {
                diffMoney = in.readDouble();
                invoiceUrl = in.readUTF();
            }
            
        } catch (Throwable e) {
            // A failure not caught by the inner blocks is logged and turns into false, leaving the
            // object partly filled.
            Log.e(TAG, e);
            return false;
        }
        return true;
    }

    /**
     * Returns null; this class does not decode from JSON.
     */
    @Override
    public JsonObject read(JsonObject object) {
        return null;
    }
}
