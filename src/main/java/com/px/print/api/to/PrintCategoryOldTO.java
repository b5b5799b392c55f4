/*
 * Deprecated record of a category with an int id, a name and an array of food id strings. It is
 * serialized as JSON and as binary through the Saveable hooks. Both formats use the order id,
 * name, foodIds.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

@Deprecated
public class PrintCategoryOldTO extends Saveable<PrintCategoryOldTO> {
    private static final String TAG = "PrintCategoryOldTO";
    /**
     * Shared instance whose newObject and newArray produce new objects and arrays.
     */
    public static final PrintCategoryOldTO READER = new PrintCategoryOldTO();

    private int id;
    private String name;
    private String[] foodIds;

    @Override
    public PrintCategoryOldTO[] newArray(int len) {
        return new PrintCategoryOldTO[len];
    }

    @Override
    public PrintCategoryOldTO newObject() {
        return new PrintCategoryOldTO();
    }
    @Override
    public void doRead(JsonObject jo) throws Exception {
        // The JSON keys id, name and foodIds match doWrite(JsonObject) one for one.
        this.id = jo.readInt("id");
        this.name = jo.readUTF("name");
        this.foodIds = jo.readStringArray("foodIds");
    }

    @Override
    public boolean doRead(DataInput in) throws Exception {
        // Binary reads follow doWrite(DataOutput) exactly: an int, a UTF string, then a string
        // array via IOTool. Reordering either side breaks round trips.
        this.id = in.readInt();
        this.name = in.readUTF();
        this.foodIds = IOTool.readStringArray(in);
        // Returns true only on completion; any read failure propagates as an exception.
        return true;
    }

    @Override
    public void doWrite(DataOutput out) throws Exception {
        out.writeInt(this.id);
        out.writeUTF(this.name);
        IOTool.writeStringArray(out, foodIds);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void doWrite(JsonObject jo) throws Exception {
        jo.put("id", id);
        jo.put("name", name);
        jo.put("foodIds", foodIds);

    }

    public String[] getFoodIds() {
        return foodIds;
    }

    public void setFoodIds(String[] foodIds) {
        this.foodIds = foodIds;
    }

    @Override
    public String toString() {
        return GsonUtil.toString(this);
    }
}
