/*
 * Turns a raw message string into a JsMessage; the format is left to implementations.
 */
package com.meituan.android.interfaces;

public interface JsMessageParser
{
    JsMessage get(String message);
}
