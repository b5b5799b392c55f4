/*
 * Serializable base for data beans, holding only a static patch hook.
 */
package cn.quavedex.posmini.base;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class BaseBean implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
}
