/*
 * Records one upload of member bill data: a key, a creation time, a failure counter and the nested
 * VipMemberBillArg payload. It implements Saveable's doRead and doWrite hooks for binary streams,
 * with and without a version, and for JSON. These hooks throw on error rather than returning
 * false. The binary layout is pid, createTime, failCount, then the nested argument, which goes
 * through VipMemberBillArg's own helpers with any version passed along.
 */
package com.px.vip;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;
import com.px.cloud.db.vip.VipMemberBillArg;

/**
 * vip数据上传服务器记录
 *
 */
public class VipMemberBillRecord extends Saveable<VipMemberBillRecord> {

    private static final String TAG = "VipMemberBillRecord";

    //主键
    private long pid;

    //上传时间
    private long createTime;

    //上传失败次数
    private int failCount;

    /**
     * Nested payload; the versioned methods pass their version on to it, while the three outer
     * fields keep one layout.
     */
    private VipMemberBillArg vipMemberBillArg;

    //当前版本
    public static final int VERSION = 1;

    //reader
    public static final VipMemberBillRecord READER = new VipMemberBillRecord();

    @Override
    public VipMemberBillRecord[] newArray(int length) {
        return new VipMemberBillRecord[length];
    }

    @Override
    public VipMemberBillRecord newObject() {
        return new VipMemberBillRecord();
    }


    @Override
    public void doRead(JsonObject object) throws Exception {
        pid = object.readLong("pid");
        createTime = object.readLong("createTime");
        failCount = object.readInt("failCount");
        vipMemberBillArg = object.readSaveable("vipMemberBillArg", VipMemberBillArg.READER);
    }

    /**
     * Must read in the doWrite(DataOutput) order; readCheckObject on VipMemberBillArg.READER
     * supplies the nested argument.
     */
    @Override
    public boolean doRead(DataInput i) throws Exception {
        pid = i.readLong();
        createTime = i.readLong();
        failCount = i.readInt();
        vipMemberBillArg = VipMemberBillArg.READER.readCheckObject(i);
        return true;
    }

    @Override
    public boolean doRead(DataInput i, int version) throws Exception {
        pid = i.readLong();
        createTime = i.readLong();
        failCount = i.readInt();
        vipMemberBillArg = VipMemberBillArg.READER.readCheckObject(i, version);
        return true;
    }

    @Override
    public void doWrite(DataOutput o) throws Exception {
        o.writeLong(pid);
        o.writeLong(createTime);
        o.writeInt(failCount);
        writeSaveable(o, vipMemberBillArg);
    }

    @Override
    public void doWrite(DataOutput o, int version) throws Exception {
        o.writeLong(pid);
        o.writeLong(createTime);
        o.writeInt(failCount);
        writeSaveable(o, vipMemberBillArg, version);
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    /**
     * Puts the nested argument object as is; doRead(JsonObject) reads it back through
     * VipMemberBillArg.READER.
     */
    @Override
    public void doWrite(JsonObject object) throws Exception {
        object.put("pid", pid);
        object.put("createTime", createTime);
        object.put("failCount", failCount);
        object.put("vipMemberBillArg", vipMemberBillArg);
    }

    public VipMemberBillArg getVipMemberBillArg() {
        return vipMemberBillArg;
    }

    public void setVipMemberBillArg(VipMemberBillArg vipMemberBillArg) {
        this.vipMemberBillArg = vipMemberBillArg;
    }

    /**
     * Compares the given string with pid in decimal form, so pid 42 matches "42" but not "042"; a
     * null id throws NullPointerException.
     */
    @Override
    public boolean idEqual(String id) {
        return id.equals(String.valueOf(pid));
    }

}
