/*
 * Holds one shift's closing totals and converts them into three forms: a binary stream, a
 * versioned binary stream and a JSON object. The Duty constructor pulls figures from a Duty and
 * its DutyInfo, VipDuty and GiftInfo, derives per-table and per-person averages, and wraps each
 * payment line in a CloudDutyPay. The binary write and read pairs emit and consume fields in one
 * fixed sequence. The versioned pair leaves out the shift-type field at version 77 or below, and
 * the settlement and discount block at version 82 or below, so writer and reader must agree on the
 * version. The JSON pair uses named keys, divides most amounts by 100 on output, and shifts the
 * shift type up by one.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.calc.MoneyTool;
import com.px.duty.Duty;
import com.px.duty.DutyInfo;
import com.px.duty.GiftInfo;
import com.px.duty.PayInfo;
import com.px.duty.VipDuty;

/**
 * 云Duty
 */
public class CloudDuty extends Saveable<CloudDuty> {
    /**
     * Shared instance built with the no-argument constructor. Every read method overwrites the
     * fields it reads, so calling read on this instance changes state that all users of READER
     * see.
     */
    public static final CloudDuty READER = new CloudDuty();
    /**
     * 班次id
     */
    private String did = "";
    /**
     * 下班时间
     */
    private long endtime = 0;
    /**
     * 定额备用金
     */
    private double imprestmoney = 0;
    /**
     * 备注
     */
    private String memo = "";

    /**
     * 班次名称
     */
    private String name = "";
    /**
     * 应收金额
     */
    private double needmoney = 0;
    /**
     * 实收金额
     */
    private double realmoney = 0;
    /**
     * 上班时间
     */
    private long starttime = 0;

    /**
     * 收款员名
     */
    private String toname = "";
    /**
     * 收款员id
     */
    private String userid = "";

    /**
     * 上班前余额
     */
    private double totalamounts = 0;
    /**
     * 消费桌数
     */
    private int consumptiontablenum = 0;
    /**
     * 桌数均消
     */
    private double totaltablecount = 0;
    /**
     * 消费人数
     */
    private int consumptionpersonnum = 0;
    /**
     * 个人均消
     */
    private double consumptionmoney = 0;
    /**
     * 赠送金额
     */
    private double givemoney = 0;
    /**
     * 优惠金额
     */
    private double discountmoney = 0;
    /**
     * 抹零金额
     */
    private double malingamount = 0;
    /**
     * 服务费
     */
    private double servicecharge = 0;
    /**
     * 翻台率
     */
    private double turningrate = 0;
    /**
     * 菜品总计
     */
    private double foodtotal = 0;
    /**
     * 超开收款
     */
    private double moreticketsmoney = 0;
    /**
     * 收款方式
     */
    private CloudDutyPay[] pays;
    /**
     * Unlike most of the settlement and discount figures below, this value and elmSettlementAmount
     * are doubles. They are written with writeDouble and read with readDouble in both binary
     * pairs.
     */
    private double mtSettlementAmount; // 美团结算收款
    private double elmSettlementAmount; // 饿了么结算收款
    /**
     * Filled in the constructor from DutyInfo.getFreeSingle, not from a gift getter. The double
     * field freeSingle is filled from getFreeMoney instead.
     */
    private long giftMoney; // 赠送包菜
    /**
     * Stored as a long produced by MoneyTool.toMoney from the DutyInfo takeout settlement value.
     * All other amounts in this block come from their getters without conversion.
     */
    private long takeoutSettlementAmount; // 外卖结算金额

    /**
     * These discount fields are all longs copied straight from GiftInfo. In write(JsonObject) each
     * one is divided by 100 with long integer division, so 1999 becomes 19 and the remainder is
     * dropped.
     */
    private long comboDiscountMoney; // 套餐优惠
    private long redPacketMoney; // 红包优惠
    private long memberDiscountMoney; // 会员折扣
    private long vipPriceMoney; // 会员价优惠
    private long singleDiscountMoney; // 单品折让金额
    private long foodDiscountMoney; // 单品折扣
    private long groupBuyMoney; // 团购
    private long couponMoney; // 优惠券
    private long totalDiscountMoney; // 整单折扣
    private long vipPointsMoney; // 会员综合积分
    private long vipGiftMoney; // 会员赠送
    private long wipeAtMoney; // 团购抹零
    private long wipeMtMoney; // 美团外卖结算抹零
    private long mtReserveDiscountMoney; // 预定优惠
    private long outOrderDiscountMoney; // 外卖下单优惠
    /**
     * Taken from DutyInfo, not GiftInfo, even though it sits with the GiftInfo discounts in every
     * serialized sequence.
     */
    private long sysCashMoney; // 系统抹零
    /**
     * 信息
     */
    private String info = "";
    /**
     * vip新增数量
     */
    private int vipAddCount;
    /**
     * vip充值金额
     */
    private double vipRechargeCount;
    /**
     * vip寄存金额
     */
    private double vipDeposit;
    /**
     * vip取出余额
     */
    private double vipWithdrawal;
    /**
     * 旧的应收金额
     */
    private double oldNeedMoney;
    /**
     * 前班结余
     */
    private double workBalance;
    /**
     * 订金收取
     */
    private double receiveDeposit;
    /**
     * 订金使用
     */
    private double useDeposit;
    /**
     * 免单单数
     */
    private int freeCount;
    /**
     * 免单金额
     */
    private double freeSingle;

    /**
     * vip赠送
     */
    private double vipGiftRechargeCount;
    /**
     * vip赠送积分
     */
    private long vipGiftCredits;
    /**
     * 班次时间
     */
    private String dutyTime = "";
    /**
     * 开班人
     */
    private String startDutyDevName = "";
    /**
     * 结班人
     */
    private String endDutyDevName = "";
    /**
     * 班次类型
     */
    private int dutyType;
    /**
     * 服务端版本号
     */
    private String serverVersion;
    /**
     * Copied from VipDuty.getVipWithdrawalNum. Unlike the other long amounts, it goes into JSON
     * without being divided by 100.
     */
    private long vipWithdrawalNum;

    /**
     * Leaves every field at its initializer: strings empty (serverVersion null), numbers 0, pays
     * null. read then fills the fields from a stream or a JSON object.
     */
    public CloudDuty() {
    }

