/*
 * Holds one message record: a numeric id, an int type code, a time and a keep time as longs, three
 * identifier strings, and a data string. It converts the record to and from a binary stream and a
 * JSON object. The TYPE_ constants give the codes 1 to 8 for the table and food operations the
 * class names. Binary read and write walk the eight fields in the same order: long, int, long,
 * long, then four strings. Every conversion swallows any Throwable and reports failure as false or
 * null.
 */
package com.px.cloud.db.event.recipes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 收银消息
 */
public class RecipesMessage extends Saveable<RecipesMessage> {
    /**
     * Shared instance used as a factory through newObject and newArray. Its fields are the
     * constructor defaults.
     */
    public static final RecipesMessage READER = new RecipesMessage();

    /**
     * 开台
     */
    public static final int TYPE_OPEN_TABLE = 1;
    /**
     * 取消开台
     */
    public static final int TYPE_CANCEL_TABLE = 2;
    /**
     * 清台
     */
    public static final int TYPE_CLEAR_TABLE = 3;
    /**
     * 点菜
     */
    public static final int TYPE_ORDER = 4;
    /**
     * 赠菜
     */
    public static final int TYPE_GIFT = 5;
    /**
     * 退菜
     */
    public static final int TYPE_CANCEL = 6;
    /**
     * 结算
     */
    public static final int TYPE_BILL = 7;

    /**
     * 查询开台
     */
    public static final int TYPE_TABLE_QUERY = 8;

    private long id;
    /**
     * Holds one of the TYPE_ codes when set. The default 0 matches none of them, so an unset type
     * is distinguishable from every defined operation.
     */
    private int type;
    private long time;
    private long keepTime;
    private String devId;
    private String waiterId;
    private String tableName;
    /**
     * Carried as a single string in both binary and JSON form. This class stores and copies it but
     * never parses it.
     */
    private String data;

    /**
     * 构造一个空实例。
     */
    public RecipesMessage() {
        this.id = 0;
        this.type = 0;
        this.time = 0;
        // The default keep time is 5 * 60 * 1000 = 300000. A read from a stream or from JSON
        // replaces it with the stored value.
        this.keepTime = 5 * 60 * 1000;
        this.devId = "";
        this.waiterId = "";
        this.tableName = "";
        this.data = "";
    }

    /**
     * 构造一个新实例。
     *
     * @return 实例
     */
    @Override
    public RecipesMessage newObject() {
        return new RecipesMessage();
    }

    /**
     * 构造一个新实例数组。
     *
     * @param count 数组大小
     * @return 实例数组
     */
    @Override
    public RecipesMessage[] newArray(int count) {
        return new RecipesMessage[count];
    }

    /**
     * 把当前对象进行二进制序列化操作，序列化的数据流输出到"out"。
     *
     * @param out 数据流目标
     * @return 是否成功
     */
    @Override
    public boolean write(DataOutput out) {
        try {
            // The field order here must stay identical to read, since the stream has no field
            // names. Inserting a field shifts every later value.
            out.writeLong(id);
            out.writeInt(type);
            out.writeLong(time);
            out.writeLong(keepTime);
            out.writeUTF(devId);
            out.writeUTF(waiterId);
            out.writeUTF(tableName);
            out.writeUTF(data);
            return true;
        } catch (Throwable thr) {
        }
        // Reached only after a caught failure, with the fields before the failing one already in
        // out.
        return false;
    }

    /**
     * 从二进制数据流"in"中读取数据实现反序列化操作。
     *
     * @param in 数据流源
     * @return 是否成功
     */
    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readLong();
            type = in.readInt();
            time = in.readLong();
            keepTime = in.readLong();
            devId = in.readUTF();
            waiterId = in.readUTF();
            tableName = in.readUTF();
            data = in.readUTF();
            return true;
        } catch (Throwable thr) {
            // On failure, the fields read so far keep their new values and the rest keep their
            // previous ones.
            return false;
        }
    }

    /**
     * 从一个JSON对象里获取所需的数据写入当前实例。
     *
     * @param json JSON对象
     * @return JSON对象
     */
    @Override
    public JsonObject read(JsonObject json) {
        try {
            id = json.readLong("id");
            type = json.readInt("type");
            time = json.readLong("time");
            keepTime = json.readLong("keepTime");
            devId = json.readUTF("devId");
            waiterId = json.readUTF("waiterId");
            tableName = json.readUTF("tableName");
            data = json.readUTF("data");
            return json;
        } catch (Throwable thr) {
            // A null result means one of the reads threw. Fields before it were already
            // overwritten.
            return null;
        }
    }

    /**
     * 把当前对象写入一个JSON对象，由"json"返回。
     *
     * @param json JSON对象
     * @return JSON对象
     */
    @Override
    public JsonObject write(JsonObject json) {
        try {
            json.put("id", id);
            json.put("type", type);
            json.put("time", time);
            json.put("keepTime", keepTime);
            json.put("devId", devId);
            json.put("waiterId", waiterId);
            json.put("tableName", tableName);
            json.put("data", data);
            return json;
        } catch (Throwable thr) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(long keepTime) {
        this.keepTime = keepTime;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
