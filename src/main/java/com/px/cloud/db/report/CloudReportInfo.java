/*
 * Describes one food line of a sales report: name, category, quantity, the two money amounts, and
 * the practice, specification, option and sub-category details, stored in binary through Saveable.
 * The unversioned write and read carry every field. The versioned pair leaves out two groups of
 * fields for lower versions, so data written with a version must be read with the same one.
 * CloudReportFoodSell builds these rows from JSON and stores them as its row array.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

public class CloudReportInfo extends Saveable<CloudReportInfo> {

    private int id;
    private String foodName;
    private String foodType;
    private double foodNum;
    private long needMoney;
    private long realMoney;
    private String Specification;
    private String Practice;
    private int option;
    private String subFoodCategoryName;
    /**
     * Only the unversioned methods and versions above 24199 write and read this flag, together
     * with subFoodCategoryName.
     */
    private boolean haveSecondCategory;

    public void setSubFoodCategoryName(String subFoodCategoryName) {
        this.subFoodCategoryName = subFoodCategoryName;
    }

    public String getSubFoodCategoryName() {
        return subFoodCategoryName;
    }

    public void setHaveSecondCategory(boolean haveSecondCategory) {
        this.haveSecondCategory = haveSecondCategory;
    }

    public boolean isHaveSecondCategory() {
        return haveSecondCategory;
    }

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

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public double getFoodNum() {
        return foodNum;
    }

    public void setFoodNum(double foodNum) {
        this.foodNum = foodNum;
    }

    public long getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(long needMoney) {
        this.needMoney = needMoney;
    }

    public long getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(long realMoney) {
        this.realMoney = realMoney;
    }

    public String getSpecification() {
        return Specification;
    }

    public void setSpecification(String specification) {
        Specification = specification;
    }

    public String getPractice() {
        return Practice;
    }

    public void setPractice(String practice) {
        Practice = practice;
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
            out.writeInt(id);
            out.writeUTF(foodName);
            out.writeUTF(foodType);
            out.writeDouble(foodNum);
            out.writeLong(needMoney);
            out.writeLong(realMoney);
            // Practice is written before Specification here and in both reads. Swapping the order
            // on one side only would exchange the two strings.
            out.writeUTF(Practice);
            out.writeUTF(Specification);
            out.writeInt(option);
            out.writeUTF(subFoodCategoryName);
            out.writeBoolean(haveSecondCategory);
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * Writes the six base fields for every version. It adds practice, specification and option
     * when ver is above 82, and the sub-category name and flag when ver is above 24199. For ver
     * 100 that is nine fields, for ver 24200 all eleven, and for ver 82 only six.
     */
    @Override
    public boolean write(DataOutput out, int ver) {
        try {
            out.writeInt(id);
            out.writeUTF(foodName);
            out.writeUTF(foodType);
            out.writeDouble(foodNum);
            out.writeLong(needMoney);
            out.writeLong(realMoney);
            if (ver > 82) {
                out.writeUTF(Practice);
                out.writeUTF(Specification);
                out.writeInt(option);
            }
            if (ver > 24199) {
                out.writeUTF(subFoodCategoryName);
                out.writeBoolean(haveSecondCategory);
            }
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * Expects the full eleven-field layout of write(DataOutput). Data from a versioned write at
     * version 24199 or below is shorter, so reading it here fails or takes later bytes as these
     * fields.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            this.id = in.readInt();
            this.foodName = in.readUTF();
            this.foodType = in.readUTF();
            this.foodNum = in.readDouble();
            this.needMoney = in.readLong();
            this.realMoney = in.readLong();
            this.Practice = in.readUTF();
            this.Specification = in.readUTF();
            this.option = in.readInt();
            this.subFoodCategoryName = in.readUTF();
            this.haveSecondCategory = in.readBoolean();
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }

    /**
     * Applies the same version checks as write(DataOutput, int). Fields skipped for a low version
     * keep their current values on this instance.
     */
    @Override
    public boolean read(DataInput in, int ver) {
        try {
            this.id = in.readInt();
            this.foodName = in.readUTF();
            this.foodType = in.readUTF();
            this.foodNum = in.readDouble();
            this.needMoney = in.readLong();
            this.realMoney = in.readLong();
            if (ver > 82) {
                this.Practice = in.readUTF();
                this.Specification = in.readUTF();
                this.option = in.readInt();
            }
            if (ver > 24199) {
                this.subFoodCategoryName = in.readUTF();
                this.haveSecondCategory = in.readBoolean();
            }
            return true;
        } catch (Throwable ignore) {

        }
        return false;
    }


    /**
     * CloudReportFoodSell calls readArray on this instance to rebuild its rows.
     */
    public static final CloudReportInfo READER = new CloudReportInfo();

    @Override
    public CloudReportInfo newObject() {
        return new CloudReportInfo();
    }

    @Override
    public CloudReportInfo[] newArray(int len) {
        return new CloudReportInfo[len];
    }
}
