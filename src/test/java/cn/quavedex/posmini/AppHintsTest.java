package cn.quavedex.posmini;

import static cn.quavedex.posmini.PosMiniApplicationTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.meituan.android.common.statistics.Statistics;
import com.px.client.ClientTable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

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
        shadowOf(Looper.getMainLooper()).idle();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        ClientTable table = new ClientTable();
        table.setDisplayName("A3");

        app.setPayedHint(table);
        Robolectric.buildActivity(Activity.class).setup();

        assertEquals("A3餐台已结账", shadowOf(tts).getLastSpokenText());
        List<JSONObject> events = Statistics.getChannel().getEvents();
        assertTrue(events.toString(), hasEvent(events, "MC", "b_eco_7mzn7ol1_mc"));
        assertTrue(events.toString(), hasEvent(events, "PV", null));
    }

    private static boolean hasEvent(List<JSONObject> events, String nm, String bid) {
        for (JSONObject event : events) {
            if (nm.equals(event.optString("nm")) && (bid == null || bid.equals(event.optString("val_bid")))) {
                return true;
            }
        }
        return false;
    }
}
