package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.calc.check.LongOrderSheetData;
import com.px.calc.data.LongFoodDiscount;
import com.px.duty.VipDuty;
import com.px.order.DoubleFoodDiscount;
import com.px.order.LongFoodTypeSellDetail;

/**
 * 整数的新版日结单对象
 */
public class LongNewDailySheet extends Saveable<LongNewDailySheet> {
    /**
     * Tag passed to Log.e when any read or write in this class catches an exception.
     */
    private static final String TAG = "LongNewDailySheet";

    /**
     * Shared instance on which the static-style reading calls are made, as in READER.readArray and
     * READER.readCheckObject for the nested types.
     */
    public static final LongNewDailySheet READER = new LongNewDailySheet();

    /**
     * Start time, end time and type are the first three values in both stream forms, so every
     * reader begins with them.
     */
    protected long startTime = 0;
    protected long endTime = 0;
    protected int type = 0;
    protected String[] numberIds;
    protected String[] areaIds;

    // 赠送
    protected long giftMoney = 0;
    // 退菜
    protected long cancelMoney = 0;
    protected long freeMoney = 0;
    // 优惠信息
    protected LongFoodDiscount discounts;

    // 抹零
    protected long wipe = 0;
    // 系统抹零
    protected long systemWipe = 0;
    // 团购溢出
    protected long overFlowGroupon = 0;

    // 服务费
    protected long serviceCharge = 0;
    // 总应收
    protected long totalNeed = 0;
    // 总实收
    protected long totalReal = 0;
    // 找零
    protected long oddChange = 0;

    // 接待人数
    protected int people = 0;

    // 点菜数
    protected int orderCount = 0;
    // 接待台数
    protected long tableCount = 0;
    // 免台数
    protected int freeCount = 0;

    // 支付信息
    protected LongSheetPayInfo[] pays;
    // 类别销售详情
    protected LongFoodTypeSellDetail[] foodTypeSells;
    // 点菜信息
    protected LongOrderSheetData orderSheetData;

    // 会员信息
    private VipDuty vipInfo;

    // 堂食应收
    protected long inTotalNeed = 0;
    /**
     * The in/out totals and order counts reach the versioned stream only when the version is above
     * 73.
     */
    protected long outTotalNeed = 0;
    protected long inTotalReal = 0;
    protected long outTotalReal = 0;
    protected int inOrderCount = 0;
    protected int outOrderCount = 0;
    /**
     * Sits inside the version-above-73 group but needs a version above 75, so versions 74 and 75
     * carry the six in/out fields without this one.
     */
    protected long mdPreDiscountMoney = 0;
    // 外卖结算金额 包含美团，饿了么，自有外卖平台
    protected long takeOutSettlementAmount = 0;
    // 美团结算金额
    protected long mtSettlementAmount = 0;
    // 饿了么结算金额
    protected long elmSettlementAmount = 0;

    /**
     * These three counts and reoptMoney form one group, written and read together only for
     * versions above 82.
     */
    protected int giftCount = 0; // 赠送次数
    protected int cancelCount = 0; // 退菜次数
    protected int reoptCount = 0; // 改单次数

    protected long reoptMoney = 0; // 改单费用

    /**
     * The two duty counts close every stream form, and in the versioned form they appear only
     * above version 89.
     */
    protected int dutyOrderCount = 0; // 交班点菜数量
    protected int unDutyOrderCount = 0;

    /**
     * Every field starts at zero or null, which is also what a versioned read leaves in fields
     * whose group the version excludes.
     */
    public LongNewDailySheet() {
    }

