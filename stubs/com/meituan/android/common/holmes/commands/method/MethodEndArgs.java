// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.commands.method;

/**
 * The method-end commands' view of the hit method.
 */
public class MethodEndArgs extends MethodArgs {
    public MethodEndArgs(String previousStackTrace) {
        super(previousStackTrace);
    }
}
