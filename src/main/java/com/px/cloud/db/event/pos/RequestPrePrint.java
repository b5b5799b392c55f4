/*
 * Holds a table name, a name and a phone number for a pre-print request, and converts them to and
 * from a binary stream and JSON. Every converter catches all Throwables and returns false or null
 * on failure.
 */
package com.px.cloud.db.event.pos;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class RequestPrePrint extends Saveable<RequestPrePrint> {

    public static final RequestPrePrint READER = new RequestPrePrint();

    /**
     * All three strings start as empty strings, so an object whose fields were never set still
     * holds non-null values.
     */
    private String tableName = "";

    private String name = "";

    private String phone = "";

    @Override
    public RequestPrePrint newObject() {
        return new RequestPrePrint();
    }

    @Override
    public RequestPrePrint[] newArray(int size) {
        return new RequestPrePrint[size];
    }

    /**
     * Writes three UTF strings in the order tableName, name, phone; read takes them back in that
     * order.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(this.tableName);
            output.writeUTF(this.name);
            output.writeUTF(this.phone);
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try {
            this.tableName = input.readUTF();
            this.name = input.readUTF();
            this.phone = input.readUTF();
            return true;
        } catch (Throwable t) {

        }
        return false;
    }

    /**
     * JSON keys match the field names; on an exception the method returns null, and fields read
     * before it keep their new values.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            this.tableName = object.readUTF("tableName");
            this.name = object.readUTF("name");
            this.phone = object.readUTF("phone");
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("tableName", this.tableName);
            object.put("name", this.name);
            object.put("phone", this.phone);
            return object;
        } catch (Throwable t) {

        }
        return null;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
