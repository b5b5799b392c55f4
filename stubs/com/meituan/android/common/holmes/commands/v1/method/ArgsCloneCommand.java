// Stand-in for a remote diagnosis command of the diagnosis SDK (its package is not in the tree).
// Commands come from the diagnosis server, which can't be had, so this one answers that it is not
// available.
package com.meituan.android.common.holmes.commands.v1.method;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.method.MethodStartCommand;
import com.meituan.android.common.holmes.commands.method.MethodStartArgs;
import com.meituan.android.common.holmes.commands.v1.instant.UnavailableCommand;

import java.util.Map;

public class ArgsCloneCommand extends MethodStartCommand {
    @Override
    public Data execute(MethodStartArgs args, String id, Map<String, String> commandArgs) {
        return UnavailableCommand.unavailable(id, getName());
    }

    @Override
    public String getName() {
        return "args_clone";
    }
}