    /**
     * Snapshots a Duty at construction time; later changes to the Duty are not reflected.
     * duty.getDutyInfo(), and that object's getVipDuty() and getGiftInfo(), are dereferenced
     * without checks, so all three must be non-null. totalamounts is never assigned here, so it
     * stays 0 for objects built this way.
     */
    public CloudDuty(Duty duty, String serverVersion) {
        this.serverVersion = serverVersion;
        did = duty.getId();
        endtime = duty.getEndTime();
        imprestmoney = duty.getImprestMoney();
        memo = duty.getMemo();
        name = duty.getName();
        needmoney = duty.getNeedMoney();
        realmoney = duty.getRealMoney();
        starttime = duty.getStartTime();
        toname = duty.getToName();
        userid = duty.getUserId();
        // All per-shift counts and amounts below come from this one DutyInfo. Only the identity,
        // timing, memo and balance fields come from Duty directly.
        DutyInfo dutyInfo = duty.getDutyInfo();
        consumptiontablenum = dutyInfo.getTableCount();
        // Average spend per table. For example, needmoney 300 with 4 tables gives 75. With 0
        // tables the guard skips the division and stores the full 300 instead of a NaN or infinite
        // value.
        totaltablecount = (consumptiontablenum == 0) ? needmoney : (needmoney / ((double) consumptiontablenum));
        consumptionpersonnum = dutyInfo.getPeopleCount();
        // Average spend per person, guarded the same way. For example, needmoney 300 across 6
        // people gives 50, and 0 people stores 300.
        consumptionmoney = (consumptionpersonnum == 0) ? needmoney
                : (needmoney / ((double) consumptionpersonnum));
        givemoney = dutyInfo.getGiftMoney();
        discountmoney = dutyInfo.getDiscountMoney();
        // The stored wipe amount is the sum of two DutyInfo values. For example, 0.3 plus 0.2 is
        // stored as 0.5, and only the total is kept.
        malingamount = dutyInfo.getWipeMethodWipe() + dutyInfo.getWipeMoney();
        servicecharge = dutyInfo.getServiceCharge();
        turningrate = dutyInfo.getUseRate();
        foodtotal = dutyInfo.getFoodRealMoney();
        oldNeedMoney = dutyInfo.getOldNeedMoney();
        moreticketsmoney = dutyInfo.getOverFlowMoney();
        // A null pays array from DutyInfo leaves this.pays null. Otherwise the new array has the
        // same length, and each null entry stays null at its index, so positions line up with the
        // source.
        PayInfo[] pays = dutyInfo.getPays();
        if (pays != null) {
            this.pays = new CloudDutyPay[pays.length];
            for (int i = 0; i < pays.length; ++i) {
                if (pays[i] != null) {
                    this.pays[i] = new CloudDutyPay(pays[i]);
                }
            }
        }
        // Member figures come from the nested VipDuty. A null VipDuty throws here and the object
        // is never constructed.
        VipDuty vipDuty = dutyInfo.getVipDuty();
        vipAddCount = vipDuty.getVipAddCount();
        vipDeposit = vipDuty.getVipDeposit();
        vipRechargeCount = vipDuty.getVipRechargeCount();
        vipWithdrawal = vipDuty.getVipWithdrawal();
        vipWithdrawalNum = vipDuty.getVipWithdrawalNum();
        vipGiftRechargeCount = vipDuty.getVipRechargeGiftMoney();
        vipGiftCredits = vipDuty.getVipRechargeGiftScore();
        // The full Duty is also encoded into info through toBase64WithVersion with a fixed version
        // argument. This string travels in every format alongside the flattened figures.
        info = duty.toBase64WithVersion(24200);
        workBalance = duty.getPreMoney();
        receiveDeposit = dutyInfo.getRecieveDeposit();
        useDeposit = dutyInfo.getBillDeposit();
        freeCount = dutyInfo.getFreeCount();
        freeSingle = dutyInfo.getFreeMoney();
        dutyTime = dutyInfo.getDutyTime();
        startDutyDevName = dutyInfo.getStartDutyDevName();
        endDutyDevName = dutyInfo.getEndDutyDevName();
        // The hidden flag is stored as 1 for a hidden shift and 0 otherwise. JSON output adds 1 to
        // this value.
        dutyType = duty.isHideDuty() ? 1 : 0;
        mtSettlementAmount = dutyInfo.getMtSettlementAmount(); // 美团结算收款
        elmSettlementAmount = dutyInfo.getElmSettlementAmount(); // 饿了么结算收款
        giftMoney = dutyInfo.getFreeSingle(); // 赠送包菜
        // MoneyTool.toMoney converts the DutyInfo value into the long stored in this field.
        takeoutSettlementAmount = MoneyTool.toMoney(dutyInfo.getTakeOutSettlementAmount()); // 外卖结算金额
        // GiftInfo supplies the discount breakdown that follows. A null GiftInfo throws at the
        // first getter.
        GiftInfo giftInfo = dutyInfo.getGiftInfo();
        comboDiscountMoney = giftInfo.getComboDiscountMoney(); // 套餐优惠
        redPacketMoney = giftInfo.getRedPacketMoney(); // 红包优惠
        memberDiscountMoney = giftInfo.getMemberDiscountMoney(); // 会员折扣
        vipPriceMoney = giftInfo.getVipPriceMoney(); // 会员价优惠
        singleDiscountMoney = giftInfo.getSingleDiscountMoney(); // 单品折让金额
        foodDiscountMoney = giftInfo.getFoodDiscountMoney(); // 单品折扣
        groupBuyMoney = giftInfo.getGroupBuyMoney(); // 团购
        couponMoney = giftInfo.getCouponMoney(); // 优惠券
        totalDiscountMoney = giftInfo.getTotalDiscountMoney(); // 整单折扣
        vipPointsMoney = giftInfo.getVipPointsMoney(); // 会员综合积分
        vipGiftMoney = giftInfo.getVipGiftMoney(); // 会员赠送
        wipeAtMoney = giftInfo.getWipeAtMoney(); // 团购抹零
        wipeMtMoney = giftInfo.getWipeMtMoney(); // 美团外卖结算抹零
        mtReserveDiscountMoney = giftInfo.getMtReserveDiscountMoney(); // 预定优惠
        outOrderDiscountMoney = giftInfo.getOutOrderDiscountMoney(); // 外卖下单优惠
        sysCashMoney = dutyInfo.getSysCashMoney(); // 系统抹零
    }

