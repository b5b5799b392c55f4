/*
 * Holds a settings record (wipe rules, automatic behaviours, duty and numbering modes, a nested
 * CloudFinishFoodSet) and converts it between binary streams and JSON. Binary output has two
 * forms. The unversioned pair always carries every field. The pair taking dataVersion leaves out
 * dutyType and optionNum up to version 77 and the two oppositeSettle fields up to version 89.
 * Nothing in a stream marks which fields are present, so a stream must be read with the same form
 * and version it was written with. The JSON pair shifts dutyType by one between its stored and
 * in-memory values, and every method reports failure through its return value rather than
 * throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

/**
 * 基本设置表
 *
 */
public class CloudSystemSet extends Saveable<CloudSystemSet> {
    /**
     * Log tag used when JSON input carries a dutyType other than 1 or 2.
     */
    private static final String TAG = "CloudSystemSet";
    /**
     * Shared instance for reaching the factory and read methods without a prior record, in the
     * same way that CloudFinishFoodSet.READER is used below.
     */
    public static final CloudSystemSet READER = new CloudSystemSet();
    private long id = 0l;
    private int autoClean = 0;//自动清班
    private int cashboxpassword = 0;//钱箱是否要验证密码
    private long hotelinfoId = 0l;//酒店id
    private int wipe = 0;//抹数开关
    private int wipeTotal = 0;//抹数范围，是全部抹除还是只抹除菜品数据
    private int wipeDetail = 0;//抹数范围，详细说明
    /**
     * The only floating-point setting; the binary forms write it with writeDouble and the JSON
     * form as a double.
     */
    private double maxWipe = 0;//最大抹数范围
    private long startTime = 0;//抹数生效时间
    private int autoSwitch = 0;
    private int autoBill = 0;//是否自动打印传菜单
    private int autoOpen = 0;
    private int autoFastFood = 0;
    private int multiDuty = 0;
    private int useDrvModel = 0;//是否使用后台点菜. 0为不使用
    private int useCard = 0;
    private int readMemberCard = 0;
    private int resetFood = 0;
    private int giveFood = 0;
    private int resetOrder = 0;
    private int version = 0;//云pos平台版本号
    /**
     * The only non-primitive field, so the binary forms hand it to writeSaveable and
     * readCheckObject, and the JSON form hands it to put and readSaveable. It starts as null until
     * a setter or read assigns it.
     */
    private CloudFinishFoodSet finishfood;//码头点菜设置对象
    private int deposit = 0;//赎物费
    private int tempdishswitch = 0;//临时菜获取cid开关
    private int chain = 0;//是否是连锁店,1:是连锁店,0:不是连锁店
    private int fastfoodneedpersonnum = 0;//快餐是否输入人数
    private int wctcallservice = 0; //离店后，是否需要呼叫服务
    /**
     * After a JSON read this is 0 or 1; the JSON form stores it plus one.
     */
    private int dutyType;
    private int optionNum;//编号生成模式
    /**
     * No setter exists; only the read methods change it, and getWipeOnlyCash exposes it.
     */
    private int cashOnly;//抹数时是否只计算现金交易的菜品
    /**
     * Together with oppositeSettleTime, present in a versioned binary stream only when dataVersion
     * is above 89.
     */
    private int oppositeSettleType;
    private int oppositeSettleTime;

    @Override
    public CloudSystemSet newObject() {
        return new CloudSystemSet();
    }

    @Override
    public CloudSystemSet[] newArray(int size) {
        return new CloudSystemSet[size];
    }

