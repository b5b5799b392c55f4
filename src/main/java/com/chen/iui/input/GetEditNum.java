/*
 * Callback receiving a number in string form, such as text NumEditFilter accepted.
 */
package com.chen.iui.input;

public interface GetEditNum {
	void getEditNum(String num);
}
