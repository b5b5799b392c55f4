/*
 * Keeps values in an in-memory HashMap that lives as long as the instance. put stores a value
 * under a string key and get reads it back, falling back to a default supplied by the caller.
 * Nothing is written to storage, so every entry is lost when the instance is dropped.
 */
package cn.quavedex.posmini.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberCache implements Cache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing store for put and get. A later put with the same key replaces the earlier value.
     */
    private Map<String, Object> mCache ;
    public MemberCache() {
        // When PatchProxy.isSupport finds a replacement registered on changeQuickRedirect, the
        // call is handed to PatchProxy.accessDispatch and the body below is skipped. Every method
        // in these files opens with this same check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd16c0ed73543d0a1804a59eb64a5a3b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd16c0ed73543d0a1804a59eb64a5a3b", new Class[0], Void.TYPE);
            return;
        }
         mCache =  new HashMap<>();
    }

    @Override
    public <T> T get(String key, T defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "d007895fb6dc9807a13e4ab3c2901e59", 4611686018427387904L, new Class[]{String.class, Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "d007895fb6dc9807a13e4ab3c2901e59", new Class[]{String.class, Object.class}, Object.class);
        }
        Object obj = mCache.get(key);
        // A key that was never put and a key stored with a null value both yield defaultValue. The
        // cast is unchecked, so a stored value of another type fails with ClassCastException only
        // where the caller uses the result as T.
        return obj == null ? defaultValue: (T) obj;
    }

    @Override
    public <T> List<T> getList(String tag) {
        return null;
    }

    @Override
    public <T> T getObject(String key) {
        return null;
    }

    @Override
    public <T> void put(String key, T value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "a01bb30399ac4152d53e62c610a179c0", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "a01bb30399ac4152d53e62c610a179c0", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // HashMap accepts a null value, but get then reads it back as the caller's default.
        mCache.put(key, value);
    }

    @Override
    public <T> void putList(String tag, List<T> list) {

    }

    @Override
    public <T> void putObject(String tag, T t) {

    }
}
