/*
 * Pairs a picture's FoodPicInfo metadata with its raw image bytes and converts both to and from a
 * binary stream and JSON, metadata first. The id, download time, food id and cloud path accessors
 * all delegate to the embedded info object.
 */
package com.px.food;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.IOTool;
import com.chen.util.Saveable;

/**
 * 商品图片。
 */

public class FoodPic extends Saveable<FoodPic> {

    public static final FoodPic READER = new FoodPic();
    public static final int VERSION = 1;
    /**
     * Final, so setInfo copies another FoodPicInfo's data into this instance instead of replacing
     * it.
     */
    private final FoodPicInfo info = new FoodPicInfo();
    private byte[] data;

    @Override
    public FoodPic newObject() {
        return new FoodPic();
    }

    @Override
    public FoodPic[] newArray(int size) {
        return new FoodPic[size];
    }

    @Override
    public boolean write(DataOutput out) {

        try {

            info.write(out);
            IOTool.writeByteArray(out, data);
            return true;
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public boolean read(DataInput in) {

        try {

            // The image bytes are read only after the metadata reads successfully; on failure,
            // false is returned and data is left as it was.
            if (info.read(in)) {

                data = IOTool.readByteArray(in);
                return true;
            }
        } catch (Throwable e) {

        }

        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {

            // A missing or unreadable "info" key rejects the whole object with null before data is
            // touched.
            if (!json.readSaveableNotNull("info", info)) {

                return null;
            }

            data = json.readByteArray("data");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject json) {
        try {

            json.put("info", info);
            json.put("data", data);
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public FoodPicInfo getInfo() {
        return info;
    }

    public void setInfo(FoodPicInfo info) {
        // A null argument is ignored and the current metadata is kept.
        if (info != null) {
            this.info.read(info.toAo());
        }
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public long getId() {
        return info.getId();
    }

    public long getDownLoadTime() {
        return info.getDownLoadTime();
    }

    public String getFoodId() {
        return info.getFoodId();
    }

    public String getCloudPath() {
        return info.getCloudPath();
    }

    public void setId(long id) {
        info.setId(id);
    }

    public void setDownLoadTime(long downLoadTime) {
        info.setDownLoadTime(downLoadTime);
    }
}
