/*
 * Caches an MMKVHolder per MapId and evicts entries once their combined MMKV size passes a
 * capacity scaled to free device memory. Holders sit in a map, and a parallel list of the same ids
 * is re-sorted at eviction time to pick victims from its tail. Trimming runs inside put, before
 * the new holder is stored, so a fresh entry is only weighed on the next put. Each evicted id and
 * holder is passed to the observer.
 */
package com.meituan.android.cipstorage;

import android.app.ActivityManager;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMCache {

    interface IMMCacheObserver {
        void MMCacheDelete(MapId mapId,MMKVHolder h);
    }

    private HashMap<MapId, MMKVHolder> dataCache;
    /**
     * Mirrors the map's keys in a sortable order; put appends and remove drops the first match.
     */
    private ArrayList<MapId> mapIds;
    private IMMCacheObserver observer;

    private static final long M = 1048576;
    private static final long CACHE_SIZE_MAX_LIMIT = 8 * M;
    private static final long CACHE_SIZE_MIN_LIMIT = 1 * M;

    /**
     * Window of five minutes within which an entry counts as recent for eviction ordering.
     */
    private static final long CACHE_TIME_LIMIT = 5 * 60 * 1000;

    public MMCache(IMMCacheObserver observer) {
        dataCache = new HashMap<MapId, MMKVHolder>();
        mapIds = new ArrayList<MapId>();
        this.observer = observer;
    }

    public MMKVHolder get(MapId mapId) {
        return dataCache.get(mapId);
    }

    public void put(MapId mapId,MMKVHolder holder) {
        trimToSize();
        dataCache.put(mapId, holder);
        mapIds.add(mapId);
    }

    public void remove(MapId mapId) {
        dataCache.remove(mapId);
        mapIds.remove(mapId);
    }

    public Set<MapId> keySet() {
        return dataCache.keySet();
    }

    // Scales the maximum cache size by the share of available memory, clamped to the limits.
    private long getCacheCapacity() {

        ActivityManager am = ((ActivityManager) CIPStorageContext.context.getSystemService("activity"));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // If the query throws, every MemoryInfo field stays zero, so the code below falls through
        // to the 1 MB minimum.
        try {
            am.getMemoryInfo(mi);
        } catch (Throwable t) {
            // ignore
        }

        long capacity = 0;
        // Memory usable before the system reports low memory; falls back to total memory when the
        // threshold is not below it.
        long minNoLowMem = mi.totalMem - mi.threshold;
        if (minNoLowMem <= 0) {
            minNoLowMem = mi.totalMem;
        }
        if (minNoLowMem <= 0) {
            capacity = CACHE_SIZE_MIN_LIMIT;
        } else {
            // Example: 2 GB available with 4 GB total and a 0.5 GB threshold gives 8 MB * 2 / 3.5,
            // about 4.6 MB.
            capacity = mi.availMem * CACHE_SIZE_MAX_LIMIT / minNoLowMem;
            if (capacity < CACHE_SIZE_MIN_LIMIT) {
                capacity = CACHE_SIZE_MIN_LIMIT;
            } else if (capacity > CACHE_SIZE_MAX_LIMIT) {
                capacity = CACHE_SIZE_MAX_LIMIT;
            }
        }
        if (capacity <= 0) {
            capacity = CACHE_SIZE_MIN_LIMIT;
        }
        return capacity;
    }

    /**
     * Null holders or holders without an MMKV add nothing to the total.
     */
    private long getCacheSize() {
        long dataSize = 0;
        for (Map.Entry<MapId,MMKVHolder> entry : dataCache.entrySet()) {
            MMKVHolder h = entry.getValue();
            if (null != h && null != h.mmkv) {
                dataSize += h.mmkv.totalSize();
            }
        }
        return dataSize;
    }

    private static final long CACHE_TRIM_TIME_SCHEDULE = 1000 * 60 * 4;

    private void trimToSize() {
        long csize = getCacheSize();
        long capacity = getCacheCapacity();
        if (csize <= capacity)
            return;
        final long cTime = SystemClock.uptimeMillis();
        // Recently used entries are ordered by size, the rest by time; the tail is evicted first.
        Collections.sort(mapIds,new Comparator<MapId>() {
            @Override
            public int compare(MapId lhs, MapId rhs) {
                long dtL = cTime - lhs.getTime();
                long dtR = cTime - rhs.getTime();
                if (dtL <= CACHE_TIME_LIMIT && dtR <= CACHE_TIME_LIMIT) {
                    MMKVHolder hL = dataCache.get(lhs);
                    MMKVHolder hR = dataCache.get(rhs);
                    long sizeLeft = null == hL || null == hL.mmkv ? 0 : hL.mmkv.totalSize();
                    long sizeRight = null == hR || null == hR.mmkv ? 0 : hR.mmkv.totalSize();
                    // Positive when the right entry is bigger, so larger recent entries sort first
                    // and the smallest ends at the tail.
                    long dSize = sizeRight - sizeLeft;
                    if (dSize != 0) {
                        return (int) dSize;
                    }
                }
                // Newer times sort first; times 100 and 300 give 200, placing the 100 entry after,
                // nearer the tail.
                return (int)(rhs.getTime() - lhs.getTime());
            }
        });

        MapId last;
        // Drops tail entries one at a time, subtracting each size, until the total fits the
        // capacity.
        while(csize > capacity) {
            last = mapIds.remove(mapIds.size() - 1);
            MMKVHolder h = dataCache.remove(last);
            if (null != h && null != h.mmkv) {
                csize -= h.mmkv.totalSize();
            }
            if (null != observer) {
                observer.MMCacheDelete(last,h);
            }
        }
    }
}
