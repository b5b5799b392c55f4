/*
 * Sentinel codes for the player's buffer handling; all three are negative and distinct from one
 * another.
 */
package com.meituan.ai.speech.tts.constant;

import com.meituan.robust.ChangeQuickRedirect;

public class PlayerConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int BUFFER_ALL_END = -2;
    public static final int BUFFER_END = -1;
    public static final int BUFFER_GET_ERROR_SEGMENT_ID = -3;

    public PlayerConstants() {
    }
}
