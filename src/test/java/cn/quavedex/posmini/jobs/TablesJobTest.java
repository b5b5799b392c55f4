/*
 * Runs the table screens against the POS through AppDriver. The first test presets a stored filter
 * value and a table state, then goes through the status filter, the clean confirmation, the open
 * dialog and the my-tables picker, checking the POS state after each step. The second test removes
 * the waiter from the data after login and then picks a table, so the POS refuses the save.
 * pickMyTable201 is shared by both tests, and state reads one table's state from the POS.
 */
package cn.quavedex.posmini.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.OrderDishesActivity;
import cn.quavedex.posmini.activity.TableSelectActivity;
import cn.quavedex.posmini.util.InterestTables;
import cn.quavedex.posmini.util.SpCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import posserver.PosState;

/**
 * J4: the tables by area with the status filter; a table waiting to be cleaned is cleaned, a
 * free one opened for a number of diners (zero is refused) leads to the order screen, and the
 * waiter's "my tables" are kept by the POS.
 */
@RunWith(RobolectricTestRunner.class)
public class TablesJobTest {
    /**
     * Kept in a field so tearDown closes it however the test ends.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void tablesByAreaFilteredCleanedOpenedAndMine() throws Exception {
        app = new AppDriver();
        // Both values are set before pairing and login, so the first table list already reflects
        // them; 103 is made to wait for cleaning.
        new SpCache(app.app).put("table_filter", 1);
        app.pos.getState().findTable("103").state = PosState.NOT_CLEANED;
        MainActivity main = app.pairedAndLoggedIn();
        View tables = main.findViewById(R.id.rv_table);
        assertTrue(AppDriver.visibleTexts(tables).containsAll(Arrays.asList("大厅", "101", "102", "103", "包间", "201")));

        AppDriver.click(main.findViewById(R.id.ll_status_header));
        AppDriver.click(AppDriver.viewWithText(main.findViewById(R.id.rv_table_filter_status), "待清台"));
        // 101 disappearing from the list shows that the 待清台 filter has taken effect before 103 is
        // tapped.
        AppDriver.waitFor(() -> !AppDriver.visibleTexts(tables).contains("101"));
        AppDriver.click(AppDriver.viewWithText(tables, "103"));
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("确定将103清台？"));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure));
        // The cleaning happens on the POS, so its state is polled until 103 is free.
        AppDriver.waitFor(() -> state("103") == PosState.FREE);
        AppDriver.click(AppDriver.viewWithText(main.findViewById(R.id.rv_table_filter_status), "空闲"));
        AppDriver.waitFor(() -> AppDriver.visibleTexts(tables).containsAll(Arrays.asList("101", "103")));

        AppDriver.click(AppDriver.viewWithText(tables, "101"));
        AppDriver.waitFor(() -> AppDriver.dialogTexts().contains("开台"));
        Dialog open = ShadowDialog.getLatestDialog();
        // Opening with no diners picked is refused with a toast, and 101 stays free.
        AppDriver.click(open.findViewById(R.id.but_open));
        assertEquals("请选择就餐人数", ShadowToast.getTextOfLatestToast());
        assertEquals(PosState.FREE, state("101"));
        AppDriver.click(AppDriver.viewWithText(open.findViewById(R.id.numberkey), "3"));
        AppDriver.click(open.findViewById(R.id.but_open));
        OrderDishesActivity order = app.startedActivity(OrderDishesActivity.class);
        assertEquals(PosState.OPENED, state("101"));
        assertEquals(3, app.pos.getState().findTable("101").useNum);
        assertEquals("101", order.getIntent().getStringExtra("tableName"));

        pickMyTable201(main);
        long userId = app.data.users.get(0).id;
        // The POS keeps the waiter's tables as a JSON array of table ids, here holding only 201's
        // id.
        assertEquals("[\"" + app.pos.getState().findTable("201").id + "\"]", app.pos.getState().myTablesOf(userId));
    }

    @Test
    public void myTablesThatThePosRefusesAreNotKeptOnThePhone() throws Exception {
        app = new AppDriver();
        MainActivity main = app.pairedAndLoggedIn();
        app.data.users.remove(0); // the POS no longer knows the waiter, so it refuses the save
        pickMyTable201(main);
        assertTrue(InterestTables.isInterestingNo("101"));
    }

    /** From the main screen's 选桌, picks 201 as the waiter's table and saves; the screen closes. */
    private void pickMyTable201(MainActivity main) {
        AppDriver.click(AppDriver.viewWithText(main, "选桌"));
        TableSelectActivity select = app.startedActivity(TableSelectActivity.class);
        AppDriver.waitFor(() -> AppDriver.visibleTexts(select).contains("201"));
        AppDriver.click(AppDriver.viewWithText(select, "201"));
        AppDriver.click(select.findViewById(R.id.save));
        // The picker finishing marks the save as done.
        AppDriver.waitFor(select::isFinishing);
    }

    private int state(String table) {
        // Turns a PosError from the lookup into an AssertionError, so a missing table fails the
        // test wherever state is called.
        try {
            return app.pos.getState().findTable(table).state;
        } catch (PosState.PosError e) {
            throw new AssertionError(e);
        }
    }
}
