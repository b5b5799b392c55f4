/*
 * A closeable pooled resource whose busy flag callers can read and set.
 */
package com.chen.util.pool;

import java.io.Closeable;

public interface IPool extends Closeable {

    boolean isBusy();

    /**
     * 标记是否忙碌执行
     */
    void setBusy(boolean busy);

}
