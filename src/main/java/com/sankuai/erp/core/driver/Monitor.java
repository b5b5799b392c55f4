/*
 * Lifecycle contract: start begins monitoring and release ends it.
 */
package com.sankuai.erp.core.driver;

public interface Monitor {

    void start();

    void release();

}
