package com.meituan.android.common.moon;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the scripts that remote configuration attaches to monitored methods, with the registered
 * Java functions at hand. The Lua engine (a native library) is not part of this build, so a
 * script is not run: exec logs it and answers null, which callers take as "no script result".
 */
public final class LuaRuntime {
    private static final String TAG = "LuaRuntime";
    private static final Map<String, LuaFunction> functions = new ConcurrentHashMap<>();
    /**
     * Volatile so a context set on one thread is seen by scripts run on another.
     */
    private static volatile Context context;

    private LuaRuntime() {
    }

    public static void setupContext(Context ctx) {
        // The application context is kept, so no activity is held.
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /**
     * The context that script functions work in; null before setupContext.
     */
    public static Context handleContext() {
        return context;
    }

    public static void addLuaInterface(String name, LuaFunction function) {
        // A second function under the same name replaces the first.
        functions.put(name, function);
    }

    public static LuaFunction getLuaInterface(String name) {
        return functions.get(name);
    }

    public static Object exec(String script, Object... args) {
        if (script != null) {
            Log.w(TAG, "no Lua engine, script not run (" + script.length() + " chars)");
        }
        // Always null here, whatever the script or arguments.
        return null;
    }
}
