/*
 * Carries a shift's member-account figures: recharge, deposit and withdrawal totals, gift money
 * and score, consumption, cancellation and refund totals, plus two VipPayInfo arrays that break
 * recharges and deposits down by payment type. The same fields travel through a full binary
 * stream, a version-gated binary stream and JSON. Both binary paths use one field order that
 * differs from the declaration order, and the read side must follow it step for step. Lookups by
 * type either take the first matching VipPayInfo or add up all matches, which differ when a type
 * appears more than once.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * Every binary and JSON write or read catches any failure, discards it, and reports it as false or
 * null instead of throwing.
 */
public class VipDuty extends Saveable<VipDuty> {
    /**
     * Shared instance that the Saveable base can use through newObject and newArray.
     */
    public static final VipDuty READER = new VipDuty();
    /***电子会员包量**/
    private int vipAddCount = 0;
    /***充值金额**/
    private double vipRechargeCount = 0;
    /***存入金额**/
    private double vipDeposit = 0;
    /***支出金额**/
    private double vipWithdrawal = 0;
    /***支出笔数**/
    private int vipWithdrawalNum = 0;
    /***充值赠送金额**/
    private double vipRechargeGiftMoney = 0;
    /***充值赠送积分**/
    private long vipRechargeGiftScore = 0;
    /***每个支付方式的充值统计**/
    private VipPayInfo[] vipRechargePays;
    /***每个支付方式的存入统计**/
    private VipPayInfo[] vipDepositPays;
    /***支出记录笔数***/
    private int vipWithDrawlMoneyNum = 0;
    /***电子会员充值次数***/
    private int vipRechargeNum = 0;
    /***电子会员消费金额***/
    private double vipMainConsumeMoney;
    /***电子会员赠送消费金额***/
    private double vipGiftConsumeMoney;
    /***电子会员线上账户积分消费***/
    private double vipScoreConsumeMoney;
    /***电子会员取消membership次数***/
    private int vipCancelNum = 0;
    /***电子会员取消membership账上消费***/
    private double vipCancelMoney;
    /***电子会员取消membership赠送消费金额***/
    private double vipCancelGiftMoney;
    /***电子会员取消membership线上账户积分消费***/
    private double vipCancelScore;
    /***电子会员退款金额**/
    private double vipRefundMoney;
    /***电子会员退款押金**/
    private double vipRefundDepoist;

    @Override
    public VipDuty newObject() {
        return new VipDuty();
    }

    @Override
    public VipDuty[] newArray(int len) {
        return new VipDuty[len];
    }

    @Override
    public boolean write(DataOutput output) {
        // In the unversioned layout vipWithdrawalNum is written after both pay arrays, not where
        // it is declared; read(DataInput) follows this exact order.
        try{
            output.writeInt(vipAddCount);
            output.writeDouble(vipRechargeCount);
            output.writeDouble(vipDeposit);
            output.writeDouble(vipWithdrawal);
            output.writeDouble(vipRechargeGiftMoney);
            output.writeLong(vipRechargeGiftScore);
            // The matching read uses VipPayInfo.READER.readArray, so both arrays are read back as
            // VipPayInfo elements.
            writeSaveableArray(output, vipRechargePays);
            writeSaveableArray(output, vipDepositPays);
            output.writeInt(vipWithdrawalNum);
            output.writeInt(vipWithDrawlMoneyNum);
            output.writeInt(vipRechargeNum);
            output.writeDouble(vipMainConsumeMoney);
            output.writeDouble(vipGiftConsumeMoney);
            output.writeDouble(vipScoreConsumeMoney);
            output.writeInt(vipCancelNum);
            output.writeDouble(vipCancelMoney);
            output.writeDouble(vipCancelGiftMoney);
            output.writeDouble(vipCancelScore);
            output.writeDouble(vipRefundMoney);
            output.writeDouble(vipRefundDepoist);
            return true;
        }catch (Throwable e){}
        return false;
    }


