/*
 * Holds one discount rule and moves it through binary and JSON forms. The rule has an id, name,
 * memo, scope type, on/off state, a time window, an update time, a permission value, an id string
 * and an array of DisCountDetail lines. The binary write/read pairs must keep the same field order
 * so each can read what the other wrote; the versioned pair leaves out later fields for older
 * versions. getDiscount, isValid and isEnable let callers check the rule without going through the
 * detail array.
 */
package com.px.pay;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class DisCount extends Saveable<DisCount> implements IDisCount {

    /**
     * Highest format version defined here: hqIssuedId is written and read only when version > 78,
     * so 79 is the first version that carries every field.
     */
    public static final int VERSION = 79;

    /**
     * Shared instance used as a factory through newObject/newArray, in the same way read uses
     * DisCountDetail.READER.
     */
    public static final DisCount READER = new DisCount();
    public static final int TYPE_ALL = 0;

    public static final int TYPE_SCHEME = 1;

    public static final int TYPE_VIP = 2;

    private String id = "";
    private String name = "";
    private String memo = "";
    private int type = TYPE_ALL;

    private int state;//状态 0启用，其余值停用

    //时间
    private long startTime = 0;

    private long endTime = 0;

    private long upTime = 0;
    private DisCountDetail[] details;

    private int permission = 0;

    private String hqIssuedId = "";

    public DisCount() {
    }

    /**
     * Builds a single-line rule whose only detail holds netDiscount cut down by intValue, e.g.
     * 85.9 becomes 85; a null netDiscount throws when unboxed.
     */
    public DisCount(int type, Double netDiscount) {
        this.name = "CRM会员折扣";
        this.type = type;
        details = new DisCountDetail[1];
        details[0] = new DisCountDetail(netDiscount.intValue());
    }

    public DisCount(IDisCount value) {

    }

    /**
     * Writes every field in fixed order, with details written through writeSaveableArray in the
     * middle; read(DataInput) expects exactly this order. Any exception returns false, possibly
     * after part of the record was already written.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(id);
            output.writeUTF(name);
            output.writeUTF(memo);
            output.writeInt(type);
            output.writeInt(state);
            output.writeLong(startTime);
            output.writeLong(endTime);
            output.writeLong(upTime);
            writeSaveableArray(output, details);
            output.writeInt(permission);
            output.writeUTF(hqIssuedId);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Same layout as the unversioned write, but trailing fields depend on the target version: at
     * version 50 permission is written and hqIssuedId is not; at version 1 neither is.
     * read(DataInput, int) must be given the same version or the stream misaligns.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            output.writeUTF(id);
            output.writeUTF(name);
            output.writeUTF(memo);
            output.writeInt(type);
            output.writeInt(state);
            output.writeLong(startTime);
            output.writeLong(endTime);
            output.writeLong(upTime);
            writeSaveableArray(output, details);
            if (version > 1) {
                output.writeInt(permission);
            }
            if (version > 78) {
                output.writeUTF(hqIssuedId);

            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Always expects the full layout, including permission and hqIssuedId, so it only matches the
     * unversioned write or a versioned write above 78; fields read before a failure stay
     * overwritten.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readUTF();
            name = input.readUTF();
            memo = input.readUTF();
            type = input.readInt();
            state = input.readInt();
            startTime = input.readLong();
            endTime = input.readLong();
            upTime = input.readLong();
            details = DisCountDetail.READER.readArray(input);
            permission = input.readInt();

            hqIssuedId = input.readUTF();

            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Mirrors the versioned write; fields skipped for an older version keep whatever this object
     * already held, which is 0 or "" on a freshly constructed instance.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readUTF();
            name = input.readUTF();
            memo = input.readUTF();
            type = input.readInt();
            state = input.readInt();
            startTime = input.readLong();
            endTime = input.readLong();
            upTime = input.readLong();
            details = DisCountDetail.READER.readArray(input, version);
            if (version > 1) {
                permission = input.readInt();
            }
            if (version > 78) {
                hqIssuedId = input.readUTF();

            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public String getHqIssuedId() {
        return this.hqIssuedId;
    }

    @Override
    public DisCountDetail[] getDetails() {
        return details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public void setDetails(DisCountDetail[] details) {
        this.details = details;
    }

    @Override
    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setHqIssuedId(String hqIssuedId) {
        this.hqIssuedId = hqIssuedId;
    }

    @Override
    public DisCount newObject() {
        return new DisCount();
    }

    @Override
    public DisCount[] newArray(int size) {
        return new DisCount[size];
    }

    /**
     * Field-by-field copy from any IDisCount: detail lines are copied one by one through
     * DisCountDetail.copy, while strings are shared. A null source gives null.
     */
    public static DisCount copy(IDisCount value) {
        if (value != null) {
            DisCount reVal = new DisCount();
            reVal.id = value.getId();
            reVal.name = value.getName();
            reVal.memo = value.getMemo();
            reVal.type = value.getType();
            reVal.state = value.getState();
            reVal.startTime = value.getStartTime();
            reVal.endTime = value.getEndTime();
            reVal.upTime = value.getUpTime();
            reVal.details = DisCountDetail.copy(value.getDetails());
            reVal.permission = value.getPermission();
            reVal.hqIssuedId = value.getHqIssuedId();

            return reVal;
        }
        return null;
    }

    /**
     * Copies each element with copy(IDisCount), so null elements stay null in the result; an
     * exception is logged under TAG and the whole result becomes null.
     */
    public static DisCount[] copy(IDisCount[] value) {
        if (value == null) {
            return null;
        }
        try {
            DisCount[] reVal = new DisCount[value.length];
            for (int i = 0; i < reVal.length; i++) {
                reVal[i] = copy(value[i]);
            }
            return reVal;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    /**
     * Puts the same fields under their own names, with details passed as the array itself; returns
     * null instead of the object if any put throws.
     */
    @Override
    public JsonObject write(JsonObject output) {
        try {
            output.put("id", id);
            output.put("name", name);
            output.put("memo", memo);
            output.put("type", type);
            output.put("state", state);
            output.put("startTime", startTime);
            output.put("endTime", endTime);
            output.put("upTime", upTime);
            output.put("details", details);
            output.put("permission", permission);
            output.put("hqIssuedId", hqIssuedId);

            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Only the first detail line counts: details [90, 80] gives 90. A null or empty array gives
     * 100.
     */
    public int getDiscount() {
        return (details != null && details.length > 0) ? details[0].getDiscount() : 100;
    }

    /**
     * Both ends are inclusive; with the default window of 0 to 0, only time 0 passes.
     */
    public boolean isValid(long time) {
        return time >= startTime && time <= endTime;
    }

    /**
     * Only state 0 counts as enabled, matching the field's note.
     */
    public boolean isEnable() {
        return state == 0;
    }

    private static final String TAG = "DisCount";

}
