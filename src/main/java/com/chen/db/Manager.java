/*
 * Contract for a store of Saveable records of type T: adding, listing by position, removing,
 * iterating over a range, clearing, and saving or loading the backing database.
 */
package com.chen.db;

import com.chen.util.Saveable;

import java.util.List;

public interface Manager<T extends Saveable<T>> {

    String[] listAndClearErr(int start, int size);

    int clearData(long start, long end);

    int size();

    /**
     * 列表所有数据
     * @return 对象结果
     */
    T[] listAll();

    T[] list(long start, long size);

    List<T> getDatas();

    T[] list(int start, int size);

    int add(T t);

    int add(T[] list);

    int save(T t);

    int clearData();

    int removeAll(String[] ids);

    int removeAll(Saveable<?>[] saveables);

    DataIterator<T> iterator(long startPos, long endPos);

    int clear();

    /**
     * ManagerInfo.saveDB uses this result to decide whether to log the save.
     */
    boolean save();

    void markSave();

    void saveDB();

    void close();

    void loadDB();

    int getVersion();

}
