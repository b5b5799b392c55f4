/*
 * Holds one opened table's record, made of ids, names, times and integer counters, and serializes
 * it to and from a binary stream. Write and read handle 13 strings, then 3 longs, then 4 ints, in
 * one fixed order that both must keep. It implements IOpenTable, and the static copy methods
 * rebuild an OpenTable from any implementation of that interface through its getters. The attached
 * order object sits outside both the stream and the copy, so it survives neither and must be set
 * separately.
 */
package com.px.table;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Log;
import com.chen.util.Saveable;
import com.px.order.ServerOrder;

public class OpenTable extends Saveable<OpenTable> implements IOpenTable {
    private static final String TAG = "OpenTable";
    /**
     * Shared instance whose newObject and newArray let generic reading code build OpenTable
     * objects.
     */
    public static final OpenTable READER = new OpenTable();
    private String id;
    private String tableId;
    private String areaId;
    private String areaName;
    private String checkerId;
    private String checkerName;
    private String openerId;
    private String openerName;
    private String reOpterId;
    private String reOpterName;
    private String waiterId;
    private String waiterName;
    private String billId;
    private long startTime;
    private long upTime;
    private long checkTime;
    private int dutyId;
    private int peopleNum;
    private int state;
    private int delState;
    private ServerOrder order;

    /**
     * Every string starts empty and every number at zero, while order is left null.
     */
    public OpenTable() {
        id = "";
        tableId = "";
        areaId = "";
        areaName = "";
        checkerId = "";
        checkerName = "";
        openerId = "";
        openerName = "";
        reOpterId = "";
        reOpterName = "";
        waiterId = "";
        waiterName = "";
        billId = "";
        startTime = 0;
        upTime = 0;
        checkTime = 0;
        dutyId = 0;
        peopleNum = 0;
        state = 0;
        delState = 0;
    }

    @Override
    public OpenTable newObject() {
        return new OpenTable();
    }

    @Override
    public OpenTable[] newArray(int size) {
        return new OpenTable[size];
    }

    /**
     * Fields go out in a fixed order: the 13 strings from id to billId, then startTime, upTime and
     * checkTime as longs, then dutyId, peopleNum, state and delState as ints. Adding a field means
     * adding it at the same position in read.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeUTF(id);
            output.writeUTF(tableId);
            output.writeUTF(areaId);
            output.writeUTF(areaName);
            output.writeUTF(checkerId);
            output.writeUTF(checkerName);
            output.writeUTF(openerId);
            output.writeUTF(openerName);
            output.writeUTF(reOpterId);
            output.writeUTF(reOpterName);
            output.writeUTF(waiterId);
            output.writeUTF(waiterName);
            output.writeUTF(billId);
            output.writeLong(startTime);
            output.writeLong(upTime);
            output.writeLong(checkTime);
            output.writeInt(dutyId);
            output.writeInt(peopleNum);
            output.writeInt(state);
            output.writeInt(delState);
            return true;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return false;
    }

    /**
     * Consumes exactly the sequence that write produces; a stream whose fields came in another
     * order would put values into the wrong fields.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readUTF();
            tableId = input.readUTF();
            areaId = input.readUTF();
            areaName = input.readUTF();
            checkerId = input.readUTF();
            checkerName = input.readUTF();
            openerId = input.readUTF();
            openerName = input.readUTF();
            reOpterId = input.readUTF();
            reOpterName = input.readUTF();
            waiterId = input.readUTF();
            waiterName = input.readUTF();
            billId = input.readUTF();
            startTime = input.readLong();
            upTime = input.readLong();
            checkTime = input.readLong();
            dutyId = input.readInt();
            peopleNum = input.readInt();
            state = input.readInt();
            delState = input.readInt();
            return true;
        } catch (Throwable ignored) {
            Log.e(TAG, ignored);
        }
        return false;
    }

    /**
     * Each getter returns the field as stored, so a value read from a stream or copied from
     * another record comes back unchanged.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTableId() {
        return tableId;
    }

    @Override
    public String getAreaId() {
        return areaId;
    }

    @Override
    public String getAreaName() {
        return areaName;
    }

    @Override
    public String getCheckerId() {
        return checkerId;
    }

    @Override
    public String getCheckerName() {
        return checkerName;
    }

    @Override
    public String getOpenerId() {
        return openerId;
    }

    @Override
    public String getOpenerName() {
        return openerName;
    }

    @Override
    public String getReOpterId() {
        return reOpterId;
    }

    @Override
    public String getReOpterName() {
        return reOpterName;
    }

    @Override
    public String getWaiterId() {
        return waiterId;
    }

    @Override
    public String getWaiterName() {
        return waiterName;
    }

    @Override
    public String getBillId() {
        return billId;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getUpTime() {
        return upTime;
    }

    @Override
    public long getCheckTime() {
        return checkTime;
    }

    @Override
    public int getDutyId() {
        return dutyId;
    }

    @Override
    public int getPeopleNum() {
        return peopleNum;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getDelState() {
        return delState;
    }

    /**
     * Setters store the value as given and none checks for null, so a null set here reaches write
     * unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCheckerId(String checkerId) {
        this.checkerId = checkerId;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    public void setOpenerId(String openerId) {
        this.openerId = openerId;
    }

    public void setOpenerName(String openerName) {
        this.openerName = openerName;
    }

    public void setReOpterId(String reOpterId) {
        this.reOpterId = reOpterId;
    }

    public void setReOpterName(String reOpterName) {
        this.reOpterName = reOpterName;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setDutyId(int dutyId) {
        this.dutyId = dutyId;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    /**
     * state and delState are plain integers with no range check, and any int value round-trips
     * through write and read.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setDelState(int delState) {
        this.delState = delState;
    }

    /**
     * Returns whatever setOrder last stored, or null; read and copy never fill it.
     */
    public ServerOrder getOrder() {
        return order;
    }

