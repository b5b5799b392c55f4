// Stand-in for a remote diagnosis command of the diagnosis SDK (its package is not in the tree).
// Commands come from the diagnosis server, which can't be had, so this one answers that it is not
// available.
package com.meituan.android.common.holmes.commands.v1.method;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.method.MethodEndCommand;
import com.meituan.android.common.holmes.commands.method.MethodEndArgs;
import com.meituan.android.common.holmes.commands.v1.instant.UnavailableCommand;

import java.util.Map;

public class ReturnCloneCommand extends MethodEndCommand {
    @Override
    public Data execute(MethodEndArgs args, String id, Map<String, String> commandArgs) {
        return UnavailableCommand.unavailable(id, getName());
    }

    @Override
    public String getName() {
        return "return_clone";
    }
}
