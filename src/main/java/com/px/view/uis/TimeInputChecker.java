/*
 * Vets a chosen time; TimeInputDialog rejects any non-null returned message.
 */
package com.px.view.uis;

public interface TimeInputChecker {

	public String checkTime(long time);
	
}
