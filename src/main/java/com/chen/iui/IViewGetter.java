/*
 * Gives one accessor for reaching the IView behind an object, such as a wrapper.
 */
package com.chen.iui;

public interface IViewGetter {
	IView getIView();
}
