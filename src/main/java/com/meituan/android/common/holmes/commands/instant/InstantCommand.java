package com.meituan.android.common.holmes.commands.instant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.ICommand;

import java.util.Map;

/**
 * A command run on demand that returns its result directly; it may run slowly, so it must stay off
 * the main thread.
 */
public interface InstantCommand extends ICommand {
    /**
     * Returns null when there is no data to report; errors surface as the thrown exception.
     */
    @WorkerThread
    @Nullable
    Data execute(@NonNull String id, @Nullable Map<String, String> properties) throws Exception;
}
