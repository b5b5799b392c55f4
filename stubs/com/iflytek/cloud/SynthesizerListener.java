// Stand-in for the iFlytek speech SDK (MSC), which no registry serves. Its synthesis runs on the
// vendor's cloud, which can't be had, so a synthesis ends at once with ErrorCode.ERROR_NO_NETWORK.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
