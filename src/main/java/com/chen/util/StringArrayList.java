package com.chen.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * 字符串列表 (消息的各个参数), 带一个顺序读取的位置: startRead(i) 之后 readXxx() 依次读取.
 * 读过末尾时字符串为空串, 数字为 0, 布尔为 false (同 StringArrayReader).
 */
public class StringArrayList implements Iterable<String> {

    private final ArrayList<String> list;
    private int readPos = 0;

    public StringArrayList() {
        list = new ArrayList<>();
    }

    public StringArrayList(int size) {
        list = new ArrayList<>(size);
    }

    public StringArrayList(String[] array) {
        list = new ArrayList<>(array == null ? 0 : array.length);
        if (array != null) {
            Collections.addAll(list, array);
        }
    }

    public int size() {
        return list.size();
    }

    public String get(int index) {
        return list.get(index);
    }

    public void clear() {
        list.clear();
        // readPos is reset with the contents, so a refilled list is read from the start.
        readPos = 0;
    }

    public boolean contains(Object obj) {
        return list.contains(obj);
    }

    public String remove(int index) {
        // readPos is not adjusted, so removing an element before it shifts which element is read
        // next.
        return list.remove(index);
    }

    public String[] toArray(String[] array) {
        return list.toArray(array);
    }

    @Override
    public Iterator<String> iterator() {
        return list.iterator();
    }

    @Override
    public String toString() {
        return list.toString();
    }

    /**
     * 加入 obj.toString(), null 加入空串
     */
    public boolean add(Object obj) {
        // null becomes "", so every add takes exactly one position.
        return list.add(obj == null ? "" : obj.toString());
    }

    public boolean add(long value) {
        return list.add(String.valueOf(value));
    }

    /**
     * 从 from 开始的各个字符串
     */
    public String[] toArray(int from) {
        int size = size();
        // from must not be negative. For example, size 5 with from 2 gives elements 2..4.
        if (from >= size) {
            return new String[0];
        }
        String[] r = new String[size - from];
        for (int i = from; i < size; i++) {
            r[i - from] = get(i);
        }
        return r;
    }

    public void startRead(int pos) {
        // No range check: a negative pos makes the next readUTF throw IndexOutOfBoundsException,
        // and a pos at or past size() reads "".
        readPos = pos;
    }

    public String readUTF() {
        return readPos < size() ? get(readPos++) : "";
    }

    public int readInt() {
        return NumTool.atoi(readUTF());
    }

    public long readLong() {
        return NumTool.atol(readUTF());
    }

    public float readFloat() {
        return NumTool.atof(readUTF());
    }

    /**
     * "true" 或 "1" 为 true
     */
    public boolean readBoolean() {
        String s = readUTF();
        // Case is ignored for "true" ("TRUE" is true), but only an exact "1" counts.
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }
}
