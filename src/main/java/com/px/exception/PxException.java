/*
 * Unchecked exception carrying an integer error code, an optional message and an array of response
 * parts.
 */
package com.px.exception;

public class PxException extends RuntimeException {
    private final static String TAG = "PxException";

    private final int errCode;
    private String errMsg = null;
    private Object[] responseMessage;

    public int getErrCode() {
        return errCode;
    }

    public PxException(int errCode) {
        this.errCode = errCode;
    }

    /**
     * Sets errCode to 0 and keeps the given array; the code-only constructor leaves
     * responseMessage null.
     */
    public PxException(Object... msg) {
        errCode = 0;
        this.responseMessage = msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Object[] getResponseMessage() {
        return responseMessage;
    }

    /**
     * Returns this, so a message can be attached where the exception is thrown.
     */
    public PxException setErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }
}
