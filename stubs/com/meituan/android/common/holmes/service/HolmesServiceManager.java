// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
// It hands a configuration from the push process to the main process's service. This app runs no
// push process and declares no such service, so the configuration is only logged.
package com.meituan.android.common.holmes.service;

import android.util.Log;

public class HolmesServiceManager {
    private static final HolmesServiceManager instance = new HolmesServiceManager();

    public static HolmesServiceManager getInstance() {
        return instance;
    }

    public void start(String configuration) {
        Log.i("Holmes", "no main-process service for configuration of " + configuration.length() + " chars");
    }
}
