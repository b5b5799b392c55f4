/*
 * Holds one day's order totals (amounts, fees, payments and order count, all as ints starting at
 * zero) and serializes them to binary, with or without a format version, and to and from JSON. The
 * unversioned binary pair always moves all fourteen ints; the versioned pair moves the first
 * eleven and adds hotelPay, salesAmount and hotelShippingFee only when the version is above 89.
 * JSON uses the field names as keys except for salesAmount, which is stored as "turnover". Data
 * must be read back with the same method variant and version it was written with, since the binary
 * form is bare ints with no field markers.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class OrderDaily extends Saveable<OrderDaily> {

    /**
     * Shared static instance for calling newObject and newArray; setting or reading on it changes
     * state seen by every holder of the reference.
     */
    public static final OrderDaily READER = new OrderDaily();

    /**
     * Each field starts at zero, which is also the value the three newer fields keep when an
     * old-version stream is read into a fresh object.
     */
    private int originAmount = 0;
    private int payAmount = 0;
    private int reduceFee = 0;
    private int onlinePay = 0;
    private int deliveryPay = 0;
    private int orderCount = 0;
    /**
     * Stored as given; nothing in this class derives it from orderCount or the amounts.
     */
    private int orderAvgConsume = 0;
    private int foodTotalPrice = 0;
    private int packageFee = 0;
    private int shippingFee = 0;
    private int erpRecieveMoney = 0;
    private int hotelPay = 0;
    private int salesAmount = 0;
    private int hotelShippingFee = 0;

    public int getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(int originAmount) {
        this.originAmount = originAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getReduceFee() {
        return reduceFee;
    }

    public void setReduceFee(int reduceFee) {
        this.reduceFee = reduceFee;
    }

    public int getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(int onlinePay) {
        this.onlinePay = onlinePay;
    }

    public int getDeliveryPay() {
        return deliveryPay;
    }

    public void setDeliveryPay(int deliveryPay) {
        this.deliveryPay = deliveryPay;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getOrderAvgConsume() {
        return orderAvgConsume;
    }

    public void setOrderAvgConsume(int orderAvgConsume) {
        this.orderAvgConsume = orderAvgConsume;
    }

    public int getFoodTotalPrice() {
        return foodTotalPrice;
    }

    public void setFoodTotalPrice(int foodTotalPrice) {
        this.foodTotalPrice = foodTotalPrice;
    }

    public int getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(int packageFee) {
        this.packageFee = packageFee;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getErpRecieveMoney() {
        return erpRecieveMoney;
    }

    public void setErpRecieveMoney(int erpRecieveMoney) {
        this.erpRecieveMoney = erpRecieveMoney;
    }

    public int getHotelPay() {
        return hotelPay;
    }

    public void setHotelPay(int hotelPay) {
        this.hotelPay = hotelPay;
    }

    public int getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(int salesAmount) {
        this.salesAmount = salesAmount;
    }

    public int getHotelShippingFee() {
        return hotelShippingFee;
    }

    public void setHotelShippingFee(int hotelShippingFee) {
        this.hotelShippingFee = hotelShippingFee;
    }

    /**
     * Writes all fourteen ints regardless of version, matching read(DataInput). The output equals
     * what the versioned writer produces for any version above 89.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(originAmount);
            output.writeInt(payAmount);
            output.writeInt(reduceFee);
            output.writeInt(onlinePay);
            output.writeInt(deliveryPay);
            output.writeInt(orderCount);
            output.writeInt(orderAvgConsume);
            output.writeInt(foodTotalPrice);
            output.writeInt(packageFee);
            output.writeInt(shippingFee);
            output.writeInt(erpRecieveMoney);
            output.writeInt(hotelPay);
            output.writeInt(salesAmount);
            output.writeInt(hotelShippingFee);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Example: version 89 writes eleven ints, originAmount through erpRecieveMoney; version 90
     * writes those eleven plus hotelPay, salesAmount and hotelShippingFee, fourteen in all.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeInt(originAmount);
            output.writeInt(payAmount);
            output.writeInt(reduceFee);
            output.writeInt(onlinePay);
            output.writeInt(deliveryPay);
            output.writeInt(orderCount);
            output.writeInt(orderAvgConsume);
            output.writeInt(foodTotalPrice);
            output.writeInt(packageFee);
            output.writeInt(shippingFee);
            output.writeInt(erpRecieveMoney);
            // these fields only exist in the format after version 89
            if (version > 89) {
                // Written in the same order read(DataInput, int) reads them back.
                output.writeInt(hotelPay);
                output.writeInt(salesAmount);
                output.writeInt(hotelShippingFee);
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Writes salesAmount under the key "turnover", the same key read(JsonObject) takes it from.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("originAmount", originAmount);
            object.put("payAmount", payAmount);
            object.put("reduceFee", reduceFee);
            object.put("onlinePay", onlinePay);
            object.put("deliveryPay", deliveryPay);
            object.put("orderCount", orderCount);
            object.put("orderAvgConsume", orderAvgConsume);
            object.put("foodTotalPrice", foodTotalPrice);
            object.put("packageFee", packageFee);
            object.put("shippingFee", shippingFee);
            object.put("erpRecieveMoney", erpRecieveMoney);
            object.put("hotelPay", hotelPay);
            object.put("turnover", salesAmount);
            object.put("hotelShippingFee", hotelShippingFee);
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Expects all fourteen ints. A stream written at version 89 or below holds only eleven, so
     * this reader would take three ints from whatever follows; use the versioned reader for such
     * data.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            originAmount = input.readInt();
            payAmount = input.readInt();
            reduceFee = input.readInt();
            onlinePay = input.readInt();
            deliveryPay = input.readInt();
            orderCount = input.readInt();
            orderAvgConsume = input.readInt();
            foodTotalPrice = input.readInt();
            packageFee = input.readInt();
            shippingFee = input.readInt();
            erpRecieveMoney = input.readInt();
            hotelPay = input.readInt();
            salesAmount = input.readInt();
            hotelShippingFee = input.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Must get the version used at write time. With 89 or below it reads eleven ints and leaves
     * hotelPay, salesAmount and hotelShippingFee unchanged, so a reused object keeps their
     * previous values instead of zero.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            originAmount = input.readInt();
            payAmount = input.readInt();
            reduceFee = input.readInt();
            onlinePay = input.readInt();
            deliveryPay = input.readInt();
            orderCount = input.readInt();
            orderAvgConsume = input.readInt();
            foodTotalPrice = input.readInt();
            packageFee = input.readInt();
            shippingFee = input.readInt();
            erpRecieveMoney = input.readInt();
            if (version > 89) {
                hotelPay = input.readInt();
                salesAmount = input.readInt();
                hotelShippingFee = input.readInt();
            }

            return true;
        } catch (Throwable e) {
            // Logs the failure with an empty tag and then returns false; the other conversion
            // methods here return without logging.
            Log.e("",e);
            return false;
        }
    }

    /**
     * Reads all fourteen keys with readInt and returns the object on success. On any Throwable it
     * returns null, with the fields before the failing key already set.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            originAmount = object.readInt("originAmount");
            payAmount = object.readInt("payAmount");
            reduceFee = object.readInt("reduceFee");
            onlinePay = object.readInt("onlinePay");
            deliveryPay = object.readInt("deliveryPay");
            orderCount = object.readInt("orderCount");
            orderAvgConsume = object.readInt("orderAvgConsume");
            foodTotalPrice = object.readInt("foodTotalPrice");
            packageFee = object.readInt("packageFee");
            shippingFee = object.readInt("shippingFee");
            erpRecieveMoney = object.readInt("erpRecieveMoney");
            hotelPay = object.readInt("hotelPay");
            // Takes salesAmount from "turnover", the key write(JsonObject) uses, so a
            // "salesAmount" key in the input is ignored.
            salesAmount = object.readInt("turnover");
            hotelShippingFee = object.readInt("hotelShippingFee");
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Factory overrides: a fresh instance with every field at zero, and an array of the requested
     * length with all slots null.
     */
    @Override
    public OrderDaily newObject() {
        return new OrderDaily();
    }

    @Override
    public OrderDaily[] newArray(int size) {
        return new OrderDaily[size];
    }
}
