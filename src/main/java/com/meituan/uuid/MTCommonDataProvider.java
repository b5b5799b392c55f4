/*
 * Exposes a content provider through which apps read and store a shared uuid, addressed by content
 * URIs whose authority is the package name followed by ".UUIDprovider". getUri builds those URIs
 * from numeric type codes, and onCreate registers the matching paths in the shared static matcher
 * that query and update switch on. query resolves a uuid for the read, register and delegate paths
 * and wraps it in a one-row cursor through createCursor, while update stores a caller-supplied
 * uuid for the saveself and saveall paths. Each patched method first asks PatchProxy.isSupport,
 * and when it returns true the result of accessDispatch is returned and the body is skipped.
 */
package com.meituan.uuid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Description:共享uuid的Content Provider
 */

public class MTCommonDataProvider extends ContentProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String AUTHORITY = ".UUIDprovider";
    /**
     * Shared by all instances of the class; it is created empty in the static block and only
     * filled in onCreate, so any match made before onCreate returns -1 for every URI.
     */
    private static UriMatcher mUriMatcher;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "625c2cac07a5f3169b24493ee7f4fa96", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "625c2cac07a5f3169b24493ee7f4fa96", new Class[0], Void.TYPE);
        } else {
            // -1 is the code match returns for any URI that was never added, and that code falls
            // to the default branches of query and update.
            mUriMatcher = new UriMatcher(-1);
        }
    }

    public MTCommonDataProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "356fbc821a81f768150e0d7a61c522cc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "356fbc821a81f768150e0d7a61c522cc", new Class[0], Void.TYPE);
        }
    }

    public static final Uri getUri(String packageName, int type) {
        if (PatchProxy.isSupport(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, "620b6c0fb9048c66872d53357bc109b2", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[]{packageName, new Integer(type)}, null, changeQuickRedirect, true, "620b6c0fb9048c66872d53357bc109b2", new Class[]{String.class, Integer.TYPE}, Uri.class);
        }
        String suffix;
        switch (type) {
            case 0:
                suffix = "/uuid";
                break;
            case 1:
                suffix = "/query";
                break;
            case 2:
                suffix = "/save";
                break;
            case 3:
                suffix = "/saveself";
                break;
            case 4:
                suffix = "/saveall";
                break;
            case 5:
            case 7:
            case 8:
            case 9:
            default:
                suffix = "/query";
                break;
            case 6:
                suffix = "/uuid_new";
                break;
            case 10:
                suffix = "/delegate";
                break;
        }
        return Uri.parse("content://" + packageName + AUTHORITY + suffix);
    }

    /**
     * Builds an in-memory cursor with a single column named uuid and exactly one row holding the
     * given value, so readers take that column from the first row.
     */
    public static Cursor createCursor(String uuid) {
        if (PatchProxy.isSupport(new Object[]{uuid}, null, changeQuickRedirect, true, "09dfacf3fe11894ab860931d9384616d", 6917529027641081856L, new Class[]{String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uuid}, null, changeQuickRedirect, true, "09dfacf3fe11894ab860931d9384616d", new Class[]{String.class}, Cursor.class);
        }
        String[] columnNames = {"uuid"};
        MatrixCursor cursor = new MatrixCursor(columnNames);
        cursor.addRow(new Object[]{uuid});
        return cursor;
    }

    public boolean onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0577d163b537cc41bfb1d93fd003af06", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0577d163b537cc41bfb1d93fd003af06", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The authority depends on the package name, which is only known once a context exists, so
        // the paths are added here rather than in the static block; each path gets the same code
        // getUri uses for it, and register gets 5.
        String packageName = getContext().getPackageName();
        mUriMatcher.addURI(packageName + AUTHORITY, "uuid_new", 6);
        mUriMatcher.addURI(packageName + AUTHORITY, "uuid", 0);
        mUriMatcher.addURI(packageName + AUTHORITY, "query", 1);
        mUriMatcher.addURI(packageName + AUTHORITY, "save", 2);
        mUriMatcher.addURI(packageName + AUTHORITY, "saveself", 3);
        mUriMatcher.addURI(packageName + AUTHORITY, "saveall", 4);
        mUriMatcher.addURI(packageName + AUTHORITY, "register", 5);
        mUriMatcher.addURI(packageName + AUTHORITY, "delegate", 10);
        return true;
    }

    /**
     * Synchronized so concurrent queries on this provider instance run one at a time, keeping the
     * delegate chain's reads and saves from interleaving. Returns null for an unmatched URI or
     * when no uuid was found.
     */
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (PatchProxy.isSupport(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "1db2709461faf1dcd45a24fb2179b2e7", 6917529027641081856L, new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class)) {
            return (Cursor) PatchProxy.accessDispatch(new Object[]{uri, projection, selection, selectionArgs, sortOrder}, this, changeQuickRedirect, false, "1db2709461faf1dcd45a24fb2179b2e7", new Class[]{Uri.class, String[].class, String.class, String[].class, String.class}, Cursor.class);
        }
        String uuid;
        Context context = UUIDUtils.getAppContext(getContext());
        switch (mUriMatcher.match(uri)) {
            case 0:
            case 1:
            case 6:
                // The uuid, query and uuid_new paths only read what is stored locally and never
                // contact the server; an empty result gives null, not an empty cursor.
                String uuid2 = UUIDHelper.getUUIDFromLocal(context);
                if (!TextUtils.isEmpty(uuid2)) {
                    return createCursor(uuid2);
                }
                return null;
            case 5: // register
                // Register always asks the server, and a non-empty answer is saved to this app
                // before it is handed back.
                uuid = UUIDHelper.registerFromServer(context);
                if (!TextUtils.isEmpty(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                    return createCursor(uuid);
                } else {
                    return null;
                }
            // Delegate tries sources in a fixed order and stops at the first uuid that passes
            // checkUUIDValid, saving it to this app before returning: preference, this package's
            // read-only file, other packages' read-only files, their providers, the encrypted
            // sdcard copy, then the server.
            case 10:
                uuid = UUIDHelper.getFromPreference(context);
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                    return createCursor(uuid);
                }
                uuid = UUIDHelper.getFromGlobalReadOnlyFile(this.getContext().getPackageName());
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                    return createCursor(uuid);
                }
                // The own package is removed so it is not asked again; if nothing else remains,
                // DEFAULT_PACKAGES, also minus this package, is used instead. The same priority
                // order drives both loops below.
                List<String> priorityPackages = PackageHelper.sortPackagesByPriority(context, PackageHelper.getPackageNameList(getContext()));
                String selfPackage = context.getPackageName();
                priorityPackages.remove(selfPackage);
                if (priorityPackages.size() == 0) {
                    priorityPackages.addAll(PackageHelper.DEFAULT_PACKAGES);
                    priorityPackages.remove(selfPackage);
                }
                //从其他包名的ReadOnly文件中读取uuid
                for (String packageName : priorityPackages) {
                    uuid = UUIDHelper.getFromGlobalReadOnlyFile(packageName);
                    if (UUIDHelper.checkUUIDValid(uuid)) {
                        UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                        return createCursor(uuid);
                    }
                }
                //从其他包名的ContentProvider中读取uuid
                for (String packageName : priorityPackages) {
                    uuid = UUIDHelper.getFromOtherAppByContentProvider(context, packageName);
                    if (UUIDHelper.checkUUIDValid(uuid)) {
                        UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                        return createCursor(uuid);
                    }
                }
                uuid = UUIDHelper.getFromSdcardEncrypted(context);
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                    return createCursor(uuid);
                }
                uuid = UUIDHelper.registerFromServer(context);
                if (UUIDHelper.checkUUIDValid(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                    return createCursor(uuid);
                }
                // This second server call is accepted when the answer is merely non-empty, whereas
                // the first call's answer had to pass checkUUIDValid.
                uuid = UUIDHelper.registerFromServer(context);
                if (!TextUtils.isEmpty(uuid)) {
                    UUIDSaveManager.getInstance().saveToCurrentApp(context, uuid);
                    return createCursor(uuid);
                }
                // Reaching this point means every source failed, so control falls through to the
                // final null.
                break;
            default:
                break;
        }
        return null;
    }

    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts and deletes are not handled here: they change nothing and report null and zero rows.
     */
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Returns 1 when the uuid was stored and 0 otherwise, which covers unmatched URIs, an invalid
     * uuid and a caller rejected by checkCallingPackageValid.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (PatchProxy.isSupport(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, "650e1193967349d2a2932ceeb41dfda9", 6917529027641081856L, new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{uri, values, selection, selectionArgs}, this, changeQuickRedirect, false, "650e1193967349d2a2932ceeb41dfda9", new Class[]{Uri.class, ContentValues.class, String.class, String[].class}, Integer.TYPE)).intValue();
        } else {
            int num = 0;
            Context context = UUIDUtils.getAppContext(getContext());
            switch (mUriMatcher.match(uri)) {
                case 3: // save uuid into self package
                    String uuid = values.getAsString("uuid");
                    // Both checks must pass before anything is written; saveself hands the value
                    // to saveToSelf, while the saveall branch below passes it to saveToAll.
                    if (UUIDHelper.checkUUIDValid(uuid) && UUIDHelper.checkCallingPackageValid(this)) {
                        UUIDHelper.saveToSelf(context, uuid);
                        num = 1;
                    }
                    break;
                case 4: // save uuid into all locations
                    String uuidAll = values.getAsString("uuid");
                    if (UUIDHelper.checkUUIDValid(uuidAll) && UUIDHelper.checkCallingPackageValid(this)) {
                        UUIDHelper.saveToAll(context, uuidAll);
                        num = 1;
                    }
                    break;
                default:
                    break;
            }
            return num;
        }
    }
}
