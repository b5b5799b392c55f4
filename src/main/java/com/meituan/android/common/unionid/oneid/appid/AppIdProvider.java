/*
 * Serves this app's ID to other processes through a read-only content provider. query reads the
 * locally stored app ID from OneIdSharePref and falls back to OneIdStorage.getAppIdBySdcard when
 * that is empty, wrapping whichever value it finds in a one-row cursor from createCursor. getUri
 * builds the address callers use to reach the provider, and APPID_COLUMN_NAME names the single
 * column they read. Writes are not supported.
 */
package com.meituan.android.common.unionid.oneid.appid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.unionid.oneid.cache.OneIdSharePref;
import com.meituan.android.common.unionid.oneid.cache.OneIdStorage;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppIdProvider extends ContentProvider {

    /**
     * Methods that open with a PatchProxy.isSupport check pass this field and a per-method key;
     * when the check answers true, the call goes through accessDispatch and its result is
     * returned, so the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String AUTHORITY_POSTFIX = ".AppIdProvider";
    private static final String SCHEME = "content://";
    /**
     * Set to "appid" only on the non-dispatched path of the static block. If the dispatched path
     * runs, it stays null, and query would build cursors with a null column name.
     */
    public static String APPID_COLUMN_NAME;

    static {
        if (PatchProxy.isSupport(new Object[0], null, AppIdProvider.changeQuickRedirect, true, "4198438857b8c5fb44a952bb77275942", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, AppIdProvider.changeQuickRedirect, true, "4198438857b8c5fb44a952bb77275942", new Class[0], void.class);
        } else {
            APPID_COLUMN_NAME = "appid";
        }
    }

    public AppIdProvider() {
        if (PatchProxy.isSupport(new Object[0], this, AppIdProvider.changeQuickRedirect, false, "15164300f47a2537406d9ff237396e60", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, AppIdProvider.changeQuickRedirect, false, "15164300f47a2537406d9ff237396e60", new Class[0], void.class);
        }
    }

    public static Uri getUri(String authority) {
        if (PatchProxy.isSupport(new Object[]{authority}, null, AppIdProvider.changeQuickRedirect, true, "9abfd91af7e510d45ae3b8dad850306e", 4611686018427387904L, new Class[]{String.class}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{authority}, null, AppIdProvider.changeQuickRedirect, true, "9abfd91af7e510d45ae3b8dad850306e", new Class[]{String.class}, Uri.class);
        }
        return Uri.parse(new StringBuilder().append(SCHEME).append(authority).append(AUTHORITY_POSTFIX).toString());
    }

    /**
     * Returns a cursor with exactly one column named columnName and exactly one row holding appId.
     * Callers move to the first row and read column 0 or look the column up by name.
     */
    public static Cursor createCursor(String appId, String columnName) {
        if (PatchProxy.isSupport(new Object[]{appId, columnName}, null, AppIdProvider.changeQuickRedirect, true, "8bb24307475f94ffd04f279d99b400f0", 4611686018427387904L, new Class[]{String.class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{appId, columnName}, null, AppIdProvider.changeQuickRedirect, true, "8bb24307475f94ffd04f279d99b400f0", new Class[]{String.class, String.class}, Cursor.class);
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{columnName});
        cursor.addRow(new Object[]{appId});
        return cursor;
    }

    /**
     * The provider is read-only: delete and update report zero rows changed, insert returns null
     * and getType gives no MIME type, so writes through this URI have no effect.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // Returning true marks the provider as loaded. No data is prepared here; the stored value
        // is read later, inside query.
        if (PatchProxy.isSupport(new Object[0], this, AppIdProvider.changeQuickRedirect, false, "3882ebb6f5986b0df579b3c67c410f0d", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, AppIdProvider.changeQuickRedirect, false, "3882ebb6f5986b0df579b3c67c410f0d", new Class[0], boolean.class);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, AppIdProvider.changeQuickRedirect, false, "fbf9d0229b4545b23088e505cace66be", 4611686018427387904L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, AppIdProvider.changeQuickRedirect, false, "fbf9d0229b4545b23088e505cace66be", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }
        Log.d("appid", new StringBuilder().append("start query content provider:uri=").append(uri).append(",cur process=").append(Process.myPid()).toString());
        // The preference lookup runs on every query rather than once in onCreate.
        OneIdSharePref sharePref = OneIdSharePref.getInstance(AppUtil.getAppContext(this.getContext()));
        String localAppid = sharePref.getLocalAppid();
        Log.d("appid", new StringBuilder().append("content provider => get from share Preference:").append(localAppid).toString());
        // TextUtils.isEmpty treats both null and "" as empty. A stored preference value therefore
        // always wins, and the sdcard is consulted only when the preference value is null or
        // empty.
        if (!TextUtils.isEmpty(localAppid)) {
            return createCursor(localAppid, APPID_COLUMN_NAME);
        } else {
            String appIdBySdcard = OneIdStorage.getAppIdBySdcard();
            Log.d("appid", new StringBuilder().append("content provider => get from sdcard:").append(appIdBySdcard).toString());
            if (!TextUtils.isEmpty(appIdBySdcard)) {
                return createCursor(appIdBySdcard, APPID_COLUMN_NAME);
            }
        }

        // Reached when neither source has a non-empty value, so callers of this provider must
        // handle a null cursor.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
