/*
 * Represents a message entry with id, title, url, publish time, read flag, window flag, version,
 * type and push type, serializable through Saveable. The binary read and write use one fixed order
 * of nine fields. The JSON reader maps service keys such as showUrl, publish_time, is_read and
 * pos_push_type onto the fields. The read flag is kept as an int and exposed as a boolean through
 * setRead and isRead, while needWindow and isUrgency compare ints with NEED_WINDOW and URGENCY.
 */
package com.px.cloud.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

public class CesMessage extends Saveable<CesMessage> {
    public static final int NEED_WINDOW = 1;

    private int type;
    private String title;
    private String url;

    private int id;
    private long time;
    /**
     * Stored as an int: only the value READ (1) counts as read, so an incoming is_read of 2 makes
     * isRead return false.
     */
    private int read;
    /**
     * Compared with NEED_WINDOW in needWindow(); only exactly 1 yields true.
     */
    private int needWindow;

    public static final int READ = 1;

    private String version;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setRead(boolean read) {
        // Maps true to READ (1) and false to 0.
        this.read = read? READ : 0;
    }


    public void setNeedWindow(int needWindow) {
        this.needWindow = needWindow;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean write(DataOutput out) {
        try {
            out.writeInt(id);
            out.writeUTF(title);
            out.writeUTF(url);
            out.writeLong(time);
            out.writeInt(read);
            out.writeInt(needWindow);
            out.writeUTF(version);
            out.writeInt(type);
            out.writeInt(pushType);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean read(DataInput in) {
        try {
            id = in.readInt();
            title = in.readUTF();
            url = in.readUTF();
            time = in.readLong();
            read = in.readInt();
            needWindow = in.readInt();
            version = in.readUTF();
            type = in.readInt();
            pushType = in.readInt();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject json) {
        try {
            id = json.readInt("id");
            title = json.readUTF("title");
            url = json.readUTF("showUrl");
            time = json.readLong("publish_time");
            read = json.readInt("is_read");
            needWindow = json.readInt("pos_push_type");
            version = json.readUTF("pos_version");
            type = json.readInt("type");
            pushType=json.readInt("push_type");
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public static final CesMessage READER = new CesMessage();

    @Override
    public CesMessage newObject() {
        return new CesMessage();
    }

    @Override
    public CesMessage[] newArray(int size) {
        return new CesMessage[size];
    }

    public boolean isRead() {
        return read == READ;
    }


    public boolean needWindow() {
        return needWindow == NEED_WINDOW;
    }

    public int getPushType() {
        return pushType;
    }

    public static final int URGENCY=2;

    /**
     * Java allows write and read to use this field before its declaration; isUrgency is true only
     * when it equals URGENCY (2).
     */
    private int pushType;

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public boolean isUrgency(){
        return pushType==URGENCY;
    }
}
