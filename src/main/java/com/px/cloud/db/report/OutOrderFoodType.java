/*
 * Holds a food category's numeric id and name, stores them in binary as a long followed by a UTF
 * string, and loads them from JSON. Both binary variants ignore the version argument, so every
 * version shares one format. Failures come back as false or null instead of being thrown.
 */
package com.px.cloud.db.report;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.io.IOException;


public class OutOrderFoodType extends Saveable<OutOrderFoodType> {
    private long id;
    private String name;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Only IOException is caught, so any other exception raised while writing propagates to the
     * caller.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(id);
            output.writeUTF(name);
            return true;
        }catch (IOException e){
            return false;
        }
    }

    /**
     * Same bytes as write(DataOutput); version is not consulted.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(id);
            output.writeUTF(name);
            return true;
        }catch (IOException e){
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readLong();
            name = input.readUTF();
            return true;
        }catch (IOException e){
            return false;
        }
    }

    /**
     * Same as read(DataInput); version is not consulted, which keeps it in step with the versioned
     * writer above.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readLong();
            name = input.readUTF();
            return true;
        }catch (IOException e){
            return false;
        }
    }

    /**
     * The name comes from the JSON key "categoryName", not "name". Any failure returns null, with
     * id possibly already set.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try{
            id = object.readLong("id");
            name = object.readUTF("categoryName");
            return object;
        }catch (Throwable e){
            return null;
        }
    }

    @Override
    public OutOrderFoodType newObject() {
        return new OutOrderFoodType();
    }

    @Override
    public OutOrderFoodType[] newArray(int size) {
        return new OutOrderFoodType[size];
    }

    /**
     * Shared static instance for calling newObject and newArray.
     */
    public static final OutOrderFoodType READER = new OutOrderFoodType();
}
