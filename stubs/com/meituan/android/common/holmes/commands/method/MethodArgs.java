// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.commands.method;

import java.util.HashMap;
import java.util.Map;

/**
 * What a method command sees of the hit method: named values and the stack above it.
 */
public class MethodArgs {
    private final Map<String, Object> values = new HashMap<>();
    private final String previousStackTrace;

    public MethodArgs(String previousStackTrace) {
        this.previousStackTrace = previousStackTrace;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object remove(String key) {
        return values.remove(key);
    }

    public String getPreviousStackTrace() {
        return previousStackTrace;
    }
}
