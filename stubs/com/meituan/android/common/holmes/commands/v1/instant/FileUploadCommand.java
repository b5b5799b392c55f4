// Stand-in for a remote diagnosis command of the diagnosis SDK (its package is not in the tree).
// Commands come from the diagnosis server, which can't be had, so this one answers that it is not
// available.
package com.meituan.android.common.holmes.commands.v1.instant;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.commands.instant.InstantCommand;

import java.util.Map;

public class FileUploadCommand implements InstantCommand {
    @Override
    public Data execute(String id, Map<String, String> properties) {
        Data data = new Data(id, getName());
        data.addError(new UnsupportedOperationException(getName() + " is not available"));
        return data;
    }

    @Override
    public String getName() {
        return "file_upload";
    }
}
