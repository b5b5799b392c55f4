package cn.quavedex.posmini.util;

import java.util.List;

/**
 * A key-value store: plain values (String, Boolean, Integer, Long) with a default, objects and
 * lists.
 */
public interface Cache {
    <T> T get(String key, T defaultValue);

    <T> void put(String key, T value);

    <T> T getObject(String key);

    <T> void putObject(String key, T object);

    <T> List<T> getList(String key);

    <T> void putList(String key, List<T> list);
}
