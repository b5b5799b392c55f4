package com.chen.hat.model;

/**
 * A primitive field value (or a reference to an object not in the dump).
 */
public class JavaValue extends JavaThing {

	/**
	 * A boxed primitive, or "0x" hex text for a referenced id that is not in the dump.
	 */
	private final Object value;

	JavaValue(Object value) {
		this.value = value;
	}

	@Override
	public int getType() {
		return TYPE_VALUE;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
