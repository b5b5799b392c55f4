package com.meituan.ai.speech.tts.net.data;

/**
 * The auth server's grant: the token that streaming requests carry.
 */
public class AuthResult {
    public String access_token;
    /**
     * Lifetime of the token in seconds, as in the OAuth token answer.
     */
    public long expires_in;
}
