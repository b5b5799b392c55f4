/*
 * Sends each message to the disk logger, and also to logcat while the global config reports
 * offline mode. Both sinks are static, so every adapter shares one DiskLogger and its single
 * writer thread.
 */
package com.sankuai.print.log.impl;

import com.sankuai.erp.core.Environment;
import com.sankuai.print.log.event.Level;

/**
 * android 日志适配器
 *
 */
public class AndroidLoggerAdapter extends AbstractLoggerAdapter {
    private static final long serialVersionUID = -1227274521521287937L;
    private static final IRealLogger DISK_LOGGER = new DiskLogger();
    private static final IRealLogger LOGCAT_LOGGER = new LogcatLogger();

    public AndroidLoggerAdapter(String name) {
        super(name);
    }

    @Override
    public void onLog(Level level, String tag, String msg) {
        // Failures are printed rather than rethrown, so a logging call cannot throw into its
        // caller.
        try {
            if (Environment.CONFIG != null && Environment.CONFIG.isOffLine()) {
                LOGCAT_LOGGER.log(level, tag, msg);
            }
            DISK_LOGGER.log(level, tag, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
