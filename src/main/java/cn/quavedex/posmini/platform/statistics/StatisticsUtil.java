/*
 * Wraps the Statistics SDK in static helpers that log page views, page disappearances, module
 * view/click/edit events and MGE events, each keyed by a string that getPageInfo derives from a
 * page object. Every logging path merges the caller's parameters into a label map through
 * fillCommonValLab, which adds hotel, device model and device id. It then writes through
 * Statistics.getChannel(), but only after Statistics.isInitialized() returns true. Timed events
 * need logEventStart before logEventEnd with the same remark, and the start time sits in a static
 * map shared by all callers. Each method first asks PatchProxy whether a handler exists for its
 * signature; if so, it returns the dispatched result instead of running its own body.
 */
package cn.quavedex.posmini.platform.statistics;

import android.os.Build;
import android.support.annotation.NonNull;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.util.ServerEnv;
import cn.quavedex.posmini.util.SystemUtil;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * Holds no per-instance state; its only shared state is eventStartTime and changeQuickRedirect,
 * and everything is reached through static methods.
 */
public class StatisticsUtil {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class and never
     * assigned here, so each method consults whatever value outside code has stored before running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = StatisticsUtil.class.getSimpleName();

    /**
     * Start times in milliseconds, keyed by the remark string; logEventStart writes an entry and
     * logEventEnd reads and removes it, so reusing a remark before its end call overwrites the
     * earlier start.
     */
    private static HashMap<String, Long> eventStartTime = new HashMap<>();

