// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.commands.method;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.LuaExecutor;

import java.util.Map;

/**
 * Runs the command's verified script when the method ends.
 */
public class LuaMethodEndCommand extends MethodEndCommand {
    @Override
    public Data execute(MethodEndArgs args, String id, Map<String, String> commandArgs) {
        return LuaExecutor.execute(id, commandArgs);
    }

    @Override
    public String getName() {
        return "lua_method_end";
    }
}
