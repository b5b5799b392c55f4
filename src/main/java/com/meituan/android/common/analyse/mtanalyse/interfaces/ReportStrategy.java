/*
 * Declares a yes-or-no test that decides whether a given Event should be reported.
 */
package com.meituan.android.common.analyse.mtanalyse.interfaces;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;

public interface ReportStrategy {

    boolean needReport(Event event);

}