    public StatisticsUtil() {
        // Same guard as in every method: when PatchProxy reports support, accessDispatch runs in
        // place of the body, which for this constructor is empty anyway.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "211fec022cb8349fc30c69992da28109", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "211fec022cb8349fc30c69992da28109", new Class[0], Void.TYPE);
        }
    }

    /**
     * Renames the page in the SDK to title; page goes through getPageInfo, so the key matches the
     * one the log methods use for the same object.
     */
    public static void resetPageName(Object page, String title) {
        if (PatchProxy.isSupport(new Object[]{page, title}, null, changeQuickRedirect, true, "fca1c20143aa49b8ea78a7a39a969bd1", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title}, null, changeQuickRedirect, true, "fca1c20143aa49b8ea78a7a39a969bd1", new Class[]{Object.class, String.class}, Void.TYPE);
        } else {
            Statistics.resetPageName(getPageInfo(page), title);
        }
    }

    /**
     * Registers with Statistics.setValLab a label map holding only the common labels, since
     * fillCommonValLab(null) builds a fresh map, under the page's key.
     */
    public static void setAutoPVValLab(Object page) {
        if (PatchProxy.isSupport(new Object[]{page}, null, changeQuickRedirect, true, "631d8d8bbd03c11cf8cf0bd4e2f32e6c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page}, null, changeQuickRedirect, true, "631d8d8bbd03c11cf8cf0bd4e2f32e6c", new Class[]{Object.class}, Void.TYPE);
        } else {
            Statistics.setValLab(getPageInfo(page), fillCommonValLab(null));
        }
    }

    /**
     * Takes an already computed page key, not a page object; logPV passes the result of
     * getPageInfo here.
     */
    public static void disableAutoPV(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, null, changeQuickRedirect, true, "dd7f3f314312ef705e42753486866cbc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, null, changeQuickRedirect, true, "dd7f3f314312ef705e42753486866cbc", new Class[]{String.class}, Void.TYPE);
        } else {
            Statistics.disableAutoPV(pageName);
        }
    }

    /**
     * Takes a page key, not a page object; logPD passes the result of getPageInfo here.
     */
    public static void disableAutoPD(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, null, changeQuickRedirect, true, "4ec22731a516aa2e6e64916f9bed9648", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, null, changeQuickRedirect, true, "4ec22731a516aa2e6e64916f9bed9648", new Class[]{String.class}, Void.TYPE);
        } else {
            Statistics.disableAutoPD(pageName);
        }
    }


    public static String getPageInfo(@NonNull Object o) {
        return PatchProxy.isSupport(new Object[]{o}, null, changeQuickRedirect, true, "eee3a47aa9629f59083591caa8a05c6a", 4611686018427387904L, new Class[]{Object.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{o}, null, changeQuickRedirect, true, "eee3a47aa9629f59083591caa8a05c6a", new Class[]{Object.class}, String.class) : AppUtil.generatePageInfoKey(o);
    }

    /**
     * Supplies an empty mutable map, so the three-argument form always has a non-null map for
     * fillCommonValLab to fill.
     */
    public static void logPV(@NonNull Object page, String title) {
        if (PatchProxy.isSupport(new Object[]{page, title}, null, changeQuickRedirect, true, "d2008b70bdaedaa090b2ce47f5f25ee9", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title}, null, changeQuickRedirect, true, "d2008b70bdaedaa090b2ce47f5f25ee9", new Class[]{Object.class, String.class}, Void.TYPE);
        } else {
            logPV(page, title, new HashMap());
        }
    }

    /**
     * Writes nothing when Statistics is not initialized. Otherwise it computes the page key once
     * and uses it both for disableAutoPV and as the key for writePageView, so both calls target
     * the same page. The params map itself is filled and sent, so a caller reusing it afterwards
     * sees the added keys.
     */
    public static void logPV(@NonNull Object page, String title, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, title, params}, null, changeQuickRedirect, true, "763361785973d449f24b1193daa80f43", 4611686018427387904L, new Class[]{Object.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title, params}, null, changeQuickRedirect, true, "763361785973d449f24b1193daa80f43", new Class[]{Object.class, String.class, HashMap.class}, Void.TYPE);
        } else if (Statistics.isInitialized()) {
            String info = getPageInfo(page);

            disableAutoPV(info);

            HashMap<String, Object> tmpLabMap = fillCommonValLab(params);

            Statistics.getChannel().writePageView(info, title, tmpLabMap);

        }
    }

    /**
     * Supplies an empty mutable map for the three-argument form to fill with the common labels.
     */
    public static void logPD(@NonNull Object page, String title) {
        if (PatchProxy.isSupport(new Object[]{page, title}, null, changeQuickRedirect, true, "16487264605879212b92282af4e7e95d", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title}, null, changeQuickRedirect, true, "16487264605879212b92282af4e7e95d", new Class[]{Object.class, String.class}, Void.TYPE);
        } else {
            logPD(page, title, new HashMap());
        }
    }

    /**
     * Mirror of the three-argument logPV for page disappearance. It is skipped when Statistics is
     * not initialized. It calls disableAutoPD on the same key that writePageDisappear then
     * receives, and it mutates and sends the caller's params map.
     */
    public static void logPD(@NonNull Object page, String title, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, title, params}, null, changeQuickRedirect, true, "eee70b14901c7286945886e5cfa4ae4d", 4611686018427387904L, new Class[]{Object.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title, params}, null, changeQuickRedirect, true, "eee70b14901c7286945886e5cfa4ae4d", new Class[]{Object.class, String.class, HashMap.class}, Void.TYPE);
        } else if (Statistics.isInitialized()) {
            String info = getPageInfo(page);

            disableAutoPD(info);

            HashMap<String, Object> tmpLabMap = fillCommonValLab(params);

            Statistics.getChannel().writePageDisappear(info, title, tmpLabMap);

        }
    }

    /**
     * Passes a fresh map so the four-argument form always has a non-null map to fill.
     */
    public static void logMV(@NonNull Object page, String eventInfo, String remark) {
        if (PatchProxy.isSupport(new Object[]{page, eventInfo, remark}, null, changeQuickRedirect, true, "b293ad3ef8043b0d4e78de404790e2b9", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, eventInfo, remark}, null, changeQuickRedirect, true, "b293ad3ef8043b0d4e78de404790e2b9", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
        } else {
            logMV(page, eventInfo, remark, new HashMap());
        }
    }

    /**
     * Module view event, written only once Statistics is initialized. The call to writeModelView
     * takes key, remark, labels, then eventInfo last, which differs from this method's own
     * parameter order.
     */
    public static void logMV(@NonNull Object page, String eventInfo, String remark, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, eventInfo, remark, params}, null, changeQuickRedirect, true, "0d51e2d2d8dae6672464a6ee376384b8", 4611686018427387904L, new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, eventInfo, remark, params}, null, changeQuickRedirect, true, "0d51e2d2d8dae6672464a6ee376384b8", new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else if (Statistics.isInitialized()) {
            String info = getPageInfo(page);
            HashMap<String, Object> tmpLabMap = fillCommonValLab(params);
            Statistics.getChannel().writeModelView(info, remark, tmpLabMap, eventInfo);
        }
    }

    /**
     * Passes a fresh map so the four-argument form always has a non-null map to fill.
     */
    public static void logMC(@NonNull Object page, String eventInfo, String remark) {
        if (PatchProxy.isSupport(new Object[]{page, eventInfo, remark}, null, changeQuickRedirect, true, "4ba6c1d13bd6f00b6512f51ec76edcb3", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, eventInfo, remark}, null, changeQuickRedirect, true, "4ba6c1d13bd6f00b6512f51ec76edcb3", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
        } else {
            logMC(page, eventInfo, remark, new HashMap());
        }
    }

    /**
     * Module click event with the same rules as logMV: nothing is written before initialization,
     * and writeModelClick receives key, remark, labels, then eventInfo.
     */
    public static void logMC(@NonNull Object page, String eventInfo, String remark, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, eventInfo, remark, params}, null, changeQuickRedirect, true, "dec852d15c3059e8230661c372549ed9", 4611686018427387904L, new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, eventInfo, remark, params}, null, changeQuickRedirect, true, "dec852d15c3059e8230661c372549ed9", new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else if (Statistics.isInitialized()) {
            String info = getPageInfo(page);
            HashMap<String, Object> tmpLabMap = fillCommonValLab(params);
            Statistics.getChannel().writeModelClick(info, remark, tmpLabMap, eventInfo);
        }
    }

    /**
     * Passes a fresh map so the four-argument form always has a non-null map to fill.
     */
    public static void logME(@NonNull Object page, String eventInfo, String remark) {
        if (PatchProxy.isSupport(new Object[]{page, eventInfo, remark}, null, changeQuickRedirect, true, "10aaac83047e0a10bcd65af7b7617236", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, eventInfo, remark}, null, changeQuickRedirect, true, "10aaac83047e0a10bcd65af7b7617236", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
        } else {
            logME(page, eventInfo, remark, new HashMap());
        }
    }

    /**
     * Module edit event with the same rules as logMV: nothing is written before initialization,
     * and writeModelEdit receives key, remark, labels, then eventInfo.
     */
    public static void logME(@NonNull Object page, String eventInfo, String remark, @NonNull HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, eventInfo, remark, params}, null, changeQuickRedirect, true, "62b6d209e2896d15d2080ee33d06fece", 4611686018427387904L, new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, eventInfo, remark, params}, null, changeQuickRedirect, true, "62b6d209e2896d15d2080ee33d06fece", new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else if (Statistics.isInitialized()) {
            String info = getPageInfo(page);
            HashMap<String, Object> tmpLabMap = fillCommonValLab(params);
            Statistics.getChannel().writeModelEdit(info, remark, tmpLabMap, eventInfo);
        }
    }

    /**
     * Stores the current wall-clock time under remark, so a second call with the same remark keeps
     * only the later time. It does not check Statistics.isInitialized, so timing can start before
     * the SDK is ready.
     */
    public static void logEventStart(@NonNull String remark) {
        if (PatchProxy.isSupport(new Object[]{remark}, null, changeQuickRedirect, true, "06e0a9cf8764aaa96a33609a6c1e56a9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{remark}, null, changeQuickRedirect, true, "06e0a9cf8764aaa96a33609a6c1e56a9", new Class[]{String.class}, Void.TYPE);
        } else {
            eventStartTime.put(remark, System.currentTimeMillis());
        }
    }

    /**
     * Passes null params; fillCommonValLab replaces null with a new map.
     */
    public static void logEventEnd(@NonNull Object page, @NonNull String title, @NonNull String remark) {
        if (PatchProxy.isSupport(new Object[]{page, title, remark}, null, changeQuickRedirect, true, "8733af815f5ae632121c282a3c297a70", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title, remark}, null, changeQuickRedirect, true, "8733af815f5ae632121c282a3c297a70", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
        } else {
            logEventEnd(page, title, remark, null);
        }
    }

    /**
     * Reports the elapsed milliseconds since logEventStart for the same remark as an MGE event.
     * For example, a start stored at 1000 and an end at 1750 put duration 750 into the label map
     * after the common labels. Without a prior start for remark, nothing is sent. The entry is
     * removed before logMGE checks initialization, so with an uninitialized SDK the measurement is
     * consumed without a write.
     */
    public static void logEventEnd(@NonNull Object page, @NonNull String title, @NonNull String remark, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, title, remark, params}, null, changeQuickRedirect, true, "e418dbfa2f0462f2d7c3cd48dfcf24c8", 4611686018427387904L, new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title, remark, params}, null, changeQuickRedirect, true, "e418dbfa2f0462f2d7c3cd48dfcf24c8", new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else {
            String info = getPageInfo(page);
            Long startTime = eventStartTime.get(remark);
            if (startTime != null) {
                // Removing the entry first lets each start serve exactly one end call; a second
                // logEventEnd with the same remark finds null and does nothing.
                eventStartTime.remove(remark);
                Long endTime = System.currentTimeMillis();
                Long duration = endTime - startTime;
                HashMap<String, Object> tmpLabMap = fillCommonValLab(params);
                tmpLabMap.put("duration", duration);
                // info is the page key string computed above; logMGE receives it as its page
                // argument and runs it through getPageInfo again.
                logMGE(info, title, remark, tmpLabMap);
            }

        }
    }

    /**
     * Passes null params, which fillCommonValLab turns into a new map holding only the common
     * labels.
     */
    public static void logMGE(@NonNull Object page, @NonNull String title, @NonNull String remark) {
        if (PatchProxy.isSupport(new Object[]{page, title, remark}, null, changeQuickRedirect, true, "7c61819c426e96e63974a6dcafbbfe37", 4611686018427387904L, new Class[]{Object.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title, remark}, null, changeQuickRedirect, true, "7c61819c426e96e63974a6dcafbbfe37", new Class[]{Object.class, String.class, String.class}, Void.TYPE);
        } else {
            logMGE(page, title, remark, null);
        }
    }

    /**
     * Skipped entirely when Statistics is not initialized. Otherwise it builds one EventInfo of
     * type MGE with title in val_cid and remark in val_bid. Its tm is the time of this call, not
     * any start time, and val_lab holds the caller's params plus the common labels.
     */
    public static void logMGE(@NonNull Object page, @NonNull String title, @NonNull String remark, HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{page, title, remark, params}, null, changeQuickRedirect, true, "800e0dea5b53fc2bfeb53463a044e5ae", 4611686018427387904L, new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{page, title, remark, params}, null, changeQuickRedirect, true, "800e0dea5b53fc2bfeb53463a044e5ae", new Class[]{Object.class, String.class, String.class, HashMap.class}, Void.TYPE);
        } else if (Statistics.isInitialized()) {
            String info = getPageInfo(page);

            EventInfo eventInfo = new EventInfo();
            eventInfo.nm = EventName.MGE;
            eventInfo.val_cid = title;
            eventInfo.val_bid = remark;
            eventInfo.tm = System.currentTimeMillis();
            eventInfo.val_lab = fillCommonValLab(params);

            Statistics.getChannel().writeEvent(info, eventInfo);

        }
    }

    /**
     * Adds the labels shared by every event and returns the same map it was given, mutated in
     * place, or a new map when params is null. For example, {"a": 1} comes back as that map
     * holding a, poi_id (only when ServerEnv.settings is set), DiviceType and device_id. Caller
     * keys with those names are overwritten.
     */
    private static HashMap<String, Object> fillCommonValLab(HashMap<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "3ad8fa4c6f231f05b49cfb2809f3fa8c", 4611686018427387904L, new Class[]{HashMap.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "3ad8fa4c6f231f05b49cfb2809f3fa8c", new Class[]{HashMap.class}, HashMap.class);
        } else {
            if (params == null) {
                params = new HashMap();
            }
            // Before settings exist, the poi_id key is left out entirely rather than set to null.
            if (ServerEnv.settings != null) {
                params.put("poi_id", ServerEnv.settings.getHotelId());
            }
            params.put("DiviceType", Build.MODEL);
            params.put("device_id", PosMiniApplication.getDeviceId_2());
            return params;
        }
    }

    /**
     * Besides disableAutoPV, this also calls disablePageIdentify for the name; both take the raw
     * page name with no getPageInfo conversion.
     */
    public static void disableAutoPVForFragment(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, null, changeQuickRedirect, true, "a4bee6276f5635e6da4627c1facb63f1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, null, changeQuickRedirect, true, "a4bee6276f5635e6da4627c1facb63f1", new Class[]{String.class}, Void.TYPE);
        } else {
            Statistics.disablePageIdentify(pageName);
            Statistics.disableAutoPV(pageName);
        }
    }

    /**
     * Registers pageName under parentName with the SDK; both strings are passed through unchanged.
     */
    public static void addPageInfoForFragment(String pageName, String parentName) {
        if (PatchProxy.isSupport(new Object[]{pageName, parentName}, null, changeQuickRedirect, true, "5808131121341059f1038e4e35c00b76", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName, parentName}, null, changeQuickRedirect, true, "5808131121341059f1038e4e35c00b76", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            Statistics.addPageInfo(pageName, parentName);
        }
    }

    /**
     * Makes the same Statistics.disableAutoPD call as disableAutoPD, behind its own redirect
     * check.
     */
    public static void disableAutoPDForFragment(String pageName) {
        if (PatchProxy.isSupport(new Object[]{pageName}, null, changeQuickRedirect, true, "47332170cec6c2084d05cbcc74ac2a04", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageName}, null, changeQuickRedirect, true, "47332170cec6c2084d05cbcc74ac2a04", new Class[]{String.class}, Void.TYPE);
        } else {
            Statistics.disableAutoPD(pageName);
        }
    }

    /**
     * 埋点参数追加设备型号：APOS 设备记录具体型号，其他设备记为 Android
     */
    public static HashMap<String, Object> appendModelParams(HashMap<String, Object> params) {
        // A null params yields a new map; otherwise the given map is updated in place and
        // returned, overwriting any existing device_model.
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "672265d8befe014b7b7e9a5b1643eda6", 4611686018427387904L, new Class[]{HashMap.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "672265d8befe014b7b7e9a5b1643eda6", new Class[]{HashMap.class}, HashMap.class);
        } else {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("device_model", SystemUtil.isAPOS() ? Build.MODEL : "Android");
            return params;
        }
    }

    /**
     * Same null and in-place rules as appendModelParams; actionType is stored as given under
     * pay_action_type, null included, since HashMap accepts null values.
     */
    public static HashMap<String, Object> appendPayActionTypeParams(HashMap<String, Object> params, String actionType) {
        if (PatchProxy.isSupport(new Object[]{params, actionType}, null, changeQuickRedirect, true, "0d351f7fdd6f17ab7daee19b1fb087e4", 4611686018427387904L, new Class[]{HashMap.class, String.class}, HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[]{params, actionType}, null, changeQuickRedirect, true, "0d351f7fdd6f17ab7daee19b1fb087e4", new Class[]{HashMap.class, String.class}, HashMap.class);
        } else {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put("pay_action_type", actionType);
            return params;
        }
    }
}