    public void setAreaIds(String[] areaIds) {
        this.areaIds = areaIds;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setCancelMoney(long cancelMoney) {
        this.cancelMoney = cancelMoney;
    }

    public void setDiscounts(LongFoodDiscount discounts) {
        this.discounts = discounts;
    }

    public void setDutyOrderCount(int dutyOrderCount) {
        this.dutyOrderCount = dutyOrderCount;
    }

    public void setElmSettlementAmount(long elmSettlementAmount) {
        this.elmSettlementAmount = elmSettlementAmount;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFoodTypeSells(LongFoodTypeSellDetail[] foodTypeSells) {
        this.foodTypeSells = foodTypeSells;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public void setFreeMoney(long freeMoney) {
        this.freeMoney = freeMoney;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftMoney(long giftMoney) {
        this.giftMoney = giftMoney;
    }

    public void setInOrderCount(int inOrderCount) {
        this.inOrderCount = inOrderCount;
    }

    public void setInTotalNeed(long inTotalNeed) {
        this.inTotalNeed = inTotalNeed;
    }

    public void setInTotalReal(long inTotalReal) {
        this.inTotalReal = inTotalReal;
    }

    public void setMdPreDiscountMoney(long mdPreDiscountMoney) {
        this.mdPreDiscountMoney = mdPreDiscountMoney;
    }

    public void setMtSettlementAmount(long mtSettlementAmount) {
        this.mtSettlementAmount = mtSettlementAmount;
    }

    public void setNumberIds(String[] numberIds) {
        this.numberIds = numberIds;
    }

    public void setOddChange(long oddChange) {
        this.oddChange = oddChange;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderSheetData(LongOrderSheetData orderSheetData) {
        this.orderSheetData = orderSheetData;
    }

    public void setOutOrderCount(int outOrderCount) {
        this.outOrderCount = outOrderCount;
    }

    public void setOutTotalNeed(long outTotalNeed) {
        this.outTotalNeed = outTotalNeed;
    }

    public void setOutTotalReal(long outTotalReal) {
        this.outTotalReal = outTotalReal;
    }

    public void setOverFlowGroupon(long overFlowGroupon) {
        this.overFlowGroupon = overFlowGroupon;
    }

    /**
     * Stores the array itself, and getPayMoney and both write methods then read that same array.
     */
    public void setPays(LongSheetPayInfo[] pays) {
        this.pays = pays;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public void setReoptCount(int reoptCount) {
        this.reoptCount = reoptCount;
    }

    public void setReoptMoney(long reoptMoney) {
        this.reoptMoney = reoptMoney;
    }

    public void setServiceCharge(long serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSystemWipe(long systemWipe) {
        this.systemWipe = systemWipe;
    }

    /**
     * Takes a long, unlike the other counts, and the streams carry it with writeLong and readLong
     * to match.
     */
    public void setTableCount(long tableCount) {
        this.tableCount = tableCount;
    }

    public void setTakeOutSettlementAmount(long takeOutSettlementAmount) {
        this.takeOutSettlementAmount = takeOutSettlementAmount;
    }

    public void setTotalNeed(long totalNeed) {
        this.totalNeed = totalNeed;
    }

    public void setTotalReal(long totalReal) {
        this.totalReal = totalReal;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnDutyOrderCount(int unDutyOrderCount) {
        this.unDutyOrderCount = unDutyOrderCount;
    }

    public void setVipInfo(VipDuty vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setWipe(long wipe) {
        this.wipe = wipe;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    public String[] getNumberIds() {
        return numberIds;
    }

    public String[] getAreaIds() {
        return areaIds;
    }

    public long getGiftMoney() {
        return giftMoney;
    }

    public long getCancelMoney() {
        return cancelMoney;
    }

    public long getFreeMoney() {
        return freeMoney;
    }

    public LongFoodDiscount getDiscounts() {
        return discounts;
    }

    public long getWipe() {
        return wipe;
    }

    public long getSystemWipe() {
        return systemWipe;
    }

    public long getOverFlowGroupon() {
        return overFlowGroupon;
    }

    public long getServiceCharge() {
        return serviceCharge;
    }

    public long getTotalNeed() {
        return totalNeed;
    }

    public long getTotalReal() {
        return totalReal;
    }

    public long getOddChange() {
        return oddChange;
    }

    public int getPeople() {
        return people;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public long getTableCount() {
        return tableCount;
    }

    public int getFreeCount() {
        return freeCount;
    }

    /**
     * Returns the stored array, so a caller who changes its entries also changes later getPayMoney
     * results and serialized output.
     */
    public LongSheetPayInfo[] getPays() {
        return pays;
    }

    public LongFoodTypeSellDetail[] getFoodTypeSells() {
        return foodTypeSells;
    }

    public LongOrderSheetData getOrderSheetData() {
        return orderSheetData;
    }

    public VipDuty getVipInfo() {
        return vipInfo;
    }

    public long getInTotalNeed() {
        return inTotalNeed;
    }

    public long getOutTotalNeed() {
        return outTotalNeed;
    }

    public long getInTotalReal() {
        return inTotalReal;
    }

    public long getOutTotalReal() {
        return outTotalReal;
    }

    public int getInOrderCount() {
        return inOrderCount;
    }

    public int getOutOrderCount() {
        return outOrderCount;
    }

    public long getMdPreDiscountMoney() {
        return mdPreDiscountMoney;
    }

    public long getTakeOutSettlementAmount() {
        return takeOutSettlementAmount;
    }

    public long getMtSettlementAmount() {
        return mtSettlementAmount;
    }

    public long getElmSettlementAmount() {
        return elmSettlementAmount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getCancelCount() {
        return cancelCount;
    }

    public int getReoptCount() {
        return reoptCount;
    }

    public long getReoptMoney() {
        return reoptMoney;
    }

    public int getDutyOrderCount() {
        return dutyOrderCount;
    }

    public int getUnDutyOrderCount() {
        return unDutyOrderCount;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput)
     */
    @Override
    public boolean write(DataOutput output) {
        // Writes every field with no version gates, in exactly the order read(DataInput) expects;
        // moving or adding a line here needs the same change there.
        try {
            output.writeLong(startTime);
            output.writeLong(endTime);
            output.writeInt(type);
            IOTool.writeStringArray(output, numberIds);
            IOTool.writeStringArray(output, areaIds);
            output.writeLong(giftMoney);
            output.writeLong(cancelMoney);
            output.writeLong(freeMoney);
            // Nested objects go through writeSaveable, and read pairs each one with the matching
            // READER.readCheckObject.
            writeSaveable(output, discounts);
            output.writeLong(wipe);
            output.writeLong(systemWipe);
            output.writeLong(overFlowGroupon);
            output.writeLong(serviceCharge);
            output.writeLong(totalNeed);
            output.writeLong(totalReal);
            output.writeLong(oddChange);
            output.writeInt(people);
            output.writeInt(orderCount);
            output.writeLong(tableCount);
            output.writeInt(freeCount);
            // Object arrays go through writeSaveableArray, and read pairs each one with
            // READER.readArray.
            writeSaveableArray(output, pays);
            writeSaveableArray(output, foodTypeSells);
            writeSaveable(output, orderSheetData);
            writeSaveable(output, vipInfo);
            output.writeLong(inTotalNeed);
            output.writeLong(outTotalNeed);
            output.writeLong(inTotalReal);
            output.writeLong(outTotalReal);
            output.writeInt(inOrderCount);
            output.writeInt(outOrderCount);
            output.writeLong(mdPreDiscountMoney);
            output.writeLong(takeOutSettlementAmount);
            output.writeLong(mtSettlementAmount);
            output.writeLong(elmSettlementAmount);
            output.writeInt(giftCount);
            output.writeInt(cancelCount);
            output.writeInt(reoptCount);
            output.writeLong(reoptMoney);
            output.writeInt(dutyOrderCount);
            output.writeInt(unDutyOrderCount);
            // True only when every value above was written without an exception.
            return true;
        } catch (Exception e) {
            // Any exception is logged and reported as false, and whatever bytes were already
            // written stay in the output.
            Log.e(TAG, e);
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#write(com.chen.io.DataOutput, int)
     */

    @Override
    public boolean write(DataOutput output, int version) {
        // Writes the base block and then gates each later group by version, passing the version
        // down so nested objects can apply their own gates.
        try {
            output.writeLong(startTime);
            output.writeLong(endTime);
            output.writeInt(type);
            IOTool.writeStringArray(output, numberIds);
            IOTool.writeStringArray(output, areaIds);
            output.writeLong(giftMoney);
            output.writeLong(cancelMoney);
            output.writeLong(freeMoney);
            writeSaveable(output, discounts, version);
            output.writeLong(wipe);
            output.writeLong(systemWipe);
            output.writeLong(overFlowGroupon);
            output.writeLong(serviceCharge);
            output.writeLong(totalNeed);
            output.writeLong(totalReal);
            output.writeLong(oddChange);
            output.writeInt(people);
            output.writeInt(orderCount);
            output.writeLong(tableCount);
            output.writeInt(freeCount);
            writeSaveableArray(output, pays, version);
            writeSaveableArray(output, foodTypeSells, version);
            // With version 60 the stream ends after foodTypeSells, version 61 adds orderSheetData,
            // and version 63 adds vipInfo as well.
            if (version > 60)
                writeSaveable(output, orderSheetData, version);
            if (version > 62)
                writeSaveable(output, vipInfo, version);
            // For version 74 this writes four longs and two ints, and for version 76 it writes one
            // more long.
            if (version > 73) {
                output.writeLong(inTotalNeed);
                output.writeLong(outTotalNeed);
                output.writeLong(inTotalReal);
                output.writeLong(outTotalReal);
                output.writeInt(inOrderCount);
                output.writeInt(outOrderCount);
                if (version > 75) {
                    output.writeLong(mdPreDiscountMoney);
                }
            }
            // The three settlement amounts need a version above 81, so version 82 writes them
            // while the count group below still waits for 83.
            if (version > 81) {
                output.writeLong(takeOutSettlementAmount);
                output.writeLong(mtSettlementAmount);
                output.writeLong(elmSettlementAmount);
            }
            // Version 83 and above add three ints and one long here.
            if (version > 82) {
                output.writeInt(giftCount);
                output.writeInt(cancelCount);
                output.writeInt(reoptCount);
                output.writeLong(reoptMoney);
            }
            // Only versions above 89 append the two duty counts.
            if (version > 89) {
                output.writeInt(dutyOrderCount);
                output.writeInt(unDutyOrderCount);
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput)
     */
    @Override
    public boolean read(DataInput input) {
        // Reads in the same order as write(DataOutput). One skipped or extra value shifts every
        // later field and usually ends in an exception.
        try {
            startTime = input.readLong();
            endTime = input.readLong();
            type = input.readInt();
            numberIds = IOTool.readStringArray(input);
            areaIds = IOTool.readStringArray(input);
            giftMoney = input.readLong();
            cancelMoney = input.readLong();
            freeMoney = input.readLong();
            // readCheckObject is the counterpart of writeSaveable in write(DataOutput).
            discounts = LongFoodDiscount.READER.readCheckObject(input);
            wipe = input.readLong();
            systemWipe = input.readLong();
            overFlowGroupon = input.readLong();
            serviceCharge = input.readLong();
            totalNeed = input.readLong();
            totalReal = input.readLong();
            oddChange = input.readLong();
            people = input.readInt();
            orderCount = input.readInt();
            tableCount = input.readLong();
            freeCount = input.readInt();
            pays = LongSheetPayInfo.READER.readArray(input);
            foodTypeSells = LongFoodTypeSellDetail.READER.readArray(input);
            orderSheetData = LongOrderSheetData.READER.readCheckObject(input);
            vipInfo = VipDuty.READER.readCheckObject(input);
            inTotalNeed = input.readLong();
            outTotalNeed = input.readLong();
            inTotalReal = input.readLong();
            outTotalReal = input.readLong();
            inOrderCount = input.readInt();
            outOrderCount = input.readInt();
            mdPreDiscountMoney = input.readLong();
            takeOutSettlementAmount = input.readLong();
            mtSettlementAmount = input.readLong();
            elmSettlementAmount = input.readLong();
            giftCount = input.readInt();
            cancelCount = input.readInt();
            reoptCount = input.readInt();
            reoptMoney = input.readLong();
            dutyOrderCount = input.readInt();
            unDutyOrderCount = input.readInt();
            // True only after the last field, unDutyOrderCount, has been read.
            return true;
        } catch (Exception e) {
            // On failure the fields read before the exception keep their new values, and the rest
            // keep whatever they held before.
            Log.e(TAG, e);
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#read(com.chen.io.DataInput, int)
     */
    @Override
    public boolean read(DataInput input, int version) {
        // The version must equal the one given to write(DataOutput, int). Fields in groups the
        // version excludes are not assigned and keep their current values.
        try {
            startTime = input.readLong();
            endTime = input.readLong();
            type = input.readInt();
            numberIds = IOTool.readStringArray(input);
            areaIds = IOTool.readStringArray(input);
            giftMoney = input.readLong();
            cancelMoney = input.readLong();
            freeMoney = input.readLong();
            discounts = LongFoodDiscount.READER.readCheckObject(input, version);
            wipe = input.readLong();
            systemWipe = input.readLong();
            overFlowGroupon = input.readLong();
            serviceCharge = input.readLong();
            totalNeed = input.readLong();
            totalReal = input.readLong();
            oddChange = input.readLong();
            people = input.readInt();
            orderCount = input.readInt();
            tableCount = input.readLong();
            freeCount = input.readInt();
            pays = LongSheetPayInfo.READER.readArray(input, version);
            foodTypeSells = LongFoodTypeSellDetail.READER.readArray(
                    input, version);
            // With version 61 this reads orderSheetData, and vipInfo is skipped until the version
            // passes 62.
            if (version > 60)
                orderSheetData = LongOrderSheetData.READER
                        .readCheckObject(input, version);
            if (version > 62)
                vipInfo = VipDuty.READER.readCheckObject(input, version);
            if (version > 73) {
                inTotalNeed = input.readLong();
                outTotalNeed = input.readLong();
                inTotalReal = input.readLong();
                outTotalReal = input.readLong();
                inOrderCount = input.readInt();
                outOrderCount = input.readInt();
                if (version > 75) {
                    mdPreDiscountMoney = input.readLong();
                }
            }
            if (version > 81) {
                takeOutSettlementAmount = input.readLong();
                mtSettlementAmount = input.readLong();
                elmSettlementAmount = input.readLong();
            }
            if (version > 82) {
                giftCount = input.readInt();
                cancelCount = input.readInt();
                reoptCount = input.readInt();
                reoptMoney = input.readLong();
            }
            // With version 89 the read stops before these two fields, so both keep their current
            // values.
            if (version > 89) {
                dutyOrderCount = input.readInt();
                unDutyOrderCount = input.readInt();
            }
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#newObject()
     */
    @Override
    public LongNewDailySheet newObject() {
        // Gives a fresh instance whose fields all hold their initial zero or null values.
        return new LongNewDailySheet();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.chen.util.Saveable#newArray(int)
     */
    @Override
    public LongNewDailySheet[] newArray(int count) {
        // The array's elements all start as null.
        return new LongNewDailySheet[count];
    }

    public NewDailySheet toDoubleSheet() {
        NewDailySheet sheet = new NewDailySheet();
        sheet.setStartTime(startTime);
        sheet.setEndTime(endTime);
        sheet.setType(type);
        sheet.setNumberIds(numberIds);
        sheet.setAreaIds(areaIds);
        sheet.setGiftMoney(MoneyTool.toDouble(giftMoney));
        sheet.setCancelMoney(MoneyTool.toDouble(cancelMoney));
        sheet.setFreeMoney(MoneyTool.toDouble(freeMoney));
        // The long discounts are added into a new DoubleFoodDiscount, and that object is what the
        // double sheet receives.
        DoubleFoodDiscount discount = new DoubleFoodDiscount();
        discount.add(discounts);
        sheet.setDiscounts(discount);
        sheet.setWipe(MoneyTool.toDouble(wipe));
        sheet.setSystemWipe(MoneyTool.toDouble(systemWipe));
        sheet.setOverFlowGroupon(MoneyTool.toDouble(overFlowGroupon));
        sheet.setServiceCharge(MoneyTool.toDouble(serviceCharge));
        sheet.setTotalNeed(MoneyTool.toDouble(totalNeed));
        sheet.setTotalReal(MoneyTool.toDouble(totalReal));
        sheet.setOddChange(MoneyTool.toDouble(oddChange));
        sheet.setPeople(people);
        sheet.setOrderCount(orderCount);
        sheet.setTableCount(tableCount);
        sheet.setFreeCount(freeCount);
        // Gives null for a null pays array and a null entry for each null element.
        sheet.setPays(LongSheetPayInfo.toDoubleData(pays));
        sheet.setFoodTypeSells(LongFoodTypeSellDetail
                .toDoubleData(foodTypeSells));
        sheet.setOrderSheetData(LongOrderSheetData
                .toDoubleData(orderSheetData));
        // The same VipDuty object is shared by both sheets, with no conversion.
        sheet.setVipInfo(vipInfo);
        sheet.setInTotalNeed(MoneyTool.toDouble(inTotalNeed));
        sheet.setOutTotalNeed(MoneyTool.toDouble(outTotalNeed));
        sheet.setInTotalReal(MoneyTool.toDouble(inTotalReal));
        sheet.setOutTotalReal(MoneyTool.toDouble(outTotalReal));
        sheet.setInOrderCount(inOrderCount);
        sheet.setOutOrderCount(outOrderCount);
        sheet.setMdPreDiscountMoney(MoneyTool.toDouble(mdPreDiscountMoney));
        sheet.setTakeOutSettlementAmount(MoneyTool.toDouble(takeOutSettlementAmount));
        sheet.setMtSettlementAmount(MoneyTool.toDouble(mtSettlementAmount));
        sheet.setElmSettlementAmount(MoneyTool.toDouble(elmSettlementAmount));
        sheet.setGiftCount(giftCount);
        sheet.setCancelCount(cancelCount);
        sheet.setReoptCount(reoptCount);
        sheet.setReoptMoney(MoneyTool.toDouble(reoptMoney));
        sheet.setDutyOrderCount(dutyOrderCount);
        sheet.setUnDutyOrderCount(unDutyOrderCount);
        return sheet;
    }

    /**
     * @param ptype 支付方式类别
     * @return 返回该方式类别的收款总额，类别为 0 时扣除找零
     */
    public long getPayMoney(int ptype) {
        // Walks pays once and adds each entry whose PayMethod rtype equals ptype.
        long money = 0;
        if (null != pays) {
            // Computed once before the loop, because subtracting change depends only on the
            // requested category.
            boolean isOdd = (ptype == 0);
            for (int i = 0; i < pays.length; i++) {
                // Null entries are skipped, so sparse arrays still sum.
                if (null == pays[i])
                    continue;
                if (ptype == pays[i].getPm().getRtype()) {
                    money += pays[i].getMoney();
                    // For ptype 0, entries of 10000 with 500 change and 2000 with 0 change give
                    // 11500, while any other ptype adds money only.
                    if (isOdd) {
                        money -= pays[i].getOddChange();
                    }
                }
            }
        }
        // 0 when pays is null, is empty or has no entry of the requested category.
        return money;
    }
}
