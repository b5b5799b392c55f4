/*
 * Holds one duty record: names, a memo, three money amounts, a time range, optional detail info, a
 * VIP part, a cashier, a pre amount and a hide flag. It converts the record to and from a binary
 * stream or a JSON object. The unversioned read/write pair covers every stored field in one fixed
 * order. The versioned pair drops whole groups of fields for low version numbers, so data must be
 * read with the same overload and version it was written with. The linked user is held in memory
 * only, since no write method outputs it. Each stream method turns any Throwable into a false or
 * null result.
 */
package com.px.duty;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.user.User;

/**
 * getDutyInfo here returns DutyInfo while IDuty declares IDutyInfo, so this compiles only if
 * DutyInfo is a subtype of IDutyInfo.
 */
public class Duty extends Saveable<Duty> implements IDuty {
    private String id = "";
    private String userId = "";
    private String name = "";
    private String toName = "";//目标名称

    private String memo = "";
    private double needMoney;
    private double realMoney;
    private double imprestMoney;
    private long startTime = 0;
    private long endTime = 0;
    /**
     * May be null; the binary forms put an int flag before it, 1 when present and 0 when absent,
     * followed by its own fields only when present.
     */
    private DutyInfo dutyInfo;
    /**
     * Final and created with the object, so it is never null and is written without a presence
     * flag; reads fill this same instance in place.
     */
    private final VipDuty vipDuty = new VipDuty();
    /**
     * Has no initial value, so it stays null until it is set or read.
     */
    private String cashier;
    private double preMoney;
    /**
     * No write or read method below handles this field, so it is lost on any round trip through
     * binary or JSON.
     */
    private User user;

    /**是否隐藏DUTY*/
    private boolean hideDuty = false;

    @Override
    public String toString() {
        // Goes through the getters and includes dutyInfo, vipDuty and user through their string
        // forms; string concatenation prints a null one as "null".
        return "Duty(id=" + this.getId() + ", userId=" + this.getUserId() + ", name=" + this.getName() + ", toName=" + this.getToName() + ", memo=" + this.getMemo() + ", needMoney=" + this.getNeedMoney() + ", realMoney=" + this.getRealMoney() + ", imprestMoney=" + this.getImprestMoney() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", dutyInfo=" + this.getDutyInfo() + ", vipDuty=" + this.getVipDuty() + ", cashier=" + this.getCashier() + ", preMoney=" + this.getPreMoney() + ", user=" + this.getUser() + ", hideDuty=" + this.isHideDuty() + ")";
    }

    @Override
    public Duty newObject() {
        return new Duty();
    }

    @Override
    public Duty[] newArray(int n) {
        return new Duty[n];
    }

    /**
     * Writes every field in the order read(DataInput) expects, with the nested parts using their
     * unversioned write. On failure it returns false, and part of the record may already be in
     * output.
     */
    public boolean write(final DataOutput output) {
        try {
            output.writeUTF(this.id);
            output.writeUTF(this.userId);
            output.writeUTF(this.name);
            output.writeUTF(this.toName);
            output.writeUTF(this.memo);
            output.writeDouble(this.needMoney);
            output.writeDouble(this.realMoney);
            output.writeDouble(this.imprestMoney);
            output.writeLong(this.startTime);
            output.writeLong(this.endTime);
            if (this.dutyInfo == null) {
                output.writeInt(0);
            } else {
                output.writeInt(1);
                this.dutyInfo.write(output);
            }
            // Written with no flag, because vipDuty can never be null.
            this.vipDuty.write(output);
            output.writeUTF(this.cashier);
            output.writeDouble(this.preMoney);
            output.writeBoolean(this.hideDuty);
            return true;
        } catch (final Throwable e) {
            return false;
        }
    }

    /**
     * Uses the same order as write(DataOutput) but picks field groups by ver. With ver 1 only the
     * ten fields from id to endTime are written. From 2 to 26 the dutyInfo flag and block are
     * added. From 27 to 77 vipDuty, cashier and preMoney follow, and from 78 upward hideDuty is
     * added too.
     */
    public boolean write(final DataOutput output, final int ver) {
        try {
            output.writeUTF(this.id);
            output.writeUTF(this.userId);
            output.writeUTF(this.name);
            output.writeUTF(this.toName);
            output.writeUTF(this.memo);
            output.writeDouble(this.needMoney);
            output.writeDouble(this.realMoney);
            output.writeDouble(this.imprestMoney);
            output.writeLong(this.startTime);
            output.writeLong(this.endTime);
            if (ver > 1) {
                if (this.dutyInfo == null) {
                    output.writeInt(0);
                } else {
                    output.writeInt(1);
                    // The nested write is given the same ver.
                    this.dutyInfo.write(output, ver);
                }
            }
            if (ver > 26) {
                this.vipDuty.write(output, ver);
                output.writeUTF(this.cashier);
                output.writeDouble(this.preMoney);
            }
            if (ver > 77) {
                output.writeBoolean(this.hideDuty);
            }
            return true;
        } catch (final Throwable e) {
            return false;
        }
    }

