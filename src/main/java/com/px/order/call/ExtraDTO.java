/*
 * Holds one practice or addition attached to a call-order dish: an integer type code and a name.
 * CallOrderFood sets the type to 3 for practices and 2 for additions. It is encoded to JSON under
 * the keys "type" and "name", and to binary as an int followed by a UTF string.
 */
package com.px.order.call;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 *
 * 呼叫点餐参数模型，菜品的加作和加料
 */
public class ExtraDTO  extends Saveable <ExtraDTO>{
    private static final String TAG ="ExtraDTO";

    /**
     * Prototype instance that CallOrderFood passes when reading ExtraDTO arrays.
     */
    public static final ExtraDTO READER = new ExtraDTO();

    /**
     * type 加料加作
     */
    private int type;
    /**
     * name 加料加作名称
     */
    private String name = "";


    public ExtraDTO newObject() {
        return new ExtraDTO();
    }

    public ExtraDTO[] newArray(int size) {
        return new ExtraDTO[size];
    }


    public void doRead(JsonObject reader)throws Exception{
        type = reader.readInt("type");
        name = reader.readUTF("name");

    }

    /**
     * Must read the int before the string, mirroring doWrite(DataOutput).
     */
    public boolean doRead(DataInput input) throws Exception {
        this.type = input.readInt();
        this.name=input.readUTF();
        return true;
    }


    public void doWrite(DataOutput output) throws Exception {

        output.writeInt(type);
        output.writeUTF(name);
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void doWrite(JsonObject writer) throws Exception {
        writer.put("type", type);
        writer.put("name",name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
