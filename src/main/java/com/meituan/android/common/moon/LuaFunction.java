package com.meituan.android.common.moon;

/**
 * A Java function that scripts can call by the name it is registered under.
 */
public abstract class LuaFunction {
    /**
     * Gets the script's arguments as given; its answer goes back to the script.
     */
    public abstract Object execute(Object[] params);
}
