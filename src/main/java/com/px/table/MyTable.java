/*
 * Stores an id, a user id and a string of tables, and serializes them through the doRead and
 * doWrite hooks rather than full read and write methods. The JSON and binary forms carry the same
 * three fields, and the binary reader consumes them in the order the writer emits them: id, then
 * userId, then tables.
 */
package com.px.table;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class MyTable extends Saveable<MyTable> {
    private static final String TAG = "MyTable";
    public static final int VERSION = 1;
    public static final MyTable READER = new MyTable();
    private long id;
    private long userId;
    /**
     * Has no default value, so it stays null until it is set or read.
     */
    private String tables;

    @Override
    public MyTable[] newArray(int size) {
        return new MyTable[size];
    }

    @Override
    public MyTable newObject() {
        return new MyTable();
    }

    @Override
    public void doRead(JsonObject json) throws Exception {
        id = json.readLong("id");
        userId = json.readLong("userId");
        tables = json.readUTF("tables");
    }

    /**
     * Always reports success; any read failure surfaces as a thrown exception instead of a false
     * result.
     */
    @Override
    public boolean doRead(DataInput input) throws Exception {
        id = input.readLong();
        userId = input.readLong();
        tables = input.readUTF();
        return true;
    }

    @Override
    public void doWrite(DataOutput output) throws Exception {
        output.writeLong(id);
        output.writeLong(userId);
        output.writeUTF(tables);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void doWrite(JsonObject json) throws Exception {
        json.put("id", id);
        json.put("userId", userId);
        json.put("tables", tables);
    }

    public String getTables() {
        return tables;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }
}
