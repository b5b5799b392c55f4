/*
 * Records one ordered dish detail of a bill for storage or transfer: who served it, its times,
 * quantities, price and status. The main constructor pulls these values from a ServerOrder, one of
 * its SingleOrder details, and a checkout time. The binary form has an unversioned write/read pair
 * that always includes id. It also has a versioned pair that includes id only when the version is
 * greater than 48. JSON read and write use keys equal to the field names. Every read and write
 * method reports failure through its return value instead of throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.NumTool;
import com.chen.util.Saveable;
import com.px.order.FinishFoodInfo;
import com.px.order.ServerOrder;
import com.px.order.SingleOrder;

public class CloudFinishFood extends Saveable<CloudFinishFood> {

    /**
     * Current layout version. Versions 48 and below have no trailing id in the binary form.
     */
    public static final int VERSION = 49;

    private String foodcode = "";// 菜品编码
    private String foodname = "";// 菜品名称
    private String billid = "";// 账单号
    private String userName = "";// 出菜操作员
    private long begintime = 0;// 开台时间
    private long orderTime = 0;// 点菜时间
    private long finishTime = 0;// 出菜时间
    private long outtime = 0;// 结账时间
    private float foodnum = 0;// 菜品数量
    private float finishNum = 0;// 出菜数量
    private float foodprice = 0;// 菜品金额
    private int detailId = 0;// 菜品流水
    private int option = 0;// 已取消/停菜/未做
    /**
     * The constructor does not set id, so it stays 0 until setId or a read supplies it.
     */
    private long id = 0;

    public CloudFinishFood() {
    }

    /**
     * If the detail has no FinishFoodInfo, userName becomes "" and finishTime becomes 0. The other
     * values come straight from the order and the detail. The detail id arrives as text and is
     * converted with NumTool.atoi.
     */
    public CloudFinishFood(ServerOrder order, SingleOrder detail, long outtime) {
        FinishFoodInfo ffi = detail.getFinishiInfo();
        this.foodcode = detail.getFoodId();
        this.foodname = detail.getFoodInfo().getName();
        this.billid = order.getBillId();
        this.userName = ffi == null ? "" : ffi.getOpName();
        this.begintime = order.getBaseOrder().getStartTime();
        this.orderTime = detail.getStartTime();
        this.finishTime = ffi != null ? ffi.getOpTime() : 0;
        this.outtime = outtime;
        this.foodnum = detail.getNum();
        this.finishNum = detail.getFinishNum();
        this.foodprice = detail.getPrice();
        this.detailId = NumTool.atoi(detail.getDetailId());
        this.option = detail.getOption();
    }

    @Override
    public CloudFinishFood newObject() {
        return new CloudFinishFood();
    }

    @Override
    public CloudFinishFood[] newArray(int size) {
        return new CloudFinishFood[size];
    }

    /**
     * Always writes the same layout as version 49, with the 8-byte id at the end. The reader must
     * use read() or a version above 48 to stay aligned.
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(foodcode);
            out.writeUTF(foodname);
            out.writeUTF(billid);
            out.writeUTF(userName);
            out.writeLong(begintime);
            out.writeLong(orderTime);
            out.writeLong(finishTime);
            out.writeLong(outtime);
            out.writeFloat(foodnum);
            out.writeFloat(finishNum);
            out.writeFloat(foodprice);
            out.writeInt(detailId);
            out.writeInt(option);
            out.writeLong(id);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Reader and writer must use the same version. For example, version 48 leaves out the final id
     * long, so a version-49 read of that data would run 8 bytes past the record.
     */
    @Override
    public boolean write(DataOutput out, int version) {
        try {
            out.writeUTF(foodcode);
            out.writeUTF(foodname);
            out.writeUTF(billid);
            out.writeUTF(userName);
            out.writeLong(begintime);
            out.writeLong(orderTime);
            out.writeLong(finishTime);
            out.writeLong(outtime);
            out.writeFloat(foodnum);
            out.writeFloat(finishNum);
            out.writeFloat(foodprice);
            out.writeInt(detailId);
            out.writeInt(option);
            // The version check is the same one read(DataInput, int) uses, which keeps both sides
            // aligned on where a record ends.
            if (version > 48) {
                out.writeLong(id);
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Reads the layout with the id at the end, matching write(DataOutput). On any exception it
     * returns false and keeps the fields already read.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            foodcode = in.readUTF();
            foodname = in.readUTF();
            billid = in.readUTF();
            userName = in.readUTF();
            begintime = in.readLong();
            orderTime = in.readLong();
            finishTime = in.readLong();
            outtime = in.readLong();
            foodnum = in.readFloat();
            finishNum = in.readFloat();
            foodprice = in.readFloat();
            detailId = in.readInt();
            option = in.readInt();
            id = in.readLong();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Mirrors write(DataOutput, int) field by field, so the version passed in must be the one used
     * when writing.
     */
    @Override
    public boolean read(DataInput in, int version) {
        try {
            foodcode = in.readUTF();
            foodname = in.readUTF();
            billid = in.readUTF();
            userName = in.readUTF();
            begintime = in.readLong();
            orderTime = in.readLong();
            finishTime = in.readLong();
            outtime = in.readLong();
            foodnum = in.readFloat();
            finishNum = in.readFloat();
            foodprice = in.readFloat();
            detailId = in.readInt();
            option = in.readInt();
            // For version 48 or below, id is not read and keeps its current value, which is 0 on a
            // fresh object.
            if (version > 48) {
                id = in.readLong();
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Returns the same json object on success and null if any key fails.
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
            foodcode = json.readUTF("foodcode");
            foodname = json.readUTF("foodname");
            billid = json.readUTF("billid");
            userName = json.readUTF("userName");
            begintime = json.readLong("begintime");
            orderTime = json.readLong("orderTime");
            finishTime = json.readLong("finishTime");
            outtime = json.readLong("outtime");
            foodnum = json.readFloat("foodnum");
            finishNum = json.readFloat("finishNum");
            foodprice = json.readFloat("foodprice");
            detailId = json.readInt("detailId");
            option = json.readInt("option");
            id = json.readLong("id");
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Float fields are written as floats. id is always included, unlike the versioned binary
     * write.
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("foodcode", foodcode);
            json.put("foodname", foodname);
            json.put("billid", billid);
            json.put("userName", userName);
            json.put("begintime", begintime);
            json.put("orderTime", orderTime);
            json.put("finishTime", finishTime);
            json.put("outtime", outtime);
            json.put("foodnum", foodnum);
            json.put("finishNum", finishNum);
            json.put("foodprice", foodprice);
            json.put("detailId", detailId);
            json.put("option", option);
            json.put("id", id);
            return json;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Shared instance for use as a factory.
     */
    public static final CloudFinishFood READER = new CloudFinishFood();

    public String getFoodcode() {
        return foodcode;
    }

    public void setFoodcode(String foodcode) {
        this.foodcode = foodcode;
    }

    public String getFoodname() {
        return foodname;
    }

    public void setFoodname(String foodname) {
        this.foodname = foodname;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getBegintime() {
        return begintime;
    }

    public void setBegintime(long begintime) {
        this.begintime = begintime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getOuttime() {
        return outtime;
    }

    public void setOuttime(long outtime) {
        this.outtime = outtime;
    }

    public float getFoodnum() {
        return foodnum;
    }

    public void setFoodnum(float foodnum) {
        this.foodnum = foodnum;
    }

    public float getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(float finishNum) {
        this.finishNum = finishNum;
    }

    public float getFoodprice() {
        return foodprice;
    }

    public void setFoodprice(float foodprice) {
        this.foodprice = foodprice;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
