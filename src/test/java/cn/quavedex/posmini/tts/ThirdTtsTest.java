package cn.quavedex.posmini.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The engines CachedTTS falls back to when the system has no Chinese voice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThirdTtsTest {
    /**
     * This collects each callback's success flag. Every test expects exactly one false, so a
     * missing or repeated callback fails.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Test
    public void iflytekReportsFailureWithoutItsCloud() {
        Context context = RuntimeEnvironment.getApplication();
        File out = new File(context.getCacheDir(), "a.wav");
        XFTTS tts = new XFTTS();
        tts.init(context);

        tts.speak("3号餐台已结账", out.getPath(), results::add);
        // Lets a callback posted to the main looper run before results are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(false), results);
        // A failed synthesis leaves no output file behind.
        assertFalse(out.exists());
    }

    @Test
    public void meituanEngineIsOffWithoutClientCredentials() {
        MTTTS tts = new MTTTS();
        // With no client id or secret in the manifest meta-data, the engine answers false without
        // speaking.
        tts.init(RuntimeEnvironment.getApplication());

        tts.speak("3号餐台已结账", new File(RuntimeEnvironment.getApplication().getCacheDir(), "b.wav").getPath(), results::add);

        assertEquals(Arrays.asList(false), results);
    }

    /**
     * The speech SDK takes at most 500 characters; a longer text fails before any request.
     */
    @Test
    public void meituanEngineRefusesTextOverFiveHundredChars() {
        Context context = RuntimeEnvironment.getApplication();
        // The id and secret are given as meta-data so the engine is on, and the failure below
        // comes from length alone.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        Bundle meta = new Bundle();
        meta.putString(MTTTS.META_CLIENT_ID, "waiter");
        meta.putString(MTTTS.META_CLIENT_SECRET, "s");
        info.applicationInfo.metaData = meta;
        MTTTS tts = new MTTTS();
        tts.init(context);
        // 501 characters is one over the 500 the SDK takes.
        char[] text = new char[501];
        Arrays.fill(text, '菜');

        tts.speak(new String(text), new File(context.getCacheDir(), "c.wav").getPath(), results::add);

        assertEquals(Arrays.asList(false), results);
    }
}
