package com.meituan.ai.speech.base.net.data;

/**
 * A speech recognition result: the recognized text. Recognition itself is not part of this SDK
 * copy; the type is named by its callback.
 */
public class RecogResult {
    /**
     * Null until set, so a result without text reads as null.
     */
    public String text;
}
