package cn.quavedex.posmini.config;

/**
 * A callback with one value.
 */
public interface Callback<T> {
    void call(T value);
}