    /**
     * Reads in the order write(DataOutput) wrote. Fields are assigned as they arrive, so a failure
     * part way leaves the earlier fields replaced and the later ones unchanged, and the method
     * returns false.
     */
    public boolean read(final DataInput input) {
        try {
            this.id = input.readUTF();
            this.userId = input.readUTF();
            this.name = input.readUTF();
            this.toName = input.readUTF();
            this.memo = input.readUTF();
            this.needMoney = input.readDouble();
            this.realMoney = input.readDouble();
            this.imprestMoney = input.readDouble();
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            // Any flag other than 1 leaves the current dutyInfo as it was rather than clearing it.
            // If DutyInfo.read reports failure, dutyInfo becomes null and reading continues with
            // vipDuty.
            if (input.readInt() == 1) {
                final DutyInfo dutyInfo = new DutyInfo();
                this.dutyInfo = dutyInfo.read(input) ? dutyInfo : null;
            }
            this.vipDuty.read(input);
            this.cashier = input.readUTF();
            this.preMoney = input.readDouble();
            this.hideDuty = input.readBoolean();
            return true;
        } catch (final Throwable e) {
            return false;
        }
    }

    /**
     * Needs the ver the data was written with. For example, data written at ver 50 has no
     * hideDuty, so reading it with ver 78 would try to read a boolean after preMoney that was
     * never written.
     */
    public boolean read(final DataInput input, final int ver) {
        try {
            this.id = input.readUTF();
            this.userId = input.readUTF();
            this.name = input.readUTF();
            this.toName = input.readUTF();
            this.memo = input.readUTF();
            this.needMoney = input.readDouble();
            this.realMoney = input.readDouble();
            this.imprestMoney = input.readDouble();
            this.startTime = input.readLong();
            this.endTime = input.readLong();
            // With ver 1 no flag is read and dutyInfo keeps whatever it held.
            if (ver > 1) {
                if (input.readInt() == 1) {
                    final DutyInfo dutyInfo = new DutyInfo();
                    this.dutyInfo = dutyInfo.read(input, ver) ? dutyInfo : null;
                }
            }
            // At ver 26 or below, vipDuty, cashier and preMoney keep their current values.
            if (ver > 26) {
                this.vipDuty.read(input, ver);
                this.cashier = input.readUTF();
                this.preMoney = input.readDouble();
            }
            // At ver 77 or below, hideDuty keeps its current value, which is false on a new
            // object.
            if (ver > 77) {
                this.hideDuty = input.readBoolean();
            }
            return true;
        } catch (final Throwable e) {
            return false;
        }
    }

    public String getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getName() {
        return this.name;
    }

    public String getToName() {
        return this.toName;
    }

    public String getMemo() {
        return this.memo;
    }

    public double getNeedMoney() {
        return this.needMoney;
    }

    public double getRealMoney() {
        return this.realMoney;
    }

    public double getImprestMoney() {
        return this.imprestMoney;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setToName(final String toName) {
        this.toName = toName;
    }

    public void setMemo(final String memo) {
        this.memo = memo;
    }

    public void setNeedMoney(final double needMoney) {
        this.needMoney = needMoney;
    }

    public void setRealMoney(final double realMoney) {
        this.realMoney = realMoney;
    }

    public void setImprestMoney(final double imprestMoney) {
        this.imprestMoney = imprestMoney;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final long endTime) {
        this.endTime = endTime;
    }

    public DutyInfo getDutyInfo() {
        return this.dutyInfo;
    }

    public void setDutyInfo(final DutyInfo dutyInfo) {
        this.dutyInfo = dutyInfo;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(final User user) {
        this.user = user;
    }

    /**
     * Returns the held instance itself, so changes a caller makes to it change this duty.
     */
    public VipDuty getVipDuty() {
        return this.vipDuty;
    }

    public String getCashier() {
        return this.cashier;
    }

    public void setCashier(final String cashier) {
        this.cashier = cashier;
    }

    public double getPreMoney() {
        return this.preMoney;
    }

    public void setPreMoney(final double preMoney) {
        this.preMoney = preMoney;
    }

    /**
     * 是否隐藏DUTY
     */
    public boolean isHideDuty() {
        return hideDuty;
    }

    /**
     * 设置是否隐藏DUTY
     */
    public void setHideDuty(boolean hideDuty) {
        this.hideDuty = hideDuty;
    }

    @Override
    public JsonObject write(JsonObject jump) {
        try {
            jump.put("id", id);
            jump.put("userId", userId);
            jump.put("name", name);
            jump.put("toName", toName);
            jump.put("memo", memo);
            jump.put("needMoney", needMoney);
            jump.put("realMoney", realMoney);
            jump.put("imprestMoney", imprestMoney);
            jump.put("startTime", startTime);
            jump.put("endTime", endTime);

            jump.put("dutyInfo", dutyInfo);
            jump.put("vipDuty", vipDuty);

            jump.put("cashier", cashier);
            jump.put("preMoney", preMoney);
            jump.put("hideDuty", hideDuty);
            return jump;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A shared instance with default field values; its newObject and newArray give new Duty
     * objects and arrays.
     */
    public static final Duty READER = new Duty();
    /**
     * If passed as ver, this value is above 77, so the versioned methods would include every field
     * group.
     */
    public static final int VERSION = 24200;
    public static final String AUTO_DUTY_ID = "auto";
}
