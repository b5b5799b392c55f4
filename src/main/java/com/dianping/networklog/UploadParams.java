/*
 * Mutable holder for one upload request. The caller fills in the file name, tag, and content or
 * extra, and LoganWorkerThread later sets filePath, wifiOnly and uploadKey before handing the
 * object to an UploadTask.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UploadParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String fileName;

    public int level;

    public boolean sent;

    public int type;

    public boolean immediate;

    public String ext;

    public long timestamp;

    public String uploadKey;

    public int retryCount;

    public LoganEnvironment environment;

    public String extra;

    public boolean flag;

    public boolean realtime;

    public boolean wifiOnly;

    public String filePath;

    public String tag;

    public String content;

    public UploadParams() {
        super();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15e03f3fbfcd04b728fb840a8f35c904", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15e03f3fbfcd04b728fb840a8f35c904", new Class[0], Void.TYPE);
        }
    }

    /**
     * Requires a non-empty fileName and tag, plus content or extra; for example, fileName "123"
     * with tag "net", empty content and extra "x" passes, but it fails once extra is empty as
     * well.
     */
    public boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0bbf91c9a5069725775aa10866e253f", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0bbf91c9a5069725775aa10866e253f", new Class[0], Boolean.TYPE);
        }
        return !TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(tag) &&
                (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(extra));
    }
}
