// Stand-in for a remote diagnosis command of the diagnosis SDK (its package is not in the tree).
// Commands come from the diagnosis server, which can't be had, so this one answers that it is not
// available.
package com.meituan.android.common.holmes.commands.v1.instant;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.instant.InstantCommand;

import java.util.Map;

/**
 * The shared answer of the remote commands: an error naming the command.
 */
public abstract class UnavailableCommand implements InstantCommand {
    @Override
    public Data execute(String id, Map<String, String> properties) {
        return unavailable(id, getName());
    }

    public static Data unavailable(String id, String name) {
        Data data = new Data(id, name);
        data.addError(new UnsupportedOperationException(name + " is not available"));
        return data;
    }
}
