/*
 * Implements Cache on top of CacheUtil, taking the instance from CacheUtil.getInstance with the
 * application context on every call. Single values are routed by runtime type to CacheUtil's
 * String, Boolean, Integer or Long accessors, and any other type throws. Objects and lists both
 * use CacheUtil's object storage under the same keys, so getList reads what putObject wrote and
 * getObject reads what putList wrote.
 */
package cn.quavedex.posmini.util;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 采用Sp
 */
public class SpCache implements Cache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the application context is kept, so an Activity passed to the constructor is not held
     * by this object.
     */
    private Context app;

    public SpCache(Context activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1da4bb39ff2c13af183cb772a660820c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1da4bb39ff2c13af183cb772a660820c", new Class[]{Context.class}, Void.TYPE);
        } else {
            app = activity.getApplicationContext();
        }
    }

    @Override
    public <T> T get(final String key, final T defaultValue) {
        // The type of defaultValue chooses the reader, so it must be a non-null String, Boolean,
        // Integer or Long, or a RuntimeException is thrown. For example, get("n", 5) returns the
        // saved int when the key exists and 5 otherwise, so a saved 0 is told apart from a missing
        // key.
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "6d5a0165679a94ac268eba7266f3e124", 4611686018427387904L, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "6d5a0165679a94ac268eba7266f3e124", new Class[]{String.class, Object.class}, Object.class);
        }
        final CacheUtil cacheUtil = CacheUtil.getInstance(app);
        Object t = null;
        if (defaultValue instanceof String) {
            t = cacheUtil.getString(key);
        } else if (defaultValue instanceof Boolean) {
            t = new Boolean(cacheUtil.getBoolean(key));
        } else if (defaultValue instanceof Integer) {
            t = new Integer(cacheUtil.getInt(key));
        } else if (defaultValue instanceof Long) {
            t = new Long(cacheUtil.getLong(key));
        } else {
            throw new RuntimeException("不支持的获取方式");
        }
        // The Boolean, Integer and Long branches always produce an object, so for them the
        // contains check alone decides whether the default is returned.
        if (null != t && cacheUtil.contains(key)) {
            return (T) t;
        }
        return defaultValue;

    }

    @Override
    public <T> void put(final String key, final T value) {
        // The value's runtime type picks the CacheUtil writer; a null value or any other type,
        // such as a Float, throws.
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "1652c312fb11d0f59428b1841c66323a", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "1652c312fb11d0f59428b1841c66323a", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }

        final CacheUtil cacheUtil = CacheUtil.getInstance(app);
        if (value instanceof String) {
            cacheUtil.cacheString(key, (String) value);
        } else if (value instanceof Boolean) {
            cacheUtil.cacheBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            cacheUtil.cacheInt(key, (Integer) value);
        } else if (value instanceof Long) {
            cacheUtil.cacheLong(key, (Long) value);
        } else {
            throw new RuntimeException("不支持的存储数据类型:" + value);
        }
    }

    @Override
    public <T> T getObject(final String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "6fd78102b433f011251a0bda3169a833", 4611686018427387904L, new Class[]{String.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "6fd78102b433f011251a0bda3169a833", new Class[]{String.class}, Object.class);
        }
        final CacheUtil cacheUtil = CacheUtil.getInstance(app);
        // The cast is unchecked, so a stored object of the wrong type fails with a
        // ClassCastException only where the caller assigns the result.
        return (T) cacheUtil.getObject(key);
    }

    @Override
    public <T> void putObject(final String key, final T object) {
        if (PatchProxy.isSupport(new Object[]{key, object}, this, changeQuickRedirect, false, "053538e1237417d112443106e5e5e5ed", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, object}, this, changeQuickRedirect, false, "053538e1237417d112443106e5e5e5ed", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        final CacheUtil cacheUtil = CacheUtil.getInstance(app);
        cacheUtil.cacheObject(key, object);
    }

    @Override
    public <T> List<T> getList(final String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "b3156c092d3186f27c6d9dabf38a9b32", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "b3156c092d3186f27c6d9dabf38a9b32", new Class[]{String.class}, List.class);
        }
        final CacheUtil cacheUtil = CacheUtil.getInstance(app);
        // Reads the same storage as getObject; nothing checks that the stored value is really a
        // List.
        return (List<T>) cacheUtil.getObject(key);
    }

    @Override
    public <T> void putList(final String key, final List<T> list) {
        if (PatchProxy.isSupport(new Object[]{key, list}, this, changeQuickRedirect, false, "860943904f620372ed4fd31c32887532", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, list}, this, changeQuickRedirect, false, "860943904f620372ed4fd31c32887532", new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        final CacheUtil cacheUtil = CacheUtil.getInstance(app);
        // Stored as a plain object, so getObject with the same key also returns it.
        cacheUtil.cacheObject(key, list);
    }

}
