// Stand-in for the iFlytek speech SDK (MSC), which no registry serves. Its synthesis runs on the
// vendor's cloud, which can't be had, so a synthesis ends at once with ErrorCode.ERROR_NO_NETWORK.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
