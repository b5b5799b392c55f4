/*
 * Holds two static on/off flags that start false and are filled from the remote config key
 * "px_waiter" delivered through Horn. init registers a callback, and each delivery goes to
 * parseConfig. parseConfig reads the rule list, picks the highest-priority Rule whose version
 * range, white list or user bucket matches a cached long, and copies two booleans from that rule's
 * config. Callers read the flags through the two getters, and reset clears the upload flag. Every
 * method first asks PatchProxy whether a redirect is installed and, if so, hands the call over and
 * skips its own body.
 */
package cn.quavedex.posmini.config;

import android.content.Context;

import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.horn.Horn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfig {
    private static final String TAG = "RemoteConfig";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean uploadInterfaceError; // 接口错误数据上报
    /**
     * Like uploadInterfaceError, this stays false until a matching rule's config has been parsed.
     */
    private static boolean useXFTTS = false;

    /**
     * Returns the value from the last successful parse, or false if no rule has matched yet or
     * reset has run since.
     */
    public static boolean isUploadInterfaceError() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5cfc2475dcbe88618ff1ceead0e3f145", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5cfc2475dcbe88618ff1ceead0e3f145", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return uploadInterfaceError;
    }

    public static boolean useXFTTS() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "474557439b9cddc1d61adc22f8cae344", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "474557439b9cddc1d61adc22f8cae344", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return useXFTTS;
    }

    public RemoteConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fa4389cf27b78ef0500e0e21f132baa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fa4389cf27b78ef0500e0e21f132baa", new Class[0], Void.TYPE);
        }
    }

    /**
     * The flags change only when the registered callback runs, so reads made before the first
     * delivery see false.
     */
    public static void init(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "e5e5b3c6fe397a8171840864269bed1e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "e5e5b3c6fe397a8171840864269bed1e", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "init.");
        Horn.debug(context, false);
        Horn.init(context);
        Horn.register("px_waiter", (enable, result) -> {
            if (PatchProxy.isSupport(new Object[]{context, new Byte(enable ? (byte) 1 : 0), result}, null, changeQuickRedirect, true, "8de283009dcf4821333157ab985b28de", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Byte(enable ? (byte) 1 : 0), result}, null, changeQuickRedirect, true, "8de283009dcf4821333157ab985b28de", new Class[]{Context.class, Boolean.TYPE, String.class}, Void.TYPE);
                return;
            }
            LogUtil.logI(TAG, "enable:" + enable + " result:" + result);
            // Each delivery is parsed from scratch. The cached long under key "c" is read at that
            // moment and drives the white list and user bucket checks in isMatch.
            parseConfig(result, CacheUtil.getInstance(context).getLong("c"));
        });
    }

    /**
     * Expects a JSON object whose "list" array maps element by element onto Rule. Any exception is
     * caught and logged, including one from malformed JSON, a missing key, or a null c reaching
     * isMatch. uploadInterfaceError is assigned before use_xf_tts is read, so a config without
     * use_xf_tts still updates the upload flag before the catch.
     */
    public static void parseConfig(String result, Long c) {
        if (PatchProxy.isSupport(new Object[]{result, c}, null, changeQuickRedirect, true, "1e347405d60a39531dce9f9f8a76cfb1", 4611686018427387904L, new Class[]{String.class, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, c}, null, changeQuickRedirect, true, "1e347405d60a39531dce9f9f8a76cfb1", new Class[]{String.class, Long.class}, Void.TYPE);
            return;
        }
        try {
            JSONArray array = new JSONObject(result).getJSONArray("list");
            // The anonymous TypeToken subclass keeps the generic type List<Rule> at runtime, so
            // Gson builds Rule objects rather than plain maps.
            List<Rule> list = new Gson().fromJson(array.toString(), new TypeToken<List<Rule>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
            Rule rule = findRule(list, c);
            if (rule != null) {
                // config is declared as Object, so Gson fills it with an untyped structure. It is
                // turned back into text and reparsed so that getBoolean can read it, and
                // getBoolean throws if either key is missing.
                String configString = rule.config.toString();
                JSONObject configJSON = new JSONObject(configString);
                uploadInterfaceError = configJSON.getBoolean("upload_interface_error");
                useXFTTS = configJSON.getBoolean("use_xf_tts");
                LogUtil.logI(TAG, "up:" + uploadInterfaceError);
                return;
            }
            // When no rule matches, both flags keep their previous values rather than being reset.
            LogUtil.logI(TAG, "no rule match.");
        } catch (Throwable t) {
            LogUtil.logE(TAG, "parse remote config fail:" + t);
        }
    }

    /**
     * Sorts the list in place with Rule.compareTo, which puts higher priority first, and returns
     * the first rule that passes isMatch. Collections.sort is stable, so rules with equal priority
     * keep their JSON order. An empty list returns null.
     */
    private static Rule findRule(List<Rule> list, Long c) {
        if (PatchProxy.isSupport(new Object[]{list, c}, null, changeQuickRedirect, true, "9da46683945590323c31df40bd959c84", 4611686018427387904L, new Class[]{List.class, Long.class}, Rule.class)) {
            return (Rule) PatchProxy.accessDispatch(new Object[]{list, c}, null, changeQuickRedirect, true, "9da46683945590323c31df40bd959c84", new Class[]{List.class, Long.class}, Rule.class);
        }
        Collections.sort(list);
        for (Rule r : list) {
            if (isMatch(r, c)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Checks run in a fixed order: a version range must exist and contain 212009, then a non-empty
     * white list decides alone, then the user range decides. A null version or user range is
     * logged and rejects the rule.
     */
    private static boolean isMatch(Rule rule, Long c) {
        if (PatchProxy.isSupport(new Object[]{rule, c}, null, changeQuickRedirect, true, "ce63ce77a2c8d2467562ac37bc77b955", 4611686018427387904L, new Class[]{Rule.class, Long.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{rule, c}, null, changeQuickRedirect, true, "ce63ce77a2c8d2467562ac37bc77b955", new Class[]{Rule.class, Long.class}, Boolean.TYPE)).booleanValue();
        } else if (rule.version == null) {
            LogUtil.logE(TAG, "版本区间配置错误");
            return false;
        } else if (212009 > rule.version.to || 212009 < rule.version.from) { // this build's version against the rule's range
            return false;
        } else {
            // When the white list has entries, the user range is ignored. For c = 1024, the list
            // must hold the string "1024".
            if (!Utils.isEmpty(rule.whiteList)) {
                return rule.whiteList.contains(c.toString());
            }
            if (rule.user == null) {
                LogUtil.logE(TAG, "用户区间配置错误");
                return false;
            } else if (rule.user.from == 0 && rule.user.to == 99) {
                return true;
            } else {
                // The bucket is the last two decimal digits: c = 12345 gives 45, which passes a
                // range of 40 to 49 and fails one of 50 to 99. A negative c gives a negative
                // remainder, such as -7, which fails any range whose from is 0 or more.
                Long value = Long.valueOf(c.longValue() % 100);
                if (value.longValue() < rule.user.from || value.longValue() > rule.user.to) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Sets the upload flag back to false; a later callback can set it again.
     */
    public static void reset() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ced1d7c9027d49b4c992eade0e44f9db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ced1d7c9027d49b4c992eade0e44f9db", new Class[0], Void.TYPE);
        } else {
            uploadInterfaceError = false;
        }
    }
}
