/*
 * Carries a category with a numeric id, a name and a list of food id strings, and converts it to
 * and from a keyed JSON object and a positional binary stream. newObject and newArray let generic
 * Saveable code build instances and arrays of this type, and READER is the shared instance handed
 * to it as a factory.
 */
package com.px.print.api.to;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;
import com.px.print.common.util.GsonUtil;

public class PrintCategoryTO extends Saveable<PrintCategoryTO> {

    private static final String TAG = PrintCategoryTO.class.getSimpleName();

    public static final PrintCategoryTO READER = new PrintCategoryTO();

    /**
     * id
     */
    private long id;

    /**
     * 名称
     */
    private String name;

    /**
     * 商品id列表
     */
    private String[] foodIds;

    @Override
    public PrintCategoryTO[] newArray(int size) {
        return new PrintCategoryTO[size];
    }

    @Override
    public PrintCategoryTO newObject() {
        return new PrintCategoryTO();
    }

    @Override
    public void doRead(JsonObject io) throws Exception {
        // Fields are fetched by key, so the order of these reads does not have to match
        // doWrite(JsonObject).
        id = io.readLong("id");
        name = io.readUTF("name");
        foodIds = io.readStringArray("foodIds");
    }

    @Override
    public void doWrite(JsonObject io) throws Exception {
        io.put("id", id);
        io.put("name", name);
        io.put("foodIds", foodIds);
    }

    @Override
    public boolean doRead(DataInput data) throws Exception {
        // The binary form carries no keys: this read order of long, UTF string, then string array
        // must match doWrite(DataOutput) exactly, or every later field is misread.
        id = data.readLong();
        name = data.readUTF();
        foodIds = IOTool.readStringArray(data);

        return true;
    }

    @Override
    public void doWrite(DataOutput data) throws Exception {
        data.writeLong(id);
        data.writeUTF(name);
        IOTool.writeStringArray(data, foodIds);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getFoodIds() {
        return foodIds;
    }

    public void setFoodIds(String[] foodIds) {
        this.foodIds = foodIds;
    }

    public String toString() {
        return GsonUtil.toString(this);
    }
}
