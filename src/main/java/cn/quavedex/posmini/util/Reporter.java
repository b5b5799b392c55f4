/*
 * Sends categorised log events to Sniffer.smell under fixed action types and tags.
 * reportFileUploaded and reportFatal call Sniffer directly, so they report whatever the remote
 * configuration says. reportPassiveUploaded, reportError and impossible go through i instead. i
 * sends only while RemoteConfig.isUploadInterfaceError() is true, and it replaces a null or empty
 * category with "default". Every method and the constructor first offer the call to PatchProxy,
 * and when PatchProxy claims it the built-in body is skipped.
 */
package cn.quavedex.posmini.util;

import android.support.annotation.NonNull;

import cn.quavedex.posmini.config.RemoteConfig;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Reporter {
    /**
     * Patch hook passed to every PatchProxy check in this class; each method runs its own body
     * only when PatchProxy does not claim the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Reporter() {
        // Apart from the patch check the constructor does nothing, since all reporting goes
        // through static methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e889ff07cb7a084a3ab1f780d6e50ba4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e889ff07cb7a084a3ab1f780d6e50ba4", new Class[0], Void.TYPE);
        }
    }

    public static void reportFileUploaded(String category, String content) {
        // When PatchProxy supports the call, the patch gets the arguments and the return stops the
        // built-in Sniffer call from also running; the other methods get the same effect with an
        // else branch.
        if (PatchProxy.isSupport(new Object[]{category, content}, null, changeQuickRedirect, true, "57383b90e364ff0ffc2cd8a26544a9d2", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, content}, null, changeQuickRedirect, true, "57383b90e364ff0ffc2cd8a26544a9d2", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Active user report sent straight to Sniffer with tag "active" and source "userReport",
        // so it is not gated by RemoteConfig and a null or empty category is passed on unchanged.
        Sniffer.smell("日志上报", category, "active", "userReport", content);
    }

    public static void reportPassiveUploaded(String category, String content) {
        if (PatchProxy.isSupport(new Object[]{category, content}, null, changeQuickRedirect, true, "34e69ef9511064a63f36cc8059f7ce90", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, content}, null, changeQuickRedirect, true, "34e69ef9511064a63f36cc8059f7ce90", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Passive counterpart of reportFileUploaded, but sent under "file_upload" and through
            // i, so it is dropped while RemoteConfig disables uploads.
            i("file_upload", category, "passive", "userReport", content);
        }
    }

    public static void reportError(String category, String content) {
        if (PatchProxy.isSupport(new Object[]{category, content}, null, changeQuickRedirect, true, "5423b46a5df64c8d9631c50f13e09455", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, content}, null, changeQuickRedirect, true, "5423b46a5df64c8d9631c50f13e09455", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // Goes through i with tag "interface" and the fixed source "hello,world"; the caller's
            // category picks the bucket, and nothing is sent while uploads are disabled.
            i("error", category, "interface", "hello,world", content);
        }
    }

    public static void reportFatal(String category, String source, String content) {
        if (PatchProxy.isSupport(new Object[]{category, source, content}, null, changeQuickRedirect, true, "b9aa2b19dda7af4421a2569ec669d495", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, source, content}, null, changeQuickRedirect, true, "b9aa2b19dda7af4421a2569ec669d495", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Unlike reportError this goes straight to Sniffer with a source given by the caller,
            // so fatal reports are sent even when RemoteConfig.isUploadInterfaceError() is false.
            Sniffer.smell("error", category, "interface", source, content);
        }
    }

    public static void impossible(String category, String source1, String source2, String content) {
        if (PatchProxy.isSupport(new Object[]{category, source1, source2, content}, null, changeQuickRedirect, true, "9d240f3bc0f4f91c3176f32f98e38cac", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, source1, source2, content}, null, changeQuickRedirect, true, "9d240f3bc0f4f91c3176f32f98e38cac", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Records a state the caller treats as impossible; source1 fills the third Sniffer
            // argument, source2 the fourth, and the send is gated through i.
            i("不可能而又出现", category, source1, source2, content);
        }
    }

    /**
     * Shared gated sender whose parameters map in order onto Sniffer.smell's five arguments.
     * Example: i("error", "", "interface", "x", "msg") sends with category "default" when
     * RemoteConfig allows it and does nothing otherwise. The config is read on every call, so a
     * change takes effect on the next report.
     */
    public static void i(@NonNull String actionType, @NonNull String category, String cat, String source, String content) {
        if (PatchProxy.isSupport(new Object[]{actionType, category, cat, source, content}, null, changeQuickRedirect, true, "e809541a48a4806d4ca147ac40e20011", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionType, category, cat, source, content}, null, changeQuickRedirect, true, "e809541a48a4806d4ca147ac40e20011", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            if (RemoteConfig.isUploadInterfaceError()) {
                Sniffer.smell(actionType, (category == null || category.isEmpty()) ? "default" : category, cat, source, content);
            }
        }
    }
}
