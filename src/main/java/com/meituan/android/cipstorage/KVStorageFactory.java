/*
 * Hands out key-value storage: each operator request builds a new MMKV channel operator, while the
 * manager comes from a shared instance.
 */
package com.meituan.android.cipstorage;

public class KVStorageFactory {

    public KVStorageFactory() {
    }

    public static IKVStorageOperator getKVStorageOperator(final MapId mapId, final int processMode) {
        return new MMKVChannelStorageOperator(mapId,processMode);
    }

    public static IKVStorageManager getKVStorageManager() {
        return MMKVChannelStorageManager.instance();
    }
}
