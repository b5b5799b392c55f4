package com.dianping.networklog;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Static helpers over one SharedPreferences file, "logan_old_task", opened in private mode (0);
 * every method reads or writes that same file.
 */
public class OldTaskStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Map<String, ?> getAllOldTasks(Context context) {
        // Each method first offers the call to PatchProxy; when it reports support, its dispatched
        // result is returned and the body below never runs.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "949c06707bb9a3b8a84ed3843970172a",
   6917529027641081856L, new Class[]{Context.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "949c06707bb9a3b8a84ed3843970172a",new Class[]{Context.class},Map.class);
        }
        // Returns every stored entry with values boxed to their stored types; an empty map when
        // nothing has been stored.
        return context.getSharedPreferences("logan_old_task", 0).getAll();
    }

    public static void removeOldTask(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "db81398e55061288f77ea43ee0b14895",
   6917529027641081856L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "db81398e55061288f77ea43ee0b14895",new Class[]{Context.class,String.class},Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("logan_old_task", 0).edit();
        edit.remove(str);
        // apply() writes asynchronously, so a later getAllOldTasks or containsOldTask in this
        // process sees the removal at once even before it reaches disk.
        edit.apply();
    }

    public static void putOldTask(Context context, String str, Object obj) {
        if (PatchProxy.isSupport(new Object[]{context, str, obj}, null, changeQuickRedirect, true, "f4c625a4e3b2c6ccd4e983f47219ffac",
   6917529027641081856L, new Class[]{Context.class, String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, obj}, null, changeQuickRedirect, true, "f4c625a4e3b2c6ccd4e983f47219ffac",new Class[]{Context.class,String.class,Object.class},Void.TYPE);
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("logan_old_task", 0).edit();
        // Types outside String, Integer, Boolean, Float and Long are kept as their toString()
        // text, so they read back only as strings; a null obj reaches toString() and throws.
        if (obj instanceof String) {
            edit.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(str, ((Integer) obj).intValue());
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            edit.putFloat(str, ((Float) obj).floatValue());
        } else if (obj instanceof Long) {
            edit.putLong(str, ((Long) obj).longValue());
        } else {
            edit.putString(str, obj.toString());
        }
        edit.apply();
    }

    public static Object getOldTask(Context context, String str, Object obj) {
        if (PatchProxy.isSupport(new Object[]{context, str, obj}, null, changeQuickRedirect, true, "a1c12a24c0533cfdac454a79f5270d40",
   6917529027641081856L, new Class[]{Context.class, String.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{context, str, obj}, null, changeQuickRedirect, true, "a1c12a24c0533cfdac454a79f5270d40",new Class[]{Context.class,String.class,Object.class},Object.class);
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("logan_old_task", 0);
        // The default's runtime type picks the getter, so it must match how the key was stored; a
        // mismatch makes SharedPreferences throw ClassCastException.
        if (obj instanceof String) {
            return sharedPreferences.getString(str, (String) obj);
        }
        if (obj instanceof Integer) {
            return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
        }
        if (obj instanceof Boolean) {
            return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
        }
        if (obj instanceof Float) {
            return Float.valueOf(sharedPreferences.getFloat(str, ((Float) obj).floatValue()));
        }
        if (obj instanceof Long) {
            return Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue()));
        }
        // A null default or any other type returns null without reading the file.
        return null;
    }

    public static boolean containsOldTask(Context context, String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "99ff7a17d7beaa6aa6ec497f4d70f3de",
   6917529027641081856L, new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "99ff7a17d7beaa6aa6ec497f4d70f3de",new Class[]{Context.class,String.class},Boolean.TYPE)).booleanValue();
        }
        return context.getSharedPreferences("logan_old_task", 0).contains(str);
    }
}
