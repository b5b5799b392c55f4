/*
 * Describes one entry of a combo, holding a referenced food's id and name, its prices and count, a
 * nested array of CloudComboSubItem and a string array. It serializes itself the same way
 * CloudComboFood does, to a binary stream and to a JsonObject. CloudComboFood reads and writes
 * arrays of these in the middle of its own stream, so any change to the byte layout here moves
 * every later field of the enclosing combo. Unlike the combo, its versioned methods keep one fixed
 * layout of their own and only forward the version to the nested sub-items.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class CloudComboItem extends Saveable<CloudComboItem>
{
    /**
     * Shared default instance; in the shown code it serves as the receiver of readArray when
     * CloudComboFood decodes its item arrays.
     */
    public final static CloudComboItem READER = new CloudComboItem();

    private long id = 0;
    private long foodid = 0;
    private String foodname = "";
    private float comboprice = 0.0f;
    private float originalprice = 0.0f;
    /**
     * The count is a float, so fractional quantities such as 0.5 can be stored as well as whole
     * ones.
     */
    private float count = 0.0f;
    private String isnoselect = "";
    private String isnodefault = "";
    /**
     * Has no initializer, so it is null until a read or setCdatList assigns it.
     */
    private CloudComboSubItem[] cdatList;
    private String norms = "";
    // 口味
    private String[] practices;
    //分组名称
    private String groupName = "";
    //是否可多选 0-不可多选
    private int isRepeatable = 0;
    //组内序号
    private int itemId = 0;

    @Override
    public CloudComboItem newObject()
    {
        return new CloudComboItem();
    }

    @Override
    public CloudComboItem[] newArray(int size)
    {
        return new CloudComboItem[size];
    }

    /**
     * Writes the fields in the fixed order read(DataInput) consumes; any Throwable returns false
     * and leaves the bytes already written in the output.
     */
    @Override
    public boolean write(DataOutput output)
    {
        try
        {
            output.writeLong(this.id);
            output.writeLong(this.foodid);
            output.writeUTF(this.foodname);
            output.writeFloat(this.comboprice);
            output.writeFloat(this.originalprice);
            output.writeFloat(this.count);
            output.writeUTF(this.isnoselect);
            output.writeUTF(this.isnodefault);
            writeSaveableArray(output, this.cdatList);
            output.writeUTF(this.norms);
            // The string array goes through IOTool because it is plain text rather than Saveable
            // objects; read(DataInput) calls IOTool.readStringArray at this same position.
            IOTool.writeStringArray(output, this.practices);
            output.writeUTF(this.groupName);
            output.writeInt(this.isRepeatable);
            output.writeInt(this.itemId);
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * The byte layout is identical to write(DataOutput); the version only reaches the sub-items,
     * so items written with version 88 and version 24200 differ only inside cdatList.
     */
    @Override
    public boolean write(DataOutput output, int version)
    {
        try
        {
            output.writeLong(this.id);
            output.writeLong(this.foodid);
            output.writeUTF(this.foodname);
            output.writeFloat(this.comboprice);
            output.writeFloat(this.originalprice);
            output.writeFloat(this.count);
            output.writeUTF(this.isnoselect);
            output.writeUTF(this.isnodefault);
            writeSaveableArray(output, this.cdatList, version);
            output.writeUTF(this.norms);
            IOTool.writeStringArray(output, this.practices);
            output.writeUTF(this.groupName);
            output.writeInt(this.isRepeatable);
            output.writeInt(this.itemId);
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Reads the fields in the same order they were written. On failure it returns false with the
     * earlier fields already overwritten.
     */
    @Override
    public boolean read(DataInput input)
    {
        try
        {
            this.id = input.readLong();
            this.foodid = input.readLong();
            this.foodname = input.readUTF();
            this.comboprice = input.readFloat();
            this.originalprice = input.readFloat();
            this.count = input.readFloat();
            this.isnoselect = input.readUTF();
            this.isnodefault = input.readUTF();
            this.cdatList = CloudComboSubItem.READER.readArray(input);
            this.norms = input.readUTF();
            this.practices = IOTool.readStringArray(input);
            this.groupName = input.readUTF();
            this.isRepeatable = input.readInt();
            this.itemId = input.readInt();
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Must receive the version the stream was written with, because the sub-item array is decoded
     * using it.
     */
    @Override
    public boolean read(DataInput input, int version)
    {
        try
        {
            this.id = input.readLong();
            this.foodid = input.readLong();
            this.foodname = input.readUTF();
            this.comboprice = input.readFloat();
            this.originalprice = input.readFloat();
            this.count = input.readFloat();
            this.isnoselect = input.readUTF();
            this.isnodefault = input.readUTF();
            this.cdatList = CloudComboSubItem.READER.readArray(input, version);
            this.norms = input.readUTF();
            this.practices = IOTool.readStringArray(input);
            this.groupName = input.readUTF();
            this.isRepeatable = input.readInt();
            this.itemId = input.readInt();
            return true;
        }
        catch(Throwable e)
        {
            return false;
        }
    }

    /**
     * Reads each field by key, so key order does not matter; returns jo, or null if any read
     * throws after earlier fields were already set.
     */
    @Override
    public JsonObject read(JsonObject jo)
    {
        try
        {
            this.id=jo.readLong("id");
            this.foodid=jo.readLong("foodid");
            this.foodname=jo.readUTF("foodname");
            this.comboprice=jo.readFloat("comboprice");
            this.originalprice=jo.readFloat("originalprice");
            this.count=jo.readFloat("count");
            this.isnoselect=jo.readUTF("isnoselect");
            this.isnodefault=jo.readUTF("isnodefault");
            this.cdatList = jo.readSaveableArray("cdatList", CloudComboSubItem.READER);
            this.norms=jo.readUTF("norms");
            this.practices=jo.readStringArray("practices");
            this.groupName = jo.readUTF("groupName");
            this.isRepeatable = jo.readInt("isRepeatable");
            this.itemId = jo.readInt("itemId");
            return jo;
        }
        catch(Throwable e)
        {
            return null;
        }
    }

    /**
     * Writes every field, including both arrays as they stand, under its own key; returns jo, or
     * null if any put throws.
     */
    @Override
    public JsonObject write(JsonObject jo)
    {
        try
        {
            jo.put("id", this.id);
            jo.put("foodid", this.foodid);
            jo.put("foodname", this.foodname);
            jo.put("comboprice", this.comboprice);
            jo.put("originalprice", this.originalprice);
            jo.put("count", this.count);
            jo.put("isnoselect", this.isnoselect);
            jo.put("isnodefault", this.isnodefault);
            jo.put("cdatList", this.cdatList);
            jo.put("norms", this.norms);
            jo.put("practices", this.practices);
            jo.put("groupName", this.groupName);
            jo.put("isRepeatable", this.isRepeatable);
            jo.put("itemId", this.itemId);
            return jo;
        }
        catch(Throwable e)
        {
            return null;
        }
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getFoodid()
    {
        return foodid;
    }

    public void setFoodid(long foodid)
    {
        this.foodid = foodid;
    }

    public String getFoodname()
    {
        return foodname;
    }

    public void setFoodname(String foodname)
    {
        this.foodname = foodname;
    }

    public float getComboprice()
    {
        return comboprice;
    }

    public void setComboprice(float comboprice)
    {
        this.comboprice = comboprice;
    }

    public float getOriginalprice()
    {
        return originalprice;
    }

    public void setOriginalprice(float originalprice)
    {
        this.originalprice = originalprice;
    }

    public float getCount()
    {
        return count;
    }

    public void setCount(float count)
    {
        this.count = count;
    }

    public String getIsnoselect()
    {
        return isnoselect;
    }

    public void setIsnoselect(String isnoselect)
    {
        this.isnoselect = isnoselect;
    }

    public String getIsnodefault()
    {
        return isnodefault;
    }

    public void setIsnodefault(String isnodefault)
    {
        this.isnodefault = isnodefault;
    }

    public CloudComboSubItem[] getCdatList()
    {
        return cdatList;
    }

    public void setCdatList(CloudComboSubItem[] cdatList)
    {
        this.cdatList = cdatList;
    }

    public String getNorms()
    {
        return norms;
    }

    public void setNorms(String norms)
    {
        this.norms = norms;
    }

    /**
     * Returns the internal array itself, so edits to its elements change this item's stored
     * values.
     */
    public String[] getPractices()
    {
        return practices;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setPractices(String[] practices)
    {
        this.practices = practices;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getIsRepeatable() {
        return isRepeatable;
    }

    public void setIsRepeatable(int isRepeatable) {
        this.isRepeatable = isRepeatable;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
}