    /**
     * Unversioned layout with every field. The order matches read(DataInput) but not the order in
     * which the fields are declared: cashboxpassword comes after fastfoodneedpersonnum, not after
     * autoClean. Any change must be made in both methods.
     */
    @Override
    public boolean write(DataOutput dst) {
        try {
            dst.writeLong(id);
            dst.writeInt(autoClean);
            dst.writeLong(hotelinfoId);
            dst.writeInt(wipe);
            dst.writeInt(wipeTotal);
            dst.writeInt(wipeDetail);
            dst.writeDouble(maxWipe);
            dst.writeLong(startTime);
            dst.writeInt(autoSwitch);
            dst.writeInt(autoBill);
            dst.writeInt(autoOpen);
            dst.writeInt(autoFastFood);
            dst.writeInt(multiDuty);
            dst.writeInt(useDrvModel);
            dst.writeInt(useCard);
            dst.writeInt(readMemberCard);
            dst.writeInt(resetFood);
            dst.writeInt(giveFood);
            dst.writeInt(resetOrder);
            dst.writeInt(version);
            // The nested object sits mid-stream, so every later field relies on the read side's
            // readCheckObject consuming exactly what this call writes.
            writeSaveable(dst, finishfood);
            dst.writeInt(deposit);
            dst.writeInt(tempdishswitch);
            dst.writeInt(chain);
            dst.writeInt(fastfoodneedpersonnum);
            dst.writeInt(cashboxpassword);
            dst.writeInt(wctcallservice);
            dst.writeInt(dutyType);
            dst.writeInt(optionNum);
            dst.writeInt(cashOnly);
            dst.writeInt(oppositeSettleType);
            dst.writeInt(oppositeSettleTime);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Versioned layout, with the same sequence as the unversioned write plus two version gates.
     * For example, dataVersion 80 writes dutyType and optionNum but not the oppositeSettle pair,
     * and 77 writes neither. cashOnly is written in every case, between the two gates.
     */
    @Override
    public boolean write(DataOutput dst, int dataVersion) {
        try {
            dst.writeLong(id);
            dst.writeInt(autoClean);
            dst.writeLong(hotelinfoId);
            dst.writeInt(wipe);
            dst.writeInt(wipeTotal);
            dst.writeInt(wipeDetail);
            dst.writeDouble(maxWipe);
            dst.writeLong(startTime);
            dst.writeInt(autoSwitch);
            dst.writeInt(autoBill);
            dst.writeInt(autoOpen);
            dst.writeInt(autoFastFood);
            dst.writeInt(multiDuty);
            dst.writeInt(useDrvModel);
            dst.writeInt(useCard);
            dst.writeInt(readMemberCard);
            dst.writeInt(resetFood);
            dst.writeInt(giveFood);
            dst.writeInt(resetOrder);
            dst.writeInt(version);
            // Passes dataVersion down so the nested object is encoded for the same version as this
            // record.
            writeSaveable(dst, finishfood, dataVersion);
            dst.writeInt(deposit);
            dst.writeInt(tempdishswitch);
            dst.writeInt(chain);
            dst.writeInt(fastfoodneedpersonnum);
            dst.writeInt(cashboxpassword);
            dst.writeInt(wctcallservice);
            // The test is strictly greater, so version 78 is the first to include these two ints.
            if (dataVersion > 77) {
                dst.writeInt(dutyType);
                dst.writeInt(optionNum);
            }
            // Written in every version, so a reader for any version expects it right after
            // wctcallservice or optionNum.
            dst.writeInt(cashOnly);
            // Version 90 onward appends the two oppositeSettle ints at the very end.
            if (dataVersion > 89) {
                dst.writeInt(oppositeSettleType);
                dst.writeInt(oppositeSettleTime);
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Always expects every field, including the gated ones. A stream from the versioned write at
     * dataVersion 89 or lower therefore reads later values into the wrong fields or runs out of
     * input, and in that case the method returns false.
     */
    @Override
    public boolean read(DataInput src) {
        try {
            id = src.readLong();
            autoClean = src.readInt();
            hotelinfoId = src.readLong();
            wipe = src.readInt();
            wipeTotal = src.readInt();
            wipeDetail = src.readInt();
            maxWipe = src.readDouble();
            startTime = src.readLong();
            autoSwitch = src.readInt();
            autoBill = src.readInt();
            autoOpen = src.readInt();
            autoFastFood = src.readInt();
            multiDuty = src.readInt();
            useDrvModel = src.readInt();
            useCard = src.readInt();
            readMemberCard = src.readInt();
            resetFood = src.readInt();
            giveFood = src.readInt();
            resetOrder = src.readInt();
            version = src.readInt();
            // Whatever readCheckObject returns is stored as the nested settings, without further
            // checks here.
            finishfood = CloudFinishFoodSet.READER.readCheckObject(src);
            deposit = src.readInt();
            tempdishswitch = src.readInt();
            chain = src.readInt();
            fastfoodneedpersonnum = src.readInt();
            cashboxpassword = src.readInt();
            wctcallservice = src.readInt();
            dutyType = src.readInt();
            optionNum = src.readInt();
            cashOnly = src.readInt();
            oppositeSettleType = src.readInt();
            oppositeSettleTime = src.readInt();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    /**
     * Must receive the dataVersion the stream was written with. Gated fields that are skipped are
     * not reset: on a reused instance they keep earlier values, and on a fresh one they stay 0.
     */
    @Override
    public boolean read(DataInput src, int dataVersion) {
        try {
            id = src.readLong();
            autoClean = src.readInt();
            hotelinfoId = src.readLong();
            wipe = src.readInt();
            wipeTotal = src.readInt();
            wipeDetail = src.readInt();
            maxWipe = src.readDouble();
            startTime = src.readLong();
            autoSwitch = src.readInt();
            autoBill = src.readInt();
            autoOpen = src.readInt();
            autoFastFood = src.readInt();
            multiDuty = src.readInt();
            useDrvModel = src.readInt();
            useCard = src.readInt();
            readMemberCard = src.readInt();
            resetFood = src.readInt();
            giveFood = src.readInt();
            resetOrder = src.readInt();
            version = src.readInt();
            // The nested object is read for the same version, mirroring the versioned write so the
            // following fields stay aligned.
            finishfood = CloudFinishFoodSet.READER.readCheckObject(src, dataVersion);
            deposit = src.readInt();
            tempdishswitch = src.readInt();
            chain = src.readInt();
            fastfoodneedpersonnum = src.readInt();
            cashboxpassword = src.readInt();
            wctcallservice = src.readInt();
            // Same threshold as the versioned write; with version 78 or later these two ints are
            // consumed before cashOnly.
            if (dataVersion > 77) {
                dutyType = src.readInt();
                optionNum = src.readInt();
            }
            cashOnly = src.readInt();
            // Mirrors the write gate, so version 90 or later consumes two more ints at the end.
            if (dataVersion > 89) {
                oppositeSettleType = src.readInt();
                oppositeSettleTime = src.readInt();
            }
        } catch (Throwable e) {
            // Fields read before the failure keep their new values when false is returned.
            return false;
        }
        return true;
    }

    /**
     * Fills each field from the JSON key of the same name, converting only dutyType. Returns
     * object on success, or null if any read throws, with the fields read before the failure
     * already overwritten.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readLong("id");
            autoClean = object.readInt("autoClean");
            hotelinfoId = object.readLong("hotelinfoId");
            wipe = object.readInt("wipe");
            wipeTotal = object.readInt("wipeTotal");
            wipeDetail = object.readInt("wipeDetail");
            maxWipe = object.readDouble("maxWipe");
            startTime = object.readLong("startTime");
            autoSwitch = object.readInt("autoSwitch");
            autoBill = object.readInt("autoBill");
            autoOpen = object.readInt("autoOpen");
            autoFastFood = object.readInt("autoFastFood");
            multiDuty = object.readInt("multiDuty");
            useDrvModel = object.readInt("useDrvModel");
            useCard = object.readInt("useCard");
            readMemberCard = object.readInt("readMemberCard");
            resetFood = object.readInt("resetFood");
            giveFood = object.readInt("giveFood");
            resetOrder = object.readInt("resetOrder");
            version = object.readInt("version");
            // The value under this key is decoded by CloudFinishFoodSet's shared reader.
            finishfood = object.readSaveable("finishfood", CloudFinishFoodSet.READER);
            deposit = object.readInt("deposit");
            tempdishswitch = object.readInt("tempdishswitch");
            chain = object.readInt("chain");
            fastfoodneedpersonnum = object.readInt("fastfoodneedpersonnum");
            cashboxpassword = object.readInt("cashboxpassword");
            wctcallservice = object.readInt("wctcallservice");
            dutyType = object.readInt("dutyType");
            // JSON 1 becomes 0 and JSON 2 becomes 1. Any other value, such as 0 or 3, is logged
            // and forced to 0, which is the same in-memory mode a JSON 1 gives.
            if (dutyType == 1 || dutyType == 2) {
                dutyType--;
            } else {
                Log.e(TAG, "dutyType illegal, dutyType= %d", dutyType);
                dutyType = 0;
            }
            optionNum = object.readInt("optionNum");
            cashOnly = object.readInt("cashOnly");
            oppositeSettleType = object.readInt("oppositeSettleType");
            oppositeSettleTime = object.readInt("oppositeSettleTime");
        } catch (Throwable e) {
            return null;
        }
        return object;
    }

    /**
     * Writes every field regardless of any version, shifting dutyType up by one so that a read of
     * this object restores it.
     */
    @Override
    public JsonObject write(JsonObject dst) {
        try {
            dst.put("id", id);
            dst.put("autoClean", autoClean);
            dst.put("hotelinfoId", hotelinfoId);
            dst.put("wipe", wipe);
            dst.put("wipeTotal", wipeTotal);
            dst.put("wipeDetail", wipeDetail);
            dst.put("maxWipe", maxWipe);
            dst.put("startTime", startTime);
            dst.put("autoSwitch", autoSwitch);
            dst.put("autoBill", autoBill);
            dst.put("autoOpen", autoOpen);
            dst.put("autoFastFood", autoFastFood);
            dst.put("multiDuty", multiDuty);
            dst.put("useDrvModel", useDrvModel);
            dst.put("useCard", useCard);
            dst.put("readMemberCard", readMemberCard);
            dst.put("resetFood", resetFood);
            dst.put("giveFood", giveFood);
            dst.put("resetOrder", resetOrder);
            dst.put("version", version);
            dst.put("finishfood", finishfood);
            dst.put("deposit", deposit);
            dst.put("tempdishswitch", tempdishswitch);
            dst.put("chain", chain);
            dst.put("fastfoodneedpersonnum", fastfoodneedpersonnum);
            dst.put("cashboxpassword", cashboxpassword);
            dst.put("wctcallservice", wctcallservice);
            // In-memory 1 goes out as 2 and reads back as 1. A value set outside 0..1 through
            // setDutyType, say 5, goes out as 6 and reads back as 0.
            dst.put("dutyType", dutyType + 1);
            dst.put("optionNum", optionNum);
            dst.put("cashOnly", cashOnly);
            dst.put("oppositeSettleType", oppositeSettleType);
            dst.put("oppositeSettleTime",oppositeSettleTime);
        } catch (Throwable e) {
            return null;
        }
        return dst;
    }

    /**
     * Setters below store values exactly as given; only the JSON read checks dutyType, so
     * setDutyType accepts any int.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAutoClean() {
        return autoClean;
    }

    public void setAutoClean(int autoClean) {
        this.autoClean = autoClean;
    }

    public int getCashboxpassword() {
        return cashboxpassword;
    }

    public void setCashboxpassword(int cashboxpassword) {
        this.cashboxpassword = cashboxpassword;
    }

    public long getHotelinfoId() {
        return hotelinfoId;
    }

    public void setHotelinfoId(long hotelinfoId) {
        this.hotelinfoId = hotelinfoId;
    }

    public int getWipe() {
        return wipe;
    }

    public void setWipe(int wipe) {
        this.wipe = wipe;
    }

    public int getWipeTotal() {
        return wipeTotal;
    }

    public void setWipeTotal(int wipeTotal) {
        this.wipeTotal = wipeTotal;
    }

    public int getWipeDetail() {
        return wipeDetail;
    }

    public void setWipeDetail(int wipeDetail) {
        this.wipeDetail = wipeDetail;
    }

    public double getMaxWipe() {
        return maxWipe;
    }

    public void setMaxWipe(double maxWipe) {
        this.maxWipe = maxWipe;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getAutoSwitch() {
        return autoSwitch;
    }

    public void setAutoSwitch(int autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public int getAutoBill() {
        return autoBill;
    }

    public void setAutoBill(int autoBill) {
        this.autoBill = autoBill;
    }

    public int getAutoOpen() {
        return autoOpen;
    }

    public void setAutoOpen(int autoOpen) {
        this.autoOpen = autoOpen;
    }

    public int getAutoFastFood() {
        return autoFastFood;
    }

    public void setAutoFastFood(int autoFastFood) {
        this.autoFastFood = autoFastFood;
    }

    public int getMultiDuty() {
        return multiDuty;
    }

    public void setMultiDuty(int multiDuty) {
        this.multiDuty = multiDuty;
    }

    public int getUseDrvModel() {
        return useDrvModel;
    }

    public void setUseDrvModel(int useDrvModel) {
        this.useDrvModel = useDrvModel;
    }

    public int getUseCard() {
        return useCard;
    }

    public void setUseCard(int useCard) {
        this.useCard = useCard;
    }

    public int getReadMemberCard() {
        return readMemberCard;
    }

    public void setReadMemberCard(int readMemberCard) {
        this.readMemberCard = readMemberCard;
    }

    public int getResetFood() {
        return resetFood;
    }

    public void setResetFood(int resetFood) {
        this.resetFood = resetFood;
    }

    public int getGiveFood() {
        return giveFood;
    }

    public void setGiveFood(int giveFood) {
        this.giveFood = giveFood;
    }

    public int getResetOrder() {
        return resetOrder;
    }

    public void setResetOrder(int resetOrder) {
        this.resetOrder = resetOrder;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public CloudFinishFoodSet getFinishfood() {
        return finishfood;
    }

    public void setFinishfood(CloudFinishFoodSet finishfood) {
        this.finishfood = finishfood;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public int getTempdishswitch() {
        return tempdishswitch;
    }

    public void setTempdishswitch(int tempdishswitch) {
        this.tempdishswitch = tempdishswitch;
    }

    public int getChain() {
        return chain;
    }

    public void setChain(int chain) {
        this.chain = chain;
    }

    public int getFastfoodneedpersonnum() {
        return fastfoodneedpersonnum;
    }

    public void setFastfoodneedpersonnum(int fastfoodneedpersonnum) {
        this.fastfoodneedpersonnum = fastfoodneedpersonnum;
    }

    public int getWctcallservice() {
        return wctcallservice;
    }

    public void setWctcallservice(int wctcallservice) {
        this.wctcallservice = wctcallservice;
    }

    public int getDutyType() {
        return dutyType;
    }

    public void setDutyType(int dutyType) {
        this.dutyType = dutyType;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public void setOptionNum(int optionNum) {
        this.optionNum = optionNum;
    }


    /**
     * The only accessor for cashOnly, exposed under a different name and with no matching setter.
     */
    public int getWipeOnlyCash() {
        return cashOnly;
    }

    /**
     * Read and written only by the unversioned forms, the versioned forms from version 90, and
     * JSON.
     */
    public int getOppositeSettleType() {
        return oppositeSettleType;
    }

    public void setOppositeSettleType(int oppositeSettleType) {
        this.oppositeSettleType = oppositeSettleType;
    }

    public int getOppositeSettleTime() {
        return oppositeSettleTime;
    }

    public void setOppositeSettleTime(int oppositeSettleTime) {
        this.oppositeSettleTime = oppositeSettleTime;
    }

}
