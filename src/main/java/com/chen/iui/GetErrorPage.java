/*
 * Single-method supplier of an error page as a string.
 */
package com.chen.iui;

public interface GetErrorPage {

    String get();
}
