/*
 * Carries the arguments for opening a table: a party size, a deposit amount, a memo for the
 * deposit and a number id. It converts them to and from a binary stream and a JSON object. The
 * binary layout is an int, a float and two strings, in that order, and read must consume them in
 * exactly the order write produces them, since the stream carries no field names. JSON uses each
 * field name as its key. Failures are caught and reported as false or null, never thrown.
 */
package com.px.cloud.db.event.recipes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 开台参数
 */
public class OpenTableArg extends Saveable<OpenTableArg> {
    /**
     * Shared instance used as a factory through newObject and newArray. Its fields are only the
     * constructor defaults.
     */
    public static final OpenTableArg READER = new OpenTableArg();

    private int people;
    private float deposit;
    private String depositMemo;
    private String numberId;

    /**
     * 构造一个空实例。
     */
    public OpenTableArg() {
        // A new instance assumes one person, while the deposit starts at zero and the strings
        // start empty.
        this.people = 1;
        this.deposit = 0;
        this.depositMemo = "";
        this.numberId = "";
    }

    /**
     * 构造一个新实例。
     *
     * @return 实例
     */
    @Override
    public OpenTableArg newObject() {
        return new OpenTableArg();
    }

    /**
     * 构造一个新实例数组。
     *
     * @param count 数组大小
     * @return 实例数组
     */
    @Override
    public OpenTableArg[] newArray(int count) {
        return new OpenTableArg[count];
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
            out.writeInt(people);
            out.writeFloat(deposit);
            out.writeUTF(depositMemo);
            out.writeUTF(numberId);
            return true;
        } catch (Throwable thr) {
        }
        // Only reached after a caught failure. out may already hold the leading fields; for
        // example, people and deposit are already written if the memo write threw.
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
            people = in.readInt();
            deposit = in.readFloat();
            depositMemo = in.readUTF();
            numberId = in.readUTF();
            return true;
        } catch (Throwable thr) {
            // On failure, the fields read so far keep their new values and the rest keep the old
            // ones, so the instance can be left half updated.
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
            people = json.readInt("people");
            deposit = json.readFloat("deposit");
            depositMemo = json.readUTF("depositMemo");
            numberId = json.readUTF("numberId");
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
            json.put("people", people);
            json.put("deposit", deposit);
            json.put("depositMemo", depositMemo);
            json.put("numberId", numberId);
            return json;
        } catch (Throwable thr) {
            return null;
        }
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getDepositMemo() {
        return depositMemo;
    }

    public void setDepositMemo(String depositMemo) {
        this.depositMemo = depositMemo;
    }

    public String getNumberId() {
        return numberId;
    }

    public void setNumberId(String numberId) {
        this.numberId = numberId;
    }
}
