package com.meituan.ai.speech.tts.net;

import android.content.Context;

import com.meituan.ai.speech.base.net.data.BaseResult;
import com.meituan.ai.speech.tts.constant.NetConstants;
import com.meituan.ai.speech.tts.net.data.AuthResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the auth server for a streaming token with the client's id and secret.
 */
public class AuthRequest {
    /**
     * Shares TTSNetHelper's client, so the same 10 s connect and 30 s read timeouts apply.
     */
    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(NetConstants.TOKEN_DOMAIN)
            .client(TTSNetHelper.client)
            .build();

    interface AuthService {
        @POST("oauth/token")
        Call<BaseResult<AuthResult>> getToken(@FieldMap Map<String, String> params, @Header("Request-Time") long requestTime);
    }

    public void request(Context context, String clientId, String clientSecret, Callback<BaseResult<AuthResult>> callback) {
        Map<String, String> params = new HashMap<>();
        // The OAuth client-credentials grant: the id and secret alone earn the token.
        params.put(NetConstants.GRANT_TYPE, "client_credentials");
        params.put(NetConstants.CLIENT_ID, clientId);
        params.put(NetConstants.CLIENT_SECRET, clientSecret);
        // The sending time in milliseconds goes in Request-Time; the callback is called
        // asynchronously.
        retrofit.create(AuthService.class).getToken(params, System.currentTimeMillis()).enqueue(callback);
    }
}
