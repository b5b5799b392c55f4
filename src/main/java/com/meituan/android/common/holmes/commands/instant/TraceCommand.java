package com.meituan.android.common.holmes.commands.instant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.holmes.bean.Data;
import com.meituan.android.common.holmes.db.TraceDBManager;

import java.util.Map;

/**
 * Answers the traces kept for a method ("methodNumber"), at most "limit" of them (200 by
 * default).
 */
public class TraceCommand implements InstantCommand {

    @Nullable
    @Override
    public Data execute(@NonNull String id, @Nullable Map<String, String> properties) throws Exception {
        Data data = new Data(id, getName());
        String method = properties == null ? null : properties.get("methodNumber");
        // Null properties land here too, so the later properties.get cannot meet null.
        if (TextUtils.isEmpty(method)) {
            data.addError(new IllegalArgumentException("TraceCommand: methodNumber missing"));
            return data;
        }
        int limit = 200;
        String limitArg = properties.get("limit");
        if (!TextUtils.isEmpty(limitArg)) {
            // A non-numeric limit throws NumberFormatException out of execute.
            limit = Integer.parseInt(limitArg);
        }
        // The result is null when no trace is kept for the method.
        data.setResult(TraceDBManager.getInstance().fetchTrace(method, limit, 1));
        return data;
    }

    @NonNull
    @Override
    public String getName() {
        return "trace";
    }
}
