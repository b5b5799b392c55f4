/*
 * Exposes a single unionid value to other components through a content provider whose authority is
 * this app's package name plus ".UnionIdProvider". getUri builds the matching query or save URIs,
 * onCreate registers those two paths in the shared static UriMatcher, and query and update
 * dispatch on the match result. A query reads the id from UnionIdSharedPref and returns it in a
 * one-row cursor, or null when the id is empty or the read fails. An update on the save URI stores
 * the "unionid" value and returns 1 on success. Other URIs make query and update throw
 * IllegalArgumentException, while insert, delete and getType do nothing.
 */
package com.meituan.android.common.unionid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 提供 unionid 的查询存取 Provider
 */
public class UnionIdProvider extends ContentProvider {

    /**
     * Created empty in the static block and given its routes in onCreate; before that, every match
     * returns NO_MATCH.
     */
    private static UriMatcher mUriMatcher;
    /**
     * Match codes registered in onCreate, also used by getUri to pick the path suffix.
     */
    public static final int TYPE_QUERY_UNIONID = 0;
    public static final int TYPE_SAVE_UNIONID = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String TAG_LOG;
    public static final String SCHEME = "content://";
    /**
     * Appended to a package name to form the authority, e.g. package com.example gives
     * com.example.UnionIdProvider.
     */
    public static final String AUTHORITY = ".UnionIdProvider";
    private String mThisPackageName; // 应用包名
    /**
     * Application context set in onCreate and handed to UnionIdSharedPref for every read and
     * write.
     */
    private Context mContext;

    public UnionIdProvider() {
        // As in each patched method here, a registered replacement runs instead of the body;
        // otherwise the log tag is set, and the package name and context stay null until onCreate.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8bcc784cd6c6fa74ec6ecb7a5a08300", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8bcc784cd6c6fa74ec6ecb7a5a08300", new Class[0], Void.TYPE);
        } else {
            TAG_LOG = UnionIdProvider.class.getSimpleName();
            mThisPackageName = null;
            mContext = null;
        }
    }

    public static final Uri getUri(String packageName, int type) {
        if (PatchProxy.isSupport(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, "c3550bd2072756e8ffce4426316c4717", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, "c3550bd2072756e8ffce4426316c4717", new Class[]{String.class, Integer.TYPE}, Uri.class);
        }
        String action = "";
        switch (type) {
            case TYPE_QUERY_UNIONID:
                action = "/query";
                break;
            case TYPE_SAVE_UNIONID:
                action = "/save";
                break;
        }
        return Uri.parse(SCHEME + packageName + AUTHORITY + action);
    }

    @Override
    public boolean onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d49f04d9e3d93974d3e0e16ede33000", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d49f04d9e3d93974d3e0e16ede33000", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The authority registered here is built from the same package name and suffix as getUri,
        // so URIs from getUri(getPackageName(), type) reach the two routes below.
        mContext = getContext().getApplicationContext();
        mThisPackageName = getContext().getPackageName();
        mUriMatcher.addURI(mThisPackageName + AUTHORITY, "query", TYPE_QUERY_UNIONID);
        mUriMatcher.addURI(mThisPackageName + AUTHORITY, "save", TYPE_SAVE_UNIONID);
        return true;
    }

    @Override // android.content.ContentProvider
    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "87f81b98b821eb6a6cb929bf1b303f8b", 4611686018427387904L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "87f81b98b821eb6a6cb929bf1b303f8b", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }
        Cursor cursor = null;
        // Only the query path is accepted; an empty or missing id and a read error both leave the
        // cursor null, so callers must treat null as no id.
        switch (mUriMatcher.match(uri)) {
            case TYPE_QUERY_UNIONID:
                try {
                    String unionId = UnionIdSharedPref.getInstance(mContext).getUnionId();
                    if (!TextUtils.isEmpty(unionId)) {
                        cursor = createCursor(unionId);
                    }
                } catch (Exception e) {
                    Log.e(TAG_LOG, "query is error:" + e.getMessage(), e);
                }
                return cursor;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override // android.content.ContentProvider
    @Nullable
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts are not handled; writes go through update with the save URI.
     */
    @Override // android.content.ContentProvider
    @Nullable
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (PatchProxy.isSupport(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, "e8a737f8af305fd0d98d01c9e05c548d", 4611686018427387904L, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, "e8a737f8af305fd0d98d01c9e05c548d", new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)).intValue();
        }
        int return_code = 0;
        switch (mUriMatcher.match(uri)) {
            case TYPE_SAVE_UNIONID:
                // The id is expected under the key "unionid"; an empty or absent value returns 0
                // without touching storage.
                String unionId = values.getAsString("unionid");
                if (TextUtils.isEmpty(unionId)) {
                    return 0;
                }
                try {
                    UnionIdSharedPref.getInstance(mContext).setUnionId(unionId);
                    // 1 reports one stored value; if setUnionId throws, the error is logged and 0
                    // is returned instead.
                    return_code = 1;
                } catch (Exception e) {
                    Log.e(TAG_LOG, "update is error" + e.getMessage(), e);
                }
                return return_code;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor createCursor(String unionId) {
        if (PatchProxy.isSupport(new Object[]{unionId}, this, changeQuickRedirect, false, "62d453a5a257afe72938f48403d223ad", 4611686018427387904L, new Class[]{String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{unionId}, this, changeQuickRedirect, false, "62d453a5a257afe72938f48403d223ad", new Class[]{String.class}, Cursor.class);
        }
        // The cursor has one column named "unionid" and exactly one row, so a reader moves to the
        // first row and reads column 0.
        String[] table = {"unionid"};
        MatrixCursor cursor = new MatrixCursor(table);
        cursor.addRow(new Object[]{unionId});
        return cursor;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4bde742c71d4d976f3061acd0e486eaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4bde742c71d4d976f3061acd0e486eaa", new Class[0], Void.TYPE);
        } else {
            // The matcher is static, so all instances of this provider share it; each instance
            // adds its routes later, in onCreate.
            mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        }
    }
}
