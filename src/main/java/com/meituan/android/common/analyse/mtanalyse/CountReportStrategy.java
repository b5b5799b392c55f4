/*
 * Decides whether buffered events should be sent, based only on how many rows the event table
 * currently holds. needReport ignores the event it is given and asks DbController.count for the
 * row total.
 */
package com.meituan.android.common.analyse.mtanalyse;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;
import com.meituan.android.common.analyse.mtanalyse.interfaces.ReportStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountReportStrategy implements ReportStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DbController dbController;

    public CountReportStrategy(DbController dbController) {
        if (PatchProxy.isSupport(new Object[]{dbController}, this, changeQuickRedirect, false, "7d96d0fb211256804b491081cc19f966", 6917529027641081856L, new Class[]{DbController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dbController}, this, changeQuickRedirect, false, "7d96d0fb211256804b491081cc19f966", new Class[]{DbController.class}, Void.TYPE);
        } else {
            this.dbController = dbController;
        }
    }

    @Override
    public boolean needReport(Event event) {
        // The threshold is inclusive: 99 stored rows gives false and 100 gives true. Because count
        // returns 0 on any database error, a failing query never triggers a report.
        return PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "adbb1495765a800071c637cb9572e0de", 6917529027641081856L, new Class[]{Event.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "adbb1495765a800071c637cb9572e0de", new Class[]{Event.class}, Boolean.TYPE)).booleanValue() : dbController.count() >= 100;
    }
}
