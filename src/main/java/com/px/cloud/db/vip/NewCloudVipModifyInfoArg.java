/*
 * Carries six values for updating a VIP member's name, remark and sex, together with a hotel id
 * and an operator id. It converts them by position over DataInput/DataOutput or by key in a
 * JsonObject. Every field has an initializer, so none starts null. All four conversion methods
 * catch any Throwable without logging and return false or null. On success the JSON methods return
 * the object they were given.
 */
package com.px.cloud.db.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class NewCloudVipModifyInfoArg extends Saveable<NewCloudVipModifyInfoArg> {
    private long hotelId = 0; //门店id;
    private long id = 0; //会员id;
    private String name = ""; //会员姓名;
    private long operatorId = 0; //用户id;
    private String remark = ""; //会员备注;
    private int sex = 0; //会员性别;

    public static final NewCloudVipModifyInfoArg READER = new NewCloudVipModifyInfoArg();

    @Override
    public NewCloudVipModifyInfoArg newObject() {
        return new NewCloudVipModifyInfoArg();
    }

    @Override
    public NewCloudVipModifyInfoArg[] newArray(int size) {
        return new NewCloudVipModifyInfoArg[size];
    }

    /**
     * The order hotelId, id, name, operatorId, remark, sex must match read(DataInput). The ids are
     * longs and sex is an int, so changing a type or swapping two fields shifts every later slot.
     */
    @Override
    public boolean write(DataOutput datao) {
        try {
            datao.writeLong(this.hotelId);
            datao.writeLong(this.id);
            datao.writeUTF(this.name);
            datao.writeLong(this.operatorId);
            datao.writeUTF(this.remark);
            datao.writeInt(this.sex);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput datai) {
        try {
            this.hotelId = datai.readLong();
            this.id = datai.readLong();
            this.name = datai.readUTF();
            this.operatorId = datai.readLong();
            this.remark = datai.readUTF();
            this.sex = datai.readInt();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject jsonObject) {
        try {
            this.hotelId = jsonObject.readLong("hotelId");
            this.id = jsonObject.readLong("id");
            this.name = jsonObject.readUTF("name");
            this.operatorId = jsonObject.readLong("operatorId");
            this.remark = jsonObject.readUTF("remark");
            this.sex = jsonObject.readInt("sex");
            return jsonObject;
        } catch (Throwable throwable) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject jo) {
        try {
            jo.put("hotelId", this.hotelId);
            jo.put("id", this.id);
            jo.put("name", this.name);
            jo.put("operatorId", this.operatorId);
            jo.put("remark", this.remark);
            jo.put("sex", this.sex);
            return jo;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
