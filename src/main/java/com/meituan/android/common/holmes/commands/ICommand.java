package com.meituan.android.common.holmes.commands;

import android.support.annotation.NonNull;

/**
 * Common contract for commands, which are identified by their name.
 */
public interface ICommand {
    /**
     * 获取命令名称
     */
    @NonNull
    String getName();
}
