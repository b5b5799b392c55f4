package cn.quavedex.posmini.tts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * The iFlytek ("讯飞") engine: synthesizes into the given file with its cloud voice.
 */
public class XFTTS implements TTS {
    private static final String TAG = "XFTTS";
    private SpeechSynthesizer mSynthesizer;

    @Override
    public void init(Context context) {
        // Runs before createSynthesizer below; if no synthesizer results, speak always answers
        // false.
        SpeechUtility.createUtility(context.getApplicationContext(), SpeechConstant.APPID + "=" + context.getPackageName());
        mSynthesizer = SpeechSynthesizer.createSynthesizer(context.getApplicationContext(), new InitListener() {
            @Override
            public void onInit(int code) {
                // The init code is only logged. A failed start does not stop speak; it shows up as
                // a failed synthesis.
                Log.i(TAG, "init:" + code);
            }
        });
        // createSynthesizer may return null, so the cloud engine and voice are set only on a real
        // synthesizer.
        if (mSynthesizer != null) {
            mSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            mSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        }
    }

    @Override
    public void speak(String text, String outPath, final SuccessCallback sc) {
        // Answers at once, so a caller waiting on the callback is never left hanging.
        if (mSynthesizer == null) {
            sc.success(false);
            return;
        }
        int code = mSynthesizer.synthesizeToUri(text, outPath, new SynthesizerListener() {
            @Override
            public void onSpeakBegin() {
            }

            @Override
            public void onSpeakPaused() {
            }

            @Override
            public void onSpeakResumed() {
            }

            @Override
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            @Override
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            @Override
            public void onCompleted(SpeechError error) {
                // A started synthesis ends here exactly once; the file counts as written only when
                // there is no error.
                if (error != null) {
                    Log.e(TAG, "synthesize fail:" + error.getErrorCode());
                }
                sc.success(error == null);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
        // A refused start never reaches the listener, so it is answered here.
        if (code != ErrorCode.SUCCESS) {
            Log.e(TAG, "synthesize not started:" + code);
            sc.success(false);
        }
    }
}
