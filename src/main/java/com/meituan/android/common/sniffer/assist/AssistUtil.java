package com.meituan.android.common.sniffer.assist;

import java.util.Arrays;

public final class AssistUtil {

    private AssistUtil() {
    }

    /**
     * A copy of the argument array, so later writes to the caller's array don't change the
     * report; the arguments themselves are shared. Null stays null.
     */
    public static Object[] cloneArgs(Object[] args) {
        // Arrays.copyOf keeps the length, so an empty array gives a new empty array.
        return args == null ? null : Arrays.copyOf(args, args.length);
    }
}
