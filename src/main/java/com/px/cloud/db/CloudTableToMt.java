/*
 * Carries a table code with two integer status values and serialises them to binary and JSON. Both
 * binary write methods emit the same bytes whatever ver is, and both read methods consume them the
 * same way, so the version never changes the layout. The binary order puts subUseStatus before
 * useStatus, which differs from the field declarations and the JSON key order. Because JSON is
 * keyed, only the binary order has to stay in step between write and read.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudTableToMt extends Saveable<CloudTableToMt> {

    public static final CloudTableToMt READER = new CloudTableToMt();

    private String tableCode = "";
    private int useStatus = 0;
    private int subUseStatus = 0;

    public void setSubUseStatus(int subUseStatus) {
        this.subUseStatus = subUseStatus;
    }


    public void setTableCode(String tableCode){
        this.tableCode = tableCode;
    }
    public void setUseStatus(int useStatus){
        this.useStatus = useStatus;
    }

    public String getTableCode() {
        return tableCode;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public int getSubUseStatus() {
        return subUseStatus;
    }

    @Override
    public CloudTableToMt newObject() {
        return new CloudTableToMt();
    }

    @Override
    public CloudTableToMt[] newArray(int size) {
        return new CloudTableToMt[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(this.tableCode);
            output.writeInt(this.subUseStatus);
            output.writeInt(this.useStatus);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean write(DataOutput output, int ver) {
        try {
            output.writeUTF(this.tableCode);
            output.writeInt(this.subUseStatus);
            output.writeInt(this.useStatus);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.tableCode = input.readUTF();
            this.subUseStatus = input.readInt();
            this.useStatus = input.readInt();
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input, int ver) {
        try {
            this.tableCode = input.readUTF();
            this.subUseStatus = input.readInt();
            this.useStatus = input.readInt();
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject obj) {
        try {
            this.tableCode = obj.readUTF("tableCode");
            this.subUseStatus = obj.readInt("subUseStatus");
            this.useStatus = obj.readInt("useStatus");
            return obj;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject obj) {
        try {
            obj.put("tableCode", this.tableCode);
            obj.put("useStatus", this.useStatus);
            obj.put("subUseStatus", this.subUseStatus);
            return obj;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    public boolean idEqual(String id) {
        return false;
    }
}
