/*
 * Holds one cloud print job: its target ip, printer type, option bits, copy count and raw command
 * bytes. The Saveable write/read pair serializes these fields in a fixed order, and READER serves
 * as the factory that the Saveable machinery uses to create instances and arrays. The static copy
 * methods turn any ICloudPrintTask, or an array of them, into this concrete class field by field.
 */
package com.px.print;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.util.IOTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

/**
 * 云打印任务
 */
public class CloudPrintTask extends Saveable<CloudPrintTask> implements ICloudPrintTask {
    private static final String TAG = "CloudPrintTask";
    /**
     * Template instance whose newObject and newArray create fresh objects when data is read back.
     */
    public static final CloudPrintTask READER = new CloudPrintTask();//默认对象

    private String ip = "";
    private int type = 0;
    private int option = 0;
    private int count = 0;
    private byte[] data;


    @Override
    public CloudPrintTask newObject() {
        return new CloudPrintTask();
    }

    @Override
    public CloudPrintTask[] newArray(int size) {
        return new CloudPrintTask[size];
    }

    @Override
    public boolean write(DataOutput out) {
        // Fields are written in the order ip, type, option, count, data, and read must use the
        // same order; changing it breaks previously saved data. Any exception is logged and
        // reported as false instead of being thrown.
        try {
            out.writeUTF(ip);
            out.writeInt(type);
            out.writeInt(option);
            out.writeInt(count);
            IOTool.writeByteArray(out, data);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        // Reads in the same order as write. On failure, fields read before the error keep their
        // new values, later fields keep their old ones, and false is returned.
        try {
            ip = in.readUTF();
            type = in.readInt();
            option = in.readInt();
            count = in.readInt();
            data = IOTool.readByteArray(in);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * ip地址
     */
    @Override
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 打印机类型
     */
    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * 打印份数
     */
    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 打印指令内容
     */
    @Override
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }


    /**
     * A null array gives null, and null elements stay null through copy(ICloudPrintTask). Any
     * throwable is logged and the whole result becomes null rather than a partial array.
     */
    public static CloudPrintTask[] copy(ICloudPrintTask[] src) {
        try {
            if (src == null) {
                return null;
            }
            CloudPrintTask[] dst = new CloudPrintTask[src.length];
            for (int l = 0; l < dst.length; l++) {
                dst[l] = copy(src[l]);
            }
            return dst;
        } catch (Throwable e) {
            Log.e(TAG, e);
        }
        return null;
    }

    public static CloudPrintTask copy(ICloudPrintTask src) {
        if (src != null) {
            CloudPrintTask obj = new CloudPrintTask();
            obj.ip = src.getIp();
            obj.type = src.getType();
            obj.option = src.getOption();
            obj.count = src.getCount();
            // The byte array reference is shared, not cloned, so changing its bytes affects both
            // the source and the copy.
            obj.data = src.getData();
            return obj;
        }
        return null;
    }

    @Override
    public String toString() {
        // The data field appears as an array reference, not its contents.
        return "CloudPrintTask{" +
                "ip=" + ip +
                ", type=" + type +
                ", option=" + option +
                ", count=" + count +
                ", data=" + data +
                '}';
    }
}
