/*
 * Runs a command's Lua script and collects what the script reports through three Java functions
 * registered with LuaRuntime in the static block. sniffer_smell and sniffer_normal forward the
 * command to Sniffer and set the exception flag true or false, and sniffer_extra attaches a map of
 * extras. Each callback records into a per-thread Result. execute reads and then removes that
 * Result right after LuaRuntime.exec returns, so a result belongs to one run on one thread.
 * execute returns null when the command has no script.
 */
package com.meituan.android.common.sniffer.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.moon.LuaFunction;
import com.meituan.android.common.moon.LuaRuntime;
import com.meituan.android.common.moon.LuaUtils;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

import java.util.Map;

public class LuaExecutor {
    /**
     * isException reflects whichever of smell or normal was called last in a run, and extras holds
     * the last map given to sniffer_extra.
     */
    public static class Result {
        public boolean isException = false;
        public Map<String, String> extras;
    }

    /**
     * Per-thread storage keeps scripts running on different threads from mixing results; callbacks
     * only touch it when invoked.
     */
    private static ThreadLocal<Result> cache;

    static {
        LuaRuntime.addLuaInterface("sniffer_smell", new LuaFunction() {
            @Override
            public Object execute(Object[] params) {

                // With fewer than three params the call does nothing and returns false; params[1]
                // is the text passed to smell, and params[2] must exist but is not read here.
                if (params.length < 3)
                    return false;
                if (params[0] instanceof MonitorConfig.Command && params[1] instanceof String) {
                    MonitorConfig.Command command = (MonitorConfig.Command) params[0];
                    Sniffer.smell(command.business, command.module, command.type, command.describe, (String) params[1]);

                    // A Result already set by an earlier callback in the same run is reused, so
                    // extras recorded before smell are kept.
                    Result result = cache.get();
                    if (result == null) {
                        result = new Result();
                    }
                    result.isException = true;
                    cache.set(result);
                    return true;
                }

                return false;
            }
        });

        LuaRuntime.addLuaInterface("sniffer_normal", new LuaFunction() {
            @Override
            public Object execute(Object[] params) {

                if (params.length < 1)
                    return false;
                if (params[0] instanceof MonitorConfig.Command) {
                    MonitorConfig.Command command = (MonitorConfig.Command) params[0];
                    Sniffer.normal(command.business, command.module, command.type);
                    Result result = cache.get();
                    if (result == null) {
                        result = new Result();
                    }
                    // Calling normal after smell in one script sets the flag back to false, so the
                    // last call wins.
                    result.isException = false;
                    cache.set(result);
                    return true;
                }

                return false;
            }
        });

        LuaRuntime.addLuaInterface("sniffer_extra", new LuaFunction() {
            @Override
            public Object execute(Object[] params) {

                if (params.length < 1)
                    return false;
                if (params[0] instanceof Map) {
                    Result result = cache.get();
                    if (result == null) {
                        result = new Result();
                    }
                    // The map is kept as given; a later sniffer_extra call replaces it rather than
                    // merging into it.
                    result.extras = (Map<String, String>) params[0];
                    cache.set(result);
                    return true;
                }

                return false;
            }
        });

        cache = new ThreadLocal<>();
    }

    @Nullable
    public static Result execute(String key, MonitorConfig.Command command, Object origin, Object[] params) {
        String script = command.luaScript;
        if (!TextUtils.isEmpty(script)) {
            // With a luaKey, the script first goes through LuaUtils.verify and its return value is
            // what runs; without one, the raw script runs.
            if (!TextUtils.isEmpty(command.luaKey)) {
                script = LuaUtils.verify(command.luaKey, script);
            }
            // The command is passed in so the script can hand it back to the callbacks, which need
            // a MonitorConfig.Command as their first argument.
            LuaRuntime.exec(script, key, command, origin, params);

            Result result = cache.get();
            // Removing the entry stops one run's flag or extras from carrying into the next run on
            // the same thread, such as a reused pool thread.
            cache.remove();
            return result;
        }
        return null;
    }
}
