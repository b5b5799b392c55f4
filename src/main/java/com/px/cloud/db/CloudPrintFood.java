/*
 * Wraps a single food code string, the element type of CloudPrint's food code list. It converts to
 * and from a binary stream, where it is one UTF string, and a JSON object under the key "code".
 * Failures return false or null instead of throwing.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CloudPrintFood extends Saveable<CloudPrintFood> {

    @Override
    public CloudPrintFood newObject() {
        return new CloudPrintFood();
    }
    public static final CloudPrintFood READER = new CloudPrintFood();

    @Override
    public CloudPrintFood[] newArray(int size) {
        return new CloudPrintFood[size];
    }

    /**
     * Empty by default, so a new instance written before setCode produces an empty UTF string.
     */
    private String code = "";

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeUTF(code);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            code = in.readUTF();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject reader) {
        try {
            code = reader.readUTF("code");
            return reader;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject writer) {
        try {
            writer.put("code", code);
            return writer;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Shows only the code; for example, a code of A1 prints as CloudPrintFood{code=A1}.
     */
    @Override
    public String toString() {
        return "CloudPrintFood{"
                + "code=" + code + '}';
    }

}
