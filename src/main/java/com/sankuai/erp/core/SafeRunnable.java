/*
 * Runnable base that runs safeRun and logs any Exception instead of letting it escape.
 */
package com.sankuai.erp.core;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public abstract class SafeRunnable implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger("SafeRunnable");

    public abstract void safeRun();

    @Override
    public void run() {
        try {
            safeRun();
        } catch (Exception e) {
            LOGGER.error("run()", e);
        }
    }
}
