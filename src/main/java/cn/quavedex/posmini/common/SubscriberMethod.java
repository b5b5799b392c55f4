/*
 * Holds, in mutable fields, one reflected Method together with an object, a Class, a ThreadMode, a
 * parameter-type array and a String tag. The constructor sets all six at once, and each field then
 * has its own getter and setter.
 */
package cn.quavedex.posmini.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public class SubscriberMethod {

	/**
	 * Static, so one value is shared by every instance; the PatchProxy check in the constructor
	 * reads it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private Object obj;

	private Class clazz;

	private ThreadMode threadMode;

	private Method method;

	private Class<?>[] parameterTypes;

	private String tag;

	public SubscriberMethod(Object obj, Class clazz, ThreadMode threadMode, Method method, Class<?>[] parameterTypes, String tag) {
		// When PatchProxy reports a replacement for this constructor through changeQuickRedirect,
		// the call is sent there and none of the assignments below run.
		if (PatchProxy.isSupport(new Object[]{obj, clazz, threadMode, method, parameterTypes, tag}, this, changeQuickRedirect, false, "59ec8a98383438e42e5f105cbabcea24", 6917529027641081856L, new Class[]{Object.class, Class.class, ThreadMode.class, Method.class, Class[].class, String.class}, void.class)) {
			PatchProxy.accessDispatch(new Object[]{obj, clazz, threadMode, method, parameterTypes, tag}, this, changeQuickRedirect, false, "59ec8a98383438e42e5f105cbabcea24", new Class[]{Object.class, Class.class, ThreadMode.class, Method.class, Class[].class, String.class}, void.class);
			return;
		}
		this.obj = obj;
		this.clazz = clazz;
		this.threadMode = threadMode;
		this.method = method;
		// The array reference is stored as given, not copied, so later changes to it by the caller
		// show through getParameterTypes.
		this.parameterTypes = parameterTypes;
		this.tag = tag;
	}

	public Class getClazz() {
		return clazz;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public String getTag() {
		return tag;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public ThreadMode getThreadMode() {
		return threadMode;
	}

	public void setThreadMode(ThreadMode threadMode) {
		this.threadMode = threadMode;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public Class<?>[] getParameterTypes() {
		return parameterTypes;
	}

	public void setParameterTypes(Class<?>[] parameterTypes) {
		this.parameterTypes = parameterTypes;
	}
}
