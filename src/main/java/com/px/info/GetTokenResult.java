/*
 * Carries the outcome of a token request (a success flag, error code, message and raw cloud reply)
 * plus an id and a URL. Conversion to binary streams and to JsonObject covers only the four
 * outcome fields, in the order success, err, msg, cloudRet. Failure is reported as false for the
 * binary methods and as null for the JSON ones.
 */
package com.px.info;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GetTokenResult extends Saveable<GetTokenResult> {
    public static final int VERSION = 49;
    /**
     * Unlike READER in the other classes here, this one is not final, so it can be reassigned.
     */
    public static GetTokenResult READER = new GetTokenResult();
    private static final String TAG = GetTokenResult.class.getSimpleName();
    /**
     * The id and url are outside both serialized forms and keep their current values across a
     * read.
     */
    private long id = 0L;
    private boolean success = false;
    private int err = 0;
    private String msg = "";
    private String cloudRet = "";
    private String url = "";
    /**
     * Transient for Java serialization and untouched by the read and write methods; it starts
     * empty and changes only through setJsonObject.
     */
    private transient JsonObject jsonObject = new JsonObject();

    public GetTokenResult() {
    }

    public GetTokenResult newObject() {
        return new GetTokenResult();
    }

    public GetTokenResult[] newArray(int size) {
        return new GetTokenResult[size];
    }

    /**
     * The field order here is the binary format that read(DataInput) follows, so the two must be
     * kept in step.
     */
    public boolean write(DataOutput out) {
        try {
            out.writeBoolean(this.success);
            out.writeInt(this.err);
            out.writeUTF(this.msg);
            out.writeUTF(this.cloudRet);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public boolean read(DataInput in) {
        try {
            this.success = in.readBoolean();
            this.err = in.readInt();
            this.msg = in.readUTF();
            this.cloudRet = in.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Returns the given json after assigning the four fields, or null if a lookup throws, with any
     * fields read before the failure already changed.
     */
    public JsonObject read(JsonObject json) {
        try {
            this.success = json.readBoolean("success");
            this.err = json.readInt("err");
            this.msg = json.readUTF("msg");
            this.cloudRet = json.readUTF("cloudRet");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public JsonObject write(JsonObject json) {
        try {
            json.put("success", this.success);
            json.put("err", this.err);
            json.put("msg", this.msg);
            json.put("cloudRet", this.cloudRet);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getErr() {
        return this.err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCloudRet() {
        return this.cloudRet;
    }

    public void setCloudRet(String cloudRet) {
        this.cloudRet = cloudRet;
    }

    public JsonObject getJsonObject() {
        return this.jsonObject;
    }

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
