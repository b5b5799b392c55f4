/*
 * Single-method contract returning a map of string parameters.
 */
package com.meituan.uuid;

import java.util.Map;

public interface CustomParamsProvider {
    Map<String, String> get();
}
