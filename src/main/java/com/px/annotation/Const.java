/*
 * Holds a controller's fully qualified class name as a plain string rather than as a class
 * reference.
 */
package com.px.annotation;

public class Const {
    public static final String BASE_CONTROLLER_CLASS = "com.px.view.BaseController";
}
