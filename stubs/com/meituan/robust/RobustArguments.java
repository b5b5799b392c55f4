/*
 * Stand-in for the Robust hot-patch runtime: the arguments of one guarded call, as handed to a RobustExtension.
 */
package com.meituan.robust;

public class RobustArguments {
    public Object[] paramsArray;
    public Object current;
    public String methodNumber;
    public int methodValue;
}
