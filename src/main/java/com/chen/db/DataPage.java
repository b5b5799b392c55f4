/*
 * Holds one page of Saveable records plus the page's position fields, and converts it to and from
 * a binary stream and JSON. The reader instance is the prototype for the element type: newObject
 * passes it to the new page, and both read paths hand it to the list readers so they can build
 * elements of type T. The binary and JSON forms carry the same fields in the same order: total,
 * start, size, then the datas list. Every conversion method catches any Throwable and reports
 * failure through its return value instead of throwing.
 */
package com.chen.db;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.Saveable;

import java.util.ArrayList;

public class DataPage<T extends Saveable<T>> extends Saveable<DataPage<T>> {
    private long total = 0; // 所有数据
    private long start = 0; // 数据起始点
    private int size = 0; // 数据大小
    private ArrayList<T> datas = new ArrayList<>();
    /**
     * Must be set before either read method is called, because both use it to parse the element
     * list.
     */
    private T reader;

    public DataPage(T reader) {
        this.reader = reader;
    }

    public T getReader() {
        return reader;
    }

    public void setReader(T reader) {
        this.reader = reader;
    }

    @Override
    public DataPage newObject() {
        return new DataPage(reader);
    }

    @Override
    public DataPage[] newArray(int size) {
        return new DataPage[size];
    }

    @Override
    public boolean write(DataOutput output) {
        try{
            output.writeLong(total);
            output.writeLong(start);
            output.writeInt(size);
            writeSaveableList(output, datas);
            return true;
        }catch (Throwable e){

        }
        return false;
    }

    @Override
    public boolean read(DataInput input) {
        try{
            total = input.readLong();
            start = input.readLong();
            size = input.readInt();
            reader.readList(datas, input);
            return true;
        }catch (Throwable e){

        }
        return false;
    }

    @Override
    public JsonObject read(JsonObject json) {
        // A null return, rather than the json argument, signals that some field could not be read.
        try{
            // 所有数据
            total = json.readLong("total");
            // 数据起始点
            start = json.readLong("start");
            // 数据大小
            size = json.readInt("size");
            json.readList("datas", datas, reader);
            return json;
        }catch (Throwable e){

        }
        return null;
    }

    @Override
    public JsonObject write(JsonObject json) {
        try{
            // 所有数据
            json.put("total", total);
            // 数据起始点
            json.put("start", start);
            // 数据大小
            json.put("size", size);
            json.put("datas", datas);
            return json;
        }catch (Throwable e){

        }
        return null;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<T> datas) {
        this.datas = datas;
    }

    /**
     * Builds a page around prototype t and fills it from input. Returns null when input is null or
     * when the version-aware read reports failure, so a returned page is always one whose read
     * succeeded.
     */
    static public <T extends Saveable<T>> DataPage<T> readObject(T t, DataInput input, int version) {
        if (input == null) return null;
        DataPage<T> ret = new DataPage<>(t);
        if (ret.read(input, version)) {
            return ret;
        }
        return null;
    }
}
