/*
 * Keeps open MMKV key-value instances in a MapId-keyed cache, hands them out, and tears them down
 * when a storage group or user changes. getMMKVInstance opens or reuses an instance and adds the
 * caller as a subscriber on its holder. remove, onUserIdChanged and the bulk removals drop entries
 * from that cache and call notifyInstanceInvalid on the holder. The bulk remove* methods run on
 * the runtime's async queue: they first unload cached instances for the matching config list, then
 * delete files under the storage and cache root directories.
 */
package com.meituan.android.cipstorage;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class MMKVChannelStorageManager implements IKVStorageManager, CIPStorageContext.OnUserIdChangeListener, MMCache.IMMCacheObserver {

    /**
     * Open instances by MapId; after construction, every access in this class happens while
     * holding this manager's monitor.
     */
    private MMCache aliveMMKVMapping;

    /**
     * Holder idiom: the shared instance is built on the first instance() call, and the JVM's class
     * initialisation makes that creation thread-safe.
     */
    private static class MMKVStorageManagerInnerClass {
        public static MMKVChannelStorageManager sInstance = new MMKVChannelStorageManager();
    }

    /**
     * Passes itself to MMCache as the observer that receives MMCacheDelete, and registers for user
     * switches.
     */
    public MMKVChannelStorageManager() {
        aliveMMKVMapping = new MMCache(this);
        CIPStorageContext.setOnUserIdChangeListener(this);
    }

    @Override
    public void onUserIdChanged(String oldUserId, String newUserId) {
        synchronized (this) {
            for (CIPStorageConfig config : CIPStorageConfig.getAllUserConfigList()) {
                List<MapId> mapIdList = getMapIdList(config);
                if (mapIdList == null || mapIdList.size() == 0) {
                    continue;
                }
                for (MapId mapId : mapIdList) {
                    MMKVHolder mmkvHolder = aliveMMKVMapping.get(mapId);
                    if (mmkvHolder != null) {
                        aliveMMKVMapping.remove(mapId);
                        mmkvHolder.notifyInstanceInvalid();
                        mmkvHolder.mmkv.clearMemoryCache();
                    }
                }
            }
        }
    }

    public static MMKVChannelStorageManager instance() {
        return MMKVStorageManagerInnerClass.sInstance;
    }

    @Override
    public void MMCacheDelete(MapId mapId, MMKVHolder mmkvHolder) {
        if (mmkvHolder != null) {
            mmkvHolder.notifyInstanceInvalid();
            mmkvHolder.mmkv.trim();
            mmkvHolder.mmkv.unload(null);
        }
    }


    /**
     * Linear scan of the cache. It returns a new list, so callers can remove entries from the
     * mapping while looping over it without changing the key set being iterated.
     */
    private List<MapId> getMapIdList(CIPStorageConfig config) {
        List<MapId> mapIdList = new LinkedList<>();
        for (MapId mapId : aliveMMKVMapping.keySet()) {
            if (mapId.config.equals(config)) {
                mapIdList.add(mapId);
            }
        }
        return mapIdList;
    }

    /**
     * An empty list does nothing; a null list throws before the lock is taken.
     */
    private void removeStorageByConfigs(List<CIPStorageConfig> configList) {
        if (configList == null) {
            throw new CIPRuntimeException((short) 1, "config List can't be null");
        }
        synchronized (this) {
            for (CIPStorageConfig config : configList) {
                List<MapId> mapIdList = getMapIdList(config);
                if (mapIdList == null || mapIdList.size() == 0) {
                    continue;
                }
                for (MapId mapId : mapIdList) {
                    remove(mapId);
                }
            }
        }
    }

    /**
     * With removeUserDir true the kept name is "common". For example, entries common, u1 and u2
     * leave only common. With false, the current user's directory (or "user") is kept instead.
     */
    private static void removeUserStorage(File path, boolean removeUserDir) {
        if (path == null || !path.exists() || !path.isDirectory()) {
            return;
        }
        File[] fileArray = path.listFiles();
        if (fileArray == null || fileArray.length <= 0) {
            return;
        }
        // The first entry named userDir is kept; everything else under path is deleted.
        String userDir = removeUserDir ? "common" :
            (TextUtils.isEmpty(CIPStorageContext.userId) ?
            "user" : CIPStorageContext.userId);
        // Only the first matching entry is skipped, so at most one entry survives.
        boolean hasRemoveUserDir = false;
        for (File file : fileArray) {
            if (hasRemoveUserDir == false && userDir.equals(file.getName())) {
                hasRemoveUserDir = true;
                continue;
            }
            FileUtil.safeDeleteStorageFile(file.getAbsolutePath());
        }
    }

    /**
     * Deletes every child entry but keeps the directory itself.
     */
    private static void removeFile(File path) {
        if (path == null || !path.exists() || !path.isDirectory()) {
            return;
        }
        File[] fileArray = path.listFiles();
        if (fileArray == null || fileArray.length <= 0) {
            return;
        }
        for (File file : fileArray) {
            FileUtil.safeDeleteStorageFile(file.getAbsolutePath());
        }
    }

    @Override
    public void removeCacheObject() {
        // Returns at once; instances are unloaded before their files are deleted, so no open
        // instance is left pointing at a removed file.
        CIPStorageContext.runtime.postAsyncTask(new Runnable() {
            @Override
            public void run() {
                List<CIPStorageConfig> cacheConfigList = CIPStorageConfig.getAllCacheConfigList();
                removeStorageByConfigs(cacheConfigList);
                File cacheCommonPath = new File(CIPUtil.cacheRootPath(true));
                removeFile(cacheCommonPath);
                File cacheUserPath = new File(CIPUtil.cacheRootPath(false));
                removeFile(cacheUserPath);
            }
        });
    }

    @Override
    public void removeStorageObject() {
        CIPStorageContext.runtime.postAsyncTask(new Runnable() {
            @Override
            public void run() {
                List<CIPStorageConfig> storageConfigList = CIPStorageConfig.getAllStorageConfigList();
                removeStorageByConfigs(storageConfigList);
                File storageCommonPath = new File(CIPUtil.storageRootPath(true));
                removeFile(storageCommonPath);
                File storageUserPath = new File(CIPUtil.storageRootPath(false));
                removeFile(storageUserPath);
            }
        });
    }

    @Override
    public void removeUserData() {
        CIPStorageContext.runtime.postAsyncTask(new Runnable() {
            @Override
            public void run() {
                List<CIPStorageConfig> userConfigList = CIPStorageConfig.getAllUserConfigList();
                removeStorageByConfigs(userConfigList);
                removeUserStorage(new File(CIPUtil.storageRootPath(true)), true);
                removeUserStorage(new File(CIPUtil.storageRootPath(false)), true);
                removeUserStorage(new File(CIPUtil.cacheRootPath(true)), true);
                removeUserStorage(new File(CIPUtil.cacheRootPath(false)), true);

            }
        });
    }

    @Override
    public void removeNonUserData() {
        CIPStorageContext.runtime.postAsyncTask(new Runnable() {
            @Override
            public void run() {
                List<CIPStorageConfig> onUserConfigList = CIPStorageConfig.getAllNonUserConfigList();
                removeStorageByConfigs(onUserConfigList);
                removeUserStorage(new File(CIPUtil.storageRootPath(true)), false);
                removeUserStorage(new File(CIPUtil.storageRootPath(false)), false);
                removeUserStorage(new File(CIPUtil.cacheRootPath(true)), false);
                removeUserStorage(new File(CIPUtil.cacheRootPath(false)), false);
            }
        });
    }

    @Override
    public void removeAll() {
        // Posts two separate tasks; both run later on the async queue, after this method returns.
        removeCacheObject();
        removeStorageObject();
    }

    /**
     * The entry leaves the mapping at once, so a later getMMKVInstance opens a new instance. The
     * data, CRC, object and asset files are deleted only in the unload callback, and the unload
     * result is ignored.
     */
    public void remove(MapId mapId) {
        synchronized (this) {
            final MMKVHolder mmkvHolder = aliveMMKVMapping.get(mapId);
            if (mmkvHolder != null) {
                aliveMMKVMapping.remove(mapId);
                mmkvHolder.mmkv.unload(new MMKV.ICallBack() {
                    @Override
                    public void callback(boolean result) {
                        mmkvHolder.notifyInstanceInvalid();
                        FileUtil.safeDeleteStorageFile(CIPUtil.dataFilePath(mapId));
                        FileUtil.safeDeleteStorageFile(CIPUtil.dataFileCRCPath(mapId));
                        FileUtil.safeDeleteStorageFile(CIPUtil.objectFilePath(mapId));
                        FileUtil.safeDeleteStorageFile(CIPUtil.assetsFilePath(mapId, true));
                    }
                });
            }
        }
    }

    /**
     * The flag only takes effect when the instance is first opened; later calls get the existing
     * instance whatever flag they pass. Each call adds the subscriber, including on reuse.
     */
    public MMKV getMMKVInstance(MapId mapId, int flag, IMMKVInstanceSubscriber mmkvInstanceSubscriber) {
        synchronized (this) {
            MMKV mmkv;
            MMKVHolder mmkvHolder = aliveMMKVMapping.get(mapId);
            if (mmkvHolder == null) {
                mmkv = MMKV.mmkvWithID(CIPUtil.dataFilePath(mapId), flag);
                mmkvHolder = new MMKVHolder(mmkv);
                aliveMMKVMapping.put(mapId, mmkvHolder);
            } else {
                mmkv = mmkvHolder.mmkv;
            }
            mmkvHolder.addSubscriber(mmkvInstanceSubscriber);
            return mmkv;
        }
    }
}
