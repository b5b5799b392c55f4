/*
 * Carries one stored-value or member activity: its id, name, validity times, scope and quota
 * codes, and three nested arrays of member grades, time periods and foods. Both binary writers
 * make the same sequence of calls, and read(DataInput) consumes that sequence in the same order,
 * handing each array to the element type's READER. readObjectWithVersion first reads a leading
 * version int, records it in the static PREV_VERSION, and passes the rest to the inherited
 * versioned read. Every method catches Throwable and reports failure as false or null.
 */
package com.px.cloud.db.activity;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.crmvip.CloudGetCardGradeRet;
import com.px.food.Food;

import java.io.IOException;

/**
 * 储值、会员活动Base数据
 */
public class ActivityCertifyBaseDTO extends Saveable<ActivityCertifyBaseDTO> {
    private static final String TAG = "ActivityCertifyBaseDTO";

    public static final ActivityCertifyBaseDTO READER = new ActivityCertifyBaseDTO();
   
    private long id;
    private String activityName;
    /**
     * 有效期类型
     */
    private int activityType;
    private long activityStartDate;
    private long activityEndDate;
    private long ctime;//创建活动的时间
    /**
     * 适用会员范围，配合members数组
     */
    private int memberScope;
    private CloudGetCardGradeRet[] members;

    /**
     * 指定商品的范围
     */
    private int goodsScope;
    private int quotaNum;
    /**
     * 时间范围，配合intervals数组
     */
    private int intervalScope;

    private ActivityPeriod[] intervals;

    /**
     * 菜品
     */
    private Food[] foods;

