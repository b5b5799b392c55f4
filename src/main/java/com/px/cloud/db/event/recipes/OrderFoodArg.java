/*
 * Carries an order request: an option code, a party size, a card id, a memo and an array of
 * SingleRecipesOrder items, convertible to and from binary streams and JSON. The four scalar
 * fields are written first in a fixed order and the item array last. Each element is delegated to
 * SingleRecipesOrder through the Saveable array helpers or its READER. The flag overloads differ
 * from the plain ones only in passing the flag to the array step, so the scalar layout does not
 * depend on it. Conversions catch any Throwable and signal failure by false or null.
 */
package com.px.cloud.db.event.recipes;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

/**
 * 点菜参数
 */
public class OrderFoodArg extends Saveable<OrderFoodArg> {
    public static final OrderFoodArg READER = new OrderFoodArg();

    private int option;
    private int people;
    private String cardId;
    private String memo;
    /**
     * Not set by the constructor, so it stays null until read or setFoods assigns it. The other
     * fields, by contrast, start as zero or empty strings.
     */
    private SingleRecipesOrder[] foods;

    /**
     * 构造一个空实例。
     */
    public OrderFoodArg() {
        option = 0;
        people = 0;
        cardId = "";
        memo = "";
    }

    /**
     * 构造一个新实例。
     *
     * @return 实例
     */
    @Override
    public OrderFoodArg newObject() {
        return new OrderFoodArg();
    }

    /**
     * 构造一个新实例数组。
     *
     * @param count 数组大小
     * @return 实例数组
     */
    @Override
    public OrderFoodArg[] newArray(int count) {
        return new OrderFoodArg[count];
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
            out.writeInt(option);
            out.writeInt(people);
            out.writeUTF(cardId);
            out.writeUTF(memo);
            // Written after memo. Both read overloads take the array at this same position, so
            // moving it breaks every stream already written.
            writeSaveableArray(out, foods);
            return true;
        } catch (Throwable thr) {
        }
        return false;
    }

    /**
     * 把当前对象进行二进制序列化操作，序列化的数据流输出到"out"。
     *
     * @param out  数据流目标
     * @param flag 写入标志
     * @return 是否成功
     */
    @Override
    public boolean write(DataOutput out, int flag) {
        try {
            out.writeInt(option);
            out.writeInt(people);
            out.writeUTF(cardId);
            out.writeUTF(memo);
            // Only this step receives flag. Option, people, cardId and memo are written exactly as
            // in write(DataOutput).
            writeSaveableArray(out, foods, flag);
            return true;
        } catch (Throwable thr) {
        }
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
            option = in.readInt();
            people = in.readInt();
            cardId = in.readUTF();
            memo = in.readUTF();
            // SingleRecipesOrder.READER builds the elements, so the array holds SingleRecipesOrder
            // instances decoded from the stream.
            foods = SingleRecipesOrder.READER.readArray(in);
            return true;
        } catch (Throwable thr) {
            return false;
        }
    }

    /**
     * 从二进制数据流"in"中读取数据实现反序列化操作。
     *
     * @param in   数据流源
     * @param flag 读取标志
     * @return 是否成功
     */
    @Override
    public boolean read(DataInput in, int flag) {
        try {
            option = in.readInt();
            people = in.readInt();
            cardId = in.readUTF();
            memo = in.readUTF();
            // The flag goes only to the element array, matching write(DataOutput, int), which also
            // applies it only there.
            foods = SingleRecipesOrder.READER.readArray(in, flag);
            return true;
        } catch (Throwable thr) {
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
            option = json.readInt("option");
            people = json.readInt("people");
            cardId = json.readUTF("cardId");
            memo = json.readUTF("memo");
            // The foods key is read back through SingleRecipesOrder.READER, matching
            // write(JsonObject), which puts the array under the same key.
            foods = json.readSaveableArray("foods", SingleRecipesOrder.READER);
            return json;
        } catch (Throwable thr) {
            // A null result means one of the reads threw. The scalar fields read before it keep
            // their new values.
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
            json.put("option", option);
            json.put("people", people);
            json.put("cardId", cardId);
            json.put("memo", memo);
            json.put("foods", foods);
            return json;
        } catch (Throwable thr) {
            return null;
        }
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public SingleRecipesOrder[] getFoods() {
        return foods;
    }

    public void setFoods(SingleRecipesOrder[] foods) {
        this.foods = foods;
    }
}
