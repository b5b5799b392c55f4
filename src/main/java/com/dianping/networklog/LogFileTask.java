/*
 * Plain holder for one log file task's state, kept in public fields that callers read and write
 * directly; hasPath is its only check.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogFileTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long createdTime;
    public String errorMessage;
    public long fileSize;
    public long lastModified;
    public String path;
    public int retryCount;
    public int status;
    public String taskName;
    public String taskTag;
    public boolean uploaded;

    /**
     * Unless PatchProxy dispatches the call elsewhere, taskName and taskTag start empty rather
     * than null, while path and errorMessage stay null and the numeric fields zero.
     */
    public LogFileTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f71f4a0e1774aeb427ff84c38a4c6d9",
   6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f71f4a0e1774aeb427ff84c38a4c6d9",new Class[0],Void.TYPE);
            return;
        }
        this.taskName = "";
        this.taskTag = "";
    }

    /**
     * Returns false for both a null path and an empty string, so callers need no separate null
     * check.
     */
    public boolean hasPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "069d6c1e17b78aa7716ee461f26bd699",
   6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "069d6c1e17b78aa7716ee461f26bd699",new Class[0],Boolean.TYPE)).booleanValue();
        }
        return !TextUtils.isEmpty(this.path);
    }
}
