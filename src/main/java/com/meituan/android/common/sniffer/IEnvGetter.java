package com.meituan.android.common.sniffer;

import android.support.annotation.NonNull;

/**
 * What the app tells the monitor about the current user, added to every report.
 */
public interface IEnvGetter {
    @NonNull
    String getUserId();

    /**
     * May be null; only the user id is marked non-null.
     */
    String getCityId();
}
