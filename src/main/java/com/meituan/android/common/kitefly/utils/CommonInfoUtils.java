/*
 * Reports whether the current pair of apk hash and device uuid is new, using an empty marker file
 * in a cache subdirectory as the record. init reads both values and builds the marker name from
 * them. It returns false if either value is empty, the marker already exists, or anything throws.
 * Otherwise it empties the directory and creates the marker, so after a true result that marker is
 * the directory's only entry.
 */
package com.meituan.android.common.kitefly.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;

import java.io.File;

public class CommonInfoUtils {
    /**
     * Joined to the cache directory path by string concatenation, so the leading slash is needed.
     */
    private static final String PARENT_DIR = "/kitefly_info";
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonInfoUtils() {
        // When PatchProxy.isSupport finds a patch for this method in changeQuickRedirect,
        // accessDispatch runs it in place of the body; every method in this file opens with the
        // same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e84193cc3c5806ccdf93d0a2c048ccb2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e84193cc3c5806ccdf93d0a2c048ccb2", new Class[0], Void.TYPE);
        }
    }

    // Returns true only the first time this apk hash and uuid pair is seen; a marker file records it.
    public static boolean init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fa9204297bc121d990714e048818acb9", 6917529027641081856L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fa9204297bc121d990714e048818acb9", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            String robustApkHash = RobustApkHashUtils.readRobustApkHash(context);
            String uuid = GetUUID.getInstance().getUUID(context);
            // Both values must be non-empty, otherwise no marker is read or written and the pair
            // is never treated as new.
            if (TextUtils.isEmpty(robustApkHash)) {
                return false;
            }
            if (TextUtils.isEmpty(uuid)) {
                return false;
            }
            // The name joins the two values with a colon, e.g. hash "a1" and uuid "u9" give the
            // file "a1:u9".
            String markerName = robustApkHash + ":" + uuid;
            File file = new File(context.getCacheDir() + PARENT_DIR, markerName);
            // An existing marker means this pair was recorded earlier, so the result is false and
            // nothing changes.
            if (file.exists()) {
                return false;
            }
            File parentFile = file.getParentFile();
            parentFile.mkdirs();
            // Every old marker is deleted before the new one is made, so a changed hash or uuid
            // replaces the previous record. listFiles gives null when the directory cannot be
            // listed, and then nothing is deleted.
            File[] listFiles = parentFile.listFiles();
            if (listFiles != null) {
                for (File oldFile : listFiles) {
                    oldFile.delete();
                }
            }
            file.createNewFile();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
