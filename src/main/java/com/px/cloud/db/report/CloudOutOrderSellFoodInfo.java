/*
 * One row of out-order food sales: name, category, quantity sold, price, a specification text and
 * an option int. In the versioned binary form, versions above 82 carry all six values, while 82
 * and below stop after price. read(DataInput, int) must therefore get the same version the writer
 * used, or the stream shifts. id is not written or read by any of the methods shown. JSON reading
 * takes the specification from "spec" and does not touch option.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;

public class CloudOutOrderSellFoodInfo extends Saveable<CloudOutOrderSellFoodInfo> {

    public static final CloudOutOrderSellFoodInfo READER = new CloudOutOrderSellFoodInfo();

    private int id;
    /**
     * The three strings have no default and are null on a new object.
     */
    private String foodName;
    private String foodCategoryName;
    private int saleNum;
    private long price;
    private String Specification;
    private int option;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodCategoryName() {
        return foodCategoryName;
    }

    public void setFoodCategoryName(String foodCategoryName) {
        this.foodCategoryName = foodCategoryName;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public boolean write(DataOutput out) {

        try {
            // The unversioned form always includes Specification and option, matching
            // read(DataInput).
            out.writeUTF(foodName);
            out.writeUTF(foodCategoryName);
            out.writeInt(saleNum);
            out.writeLong(price);
            out.writeUTF(Specification);
            out.writeInt(option);
            return true;
        } catch (IOException e) {
            return false;
        }

    }

    @Override
    public boolean write(DataOutput out, int version) {

        try {
            out.writeUTF(foodName);
            out.writeUTF(foodCategoryName);
            out.writeInt(saleNum);
            out.writeLong(price);
            // For example, version 83 writes name, category, saleNum, price, Specification and
            // option, while version 82 writes only the first four. A reader given 83 for data
            // written at 82 would take the next values in the stream as these two fields.
            if (version > 82) {
                out.writeUTF(Specification);
                out.writeInt(option);
            }

            return true;
        } catch (Throwable e) {
            return false;
        }

    }

    @Override
    public boolean read(DataInput in) {
        try {
            foodName = in.readUTF();
            foodCategoryName = in.readUTF();
            saleNum = in.readInt();
            price = in.readLong();
            Specification = in.readUTF();
            option = in.readInt();
            return true;
        } catch (IOException e) {
            return false;
        }

    }

    @Override
    public boolean read(DataInput in, int version) {
        try {
            foodName = in.readUTF();
            foodCategoryName = in.readUTF();
            saleNum = in.readInt();
            price = in.readLong();
            // When version is 82 or lower, Specification and option keep their prior values, which
            // are null and 0 on a new object.
            if (version > 82) {
                Specification = in.readUTF();
                option = in.readInt();
            }

            return true;
        } catch (IOException e) {
            // Only IOException is caught here, so other exceptions reach the caller.
            return false;
        }

    }

    @Override
    public JsonObject read(JsonObject object) {

        try {
            foodName = object.readUTF("foodName");
            foodCategoryName = object.readUTF("foodCategoryName");
            saleNum = object.readInt("saleNum");
            price = object.readLong("price");
            // The specification is read from the key "spec". option is left at whatever value it
            // already had.
            Specification = object.readUTF("spec");
            return object;
        } catch (Throwable e) {
            // Throwable is caught, so any failure yields null after the earlier fields may already
            // be set.
            return null;
        }


    }

    @Override
    public CloudOutOrderSellFoodInfo newObject() {
        return new CloudOutOrderSellFoodInfo();
    }

    @Override
    public CloudOutOrderSellFoodInfo[] newArray(int size) {
        return new CloudOutOrderSellFoodInfo[size];
    }
}
