/*
 * Describes one check as an int checkType plus an array of DataEntry key/value pairs. The pairs
 * are written and read in binary, with or without a version, and in JSON. getArgMap turns them
 * into a cached map for lookup by key.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.HashMap;
import java.util.Map;

public class GrouponCheckerArg extends Saveable<GrouponCheckerArg> {

    private int checkType = 0;

    private DataEntry[] args;//参数

    /**
     * Lookup cache built from args on first use; being transient, it is not part of the serialized
     * state.
     */
    private transient Map<String, String> map;

    @Override
    public GrouponCheckerArg newObject() {
        return new GrouponCheckerArg();
    }

    @Override
    public GrouponCheckerArg[] newArray(int size) {
        return new GrouponCheckerArg[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeInt(checkType);
            writeSaveableArray(output, args);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Passes version on to each DataEntry so nested entries use the same format as the caller.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeInt(checkType);
            writeSaveableArray(output, args, version);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input) {
        try {
            checkType = input.readInt();
            args = DataEntry.READER.readArray(input);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            checkType = input.readInt();
            args = DataEntry.READER.readArray(input, version);

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Each element is built through DataEntry.READER; returns null if a key is missing or
     * malformed.
     */
    @Override
    public JsonObject read(JsonObject input) {
        try {
            checkType = input.readInt("checkType");
            args = input.readSaveableArray("args", DataEntry.READER);

            return input;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject output) {
        try {
            output.put("checkType", checkType);
            output.put("args", args);

            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    public GrouponCheckerArg() {

    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public DataEntry[] getArgs() {
        return args;
    }

    public void setArgs(DataEntry[] args) {
        this.args = args;
    }

    /**
     * Builds the map only once, so later calls to setArgs or a new read do not change an already
     * built map. Null entries are skipped and duplicate keys keep the last value: args [a=1, a=2]
     * gives {a=2}. Null args gives an empty map, and callers share the same mutable instance.
     */
    public Map<String, String> getArgMap() {
        if (map == null) {
            map = new HashMap();
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    DataEntry entry = args[i];
                    if (entry != null) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        return map;
    }

    public static final GrouponCheckerArg READER = new GrouponCheckerArg();

}
