package com.sankuai.print.log.helpers;

/**
 * 格式化的结果：替换后的消息，以及参数里多出的异常。
 */
public class FormattingTuple {

    private final String message;
    /**
     * Null when the last argument was not a Throwable.
     */
    private final Throwable throwable;

    public FormattingTuple(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
