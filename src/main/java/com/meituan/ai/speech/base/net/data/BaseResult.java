package com.meituan.ai.speech.base.net.data;

/**
 * The JSON envelope of the speech servers' answers: a code, its message and the data.
 */
public class BaseResult<T> {
    /**
     * data is typed by the caller, e.g. BaseResult<AuthResult> for the token grant.
     */
    public int code;
    public String msg;
    public T data;
}
