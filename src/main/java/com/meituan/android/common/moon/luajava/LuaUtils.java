/*
 * Builds a text stack trace from a throwable, one frame per line, leaving out its message and
 * cause; each method first asks PatchProxy whether to run a replacement instead.
 */
package com.meituan.android.common.moon.luajava;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LuaUtils {

	public static String stackTrace(Throwable e)
	{
	// When PatchProxy reports support, its dispatched result is returned and the local loop never
	// runs.
	if(PatchProxy.isSupport(new Object[]{e}, null, changeQuickRedirect, true, "8b103a4fbf77df8c7f92dde06a381928", 4611686018427387904L, new Class[]{Throwable.class}, String.class)){
return (String)PatchProxy.accessDispatch(new Object[]{e}, null, changeQuickRedirect, true, "8b103a4fbf77df8c7f92dde06a381928", new Class[]{Throwable.class}, String.class);
}
		StackTraceElement[] t = e.getStackTrace();
		StringBuilder sb = new StringBuilder(64);
		// An empty trace gives an empty string; otherwise the text ends with a newline.
		for(int i=0;i<t.length;i++)
		{
			sb.append(t[i]);
			sb.append("\n");
		}
		return sb.toString();
	}

	public LuaUtils() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15a530bfa2acd56c9b20e3d034c45186", 6917529027641081856L, new Class[0], Void.TYPE)){
PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15a530bfa2acd56c9b20e3d034c45186", new Class[0], Void.TYPE);
return;}
	}
    public static ChangeQuickRedirect changeQuickRedirect;
}