    /**
     * Factory override that gives the Saveable base a fresh instance holding the no-argument
     * defaults.
     */
    @Override
    public CloudDuty newObject() {
        return new CloudDuty();
    }

    /**
     * Returns an array of len null slots for the base class to fill.
     */
    @Override
    public CloudDuty[] newArray(int len) {
        return new CloudDuty[len];
    }

    /**
     * Writes every field in one fixed order with no version checks. read(DataInput) must consume
     * the same types in the same order, or each later field is decoded from the wrong bytes.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(did);
            output.writeLong(endtime);
            output.writeDouble(imprestmoney);
            output.writeUTF(memo);
            output.writeUTF(name);
            output.writeDouble(needmoney);
            output.writeDouble(realmoney);
            output.writeLong(starttime);
            output.writeUTF(toname);
            output.writeUTF(userid);
            // totalamounts is written even though the Duty constructor never sets it, so objects
            // built from a Duty write 0 here.
            output.writeDouble(totalamounts);

            output.writeInt(consumptiontablenum);
            output.writeDouble(totaltablecount);
            output.writeInt(consumptionpersonnum);
            output.writeDouble(consumptionmoney);

            output.writeDouble(givemoney);
            output.writeDouble(discountmoney);
            output.writeDouble(malingamount);
            output.writeDouble(servicecharge);
            output.writeDouble(turningrate);
            output.writeDouble(foodtotal);
            output.writeDouble(moreticketsmoney);
            // Hands the pays array, which may be null, to the base-class array writer.
            // read(DataInput) reads it back at this same position through
            // CloudDutyPay.READER.readArray.
            this.writeSaveableArray(output, pays);
            // info is the encoded Duty string from the constructor, written in full after the
            // payment lines.
            output.writeUTF(info);
            output.writeInt(vipAddCount);
            output.writeDouble(vipRechargeCount);
            output.writeDouble(vipDeposit);
            output.writeDouble(vipWithdrawal);
            output.writeDouble(oldNeedMoney);
            output.writeDouble(workBalance);
            output.writeDouble(receiveDeposit);
            output.writeDouble(useDeposit);
            output.writeInt(freeCount);
            output.writeDouble(freeSingle);
            output.writeDouble(vipGiftRechargeCount);
            output.writeLong(vipGiftCredits);
            output.writeUTF(dutyTime);
            output.writeUTF(startDutyDevName);
            output.writeUTF(endDutyDevName);
            // dutyType is written unconditionally here. The versioned writer includes it only
            // above version 77.
            output.writeInt(dutyType);
            output.writeDouble(mtSettlementAmount); // 美团外卖结算收款
            output.writeDouble(elmSettlementAmount); // 饿了么结算收款

            output.writeLong(comboDiscountMoney); // 套餐优惠
            output.writeLong(redPacketMoney); // 红包优惠
            output.writeLong(memberDiscountMoney); // 会员折扣
            output.writeLong(vipPriceMoney); // 会员价优惠
            output.writeLong(singleDiscountMoney); // 单品折让金额
            output.writeLong(foodDiscountMoney); // 单品折扣
            output.writeLong(groupBuyMoney); // 团购
            output.writeLong(couponMoney); // 优惠券
            output.writeLong(totalDiscountMoney); // 整单折扣
            output.writeLong(vipPointsMoney); // 会员综合积分
            output.writeLong(vipGiftMoney); // 会员赠送
            output.writeLong(wipeAtMoney); // 团购抹零
            output.writeLong(wipeMtMoney); // 美团外卖结算抹零
            output.writeLong(mtReserveDiscountMoney); // 美团预约优惠
            output.writeLong(outOrderDiscountMoney); // 外卖下单优惠
            // takeoutSettlementAmount comes after the GiftInfo discounts, not next to the other
            // settlement amounts. The readers expect it at this position.
            output.writeLong(takeoutSettlementAmount); // 外卖总结算金额
            output.writeLong(giftMoney); // 赠送包菜
            // serverVersion is a string field with no initializer. It is set by the Duty
            // constructor or by a read, and otherwise still holds its default when this line runs.
            output.writeUTF(serverVersion); // 服务端版本号
            output.writeLong(sysCashMoney); // 系统抹零
            output.writeLong(vipWithdrawalNum); // 会员退款扣款
        } catch (Throwable throwable) {
            return false;
        }
        return true;
    }

    /**
     * Same sequence as write(DataOutput), except that two groups are written only for newer
     * versions and the version is passed on to the pays writer. A reader has to call
     * read(DataInput, int) with the same version.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(did);
            output.writeLong(endtime);
            output.writeDouble(imprestmoney);
            output.writeUTF(memo);
            output.writeUTF(name);
            output.writeDouble(needmoney);
            output.writeDouble(realmoney);
            output.writeLong(starttime);
            output.writeUTF(toname);
            output.writeUTF(userid);
            output.writeDouble(totalamounts);

            output.writeInt(consumptiontablenum);
            output.writeDouble(totaltablecount);
            output.writeInt(consumptionpersonnum);
            output.writeDouble(consumptionmoney);

            output.writeDouble(givemoney);
            output.writeDouble(discountmoney);
            output.writeDouble(malingamount);
            output.writeDouble(servicecharge);
            output.writeDouble(turningrate);
            output.writeDouble(foodtotal);
            output.writeDouble(moreticketsmoney);
            // The version is forwarded so the CloudDutyPay elements can apply their own version
            // rules.
            this.writeSaveableArray(output, pays, version);
            output.writeUTF(info);
            output.writeInt(vipAddCount);
            output.writeDouble(vipRechargeCount);
            output.writeDouble(vipDeposit);
            output.writeDouble(vipWithdrawal);
            output.writeDouble(oldNeedMoney);
            output.writeDouble(workBalance);
            output.writeDouble(receiveDeposit);
            output.writeDouble(useDeposit);
            output.writeInt(freeCount);
            output.writeDouble(freeSingle);
            output.writeDouble(vipGiftRechargeCount);
            output.writeLong(vipGiftCredits);
            output.writeUTF(dutyTime);
            output.writeUTF(startDutyDevName);
            output.writeUTF(endDutyDevName);
            // Version 78 and above include the shift type. For example, version 77 omits these
            // four bytes, and the matching read then leaves dutyType unchanged.
            if (version > 77) { // 班次类型
                output.writeInt(dutyType);
            }
            // Version 83 and above add the settlement and discount block. For example, version 80
            // writes dutyType but none of this block, so a reader at version 80 must stop right
            // after dutyType.
            if (version > 82) {
                output.writeDouble(mtSettlementAmount); // 美团外卖结算收款
                output.writeDouble(elmSettlementAmount); // 饿了么结算收款
                output.writeLong(comboDiscountMoney); // 套餐优惠
                output.writeLong(redPacketMoney); // 红包优惠
                output.writeLong(memberDiscountMoney); // 会员折扣
                output.writeLong(vipPriceMoney); // 会员价优惠
                output.writeLong(singleDiscountMoney); // 单品折让金额
                output.writeLong(foodDiscountMoney); // 单品折扣
                output.writeLong(groupBuyMoney); // 团购
                output.writeLong(couponMoney); // 优惠券
                output.writeLong(totalDiscountMoney); // 整单折扣
                output.writeLong(vipPointsMoney); // 会员综合积分
                output.writeLong(vipGiftMoney); // 会员赠送
                output.writeLong(wipeAtMoney); // 团购抹零
                output.writeLong(wipeMtMoney); // 美团外卖结算抹零
                output.writeLong(mtReserveDiscountMoney); // 美团预约优惠
                output.writeLong(outOrderDiscountMoney); // 外卖下单优惠
                output.writeLong(takeoutSettlementAmount); // 外卖总结算金额
                output.writeLong(giftMoney); // 赠送包菜
                // serverVersion sits inside the version-83 block, so at lower versions it is never
                // sent and the reader keeps whatever value it already had.
                output.writeUTF(serverVersion); // 服务端版本号
                output.writeLong(sysCashMoney); // 系统抹零
                output.writeLong(vipWithdrawalNum); // 会员退款扣款
            }
        } catch (Throwable throwable) {
            return false;
        }
        return true;
    }

    /**
     * Reads the unversioned layout from write(DataOutput) field by field. It assigns directly or
     * through setters; the setters here only assign, so both give the same result.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            did = input.readUTF();
            endtime = input.readLong();
            imprestmoney = input.readDouble();
            memo = input.readUTF();
            name = input.readUTF();
            needmoney = input.readDouble();
            realmoney = input.readDouble();
            starttime = input.readLong();
            toname = input.readUTF();
            userid = input.readUTF();
            totalamounts = input.readDouble();

            consumptiontablenum = input.readInt();
            totaltablecount = input.readDouble();
            consumptionpersonnum = input.readInt();
            consumptionmoney = input.readDouble();

            givemoney = input.readDouble();
            discountmoney = input.readDouble();
            malingamount = input.readDouble();
            servicecharge = input.readDouble();
            turningrate = input.readDouble();
            foodtotal = input.readDouble();
            moreticketsmoney = input.readDouble();
            // Payment lines are read through the shared CloudDutyPay.READER, matching the
            // writeSaveableArray call at the same position in write.
            pays = CloudDutyPay.READER.readArray(input);
            info = input.readUTF();
            vipAddCount = input.readInt();
            vipRechargeCount = input.readDouble();
            vipDeposit = input.readDouble();
            vipWithdrawal = input.readDouble();
            oldNeedMoney = input.readDouble();
            setWorkBalance(input.readDouble());
            setReceiveDeposit(input.readDouble());
            setUseDeposit(input.readDouble());
            setFreeCount(input.readInt());
            setFreeSingle(input.readDouble());
            setVipGiftRechargeCount(input.readDouble());
            setVipGiftCredits(input.readLong());
            setDutyTime(input.readUTF());
            setStartDutyDevName(input.readUTF());
            setEndDutyDevName(input.readUTF());
            // Read with no version check because the unversioned writer always includes dutyType.
            dutyType = input.readInt();
            setMtSettlementAmount(input.readDouble());
            setElmSettlementAmount(input.readDouble());

            setComboDiscountMoney(input.readLong());
            setRedPacketMoney(input.readLong());
            setMemberDiscountMoney(input.readLong());
            setVipPriceMoney(input.readLong());
            setSingleDiscountMoney(input.readLong());
            setFoodDiscountMoney(input.readLong());
            setGroupBuyMoney(input.readLong());
            setCouponMoney(input.readLong());
            setTotalDiscountMoney(input.readLong());
            setVipPointsMoney(input.readLong());
            setVipGiftMoney(input.readLong());
            setWipeAtMoney(input.readLong());
            setWipeMtMoney(input.readLong());
            setMtReserveDiscountMoney(input.readLong());
            setOutOrderDiscountMoney(input.readLong());
            setTakeoutSettlementAmount(input.readLong());
            setGiftMoney(input.readLong());
            setServerVersion(input.readUTF());
            setSysCashMoney(input.readLong());
            setVipWithdrawalNum(input.readLong());
        } catch (Throwable throwable) {
            // Returns false on any failure. Fields assigned before the failure keep their new
            // values and the rest keep their old ones, so a failed read can leave a mix of new and
            // old data.
            return false;
        }
        return true;
    }

    /**
     * Mirror of write(DataOutput, int). The version decides whether dutyType and the settlement
     * block are present, so it must equal the writer's version.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            did = input.readUTF();
            endtime = input.readLong();
            imprestmoney = input.readDouble();
            memo = input.readUTF();
            name = input.readUTF();
            needmoney = input.readDouble();
            realmoney = input.readDouble();
            starttime = input.readLong();
            toname = input.readUTF();
            userid = input.readUTF();
            totalamounts = input.readDouble();

            consumptiontablenum = input.readInt();
            totaltablecount = input.readDouble();
            consumptionpersonnum = input.readInt();
            consumptionmoney = input.readDouble();

            givemoney = input.readDouble();
            discountmoney = input.readDouble();
            malingamount = input.readDouble();
            servicecharge = input.readDouble();
            turningrate = input.readDouble();
            foodtotal = input.readDouble();
            moreticketsmoney = input.readDouble();
            // Forwards the version to the payment-line reader so each element is decoded with the
            // rules used when it was written.
            pays = CloudDutyPay.READER.readArray(input, version);
            info = input.readUTF();
            vipAddCount = input.readInt();
            vipRechargeCount = input.readDouble();
            vipDeposit = input.readDouble();
            vipWithdrawal = input.readDouble();
            oldNeedMoney = input.readDouble();
            setWorkBalance(input.readDouble());
            setReceiveDeposit(input.readDouble());
            setUseDeposit(input.readDouble());
            setFreeCount(input.readInt());
            setFreeSingle(input.readDouble());
            setVipGiftRechargeCount(input.readDouble());
            setVipGiftCredits(input.readLong());
            setDutyTime(input.readUTF());
            setStartDutyDevName(input.readUTF());
            setEndDutyDevName(input.readUTF());
            // At version 77 or below there is no dutyType in the stream, and the field keeps its
            // current value, which is 0 on a fresh instance.
            if (version > 77) {
                dutyType = input.readInt();
            }
            // At version 82 or below none of these fields are read. On a fresh instance the
            // amounts stay 0 and serverVersion stays null.
            if (version > 82) {
                setMtSettlementAmount(input.readDouble()); // 美团外卖结算收款
                setElmSettlementAmount(input.readDouble()); // 饿了么结算收款
                setComboDiscountMoney(input.readLong()); // 套餐优惠
                setRedPacketMoney(input.readLong()); // 红包优惠
                setMemberDiscountMoney(input.readLong()); // 会员折扣
                setVipPriceMoney(input.readLong()); // 会员价优惠
                setSingleDiscountMoney(input.readLong()); // 单品折让金额
                setFoodDiscountMoney(input.readLong()); // 单品折扣
                setGroupBuyMoney(input.readLong()); // 团购
                setCouponMoney(input.readLong()); // 优惠券
                setTotalDiscountMoney(input.readLong()); // 整单折扣
                setVipPointsMoney(input.readLong()); // 会员综合积分
                setVipGiftMoney(input.readLong()); // 会员赠送
                setWipeAtMoney(input.readLong()); // 团购抹零
                setWipeMtMoney(input.readLong()); // 美团外卖结算抹零
                setMtReserveDiscountMoney(input.readLong()); // 预定优惠
                setOutOrderDiscountMoney(input.readLong()); // 外卖下单优惠
                setTakeoutSettlementAmount(input.readLong()); // 外卖总结算金额
                setGiftMoney(input.readLong()); // 赠送包菜
                setServerVersion(input.readUTF()); // 服务端版本号
                setSysCashMoney(input.readLong()); // 系统抹零
                setVipWithdrawalNum(input.readLong()); // 会员退款扣款
            }
        } catch (Throwable throwable) {
            // As in the unversioned read, an exception leaves the fields partly updated and is
            // reported only as false.
            return false;
        }
        return true;
    }

    /**
     * Fills the fields from named JSON keys. Several keys differ from the field names; for
     * example, did comes from "dutyNo" and name comes from "dutyName". Key order does not matter
     * here, unlike in the binary readers.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            did = object.readUTF("dutyNo");
            endtime = object.readLong("endTime");
            imprestmoney = object.readDouble("imprestMoney");
            memo = object.readUTF("memo");
            name = object.readUTF("dutyName");
            needmoney = object.readDouble("needMoney");
            realmoney = object.readDouble("realMoney");
            starttime = object.readLong("startTime");
            toname = object.readUTF("toName");
            userid = object.readUTF("userId");
            totalamounts = object.readDouble("totalamounts");

            consumptiontablenum = object.readInt("consumptionTableNum");
            totaltablecount = object.readDouble("totalTableCount");
            consumptionpersonnum = object.readInt("consumptionPersonNum");
            consumptionmoney = object.readDouble("consumptionMoney");

            givemoney = object.readDouble("giveMoney");
            discountmoney = object.readDouble("discountMoney");
            malingamount = object.readDouble("malingAmount");
            servicecharge = object.readDouble("serviceCharge");
            turningrate = object.readDouble("turningRate");
            foodtotal = object.readDouble("foodTotal");
            moreticketsmoney = object.readDouble("moreTicketsMoney");
            // Payment lines are rebuilt from the "dutyPays" array using CloudDutyPay.READER as the
            // element reader.
            pays = object.readSaveableArray("dutyPays", CloudDutyPay.READER);
            info = object.readUTF("info");
            vipAddCount = object.readInt("vipAddCount");
            vipRechargeCount = object.readDouble("vipRechargeCount");
            vipDeposit = object.readDouble("vipDeposit");
            vipWithdrawal = object.readDouble("vipWithdrawal");
            oldNeedMoney = object.readDouble("oldNeedMoney");
            setWorkBalance(object.readDouble("workBalance"));
            setReceiveDeposit(object.readDouble("receiveDeposit"));
            setUseDeposit(object.readDouble("useDeposit"));
            setFreeCount(object.readInt("freeCount"));
            setFreeSingle(object.readDouble("freeSingle"));
            setVipGiftRechargeCount(object.readDouble("vipGiftRechargeCount"));
            setVipGiftCredits(object.readLong("vipGiftCredits"));
            setDutyTime(object.readUTF("dutyTime"));
            setStartDutyDevName(object.readUTF("startDutyDevName"));
            setEndDutyDevName(object.readUTF("endDutyDevName"));
            // write(JsonObject) adds 1 to dutyType, so 1 is taken off here.
            dutyType = object.readInt("dutyType") - 1;
            // These two double fields are fetched with readLong and widened to double by the
            // setters.
            setMtSettlementAmount(object.readLong("mtSettlementAmount"));
            setElmSettlementAmount(object.readLong("elmSettlementAmount"));

            // The long discount fields are read back exactly as they appear in the JSON.
            // write(JsonObject) divided them by 100 and nothing here multiplies them back.
            setComboDiscountMoney(object.readLong("comboDiscountMoney"));
            setRedPacketMoney(object.readLong("redPacketMoney"));
            setMemberDiscountMoney(object.readLong("memberDiscountMoney"));
            setVipPriceMoney(object.readLong("vipPriceMoney"));
            setSingleDiscountMoney(object.readLong("singleDiscountMoney"));
            setFoodDiscountMoney(object.readLong("foodDiscountMoney"));
            setGroupBuyMoney(object.readLong("groupBuyMoney"));
            setCouponMoney(object.readLong("couponMoney"));
            setTotalDiscountMoney(object.readLong("totalDiscountMoney"));
            setVipPointsMoney(object.readLong("vipPointsMoney"));
            setVipGiftMoney(object.readLong("vipGiftMoney"));
            setWipeAtMoney(object.readLong("wipeAtMoney"));
            setWipeMtMoney(object.readLong("wipeMtMoney"));
            setMtReserveDiscountMoney(object.readLong("mtReserveDiscountMoney"));
            setOutOrderDiscountMoney(object.readLong("outOrderDiscountMoney"));
            setTakeoutSettlementAmount(object.readLong("takeoutSettlementAmount"));
            setGiftMoney(object.readLong("giftMoney"));
            setServerVersion(object.readUTF("serverVersion"));
            setSysCashMoney(object.readLong("sysCashMoney"));
            setVipWithdrawalNum(object.readLong("vipWithdrawalNum"));
        } catch (Throwable th) {
            // Returns null instead of the object on any failure. Fields set before the failing key
            // keep their new values.
            return null;
        }
        return object;
    }

    /**
     * Writes the fields under the same keys that read(JsonObject) expects. Most money values go
     * through MoneyTool.toMoney and are then divided by 100; counts, times, strings and a few raw
     * longs go out unchanged.
     */
    @Override
    public JsonObject write(JsonObject jsonObj) {
        try {
            jsonObj.put("dutyNo", did);
            jsonObj.put("endTime", endtime);
            // Each double amount is passed through MoneyTool.toMoney, and that result is divided
            // by 100 before it is put.
            jsonObj.put("imprestMoney", MoneyTool.toMoney(imprestmoney) / 100); // 备用金
            jsonObj.put("memo", memo);
            jsonObj.put("dutyName", name);
            jsonObj.put("needMoney", MoneyTool.toMoney(needmoney) / 100); // 应收
            jsonObj.put("realMoney", MoneyTool.toMoney(realmoney) / 100); // 实收
            jsonObj.put("startTime", starttime);
            jsonObj.put("toName", toname);
            jsonObj.put("userId", userid);
            jsonObj.put("totalamounts", MoneyTool.toMoney(totalamounts) / 100); // 前班余额

            // Table and person counts are plain ints and are put unscaled, unlike the averages
            // next to them.
            jsonObj.put("consumptionTableNum", consumptiontablenum);
            jsonObj.put("totalTableCount", MoneyTool.toMoney(totaltablecount) / 100); // 桌数均消
            jsonObj.put("consumptionPersonNum", consumptionpersonnum);
            jsonObj.put("consumptionMoney", MoneyTool.toMoney(consumptionmoney) / 100); // 个人均消

            jsonObj.put("giveMoney", MoneyTool.toMoney(givemoney) / 100); // 赠送金额
            jsonObj.put("discountMoney", MoneyTool.toMoney(discountmoney) / 100); // 折扣
            jsonObj.put("malingAmount", MoneyTool.toMoney(malingamount) / 100); //抹零
            // Service charge is divided by 100 like the other amounts.
            jsonObj.put("serviceCharge", MoneyTool.toMoney(servicecharge) / 100); // 服务费
            // turningrate is scaled the same way as the money amounts, even though it is a rate.
            jsonObj.put("turningRate", MoneyTool.toMoney(turningrate) / 100); // 翻台率
            jsonObj.put("foodTotal", MoneyTool.toMoney(foodtotal) / 100);
            jsonObj.put("moreTicketsMoney", MoneyTool.toMoney(moreticketsmoney) / 100); // 超开金额

            // The pays array, which may be null, is put directly under "dutyPays", the key
            // read(JsonObject) reads back with CloudDutyPay.READER.
            jsonObj.put("dutyPays", pays); // 支付
            jsonObj.put("info", info); //班次信息
            jsonObj.put("vipAddCount", vipAddCount);
            jsonObj.put("vipRechargeCount", MoneyTool.toMoney(vipRechargeCount) / 100);
            jsonObj.put("vipDeposit", MoneyTool.toMoney(vipDeposit) / 100);
            jsonObj.put("vipWithdrawal", MoneyTool.toMoney(
                    vipWithdrawal) / 100);
            jsonObj.put("oldNeedMoney", MoneyTool.toMoney(
                    oldNeedMoney) / 100);
            jsonObj.put("workBalance", MoneyTool.toMoney(workBalance) / 100);

            jsonObj.put("receiveDeposit", MoneyTool.toMoney(receiveDeposit) / 100);
            jsonObj.put("useDeposit", MoneyTool.toMoney(useDeposit) / 100);
            jsonObj.put("freeCount", freeCount);
            jsonObj.put("freeSingle", MoneyTool.toMoney(freeSingle) / 100);
            jsonObj.put("vipGiftRechargeCount", MoneyTool.toMoney(
                    vipGiftRechargeCount) / 100);
            // Credits are a raw long and are not scaled.
            jsonObj.put("vipGiftCredits", vipGiftCredits);
            jsonObj.put("dutyTime", dutyTime);
            jsonObj.put("startDutyDevName", startDutyDevName);
            jsonObj.put("endDutyDevName", endDutyDevName);
            // The stored flag 0 or 1 goes out as 1 or 2. For example, a hidden shift stored as 1
            // appears as 2 in JSON.
            jsonObj.put("dutyType", dutyType + 1);
            jsonObj.put("mtSettlementAmount", MoneyTool.toMoney(mtSettlementAmount) / 100);
            jsonObj.put("elmSettlementAmount", MoneyTool.toMoney(elmSettlementAmount) / 100);

            // From here the fields are longs, so the division by 100 is long integer division. For
            // example, comboDiscountMoney 1999 is put as 19 and 50 is put as 0.
            jsonObj.put("comboDiscountMoney", comboDiscountMoney / 100);
            jsonObj.put("redPacketMoney", redPacketMoney / 100);
            jsonObj.put("memberDiscountMoney", memberDiscountMoney / 100);
            jsonObj.put("vipPriceMoney", vipPriceMoney / 100);
            jsonObj.put("singleDiscountMoney", singleDiscountMoney / 100);
            jsonObj.put("foodDiscountMoney", foodDiscountMoney / 100);
            jsonObj.put("groupBuyMoney", groupBuyMoney / 100);
            jsonObj.put("couponMoney", couponMoney / 100);
            jsonObj.put("totalDiscountMoney", totalDiscountMoney / 100);
            jsonObj.put("vipPointsMoney", vipPointsMoney / 100);
            jsonObj.put("vipGiftMoney", vipGiftMoney / 100);
            jsonObj.put("wipeAtMoney", wipeAtMoney / 100);
            jsonObj.put("wipeMtMoney", wipeMtMoney / 100);
            jsonObj.put("mtReserveDiscountMoney", mtReserveDiscountMoney / 100);
            jsonObj.put("outOrderDiscountMoney", outOrderDiscountMoney / 100);
            // takeoutSettlementAmount already went through MoneyTool.toMoney in the constructor,
            // and only the division by 100 is applied here.
            jsonObj.put("takeoutSettlementAmount", takeoutSettlementAmount / 100);
            jsonObj.put("giftMoney", giftMoney / 100); // 赠送包菜
            jsonObj.put("serverVersion", serverVersion);
            jsonObj.put("sysCashMoney", sysCashMoney / 100); // 系统抹零
            // The only long amount that is put without dividing by 100.
            jsonObj.put("vipWithdrawalNum",
                        vipWithdrawalNum); // 会员退款扣款
        } catch (Throwable th) {
            // Returns null on any failure. Keys put before the failure stay in jsonObj, so the
            // caller must not treat the object as complete when null comes back.
            return null;
        }
        return jsonObj;
    }

