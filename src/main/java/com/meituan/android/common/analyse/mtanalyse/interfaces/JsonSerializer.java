/*
 * Declares one method that turns an arbitrary object into its string form.
 */
package com.meituan.android.common.analyse.mtanalyse.interfaces;

public interface JsonSerializer {

    String serialize(Object obj);

}
