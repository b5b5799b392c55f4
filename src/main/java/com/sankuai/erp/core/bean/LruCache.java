package com.sankuai.erp.core.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按最近使用淘汰的定长缓存。
 */
public class LruCache<K, V> {

    private final LinkedHashMap<K, V> map;

    public LruCache(final int maxSize) {
        // The true flag selects access order, so get counts as a use and the least recently read
        // or written entry is evicted first.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // This runs after each put and keeps at most maxSize entries. A maxSize of 0 or
                // less keeps none.
                return size() > maxSize;
            }
        };
    }

    /**
     * Access order makes get reorder the map, so reads need the lock as well.
     */
    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    public synchronized void evictAll() {
        map.clear();
    }
}
