package cn.quavedex.posmini;

import static cn.quavedex.posmini.PosMiniApplicationTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import cn.quavedex.posmini.util.StringUtil;

import com.meituan.android.common.statistics.Statistics;
import com.px.client.ClientTable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the SDKs that the Application started do for the app later on: the crash handler and the
 * spoken table hints, with their statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHintsTest {

    /**
     * The crash handler that initMetrics registers writes an uncaught crash to the app's log.
     */
    @Test
    public void anUncaughtCrashReachesTheAppsCrashReporter() {
        // Calls the default handler directly, so the test thread itself is not killed.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("bill lost"));

        assertTrue(logged("PosMiniApplication", "IllegalStateException: bill lost"));
    }

    /**
     * With a Chinese system voice, the paid-table hint is spoken by the system engine; the speech
     * and the shown page are counted by statistics.
     */
    @Test
    public void thePaidTableIsSpokenBySystemTtsAndCountedByStatistics() {
        PosMiniApplication app = (PosMiniApplication) RuntimeEnvironment.getApplication();
        // Runs the main-thread work queued at app start, which creates the TextToSpeech instance.
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // Added before onInit. The third test skips this and takes the no-system-voice path.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        ClientTable table = new ClientTable();
        table.setDisplayName("A3");

        app.setPayedHint(table);
        // Starting an activity is what the PV check below relies on.
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals("A3餐台已结账", shadowOf(tts).getLastSpokenText());
        List<JSONObject> events = Statistics.getChannel().getEvents();
        assertTrue(events.toString(), hasEvent(events, "MC", "b_eco_7mzn7ol1_mc"));
        assertTrue(events.toString(), hasEvent(events, "PV", null));
    }

    /**
     * Without a Chinese system voice, a hint whose audio an earlier run left in the cache folder
     * plays from that file; one not cached goes to the third-party engine, which is off here
     * (no client credentials), so nothing plays.
     */
    @Test
    public void withoutAChineseSystemVoiceACachedHintPlaysFromItsFile() throws Exception {
        PosMiniApplication app = (PosMiniApplication) RuntimeEnvironment.getApplication();
        // The cache file is named by the MD5 of the hint text, under Android/tts in public
        // external storage.
        File cached = new File(Environment.getExternalStoragePublicDirectory("Android"), "tts/" + StringUtil.MD5("A3餐台已结账"));
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        // The file is empty. This registers it with the media shadow as 800 ms long so it can be
        // prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(800, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the app creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        ClientTable cachedTable = new ClientTable();
        cachedTable.setDisplayName("A3");
        ClientTable otherTable = new ClientTable();
        otherTable.setDisplayName("B5");

        app.setPayedHint(otherTable);
        shadowOf(Looper.getMainLooper()).idle();
        // The uncached hint leaves the player created but idle, since the third-party engine is
        // off.
        assertEquals(ShadowMediaPlayer.State.IDLE, players.get(0).getState());
        app.setPayedHint(cachedTable);
        shadowOf(Looper.getMainLooper()).idle();

        // The cached hint reuses that same player instead of creating another.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(cached.getAbsolutePath()), players.get(0).getDataSource());
        assertTrue(hasEvent(Statistics.getChannel().getEvents(), "MC", "b_eco_xk3mezq7_mc"));
    }

    private static boolean hasEvent(List<JSONObject> events, String nm, String bid) {
        for (JSONObject event : events) {
            // A null bid matches any val_bid. Only nm must be equal.
            if (nm.equals(event.optString("nm")) && (bid == null || bid.equals(event.optString("val_bid")))) {
                return true;
            }
        }
        return false;
    }
}
