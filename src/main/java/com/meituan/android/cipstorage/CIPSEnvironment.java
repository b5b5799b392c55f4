/*
 * Holder for an ICIPRuntime that can be created only through the nested Builder, since its
 * constructor is private. The Builder makes one environment up front, runtime() writes into it,
 * and build() hands back that same instance.
 */
package com.meituan.android.cipstorage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CIPSEnvironment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ICIPRuntime runtime;

    private CIPSEnvironment() {
    }

    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set in the constructor unless a patch handles construction, in which case it stays null.
         */
        private CIPSEnvironment environment;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be409cffb46e359cc487f0cd62a0a878", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be409cffb46e359cc487f0cd62a0a878", new Class[0], Void.TYPE);
                return;
            }
            this.environment = new CIPSEnvironment();
        }

        public Builder runtime(ICIPRuntime value) {
            this.environment.runtime = value;
            return this;
        }

        /**
         * Accepts and ignores the reporter, returning the builder so call chains still work.
         */
        @Deprecated
        public Builder reporter(ICIPReporter value) {
            return this;
        }

        /**
         * Returns the same object on every call, so a later runtime() call on this builder also
         * changes environments already built.
         */
        public CIPSEnvironment build() {
            return this.environment;
        }
    }
}
