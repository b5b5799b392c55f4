/*
 * Text-to-speech entry point. Requests are checked on the caller's thread. Their text is split
 * into segments on a pool of five threads, and the resulting TTSTask is handed to a voice cache
 * manager. Plain synthesis requests keep their TTSCallback in a map keyed by segment id. Only one
 * play request is appended to the cache at a time; later ones wait in playWorkList until
 * performNextPlayTask starts them. Cache events go to playCallback when the segment matches
 * currentPlaySegmentId, otherwise to the mapped callback. init must run first because it creates
 * the cache manager and both maps that every other method reads.
 */
package com.meituan.ai.speech.tts;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.ai.speech.base.utils.NetworkUtils;
import com.meituan.ai.speech.base.utils.PermissionUtilsKt;
import com.meituan.ai.speech.tts.cache.IVoiceCacheManager;
import com.meituan.ai.speech.tts.cache.IVoiceCacheManagerCallback;
import com.meituan.ai.speech.tts.cache.impl.VoiceCacheManager;
import com.meituan.ai.speech.tts.constant.NetConstants;
import com.meituan.ai.speech.tts.constant.TTSConstants;
import com.meituan.ai.speech.tts.data.RequestData;
import com.meituan.ai.speech.tts.errorcode.TTSErrorCode;
import com.meituan.ai.speech.tts.log.SPLog;
import com.meituan.ai.speech.tts.player.TTSPlayCallback;
import com.meituan.ai.speech.tts.text.TextSegment;
import com.meituan.ai.speech.tts.text.TextSplitManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

@Keep
public class TTSManager {
    /**
     * Passed to each PatchProxy.isSupport check at the head of a method; when that check reports
     * support, the call goes to PatchProxy.accessDispatch and the method's own body is skipped, a
     * pattern repeated throughout the class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static String TAG;
    /**
     * Assigned only by Builder.build, so getInstance returns null until a build succeeds, and each
     * later successful build replaces the previous instance.
     */
    private static TTSManager instance;

