/*
 * Static entry point for storage that hands out one CIPStorageCenter per channel name, cached in a
 * shared map, and forwards bulk-removal requests to the manager from KVStorageFactory. Each method
 * first asks PatchProxy whether a patch replaces it and, if so, returns the dispatched result
 * instead of running its own body. The removal methods differ only in which manager method they
 * call.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CIPStorageCenterManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a channel name to its storage center; it is guarded by synchronizing on the map itself
     * because HashMap is not thread-safe, and this class never removes entries.
     */
    private static final HashMap<String, CIPStorageCenter> channelStorage = new HashMap<>();

    /**
     * Instances hold no state; all working methods are static.
     */
    public CIPStorageCenterManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de662c6bd48ca1cce4f6523ba1712b87", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de662c6bd48ca1cce4f6523ba1712b87", new Class[0], Void.TYPE);
        }
    }

    /**
     * The mode is used only the first time a channel is seen: a later call with the same channel
     * and a different mode returns the instance built with the first mode. A null channel is
     * accepted as a key because HashMap permits one.
     */
    public static CIPStorageCenter getCIPStorageCenter(String channel, int mode) {
        CIPStorageCenter channelInstance;
        if (PatchProxy.isSupport(new Object[]{channel, new Integer(mode)}, null, changeQuickRedirect, true, "e86274ab8085d913c14cebba3be5f9e9", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, CIPStorageCenter.class)) {
            return (CIPStorageCenter) PatchProxy.accessDispatch(new Object[]{channel, new Integer(mode)}, null, changeQuickRedirect, true, "e86274ab8085d913c14cebba3be5f9e9", new Class[]{String.class, Integer.TYPE}, CIPStorageCenter.class);
        }
        // Lookup and insert run under one lock, so two threads asking for the same new channel at
        // once still share a single instance.
        synchronized (channelStorage) {
            channelInstance = channelStorage.get(channel);
            if (channelInstance == null) {
                channelInstance = new CIPStorageCenter(channel, mode);
                channelStorage.put(channel, channelInstance);
            }
        }
        return channelInstance;
    }

    public static void removeAllCacheObject() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fbd744805060b376d41c82e510cd34d3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fbd744805060b376d41c82e510cd34d3", new Class[0], Void.TYPE);
        } else {
            // Only the KV manager is cleared; the channel map here is untouched, so centers handed
            // out earlier stay cached.
            KVStorageFactory.getKVStorageManager().removeCacheObject();
        }
    }

    public static void removeAllStorageObject() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e2adae7d46dc160db3af69ad43270d9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e2adae7d46dc160db3af69ad43270d9c", new Class[0], Void.TYPE);
        } else {
            KVStorageFactory.getKVStorageManager().removeStorageObject();
        }
    }

    public static void removeAllUserData() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "621f7a62c63fdfc2f24c7519c90997c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "621f7a62c63fdfc2f24c7519c90997c9", new Class[0], Void.TYPE);
        } else {
            KVStorageFactory.getKVStorageManager().removeUserData();
        }
    }

    public static void removeAllNonUserData() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "092b4b95d1af6773c977dd011168633b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "092b4b95d1af6773c977dd011168633b", new Class[0], Void.TYPE);
        } else {
            KVStorageFactory.getKVStorageManager().removeNonUserData();
        }
    }

    public static void removeAllObject() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b30d15236ca13ffabda86c059944143c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b30d15236ca13ffabda86c059944143c", new Class[0], Void.TYPE);
        } else {
            // What this broadest removal covers is decided by the KV manager, not by the narrower
            // calls above.
            KVStorageFactory.getKVStorageManager().removeAll();
        }
    }
}
