/*
 * Holds six long values for one member account entry and converts them to and from a binary stream
 * and JSON. The binary form is the six values in declaration order with no keys, so
 * read(DataInput) must follow the order of write(DataOutput). The JSON form uses the field names
 * as keys. Failures are reported through the return value: false for the binary methods and null
 * for the JSON ones.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 会员账务明细的实体
 */
public class CloudFlowRecordDetail extends Saveable<CloudFlowRecordDetail> {
    /**
     * Shared prototype whose newObject and newArray create fresh instances and arrays.
     */
    public static final CloudFlowRecordDetail READER = new CloudFlowRecordDetail();
    /**
     * Every field is a long that starts at 0, so a new instance writes six zeros.
     */
    private long giftMoney = 0L;
    private long giftPointsNum = 0L;
    /**储值余额*/
    private long mainBalance = 0L;
    /**应收金额*/
    private long receivableMoney = 0L;
    /**
     * receiveMoney and receivableMoney are separate fields with separate keys; receivableMoney is
     * the fourth value in the binary layout and receiveMoney the fifth.
     */
    private long receiveMoney = 0L;
    /**充值金额*/
    private long rechargeMoney = 0L;

    /**
     * @return 空缺的实体
     */
    @Override
    public CloudFlowRecordDetail newObject() {
        return new CloudFlowRecordDetail();
    }

    /**
     * @param size 数组大小
     * @return 空缺的数组
     */
    @Override
    public CloudFlowRecordDetail[] newArray(int size) {
        return new CloudFlowRecordDetail[size];
    }

    public long getGiftMoney() {
        return giftMoney;
    }

    public void setGiftMoney(long giftMoney) {
        this.giftMoney = giftMoney;
    }

    public long getGiftPointsNum() {
        return giftPointsNum;
    }

    public void setGiftPointsNum(long giftPointsNum) {
        this.giftPointsNum = giftPointsNum;
    }

    public long getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(long mainBalance) {
        this.mainBalance = mainBalance;
    }

    public long getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(long receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public long getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(long receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public long getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(long rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    /**
     * 写入数据队列
     *
     * @param output 数据队列
     * @return 执行结果
     */
    @Override
    public boolean write(DataOutput output) {
        // Writes in declaration order. Because every value is a long, a reordering here or in
        // read(DataInput) raises no error; it silently puts amounts into the wrong fields.
        try {
            output.writeLong(giftMoney);
            output.writeLong(giftPointsNum);
            output.writeLong(mainBalance);
            output.writeLong(receivableMoney);
            output.writeLong(receiveMoney);
            output.writeLong(rechargeMoney);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 从数据队列中读取
     *
     * @param input 数据队列
     * @return 执行结果
     */
    @Override
    public boolean read(DataInput input) {
        try {
            giftMoney = input.readLong();
            giftPointsNum = input.readLong();
            mainBalance = input.readLong();
            receivableMoney = input.readLong();
            receiveMoney = input.readLong();
            rechargeMoney = input.readLong();
            return true;
        } catch (Throwable e) {
            // A failure midway leaves the fields read before it updated and the rest unchanged.
            return false;
        }
    }

    /**
     * 按给定字段解析json的属性
     *
     * @param objectOfJson 按字段顺序存放的json数据
     * @return 解析后的json数据
     */
    @Override
    public JsonObject read(JsonObject objectOfJson) {
        try {
            // Keys equal the field names and match those put by write(JsonObject); lookup order
            // does not matter.
            giftMoney = objectOfJson.readLong("giftMoney");
            giftPointsNum = objectOfJson.readLong("giftPointsNum");
            mainBalance = objectOfJson.readLong("mainBalance");
            receivableMoney = objectOfJson.readLong("receivableMoney");
            receiveMoney = objectOfJson.readLong("receiveMoney");
            rechargeMoney = objectOfJson.readLong("rechargeMoney");
            return objectOfJson;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 按给定字段顺序存放数据后转换为json对象
     *
     * @param objectOfJson json对象
     * @return 转换后的数据
     */
    @Override
    public JsonObject write(JsonObject objectOfJson) {
        try {
            objectOfJson.put("giftMoney", giftMoney);
            objectOfJson.put("giftPointsNum", giftPointsNum);
            objectOfJson.put("mainBalance", mainBalance);
            objectOfJson.put("receivableMoney", receivableMoney);
            objectOfJson.put("receiveMoney", receiveMoney);
            objectOfJson.put("rechargeMoney", rechargeMoney);
            return objectOfJson;
        } catch (Throwable e) {
            // Returns null if any put throws; keys put before the failure remain in the given
            // object.
            return null;
        }
    }
}
