/*
 * Carries the outcome of a heartbeat request (a success flag, error code, message and raw cloud
 * reply) alongside settings such as interval, charset, develop ID, sign key and upload URL. Only
 * the four outcome fields travel through the binary and JSON conversions, in the order success,
 * err, msg, cloudRet. The id, the settings and the held JsonObject live only in memory and are
 * reached through their accessors. Binary methods report failure as false and JSON methods as
 * null.
 */
package com.px.info;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GetHeartBeatResult extends Saveable<GetHeartBeatResult> {
    public static final int VERSION = 49;
    public static final GetHeartBeatResult READER = new GetHeartBeatResult();
    private static final String TAG = GetHeartBeatResult.class.getSimpleName();
    /**
     * The id and the six settings below are part of neither serialized form, so after a read they
     * keep whatever values this object already had.
     */
    private long id = 0L;
    private String direct = "";
    private String interval = "";
    private String charset = "";
    private String developId = "";
    private String signkey = "";
    private String uploadUrl = "";

    private boolean success = false;
    private int err = 0;
    private String msg = "";
    private String cloudRet = "";
    /**
     * Transient, so Java serialization skips it, and none of the read or write methods touch it
     * either; it starts as an empty JsonObject and is replaced only through setJsonObject.
     */
    private transient JsonObject jsonObject = new JsonObject();

    public GetHeartBeatResult() {
    }

    public GetHeartBeatResult newObject() {
        return new GetHeartBeatResult();
    }

    public GetHeartBeatResult[] newArray(int size) {
        return new GetHeartBeatResult[size];
    }

    /**
     * Writes success, err, msg, cloudRet in that order; read consumes them in the same order, so a
     * change to one side must be made to the other.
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
     * Reads the four outcome fields by key and returns the same json; a throw partway leaves the
     * earlier fields already assigned and yields null.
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

    /**
     * Puts the four outcome fields under the same keys that read(JsonObject) expects, so a written
     * object can be read back into another instance.
     */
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

    public String getDirect() {
        return this.direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getInterval() {
        return this.interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getCharset() {
        return this.charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getDevelopId() {
        return this.developId;
    }

    public void setDevelopId(String developId) {
        this.developId = developId;
    }

    public String getSignkey() {
        return this.signkey;
    }

    public void setSignkey(String signkey) {
        this.signkey = signkey;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
