/*
 * Keeps the app's settings and cached objects in one private SharedPreferences file, reached
 * through a shared instance that getInstance rebuilds when the Application context changes.
 * Primitives go straight into the preferences. cacheObject serializes the whole object graph with
 * a stream that swaps each non-Serializable Saveable for a SaveableForm, which holds the
 * Saveable's class name and its own Base64 text, and stores the bytes as Base64. getObject
 * reverses this: it decodes the text, loads classes through this class's loader, and rebuilds each
 * SaveableForm by constructing its class and reading the Base64 back.
 */
package cn.quavedex.posmini.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.quavedex.posmini.PosMiniApplication;

import com.chen.util.Saveable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * The app's key-value store on SharedPreferences. Objects are kept with Java serialization as
 * Base64 text; a Saveable that is not Serializable (DevUser, ShoutMessage, ...) is kept in its own
 * Base64 form, also inside lists and other objects.
 */
public class CacheUtil {
    private static final String NAME = "posmini_cache";
    private static CacheUtil sInstance;

    private final SharedPreferences mPreferences;

    private CacheUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls end up with one instance; the reference comparison
     * below works because Android returns the same SharedPreferences object for a name within one
     * context.
     */
    public static synchronized CacheUtil getInstance(Context context) {
        // A new Application (a new process, or a test) gets a store on its own context.
        if (sInstance == null || sInstance.mPreferences != preferencesOf(context)) {
            sInstance = new CacheUtil(context);
        }
        return sInstance;
    }

    private static SharedPreferences preferencesOf(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh editor on the application's store; nothing is saved until the caller applies
     * or commits it.
     */
    public static SharedPreferences.Editor getEditor() {
        return getInstance(PosMiniApplication.getApplication()).mPreferences.edit();
    }

    /**
     * apply changes the in-memory values at once and writes to disk in the background, so a getter
     * called right after already sees the new value.
     */
    public void cacheString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public void cacheBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Absent keys read as false here, 0 in getInt and 0L in getLong, so a stored false or zero
     * looks the same as no value unless contains is checked.
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void cacheInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void cacheLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0L);
    }

    /**
     * A null object removes the key.
     */
    public void cacheObject(String key, Object object) {
        if (object == null) {
            mPreferences.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new SaveableOutputStream(bytes);
            // writeObject walks the whole graph, so a Saveable nested in a list or a field also
            // passes through replaceObject.
            out.writeObject(object);
            out.close();
            mPreferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            // The preferences are edited only after the write succeeds, so on failure the key
            // keeps what was stored before.
            LogUtil.logE("cacheObject " + key + " failed: " + e);
        }
    }

    /**
     * Null when nothing is stored under the key or the stored form can no longer be read.
     */
    public Object getObject(String key) {
        String text = mPreferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new SaveableInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            // Catching every Exception also covers bad Base64, a class that no longer loads and a
            // SaveableForm that cannot be rebuilt, so callers only ever get null.
            LogUtil.logE("getObject " + key + " failed: " + e);
            return null;
        }
    }

    /**
     * Stands for a Saveable inside the serialized form: its class and its own Base64 text.
     */
    private static class SaveableForm implements Serializable {
        private static final long serialVersionUID = 1L;
        final String className;
        final String base64;

        SaveableForm(Saveable<?> saveable) {
            className = saveable.getClass().getName();
            base64 = saveable.toBase64();
        }

        Object restore() throws Exception {
            // Needs a no-argument constructor that this class can reach; the instance made is only
            // a reader, and the value readBase64 returns is what goes back into the graph.
            Saveable<?> reader = (Saveable<?>) Class.forName(className, true, CacheUtil.class.getClassLoader()).getDeclaredConstructor().newInstance();
            return reader.readBase64(base64);
        }
    }

    private static class SaveableOutputStream extends ObjectOutputStream {
        SaveableOutputStream(OutputStream out) throws IOException {
            super(out);
            enableReplaceObject(true);
        }

        @Override
        protected Object replaceObject(Object obj) throws IOException {
            // Serializable Saveables keep Java's own form. SaveableForm is not a Saveable, so it
            // is written as it is and never replaced again.
            if (obj instanceof Saveable && !(obj instanceof Serializable)) {
                return new SaveableForm((Saveable<?>) obj);
            }
            return obj;
        }
    }

    private static class SaveableInputStream extends ObjectInputStream {
        SaveableInputStream(InputStream in) throws IOException {
            super(in);
            enableResolveObject(true);
        }

        @Override
        protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                // Tries the app's loader first, without initializing the class, and falls back to
                // the stream's default lookup only when that loader cannot find it.
                return Class.forName(desc.getName(), false, CacheUtil.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }

        @Override
        protected Object resolveObject(Object obj) throws IOException {
            if (obj instanceof SaveableForm) {
                try {
                    return ((SaveableForm) obj).restore();
                } catch (Exception e) {
                    // Wrapping the failure in an IOException makes readObject fail, so getObject
                    // returns null.
                    throw new IOException(e);
                }
            }
            return obj;
        }
    }
}
