/*
 * Keeps a directory of files capped by count: each tracked file counts as one toward sizeLimit,
 * and adding a file past the cap deletes the file with the oldest recorded time. The constructor
 * scans the directory once to seed lastUsageDates with each entry's modification time and to set
 * cacheSize. After that, put, get, removeNext and clear keep the map, the counter and the disk in
 * step. Both get and put stamp a file's modification time with the current clock, so the recorded
 * times follow the most recent use. Failures inside the methods are caught and printed only when
 * KiteFly.isDebug is set.
 */
package com.meituan.android.common.kitefly.utils;

import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class FileCountLimitedDiscCache {
    public static ChangeQuickRedirect changeQuickRedirect;

    private File cacheDir;
    /**
     * Maps each tracked file to the time last stamped on it; it is a synchronized map, and code
     * that iterates it holds its lock.
     */
    private Map<File, Long> lastUsageDates;
    private int sizeLimit;
    /**
     * Count of tracked files, compared against sizeLimit in put.
     */
    private AtomicInteger cacheSize;

    public FileCountLimitedDiscCache(File cacheDir){
        // Default cap of seven files.
        this(cacheDir, 7);
        if (PatchProxy.isSupport(new Object[]{cacheDir}, this, changeQuickRedirect, false, "96d4aec352ed3a2256b5cffc8b707c99", 6917529027641081856L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cacheDir}, this, changeQuickRedirect, false, "96d4aec352ed3a2256b5cffc8b707c99", new Class[]{File.class}, Void.TYPE);
        }
    }

    public FileCountLimitedDiscCache(File cacheDir, int sizeLimit) {
        // When PatchProxy.isSupport reports a redirect for this method, the call is handed to
        // accessDispatch and the body below is skipped; the other methods with this check follow
        // the same pattern.
        if (PatchProxy.isSupport(new Object[]{cacheDir, new Integer(sizeLimit)}, this, changeQuickRedirect, false, "6ff4152431a91688a9d7abee92990bd8", 6917529027641081856L, new Class[]{File.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cacheDir, new Integer(sizeLimit)}, this, changeQuickRedirect, false, "6ff4152431a91688a9d7abee92990bd8", new Class[]{File.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.lastUsageDates = Collections.synchronizedMap(new HashMap<>());
        this.cacheDir = cacheDir;
        this.sizeLimit = sizeLimit;
        this.cacheSize = new AtomicInteger();
        // The map and counter must exist before this scan, because it fills them.
        calculateCacheSizeAndFillUsageMap();
    }

    // 每个文件计为 1，即按文件个数限制
    private int getSize(File file) {
        return 1;
    }

    private void debug() {
    }

    private void calculateCacheSizeAndFillUsageMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d90787fd97a8f653cba73b9d5f9af02e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d90787fd97a8f653cba73b9d5f9af02e", new Class[0], Void.TYPE);
            return;
        }
        int size = 0;
        try {
            if (cacheDir == null || lastUsageDates == null) {
                return;
            }
            // A missing directory is created, and a fresh directory lists empty, which leaves the
            // count at 0.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // listFiles returns every entry, subdirectories included, and each counts as one; a
            // null result leaves the count at 0.
            File[] cachedFiles = cacheDir.listFiles();
            if (cachedFiles == null) {
                return;
            }
            synchronized (lastUsageDates) {
                for (File cachedFile : cachedFiles) {
                    size += getSize(cachedFile);
                    lastUsageDates.put(cachedFile, cachedFile.lastModified());
                }
            }
            // The counter is set only after the whole scan succeeds, so an exception midway leaves
            // it at 0 while the map may already hold some entries.
            cacheSize.set(size);
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up a tracked file by its name alone. A hit refreshes both the disk time and the map
     * time, which makes it the newest entry. A miss returns a File under cacheDir named key
     * without creating or tracking it; it counts toward the limit only after put.
     */
    public File get(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "029b1682437b09004246212a7f697d38", 6917529027641081856L, new Class[]{String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "029b1682437b09004246212a7f697d38", new Class[]{String.class}, File.class);
        }
        synchronized (lastUsageDates) {
            for (Map.Entry<File, Long> item : lastUsageDates.entrySet()) {
                Object obj = item.getKey();
                if (!(obj instanceof File)) {
                    continue;
                }
                File f = (File) obj;
                if (f.getName().equals(key)) {
                    Long currentTime = System.currentTimeMillis();
                    f.setLastModified(currentTime);
                    // Replacing the value of an existing key is not a structural change, and the
                    // method returns right after, so the iteration is not disturbed.
                    lastUsageDates.put(f, currentTime);
                    debug();
                    return f;
                }
            }
        }
        File file = new File(cacheDir, key);
        debug();
        return file;
    }

    /**
     * The map and counter are reset before any file is deleted, so they read empty even if
     * deletion stops partway.
     */
    public void clear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "288fae0f0fe1e65db7a7e2166e81a6b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "288fae0f0fe1e65db7a7e2166e81a6b2", new Class[0], Void.TYPE);
            return;
        }
        try {
            if (lastUsageDates == null) {
                return;
            }
            lastUsageDates.clear();
            cacheSize.set(0);
            if (cacheDir == null) {
                return;
            }
            File[] list = cacheDir.listFiles();
            if (list == null) {
                return;
            }
            // File.delete removes files and empty directories; anything it cannot remove stays on
            // disk untracked.
            for (File file : list) {
                file.delete();
            }
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Evicts before adding. With sizeLimit 7 and cacheSize 7, 7 + 1 > 7, so removeNext deletes the
     * oldest file and returns 1. The count drops to 6, 6 + 1 is not above 7, and the count ends at
     * 7.
     */
    public void put(String key, File file) {
        if (PatchProxy.isSupport(new Object[]{key, file}, this, changeQuickRedirect, false, "c4c4b87545f248d0c6e62461083f83c1", 6917529027641081856L, new Class[]{String.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, file}, this, changeQuickRedirect, false, "c4c4b87545f248d0c6e62461083f83c1", new Class[]{String.class, File.class}, Void.TYPE);
            return;
        }
        try {
            final int valueSize = getSize(file);
            int curCacheSize = cacheSize.get();
            while (curCacheSize + valueSize > sizeLimit) {
                int freedSize = removeNext();
                // An empty map gives 0, which ends the loop; the file is then added even if that
                // takes the count above the limit.
                if (freedSize == 0) {
                    break;
                }
                curCacheSize = cacheSize.addAndGet(-freedSize);
            }
            // A file that is already tracked is counted again here, while the map keeps only one
            // entry for it.
            cacheSize.addAndGet(valueSize);
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            synchronized (lastUsageDates) {
                lastUsageDates.put(file, currentTime);
            }
            debug();
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the entry with the smallest recorded time by a linear scan, deletes that file and
     * drops its record. Returns the units freed: 1 on removal, and 0 when the map is empty or the
     * scan throws.
     */
    private int removeNext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cf32fac26deb1ea0f864ed427a240c1", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cf32fac26deb1ea0f864ed427a240c1", new Class[0], Integer.TYPE);
        }
        try {
            if (lastUsageDates.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();
            File leastLong = null;
            synchronized (lastUsageDates) {
                Long lastModify = null;
                for (Map.Entry<File, Long> entry : entries) {
                    if (leastLong == null) {
                        leastLong = entry.getKey();
                        lastModify = entry.getValue();
                    } else {
                        Long lm = entry.getValue();
                        // Strict less-than keeps the first of several equal times, and HashMap
                        // iteration order decides which entry that is.
                        if (lm < lastModify) {
                            leastLong = entry.getKey();
                            lastModify = lm;
                        }
                    }
                }
            }
            int removeSize = getSize(leastLong);
            // The record is dropped even when deletion fails. The returned size is the same either way.
            if (leastLong != null) {
                leastLong.delete();
                //不再维护这个记录
                lastUsageDates.remove(leastLong);
            }
            return removeSize;
        } catch (Throwable e) {
            if (KiteFly.isDebug) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
