/*
 * Writes log messages to Android logcat. log puts the calling thread's name in front of the
 * message and passes it to Log.println, with a priority that AndroidUtils.getAndroidPriority
 * derives from the Level. loggable always returns true, so every message is sent and any filtering
 * by tag is left to the Android log system's own settings.
 */
package com.sankuai.print.log.impl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.print.log.event.Level;

/**
 * android 输出 logcat
 */
public class LogcatLogger implements IRealLogger {

    public static ChangeQuickRedirect changeQuickRedirect;

    public LogcatLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a39094efc947834d8610ac497c8711d3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a39094efc947834d8610ac497c8711d3", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void log(final Level level, @Nullable final String tag, @NonNull final String message) {
        // If PatchProxy reports support for this method through changeQuickRedirect, the call is
        // forwarded by accessDispatch and the return skips the normal body.
        if (PatchProxy.isSupport(new Object[]{level, tag, message}, this, changeQuickRedirect, false, "36a34dbd1cdb4e3b56c3c6f578c548bb", 4611686018427387904L, new Class[]{Level.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{level, tag, message}, this, changeQuickRedirect, false, "36a34dbd1cdb4e3b56c3c6f578c548bb", new Class[]{Level.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (loggable(tag, level)) {
            final String realTag = tag;
            // On a thread named main, the message "done" becomes "[ main ] done".
            String resultMessage = "[ " + Thread.currentThread().getName() + " ] " + message;
            Log.println(AndroidUtils.getAndroidPriority(level), realTag, resultMessage);
        }
    }

    @Override
    public boolean loggable(final String tag, final Level level) {
        // logcat 默认使用 android 日志系统的设置去处理 tag
        return true;
    }
}
