/*
 * Carries the query arguments for a food sales report: hotel id, a time window, a paging offset
 * and size, food and category name filters, two display switches, a sub-category name list with a
 * flag for including other sub-categories, and the sort field and direction. It writes these to a
 * binary stream and to a JsonObject, and reads them back. In the binary layout the sub-category
 * list and its flag sit between showNorms and the sort fields, so read and write must keep that
 * exact order. Failures in all four methods are swallowed and reported as false or null with no
 * logging.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudFoodSellArgs extends Saveable<CloudFoodSellArgs> {
    /**
     * Shared instance reached through the type name for reading and creating objects of this type.
     */
    public static final CloudFoodSellArgs READER = new CloudFoodSellArgs();

    private long hotelId = 0;
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Paging values pass through unchanged. Nothing here checks that they are non-negative or that
     * size is above zero.
     */
    private int start = 0;
    private int size = 0;
    private String foodName = "";
    private String foodCategoryName = "";
    /**
     * Both display switches are plain ints rather than booleans and are stored exactly as given.
     */
    private int showMethod = 0;      //是否显示做法
    private int showNorms = 0;       //是否显示规格
    private String sortField = "";  //排序字段
    private String sortType = "";  //排序方式

    /**
     * Unlike the other strings, this array has no default and stays null until set or read. The
     * binary and JSON writers both receive whatever value it holds.
     */
    private String subFoodCategoryNameList[];    //查询细类列表
    /**
     * Also an int switch with no default, so it is 0 on a new object.
     */
    private int includeOtherSubFoodCategoryName;   //是否包含其他细类中的数据

    public void setSubFoodCategoryNameList(String[] subFoodCategoryNameList) {
        this.subFoodCategoryNameList = subFoodCategoryNameList;
    }

    public String[] getSubFoodCategoryNameList() {
        return subFoodCategoryNameList;
    }

    public void setIncludeOtherSubFoodCategoryName(int includeOtherSubFoodCategoryName) {
        this.includeOtherSubFoodCategoryName = includeOtherSubFoodCategoryName;
    }

    public int getIncludeOtherSubFoodCategoryName() {
        return includeOtherSubFoodCategoryName;
    }

    @Override
    public CloudFoodSellArgs newObject() {
        return new CloudFoodSellArgs();
    }

    @Override
    public CloudFoodSellArgs[] newArray(int size) {
        return new CloudFoodSellArgs[size];
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            // Field order here defines the stream. read(DataInput) mirrors it value by value,
            // including the string array placed before the sort fields.
            out.writeLong(hotelId);
            out.writeLong(startTime);
            out.writeLong(endTime);
            out.writeInt(start);
            out.writeInt(size);
            out.writeUTF(foodName);
            out.writeUTF(foodCategoryName);
            out.writeInt(showMethod);
            out.writeInt(showNorms);

            // The sub-category list and its flag are written after the two switches and before
            // sortField. read(DataInput) takes them at the same point, so moving either call
            // shifts every later value.
            IOTool.writeStringArray(out,subFoodCategoryNameList);
            out.writeInt(includeOtherSubFoodCategoryName);

            out.writeUTF(sortField);
            out.writeUTF(sortType);

        } catch (Throwable t) {
            // Throwable is caught, so runtime errors also end as a false return.
            return false;
        }
        return true;
    }

    @Override
    public boolean read(DataInput in) {
        try {
            hotelId = in.readLong();
            startTime = in.readLong();
            endTime = in.readLong();
            start = in.readInt();
            size = in.readInt();
            foodName = in.readUTF();
            foodCategoryName = in.readUTF();
            showMethod =  in.readInt();
            showNorms = in.readInt();

            // Read at the same position the writer placed the array, right after showNorms.
            subFoodCategoryNameList = IOTool.readStringArray(in);
            includeOtherSubFoodCategoryName = in.readInt();

            sortField = in.readUTF();
            sortType = in.readUTF();

            return true;
        } catch (Throwable e) {
            // Fields already assigned before the failure keep their new values.
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject object) {
        try {
            hotelId = object.readLong("hotelId");
            startTime = object.readLong("startTime");
            endTime = object.readLong("endTime");
            start = object.readInt("start");
            // The key is the word size followed by two spaces, identical to the key
            // write(JsonObject) uses. JSON built elsewhere must use this exact key for the value
            // to be read.
            size = object.readInt("size  ");
            foodName = object.readUTF("foodName");
            foodCategoryName = object.readUTF("foodCategoryName");
            showMethod = object.readInt("showMethod");
            showNorms = object.readInt("showNorms");

            subFoodCategoryNameList = object.readStringArray("subFoodCategoryNameList");
            includeOtherSubFoodCategoryName = object.readInt("includeOtherSubFoodCategoryName");

            sortField = object.readUTF("sortField");
            sortType = object.readUTF("sortType");

            return object;
        } catch (Throwable t) {
            // Any failure returns null, and fields set before it stay changed.
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("hotelId", hotelId);
            object.put("startTime", startTime);
            object.put("endTime", endTime);
            object.put("start", start);

            // Same two-space key as in read(JsonObject). Changing one side alone breaks the round
            // trip for size.
            object.put("size  ", size);

            object.put("foodName", foodName);
            object.put("foodCategoryName", foodCategoryName);
            object.put("showMethod", showMethod);
            object.put("showNorms", showNorms);
            // The array is handed to put as it is, and may be null if it was never set or read.
            object.put("subFoodCategoryNameList",subFoodCategoryNameList);
            object.put("includeOtherSubFoodCategoryName",includeOtherSubFoodCategoryName);

            object.put("sortField", sortField);
            object.put("sortType", sortType);

            return object;
        } catch (Throwable t) {
            return null;
        }
    }

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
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

    public int getShowMethod() {
        return showMethod;
    }

    public void setShowMethod(int showMethod) {
        this.showMethod = showMethod;
    }

    public int getShowNorms() {
        return showNorms;
    }

    public void setShowNorms(int showNorms) {
        this.showNorms = showNorms;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
