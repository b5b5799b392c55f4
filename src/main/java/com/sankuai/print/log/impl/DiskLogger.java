/*
 * Writes log traces to disk away from the calling thread. onLog posts each trace as a message to a
 * handler on a dedicated "disk-logger" thread, and WriteHandler passes each trace to the inherited
 * handleLogTrace one at a time and in posting order. loggable rejects levels below INFO. The
 * config comes from AndroidEnvironment, and the directory defaults to a "printSdk" folder in the
 * cache directory.
 */
package com.sankuai.print.log.impl;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.event.Level;

import java.io.File;

/**
 * 本地日志记录
 *
 */
public class DiskLogger extends AbstractDiskLogger {
    @NonNull
    private Handler handler;

    public DiskLogger() {
        // The thread is started before its looper is requested, because getLooper on a thread that
        // has not started gives null.
        final HandlerThread writeThread = new HandlerThread("disk-logger");
        writeThread.start();
        handler = new DiskLogger.WriteHandler(writeThread.getLooper());
    }

    @Override
    public boolean loggable(String tag, Level level) {
        // DEBUG and TRACE (and any level mapped to VERBOSE) are below INFO and get dropped.
        return !(AndroidUtils.getAndroidPriority(level) < Log.INFO);
    }

    @Override
    public DiskLogConfig getDiskLogConfig() {
        Context context = AndroidEnvironment.getContext();
        DiskLogConfig config = AndroidEnvironment.getLogConfig();
        // This mutates the shared config in place, so the default directory is computed once and
        // then kept.
        if (TextUtils.isEmpty(config.getDir())) {
            File file = getDiskCacheDir(context, "printSdk");
            config.setDir(file.getAbsolutePath());
        }
        return config;
    }

    private static File getDiskCacheDir(Context context, String subDir) {
        String cachePath;
        // The external cache is used when storage is mounted or not removable; a null external
        // cache dir falls back to the internal cache.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        return new File(cachePath + File.separator + subDir);
    }

    @Override
    public void onLog(Level level, AbstractDiskLogger.LogTrace trace) {
        // The message's what field carries the level's int value and obj carries the trace; a
        // single looper thread processes the messages in the order they were posted.
        handler.sendMessage(handler.obtainMessage(level.toInt(), trace));
    }

    class WriteHandler extends Handler {

        public WriteHandler(@NonNull Looper looper) {
            super(Utils.checkNotNull(looper));
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // A failing write is printed instead of escaping handleMessage on the writer thread.
            try {
                AbstractDiskLogger.LogTrace trace = (AbstractDiskLogger.LogTrace) msg.obj;
                DiskLogger.this.handleLogTrace(trace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
