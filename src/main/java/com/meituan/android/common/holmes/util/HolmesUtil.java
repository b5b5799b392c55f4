/*
 * Turns a scanned QR string into a request to a background service. executeQrCommand filters the
 * text, handleHolmes parses it as JSON and extracts the holmes data object, and that data goes to
 * the service as a string extra. getVersionName separately reads the app's version name and falls
 * back to an empty string.
 */
package com.meituan.android.common.holmes.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.sankuai.common.utils.ServiceForegroundHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class HolmesUtil {
    public HolmesUtil() {
    }

    public static boolean executeQrCommand(Context context, String qr) {
        if (context == null) {
            return false;
        } else if (!TextUtils.isEmpty(qr) && qr.startsWith("{") && qr.endsWith("}") && qr.contains("holmes")) {
            Pair<Boolean, String> handleResult = handleHolmes(qr);

            if (handleResult != null && handleResult.first) {
                try {
                    Intent intent = new Intent();
                    intent.setClassName(context, "com.meituan.android.common.holmes.service.HolmesIntentService");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("from", 1);
                    intent.putExtra("data", handleResult.second);
                    // Any exception while starting the service is swallowed, and the method then
                    // falls through to return false.
                    ServiceForegroundHelper.startService(context, intent);
                    return true;
                } catch (Exception e) {
                }
            }
            return false;
        }

        return false;
    }

    /**
     * Returns (true, data as JSON text) only when qr parses, its type equals "holmes" and data is
     * an object. Otherwise, including on malformed JSON, it returns null.
     */
    private static Pair<Boolean, String> handleHolmes(String qr) {
        if (!TextUtils.isEmpty(qr)) {
            try {
                JSONObject object = new JSONObject(qr);
                String type = object.optString("type");
                if (TextUtils.equals("holmes", type)) {
                    JSONObject data = object.optJSONObject("data");
                    if (data != null) {
                        return Pair.create(true, data.toString());
                    }
                }
            } catch (JSONException e) {

            }
        }
        return null;
    }

    public static String getVersionName(Context ctx) {
        String versionName = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (Exception e) {

        }

        return versionName;
    }
}
