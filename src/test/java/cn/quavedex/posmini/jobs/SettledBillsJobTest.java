package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.AlreadyDetailsActivity;
import cn.quavedex.posmini.activity.AlreadyOrderActivity;
import cn.quavedex.posmini.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * J13: the bills the POS settled today, newest first; one opens on its detail with its dishes,
 * how it was paid and its totals.
 */
@RunWith(RobolectricTestRunner.class)
public class SettledBillsJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void theDaysSettledBillsNewestFirstAndOneInDetail() throws Exception {
        app = new AppDriver();
        MainActivity main = app.pairedAndLoggedIn();
        WaiterOrders.settle(WaiterOrders.order("101", "F1", "宫保鸡丁", 2800, 2), "1", 60);
        // Advancing the shadowed clock and sleeping past the wall clock gives the second bill a
        // later settle time. Without that the two could tie and newest-first would not be decided.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        Thread.sleep(20);
        WaiterOrders.settle(WaiterOrders.order("102", "F2", "拍黄瓜", 1200, 1), "6", 12);

        AppDriver.click(AppDriver.viewWithText(main, "更多"));
        AppDriver.click(AppDriver.viewWithText(main, "已结账单"));
        AlreadyOrderActivity bills = app.startedActivity(AlreadyOrderActivity.class);
        ListView list = bills.findViewById(R.id.lv_already);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        List<String> rows = visibleTexts(bills);
        // Table 102 was settled last, so its row must come before 101's.
        assertTrue(rows.toString(), rows.indexOf("餐台 ：102") >= 0 && rows.indexOf("餐台 ：102") < rows.indexOf("餐台 ：101"));
        // 101's row shows 56.00 though 60 was paid: the received amount excludes the 4.00 change.
        assertTrue(rows.contains("实收金额 ：¥56.00") && rows.contains("实收金额 ：¥12.00"));

        // Position 1 is the older bill, table 101.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AlreadyDetailsActivity detail = app.startedActivity(AlreadyDetailsActivity.class);
        waitFor(() -> visibleTexts(detail).contains("宫保鸡丁  x2  ¥56.00"));
        List<String> texts = visibleTexts(detail);
        // Pay method "1" with 60 is shown as 现金 60.00 beside the 56.00 total and the 2 dishes.
        assertTrue(texts.toString(), texts.containsAll(List.of("101", "2", "56.00", "现金 60.00")));
    }
}
