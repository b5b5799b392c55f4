package com.meituan.android.common.holmes.commands.instant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.LuaExecutor;

import java.util.Map;

/**
 * Instant command that hands the command id and its properties to LuaExecutor and returns its
 * result.
 */
public class InstantLuaCommand implements InstantCommand {

    @Nullable
    @Override
    public Data execute(@NonNull String id, @Nullable Map<String, String> properties) throws Exception {
        return LuaExecutor.execute(id, properties);
    }

    @NonNull
    @Override
    public String getName() {
        // Fixed name used to identify this command.
        return "lua_instant";
    }
}
