package com.chen.hat.model;

import java.util.Collections;
import java.util.Iterator;

/**
 * Anything found in a heap dump: a value, a class, an object or an array.
 */
public abstract class JavaThing {

	public static final int TYPE_VALUE = 1;
	public static final int TYPE_CLASS = 9;
	public static final int TYPE_OBJECT = 10;
	public static final int TYPE_OBJECT_ARRAY = 11;
	public static final int TYPE_VALUE_ARRAY = 12;

	public abstract int getType();

	/**
	 * The heap objects that hold a reference to this one (after {@link Snapshot#resolve}).
	 */
	public Iterator<JavaThing> getReferers() {
		// Only heap objects record referers; values always report none.
		return Collections.emptyIterator();
	}
}
