// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.commands.method;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.ICommand;

import java.util.Map;

/**
 * A command run when a monitored method ends.
 */
public abstract class MethodEndCommand implements ICommand {
    public abstract Data execute(MethodEndArgs args, String id, Map<String, String> commandArgs) throws Exception;
}
