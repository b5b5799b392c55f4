/*
 * Carries the outcome of one sync run: an error text, counts of total, inserted, updated and
 * failed records, and a message. It converts to and from a binary stream in the fixed order error,
 * total, insert, update, failure, msg, and to and from a JSON object under keys named after the
 * fields. A failed conversion gives false or null instead of an exception.
 */
package com.chen.easyorder;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 *
 * 同步返回结果
 */
public class EasyOrderSyncRet extends Saveable<EasyOrderSyncRet> {
    /**
     * Shared prototype instance; newObject and newArray build new results and arrays for generic
     * Saveable code.
     */
    public static final EasyOrderSyncRet READER = new EasyOrderSyncRet();

    /**
     * Empty by default, so a new result has an empty error text rather than null.
     */
    private String error = "";      // 错误
    private int total = 0;          // 数据总数
    private int insert = 0;         // 插入数
    private int update = 0;         // 修改数目
    private int failure = 0;        // 失败数目
    private String msg = "";        // 消息


    @Override
    public EasyOrderSyncRet newObject() {
        return new EasyOrderSyncRet();
    }

    @Override
    public EasyOrderSyncRet[] newArray(int len) {
        return new EasyOrderSyncRet[len];
    }

    @Override
    public boolean write(DataOutput os) {
        try {
            // The order of these writes is the binary format; read must consume the same sequence
            // or every later field is misread.
            os.writeUTF(error);
            os.writeInt(total);
            os.writeInt(insert);
            os.writeInt(update);
            os.writeInt(failure);
            os.writeUTF(msg);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput is) {
        try {
            // Each field is replaced as soon as it is read, so a short stream leaves a partly
            // updated object while the method returns false.
            error = is.readUTF();
            total = is.readInt();
            insert = is.readInt();
            update = is.readInt();
            failure = is.readInt();
            msg = is.readUTF();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            // Reads use the same key names that the JSON write below puts, so a written object can
            // be read back into a fresh instance.
            error = json.readUTF("error");
            total = json.readInt("total");
            insert = json.readInt("insert");
            update = json.readInt("update");
            failure = json.readInt("failure");
            msg = json.readUTF("msg");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {
            // On success the same json object passed in is returned, now holding all six keys; on
            // any exception the result is null.
            json.put("error", error);
            json.put("total", total);
            json.put("insert", insert);
            json.put("update", update);
            json.put("failure", failure);
            json.put("msg", msg);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getInsert() {
        return insert;
    }

    public void setInsert(int insert) {
        this.insert = insert;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
