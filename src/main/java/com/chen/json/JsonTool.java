package com.chen.json;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;

import java.io.IOException;

/**
 * JsonObject 的二进制形式: 1 字节 (0 为 null, 1 有) + 长字符串 (json 文本)
 */
public class JsonTool {

    /**
     * The text goes through writeLongUTF, whose int length prefix admits json beyond 65535 bytes.
     */
    public static void write(DataOutput out, JsonObject obj) throws IOException {
        if (obj == null) {
            out.writeByte(0);
        } else {
            out.writeByte(1);
            out.writeLongUTF(obj.toString());
        }
    }

    public static JsonObject readObject(DataInput in) throws IOException {
        // Any flag byte other than 0 means an object follows.
        if (in.readByte() == 0) {
            return null;
        }
        return JsonObject.parse(in.readLongUTF());
    }

    /**
     * json 中名为 name 的对象 (不存在或不是对象时为 null)
     */
    public static JsonObject readObject(JsonObject json, String name) {
        return json == null ? null : json.getJSONObject(name);
    }
}