    //setter
    public void setActivityEndDate(long activityEndDate) {
        this.activityEndDate = activityEndDate;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityStartDate(long activityStartDate) {
        this.activityStartDate = activityStartDate;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setFoods(Food[] foods) {
        this.foods = foods;
    }

    public void setGoodsScope(int goodsScope) {
        this.goodsScope = goodsScope;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntervalScope(int intervalScope) {
        this.intervalScope = intervalScope;
    }

    public void setIntervals(ActivityPeriod[] intervals) {
        this.intervals = intervals;
    }

    public void setMemberScope(int memberScope) {
        this.memberScope = memberScope;
    }

    public void setMembers(CloudGetCardGradeRet[] members) {
        this.members = members;
    }

    public void setQuotaNum(int quotaNum) {
        this.quotaNum = quotaNum;
    }

    //getter
    public long getId(){
        return id;
    }
    public String getActivityName() {
        return activityName;
    }

    public int getActivityType() {
        return activityType;
    }

    public long getActivityStartDate() {
        return activityStartDate;
    }

    public long getActivityEndDate() {
        return activityEndDate;
    }

    public long getCtime() {
        return ctime;
    }

    public int getMemberScope() {
        return memberScope;
    }

    public CloudGetCardGradeRet[] getMembers() {
        return members;
    }

    public int getGoodsScope() {
        return goodsScope;
    }

    public int getQuotaNum() {
        return quotaNum;
    }

    public int getIntervalScope() {
        return intervalScope;
    }

    public ActivityPeriod[] getIntervals() {
        return intervals;
    }

    public Food[] getFoods() {
        return foods;
    }

    @Override
    public ActivityCertifyBaseDTO newObject() {
        return new ActivityCertifyBaseDTO();
    }

    @Override
    public ActivityCertifyBaseDTO[] newArray(int length) {
        return new ActivityCertifyBaseDTO[length];
    }

    /**
     * Scalars are written directly and each array goes through writeSaveableArray, in the order
     * read(DataInput) expects. A Throwable part way returns false after the earlier fields have
     * already reached the output.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(id);
            output.writeUTF(activityName);
            output.writeInt(activityType);
            output.writeLong(activityStartDate);
            output.writeLong(activityEndDate);
            output.writeLong(ctime);
            output.writeInt(memberScope);
            writeSaveableArray(output, members);
            output.writeInt(goodsScope);
            output.writeInt(quotaNum);
            output.writeInt(intervalScope);
            writeSaveableArray(output, intervals);
            writeSaveableArray(output, foods);
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    /**
     * This field is public, static and mutable. Each readObjectWithVersion call overwrites it, so
     * it holds the version from the most recent read by any caller, shared across all instances.
     */
    public static int PREV_VERSION = 0;

    /**
     * Returns null for a null input, or when the version int can't be read, before any instance is
     * built. Otherwise it fills a new instance rather than this one, so READER itself is left
     * unchanged.
     */
    @Override
    public ActivityCertifyBaseDTO readObjectWithVersion(DataInput input) {
        if (input == null) {
            return null;
        }

        int ver;
        try {
            // The version is stored before the body is read, so PREV_VERSION is updated even when
            // the later read fails.
            PREV_VERSION = ver = input.readInt();
        } catch (IOException e) {
            return null;
        }

        ActivityCertifyBaseDTO info = new ActivityCertifyBaseDTO();

        // Passes ver to the inherited two-argument read and returns the new instance only when
        // that read reports success.
        return info.read(input, ver) ? info : null;
    }

    /**
     * The version argument is never consulted, so this writer makes the same calls as
     * write(DataOutput). Changing the layout in one writer but not the other would produce two
     * incompatible forms.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeLong(id);
            output.writeUTF(activityName);
            output.writeInt(activityType);
            output.writeLong(activityStartDate);
            output.writeLong(activityEndDate);
            output.writeLong(ctime);
            output.writeInt(memberScope);
            writeSaveableArray(output, members);
            output.writeInt(goodsScope);
            output.writeInt(quotaNum);
            output.writeInt(intervalScope);
            writeSaveableArray(output, intervals);
            writeSaveableArray(output, foods);
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    /**
     * If reading fails part way, the earlier fields are already overwritten, so the instance may
     * mix new and old values while false is returned.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readLong();
            activityName = input.readUTF();
            activityType = input.readInt();
            // Dates are read with readLong to match the writers' writeLong; both sides must stay
            // paired for the stored layout to match.
            activityStartDate = input.readLong();
            activityEndDate = input.readLong();
            ctime = input.readLong();
            memberScope = input.readInt();
            members = CloudGetCardGradeRet.READER.readArray(input);
            goodsScope = input.readInt();
            quotaNum = input.readInt();
            intervalScope = input.readInt();
            intervals = ActivityPeriod.READER.readArray(input);
            foods = Food.READER.readArray(input);
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }

    /**
     * Loads the id, name, type, three times and the scope and quota ints from keys named after the
     * fields. Any Throwable yields null.
     */
    @Override
    public JsonObject read(JsonObject object) {
        try {
            id = object.readLong("id");
            activityName = object.readUTF("activityName");
            activityType = object.readInt("activityType");
            activityStartDate = object.readLong("activityStartDate");
            activityEndDate = object.readLong("activityEndDate");
            ctime = object.readLong("ctime");
            memberScope = object.readInt("memberScope");
            goodsScope = object.readInt("goodsScope");
            quotaNum = object.readInt("quotaNum");
            intervalScope = object.readInt("intervalScope");
        } catch (Throwable ignored) {
            return null;
        }
        return object;
    }

    /**
     * Puts every field, including the three arrays, under keys named after the fields. A Throwable
     * yields null, possibly after some keys were already added to object.
     */
    @Override
    public JsonObject write(JsonObject object) {
        try {
            object.put("id", id);
            object.put("activityName", activityName);
            object.put("activityType", activityType);
            object.put("activityStartDate", activityStartDate);
            object.put("activityEndDate", activityEndDate);
            object.put("ctime", ctime);
            object.put("memberScope", memberScope);
            object.put("members", members);
            object.put("goodsScope", goodsScope);
            object.put("quotaNum", quotaNum);
            object.put("intervalScope", intervalScope);
            object.put("intervals", intervals);
            object.put("foods", foods);
        } catch (Throwable ignored) {
            return null;
        }
        return object;
    }
}
