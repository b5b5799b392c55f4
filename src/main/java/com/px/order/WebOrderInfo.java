/*
 * Describes an online order summary and stores it in a fixed binary layout. The summary holds a
 * serial id, table, creation time, online bill number, amount, dish count, order type and customer
 * id. write and read walk the eight fields in the same order with matching types: two UTF strings,
 * a long, an int, a float and three ints. Reordering or retyping either side shifts every later
 * field. Only the unversioned binary form is overridden here, and any Throwable is reported as
 * false.
 */
package com.px.order;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class WebOrderInfo extends Saveable<WebOrderInfo> {

    public static final WebOrderInfo READER = new WebOrderInfo();

    private String id = "";//订单流水号
    private String table = "";//桌台
    private long time = 0;//餐单创建时间
    private int billCount = 0;//在线点单单号
    /**
     * money has no initializer, so it starts at 0.0f like the other numeric fields.
     */
    private float money;//价格
    private int foodCount = 0;//菜式数
    private int type = 0;// 类型（0.堂食 1.外卖 2.饿了么 3.美团 4.微信）
    private int cid = 0;// fld_CID 客户ID

    @Override public WebOrderInfo newObject() {
        return new WebOrderInfo();
    }

    @Override public WebOrderInfo[] newArray(int size) {
        return new WebOrderInfo[size];
    }

    @Override public boolean write(DataOutput out) {
        try {
            out.writeUTF(id);
            out.writeUTF(table);
            out.writeLong(time);
            out.writeInt(billCount);
            // The amount is stored as a 4-byte float, unlike the double in the payment records, so
            // it carries only float precision.
            out.writeFloat(money);
            out.writeInt(foodCount);
            out.writeInt(type);
            out.writeInt(cid);
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    @Override public boolean read(DataInput in) {
        try {
            // Fields are assigned as they are read. An exception partway through leaves the
            // earlier fields updated, the later ones at their old values, and the method returns
            // false.
            id = in.readUTF();
            table = in.readUTF();
            time = in.readLong();
            billCount = in.readInt();
            money = in.readFloat();
            foodCount = in.readInt();
            type = in.readInt();
            cid = in.readInt();
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public String getId() {
        return id;
    }

    public String getTable() {
        return table;
    }

    public long getTime() {
        return time;
    }

    public int getBillCount() {
        return billCount;
    }

    public float getMoney() {
        return money;
    }

    public int getFoodCount() {
        return foodCount;
    }

    public int getType() {
        return type;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setTable(final String table) {
        this.table = table;
    }

    public void setTime(final long time) {
        this.time = time;
    }

    public void setBillCount(final int billCount) {
        this.billCount = billCount;
    }

    public void setMoney(final float money) {
        this.money = money;
    }

    public void setFoodCount(final int foodCount) {
        this.foodCount = foodCount;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(final int cid) {
        this.cid = cid;
    }

    @Override public String toString() {
        return "WebOrderInfo{" +
                "id=" + id +
                ", table=" + table +
                ", time=" + time +
                ", billCount=" + billCount +
                ", money=" + money +
                ", foodCount=" + foodCount +
                ", type=" + type +
                ", cid=" + cid +
                '}';
    }
}
