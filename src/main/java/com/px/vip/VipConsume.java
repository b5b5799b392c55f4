/*
 * Holds one member transaction row, with every value, amounts and time included, kept as a string,
 * and writes or reads the nine strings in a fixed order. The plain read and write catch any
 * Exception and return false. When read(DataInput) fails partway, the fields read before the error
 * stay assigned. The versioned write hands off to the Saveable base class, and getREADER exposes
 * the shared READER instance.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class VipConsume extends Saveable<VipConsume> {

    /**
     * All nine fields start null and are written in declaration order, which read(DataInput)
     * mirrors.
     */
    private String tradingTime;//交易时间
    private String tradingType;//交易类型
    private String billNo;//账单号
    private String rechangeMoney;//充值金额
    private String consumeMoney;//消费金额
    private String consumeTotal;//累计消费
    private String accountBalance;//账户余额
    private String cashier;     //收银员
    private String tradingHotelName;//交易酒店名称

    /**
     * Returns the same shared instance as the READER field.
     */
    public static VipConsume getREADER() {
        return READER;
    }

    //reader
    public static final VipConsume READER = new VipConsume();

    public String getConsumeMoney() {
        return consumeMoney;
    }

    public void setConsumeMoney(String consumeMoney) {
        this.consumeMoney = consumeMoney;
    }

    /**
     * The stream carries no keys, so this order must match read(DataInput) field for field.
     */
    @Override
    public boolean write(DataOutput o) {
        try {
            o.writeUTF(tradingTime);
            o.writeUTF(tradingType);
            o.writeUTF(billNo);
            o.writeUTF(rechangeMoney);
            o.writeUTF(consumeMoney);
            o.writeUTF(consumeTotal);
            o.writeUTF(accountBalance);
            o.writeUTF(cashier);
            o.writeUTF(tradingHotelName);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the nine strings back in write order; any exception returns false.
     */
    @Override
    public boolean read(DataInput i) {
        try {
            tradingTime = i.readUTF();
            tradingType = i.readUTF();
            billNo = i.readUTF();
            rechangeMoney = i.readUTF();
            consumeMoney = i.readUTF();
            consumeTotal = i.readUTF();
            accountBalance = i.readUTF();
            cashier = i.readUTF();
            tradingHotelName = i.readUTF();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public VipConsume newObject() {
        return new VipConsume();
    }

    @Override
    public VipConsume[] newArray(int length) {
        return new VipConsume[length];
    }

    /**
     * Delegates to Saveable's versioned write instead of writing the nine fields here.
     */
    @Override
    public boolean write(DataOutput o, int version) {
        return super.write(o, version);
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }

    public String getTradingType() {
        return tradingType;
    }

    public void setTradingType(String tradingType) {
        this.tradingType = tradingType;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRechangeMoney() {
        return rechangeMoney;
    }

    public void setRechangeMoney(String rechangeMoney) {
        this.rechangeMoney = rechangeMoney;
    }

    public String getConsumeTotal() {
        return consumeTotal;
    }

    public void setConsumeTotal(String consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getTradingHotelName() {
        return tradingHotelName;
    }

    public void setTradingHotelName(String tradingHotelName) {
        this.tradingHotelName = tradingHotelName;
    }
}