    @Override
    public boolean write(DataOutput output, int version) {
        try{
            // The first four values are written for every version; later groups follow only above
            // versions 62, 82, 83 and 89.
            output.writeInt(vipAddCount);
            output.writeDouble(vipRechargeCount);
            output.writeDouble(vipDeposit);
            output.writeDouble(vipWithdrawal);
            // Example: version 85 writes the four base values, gift money, gift score, both
            // arrays, vipWithdrawalNum, vipWithDrawlMoneyNum and vipRechargeNum, but none of the
            // consumption, cancel or refund values, which need above 89.
            if(version > 62){
                output.writeDouble(vipRechargeGiftMoney);
                output.writeLong(vipRechargeGiftScore);
                // The version is passed through, so each VipPayInfo element uses its own versioned
                // layout.
                writeSaveableArray(output, vipRechargePays, version);
                writeSaveableArray(output, vipDepositPays, version);
            }
            if(version > 82){
                output.writeInt(vipWithdrawalNum);
            }
            if(version > 83){
                output.writeInt(vipWithDrawlMoneyNum);
                output.writeInt(vipRechargeNum);
            }
            if(version > 89){
                output.writeDouble(vipMainConsumeMoney);
                output.writeDouble(vipGiftConsumeMoney);
                output.writeDouble(vipScoreConsumeMoney);
                output.writeInt(vipCancelNum);
                output.writeDouble(vipCancelMoney);
                output.writeDouble(vipCancelGiftMoney);
                output.writeDouble(vipCancelScore);
                output.writeDouble(vipRefundMoney);
                output.writeDouble(vipRefundDepoist);
            }
            return true;
        }catch (Throwable e){}
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try{
            // Reads in the same order as write(DataOutput); a short stream makes a later read
            // throw, and the method returns false with the fields up to that point already
            // overwritten.
            vipAddCount = input.readInt();
            vipRechargeCount = input.readDouble();
            vipDeposit = input.readDouble();
            vipWithdrawal = input.readDouble();
            vipRechargeGiftMoney = input.readDouble();
            vipRechargeGiftScore = input.readLong();
            vipRechargePays = VipPayInfo.READER.readArray(input);
            vipDepositPays = VipPayInfo.READER.readArray(input);
            vipWithdrawalNum = input.readInt();
            vipWithDrawlMoneyNum = input.readInt();
            vipRechargeNum = input.readInt();
            vipMainConsumeMoney = input.readDouble();
            vipGiftConsumeMoney = input.readDouble();
            vipScoreConsumeMoney = input.readDouble();
            vipCancelNum = input.readInt();
            vipCancelMoney = input.readDouble();
            vipCancelGiftMoney = input.readDouble();
            vipCancelScore = input.readDouble();
            vipRefundMoney = input.readDouble();
            vipRefundDepoist = input.readDouble();
            return true;
        }catch (Throwable e){}
        return false;
    }

    @Override
    public boolean read(DataInput input, int version) {
        try{
            vipAddCount = input.readInt();
            vipRechargeCount = input.readDouble();
            vipDeposit = input.readDouble();
            vipWithdrawal = input.readDouble();
            // Groups not present for this version are skipped, so those fields keep whatever
            // values the object already had; reading into a fresh object from newObject leaves
            // them at 0 or null.
            if(version > 62){
                vipRechargeGiftMoney = input.readDouble();
                vipRechargeGiftScore = input.readLong();
                // readArray with the version mirrors writeSaveableArray(output, ..., version) on
                // the write side.
                vipRechargePays = VipPayInfo.READER.readArray(input, version);
                vipDepositPays = VipPayInfo.READER.readArray(input, version);
            }
            if(version > 82){
                vipWithdrawalNum = input.readInt();
            }
            if(version > 83){
                vipWithDrawlMoneyNum = input.readInt();
                vipRechargeNum = input.readInt();
            }
            if(version > 89){
                vipMainConsumeMoney = input.readDouble();
                vipGiftConsumeMoney = input.readDouble();
                vipScoreConsumeMoney = input.readDouble();
                vipCancelNum = input.readInt();
                vipCancelMoney = input.readDouble();
                vipCancelGiftMoney = input.readDouble();
                vipCancelScore = input.readDouble();
                vipRefundMoney = input.readDouble();
                vipRefundDepoist = input.readDouble();
            }
            return true;
        }catch (Throwable e){}
        return false;
    }

    @Override
    public JsonObject read(JsonObject o) {
        try{
            // Keys match those of write(JsonObject); any exception stops reading and returns null,
            // leaving the fields read so far in place.
            vipAddCount = o.readInt("vipAddCount");
            vipRechargeCount = o.readDouble("vipRechargeCount");
            vipDeposit = o.readDouble("vipDeposit");
            vipWithdrawal = o.readDouble("vipWithdrawal");
            vipRechargeGiftMoney = o.readDouble("vipRechargeGiftMoney");
            vipRechargeGiftScore = o.readLong("vipRechargeGiftScore");
            vipRechargePays = o.readSaveableArray("vipRechargePays",VipPayInfo.READER);
            vipDepositPays = o.readSaveableArray("vipDepositPays", VipPayInfo.READER);
            vipWithdrawalNum = o.readInt("vipWithdrawalNum");
            vipWithDrawlMoneyNum = o.readInt("vipWithDrawlMoneyNum");
            vipRechargeNum = o.readInt("vipRechargeNum");
            vipMainConsumeMoney = o.readDouble("vipMainConsumeMoney");
            vipGiftConsumeMoney = o.readDouble("vipGiftConsumeMoney");
            vipScoreConsumeMoney = o.readDouble("vipScoreConsumeMoney");
            vipCancelNum = o.readInt("vipCancelNum");
            vipCancelMoney = o.readDouble("vipCancelMoney");
            vipCancelGiftMoney = o.readDouble("vipCancelGiftMoney");
            vipCancelScore = o.readDouble("vipCancelScore");
            vipRefundMoney = o.readDouble("vipRefundMoney");
            vipRefundDepoist = o.readDouble("vipRefundDepoist");
            return o;
        }catch (Throwable e){}
        return null;
    }

