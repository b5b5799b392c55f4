package com.chen.util;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonArray;
import com.chen.json.JsonObject;
import com.chen.json.JsonValue;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 可保存的对象: 二进制 (com.chen.io DataOutput/DataInput, 大端) 与 json 两种形式.
 * <p>
 * 每个子类有一个 READER 实例, 只用来创建新对象/数组和读取. 子类覆盖 write/read (或 doWrite/doRead),
 * 带 version 的方法按版本决定字段; 没有覆盖带版本的方法时用不带版本的形式.
 * <ul>
 * <li>可选对象: 1 字节 (1 有, 0 无) + 对象 ({@link #writeSaveable}, {@link #readCheckObject})</li>
 * <li>数组: int 个数 + 各对象, 不写 null 元素 ({@link #writeSaveableArray}, {@link #readArray})</li>
 * <li>字符串形式: base64(gzip(对象)), 数组为 base64(gzip(int 个数 + 各对象)),
 * 带版本的形式前面再加一个 int 版本 ({@link #toBase64WithVersion})</li>
 * </ul>
 */
public abstract class Saveable<T extends Saveable<T>> implements java.io.Serializable {

    private static final String TAG = "Saveable";

    /**
     * 新建一个同类的对象; 默认用无参构造函数
     */
    @SuppressWarnings("unchecked")
    public T newObject() {
        try {
            // setAccessible lets a private no-argument constructor be used. A subclass without one
            // fails here with IllegalStateException.
            Constructor<?> c = getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return (T) c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " can not be created", e);
        }
    }

    /**
     * 新建一个同类的数组
     */
    @SuppressWarnings("unchecked")
    public T[] newArray(int len) {
        // The component type is this object's runtime class, so storing an object of another
        // subclass in the array throws ArrayStoreException.
        return (T[]) Array.newInstance(getClass(), len);
    }

    // ---------------- 二进制 ----------------

    public boolean write(DataOutput out) {
        try {
            // On failure, the bytes written before the exception stay in out; the caller only gets
            // false.
            doWrite(out);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    public boolean read(DataInput in) {
        try {
            return doRead(in);
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    public boolean write(DataOutput out, int version) {
        try {
            doWrite(out, version);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    public boolean read(DataInput in, int version) {
        try {
            return doRead(in, version);
        } catch (Throwable e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * 带选项的写入, 默认与 {@link #write(DataOutput, int)} 相同
     */
    public boolean write(DataOutput out, int version, int option) {
        return write(out, version);
    }

    public void doWrite(DataOutput out) throws Exception {
    }

    public boolean doRead(DataInput in) throws Exception {
        return true;
    }

    /**
     * 默认不区分版本, 使用 {@link #write(DataOutput)}
     */
    public void doWrite(DataOutput out, int version) throws Exception {
        // write(out) swallows its exception, so its false is turned back into an exception. That
        // makes write(out, version) return false as well.
        if (!write(out)) {
            throw new java.io.IOException("write fail");
        }
    }

    /**
     * 默认不区分版本, 使用 {@link #read(DataInput)}
     */
    public boolean doRead(DataInput in, int version) throws Exception {
        return read(in);
    }

    // ---------------- json ----------------

    public JsonObject write(JsonObject json) {
        try {
            doWrite(json);
            return json;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    public JsonObject read(JsonObject json) {
        try {
            // Any exception gives null, though fields read before it may already be set on this
            // object.
            doRead(json);
            return json;
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    public void doWrite(JsonObject json) throws Exception {
    }

    public void doRead(JsonObject json) throws Exception {
    }

    public JsonObject toJson() {
        return write(new JsonObject());
    }

    public static JsonObject toJson(Saveable<?> obj) {
        return obj == null ? null : obj.toJson();
    }

    /**
     * 从 json 读出一个新对象, 失败返回 null
     */
    public T readObject(JsonObject json) {
        if (json == null) {
            return null;
        }
        // Reads into a fresh object, so the receiver itself is never changed.
        T t = newObject();
        return t.read(json) != null ? t : null;
    }

    /**
     * 读 json 数组中的各个对象 (非对象的元素跳过)
     */
    public T[] readArray(JsonArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(array.size());
        // Elements whose asObject() is null, or that fail to read, are dropped. The result can be
        // shorter than the json array, and is never null for a non-null array.
        for (int i = 0; i < array.size(); i++) {
            JsonValue v = array.get(i);
            JsonObject o = v == null ? null : v.asObject();
            if (o != null) {
                T t = readObject(o);
                if (t != null) {
                    list.add(t);
                }
            }
        }
        return list.toArray(newArray(list.size()));
    }

    // ---------------- 读取 ----------------

    /**
     * 读出一个新对象, 失败返回 null
     */
    public T readObject(DataInput in) {
        if (in == null) {
            return null;
        }
        T t = newObject();
        return t.read(in) ? t : null;
    }

    public T readObject(DataInput in, int version) {
        if (in == null) {
            return null;
        }
        T t = newObject();
        return t.read(in, version) ? t : null;
    }

    /**
     * 读可选对象: 先读 1 字节, 为 1 时再读对象
     */
    public T readCheckObject(DataInput in) {
        try {
            // Any flag byte other than 1, or an IOException reading it, gives null. Errors inside
            // the object are caught by readObject.
            return in != null && in.readByte() == 1 ? readObject(in) : null;
        } catch (java.io.IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    public T readCheckObject(DataInput in, int version) {
        try {
            return in != null && in.readByte() == 1 ? readObject(in, version) : null;
        } catch (java.io.IOException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * 先读 int 版本, 再按该版本读对象
     */
    public T readObjectWithVersion(DataInput in) {
        if (in == null) {
            return null;
        }
        try {
            // The version comes from the stream, not the caller, so data is read with the fields
            // of the version it was written with.
            return readObject(in, in.readInt());
        } catch (Throwable e) {
            Log.e(TAG, e);
            return null;
        }
    }

    /**
     * 读 {@link #toBase64WithVersion(int)} 的结果
     */
    public T readObjectWithVersion(String str) {
        AccessOut in = IOTool.base64ToInput(str);
        return in == null ? null : readObjectWithVersion(in);
    }

    /**
     * 读 {@link #toBase64WithVersion(int)} 的结果; 对象按其中记下的版本读
     */
    public T readObjectWithVersion(String str, int version) {
        AccessOut in = IOTool.base64ToInput(str);
        if (in == null) {
            return null;
        }
        return readObjectWithVersion(in);
    }

    public T readBase64(String str) {
        AccessOut in = IOTool.base64ToInput(str);
        return in == null ? null : readObject(in);
    }

    public T readBase64(String str, int version) {
        AccessOut in = IOTool.base64ToInput(str);
        return in == null ? null : readObject(in, version);
    }

    private static int readCount(DataInput in) {
        try {
            return in.readInt();
        } catch (java.io.IOException e) {
            Log.e(TAG, e);
            // -1 makes the caller's count <= 0 check reject the read.
            return -1;
        }
    }

    /**
     * 读 int 个数 + 各对象; 个数为 0 (写的是 null 或空数组) 或读失败时返回 null, as IOTool's
     * arrays read (readArrayWithEmpty gives an empty array)
     */
    public T[] readArray(DataInput in) {
        if (in == null) {
            return null;
        }
        int count = readCount(in);
        // A count above the remaining bytes is rejected, so a corrupt count can't allocate a huge
        // array. This assumes each object takes at least one byte.
        if (count <= 0 || count > in.available()) {
            return null;
        }
        T[] arr = newArray(count);
        for (int i = 0; i < count; i++) {
            // One failed element makes the whole result null, and leaves in positioned partway
            // through the data.
            if ((arr[i] = readObject(in)) == null) {
                return null;
            }
        }
        return arr;
    }

    public T[] readArray(DataInput in, int version) {
        if (in == null) {
            return null;
        }
        int count = readCount(in);
        if (count <= 0 || count > in.available()) {
            return null;
        }
        return readArray(in, version, count);
    }

    /**
     * 读 count 个对象 (没有个数前缀); 读失败的位置及其后的位置为 null
     */
    public T[] readArray(DataInput in, int version, int count) {
        // Unlike the counted forms, this keeps what was read: count 3 with the second read failing
        // gives [obj, null, null]. A negative count gives an empty array, and no available() check
        // is made.
        T[] arr = newArray(Math.max(count, 0));
        if (in != null) {
            for (int i = 0; i < count; i++) {
                if ((arr[i] = readObject(in, version)) == null) {
                    break;
                }
            }
        }
        return arr;
    }

    /**
     * 读 {@link #saveableArrayToString} 的结果
     */
    public T[] readArray(String str) {
        // A null from base64ToInput goes straight to readArray, which returns null for it.
        return readArray(IOTool.base64ToInput(str));
    }

    public T[] readArray(String str, int version) {
        return readArray(IOTool.base64ToInput(str), version);
    }

    /**
     * 读 int 个数 + 各对象, 加到 list 中
     */
    public boolean readList(Collection<? super T> list, DataInput in) {
        // Returns false both on failure and for a count of 0, so an empty list written by
        // writeSaveableList reads back as false and adds nothing.
        T[] arr = readArray(in);
        if (arr == null) {
            return false;
        }
        java.util.Collections.addAll(list, arr);
        return true;
    }

    public boolean readList(Collection<? super T> list, DataInput in, int version) {
        T[] arr = readArray(in, version);
        if (arr == null) {
            return false;
        }
        java.util.Collections.addAll(list, arr);
        return true;
    }

    // ---------------- 字符串形式 ----------------

    public String toBase64() {
        // out comes from a pool and is closed in finally even when encoding throws, so the string
        // must be built inside the try. write's false result is not checked: a failed write still
        // encodes whatever bytes it produced.
        AccessOut out = AccessOut.getFromPool();
        try {
            write(out);
            return BASE64.encodeGzip(out);
        } finally {
            out.close();
        }
    }

    public String toBase64(int version) {
        AccessOut out = AccessOut.getFromPool();
        try {
            write(out, version);
            return BASE64.encodeGzip(out);
        } finally {
            out.close();
        }
    }

    /**
     * 先写 int 版本再写对象, 用 {@link #readObjectWithVersion} 读
     */
    public String toBase64WithVersion(int version) {
        AccessOut out = AccessOut.getFromPool();
        try {
            // The version goes first as a plain int, which readObjectWithVersion reads before the
            // object.
            out.writeInt(version);
            write(out, version);
            return BASE64.encodeGzip(out);
        } finally {
            out.close();
        }
    }

    /**
     * 写入一个新的 AccessOut
     */
    public AccessOut toAo() {
        AccessOut out = new AccessOut(256);
        write(out);
        return out;
    }

    public AccessOut toAo(int version) {
        AccessOut out = new AccessOut(256);
        write(out, version);
        return out;
    }

    public static String saveableToString(int version, Saveable<?> obj) {
        // null becomes "", not an encoded empty object.
        return obj == null ? "" : obj.toBase64(version);
    }

    public static <T extends Saveable<T>> String saveableArrayToString(T[] arr, int version) {
        AccessOut out = AccessOut.getFromPool();
        try {
            writeSaveableArray(out, arr, version);
            return BASE64.encodeGzip(out);
        } finally {
            out.close();
        }
    }

    public static <T extends Saveable<T>> AccessOut saveableArrayToData(T[] arr) {
        AccessOut out = new AccessOut(1024);
        writeSaveableArray(out, arr);
        return out;
    }

    public static <T extends Saveable<T>> AccessOut saveableArrayToData(T[] arr, int version) {
        AccessOut out = new AccessOut(1024);
        writeSaveableArray(out, arr, version);
        return out;
    }

    // ---------------- 写入 ----------------

    /**
     * 写可选对象: null 写 0, 否则写 1 和对象
     */
    public static void writeSaveable(DataOutput out, Saveable<?> obj) {
        if (obj == null) {
            // This 0/1 flag byte is what readCheckObject reads; any value other than 1 means no
            // object.
            putByte(out, 0);
        } else {
            putByte(out, 1);
            obj.write(out);
        }
    }

    public static void writeSaveable(DataOutput out, Saveable<?> obj, int version) {
        if (obj == null) {
            putByte(out, 0);
        } else {
            putByte(out, 1);
            obj.write(out, version);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable e) throws E {
        // The cast to E is erased, so the checked IOException propagates unchanged from methods
        // that don't declare it. Callers get the IOException itself, not a wrapper.
        throw (E) e;
    }

    private static void putByte(DataOutput out, int v) {
        try {
            out.writeByte(v);
        } catch (java.io.IOException e) {
            Saveable.<RuntimeException>rethrow(e);
        }
    }

    private static void putInt(DataOutput out, int v) {
        try {
            out.writeInt(v);
        } catch (java.io.IOException e) {
            Saveable.<RuntimeException>rethrow(e);
        }
    }

    private static int countNotNull(Object[] arr, int start, int end) {
        int n = 0;
        for (int i = start; i < end; i++) {
            if (arr[i] != null) {
                n++;
            }
        }
        return n;
    }

    /**
     * 写 int 个数 + 各对象, null 元素不写也不计数
     */
    public static void writeSaveableArray(DataOutput out, Saveable<?>[] arr) {
        int len = arr == null ? 0 : arr.length;
        // The count must equal the number of objects actually written, because the reader reads
        // exactly that many.
        putInt(out, len == 0 ? 0 : countNotNull(arr, 0, len));
        for (int i = 0; i < len; i++) {
            if (arr[i] != null) {
                arr[i].write(out);
            }
        }
    }

    public static void writeSaveableArray(DataOutput out, Saveable<?>[] arr, int version) {
        int len = arr == null ? 0 : arr.length;
        putInt(out, len == 0 ? 0 : countNotNull(arr, 0, len));
        for (int i = 0; i < len; i++) {
            if (arr[i] != null) {
                arr[i].write(out, version);
            }
        }
    }

    /**
     * 写 arr[start, end) 部分
     */
    public static void writeSaveableArray(DataOutput out, Saveable<?>[] arr, int start, int end)
            {
        if (arr == null) {
            putInt(out, 0);
            return;
        }
        // Out-of-range bounds are clamped: start -2 and end 10 on a 4-element array writes
        // elements 0..3. When start >= end the count written is 0.
        end = Math.min(end, arr.length);
        start = Math.max(start, 0);
        putInt(out, start < end ? countNotNull(arr, start, end) : 0);
        for (int i = start; i < end; i++) {
            if (arr[i] != null) {
                arr[i].write(out);
            }
        }
    }

    public static void writeSaveableList(DataOutput out, List<? extends Saveable<?>> list) {
        // Null elements of the list are dropped, as in the array form.
        writeSaveableArray(out, list == null ? null : list.toArray(new Saveable<?>[0]));
    }

    public static void writeSaveableList(DataOutput out, List<? extends Saveable<?>> list, int version)
            {
        writeSaveableArray(out, list == null ? null : list.toArray(new Saveable<?>[0]), version);
    }

    // ---------------- 数组工具 ----------------

    /**
     * 合并两个数组 (a 在前), 有一个为空时返回另一个
     */
    public T[] mergeArray(T[] a, T[] b) {
        // Returns one of the inputs itself, not a copy, when the other is empty. When both are
        // null or empty the result is b, which may be null.
        if (a == null || a.length == 0) {
            return b;
        }
        if (b == null || b.length == 0) {
            return a;
        }
        T[] r = newArray(a.length + b.length);
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * 去掉数组中所有等于 obj 的元素 (obj 为 null 时去掉 null 元素)
     */
    public T[] delAll(T[] arr, T obj) {
        if (arr == null) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(arr.length);
        for (T t : arr) {
            // obj's equals decides each match. Null elements stay unless obj is null.
            if (obj == null ? t != null : !obj.equals(t)) {
                list.add(t);
            }
        }
        // When nothing is removed, the same array instance is returned.
        if (list.size() == arr.length) {
            return arr;
        }
        return list.toArray(newArray(list.size()));
    }

    /**
     * 把 items 插入 arr 的 index 位置 (index 超出长度时加在后面)
     */
    @SafeVarargs
    public final T[] add(T[] arr, int index, T... items) {
        // An empty arr, or an index at or past the end, appends. A negative index inserts at the
        // front.
        if (arr == null || arr.length == 0 || index >= arr.length) {
            return mergeArray(arr, items);
        }
        if (items == null || items.length == 0) {
            return arr;
        }
        int at = Math.max(index, 0);
        T[] r = newArray(arr.length + items.length);
        System.arraycopy(arr, 0, r, 0, at);
        System.arraycopy(items, 0, r, at, items.length);
        System.arraycopy(arr, at, r, at + items.length, arr.length - at);
        return r;
    }

    /**
     * 读 {@link #readArray(DataInput, int)}; 没有数据或读失败时返回空数组而不是 null
     */
    public T[] readArrayWithEmpty(DataInput in, int version) {
        // available() is checked first so no count is read from an exhausted stream.
        T[] arr = in == null || in.available() <= 0 ? null : readArray(in, version);
        return arr == null ? newArray(0) : arr;
    }

    /**
     * 去掉数组中的 obj (第一个等于它的元素)
     */
    public T[] del(T[] arr, T obj) {
        if (arr == null) {
            return null;
        }
        for (int i = 0; i < arr.length; i++) {
            // Only the first match is removed; with no match the same array is returned.
            if (obj == null ? arr[i] == null : obj.equals(arr[i])) {
                T[] r = newArray(arr.length - 1);
                System.arraycopy(arr, 0, r, 0, i);
                System.arraycopy(arr, i + 1, r, i, arr.length - i - 1);
                return r;
            }
        }
        return arr;
    }

    public boolean idEqual(String id) {
        return false;
    }

    /**
     * 把 src 的数据 (按二进制格式) 复制到本对象
     */
    public void copyData(T src) {
        if (src != null) {
            // Copies only what the unversioned write writes and read reads back. Fields outside
            // that format keep this object's values.
            read(new AccessOut(src.toAo().toByteArray()));
        }
    }

    public T copy() {
        // Built by newObject, so the subclass needs a no-argument constructor, then filled by
        // copyData.
        T t = newObject();
        t.copyData((T) this);
        return t;
    }
}
