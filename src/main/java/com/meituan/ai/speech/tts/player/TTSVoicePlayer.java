/*
 * Player type whose only state is the static patch hook.
 */
package com.meituan.ai.speech.tts.player;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 语音播放
 */
public class TTSVoicePlayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TTSVoicePlayer() {
        // When PatchProxy reports a patch for this constructor, construction is dispatched to it;
        // otherwise nothing else is set up.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0474169f47e2980abc74eb9be18b50a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0474169f47e2980abc74eb9be18b50a", new Class[0], Void.TYPE);
        }
    }

    public void play(String requestId) {
    }
}
