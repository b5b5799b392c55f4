// Stand-in for a remote diagnosis command of the diagnosis SDK (its package is not in the tree).
// Commands come from the diagnosis server, which can't be had, so this one answers that it is not
// available.
package com.meituan.android.common.holmes.commands.v1.instant;

public class SqlCommand extends UnavailableCommand {
    @Override
    public String getName() {
        return "sql";
    }
}
