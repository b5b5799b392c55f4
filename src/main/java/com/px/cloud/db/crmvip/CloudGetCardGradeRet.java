/*
 * Pairs a long id with a string name and converts them to and from a binary stream and a
 * JsonObject, id first, then name, in both forms. Every conversion catches any Throwable and
 * reports failure by returning false or null.
 */
package com.px.cloud.db.crmvip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudGetCardGradeRet extends Saveable<CloudGetCardGradeRet> {

    /**
     * Shared instance, also returned by getREADER; newObject and newArray make fresh instances,
     * while a read into READER itself would change what every holder sees.
     */
    public static final CloudGetCardGradeRet READER = new CloudGetCardGradeRet();

    private long id;//long,
    /**
     * There is no initializer, so name is null until a setter or a read assigns it.
     */
    private String name;//  string,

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

    @Override
    public boolean write(DataOutput writer) {
        try {
            writer.writeLong(this.id);
            writer.writeUTF(this.name);
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Reads id and then name. If reading name fails, id has already been replaced and false is
     * returned.
     */
    @Override
    public boolean read(DataInput reader) {
        try {
            this.id = reader.readLong();
            this.name = reader.readUTF();
            return true;
        } catch (Throwable ignored) {
        }

        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            this.id = json.readLong("id");
            this.name = json.readUTF("name");
            return json;
        } catch (final Throwable ignored) {

        }

        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("id", this.id);
            json.put("name", this.name);
            return json;
        } catch (final Throwable ignored) {
        }

        return null;
    }

    public static CloudGetCardGradeRet getREADER() {
        return READER;
    }

    @Override
    public CloudGetCardGradeRet newObject() {
        return new CloudGetCardGradeRet();
    }

    @Override
    public CloudGetCardGradeRet[] newArray(int size) {
        return new CloudGetCardGradeRet[size];
    }
}
