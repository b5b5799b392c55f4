/*
 * One member-account transaction row with its amounts, balance and cashier, serialized field by
 * field in a fixed order. READER is the prototype used to read single rows and lists of rows.
 */
package com.px.order.sheet;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class VipConsumeSheetItem extends Saveable<VipConsumeSheetItem> {
    public static final VipConsumeSheetItem READER = new VipConsumeSheetItem();
    /**
     * Sequence value set by the caller; it is the first field in the stream.
     */
    private int index;
    private long tradingTime;
    private String tradingType;
    private int tradingStatu;
    private String bildId;
    /**
     * Money and score amounts are plain doubles, so sums built from them can carry binary
     * rounding.
     */
    private double rechargeMoney;
    private double giftMoney;
    private double giftScore;
    private double consumeTotal;
    private double realMoney;
    private double accountBalance;
    private String cashier;

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setBildId(String bildId) {
        this.bildId = bildId;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public void setConsumeTotal(double consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public void setGiftMoney(double giftMoney) {
        this.giftMoney = giftMoney;
    }

    public void setGiftScore(double giftScore) {
        this.giftScore = giftScore;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public void setTradingStatu(int tradingStatu) {
        this.tradingStatu = tradingStatu;
    }

    public void setTradingTime(long tradingTime) {
        this.tradingTime = tradingTime;
    }

    public void setTradingType(String tradingType) {
        this.tradingType = tradingType;
    }

    public int getIndex() {
        return index;
    }

    public long getTradingTime() {
        return tradingTime;
    }

    public String getTradingType() {
        return tradingType;
    }


    public int getTradingStatu() {
        return tradingStatu;
    }

    public String getBildId() {
        return bildId;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public double getGiftMoney() {
        return giftMoney;
    }

    public double getGiftScore() {
        return giftScore;
    }

    public double getConsumeTotal() {
        return consumeTotal;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getCashier() {
        return cashier;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(index);
            output.writeLong(tradingTime);
            output.writeUTF(tradingType);
            output.writeInt(tradingStatu);
            output.writeUTF(bildId);
            output.writeDouble(rechargeMoney);
            output.writeDouble(giftMoney);
            output.writeDouble(giftScore);
            output.writeDouble(consumeTotal);
            output.writeDouble(realMoney);
            output.writeDouble(accountBalance);
            output.writeUTF(cashier);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            index = input.readInt();
            tradingTime = input.readLong();
            tradingType = input.readUTF();
            tradingStatu = input.readInt();
            bildId = input.readUTF();
            // The six doubles follow the same order as in write: recharge, gift money, gift score,
            // consume total, real money and balance.
            rechargeMoney = input.readDouble();
            giftMoney = input.readDouble();
            giftScore = input.readDouble();
            consumeTotal = input.readDouble();
            realMoney = input.readDouble();
            accountBalance = input.readDouble();
            cashier = input.readUTF();
            return true;
        } catch (Exception e) {
            return  false;
        }
    }

    @Override
    public VipConsumeSheetItem newObject() {
        return new VipConsumeSheetItem();
    }

    @Override
    public VipConsumeSheetItem[] newArray(int size) {
        return new VipConsumeSheetItem[size];
    }
}
