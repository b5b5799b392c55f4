/*
 * Holds a Lua script and its argument array, built either through the public no-argument
 * constructor and fields or through the nested Builder. The Builder's build() replaces a null
 * script with an empty string and null arguments with an empty array, then copies both into a new
 * LuaRequest.
 */
package com.meituan.android.common.moon;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LuaRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String luaScript;

    public Object[] args;

    public LuaRequest() {
    }

    private LuaRequest(Builder builder) {
        this.luaScript = builder.luaScript;
        this.args = builder.args;
    }

    /**
     * Builder 构造器
     */
    final static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String luaScript;

        private Object[] args;

        public Builder() {
            // When PatchProxy reports a replacement for this constructor, it dispatches to it, and
            // construction continues either way.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d58fedbbb1b48306000beee876a5286", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d58fedbbb1b48306000beee876a5286", new Class[0], Void.TYPE);
            }
        }

        public Builder luaScript(String luaScript) {
            this.luaScript = luaScript;
            return this;
        }

        public Builder args(Object[] args) {
            this.args = args;
            return this;
        }

        public LuaRequest build() {
            // If PatchProxy supports a replacement, the request it returns is used and the
            // defaults below are skipped.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb825b6113008275dc3cec5c04b9784c", 4611686018427387904L, new Class[0], LuaRequest.class)) {
                return (LuaRequest) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb825b6113008275dc3cec5c04b9784c", new Class[0], LuaRequest.class);
            }
            // Defaults are written back into the builder's fields, so a later build() sees them
            // too.
            if (args == null) {
                args = new Object[0];
            }
            if (luaScript == null) {
                luaScript = "";
            }
            return new LuaRequest(this);
        }
    }
}