    /**
     * The shift id, taken from Duty.getId in the constructor and sent as "dutyNo" in JSON.
     */
    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * Whatever long was copied from Duty.getEndTime; it is passed through every format unchanged.
     */
    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public double getImprestmoney() {
        return imprestmoney;
    }

    public void setImprestmoney(double imprestmoney) {
        this.imprestmoney = imprestmoney;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * needmoney is the base for both averages computed in the constructor.
     */
    public double getNeedmoney() {
        return needmoney;
    }

    /**
     * Assigning a new amount does not recompute totaltablecount or consumptionmoney, which keep
     * the values derived at construction.
     */
    public void setNeedmoney(double needmoney) {
        this.needmoney = needmoney;
    }

    public double getRealmoney() {
        return realmoney;
    }

    public void setRealmoney(double realmoney) {
        this.realmoney = realmoney;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Not filled by the Duty constructor, so it is 0 unless set here or by a read.
     */
    public double getTotalamounts() {
        return totalamounts;
    }

    public void setTotalamounts(double totalamounts) {
        this.totalamounts = totalamounts;
    }

    public int getConsumptiontablenum() {
        return consumptiontablenum;
    }

    public void setConsumptiontablenum(int consumptiontablenum) {
        this.consumptiontablenum = consumptiontablenum;
    }

    /**
     * The per-table average derived in the constructor, or needmoney itself when the table count
     * was 0.
     */
    public double getTotaltablecount() {
        return totaltablecount;
    }

    /**
     * Stored as given and not checked against needmoney or consumptiontablenum.
     */
    public void setTotaltablecount(double totaltablecount) {
        this.totaltablecount = totaltablecount;
    }

    public int getConsumptionpersonnum() {
        return consumptionpersonnum;
    }

    public void setConsumptionpersonnum(int consumptionpersonnum) {
        this.consumptionpersonnum = consumptionpersonnum;
    }

    /**
     * The per-person average, computed the same way as the per-table one with the people count.
     */
    public double getConsumptionmoney() {
        return consumptionmoney;
    }

    public void setConsumptionmoney(double consumptionmoney) {
        this.consumptionmoney = consumptionmoney;
    }

    public double getGivemoney() {
        return givemoney;
    }

    public void setGivemoney(double givemoney) {
        this.givemoney = givemoney;
    }

    public double getDiscountmoney() {
        return discountmoney;
    }

    public void setDiscountmoney(double discountmoney) {
        this.discountmoney = discountmoney;
    }

    /**
     * The sum of the two DutyInfo wipe values, not a single source figure.
     */
    public double getMalingamount() {
        return malingamount;
    }

    public void setMalingamount(double malingamount) {
        this.malingamount = malingamount;
    }

    public double getServicecharge() {
        return servicecharge;
    }

    public void setServicecharge(double servicecharge) {
        this.servicecharge = servicecharge;
    }

    public double getTurningrate() {
        return turningrate;
    }

    public void setTurningrate(double turningrate) {
        this.turningrate = turningrate;
    }

    public double getFoodtotal() {
        return foodtotal;
    }

    public void setFoodtotal(double foodtotal) {
        this.foodtotal = foodtotal;
    }

    public double getMoreticketsmoney() {
        return moreticketsmoney;
    }

    public void setMoreticketsmoney(double moreticketsmoney) {
        this.moreticketsmoney = moreticketsmoney;
    }

    /**
     * Returns the internal array itself, so changes to its elements change this object. It may be
     * null, and it may contain null slots copied from the source.
     */
    public CloudDutyPay[] getPays() {
        return pays;
    }

    /**
     * Stores the given reference without copying, so the caller and this object share the array
     * afterwards.
     */
    public void setPays(CloudDutyPay[] pays) {
        this.pays = pays;
    }

    /**
     * The encoded Duty string produced in the constructor, or whatever a read supplied.
     */
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getVipAddCount() {
        return vipAddCount;
    }

    public void setVipAddCount(int vipAddCount) {
        this.vipAddCount = vipAddCount;
    }

    public double getVipRechargeCount() {
        return vipRechargeCount;
    }

    public void setVipRechargeCount(double vipRechargeCount) {
        this.vipRechargeCount = vipRechargeCount;
    }

    public double getVipDeposit() {
        return vipDeposit;
    }

    public void setVipDeposit(double vipDeposit) {
        this.vipDeposit = vipDeposit;
    }

    public double getVipWithdrawal() {
        return vipWithdrawal;
    }

    public void setVipWithdrawal(double vipWithdrawal) {
        this.vipWithdrawal = vipWithdrawal;
    }

    public double getOldNeedMoney() {
        return oldNeedMoney;
    }

    public void setOldNeedMoney(double oldNeedMoney) {
        this.oldNeedMoney = oldNeedMoney;
    }

    public double getWorkBalance() {
        return workBalance;
    }

    public void setWorkBalance(double workBalance) {
        this.workBalance = workBalance;
    }

    public double getReceiveDeposit() {
        return receiveDeposit;
    }

    public void setReceiveDeposit(double receiveDeposit) {
        this.receiveDeposit = receiveDeposit;
    }

    public double getUseDeposit() {
        return useDeposit;
    }

    public void setUseDeposit(double useDeposit) {
        this.useDeposit = useDeposit;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public double getFreeSingle() {
        return freeSingle;
    }

    public void setFreeSingle(double freeSingle) {
        this.freeSingle = freeSingle;
    }

    public double getVipGiftRechargeCount() {
        return vipGiftRechargeCount;
    }

    public void setVipGiftRechargeCount(double vipGiftRechargeCount) {
        this.vipGiftRechargeCount = vipGiftRechargeCount;
    }

    /**
     * A raw long that is carried without scaling in every format.
     */
    public long getVipGiftCredits() {
        return vipGiftCredits;
    }

    public void setVipGiftCredits(long vipGiftCredits) {
        this.vipGiftCredits = vipGiftCredits;
    }

    /**
     * Copied from DutyInfo.getDutyTime and sent as a plain string.
     */
    public String getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
    }

    public String getStartDutyDevName() {
        return startDutyDevName;
    }

    public void setStartDutyDevName(String startDutyDevName) {
        this.startDutyDevName = startDutyDevName;
    }

    public String getEndDutyDevName() {
        return endDutyDevName;
    }

    public void setEndDutyDevName(String endDutyDevName) {
        this.endDutyDevName = endDutyDevName;
    }

    /**
     * Held as a double, while most other settlement and discount figures are longs.
     */
    public double getMtSettlementAmount() {
        return mtSettlementAmount;
    }

    public double getElmSettlementAmount() {
        return elmSettlementAmount;
    }

    public void setMtSettlementAmount(double mtSettlementAmount) {
        this.mtSettlementAmount = mtSettlementAmount;
    }

    public void setElmSettlementAmount(double elmSettlementAmount) {
        this.elmSettlementAmount = elmSettlementAmount;
    }

    /**
     * Copied unscaled from GiftInfo. Only JSON output divides it by 100.
     */
    public long getComboDiscountMoney() {
        return comboDiscountMoney;
    }

    public void setComboDiscountMoney(long comboDiscountMoney) {
        this.comboDiscountMoney = comboDiscountMoney;
    }

    public long getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(long redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }

    public long getMemberDiscountMoney() {
        return memberDiscountMoney;
    }

    public void setMemberDiscountMoney(long memberDiscountMoney) {
        this.memberDiscountMoney = memberDiscountMoney;
    }

    public long getVipPriceMoney() {
        return vipPriceMoney;
    }

    public void setVipPriceMoney(long vipPriceMoney) {
        this.vipPriceMoney = vipPriceMoney;
    }

    public long getSingleDiscountMoney() {
        return singleDiscountMoney;
    }

    public void setSingleDiscountMoney(long singleDiscountMoney) {
        this.singleDiscountMoney = singleDiscountMoney;
    }

    public long getFoodDiscountMoney() {
        return foodDiscountMoney;
    }

    public void setFoodDiscountMoney(long foodDiscountMoney) {
        this.foodDiscountMoney = foodDiscountMoney;
    }

    public long getGroupBuyMoney() {
        return groupBuyMoney;
    }

    public void setGroupBuyMoney(long groupBuyMoney) {
        this.groupBuyMoney = groupBuyMoney;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public long getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(long totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    public long getVipPointsMoney() {
        return vipPointsMoney;
    }

    public void setVipPointsMoney(long vipPointsMoney) {
        this.vipPointsMoney = vipPointsMoney;
    }

    public long getVipGiftMoney() {
        return vipGiftMoney;
    }

    public void setVipGiftMoney(long vipGiftMoney) {
        this.vipGiftMoney = vipGiftMoney;
    }

    public long getWipeAtMoney() {
        return wipeAtMoney;
    }

    public void setWipeAtMoney(long wipeAtMoney) {
        this.wipeAtMoney = wipeAtMoney;
    }

    public long getWipeMtMoney() {
        return wipeMtMoney;
    }

    public void setWipeMtMoney(long wipeMtMoney) {
        this.wipeMtMoney = wipeMtMoney;
    }

    public long getMtReserveDiscountMoney() {
        return mtReserveDiscountMoney;
    }

    public void setMtReserveDiscountMoney(long mtReserveDiscountMoney) {
        this.mtReserveDiscountMoney = mtReserveDiscountMoney;
    }

    public long getOutOrderDiscountMoney() {
        return outOrderDiscountMoney;
    }

    public void setOutOrderDiscountMoney(long outOrderDiscountMoney) {
        this.outOrderDiscountMoney = outOrderDiscountMoney;
    }

    /**
     * Null on an instance that was neither constructed from a Duty nor filled by a read that
     * included this field.
     */
    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    /**
     * Sourced from DutyInfo.getFreeSingle in the constructor.
     */
    public long getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(long giftMoney) {
        this.giftMoney = giftMoney;
    }

    /**
     * Already converted by MoneyTool.toMoney when the object was built from a Duty.
     */
    public long getTakeoutSettlementAmount() {
        return takeoutSettlementAmount;
    }

    public void setTakeoutSettlementAmount(long takeoutSettlementAmount) {
        this.takeoutSettlementAmount = takeoutSettlementAmount;
    }

    /**
     * Sent to JSON unscaled, unlike the neighbouring long amounts.
     */
    public long getVipWithdrawalNum() {
        return vipWithdrawalNum;
    }

    public void setVipWithdrawalNum(long vipWithdrawalNum) {
        this.vipWithdrawalNum = vipWithdrawalNum;
    }

    /**
     * Copied from DutyInfo, not GiftInfo, and divided by 100 with integer division on JSON output.
     */
    public long getSysCashMoney() {
        return sysCashMoney;
    }

    public void setSysCashMoney(long sysCashMoney) {
        this.sysCashMoney = sysCashMoney;
    }
}
