/*
 * Callback interface whose implementers are handed a list of date strings to query.
 */
package com.dianping.codelog;

import java.util.List;

public interface IQueryLogLisnter {
    void queryLog(List<String> dateList);
}
