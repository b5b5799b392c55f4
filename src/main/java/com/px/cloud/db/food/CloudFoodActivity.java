/*
 * Holds one activity record: id, name, description, on/off state, start and end times, and an
 * array of detail entries. It converts to and from a binary stream, with or without a version, and
 * a JSON object. Unlike CloudFood, both binary forms carry the same fields; the version is only
 * passed down to the detail array. Each serializer catches any Throwable and returns false or
 * null. toString prints both times through TimeTool.time3.
 */
package com.px.cloud.db.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.chen.util.TimeTool;

/**
 * 云食点菜活动中心
 */
public class CloudFoodActivity extends Saveable<CloudFoodActivity> {

    /**
     * Shared instance whose newObject and newArray give fresh activity objects for reads.
     */
    public static final CloudFoodActivity READER = new CloudFoodActivity();

    private long id = 0;//活动id
    private String name = "";//活动名称
    private String description = "";//活动介绍
    private int state = 0;//活动状态（0：关闭 1：开启）
    private long startTime = 0;//活动开启时间
    private long endTime = 0;//活动结束时间
    /**
     * Read and written through CloudFoodActivityDetail.READER and stored in JSON under
     * "configDetail".
     */
    private CloudFoodActivityDetail[] configDetail;

    @Override
    public CloudFoodActivity newObject() {
        return new CloudFoodActivity();
    }

    @Override
    public CloudFoodActivity[] newArray(int size) {
        return new CloudFoodActivity[size];
    }

    /**
     * Field order must match read(DataInput); bytes already written stay in output if a later
     * write fails.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(id);
            output.writeUTF(name);
            output.writeUTF(description);
            output.writeInt(state);
            output.writeLong(startTime);
            output.writeLong(endTime);
            writeSaveableArray(output, configDetail);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Same fields and order as the unversioned writer; the version only reaches the nested detail
     * entries.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(id);
            output.writeUTF(name);
            output.writeUTF(description);
            output.writeInt(state);
            output.writeLong(startTime);
            output.writeLong(endTime);
            writeSaveableArray(output, configDetail, version);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads in write order. On an exception, fields already assigned keep their new values and
     * false is returned.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readLong();
            name = input.readUTF();
            description = input.readUTF();
            state = input.readInt();
            startTime = input.readLong();
            endTime = input.readLong();
            configDetail = CloudFoodActivityDetail.READER.readArray(input);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * No field here is version-gated; the version only reaches the detail reader.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readLong();
            name = input.readUTF();
            description = input.readUTF();
            state = input.readInt();
            startTime = input.readLong();
            endTime = input.readLong();
            configDetail = CloudFoodActivityDetail.READER.readArray(input, version);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Keys match the field names; returns the same object, or null if any read throws.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readLong("id");
            name = object.readUTF("name");
            description = object.readUTF("description");
            state = object.readInt("state");
            startTime = object.readLong("startTime");
            endTime = object.readLong("endTime");
            configDetail = object.readSaveableArray("configDetail", CloudFoodActivityDetail.READER);
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Puts the detail array directly under "configDetail", the key the JSON reader uses.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("id", id);
            object.put("name", name);
            object.put("description", description);
            object.put("state", state);
            object.put("startTime", startTime);
            object.put("endTime", endTime);
            object.put("configDetail", configDetail);
            return object;
        } catch (Throwable e) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public CloudFoodActivityDetail[] getConfigDetail() {
        return configDetail;
    }

    public void setConfigDetail(CloudFoodActivityDetail[] configDetail) {
        this.configDetail = configDetail;
    }

    /**
     * configDetail is concatenated as an array reference, so Java prints its type and hash code
     * rather than the detail entries.
     */
    @Override
    public String toString() {
        return "CloudFoodActivity{" +
                "id=" + id +
                ", name=" + name +
                ", description=" + description +
                ", state=" + state +
                ", startTime=" + TimeTool.time3(startTime) +
                ", endTime=" + TimeTool.time3(endTime) +
                ", configDetail=" + configDetail +
                '}';
    }
}
