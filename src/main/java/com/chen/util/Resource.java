/*
 * Holds two string tables, a default one and an optional current-language one, filled from
 * resource data made of UTF key/value pairs. Lookups try the current table first and fall back to
 * the default. The static methods share one instance, and the static block loads "/strings_zh.db"
 * as the default when the class initializes.
 */
package com.chen.util;

import com.chen.android.AndroidWrap;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Resource {
  private static final String TAG = "ResourceBundle";

  public String getString(String key) {
    if (haveCurrent) {
      String value = currentValues.get(key);
      // A key missing from the current table falls back to the default table.
      return value == null ? defaultValues.get(key) : value;
    }
    return defaultValues.get(key);
  }

  public String getDefaultString(String key) {
    return defaultValues.get(key);
  }

  public boolean loadDefaultResource(byte[] data) {
    return loadResource(data, defaultValues);

  }

  public boolean loadCurrentResource(byte[] data) {
    if (loadResource(data, currentValues)) {
      haveCurrent = true;
      return true;
    }
    return false;
  }

  private static boolean loadResource(byte[] data, Map<String, String> values) {
    if (data != null) {
      // The map is cleared first, so each load replaces the table. A read error keeps the pairs
      // read so far and still returns true.
      values.clear();
      AccessOut out = new AccessOut(data);
      try {
        while (out.available() > 2) {
          values.put(out.readUTF(), out.readUTF());
        }
      } catch (Throwable e) {
        Log.e(TAG, e);
      }
    } else {
      return false;
    }
    return true;
  }

  public static String get(String key) {
    return instance.getString(key);

  }

  public static String getDefault(String key) {
    return instance.getDefaultString(key);
  }

  public static boolean loadCurrentResource(String path) {

    return instance.loadCurrentResource(loadData(path));
  }

  public static boolean loadDefaultResource(String path) {
    return instance.loadDefaultResource(loadData(path));
  }

  private static byte[] loadData(String path) {
    InputStream is = AndroidWrap.getResourceAsStream(path);
    return is == null ? null : IOTool.readInputStream(is);
  }

  /** 单例 */
  private final static Resource instance = new Resource();
  static {
    loadDefaultResource("/strings_zh.db");
  }

  private final HashMap<String, String> defaultValues = new HashMap<String, String>(10240);
  private final HashMap<String, String> currentValues = new HashMap<String, String>(10240);

  /** 是否加载了当前语言 */
  private boolean haveCurrent = false;
}
