/*
 * Callback that receives a value's previous and new state together.
 */
package com.px.util;

public interface ValueChangeListener<T> {

	void onInfoChange(T old, T val);

}
