/*
 * Wraps one private SharedPreferences file, opened once in the constructor, with string and long
 * read and write helpers for subclasses. Writes are synchronized and applied asynchronously. Reads
 * return null or -1 when a key is absent.
 */
package mt.protectinl;

import android.content.Context;
import android.content.SharedPreferences;

import mt.protect.MTProtectSkip;

@MTProtectSkip
public class BaseFileStore {

    protected Context mContext = null;
    private String mPath = null;
    private SharedPreferences settings = null;

    protected BaseFileStore(Context context, String sharedPreferenceName) {
        if (context != null)
            mContext = context;
        if (sharedPreferenceName != null && !sharedPreferenceName.equals(""))
            mPath = sharedPreferenceName;
        // The name goes straight to getSharedPreferences, so subclasses that pass the same name
        // share one file.
        settings = mContext.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
    }


    protected synchronized void writeString(String key, String value) {
        if (settings == null)
            return;
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // apply returns before the disk write finishes, but reads in this process see the new
        // value at once.
        editor.apply();
    }

    /**
     * value is unboxed for putLong, so it must be non-null.
     */
    protected synchronized void writeLong(String key, Long value) {
        if (settings == null)
            return;
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected String readString(String key) {
        if (settings == null) {
            return null;
        }
        return settings.getString(key, null);
    }

    /**
     * -1 also means absent, so a stored -1 cannot be told apart from a missing key or a missing
     * file.
     */
    protected long readLong(String key){
        if (settings == null)
            return -1L;
        return settings.getLong(key, -1L);
    }

}
