/*
 * Holds the upload pickup switch and name blacklist fetched from Horn under the "uploader" key.
 * flush registers a callback that parses the "pick" object of each successful response into a
 * fresh BabelPickupEntity, swaps it in, and then forwards the raw response to KiteFly.flush.
 * needPickup reads whatever entity was last swapped in.
 */
package com.meituan.android.common.babel;

import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.android.common.kitefly.utils.Logw;

import org.json.JSONArray;
import org.json.JSONObject;

public class BabelFlusher {

    /**
     * Starts with toggle false and an empty blacklist, so needPickup returns false for every name
     * until a response has been parsed.
     */
    private static BabelPickupEntity pickupEntity = new BabelPickupEntity();

    public static void flush() {
        Horn.register("uploader", new HornCallback() {
            @Override
            public void onChanged(boolean isSuccess, String response) {
                Logw.d("FLY_DEBUG", "enable:" + isSuccess);
                Logw.d("FLY_DEBUG", "result:" + response);
                if (!isSuccess) {
                    return;
                }
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BabelPickupEntity entity = new BabelPickupEntity();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing "pick" object or "blacklist" array throws and is caught below,
                    // which keeps the previous entity and skips KiteFly.flush.
                    JSONObject pickupObject = jsonObject.optJSONObject("pick");
                    entity.toggle = pickupObject.optBoolean("toggle");
                    JSONArray blacklistArray = pickupObject.getJSONArray("blacklist");
                    entity.blacklist.clear();
                    for (int i = 0; i < blacklistArray.length(); i++) {
                        String full = blacklistArray.getString(i);
                        entity.blacklist.add(full);
                    }
                    // Assigned only after the whole parse succeeds, so a partly filled entity is
                    // never stored.
                    pickupEntity = entity;
                    KiteFly.flush(response);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static boolean needPickup(String fullName) {
        try {
            if (pickupEntity == null) {
                return true;
            }
            // The blacklist is checked first, so a listed name is refused even when toggle is
            // true.
            if (pickupEntity.blacklist.contains(fullName)) {
                return false;
            }
            return pickupEntity.toggle;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return true;
        }
    }
}