    public void setOrder(ServerOrder order) {
        this.order = order;
    }

    /**
     * Includes the order object through string concatenation, so its own text appears here, or
     * null when unset.
     */
    @Override
    public String toString() {
        return "OpenTable{" +
                "id=" + id +
                ", tableId=" + tableId +
                ", areaId=" + areaId +
                ", areaName=" + areaName +
                ", checkerId=" + checkerId +
                ", checkerName=" + checkerName +
                ", openerId=" + openerId +
                ", openerName=" + openerName +
                ", reOpterId=" + reOpterId +
                ", reOpterName=" + reOpterName +
                ", waiterId=" + waiterId +
                ", waiterName=" + waiterName +
                ", billId=" + billId +
                ", startTime=" + startTime +
                ", upTime=" + upTime +
                ", checkTime=" + checkTime +
                ", dutyId=" + dutyId +
                ", peopleNum=" + peopleNum +
                ", state=" + state +
                ", delState=" + delState +
                ", order=" + order +
                '}';
    }

    /**
     * Returns null for a null array; otherwise builds an array of the same length in which each
     * null element stays null, because copy(IOpenTable) returns null for it. Any exception thrown
     * by a getter is logged and the whole result becomes null.
     */
    public static OpenTable[] copy(IOpenTable[] src) {
        if (null != src) {
            try {
                OpenTable[] res = new OpenTable[src.length];
                // Copies element by element, so the result holds new OpenTable objects and never
                // the source elements, even when the source already holds OpenTable instances.
                for (int i = 0; i < res.length; ++i) {
                    res[i] = copy(src[i]);
                }
                return res;
            } catch (Throwable ignored) {
                Log.e(TAG, ignored);
            }
        }
        return null;
    }

    /**
     * Builds a new OpenTable from the 20 getter values, assigning fields directly and sharing the
     * immutable strings by reference, and leaves order null. Returns null for a null source;
     * exceptions from getters reach the caller, unlike in the array form.
     */
    public static OpenTable copy(IOpenTable src) {
        if (null != src) {
            OpenTable res = new OpenTable();
            res.id = src.getId();
            res.tableId = src.getTableId();
            res.areaId = src.getAreaId();
            res.areaName = src.getAreaName();
            res.checkerId = src.getCheckerId();
            res.checkerName = src.getCheckerName();
            res.openerId = src.getOpenerId();
            res.openerName = src.getOpenerName();
            res.reOpterId = src.getReOpterId();
            res.reOpterName = src.getReOpterName();
            res.waiterId = src.getWaiterId();
            res.waiterName = src.getWaiterName();
            res.billId = src.getBillId();
            res.startTime = src.getStartTime();
            res.upTime = src.getUpTime();
            res.checkTime = src.getCheckTime();
            res.dutyId = src.getDutyId();
            res.peopleNum = src.getPeopleNum();
            res.state = src.getState();
            res.delState = src.getDelState();
            return res;
        }
        return null;
    }
}
