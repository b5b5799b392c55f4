/*
 * A weak reference that also carries a lookup key, a display name and the referent's hash code;
 * the hash is read in the constructor because the referent may be cleared later.
 */
package com.chen.leak;

import com.chen.util.ObjectTool;

import java.lang.ref.WeakReference;

/**
 * 弱引用监控的数据结构
 */

public final class KeyedWeakReference extends WeakReference<Object> {
	public final String key;
	public final String name;
	public final int hashCode;

	public KeyedWeakReference(Object referent, String key, String name) {
		super(ObjectTool.checkNotNull(referent, "referent"));
		this.key = ObjectTool.checkNotNull(key, "key");
		this.name = ObjectTool.checkNotNull(name, "name");
		hashCode = referent.hashCode();
	}
}