    @Override
    public JsonObject write(JsonObject o) {
        try {
            o.put("vipAddCount", vipAddCount);
            o.put("vipRechargeCount", vipRechargeCount);
            o.put("vipDeposit", vipDeposit);
            o.put("vipWithdrawal", vipWithdrawal);
            o.put("vipRechargeGiftMoney", vipRechargeGiftMoney);
            o.put("vipRechargeGiftScore", vipRechargeGiftScore);
            // Arrays are put as VipPayInfo[] and read back through readSaveableArray with
            // VipPayInfo.READER.
            o.put("vipRechargePays", vipRechargePays);
            o.put("vipDepositPays", vipDepositPays);
            o.put("vipWithdrawalNum", vipWithdrawalNum);
            o.put("vipWithDrawlMoneyNum", vipWithDrawlMoneyNum);
            o.put("vipRechargeNum", vipRechargeNum);
            o.put("vipMainConsumeMoney", vipMainConsumeMoney);
            o.put("vipGiftConsumeMoney", vipGiftConsumeMoney);
            o.put("vipScoreConsumeMoney", vipScoreConsumeMoney);
            o.put("vipCancelNum", vipCancelNum);
            o.put("vipCancelMoney", vipCancelMoney);
            o.put("vipCancelGiftMoney", vipCancelGiftMoney);
            o.put("vipCancelScore", vipCancelScore);
            o.put("vipRefundMoney", vipRefundMoney);
            o.put("vipRefundDepoist", vipRefundDepoist);
            return o;
        } catch (Throwable e) {
        }
        return null;
    }

    /***电子会员包量**/
    public int getVipAddCount() {
        return vipAddCount;
    }

    public void setVipAddCount(int vipAddCount) {
        this.vipAddCount = vipAddCount;
    }

    /***充值金额**/
    public double getVipRechargeCount() {
        // A double here, while PayInfo keeps a long field of the same name; this class does no
        // conversion between the two.
        return vipRechargeCount;
    }

    public void setVipRechargeCount(double vipRechargeCount) {
        this.vipRechargeCount = vipRechargeCount;
    }

    /***存入金额**/
    public double getVipDeposit() {
        return vipDeposit;
    }

    public void setVipDeposit(double vipDeposit) {
        this.vipDeposit = vipDeposit;
    }

    /***支出金额**/
    public double getVipWithdrawal() {
        return vipWithdrawal;
    }

    public void setVipWithdrawal(double vipWithdrawal) {
        this.vipWithdrawal = vipWithdrawal;
    }

    /***充值赠送金额**/
    public double getVipRechargeGiftMoney() {
        return vipRechargeGiftMoney;
    }

    public void setVipRechargeGiftMoney(double vipRechargeGiftMoney) {
        this.vipRechargeGiftMoney = vipRechargeGiftMoney;
    }

    /***充值赠送积分**/
    public long getVipRechargeGiftScore() {
        return vipRechargeGiftScore;
    }

    public void setVipRechargeGiftScore(long vipRechargeGiftScore) {
        this.vipRechargeGiftScore = vipRechargeGiftScore;
    }

    /***每个支付方式的充值统计**/
    public VipPayInfo[] getVipRechargePays() {
        return vipRechargePays;
    }

    public void setVipRechargePays(VipPayInfo[] vipRechargePays) {
        this.vipRechargePays = vipRechargePays;
    }

    /***每个支付方式的存入统计**/
    public VipPayInfo[] getVipDepositPays() {
        return vipDepositPays;
    }

    /**
     * Sums the money of every recharge entry of the given type through getMoney; 0 when the array
     * is null.
     */
    public double getRechargeMoney(int type){
        return getMoney(vipRechargePays, type);
    }


    /**
     * Same as getRechargeMoney, but over the deposit breakdown.
     */
    public double getDepositMoney(int type){
        return getMoney(vipDepositPays, type);
    }

