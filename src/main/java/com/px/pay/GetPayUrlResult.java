/*
 * Carries the outcome of a request for a payment URL: a success flag, an error code, a message,
 * the URL and the raw text returned by the cloud system. Only those five fields go through the
 * binary and JSON forms, which use the same order and key names. requestSend and payOrderId live
 * only in memory, so a written and reread result has them back at false and null.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class GetPayUrlResult extends Saveable<GetPayUrlResult> {

    private boolean success = false;//是否成功

    private int err = 0;//找云系统错误

    private String msg = "";//总系统错误

    private String url = "";

    private String cloudRet = "";//云系统返回的原始数据

    private boolean requestSend = false;//请求单是否发送

    /**
     * Unlike the other string fields this has no initializer, so it is null until set.
     */
    private String payOrderId;

    public void setCloudRet(String cloudRet) {
        this.cloudRet = cloudRet;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setRequestSend(boolean requestSend) {
        this.requestSend = requestSend;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }

    public String getCloudRet() {
        return cloudRet;
    }

    public boolean isRequestSend() {
        return requestSend;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    @Override
    public GetPayUrlResult newObject() {
        return new GetPayUrlResult();
    }

    @Override
    public GetPayUrlResult[] newArray(int size) {
        return new GetPayUrlResult[size];
    }

    /**
     * Writes success, err, msg, url and cloudRet in this order. requestSend and payOrderId are not
     * part of the stream.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeBoolean(success);
            output.writeInt(err);
            output.writeUTF(msg);
            output.writeUTF(url);
            output.writeUTF(cloudRet);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Must read in the same order as write(DataOutput); returns false if the stream ends early.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            success = input.readBoolean();
            err = input.readInt();
            msg = input.readUTF();
            url = input.readUTF();
            cloudRet = input.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads the same keys that write(JsonObject) puts; returns null instead of the input on any
     * exception.
     */
    @Override
    public JsonObject read(JsonObject input) {
        try {
            success = input.readBoolean("success");
            err = input.readInt("err");
            msg = input.readUTF("msg");
            url = input.readUTF("url");
            cloudRet = input.readUTF("cloudRet");
            return input;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Keys match read(JsonObject), so a JSON round trip keeps the five stored fields.
     */
    @Override
    public JsonObject write(JsonObject output) {
        try {
            output.put("success", success);
            output.put("err", err);
            output.put("msg", msg);
            output.put("url", url);
            output.put("cloudRet", cloudRet);
            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final GetPayUrlResult READER = new GetPayUrlResult();
}
