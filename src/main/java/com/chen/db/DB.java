/*
 * Declares a string-keyed store whose put, get and getArray methods each take a default of the
 * type they return, plus save, clear and a del that returns a String.
 */
package com.chen.db;

public interface DB {
  
  void save();
  
  void clear();
  
  int put(String key, int defValue);
  
  long put(String key, long defValue);
  
  String put(String key, String defValue);

  boolean put(String key, boolean defValue);
  
  String[] put(String key,String... defValue);
  
  String del(String key);
  
  int get(String key, int defValue);
  
  long get(String key, long defValue);
  
  String get(String key, String defValue);
  
  boolean get(String key, boolean defValue);
  
  String[] getArray(String key, String... defValue);
  
}
