/*
 * Callback that receives one JsNativeCommandResult through handerResult.
 */
package com.meituan.android.interfaces;

public interface JsResponseHandler
{
    void handerResult(JsNativeCommandResult result);
}
