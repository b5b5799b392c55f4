// Stand-in for a piece of the diagnosis SDK whose package is not in the tree, written from its
// callers.
package com.meituan.android.common.holmes.commands.method;

/**
 * The method-start commands' view of the hit method.
 */
public class MethodStartArgs extends MethodArgs {
    public MethodStartArgs(String previousStackTrace) {
        super(previousStackTrace);
    }
}
