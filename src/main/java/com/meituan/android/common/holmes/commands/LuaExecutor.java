package com.meituan.android.common.holmes.commands;

import android.text.TextUtils;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.moon.LuaRuntime;

import java.util.Map;

/**
 * Runs the verified script of a command ("luaRealCode", set by CommandManager when the script
 * passes its check) and wraps what it answers.
 */
public final class LuaExecutor {

    private LuaExecutor() {
    }

    public static Data execute(String id, Map<String, String> properties) {
        Data data = new Data(id, "lua");
        String code = properties == null ? null : properties.get("luaRealCode");
        // A missing or empty script becomes an error in the result, never an exception.
        if (TextUtils.isEmpty(code)) {
            data.addError(new Exception("LuaExecutor: no verified script"));
            return data;
        }
        // id and properties reach the script as its arguments.
        Object result = LuaRuntime.exec(code, id, properties);
        if (result == null) {
            data.addError(new Exception("LuaExecutor: script gave no result"));
        } else {
            // Any non-null answer is turned into text.
            data.setResult(String.valueOf(result));
        }
        return data;
    }
}
