package cn.quavedex.posmini.tts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.meituan.ai.speech.tts.TTSCallback;
import com.meituan.ai.speech.tts.TTSConfig;
import com.meituan.ai.speech.tts.TTSManager;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The Meituan ("星河") cloud engine: gets the PCM audio of a text from the speech SDK and writes it
 * to the file as WAV, for the media player. The SDK's client id and secret come from the manifest
 * meta-data "mt_tts_client_id" and "mt_tts_client_secret"; without them the engine is off and
 * every speak reports failure.
 */
public class MTTTS implements TTS {
    private static final String TAG = "MTTTS";
    static final String META_CLIENT_ID = "mt_tts_client_id";
    static final String META_CLIENT_SECRET = "mt_tts_client_secret";
    /**
     * The SDK's monitoring project; its indicators only reach the log here.
     */
    private static final int CAT_ID = 0;
    /**
     * Passed to setLog so that the SDK logs errors only.
     */
    private static final int LOG_LEVEL_ERROR = 1;
    private TTSManager mManager;
    /**
     * Also sent with every translateToVoice request; null when the meta-data lacks it.
     */
    private String mClientId;

    @Override
    public void init(Context context) {
        // The application context outlives activities, so the manager may keep hold of it.
        Context app = context.getApplicationContext();
        String secret = null;
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                mClientId = meta.getString(META_CLIENT_ID);
                secret = meta.getString(META_CLIENT_SECRET);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "read meta-data fail:" + e);
        }
        // ANDROID_ID may be null, in which case an empty UUID is passed.
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        // build answers null when the client id or secret is missing.
        mManager = new TTSManager.Builder()
                .setAuthParams(mClientId, secret)
                .setUUID(deviceId == null ? "" : deviceId)
                .setCatId(CAT_ID)
                .setLog(LOG_LEVEL_ERROR, false)
                .build(app);
        if (mManager == null) {
            Log.e(TAG, "engine not configured");
        }
    }

    @Override
    public void speak(String text, final String outPath, final SuccessCallback sc) {
        if (mManager == null) {
            // Answered at once on the caller's thread when the engine is not configured.
            sc.success(false);
            return;
        }
        // Default config; its sample rate goes into the WAV header, so the same object must go to
        // both the SDK and writeWav.
        final TTSConfig config = new TTSConfig();
        // Chunks are appended in the order the callbacks arrive, until the end marker.
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        mManager.translateToVoice(mClientId, text, config, new TTSCallback() {
            // Once set, later callbacks are ignored, so sc hears at most one answer per speak.
            private boolean done;

            @Override
            public void success(String segmentId, int length, byte[] data) {
                if (done) {
                    return;
                }
                // A length of 0, or any negative value other than -2, adds nothing and ends
                // nothing.
                if (length > 0) {
                    pcm.write(data, 0, length);
                } else if (length == -2) {
                    // -2: the whole segment has been handed over; -1 only means "more later".
                    done = true;
                    // The file is written before sc is answered, so true means the file is ready.
                    sc.success(writeWav(outPath, pcm.toByteArray(), config.getSampleRate()));
                }
            }

            @Override
            public void failed(String segmentId, int code, String message) {
                if (done) {
                    return;
                }
                done = true;
                Log.e(TAG, "synthesize fail:" + code + " " + message);
                sc.success(false);
            }
        });
    }

    /**
     * Writes 16-bit mono PCM with a WAV header; false when nothing was received or the write fails.
     */
    static boolean writeWav(String path, byte[] pcm, int sampleRate) {
        // No audio was received, so no file is written.
        if (pcm.length == 0) {
            return false;
        }
        // Two bytes per 16-bit mono sample: 16000 Hz gives 32000 bytes per second.
        int byteRate = sampleRate * 2;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        // The RIFF size counts everything after this field, the remaining 36 header bytes plus the
        // data: 1000 PCM bytes give 1036.
        putInt(header, 4, 36 + pcm.length);
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        // The fmt chunk is 16 bytes long, with format 1 (PCM) and 1 channel.
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, 1);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        // Block align of 2 bytes and 16 bits per sample; both must agree with byteRate above.
        putShort(header, 32, 2);
        putShort(header, 34, 16);
        putAscii(header, 36, "data");
        putInt(header, 40, pcm.length);
        // An existing file is overwritten. A failed open or write reports false and may leave a
        // partial file.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(header);
            out.write(pcm);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "write " + path + " fail:" + e);
            return false;
        }
    }

    /**
     * One byte per char, which holds only for the ASCII tags used here.
     */
    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, as WAV requires: 0x12345678 is stored as 78 56 34 12.
     */
    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
