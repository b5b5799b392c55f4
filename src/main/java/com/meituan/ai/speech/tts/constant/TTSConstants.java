/*
 * Two task-type codes: 1 for common tasks and 2 for play tasks.
 */
package com.meituan.ai.speech.tts.constant;

import com.meituan.robust.ChangeQuickRedirect;

public class TTSConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int TASK_TYPE_COMMON = 1;
    public static final int TASK_TYPE_PLAY = 2;

    public TTSConstants() {
    }
}
