/*
 * Contract for a URL-keyed cache store: read an entry, write one (returning an int), remove one,
 * or clear all.
 */
package com.dianping.nvnetwork.cache;

public interface ICacheOperate {

    /**
     * 获取缓存实体
     */
    Cache get(String url);

    /**
     * 写入缓存
     */
    int put(Cache entity);

    /**
     * 删除指定缓存
     */
    void remove(String url);

    /**
     * 清理所有缓存
     */
    void clear();

}
