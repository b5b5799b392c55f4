/*
 * Holds a running pay tally (a type code, a payment count and a summed amount) and turns it into a
 * binary record or a JSON object; READER is a shared instance whose newObject and newArray make
 * fresh ones.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class VipPayInfo extends Saveable<VipPayInfo>{
    public final static VipPayInfo READER   = new VipPayInfo();

    private int     type    = 0;
    private int     count   = 0;
    private double  money   = 0;

    @Override
    public VipPayInfo newObject() {
        return new VipPayInfo();
    }

    @Override
    public VipPayInfo[] newArray(int length) {
        return new VipPayInfo[length];
    }

    @Override
    public boolean write(DataOutput out) {
        try{
            out.writeInt(this.type);
            out.writeInt(this.count);
            out.writeDouble(this.money);
            return true;
        }catch (Throwable t){}
        return false;
    }

    @Override
    public boolean read(DataInput in) {
        try{
            this.type   = in.readInt();
            this.count  = in.readInt();
            this.money  = in.readDouble();
            return true;
        }catch (Throwable t){}
        return false;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("type", this.type);
            json.put("count", this.count);
            json.put("money", this.money);
            return json;
        }catch (Throwable t){}
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Adds one payment: money 10.5 and count 2 become 15.5 and 3 after addPay(5).
     */
    public void addPay(double money){
        this.money += money;
        this.count += 1;
    }
}
