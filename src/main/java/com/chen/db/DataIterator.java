/*
 * An Iterator that is also Closeable, so callers can release it after iterating.
 */
package com.chen.db;

import java.io.Closeable;
import java.util.Iterator;

public interface DataIterator<T> extends Iterator<T>, Closeable {
  
}