    public void setVipDepositPays(VipPayInfo[] vipDepositPays) {
        this.vipDepositPays = vipDepositPays;
    }

    /***支出记录笔数***/
    public int getVipWithdrawalNum() {
        return vipWithdrawalNum;
    }

    public void setVipWithdrawalNum(int vipWithdrawalNum) {
        this.vipWithdrawalNum = vipWithdrawalNum;
    }

    /***指定支付类型第一条记录的充值金额***/
    public double getVipRechargeCount(int type) {
        if (vipRechargePays != null && vipRechargePays.length > 0) {
            for (VipPayInfo vipRechargePay : vipRechargePays) {
                if (vipRechargePay != null && vipRechargePay.getType() == type) {
                    return vipRechargePay.getMoney();
                }
            }
        }
        return 0;
    }


    /**
     * Adds the money of every non-null entry whose getType equals type; null entries are skipped,
     * a null array returns 0 early, and an empty array also ends at 0.
     */
    private static double getMoney(VipPayInfo[] vipPayInfos, int type){
        double money = 0;
        if(vipPayInfos != null){
            for (VipPayInfo vipPayInfo : vipPayInfos) {
                if (vipPayInfo == null) {
                    continue;
                }
                if (vipPayInfo.getType() == type) {
                    money += vipPayInfo.getMoney();
                }
            }
        }else {
            return 0;
        }
        return money;
    }

    /***支出记录笔数***/
    public int getVipWithDrawlMoneyNum() {
        // A separate counter from vipWithdrawalNum despite the same description; it has its own
        // serialized slot (above version 83 here, above 82 for the other).
        return vipWithDrawlMoneyNum;
    }

    public void setVipWithDrawlMoneyNum(int vipWithDrawlMoneyNum) {
        this.vipWithDrawlMoneyNum = vipWithDrawlMoneyNum;
    }

    /***电子会员充值次数***/
    public int getVipRechargeNum() {
        return vipRechargeNum;
    }

    public void setVipRechargeNum(int vipRechargeNum) {
        this.vipRechargeNum = vipRechargeNum;
    }

    /***电子会员消费金额***/
    public double getVipMainConsumeMoney() {
        return vipMainConsumeMoney;
    }

    public void setVipMainConsumeMoney(double vipMainConsumeMoney) {
        this.vipMainConsumeMoney = vipMainConsumeMoney;
    }

    /***电子会员赠送消费金额***/
    public double getVipGiftConsumeMoney() {
        return vipGiftConsumeMoney;
    }

    public void setVipGiftConsumeMoney(double vipGiftConsumeMoney) {
        this.vipGiftConsumeMoney = vipGiftConsumeMoney;
    }

    /***电子会员线上账户积分消费***/
    public double getVipScoreConsumeMoney() {
        return vipScoreConsumeMoney;
    }

    public void setVipScoreConsumeMoney(double vipScoreConsumeMoney) {
        this.vipScoreConsumeMoney = vipScoreConsumeMoney;
    }

    /***电子会员取消membership次数***/
    public int getVipCancelNum() {
        // Like the other cancel and refund values, versioned streams carry this only above version
        // 89.
        return vipCancelNum;
    }

    public void setVipCancelNum(int vipCancelNum) {
        this.vipCancelNum = vipCancelNum;
    }

    /***电子会员取消membership账上消费***/
    public double getVipCancelMoney() {
        return vipCancelMoney;
    }

    public void setVipCancelMoney(double vipCancelMoney) {
        this.vipCancelMoney = vipCancelMoney;
    }

    /***电子会员取消membership赠送消费金额***/
    public double getVipCancelGiftMoney() {
        return vipCancelGiftMoney;
    }

    public void setVipCancelGiftMoney(double vipCancelGiftMoney) {
        this.vipCancelGiftMoney = vipCancelGiftMoney;
    }

    /***电子会员取消membership线上账户积分消费***/
    public double getVipCancelScore() {
        return vipCancelScore;
    }

    public void setVipCancelScore(double vipCancelScore) {
        this.vipCancelScore = vipCancelScore;
    }

    /***电子会员退款金额**/
    public double getVipRefundMoney() {
        return vipRefundMoney;
    }

    public void setVipRefundMoney(double vipRefundMoney) {
        this.vipRefundMoney = vipRefundMoney;
    }

    /***电子会员退款押金**/
    public double getVipRefundDepoist() {
        // The JSON key uses this same spelling, "vipRefundDepoist", so stored JSON depends on it.
        return vipRefundDepoist;
    }

    public void setVipRefundDepoist(double vipRefundDepoist) {
        this.vipRefundDepoist = vipRefundDepoist;
    }
}