    static {
        // Even the static initializer goes through the dispatch check, so TAG and instance are
        // only set when it does not redirect.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03040ebef8e968ef87f0b7752195f8fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03040ebef8e968ef87f0b7752195f8fb", new Class[0], Void.TYPE);
        } else {
            TAG = TTSManager.class.getSimpleName();
            instance = null;
        }
    }

    /**
     * Maps a client id to a list holding the id at index 0, the secret at index 1 and, once
     * appendToken runs, a token at index 2; requests whose client id has no entry fail with
     * AUTH_PARAMS_ERROR.
     */
    private Map<String, ArrayList<String>> auths;
    private IVoiceCacheManager cacheManager;
    private Context applicationContext;
    /**
     * Plain synthesis callbacks keyed by segment id, written from pool threads and read from cache
     * manager events, hence the synchronized map created in init.
     */
    private Map<String, TTSCallback> callbacks;
    /**
     * Segment id of the play task whose ready and failed events are routed to playCallback; set
     * when a play task is appended to the cache and cleared by stopPlayVoice.
     */
    private String currentPlaySegmentId;
    private TTSPlayCallback playCallback;
    /**
     * Pending play requests in arrival order; the list also serves as the lock that guards
     * starting a play task.
     */
    private List<PlayVoiceTask> playWorkList;

    /**
     * Minimum cache sizes given to play tasks and plain tasks respectively; both start at 16000
     * and are rewritten by initMinBufferTime on every request according to the network type.
     */
    public int playBufferThreshold;
    public int commonBufferThreshold;

    /**
     * Created per instance in the constructor, so each build adds its own pool of five threads.
     */
    private ExecutorService performThreadPool;

    private boolean isSavePcmFile;
    /**
     * uuid and catId are copied into each task when a worker builds it, so changes apply only to
     * tasks built afterwards.
     */
    private String uuid;
    private int catId;

    /**
     * Collects auth, uuid, catId and log settings; build reports a missing value by logging an
     * error and returning null rather than throwing.
     */
    @Keep
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String clientId;
        private String clientSecret;
        private String uuid;
        private int catId;
        private int level;
        private boolean saveLogFile;

        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20de62f4dc547ab80bddc20b30cc8148", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20de62f4dc547ab80bddc20b30cc8148", new Class[0], Void.TYPE);
                return;
            }
            // -1 marks catId as unset so build can reject it; any value below zero is rejected, so
            // 0 is accepted.
            this.catId = -1;
            this.level = 0;
            this.saveLogFile = false;
        }

        public Builder setAuthParams(String clientId, String secret) {
            this.clientId = clientId;
            this.clientSecret = secret;
            return this;
        }

        public Builder setUUID(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setCatId(int catId) {
            this.catId = catId;
            return this;
        }

        public Builder setLog(int level, boolean saveLogFile) {
            this.level = level;
            this.saveLogFile = saveLogFile;
            return this;
        }

        /**
         * Checks run in this order: empty client id or secret, null uuid (an empty uuid passes),
         * negative catId, and the external storage write permission only when saving log files was
         * requested.
         */
        public TTSManager build(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "037f70a29de842b87066a8dd457a556c", 4611686018427387904L, new Class[]{Context.class}, TTSManager.class)) {
                return (TTSManager) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "037f70a29de842b87066a8dd457a556c", new Class[]{Context.class}, TTSManager.class);
            }
            if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret)) {
                Log.e("[TTSManager]", "[Builder]请设置鉴权参数");
                return null;
            }
            if (uuid == null) {
                Log.e("[TTSManager]", "[Builder]请设置uuid");
                return null;
            }
            if (catId < 0) {
                Log.e("[TTSManager]", "[Builder]请设置catId");
                return null;
            }
            if (saveLogFile && !PermissionUtilsKt.hasPermissions(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.e("[TTSManager]", "[Builder]请设置WRITE_EXTERNAL_STORAGE权限");
                return null;
            }
            // Logging is configured before the manager exists so that anything it logs during
            // setup already uses this level and path; log files go to a TTS_SDK_LOG folder under
            // the external cache directory.
            SPLog.INSTANCE.appendLevel(clientId, level);
            SPLog.INSTANCE.setApplicationContext(context);
            SPLog.INSTANCE.setPath(new File(context.getExternalCacheDir(), "TTS_SDK_LOG").getPath());
            SPLog.INSTANCE.setSaveFile(saveLogFile);
            TTSManager ttsManager = new TTSManager();
            // init must precede appendAuthParams because init creates the auths map; reversing
            // these calls would hit a null map.
            ttsManager.init(context);
            ttsManager.appendAuthParams(clientId, clientSecret);
            ttsManager.setUUID(this.uuid);
            ttsManager.setCatId(catId);
            // Publishes the new manager as the shared instance only after it is fully configured.
            TTSManager.instance = ttsManager;
            return ttsManager;
        }
    }

    /**
     * 获取单例
     */
    public static TTSManager getInstance() {
        // Returns whatever the last successful Builder.build stored, or null if none has.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "65c10d283986677e0ccb3bb57e1d27d1", 4611686018427387904L, new Class[0], TTSManager.class)) {
            return (TTSManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "65c10d283986677e0ccb3bb57e1d27d1", new Class[0], TTSManager.class);
        }
        return instance;
    }

    public TTSManager() {
        // Sets the default thresholds and the thread pool; init still has to be called before
        // requests are accepted.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38e3cc757a482b0a3d6870176d6ba6cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38e3cc757a482b0a3d6870176d6ba6cb", new Class[0], Void.TYPE);
            return;
        }
        playBufferThreshold = 16000;
        commonBufferThreshold = 16000;
        performThreadPool = Executors.newFixedThreadPool(5);
        isSavePcmFile = false;
    }

    /**
     * 初始化接口
     *
     * @param context
     */
    public void init(Context context) {
        // Stores the context, creates the play queue and cache manager, and installs the event
        // callback that routes cache results to play or plain callbacks.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d7811a0f58142e9a15595a5041d9c4c2", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d7811a0f58142e9a15595a5041d9c4c2", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.applicationContext = context;
        this.playWorkList = new ArrayList<>();
        this.cacheManager = new VoiceCacheManager();
        this.cacheManager.setCallback(new IVoiceCacheManagerCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void noticeTaskFailed(@NotNull TTSTask task, int code, String message) {
                if (PatchProxy.isSupport(new Object[]{task, new Integer(code), message}, this, changeQuickRedirect, false, "f68d6436c7a5d576e2ba948a49047d3c", 4611686018427387904L, new Class[]{TTSTask.class, Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{task, new Integer(code), message}, this, changeQuickRedirect, false, "f68d6436c7a5d576e2ba948a49047d3c", new Class[]{TTSTask.class, Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                SPLog.INSTANCE.e(TAG, "任务失败\nsegmentId=" + task.segmentId + "\ncode=" + code + "\nmessage=" + message);
                if (task.segmentId != null) {
                    if (task.segmentId.equals(currentPlaySegmentId)) {
                        if (playCallback != null) {
                            playCallback.onFailed(currentPlaySegmentId, code, message);
                            return;
                        }
                        return;
                    }
                    TTSCallback ttsCallback = callbacks.get(task.segmentId);
                    if (ttsCallback != null) {
                        ttsCallback.failed(task.segmentId, code, null);
                    }
                }
            }

            @Override
            public void noticeTaskSetReady(@NotNull TTSTask task) {
                if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "cfb584449f9905ef15a1ff4a8f603945", 4611686018427387904L, new Class[]{TTSTask.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "cfb584449f9905ef15a1ff4a8f603945", new Class[]{TTSTask.class}, Void.TYPE);
                    return;
                }
                if (task.segmentId != null) {
                    if (task.segmentId.equals(currentPlaySegmentId)) {
                        SPLog.INSTANCE.d(TAG, "数据已经满足阈值，可以开始播放了");
                        if (playCallback != null) {
                            playCallback.onVoiceReady(currentPlaySegmentId);
                            return;
                        }
                        return;
                    }
                    SPLog.INSTANCE.d(TAG, "数据已经满足阈值， 无需播放任务开始返回数据");
                    TTSCallback ttsCallback = callbacks.get(task.segmentId);
                    if (ttsCallback != null) {
                        int ret;
                        // The same 4096-byte buffer is refilled on each pass, so a callback that
                        // keeps data must copy it before returning.
                        byte[] data = new byte[4096];
                        // Drain the cached voice data until the cache reports no more data
                        do {
                            ret = cacheManager.getVoiceData(task.segmentId, data);
                            // Codes of -2 and above go to success, and lower codes go to failed;
                            // for example, results 4096, 100 and -1 give three success calls, the
                            // last carrying -1, and the loop then stops because -1 is below zero.
                            if (ret >= -2) {
                                ttsCallback.success(task.segmentId, ret, data);
                            } else {
                                ttsCallback.failed(task.segmentId, ret, null);
                            }
                        } while (ret >= 0);
                    }
                }
            }
        });
        // Synchronized because pool workers add entries while cache events read them.
        this.callbacks = Collections.synchronizedMap(new HashMap<String, TTSCallback>());
        this.auths = new HashMap<>();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * 是否保存合成过程中的PCM数据
     *
     * @param saveFlag
     */
    public void setSavePcmFile(final boolean saveFlag) {
        // Only stored here; this class itself never reads it, and other code reads it through
        // isSavePcmFile.
        isSavePcmFile = saveFlag;
    }

    /**
     * 是否保存合成过程中的PCM数据
     */
    public boolean isSavePcmFile() {
        return isSavePcmFile;
    }

    public void config() {
    }

    /**
     * 文本转语音
     *
     * @param text     需要转化为语音的文本
     * @param segmentId 文本的id标识，用于区分文本以及指定播放
     * @param callback 合成的结果回调
     */
    public void translateToVoice(String clientId, String text, String segmentId, TTSConfig inputConfig, TTSCallback callback) {
        // A null callback makes this return silently. Empty text, more than 500 chars, no network
        // and unknown client id are reported through the callback in that order on the caller's
        // thread, before any work is queued.
        if (PatchProxy.isSupport(new Object[]{clientId, text, segmentId, inputConfig, callback}, this, changeQuickRedirect, false, "9eb20e493fc42e0f71c093c78ab61a16", 4611686018427387904L, new Class[]{String.class, String.class, String.class, TTSConfig.class, TTSCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clientId, text, segmentId, inputConfig, callback}, this, changeQuickRedirect, false, "9eb20e493fc42e0f71c093c78ab61a16", new Class[]{String.class, String.class, String.class, TTSConfig.class, TTSCallback.class}, Void.TYPE);
            return;
        }
        // 设置当前的客户端标识
        SPLog.INSTANCE.updateCurrentLevel(clientId);

        if (null == callback)
            return;
        if (TextUtils.isEmpty(text)) {
            callback.failed(segmentId, TTSErrorCode.TTS_TEXT_NULL_ERROR, "文本为空");
            return;
        }
        // length counts UTF-16 chars, so exactly 500 passes and 501 fails.
        if (text.length() > 500) {
            callback.failed(segmentId, TTSErrorCode.TTS_TEXT_TOO_LONG_ERROR, "文本最长支持500字");
            return;
        }

        // Besides rejecting a request when there is no network, this rewrites the shared
        // thresholds that the worker reads later.
        if (!initMinBufferTime()) {
            callback.failed(segmentId, TTSErrorCode.PLAY_INIT_CACHE_MIN_SIZE_ERROR, "当前网络状况较差，请调整网络后重试");
            return;
        }


        if (clientId == null || auths == null || auths.get(clientId) == null) {
            callback.failed(segmentId, TTSErrorCode.AUTH_PARAMS_ERROR, "鉴权参数设置错误");
            return;
        }

        // A null config falls back to a default TTSConfig, and its isStream value decides the
        // task's stream flag.
        final TTSConfig config = inputConfig == null ? new TTSConfig() : inputConfig;
        performThreadPool.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef749b7831e2a7521d99ecc44bdcf2f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef749b7831e2a7521d99ecc44bdcf2f6", new Class[0], Void.TYPE);
                    return;
                }
                // Splitting runs on a pool thread, so an empty split result is reported through
                // the callback from that thread.
                List<TextSegment> segments = new TextSplitManager().performText(segmentId, text);
                if (segments.size() == 0) {
                    callback.failed(segmentId, TTSErrorCode.TEXT_PARSE_RESULT_NULL_ERROR, "文本解析后未得到可以用于语音合成的文本");
                    return;
                }
                TTSTask task = new TTSTask();
                task.clientId = clientId;
                task.segmentId = segmentId;
                task.texts = segments;
                task.setType(TTSConstants.TASK_TYPE_COMMON);
                // The threshold is read when the worker runs, not when the request was made, so a
                // later request's network check can change the value this task gets.
                task.setMinCacheSize(commonBufferThreshold);
                task.setUuid(uuid);
                task.setCatId(catId);
                task.config = config;
                task.setStream(config.isStream());
                // The callback is registered before the task is appended so that early cache
                // events for this segment can find it; reusing a segment id replaces the earlier
                // callback.
                callbacks.put(segmentId, callback);
                cacheManager.appendTTSTask(task);
            }
        });

    }

    /**
     * 文本转语音
     *
     * @param text
     * @param callback
     */
    public void translateToVoice(String clientId, String text, TTSConfig config, TTSCallback callback) {
        if (PatchProxy.isSupport(new Object[]{clientId, text, config, callback}, this, changeQuickRedirect, false, "cd7ef14413ac002c6691147519b46890", 4611686018427387904L, new Class[]{String.class, String.class, TTSConfig.class, TTSCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clientId, text, config, callback}, this, changeQuickRedirect, false, "cd7ef14413ac002c6691147519b46890", new Class[]{String.class, String.class, TTSConfig.class, TTSCallback.class}, Void.TYPE);
            return;
        }
        // Uses a time-based segment id, so the caller does not learn the id unless it comes back
        // through the callback.
        translateToVoice(clientId, text, createSegmentId(), config, callback);
    }

    /**
     * 文本转语音,并进行播放
     *
     * @param text
     * @param callback
     */
    public void translateAndPlayVoice(String clientId, String text, TTSConfig config, TTSPlayCallback callback) {
        if (PatchProxy.isSupport(new Object[]{clientId, text, config, callback}, this, changeQuickRedirect, false, "ab847f4493e910cd6394efb042cceace", 4611686018427387904L, new Class[]{String.class, String.class, TTSConfig.class, TTSPlayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clientId, text, config, callback}, this, changeQuickRedirect, false, "ab847f4493e910cd6394efb042cceace", new Class[]{String.class, String.class, TTSConfig.class, TTSPlayCallback.class}, Void.TYPE);
            return;
        }
        // Same as the segment-id overload, with an id generated from the current time.
        translateAndPlayVoice(clientId, text, createSegmentId(), config, callback);
    }

    private String createSegmentId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f018f76a194fbaa7d36084b0b5cdea4d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f018f76a194fbaa7d36084b0b5cdea4d", new Class[0], String.class);
        }
        // Ids are "and_" plus the current milliseconds; two calls in the same millisecond get the
        // same id, and the later callback then replaces the earlier one in callbacks.
        return "and_" + System.currentTimeMillis();
    }

    /**
     * Returns false only for the no-network state. WiFi and 4G set both thresholds to 8000, 2G to
     * 32000 and 3G to 16000, while any other state keeps the previous values, for example 16000
     * after construction.
     */
    private boolean initMinBufferTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "640b1d0eee86c279d90a104518187c8b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "640b1d0eee86c279d90a104518187c8b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        int netState = NetworkUtils.getAPNType(applicationContext);
        // Pick the buffer threshold by network type; 0 means no usable network
        switch (netState) {
            case NetConstants.STATE_NO_NET:
                return false;
            case NetConstants.STATE_WIFI:
            case NetConstants.STATE_4G:
                playBufferThreshold = 8000;
                commonBufferThreshold = 8000;
                break;
            case NetConstants.STATE_2G:
                playBufferThreshold = 32000;
                commonBufferThreshold = 32000;
                break;
            case NetConstants.STATE_3G:
                playBufferThreshold = 16000;
                commonBufferThreshold = 16000;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 文本转语音,并进行播放
     *
     * @param text
     * @param segmentId 文本的id标识，用于区分文本以及指定播放
     * @param callback 合成的结果回调
     */
    public void translateAndPlayVoice(String clientId, String text, final String segmentId, TTSConfig inputConfig, TTSPlayCallback callback) {
        if (PatchProxy.isSupport(new Object[]{clientId, text, segmentId, inputConfig, callback}, this, changeQuickRedirect, false, "4eca2559e2455865c04393cd4c3958c5", 4611686018427387904L, new Class[]{String.class, String.class, String.class, TTSConfig.class, TTSPlayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clientId, text, segmentId, inputConfig, callback}, this, changeQuickRedirect, false, "4eca2559e2455865c04393cd4c3958c5", new Class[]{String.class, String.class, String.class, TTSConfig.class, TTSPlayCallback.class}, Void.TYPE);
            return;
        }
        // 设置当前的客户端标识
        SPLog.INSTANCE.updateCurrentLevel(clientId);
        // Debug output includes the full request text and config.
        if (SPLog.INSTANCE.isDebug()) {
            SPLog.INSTANCE.d(TAG, "\nclientId=" + clientId + "\ntext=" + text + "\nsegmentId=" + segmentId + "\nconfig=" + inputConfig + "\ncallback=" + callback);
        }
        // Checks mirror the plain overload, but failures go to onFailed of the play callback.
        if (null == callback)
            return;
        if (TextUtils.isEmpty(text)) {
            callback.onFailed(segmentId, TTSErrorCode.TTS_TEXT_NULL_ERROR, "文本为空");
            return;
        }
        if (text.length() > 500) {
            callback.onFailed(segmentId, TTSErrorCode.TTS_TEXT_TOO_LONG_ERROR, "文本最长支持500字");
            return;
        }

        if (!initMinBufferTime()) {
            callback.onFailed(segmentId, TTSErrorCode.PLAY_INIT_CACHE_MIN_SIZE_ERROR, "当前网络状况较差，请调整网络后重试");
            return;
        }

        if (clientId == null || auths == null || auths.get(clientId) == null) {
            callback.onFailed(segmentId, TTSErrorCode.AUTH_PARAMS_ERROR, "鉴权参数设置错误");
            return;
        }

        final TTSConfig config = inputConfig == null ? new TTSConfig() : inputConfig;

        performThreadPool.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5608aea02af1006d04c63eeedba401a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5608aea02af1006d04c63eeedba401a3", new Class[0], Void.TYPE);
                    return;
                }
                List<TextSegment> segments = new TextSplitManager().performText(segmentId, text);
                if (segments.size() == 0) {
                    callback.onFailed(segmentId, TTSErrorCode.TEXT_PARSE_RESULT_NULL_ERROR, "文本解析后未得到可以用于语音合成的文本");
                    SPLog.INSTANCE.e(TAG, "文本解析后未得到可以用于语音合成的文本");
                    return;
                }
                TTSTask task = new TTSTask();
                task.clientId = clientId;
                task.segmentId = segmentId;
                task.texts = segments;
                // Marked as a play task so the cache manager serves it through getPlayVoiceData
                // rather than pushing it to a callback.
                task.setType(TTSConstants.TASK_TYPE_PLAY);
                task.setMinCacheSize(playBufferThreshold);
                task.setUuid(uuid);
                task.setCatId(catId);
                task.config = config;
                task.setStream(config.isStream());
                // Queue the task if another play task is still running
                synchronized (playWorkList) {
                    // Checking and starting under the same lock keeps two workers from both seeing
                    // no active play task and starting at once.
                    if (!cacheManager.hasPlayTaskPerforming()) {
                        // currentPlaySegmentId and playCallback are set before the task is appended.
                        // They decide which callback receives the ready and failed events.
                        currentPlaySegmentId = segmentId;
                        playCallback = callback;
                        cacheManager.appendPlayTTSTask(task);
                    } else {
                        // A queued request keeps its own callback, which receives nothing until
                        // performNextPlayTask starts it.
                        PlayVoiceTask playTask = new PlayVoiceTask();
                        playTask.segmentId = segmentId;
                        playTask.ttsTask = task;
                        playTask.callback = callback;
                        playWorkList.add(playTask);
                    }
                }
            }
        });

    }

    /**
     * Reports the cache manager's view, so it turns true only once a play task has actually been
     * appended, not while the request still waits in the pool or the queue.
     */
    public boolean hasPlayTaskPerforming() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "333d74e5263a2b92fe118fe75be63b44", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "333d74e5263a2b92fe118fe75be63b44", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return cacheManager.hasPlayTaskPerforming();
    }

    /**
     * Returns true only when it started the head of the queue; it returns false when the queue is
     * empty or a play task is still active.
     */
    public boolean performNextPlayTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "541b601c586c0737a4290df799097278", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "541b601c586c0737a4290df799097278", new Class[0], Boolean.TYPE)).booleanValue();
        }
        SPLog.INSTANCE.d(TAG, "执行下一个播放任务");
        synchronized (playWorkList) {
            if (!cacheManager.hasPlayTaskPerforming() && playWorkList.size() > 0) {
                PlayVoiceTask task = playWorkList.remove(0);
                // The cache is checked again after the removal. If a play task became active in
                // between, the task goes back to the head of the queue, this returns false and
                // no current segment or callback is set.
                if (!cacheManager.hasPlayTaskPerforming()) {
                    currentPlaySegmentId = task.segmentId;
                    playCallback = task.callback;
                    cacheManager.appendPlayTTSTask(task.ttsTask);
                    return true;
                }
                playWorkList.add(0, task);
            }
        }
        return false;
    }

    /**
     * The list is sized for three entries to leave room for the token; calling again with the same
     * id replaces the whole list and drops any token.
     */
    public void appendAuthParams(String appId, final String secret) {
        if (PatchProxy.isSupport(new Object[]{appId, secret}, this, changeQuickRedirect, false, "8ac0c753a84f7c93ae2dadd02aa3ba6a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appId, secret}, this, changeQuickRedirect, false, "8ac0c753a84f7c93ae2dadd02aa3ba6a", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        ArrayList<String> auth = new ArrayList<String>(3);
        auth.add(0, appId);
        auth.add(1, secret);
        auths.put(appId, auth);
    }

    public ArrayList<String> getAuthParams(String appId) {
        if (PatchProxy.isSupport(new Object[]{appId}, this, changeQuickRedirect, false, "39c861bc812125e1827024284ccee2bb", 4611686018427387904L, new Class[]{String.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{appId}, this, changeQuickRedirect, false, "39c861bc812125e1827024284ccee2bb", new Class[]{String.class}, ArrayList.class);
        }
        return auths.get(appId);
    }

    /**
     * An unknown or null id is ignored. add(2, token) inserts rather than replaces, so a second
     * call puts the new token at index 2 and shifts the older one to index 3.
     */
    public void appendToken(String appId, final String token) {
        if (PatchProxy.isSupport(new Object[]{appId, token}, this, changeQuickRedirect, false, "f5cf7d585d1d906d8b4bd772bce97b4d", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{appId, token}, this, changeQuickRedirect, false, "f5cf7d585d1d906d8b4bd772bce97b4d", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (appId != null) {
            ArrayList<String> auth = auths.get(appId);
            if (auth != null) {
                auth.add(2, token);
            }
        }
    }

    /**
     * A null buffer returns -3, a code below -2 like the ones treated as failure in
     * noticeTaskSetReady; otherwise it reads from the cache's play data for the segment.
     */
    public int getVoiceData(String segmentId, byte[] data) {
        if (PatchProxy.isSupport(new Object[]{segmentId, data}, this, changeQuickRedirect, false, "10f571b3296ac71314824a0978786fd8", 4611686018427387904L, new Class[]{String.class, byte[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{segmentId, data}, this, changeQuickRedirect, false, "10f571b3296ac71314824a0978786fd8", new Class[]{String.class, byte[].class}, Integer.TYPE)).intValue();
        }
        if (data == null) {
            return -3;
        }
        return cacheManager.getPlayVoiceData(segmentId, data);
    }

    /**
     * Clearing the id first means later events for the stopped segment no longer match and are
     * looked up in callbacks instead; playCallback and the waiting queue are left as they are.
     */
    public void stopPlayVoice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d184aaa3e2be8c8c22deb56c6a7a766", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d184aaa3e2be8c8c22deb56c6a7a766", new Class[0], Void.TYPE);
            return;
        }
        currentPlaySegmentId = null;
        if (cacheManager != null) {
            cacheManager.clearPlayVoice();
        }
    }

    /**
     * Passes the cache manager's per-request state arrays through unchanged.
     */
    public List<RequestData>[] getPlayRequestState(String segmentId) {
        if (PatchProxy.isSupport(new Object[]{segmentId}, this, changeQuickRedirect, false, "d50f3190373f3380d7e8cd979c615f19", 4611686018427387904L, new Class[]{String.class}, List[].class)) {
            return (List[]) PatchProxy.accessDispatch(new Object[]{segmentId}, this, changeQuickRedirect, false, "d50f3190373f3380d7e8cd979c615f19", new Class[]{String.class}, List[].class);
        }
        return cacheManager.getPlayRequestState(segmentId);
    }

    /**
     * Holds a waiting play request until performNextPlayTask makes it current by copying its id
     * and callback into the shared fields.
     */
    private class PlayVoiceTask {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String segmentId;
        public TTSTask ttsTask;
        public TTSPlayCallback callback;
    }

    /**
     * Affects only tasks that workers build after this call, since uuid is read when each task is
     * assembled.
     */
    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public String getUUID() {
        return uuid;
    }

    /**
     * Values below zero are not rejected here, unlike in Builder.build.
     */
    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getCatId() {
        return catId;
    }
}
