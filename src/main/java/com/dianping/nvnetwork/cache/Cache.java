/*
 * Plain holder for one cache entry: a key, a byte payload, a long time and a header string, all
 * set by the constructor without checks.
 */
package com.dianping.nvnetwork.cache;

import com.meituan.robust.ChangeQuickRedirect;

public class Cache {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 缓存的 key 值
    public String key;
    // 缓存的数据
    public byte[] data;
    public long time;
    public String header;

    public Cache(String key, byte[] data, long validTime, String header) {
        this.key = key;
        this.data = data;
        this.time = validTime;
        this.header = header;
    }
}
