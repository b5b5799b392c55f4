// Stand-in for the iFlytek speech SDK (MSC), which no registry serves. Its synthesis runs on the
// vendor's cloud, which can't be had, so a synthesis ends at once with ErrorCode.ERROR_NO_NETWORK.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
