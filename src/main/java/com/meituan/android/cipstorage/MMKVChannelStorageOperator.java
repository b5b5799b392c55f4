/*
 * Key-value storage for one MapId, backed by an MMKV instance that MMKVChannelStorageManager
 * supplies on first use and re-supplies after it is invalidated. Primitive, string and string-set
 * values go straight into MMKV under the caller's key. Objects are handled differently: the
 * serialized JSON goes to a file, and MMKV holds only that file's path under a prefixed key. Every
 * public method is synchronized on the operator, so lazy instance lookup and the multi-step object
 * operations do not interleave.
 */
package com.meituan.android.cipstorage;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MMKVChannelStorageOperator implements IKVStorageOperator, IMMKVInstanceSubscriber {
    private MapId mapId;
    /**
     * Stays null until first access and is reset to null by onInstanceInvalid, so the next call
     * fetches a fresh instance from the manager.
     */
    private volatile MMKV mmkv;
    private int mode;

    /**
     * Marks MMKV entries that point to object files; checkKey rejects caller keys starting with
     * it, so plain values can never overwrite or read these pointer entries.
     */
    private static final String KEY_PREFIX_FOR_OBJECT = "::Object::";

    public MMKVChannelStorageOperator(MapId mapId, int mode) {
        if (mapId == null) {
            throw new CIPRuntimeException((short) 1, "mapId can't be null");
        }
        this.mapId = mapId;
        this.mode = mode;
    }

    /**
     * Registers this operator as the instance subscriber when fetching, and calls mapId.updateTime
     * on every access, not only the first.
     */
    private synchronized MMKV ensureMMKVInstance() {
        if (mmkv == null) {
            mmkv = MMKVChannelStorageManager.instance().getMMKVInstance(mapId, mode, this);
        }
        mapId.updateTime();
        return mmkv;
    }

    /**
     * Rejects null or empty keys, along with reserved-prefix keys; every public keyed method then
     * returns false or its default.
     */
    private boolean checkKey(String key) {
        if (TextUtils.isEmpty(key) || key.startsWith(KEY_PREFIX_FOR_OBJECT)) {
            return false;
        }
        return true;
    }

    @Override
    public synchronized MapId getMapID() {
        return mapId;
    }


    @Override
    public synchronized boolean setBoolean(String key, boolean value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeBool(key, defaultValue);
    }

    @Override
    public synchronized boolean setInteger(String key, int value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized int getInteger(String key, int defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeInt(key, defaultValue);
    }

    @Override
    public synchronized boolean setLong(String key, long value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized long getLong(String key, long defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeLong(key, defaultValue);
    }

    @Override
    public synchronized boolean setFloat(String key, float value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized float getFloat(String key, float defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeFloat(key, defaultValue);
    }

    @Override
    public synchronized boolean setDouble(String key, double value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized double getDouble(String key, double defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeDouble(key, defaultValue);
    }

    @Override
    public synchronized boolean setString(String key, String value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeString(key, defaultValue);
    }

    @Override
    public synchronized boolean setStringSet(String key, Set<String> value) {
        if (!checkKey(key)) {
            return false;
        }
        return ensureMMKVInstance().encode(key, value);
    }

    @Override
    public synchronized Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (!checkKey(key)) {
            return defaultValue;
        }
        return ensureMMKVInstance().decodeStringSet(key, defaultValue);
    }

    @Override
    public synchronized <T> boolean setObject(final String key, final T value, final ICIPSerializer<T> serializer) {
        if (!checkKey(key) || value == null || serializer == null) {
            return false;
        }
        final String filePath = objectPath(key);
        String objectKey = transformObjectKey(key);
        // Slot 0 holds the MMKV write result and slot 1 the file write; an array is used because
        // the anonymous callback can only capture final locals. The result is true only if the
        // callback already set slot 1 when encode returned.
        final boolean[] ret = new boolean[2];
        ret[0] = ensureMMKVInstance().encode(objectKey, filePath, new MMKV.ICallBack() {
            @Override
            public void callback(boolean success) {
                if (success) {
                    ret[1] = JsonStorage.saveJsonSync(CIPStorageContext.context, filePath, serializer.serializeAsString(value));
                }
            }
        });
        return ret[0] && ret[1];
    }

    @Override
    public synchronized <T> T getObject(final String key, final ICIPSerializer<T> serializer) {
        if (!checkKey(key) || serializer == null) {
            return null;
        }
        // Single-slot holder the callback fills; get(0, null) yields null when nothing was put.
        final SparseArray<T> ret = new SparseArray<>(1);
        String objectKey = transformObjectKey(key);
        ensureMMKVInstance().decodeString(objectKey, null, new MMKV.ICallBack() {
            @Override
            public void callback(boolean success) {
                if (success) {
                    // The file path is recomputed from the key rather than taken from the decoded
                    // MMKV value.
                    String json = JsonStorage.loadJsonSync(CIPStorageContext.context, objectPath(key));
                    ret.put(0, serializer.deserializeFromString(json));
                }
            }
        });
        return ret.get(0, null);
    }

    @Override
    public synchronized boolean remove(String key) {
        if (!checkKey(key)) {
            return false;
        }
        final String objectKey = transformObjectKey(key);
        ensureMMKVInstance().removeValueForKey(key, null);
        ensureMMKVInstance().removeValueForKey(objectKey, new MMKV.ICallBack() {
            @Override
            public void callback(boolean success) {
                if (success) {
                    FileUtil.safeDeleteStorageFile(ensureMMKVInstance().decodeString(objectKey));
                }
            }
        });
        return true;
    }

    @Override
    public synchronized boolean removeAll() {
        ensureMMKVInstance();
        MMKVChannelStorageManager.instance().remove(mapId);
        return true;
    }

    @Override
    public synchronized boolean isExist(String key) {
        if (!checkKey(key)) {
            return false;
        }
        // A key counts as present if it was stored either as a plain value or as an object.
        return ensureMMKVInstance().containsKey(key) || ensureMMKVInstance().containsKey(transformObjectKey(key));
    }

    @Override
    public synchronized void onInstanceInvalid() {
        mmkv = null;
    }

    private String objectPath(String key) {
        return CIPUtil.objectFilePath(mapId) + CIPUtil.md5(key.getBytes());
    }

    private String transformObjectKey(String key) {
        return KEY_PREFIX_FOR_OBJECT + key;
    }

    /**
     * @return 所有key_value
     */
    @Override
    public synchronized Map<String, ?> getAll() {
        final HashMap<String, Object> all = new HashMap<>();
        ensureMMKVInstance().getAll(all, new MMKV.ICallBack() {
            @Override
            public void callback(boolean success) {
                if (!success) {
                    return;
                }
                Iterator iterator = all.entrySet().iterator();
                HashMap<String, Object> objMap = new HashMap<>();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    if (key.startsWith(KEY_PREFIX_FOR_OBJECT)) {
                        objMap.put(key.substring(KEY_PREFIX_FOR_OBJECT.length()), JsonStorage.loadJsonSync(CIPStorageContext.context, entry.getValue().toString()));
                        // Removing through the iterator, and adding the renamed entries only after
                        // the loop with putAll, avoids modifying the map while it is being
                        // iterated.
                        iterator.remove();
                    }
                }
                all.putAll(objMap);
            }
        });
        return all;
    }

}
