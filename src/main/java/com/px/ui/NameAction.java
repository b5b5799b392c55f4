/*
 * Immutable triple of a display name, an integer action code and an optional key. The two short
 * constructors differ only in argument order, and both leave the key null.
 */
package com.px.ui;

public class NameAction {

	private static final String TAG = "NameAction";
	private final String name;
	private final int action;
	private final String key;

	public NameAction(int action, String name, String key) {
		super();
		this.name = name;
		this.action = action;
		this.key = key;
	}

	public NameAction(int action, String name) {
		this(action, name, null);
	}

	/**
	 * Same as the constructor above with the arguments reversed.
	 */
	public NameAction(String name, int action) {
		this(action, name, null);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the action
	 */
	public int getAction() {
		return action;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

}
