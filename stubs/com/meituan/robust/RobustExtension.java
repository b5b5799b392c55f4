/*
 * Stand-in for the Robust hot-patch runtime: the hook that a monitoring SDK registers with PatchProxy.
 */
package com.meituan.robust;

public interface RobustExtension {
    String describeSelfFunction();

    boolean isSupport(RobustArguments arguments);

    Object accessDispatch(RobustArguments arguments);

    void notifyListner(String error);
}
