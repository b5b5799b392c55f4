package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.idle;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.MicroRestaurantDetailActivity;
import cn.quavedex.posmini.activity.StayOrderActivity;
import cn.quavedex.posmini.bean.WebOrderWrapper;
import cn.quavedex.posmini.fragment.MicroRestaurantFragment;

import com.px.db.WebOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import posserver.PosState;

/**
 * J10: three guests order from their phones; on the 接单 tab the waiter sees them pending (the
 * badge counts them), cancels one from its detail and takes another to the kitchen, and the
 * lists by state and the badge follow what the POS recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebOrderJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void aWaiterCancelsOneWebOrderAndTakesAnotherToOrder() throws Exception {
        app = new AppDriver();
        // All three are made before login, so the badge counts 3 as soon as the main screen loads.
        // 101 gets two dishes, 102 one diner with F3, 103 three diners.
        WebOrder toOrder = app.pos.webOrder("101", 2, "F1", "F2");
        WebOrder toCancel = app.pos.webOrder("102", 1, "F3");
        app.pos.webOrder("103", 3, "F2");
        MainActivity main = app.pairedAndLoggedIn();
        waitFor(() -> ((CompoundButton) main.findViewById(R.id.tab_table)).isChecked()); // base data loaded
        TextView badge = main.findViewById(R.id.new_order);
        // The badge text is compared as a string, so an empty or missing badge never passes.
        waitFor(() -> "3".equals(badge.getText().toString()));

        main.findViewById(R.id.tab_restaurant).performClick();
        // rows() is 0 while the list is hidden, so this waits for the 接单 tab to show all three.
        waitFor(() -> rows(main) == 3);

        tapRow(main, "102");
        MicroRestaurantDetailActivity detail = app.startedActivity(MicroRestaurantDetailActivity.class);
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("102", "1人", "米饭")));
        click(detail.findViewById(R.id.tv_cancel));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // Wait for the detail to close before reading the POS, so the cancel has been sent.
        waitFor(detail::isFinishing);
        assertEquals(WebOrder.STATE_CANCEL, state(toCancel));

        // The list only reloads when the tab is left and entered again.
        reopen(main);
        waitFor(() -> rows(main) == 2); // pending: 101 and 103
        tapRow(main, "101");
        detail = app.startedActivity(MicroRestaurantDetailActivity.class);
        click(detail.findViewById(R.id.tv_toOrder));
        StayOrderActivity stay = app.startedActivity(StayOrderActivity.class);
        waitFor(() -> visibleTexts(stay).contains("宫保鸡丁") && visibleTexts(stay).contains("拍黄瓜"));
        click(stay.findViewById(R.id.tv_up_order));
        // Sending the order returns to the main screen. The POS then has the web order confirmed
        // and 101 ordered with 40 owed.
        app.startedActivity(MainActivity.class);
        assertEquals(WebOrder.STATE_CONFIRM, state(toOrder));
        PosState.Table t101 = app.pos.getState().findTable("101");
        assertEquals(PosState.ORDERED, t101.state);
        assertEquals(40f, t101.money, 0.001);

        reopen(main);
        // Only 103 is still pending: the badge and the pending list both drop to 1.
        waitFor(() -> "1".equals(badge.getText().toString()) && rows(main) == 1); // pending: 103
        click(view(main, R.id.tv_already_cancel));
        // The cancelled filter shows just 102, the ordered filter just 101, and 全部 all three.
        assertEquals(1, rows(main));
        assertEquals("已取消", status(main, "102"));
        click(view(main, R.id.tv_already_toOrder));
        assertEquals(1, rows(main));
        assertEquals("已下单", status(main, "101"));
        click(view(main, R.id.tv_all));
        assertEquals(3, rows(main));
    }

    private int state(WebOrder order) {
        for (WebOrder o : app.pos.getState().webOrders()) {
            if (o.getWebOrderId().equals(order.getWebOrderId())) {
                return o.getState();
            }
        }
        throw new AssertionError("no web order " + order.getWebOrderId());
    }

    /** Away to the tables and back: the web orders load anew. */
    private static void reopen(MainActivity main) {
        main.findViewById(R.id.tab_table).performClick();
        // Idle after each switch, so the fragment change and the reload run before the next step
        // looks at the list.
        idle();
        main.findViewById(R.id.tab_restaurant).performClick();
        idle();
        idle();
    }

    private static View view(MainActivity main, int id) {
        // The fragment is looked up by its class's simple name, the tag it is added under.
        return main.getSupportFragmentManager().findFragmentByTag(MicroRestaurantFragment.class.getSimpleName())
                .getView().findViewById(id);
    }

    private static int rows(MainActivity main) {
        ListView list = (ListView) view(main, R.id.lv_order);
        // A hidden list or one with no adapter counts as 0, so waits on rows() pass only once the
        // list is on screen.
        return list.isShown() && list.getAdapter() != null ? list.getAdapter().getCount() : 0;
    }

    /** The row of the web order of a table, scrolled into view. */
    private static View row(MainActivity main, String table) {
        ListView list = (ListView) view(main, R.id.lv_order);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (table.equals(((WebOrderWrapper) list.getAdapter().getItem(i)).getTableName())) {
                // setSelection scrolls the row in; idle lets the list lay it out before its child
                // is taken.
                list.setSelection(i);
                idle();
                // Children are indexed from the first visible position, not from the adapter's
                // start.
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                // endsWith is used because the label carries text before the table name.
                assertTrue(((TextView) row.findViewById(R.id.tv_table_name)).getText().toString().endsWith(table));
                return row;
            }
        }
        throw new AssertionError("no row of table " + table + ": " + visibleTexts(list));
    }

    /** A tap on a row of the list. */
    private static void tapRow(MainActivity main, String table) throws Exception {
        ListView list = (ListView) view(main, R.id.lv_order);
        View row = row(main, table);
        // The position is recomputed from the child actually found, so the click's position and id
        // match the row tapped.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        Thread.sleep(550); // past the list's double-tap guard (500 ms of System.currentTimeMillis)
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    private static String status(MainActivity main, String table) {
        return ((TextView) row(main, table).findViewById(R.id.tv_status)).getText().toString();
    }
}
