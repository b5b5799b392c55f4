/*
 * Collects call statistics for one URL: call count, total and maximum duration, and an 18-bucket
 * histogram of durations, and saves them in binary or JSON form. addCount is the update path. It
 * is synchronized so that concurrent callers do not lose increments, and it relies on init having
 * created the bucket array. getIndex maps a duration to a bucket and can be used on its own, as
 * main does when it logs where each bucket begins.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

public class IFaceInvokeInfo extends Saveable<IFaceInvokeInfo> {
    private static final String TAG = "IFaceInvokeInfo";
    public static final int VERSION = 1;
    public static final IFaceInvokeInfo READER = new IFaceInvokeInfo();

    /** 方法url */
    private String url = "";
    /** 方法描述 */
    private String desc = "";
    /** 方法类型 */
    private int type = 0;
    /** 总次数 */
    private long count = 0;
    /** 最大耗时 */
    private long maxTime = 0;
    /** 总耗时 */
    private long totalTime = 0;
    /** 按耗时区间统计的调用次数，下标由 getIndex 计算 */
    private long[] counts;

    @Override
    public IFaceInvokeInfo newObject() {
        return new IFaceInvokeInfo();
    }

    @Override
    public IFaceInvokeInfo[] newArray(int size) {
        return new IFaceInvokeInfo[size];
    }

    /**
     * Allocates the 18 buckets that getIndex can return, 0 through 17; this must run before
     * addCount.
     */
    public void init(String url, String desc){
        this.url = url;
        this.desc = desc;
        this.counts = new long[18];
    }

    public synchronized void addCount(long time){
        totalTime += time;
        count ++;
        // maxTime only ever grows. A time of zero or less is still counted and lands in bucket 0.
        if(time > maxTime){
            maxTime = time;
        }
        int index = IFaceInvokeInfo.getIndex(time);
        counts[index]++;
    }

    /**
     * Durations of zero or less go to bucket 0 and those above 60000 go to bucket 17. Otherwise
     * rcv = time/10 selects bucket 0–2 for rcv 0–2, 3 for 3–4, 4 for 5–9 and 5 for 10–19, and any
     * larger rcv recurses on itself and adds 4. Example: 250 gives rcv 25, getIndex(25) is 2, so
     * the result is 6. For 59999, rcv is 5999, which recurses through 599 and 59 down to 5, giving
     * 4+4+4+4 = 16.
     */
    public static int getIndex(long time){
        if(time > 60000){
            return 17;
        }
        if(time <= 0){
            return 0;
        }
        int rcv = (int)(time/10);
        switch (rcv){
            case 0:
            case 1:
            case 2:
                return rcv;
            case 3:
            case 4:
                return 3;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                return 4;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                return 5;
            default:return getIndex(rcv) + 4;
        }
    }

    static public void main(String[] args){
        Log.initLog(TAG);
        IFaceInvokeInfo info = new IFaceInvokeInfo();
        info.init("test", "测试");
        int index = -1;
        // Walks durations from 0 to 99,999,999, logging each duration at which the bucket changes,
        // and feeds every one into addCount so the histogram fills.
        for(int i = 0; i < 100000000; i ++){
            int rcv = getIndex(i);
            if(rcv != index){
                index = rcv;
                Log.d(TAG, "%s -> %d", i, index);
            }
            info.addCount(i);
        }
        Log.d(TAG, "info=%s", info);
        Log.closeLog();
    }

    @Override
    public boolean write(DataOutput output) {
        try{
            output.writeUTF(url);
            output.writeUTF(desc);
            output.writeInt(type);
            output.writeLong(count);
            output.writeLong(maxTime);
            output.writeLong(totalTime);
            IOTool.writeLongArray(output, counts);
            return true;
        }catch (Throwable e){

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try{
            url = input.readUTF();
            desc = input.readUTF();
            type = input.readInt();
            count = input.readLong();
            maxTime = input.readLong();
            totalTime = input.readLong();
            // The binary read order must match write: url, desc, type, the three longs, then the
            // bucket array.
            counts = IOTool.readLongArray(input);
            return true;
        }catch (Throwable e){

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try{
            url = json.readUTF("url");
            desc = json.readUTF("desc");
            type = json.readInt("type");
            count = json.readLong("count");
            maxTime = json.readLong("maxTime");
            totalTime = json.readLong("totalTime");
            counts = json.readLongArray("counts");
            return json;
        }catch (Throwable e){

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try{
            json.put("url", url);
            json.put("desc", desc);
            json.put("type", type);
            json.put("count", count);
            json.put("maxTime", maxTime);
            json.put("totalTime", totalTime);
            json.put("counts", counts);
            return json;
        }catch (Throwable e){

        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long[] getCounts() {
        return counts;
    }

    public void setCounts(long[] counts) {
        this.counts = counts;
    }
}
