/*
 * Holds one group-meal pickup record: order and table identifiers, timestamps, the meal schedule,
 * a nested array of per-dish lines, the pickup state with its reason, and who picked it up. It
 * converts to and from the com.chen.io binary streams through write and the two read overloads.
 * All three must visit the seventeen fields in exactly the same order, because nothing in the
 * stream marks which field is which. The versioned read passes its version down to the nested dish
 * array; the unversioned one reads that array without it. A failure in any of them comes back as
 * false instead of an exception.
 */
package com.px.group.takemeal;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.Saveable;

import java.util.Arrays;

/**
 * 团餐取餐实体
 */
public class GroupTakeMeal extends Saveable<GroupTakeMeal> {
    /**
     * Shared instance, the counterpart of GroupTakeMealSingleOrder.READER, whose readArray the
     * reads below call to decode detailList.
     */
    public static final GroupTakeMeal READER = new GroupTakeMeal();
    public static final int VERSION = 52;
    private static final String TAG = GroupTakeMeal.class.getSimpleName();

    //已取餐
    public static final int STATE_GET = 1;
    //成功
    public static final int STATE_SUCCESS = 2;
    //失败
    public static final int STATE_FAIL = 3;
    //异常
    public static final int STATE_ERR = 4;
    //失败-已使用
    public static final int STATE_FAIL_USED = 5;
    private long id = 0;
    //取餐名单id
    private String orderNo = "";
    private long orderTime = 0;
    //订单完成时间
    private long finishTime = 0;
    //用餐时间
    private long mealTime = 0;
    //餐桌id
    private String tableNo = "";
    //餐桌名称
    private String tableName = "";
    private String mealSchedule = "";
    /**
     * Per-dish lines; null until set or read, encoded through writeSaveableArray and decoded
     * through GroupTakeMealSingleOrder.READER.readArray.
     */
    private GroupTakeMealSingleOrder[] detailList;
    private String mainWxId = "";
    private String memo = "";

    //取餐状态，参考以上STATE_*
    private int state = STATE_GET;
    //失败理由
    private String stateInfo = "";
    //是否存在
    private boolean exist = false;
    //取餐人
    private String username = "";
    //是否管理
    private boolean admin = false;
    //交易流水号
    private String serialId;

    /**
     * Factory hooks for the Saveable base: newObject gives a fresh default instance and newArray
     * gives a typed array of the requested size.
     */
    @Override
    public GroupTakeMeal newObject() {
        return new GroupTakeMeal();
    }

    @Override
    public GroupTakeMeal[] newArray(int size) {
        return new GroupTakeMeal[size];
    }

    /**
     * Writes the fields in the wire order id, tableNo, detailList, mealSchedule, orderTime,
     * finishTime, mealTime, mainWxId, state, stateInfo, memo, tableName, orderNo, exist, username,
     * admin, serialId. This order is the format and differs from the declaration order, so a new
     * field must go in the same position here and in both reads. If any write throws, the stack
     * trace is printed and false is returned, and bytes already written stay in the output.
     */
    @Override
    public boolean write(DataOutput output) {
        try {
            output.writeLong(id);
            output.writeUTF(tableNo);
            writeSaveableArray(output, detailList);
            output.writeUTF(mealSchedule);
            output.writeLong(orderTime);
            output.writeLong(finishTime);
            output.writeLong(mealTime);
            output.writeUTF(mainWxId);
            output.writeInt(state);
            output.writeUTF(stateInfo);
            output.writeUTF(memo);
            output.writeUTF(tableName);
            output.writeUTF(orderNo);
            output.writeBoolean(exist);
            output.writeUTF(username);
            output.writeBoolean(admin);
            output.writeUTF(serialId);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Mirrors write field for field, and the version is forwarded only to the dish array. Fields
     * are assigned as they are read, so a failure partway leaves earlier fields overwritten and
     * later ones at their old values; the trace is then printed and false returned.
     */
    @Override
    public boolean read(DataInput input, int version) {
        try {
            id = input.readLong();
            tableNo = input.readUTF();
            detailList = GroupTakeMealSingleOrder.READER.readArray(input, version);
            mealSchedule = input.readUTF();
            orderTime = input.readLong();
            finishTime = input.readLong();
            mealTime = input.readLong();
            mainWxId = input.readUTF();
            state = input.readInt();
            stateInfo = input.readUTF();
            memo = input.readUTF();
            tableName = input.readUTF();
            orderNo = input.readUTF();
            exist = input.readBoolean();
            username = input.readUTF();
            admin = input.readBoolean();
            serialId = input.readUTF();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Returns the primitive field autoboxed to Long, so the result is never null; getFinishTime
     * does the same.
     */
    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }


    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getmealSchedule() {
        return mealSchedule;
    }

    public void setMealSchedule(String mealSchedule) {
        this.mealSchedule = mealSchedule;
    }

    public GroupTakeMealSingleOrder[] getDetailList() {
        return detailList;
    }

    public void setDetailList(GroupTakeMealSingleOrder[] detailList) {
        this.detailList = detailList;
    }

    public String getMainWxId() {
        return mainWxId;
    }

    public void setMainWxId(String mainWxId) {
        this.mainWxId = mainWxId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public Long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Same layout as the versioned read, but the dish array is read without a version, and a
     * failure is swallowed without a stack trace before returning false.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            id = input.readLong();
            tableNo = input.readUTF();
            detailList = GroupTakeMealSingleOrder.READER.readArray(input);
            mealSchedule = input.readUTF();
            orderTime = input.readLong();
            finishTime = input.readLong();
            mealTime = input.readLong();
            mainWxId = input.readUTF();
            state = input.readInt();
            stateInfo = input.readUTF();
            memo = input.readUTF();
            tableName = input.readUTF();
            orderNo = input.readUTF();
            exist = input.readBoolean();
            username = input.readUTF();
            admin = input.readBoolean();
            serialId = input.readUTF();
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExsit(boolean isExist) {
        this.exist = isExist;
    }

    public long getMealTime() {
        return mealTime;
    }

    public void setMealTime(long mealTime) {
        this.mealTime = mealTime;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }


    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * Lists every field in an order of its own, not the wire order; detailList is rendered through
     * Arrays.toString, which prints null for a null array.
     */
    @Override
    public String toString() {
        return "GroupTakeMeal{" +
                "state=" + state +
                ", stateInfo=" + stateInfo +
                ", id=" + id +
                ", orderNo=" + orderNo +
                ", orderTime=" + orderTime +
                ", finishTime=" + finishTime +
                ", mealTime=" + mealTime +
                ", tableNo=" + tableNo +
                ", tableName=" + tableName +
                ", mealSchedule=" + mealSchedule +
                ", detailList=" + Arrays.toString(detailList) +
                ", mainWxId=" + mainWxId +
                ", memo=" + memo +
                ", username=" + username +
                ", exist=" + exist +
                ", admin=" + admin +
                ", serialId=" + serialId +
                '}';
    }
}
