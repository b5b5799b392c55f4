/*
 * Describes one category by numeric id, name and a list of food id strings, and converts it to and
 * from a binary stream and a JSON object. The binary form is id, then name, then the string array
 * written through IOTool, and each conversion returns false or null on any Throwable instead of
 * throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudPrintCategory extends Saveable<CloudPrintCategory> {

    @Override
    public CloudPrintCategory newObject() {
        return new CloudPrintCategory();
    }
    public static final CloudPrintCategory READER = new CloudPrintCategory();

    @Override
    public CloudPrintCategory[] newArray(int size) {
        return new CloudPrintCategory[size];
    }
    //分类id
    private int id = 0;
    //分类名称
    private String name = "";
    //菜品编号列表
    private String[] foodIds;

    /**
     * Used by newObject; leaves foodIds null until it is set or read.
     */
    public CloudPrintCategory() {
    }

    /**
     * Stores the given array reference as is, so later changes to that array show up in this
     * category.
     */
    public CloudPrintCategory(int id, String name, String[] foodIds) {
        this.id = id;
        this.name = name;
        this.foodIds = foodIds;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the foodIds
     */
    public String[] getFoodIds() {
        return foodIds;
    }

    /**
     * @param foodIds the foodIds to set
     */
    public void setFoodIds(String[] foodIds) {
        this.foodIds = foodIds;
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(id);
            out.writeUTF(name);
            IOTool.writeStringArray(out, foodIds);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * The version argument is ignored, so this writes exactly the bytes write(DataOutput) does.
     */
    @Override
    public boolean write(DataOutput out, int version) {
        try {
            out.writeInt(id);
            out.writeUTF(name);
            IOTool.writeStringArray(out, foodIds);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject write(JsonObject writer) {
        try {
            writer.put("id", id);
            writer.put("name", name);
            writer.put("foodIds", foodIds);
            return writer;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Reads id, name and the string array in the order the write methods produce them; a failure
     * after id leaves id already replaced and returns false.
     */
    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readInt();
            name = in.readUTF();
            foodIds = IOTool.readStringArray(in);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject reader) {
        try {
            id = reader.readInt("id");
            name = reader.readUTF("name");
            // "foodIds" is read back as a string array, matching the array the JSON write puts
            // under that key.
            foodIds = reader.readStringArray("foodIds");
            return reader;
        } catch (Throwable t) {
            return null;
        }
    }
}
