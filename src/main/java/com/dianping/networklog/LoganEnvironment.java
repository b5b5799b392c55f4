/*
 * Collects the identity values (user id, union id, push token) and free-form tags that accompany
 * log records. Setters ignore null or empty input and overwrite any earlier value for the same
 * key. Both stores are concurrent maps, so setters and readers may run on different threads.
 * getEnvironmentMap returns a fresh snapshot of the identity values, plus a "tag" entry holding
 * all tags serialized as one JSON object string. Each method first asks PatchProxy whether a
 * replacement is registered on changeQuickRedirect; if one is, it calls accessDispatch instead and
 * skips its own body.
 */
package com.dianping.networklog;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoganEnvironment {

    private static final String USERID_KEY = "userid";
    private static final String UNIONID_KEY = "unionid";
    private static final String PUSHTOKEN_KEY = "pushtoken";
    private static final String TAG_KEY = "tag";

    /**
     * Hook passed to every PatchProxy guard in this class; when isSupport returns true, the
     * guarded body is skipped and accessDispatch handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Identity values keyed by the userid, unionid and pushtoken constants; copied into each map
     * that getEnvironmentMap returns.
     */
    private ConcurrentHashMap<String, String> hashMap;

    /**
     * Caller-defined tags from setKeyValue; they are exposed only as the JSON string built by
     * getTag.
     */
    private ConcurrentHashMap<String, String> tagMap;

    public LoganEnvironment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "796938210b22642adc5efa3cd3ccbbee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "796938210b22642adc5efa3cd3ccbbee", new Class[0], Void.TYPE);
            return;
        }
        hashMap = new ConcurrentHashMap<>();
        tagMap = new ConcurrentHashMap<>();
    }

    public Map<String, String> getEnvironmentMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4144d4fb663a7007280b86f9bd25363c", 6917529027641081856L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4144d4fb663a7007280b86f9bd25363c", new Class[0], Map.class);
        }
        // A new HashMap lets callers modify the result without touching the shared map, and keeps
        // the "tag" entry out of hashMap.
        Map<String, String> newMap = new HashMap<>();
        newMap.putAll(hashMap);

        // for tag
        String tag = getTag();
        // getTag returns "" both when there are no tags and when serialization fails, so the key
        // is omitted in those cases; tags {env=beta} give "tag" -> {"env":"beta"}.
        if (!TextUtils.isEmpty(tag)) {
            newMap.put(TAG_KEY, tag);
        }
        return newMap;
    }

    public String getTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c5f615d01bf7eac37ff6ae211612c30", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c5f615d01bf7eac37ff6ae211612c30", new Class[0], String.class);
        }
        JSONObject jsonObject = new JSONObject();
        // No tags gives "" rather than "{}", which lets getEnvironmentMap leave out the tag key
        // entirely.
        if (tagMap.isEmpty()) {
            return "";
        }
        Set<Map.Entry<String, String>> entrySet = tagMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        try {
            // ConcurrentHashMap iteration is weakly consistent: tags added concurrently may or may
            // not appear, but no ConcurrentModificationException is thrown.
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                jsonObject.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            // Any failure discards the partially built object, so callers see the same result as
            // having no tags.
            return "";
        }
        return jsonObject.toString();
    }

    public void setKeyValue(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "b164bb378314b9da3cfd1b857469d6c1", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "b164bb378314b9da3cfd1b857469d6c1", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // A tag is stored only if both key and value are non-empty, and a repeated key replaces
        // the old value; ConcurrentHashMap would reject a null anyway.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            tagMap.put(key, value);
        }
    }

    public void setPushtokenKey(String pushtokenKey) {
        if (PatchProxy.isSupport(new Object[]{pushtokenKey}, this, changeQuickRedirect, false, "27e2ba89cbed3ba073c1cbedacdd4d73", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pushtokenKey}, this, changeQuickRedirect, false, "27e2ba89cbed3ba073c1cbedacdd4d73", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Null or empty input is ignored, so an earlier token stays in place; this class offers no
        // way to clear it.
        if (!TextUtils.isEmpty(pushtokenKey)) {
            hashMap.put(PUSHTOKEN_KEY, pushtokenKey);
        }
    }

    public void setUnionid(String unionid) {
        if (PatchProxy.isSupport(new Object[]{unionid}, this, changeQuickRedirect, false, "248eb5fdc3a987feef4c13b30d0f34d1", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unionid}, this, changeQuickRedirect, false, "248eb5fdc3a987feef4c13b30d0f34d1", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same rule as the push token: empty input leaves any previous union id unchanged.
        if (!TextUtils.isEmpty(unionid)) {
            hashMap.put(UNIONID_KEY, unionid);
        }
    }

    public void setUserid(String userid) {
        if (PatchProxy.isSupport(new Object[]{userid}, this, changeQuickRedirect, false, "0440382e8530b1ad06ca16547150ce34", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userid}, this, changeQuickRedirect, false, "0440382e8530b1ad06ca16547150ce34", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Empty input leaves any previous user id unchanged.
        if (!TextUtils.isEmpty(userid)) {
            hashMap.put(USERID_KEY, userid);
        }
    }

}
