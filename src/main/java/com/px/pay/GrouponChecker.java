/*
 * Bundles a long id, a format version number, a raw application byte block and an array of
 * GrouponCheckerArg check parameters. The record is written and read in binary, with or without a
 * version, and in JSON. In the versioned methods the version parameter only steers how the nested
 * args are written and read; the record's own version field is always stored as a plain int.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

public class GrouponChecker extends Saveable<GrouponChecker> {

    private long id = 0;
    /**
     * Starts at VERSION (1) and travels with the record as ordinary data, independent of any
     * stream version passed in.
     */
    private int version = VERSION;
    private byte[] appData;//应用层数据

    private GrouponCheckerArg[] checkArgs;//校验的参数

    @Override
    public GrouponChecker newObject() {
        return new GrouponChecker();
    }

    @Override
    public GrouponChecker[] newArray(int size) {
        return new GrouponChecker[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(id);
            output.writeInt(version);
            IOTool.writeByteArray(output, appData);
            writeSaveableArray(output, checkArgs);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The parameter shadows the field: this.version is written as data, while the parameter
     * version is passed only to writeSaveableArray for the nested args.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(id);
            output.writeInt(this.version);
            IOTool.writeByteArray(output, appData);
            writeSaveableArray(output, checkArgs, version);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads id, the stored version, appData through IOTool, then the args through
     * GrouponCheckerArg.READER, in write order.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readLong();
            version = input.readInt();
            appData = IOTool.readByteArray(input);
            checkArgs = GrouponCheckerArg.READER.readArray(input);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * this.version comes from the stream, while the parameter version only decides how the nested
     * args are read; it must equal the version given to the matching write.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readLong();
            this.version = input.readInt();
            appData = IOTool.readByteArray(input);
            checkArgs = GrouponCheckerArg.READER.readArray(input, version);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * appData and checkArgs use the JsonObject's byte-array and Saveable-array readers, with
     * GrouponCheckerArg.READER building each element; returns null on failure.
     */
    @Override
    public JsonObject read(JsonObject input) {
        try {
            id = input.readLong("id");
            version = input.readInt("version");
            appData = input.readByteArray("appData");

            checkArgs = input.readSaveableArray("checkArgs", GrouponCheckerArg.READER);
            return input;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject output) {
        try {
            output.put("id", id);
            output.put("version", version);
            output.put("appData", appData);
            output.put("checkArgs", checkArgs);

            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    public GrouponChecker() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public byte[] getAppData() {
        return appData;
    }

    public void setAppData(byte[] appData) {
        this.appData = appData;
    }

    public GrouponCheckerArg[] getCheckArgs() {
        return checkArgs;
    }

    public void setCheckArgs(GrouponCheckerArg[] checkArgs) {
        this.checkArgs = checkArgs;
    }

    public static final GrouponChecker READER = new GrouponChecker();

    public static final int VERSION = 1;

}
