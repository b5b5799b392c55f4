/*
 * Describes one server entry keyed by its IP address, with host name, description, uuid, a numeric
 * state and an arbitrary tag. doRead and doWrite map the fields to and from a JsonObject under
 * fixed keys. getText and getInfo build display strings on first use and cache them in text and
 * info. setIp, setPcName and setDesc clear that cache so the next call rebuilds it. Equality,
 * hashing and toString all use the IP alone.
 */
package com.chen.login;

import com.chen.json.JsonObject;
import com.chen.util.ObjectTool;
import com.chen.util.Saveable;
import com.chen.util.StringTool;

/**
 * 服务器信息
 */
public class PxServerInfo extends Saveable<PxServerInfo> {
    private static final String TAG = "PxServerInfo";
    private String ip;      // ip地址
    private String uuid = "";
    private String pcName = ""; // 主机名
    private String desc = "";       // 描述
    /**
     * Built by getText from ip and pcName; null means not built yet, and reset() sets it back to
     * null.
     */
    private String text = null;           // 显示文本(缓存)
    /**
     * Built by getInfo from pcName and desc; null means not built yet, and reset() sets it back to
     * null.
     */
    private String info = null;           // 详细文本(缓存)
    private int state = 0;      // 状态

    /**
     * Empty instance with no ip; its newObject and newArray give new blank instances and sized
     * arrays.
     */
    public static final PxServerInfo READER = new PxServerInfo();

    private PxServerInfo() {

    }

    public PxServerInfo(String ip) {
        this.ip = ip;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPcName() {
        return pcName;
    }

    public String getIp() {
        return ip;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Replaces the cached display text directly; the value stays until setIp, setPcName or setDesc
     * clears it.
     */
    public void setText(String text) {
        this.text = text;
    }


    public void setInfo(String info) {
        this.info = info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void doRead(JsonObject obj) throws Exception {
        // text and info are restored from the saved data, so the cached strings come back as
        // stored instead of being rebuilt.
        ip = obj.readUTF("ip");
        uuid = obj.readUTF("uuid");
        pcName = obj.readUTF("pcName");
        desc = obj.readUTF("desc");
        text = obj.readUTF("text");
        info = obj.readUTF("info");
        state = obj.readInt("state");
    }

    @Override
    public void doWrite(JsonObject obj) throws Exception {
        obj.put("ip", ip);
        obj.put("uuid", uuid);
        obj.put("pcName", pcName);
        obj.put("desc", desc);
        obj.put("text", text);
        obj.put("info", info);
        obj.put("state", state);
        obj.put("tag", tag);
    }

    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Gives a copy with the given ip and every other field of this entry except tag; text and info
     * are copied as already cached.
     */
    public PxServerInfo copyInfo(String ip) {
        PxServerInfo r = new PxServerInfo(ip);
        r.uuid = this.uuid;
        r.desc = this.desc;
        r.pcName = this.pcName;
        r.text = this.text;
        r.info = this.info;
        r.state = this.state;
        return r;
    }

    /**
     * Only text and info are cleared, because they are the only values derived from other fields.
     */
    private void reset() {
        text = null;
        info = null;
    }

    public void setIp(String ip) {
        this.ip = ip;
        reset();
    }


    @Override
    public int hashCode() {
        // Uses ip alone, matching equals, so entries with the same ip collide in hash sets and
        // maps.
        return 51 + ObjectTool.hashCode(this.ip);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a PxServerInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PxServerInfo other = (PxServerInfo) obj;
        return ObjectTool.equals(this.ip, other.ip);
    }

    @Override
    public String toString() {
        return ip;
    }

    public void setPcName(String pcName) {
        this.pcName = pcName;
        reset();
    }

    public void setDesc(String desc) {
        this.desc = desc;
        reset();
    }

    public boolean isOnLine() {
        // Any nonzero state counts as online.
        return state != 0;
    }

    public String getText() {
        // With ip "A" and pcName "B" the result is "A(B)"; an empty pcName gives just "A".
        if (text == null) {
            StringBuilder str = new StringBuilder(ip);
            if (pcName != null && !pcName.isEmpty()) {
                str.append('(');
                str.append(pcName);
                str.append(')');
            }

            text = str.toString();
        }
        return text;
    }

    public String getInfo() {
        // pcName "B" and desc "C" give "(B)[C]". If both are empty the result is "", which is not
        // null, so it is still cached.
        if (info == null) {
            StringBuilder str = new StringBuilder();
            if (pcName != null && !pcName.isEmpty()) {
                str.append('(');
                str.append(pcName);
                str.append(')');
            }
            if (desc != null && !desc.isEmpty()) {
                str.append('[');
                str.append(desc);
                str.append(']');
            }
            info = str.toString();
        }
        return info;
    }

    /**
     * 解析出餐厅名称(desc中最后一个'_'之前的部分)
     */
    public String getHotelName() {
        if (StringTool.isNotEmpty(desc)) {
            // For desc "X_Y_1" the last '_' is at index 3, giving "X_Y". A desc with no '_', or
            // whose only '_' is at index 0, gives "".
            int ps = desc.lastIndexOf('_');
            if (ps > 0) {
                return desc.substring(0, ps);
            }
        }
        return "";
    }

    @Override
    public PxServerInfo newObject() {
        return new PxServerInfo();
    }

    @Override
    public PxServerInfo[] newArray(int size) {
        return new PxServerInfo[size];
    }
}
