package cn.quavedex.posmini.jobs;

import static cn.quavedex.posmini.jobs.AppDriver.click;
import static cn.quavedex.posmini.jobs.AppDriver.idle;
import static cn.quavedex.posmini.jobs.AppDriver.visibleTexts;
import static cn.quavedex.posmini.jobs.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.CallSettingActivity;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.activity.SystemSettingActivity;
import cn.quavedex.posmini.activity.VoiceTipSettingActivity;
import cn.quavedex.posmini.fragment.CallFragment;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.SwitchViewUtils;

import com.px.shout.ShoutMessage;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J11: the calls of two tables come to the POS; on the call tab the waiter sees them pending,
 * answers one (the POS records it answered, the "all" list shows it so), sees a new call come
 * while the tab shows, sees the "not opened" panel once the POS's call service is off, and saves
 * the call and voice-tip settings.
 */
@RunWith(RobolectricTestRunner.class)
public class CallJobTest {
    private AppDriver app;

    @After
    public void tearDown() {
        // The constructor can throw before app is set, so only a driver that was built gets
        // closed.
        if (app != null) {
            app.close();
        }
    }

    @Test
    public void aWaiterAnswersACallAndSavesTheCallSettings() throws Exception {
        app = new AppDriver();
        // Kept so its message id can be matched against the POS's shouts once it has been
        // answered.
        ShoutMessage call101 = app.pos.shout("101");
        app.pos.shout("102");
        // Both calls exist before login, so the call tab has to pick them up when it first loads.
        MainActivity main = app.pairedAndLoggedIn();
        waitFor(() -> ((CompoundButton) main.findViewById(R.id.tab_table)).isChecked()); // base data loaded

        tab(main, R.id.tab_call);
        waitFor(() -> row(main, "101") != null && row(main, "102") != null);
        TextView badge = main.findViewById(R.id.msg_count);
        // The badge counts pending calls: two shouts, none answered yet.
        waitFor(() -> "2".equals(badge.getText().toString()));

        click(statusOf(main, "101"));
        // An answered call leaves the pending list, so its row disappears instead of changing
        // state.
        waitFor(() -> row(main, "101") == null);
        // The answer must reach the POS as the same message id, now marked as a response.
        assertTrue(app.pos.getState().listShouts().stream()
                .anyMatch(m -> m.getMessageId() == call101.getMessageId() && m.isResponse()));
        // Two pending less the one answered leaves 1.
        waitFor(() -> "1".equals(badge.getText().toString()));

        app.pos.shout("103"); // the POS pushes the new call to the tab that shows
        waitFor(() -> row(main, "103") != null);
        // Back to 2: 102 and 103 are pending.
        waitFor(() -> "2".equals(badge.getText().toString()));
        assertTrue(row(main, "102") != null);
        click(callView(main, R.id.tv_all));
        RecyclerView list = (RecyclerView) callView(main, R.id.rc_call);
        waitFor(() -> list.getAdapter().getItemCount() == 3); // the answered call is listed under "all"

        // The switch-off shows only after the tab loads again, hence the trip away and back.
        app.pos.getState().shoutOpen = false;
        reopenCallTab(main);
        View notOpened = callView(main, R.id.ll_no_callserver);
        waitFor(() -> notOpened.getVisibility() == View.VISIBLE);
        // The panel and the call content never show together.
        assertEquals(View.GONE, callView(main, R.id.ll_content).getVisibility());
        assertTrue(visibleTexts(main).contains("呼叫服务未开启，顾客的呼叫暂时无法送达。请在收银端开启呼叫服务"));

        // the More tab's 系统设置 row (its clicks are bound by MoreFragment) leads here
        SystemSettingActivity settings = app.start(new Intent(main, SystemSettingActivity.class));
        click(settings.findViewById(R.id.ll_call_setting));
        CallSettingActivity callSetting = app.startedActivity(CallSettingActivity.class);
        waitFor(() -> visibleTexts(callSetting).contains("201"));
        // The all-areas switch selects every table, 201 included, though it never called.
        click(callSetting.findViewById(R.id.img_all_switch));
        // The cache is read only after the screen has finished, so the choice just made must be in
        // it.
        callSetting.finish();
        String[] chosen = (String[]) CacheUtil.getInstance(callSetting).getObject("a");
        Arrays.sort(chosen); // saved in the order of the app's areas; compared in any order
        assertArrayEquals(new String[]{"101", "102", "103", "201"}, chosen);

        click(settings.findViewById(R.id.ll_voice_tip));
        VoiceTipSettingActivity voice = app.startedActivity(VoiceTipSettingActivity.class);
        tap(voice.findViewById(R.id.sv_voice_call));
        tap(voice.findViewById(R.id.sv_voice_settle));
        // Each tap flips a switch: voice_call from off to on, voice_settle from on to off. The
        // defaults given below are the opposite of the expected state, so a missing key fails the
        // check.
        SpCache cache = new SpCache(voice);
        assertTrue(SwitchViewUtils.getOpenStatus(cache, "voice_call", false));
        assertTrue(!SwitchViewUtils.getOpenStatus(cache, "voice_settle", true));
    }

    /** A tap on a bottom tab (a radio button) or a switch, which have no click listener of their own. */
    private static void tab(Activity main, int id) {
        tap(main.findViewById(id));
    }

    private static void tap(View view) {
        // Idling runs the work the click posted before the next check looks.
        view.performClick();
        idle();
    }

    /** Away to the tables and back: the call tab loads anew. */
    private static void reopenCallTab(MainActivity main) {
        tab(main, R.id.tab_table);
        // The call tab must be hidden first, or tapping its tab again would not reload it.
        waitFor(() -> !callView(main, R.id.tv_pending).isShown());
        tab(main, R.id.tab_call);
        // Either view means the tab has loaded: the pending header with the service on, the panel
        // with it off.
        waitFor(() -> callView(main, R.id.tv_pending).isShown()
                || callView(main, R.id.ll_no_callserver).isShown());
    }

    /** A view of the call tab (the other tabs have views of the same ids). */
    private static View callView(MainActivity main, int id) {
        // The fragment is found by its tag, the class's simple name.
        return main.getSupportFragmentManager().findFragmentByTag(CallFragment.class.getSimpleName())
                .getView().findViewById(id);
    }

    /** The call row of a table, if shown. */
    private static View row(Activity main, String table) {
        View name = find(main.getWindow().getDecorView(), table);
        // The row is taken to be the name view's direct parent.
        return name == null ? null : (View) name.getParent();
    }

    /** The answer button of the call row of a table. */
    private static View statusOf(Activity main, String table) {
        return row(main, table).findViewById(R.id.tv_status);
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped, so rows of a hidden tab never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Only a tv_table_name view with exactly this text counts, so "101" elsewhere on the
        // screen is ignored.
        if (view instanceof TextView && view.getId() == R.id.tv_table_name
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth first; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
