/*
 * Bridges a Lua call to a Java LuaFunction. When the Lua call arrives, execute reads the arguments
 * from the Lua stack, converts each one to a Java value, passes the array to the wrapped function,
 * and pushes the single result back to Lua. register exposes the wrapper under a Lua name unless
 * that name is in a static list of blocked names. Every method and the static block first asks
 * PatchProxy whether a replacement is installed, and if so they run it instead of their own body.
 */
package com.meituan.android.common.moon;

import com.meituan.android.common.moon.luajava.JavaFunction;
import com.meituan.android.common.moon.luajava.LuaException;
import com.meituan.android.common.moon.luajava.LuaState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CustomerFunction extends JavaFunction {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the converted arguments in execute. It is called there without a null check, so it
     * must be non-null by the time Lua invokes this wrapper.
     */
    private LuaFunction function;

    public CustomerFunction(LuaState luaState, LuaFunction function) {
        super(luaState);
        // When a patch handles construction, the patch runs instead and this constructor never
        // assigns function.
        if (PatchProxy.isSupport(new Object[]{luaState, function}, this, changeQuickRedirect, false, "ce2b37a4033ebf638f33ddee82833bb9", 6917529027641081856L, new Class[]{LuaState.class, LuaFunction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{luaState, function}, this, changeQuickRedirect, false, "ce2b37a4033ebf638f33ddee82833bb9", new Class[]{LuaState.class, LuaFunction.class}, Void.TYPE);
            return;
        }
        this.function = function;
    }

    @Override
    public int execute() throws LuaException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c33ecf68b589de4a223652fbb66b2c1b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c33ecf68b589de4a223652fbb66b2c1b", new Class[0], Integer.TYPE)).intValue();
        }
        // Arguments start at stack index 2 because index 1 is skipped. With top 4, the array has 3
        // slots, and indices 2, 3 and 4 fill os[0], os[1] and os[2]. top must be at least 1, or
        // the array size is negative.
        int top = L.getTop();
        Object[] os = new Object[top - 1];
        String typeName;
        for (int i = 2; i <= top; i++) {
            int type = L.type(i);
            typeName = L.typeName(type);
            // Types are matched by their Lua type name. Any other type, such as nil, table or
            // function, leaves its slot null.
            if ("number".equals(typeName)) {
                os[i - 2] = L.toNumber(i);
            } else if ("string".equals(typeName)) {
                os[i - 2] = L.toString(i);
            } else if ("boolean".equals(typeName)) {
                os[i - 2] = L.toBoolean(i);
            } else if ("userdata".equals(typeName)) {
                os[i - 2] = L.toJavaObject(i);
            }
        }
        // Each converted argument is logged with its index, and Logw decides whether the line is
        // actually emitted.
        for (int i = 0; i < os.length; i++) {
            Logw.d(Logw.TAG, i + "::o::" + os[i]);
        }
        Object o = function.execute(os);
        // The result is pushed even when it is null, and returning 1 tells Lua that exactly one
        // value was returned.
        L.pushJavaObject(o);
        return 1;
    }

    @Override
    public void register(String name) throws LuaException {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "622900b595b9ddb04ab5fd46e44b6d71", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "622900b595b9ddb04ab5fd46e44b6d71", new Class[]{String.class}, Void.TYPE);
        } else if (!isProtected(name)) {
            super.register(name);
        }
    }

    /**
     * Filled once when the class initializes, then only read.
     */
    private static List<String> protectedMethod;

    // 需要防护的方法名称
    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b32ef7b95221ae1264a05964a8f4c12", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b32ef7b95221ae1264a05964a8f4c12", new Class[0], Void.TYPE);
        } else {
            protectedMethod = new ArrayList<>();
            protectedMethod.add("eval");
            protectedMethod.add("print");
            protectedMethod.add("instanceof");
            protectedMethod.add("delFile");
            protectedMethod.add("uploadFile");
            protectedMethod.add("log");
            protectedMethod.add("context");
        }
    }

    private boolean isProtected(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "686d3afd3af111bd6659003fe01bda8f", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "686d3afd3af111bd6659003fe01bda8f", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // contains compares with String.equals, so matching is exact and case-sensitive. For
        // example, "Print" is not blocked.
        return protectedMethod.contains(name);
    }
}
