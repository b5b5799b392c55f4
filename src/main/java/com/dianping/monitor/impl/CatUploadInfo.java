/*
 * Pairs an upload url with a version number and offers a validity check plus value equality on
 * both fields, so instances can be compared or used as hash keys. Each method first asks
 * PatchProxy whether a replacement is registered through the shared static changeQuickRedirect. If
 * so, it dispatches there and returns that result; otherwise it runs its own body.
 */
package com.dianping.monitor.impl;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CatUploadInfo {
    /**
     * Static hook read by every patch check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public int version;

    public CatUploadInfo(String url, int version) {
        // When the check passes, the constructor hands its boxed arguments to accessDispatch and
        // returns without setting either field here.
        if (PatchProxy.isSupport(new Object[]{url, new Integer(version)}, this, changeQuickRedirect, false, "2e308b3bd27b9643093bc1e11255bab6", 6917529027641081856L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(version)}, this, changeQuickRedirect, false, "2e308b3bd27b9643093bc1e11255bab6", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.url = url;
        this.version = version;
    }

    public boolean isValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbea8ccf8db9169b5f4264b7620ba5ac", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbea8ccf8db9169b5f4264b7620ba5ac", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Valid only with a non-empty url and a version of at least 1, so an empty or null url, or
        // version 0, yields false.
        return !TextUtils.isEmpty(this.url) && this.version > 0;
    }

    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "daaed83ab73a96a37c1a0d450d73c961", 6917529027641081856L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "daaed83ab73a96a37c1a0d450d73c961", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (!(o instanceof CatUploadInfo)) {
            return false;
        } else {
            CatUploadInfo other = (CatUploadInfo) o;
            if (this.url == null) {
                return false;
            }
            // Both the url text and the version must match, so the same url with versions 2 and 3
            // compares unequal.
            if (!this.url.equals(other.url) || other.version != this.version) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bfb59c2e2cea0393c528b3257c66252", 6917529027641081856L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bfb59c2e2cea0393c528b3257c66252", new Class[0], Integer.TYPE)).intValue();
        } else if (this.url == null) {
            // A null url maps to the fixed hash -1.
            return -1;
        } else {
            // Sums the url hash and the version, so url "a" (hash 97) with version 2 gives 99; the
            // int sum wraps on overflow.
            return this.url.hashCode() + this.version;
        }
    }
}
