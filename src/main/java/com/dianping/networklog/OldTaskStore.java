/*
 * Static accessors over the private SharedPreferences file "logan_old_task", which holds old task
 * entries keyed by string. Every method opens the same file by name, so writes from putOldTask and
 * removeOldTask are visible to getOldTask, containsOldTask and getAllOldTasks. Writes use apply,
 * which updates the in-memory preferences at once and saves to disk in the background. Each method
 * first lets PatchProxy substitute its behaviour.
 */
package com.dianping.networklog;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class OldTaskStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, ?> getAllOldTasks(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "949c06707bb9a3b8a84ed3843970172a",
   6917529027641081856L, new Class[]{Context.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "949c06707bb9a3b8a84ed3843970172a",new Class[]{Context.class},Map.class);
        }
        // Returns every stored entry with the value type it was written with, for example an
        // Integer for a value put as Integer and a String for one stored through toString.
        return context.getSharedPreferences("logan_old_task", Context.MODE_PRIVATE).getAll();
    }

    /**
     * Removing a key that is absent leaves the file unchanged.
     */
    public static void removeOldTask(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "db81398e55061288f77ea43ee0b14895",
   6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "db81398e55061288f77ea43ee0b14895",new Class[]{Context.class,String.class},Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("logan_old_task", Context.MODE_PRIVATE).edit();
        edit.remove(key);
        // apply returns before the disk write finishes, but reads through this class see the
        // removal at once.
        edit.apply();
    }

    /**
     * Stores value under key, replacing any earlier value whatever its type.
     */
    public static void putOldTask(Context context, String key, Object value) {
        if (PatchProxy.isSupport(new Object[]{context, key, value}, null, changeQuickRedirect, true, "f4c625a4e3b2c6ccd4e983f47219ffac",
   6917529027641081856L, new Class[]{Context.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, value}, null, changeQuickRedirect, true, "f4c625a4e3b2c6ccd4e983f47219ffac",new Class[]{Context.class,String.class,Object.class},Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("logan_old_task", Context.MODE_PRIVATE).edit();
        // Types outside String, Integer, Boolean, Float and Long are kept as their toString()
        // text, so they read back only as strings; a null value reaches toString() and throws.
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        } else {
            edit.putString(key, value.toString());
        }
        edit.apply();
    }

    /**
     * The type of defaultValue chooses which getter runs, and the stored value comes back boxed in
     * that type, so callers must pass a default of the type the key was written with; for example
     * a key put as Long and read with an Integer default makes getInt throw ClassCastException.
     */
    public static Object getOldTask(Context context, String key, Object defaultValue) {
        if (PatchProxy.isSupport(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, "a1c12a24c0533cfdac454a79f5270d40",
   6917529027641081856L, new Class[]{Context.class, String.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{context, key, defaultValue}, null, changeQuickRedirect, true, "a1c12a24c0533cfdac454a79f5270d40",new Class[]{Context.class,String.class,Object.class},Object.class);
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("logan_old_task", Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(sharedPreferences.getLong(key, ((Long) defaultValue).longValue()));
        }
        // A null default, or any type other than the five above, returns null without reading the
        // file, even when the key exists.
        return null;
    }

    /**
     * True whenever the key has a stored value of any type, which tells a missing key apart from
     * one whose value equals the default.
     */
    public static boolean containsOldTask(Context context, String key) {
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "99ff7a17d7beaa6aa6ec497f4d70f3de",
   6917529027641081856L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "99ff7a17d7beaa6aa6ec497f4d70f3de",new Class[]{Context.class,String.class},Boolean.TYPE)).booleanValue();
        }
        return context.getSharedPreferences("logan_old_task", Context.MODE_PRIVATE).contains(key);
    }
}
