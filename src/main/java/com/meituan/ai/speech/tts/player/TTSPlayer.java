/*
 * Plays synthesized speech through a streaming AudioTrack set to 16 kHz, mono, 16-bit PCM. play()
 * either starts a job right away or, when TTSManager already has a play task running, queues a
 * PlayTask for playNextText to replay later. A started job asks TTSManager to synthesize the text
 * under a new segment id. When the manager reports voice data ready, a play thread loops: it pulls
 * chunks with getVoiceData and writes them to the track until a read returns a negative control
 * code. The track, the release, pause and buffering flags, and the current session fields are
 * shared between caller threads, manager callbacks and the play thread. stop() clears the session
 * and releases the track, and the next play() rebuilds it through initPlayer.
 */
package com.meituan.ai.speech.tts.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.support.annotation.Keep;
import android.util.Log;

import com.meituan.ai.speech.base.log.CatMonitor;
import com.meituan.ai.speech.base.utils.NetworkUtils;
import com.meituan.ai.speech.tts.TTSConfig;
import com.meituan.ai.speech.tts.TTSManager;
import com.meituan.ai.speech.tts.constant.NetConstants;
import com.meituan.ai.speech.tts.constant.PlayerConstants;
import com.meituan.ai.speech.tts.data.RequestData;
import com.meituan.ai.speech.tts.errorcode.TTSErrorCode;
import com.meituan.ai.speech.tts.log.SPLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

/**
 * TTS播放器
 */
@Keep
public class TTSPlayer {
    /**
     * Every method first asks PatchProxy.isSupport with this field; when that returns true,
     * accessDispatch handles the call and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Keep
    private class PlayTask {
        public String clientId;
        public String text;
        public TTSConfig config;
        public TTSPlayerCallback callback;
    }
    /**
     * Limit on consecutive empty reads counted in bufferRequestCount; onVoiceReady stops the
     * session and reports a buffer error once the count reaches it.
     */
    private static final int BUFFER_MAX_COUNT = 20;
    private static final String TAG = "TTSPlayer";
// 播放器
    private AudioTrack trackPlayer;
    /**
     * Stream type handed to the AudioTrack constructor; kept here so play() can rebuild the track
     * after stop() has set trackPlayer to null.
     */
    private int audioSource;
    /**
     * Byte size used for each chunk read from TTSManager; stop() sets it to 0, and initPlayer
     * computes it again.
     */
    private int bufSize;
// 播放器状态会在多个线程中读写，使用AtomicBoolean
    private AtomicBoolean isReleasePlayer;
    /**
     * Counts BUFFER_END reads since the last read that returned data; it is reset to 0 on data, on
     * end of data and on a segment error.
     */
    private AtomicInteger bufferRequestCount;
    /**
     * Set by pause(), cleared by resume() and stop(); while it is true, onVoiceReady does not
     * start a play thread.
     */
    private AtomicBoolean isPausing;
    /**
     * Wall-clock milliseconds of the first onVoiceReady since the last stop(); at end of data it
     * is compared with the first request time to give the first-play delay.
     */
    private long firstRequestPlayDataTime;
// Player对应的回调通知
    private TTSPlayerCallback currentCallback;
// 当前正在播放的ClientId和segmentId
    private String currentClientId;
    /**
     * Built in play() as "and_" plus the current millisecond time; resume() uses it to restart
     * reading the same segment.
     */
    private String currentSegmentId;
// 播放结束后是否不自动停止
    private boolean noAutoStop;
// 所有未播放的任务列表
    private List<PlayTask> nextTaskList;
// 播放线程，从TTSManager中不断读取语音数据并写入播放器，读取完才结束
    private Thread playThread;
//   TTS合成状态
    private List<RequestData>[] requestState;
    /**
     * 构造播放器
     */
    public TTSPlayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84fe7c73d43a49884a6d47809de5b723", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84fe7c73d43a49884a6d47809de5b723", new Class[0], Void.TYPE);
            return;
        }
        // No track is created here; initPlayer must run before playback, and Builder.build does
        // that.
        this.isReleasePlayer = new AtomicBoolean(false);
        this.bufferRequestCount = new AtomicInteger(0);
        this.isPausing = new AtomicBoolean(false);
        // -1表示尚未记录首次拿到播放数据的时间
        this.firstRequestPlayDataTime = -1;
        this.nextTaskList = new ArrayList<>();
    }
    /**
     * 初始化播放器
     *
     * @param audioSource 音频来源
     */
    public void initPlayer(int audioSource) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(audioSource)}, this, changeQuickRedirect, false, "529b11a507c8ea6247840620bf78577a", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(audioSource)}, this, changeQuickRedirect, false, "529b11a507c8ea6247840620bf78577a", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // 此处audioSource必须传递进来，用户不传时默认为AudioManager.STREAM_MUSIC
        this.audioSource = audioSource;
        // 获得缓冲区字节大小
        bufSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the parameters are unsupported, and
        // a 16-bit sample takes 2 bytes. The check below therefore rejects negative and odd sizes
        // and falls back to 6400 bytes, which is 3200 samples or 0.2 s at 16 kHz.
        Log.e(TAG,"bufSize="+bufSize);
        // 检验 buffersize，避免错误
        if (bufSize % 2 != 0 || bufSize < 1) {
            // 使用默认值
            bufSize = 6400;
        }
        // The track buffer is four times bufSize. With the 6400-byte fallback that is 25600 bytes,
        // about 0.8 s of audio at 32000 bytes per second.
        trackPlayer = new AudioTrack(this.audioSource, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufSize * 4, AudioTrack.MODE_STREAM);
        // Clearing the release flag lets isPlaying, isPaused and the play thread treat the new
        // track as usable after an earlier stop() set the flag.
        this.isReleasePlayer.set(false);
    }
    /**
     * 开始播放文本
     *
     * @param clientId 客户端id
     * @param text     播放文本
     * @param config   播放配置
     * @param callback 播放器回调
     */
    public void play(final String clientId, final String text, TTSConfig config, final TTSPlayerCallback callback) {
        if (PatchProxy.isSupport(new Object[]{clientId, text, config, callback}, this, changeQuickRedirect, false, "10766b60b37d7859308e93d2cfcf0db6", 4611686018427387904L, new Class[]{String.class, String.class, TTSConfig.class, TTSPlayerCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clientId, text, config, callback}, this, changeQuickRedirect, false, "10766b60b37d7859308e93d2cfcf0db6", new Class[]{String.class, String.class, TTSConfig.class, TTSPlayerCallback.class}, Void.TYPE);
            return;
        }
        // A busy manager does not interrupt the running job; the request is only queued, and a
        // caller must invoke playNextText to start it later.
        if (!TTSManager.getInstance().hasPlayTaskPerforming()) {
            // 直接播放
            if (trackPlayer == null) {
                // stop() sets trackPlayer to null, so a play() after a stop rebuilds the track
                // with the stored stream type.
                initPlayer(this.audioSource);
            }
            if (callback != null) {
                callback.onReady();
            }
            this.currentCallback = callback;
            this.currentClientId = clientId;
            // On this path config is dereferenced, so it must not be null; the queued path only
            // stores it.
            this.noAutoStop = config.getNoAutoStop();
            // segmentId目前使用 and_ + 当前时间戳
            this.currentSegmentId = "and_" + System.currentTimeMillis();
            // The manager answers through this callback: onVoiceReady when data for the segment
            // can be read, onFailed when synthesis fails.
            TTSManager.getInstance().translateAndPlayVoice(clientId, text, currentSegmentId, config, new TTSPlayCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onVoiceReady(String segmentId) {
                    if (PatchProxy.isSupport(new Object[]{segmentId}, this, changeQuickRedirect, false, "3a7bc74a66d4ada3873431ad85fe7368", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{segmentId}, this, changeQuickRedirect, false, "3a7bc74a66d4ada3873431ad85fe7368", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // TTS首次播放需要统计数据
                    if (TTSPlayer.this.firstRequestPlayDataTime == -1) {
                        // Recorded only on the first ready notice since the last stop(), so the
                        // reported delay measures time to first audio, not to later chunks.
                        TTSPlayer.this.firstRequestPlayDataTime = System.currentTimeMillis();
                    }
// 检查是否到达最大重试次数，避免sdk进入死循环
                    if (TTSPlayer.this.bufferRequestCount.get() >= BUFFER_MAX_COUNT) {
                        SPLog.INSTANCE.e(TAG, "缓冲重试次数超过最大值，已经重试次数=" + TTSPlayer.this.bufferRequestCount);
                        // The callback is copied into a local first because stop() sets
                        // currentCallback to null.
                        TTSPlayerCallback failedCallback = TTSPlayer.this.currentCallback;
                        TTSPlayer.this.stop();
                        if (failedCallback != null) {
                            failedCallback.onFailed(TTSErrorCode.AUDIO_PLAYER_BUFFER_ERROR, "设置的segmentId不同于正在播放的");
                        }
                    }
                    // 开始读取播放
                    if (TTSPlayer.this.trackPlayer != null) {
                        TTSPlayer.this.trackPlayer.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onMarkerReached(AudioTrack track) {
                            }
                            @Override
                            public void onPeriodicNotification(AudioTrack track) {
                            }
                        });
                        // A play thread is only created for an initialized track that is not
                        // paused. While paused, resume() creates the thread later from
                        // currentSegmentId.
                        if (TTSPlayer.this.trackPlayer.getState() == AudioTrack.STATE_INITIALIZED) {
                            if (!TTSPlayer.this.isPausing.get()) {
                                // currentCallback is the callback given to play() unless stop()
                                // has run since then, in which case it is null and
                                // createPlayThread returns without starting anything.
                                TTSPlayer.this.createPlayThread(segmentId, TTSPlayer.this.currentCallback);
                            }
                        } else {
                            SPLog.INSTANCE.e(TAG, "TrackPlayer没有被成功初始化，不能使用");
                            if (TTSPlayer.this.currentCallback != null) {
                                TTSPlayer.this.currentCallback.onFailed(TTSErrorCode.AUDIO_PLAYER_INIT_ERROR, "AudioTrack初始化失败");
                            }
                        }
                    }
                }
                @Override
                public void onFailed(String segmentId, int code, String message) {
                    if (PatchProxy.isSupport(new Object[]{segmentId, Integer.valueOf(code), message}, this, changeQuickRedirect, false, "d0c9a62021ed8be2c55faf4fa480b1e5", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{segmentId, Integer.valueOf(code), message}, this, changeQuickRedirect, false, "d0c9a62021ed8be2c55faf4fa480b1e5", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    SPLog.INSTANCE.e(TAG, "失败 segmentId=" + segmentId + "  code=" + code + "   message=" + message);
                    // onFailed reports through the captured play() argument, not the field, so the
                    // caller is still told after stop() has cleared currentCallback.
                    TTSPlayer.this.stop();
                    if (callback != null) {
                        callback.onFailed(code, message);
                    }
                }
            });
        } else {
            // 加入队列等待执行
            PlayTask task = new PlayTask();
            task.clientId = clientId;
            task.text = text;
            task.config = config;
            task.callback = callback;
            nextTaskList.add(task);
        }
    }
    /**
     * Both arguments must be non-null, or nothing starts; resume() after stop() lands here with
     * nulls. Each call replaces playThread without interrupting a thread started earlier.
     */
    private void createPlayThread(final String segmentId, final TTSPlayerCallback callback) {
        if (PatchProxy.isSupport(new Object[]{segmentId, callback}, this, changeQuickRedirect, false, "abba46a2c0c4e258d0230b44e6b19903", 4611686018427387904L, new Class[]{String.class, TTSPlayerCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{segmentId, callback}, this, changeQuickRedirect, false, "abba46a2c0c4e258d0230b44e6b19903", new Class[]{String.class, TTSPlayerCallback.class}, Void.TYPE);
            return;
        }
        if (segmentId == null || callback == null) {
            return;
        }
        this.playThread = new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbb772f3fa55b4a354a01714fc3bd08b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbb772f3fa55b4a354a01714fc3bd08b", new Class[0], Void.TYPE);
                    return;
                }
                if (SPLog.INSTANCE.isDebug()) {
                    SPLog.INSTANCE.d(TAG, "启动新线程读取TTS语音数据 thread=" + Thread.currentThread().getName());
                }
                // The field is read once into a local, so the null check, the state check and
                // play() all act on the same object even if stop() sets the field to null
                // meanwhile.
                final AudioTrack track = TTSPlayer.this.trackPlayer;
                if (!TTSPlayer.this.isReleasePlayer.get() && track != null && track.getState() == AudioTrack.STATE_INITIALIZED) {
                    // 播放音乐
                    track.play();
                } else {
                    SPLog.INSTANCE.e(TAG, "TrackPlayer没有被成功初始化，不能使用");
                    if (TTSPlayer.this.currentCallback != null) {
                        TTSPlayer.this.currentCallback.onFailed(TTSErrorCode.AUDIO_PLAYER_INIT_ERROR, "AudioTrack初始化失败");
                    }
                }
                if (callback != null) {
                    callback.onStart();
                    if (track != null) {
                        Log.d("tts_debug", "采样率" + track.getPlaybackRate());
                    }
                }
// 不断读取语音数据
                int singleReadDataLength;
                // getVoiceData fills this array and returns a byte count of zero or more, or a
                // negative control code handled by the branches below.
                byte[] buffer = new byte[bufSize];
                do {
                    // Return values other than a byte count are BUFFER_END (no data yet),
                    // BUFFER_ALL_END (all data read) and BUFFER_GET_ERROR_SEGMENT_ID (segment
                    // mismatch).
                    singleReadDataLength = TTSManager.getInstance().getVoiceData(segmentId, buffer);
                    SPLog.INSTANCE.d(TAG, "读取语音数据的长度=" + singleReadDataLength);
                    if (singleReadDataLength >= 0) {
                        // 正常状态，继续读取
                        TTSPlayer.this.bufferRequestCount.set(0);
                        // write返回 -3、-2、-6 时视为写入失败
                        if (!TTSPlayer.this.isReleasePlayer.get() && TTSPlayer.this.trackPlayer.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
                            try {
                                // Only the length the read reported is written to the track on
                                // every pass.
                                int writeResult = TTSPlayer.this.trackPlayer.write(buffer, 0, singleReadDataLength);
                                // A fresh array is allocated after each write, so the next read
                                // fills a new buffer rather than the one just handed to the track.
                                buffer = new byte[bufSize];
                                // These three AudioTrack error codes are reported through
                                // onFailed, but the loop keeps reading afterwards.
                                if (writeResult == AudioTrack.ERROR_INVALID_OPERATION || writeResult == AudioTrack.ERROR_BAD_VALUE
                                    || writeResult == AudioTrack.ERROR_DEAD_OBJECT) {
                                    if (callback != null) {
                                        callback.onFailed(TTSErrorCode.AUDIO_PLAYER_PLAY_ERROR, "write method error code = " + writeResult);
                                    }
                                }
                            } catch (Exception e) {
                                if (callback != null) {
                                    callback.onFailed(TTSErrorCode.AUDIO_PLAYER_PLAY_ERROR, e.getMessage());
                                }
                            }
                        }
                    } else if (singleReadDataLength == PlayerConstants.BUFFER_END) {
                        // 没有数据，开始缓冲
                        SPLog.INSTANCE.d(TAG, "开始缓冲语音数据");
                        // Each empty read adds one to the count and fires onBuffer; onVoiceReady
                        // checks the total against BUFFER_MAX_COUNT.
                        TTSPlayer.this.bufferRequestCount.set(TTSPlayer.this.bufferRequestCount.get()+1);
                        if (callback != null) {
                            callback.onBuffer();
                        }
                    } else if (singleReadDataLength == PlayerConstants.BUFFER_ALL_END) {
                        // 读取完成
                        SPLog.INSTANCE.d(TAG, "读取完全部的语音数据");
                        // 统计数据
                        TTSPlayer.this.uploadCatBufferCount();
                        // Stored for getRequestState; the first entry of the first list supplies
                        // the request time used below.
                        TTSPlayer.this.requestState = TTSManager.getInstance().getPlayRequestState(segmentId);
                        if (TTSPlayer.this.requestState != null && TTSPlayer.this.requestState.length > 0
                            && TTSPlayer.this.requestState[0] != null && TTSPlayer.this.requestState[0].size() > 0) {
                            // 计算首次播报的时延
                            if (TTSPlayer.this.firstRequestPlayDataTime != -1) {
                                // Example: first data arrived at 1000500 ms and the first request
                                // was sent at 1000000 ms, so 500 is uploaded as the first-play
                                // delay.
                                TTSPlayer.this.uploadCatFirstPlayTime(TTSPlayer.this.firstRequestPlayDataTime - TTSPlayer.this.requestState[0].get(0)
                                    .getRequestTime());
                            }
                        }
                        TTSPlayer.this.bufferRequestCount.set(0);
                        // With noAutoStop set, the track and the session fields stay in place
                        // after the data ends. onEnd is called in both cases through the captured
                        // callback.
                        if (!TTSPlayer.this.noAutoStop) {
                            // 自动结束
                            TTSPlayer.this.stop();
                        }
                        if (callback != null) {
                            // 播放完毕的时候触发完成回调
                            callback.onEnd();
                        }
                    } else if (singleReadDataLength == PlayerConstants.BUFFER_GET_ERROR_SEGMENT_ID) {
                        // 读取出错
                        SPLog.INSTANCE.e(TAG, "读取出错");
                        TTSPlayer.this.bufferRequestCount.set(0);
                        // The session is stopped before onFailed, so by the time the caller is
                        // notified the track has been released and the manager told to stop.
                        TTSPlayer.this.stop();
                        if (callback != null) {
                            callback.onFailed(TTSErrorCode.AUDIO_PLAYER_SEGMENT_ID_ERROR, "设置的segmentId不同于正在播放的");
                        }
                    }
                } while (singleReadDataLength >= 0 && !Thread.currentThread().isInterrupted());
            }
        });
        // The thread runs on its own; this method returns at once, and results arrive only through
        // the callback.
        this.playThread.start();
    }
    /**
     * 上传第一次播报的首次时延
     *
     * @param delayTime 延迟时间
     */
    private void uploadCatFirstPlayTime(long delayTime) {
        // Sends the first-play delay as "tts-play_time", tagged with the current client id and
        // network type. Nothing is sent without a network. Any exception is logged and swallowed,
        // so metrics never break playback.
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(delayTime)}, this, changeQuickRedirect, false, "853425c954d9653119c2eec7dcae9c40", 4611686018427387904L, new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(delayTime)}, this, changeQuickRedirect, false, "853425c954d9653119c2eec7dcae9c40", new Class[]{long.class}, Void.TYPE);
            return;
        }
        try {
// 首次播报时延
            List<Pair<String, String>> paramList = new ArrayList<>();
            // currentClientId is read at call time; stop() sets it to null.
            paramList.add(new Pair<>("secretKey", this.currentClientId));
// 操作网络类型
            int netType = NetworkUtils.getAPNType(TTSManager.getInstance().getApplicationContext());
            String netTypeValue = "";
            switch (netType) {
                // Returning here inside the try skips the upload entirely when there is no
                // network.
                case NetConstants.STATE_NO_NET:
                    // 无网络时不上报
                    return;
                case NetConstants.STATE_WIFI:
                    // wifi网络
                    netTypeValue = "WIFI";
                    break;
                case NetConstants.STATE_2G:
                    // 2g网络
                    netTypeValue = "2G";
                    break;
                case NetConstants.STATE_3G:
                    // 3g网络
                    netTypeValue = "3G";
                    break;
                case NetConstants.STATE_4G:
                    // 4g网络
                    netTypeValue = "4G";
                    break;
                // Any other network type is sent with an empty net_type value.
                default:
                    // 其他网络
                    break;
            }
            paramList.add(new Pair<>("net_type", netTypeValue));
// 首次播报的首次时延
            List<Float> valueList = new ArrayList<>();
            // The delay in milliseconds is sent as a float, for example 500 becomes 500.0.
            valueList.add(delayTime * 1.0f);
            Pair<String, List<Float>> indicator = new Pair<>("tts-play_time", valueList);
            List<Pair<String, List<Float>>> indicatorList = new ArrayList<>();
            indicatorList.add(indicator);
            CatMonitor.INSTANCE.uploadCustomIndicator(TTSManager.getInstance().getApplicationContext(), indicatorList, paramList);
        } catch (Exception e) {
// 上报异常不抛出
            SPLog.INSTANCE.e(TAG, "上传cat出现异常:" + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * 上传缓冲次数
     */
    private void uploadCatBufferCount() {
        // Sends the bufferRequestCount value at the moment of the call as "tts-buffer_count",
        // tagged with the current client id; failures are only logged.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ed7b3e64afce4e11a5bd9f09c613e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ed7b3e64afce4e11a5bd9f09c613e33", new Class[0], Void.TYPE);
            return;
        }
        try {
            // 缓冲次数
            Pair<String, String> param = new Pair<>("secretKey", this.currentClientId);
            List<Pair<String, String>> paramList = new ArrayList<>();
            paramList.add(param);
            List<Float> valueList = new ArrayList<>();
            valueList.add(this.bufferRequestCount.get() * 1.0f);
            Pair<String, List<Float>> indicator = new Pair<>("tts-buffer_count", valueList);
            List<Pair<String, List<Float>>> indicatorList = new ArrayList<>();
            indicatorList.add(indicator);
            CatMonitor.INSTANCE.uploadCustomIndicator(TTSManager.getInstance().getApplicationContext(), indicatorList, paramList);
        } catch (Exception e) {
// 上报异常不抛出
            SPLog.INSTANCE.e(TAG, "上传cat出现异常:" + e.getMessage());
            e.printStackTrace();
        }
    }
    /**
     * 停止TTS播放
     */
    public void stop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f05c361e852f8e81897035c6fef71e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f05c361e852f8e81897035c6fef71e4", new Class[0], Void.TYPE);
            return;
        }
        SPLog.INSTANCE.d(TAG, "stop()停止播放");
        // Clearing the session fields and the pause flag first lets a later play() begin from a
        // blank session.
        this.isPausing.set(false);
        this.currentCallback = null;
        this.currentSegmentId = null;
        this.currentClientId = null;
        this.noAutoStop = false;
        this.firstRequestPlayDataTime = -1;
        // The track is left untouched when it is null or already stopped. The manager stop at the
        // end still runs.
        if (this.trackPlayer != null && this.trackPlayer.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
            if (this.trackPlayer.getState() == AudioTrack.STATE_INITIALIZED) {
                // 若播放线程存活，中断它
                if (this.playThread != null && this.playThread.isAlive()) {
                    // Interrupting makes the read loop exit at its next condition check.
                    this.playThread.interrupt();
                }
                if (!this.isReleasePlayer.get()) {
                    // The flag is set before the track is stopped and released, so the play
                    // thread's check before each write sees the release.
                    this.isReleasePlayer.set(true);
                    try {
                        this.trackPlayer.stop();
                        this.trackPlayer.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.trackPlayer = null;
                    // bufSize goes to 0 together with the track; initPlayer computes it again
                    // before the next playback.
                    this.bufSize = 0;
                }
            }
        }
// 需要结束TTSManager进行语音合成、播放的工作。
        if (TTSManager.getInstance() != null) {
            // This runs whatever the track's state was, so synthesis and reading in the manager
            // end even when no track was playing.
            TTSManager.getInstance().stopPlayVoice();
        }
    }
    /**
     * 暂停TTS播放
     */
    public void pause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1edca84308040df74e1b9a15f00eaf35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1edca84308040df74e1b9a15f00eaf35", new Class[0], Void.TYPE);
            return;
        }
// 标记暂停，避免onVoiceReady时启动播放线程
        this.isPausing.set(true);
        // Computed once here and reused for both the debug log and the decision below.
        boolean isPlaying = isPlaying();
        if (SPLog.INSTANCE.isDebug()) {
            if (this.trackPlayer != null) {
                SPLog.INSTANCE.d(TAG, "pause()暂停播放\nisPlaying=" + isPlaying + "\nis_state_init=" + (this.trackPlayer.getState() == AudioTrack.STATE_INITIALIZED)
                    + "\nisReleasePlayer=" + this.isReleasePlayer);
            } else {
                SPLog.INSTANCE.d(TAG, "pause()暂停播放\nisPlaying=" + isPlaying + "\nplayer= null" + "\nisReleasePlayer=" + this.isReleasePlayer);
            }
        }
        // When the track is not playing, pause() only sets the flag. For example, a pause before
        // onVoiceReady keeps the play thread from ever starting.
        if (isPlaying) {
            if (this.playThread != null && this.playThread.isAlive()) {
                // 若播放线程存活，中断它
                this.playThread.interrupt();
            }
            try {
                // The interrupt ends the read loop, so nothing more is written while the track is
                // paused; resume() starts a new thread to continue.
                this.trackPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
                if (this.currentCallback != null) {
                    this.currentCallback.onFailed(TTSErrorCode.AUDIO_PLAYER_PAUSE_ERROR, e.getMessage());
                }
            }
        }
    }
    /**
     * 继续播放TTS
     */
    public void resume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2960a4ce7299e21c48916373f56d0a56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2960a4ce7299e21c48916373f56d0a56", new Class[0], Void.TYPE);
            return;
        }
        // The new thread calls track.play() again, which restarts the paused track, and it fires
        // onStart a second time.
        this.isPausing.set(false);
        SPLog.INSTANCE.d(TAG, "resume()恢复播放");
        // After stop() the segment id and callback are null, so createPlayThread returns and this
        // resume has no effect.
        if (isPaused() || !isPlaying()) {
// pause()时播放线程已被中断，因此需要重新创建播放线程
            createPlayThread(this.currentSegmentId, this.currentCallback);
        }
    }
    /**
     * 播放列表的下一段文本
     */
    public boolean playNextText() {
        // Returns true when a queued task was removed from the front and passed to play(). Returns
        // false when the manager is busy or the queue is empty.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a7ae76aa514eaa3edab0ac60ba6b8a1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a7ae76aa514eaa3edab0ac60ba6b8a1", new Class[0], Boolean.TYPE);
        }
        if (!TTSManager.getInstance().hasPlayTaskPerforming() && this.nextTaskList.size() != 0) {
            PlayTask task = this.nextTaskList.remove(0);
            play(task.clientId, task.text, task.config, task.callback);
            return true;
        }
        return false;
    }
    /**
     * 判断是否正在播放
     *
     * @return 是否正在播放
     */
    public boolean isPlaying() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d085fe25b291ea0e47a7f070eeb575a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d085fe25b291ea0e47a7f070eeb575a", new Class[0], Boolean.TYPE);
        }
        // isPlaying, isPaused and isStopped share this guard: a null, uninitialized or released
        // track makes all three false at once, as after stop().
        if (this.trackPlayer != null && this.trackPlayer.getState() == AudioTrack.STATE_INITIALIZED && !this.isReleasePlayer.get()) {
            return this.trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
        } else {
            return false;
        }
    }
    /**
     * 判断是否正在暂停
     *
     * @return 是否正在暂停
     */
    public boolean isPaused() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c72ed4c2774e0022b68a6bd714a028af", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c72ed4c2774e0022b68a6bd714a028af", new Class[0], Boolean.TYPE);
        }
        if (this.trackPlayer != null && this.trackPlayer.getState() == AudioTrack.STATE_INITIALIZED && !this.isReleasePlayer.get()) {
            return this.trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_PAUSED;
        } else {
            return false;
        }
    }
    /**
     * 判断是否已经停止
     *
     * @return 是否已经停止
     */
    public boolean isStopped() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e58614b2a7329c4e9b86bb29ad20bf90", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e58614b2a7329c4e9b86bb29ad20bf90", new Class[0], Boolean.TYPE);
        }
        if (this.trackPlayer != null && this.trackPlayer.getState() == AudioTrack.STATE_INITIALIZED && !this.isReleasePlayer.get()) {
            return this.trackPlayer.getPlayState() == AudioTrack.PLAYSTATE_STOPPED;
        } else {
            return false;
        }
    }
    /**
     * 获取TTS合成状态
     */
    public List<RequestData>[] getRequestState() {
        // Set by the play thread when all data has been read; null until the first playback
        // completes.
        return this.requestState;
    }
    @Keep
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stream type for the built player; the constructor sets it to AudioManager.STREAM_MUSIC
         * unless setAudioSource changes it.
         */
        private int AudioSourceType;
        public Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "adcbd68b9842308ceba25dd5c5d2d9d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "adcbd68b9842308ceba25dd5c5d2d9d6", new Class[0], Void.TYPE);
                return;
            }
// 默认AudioSourceType为AudioManager.STREAM_MUSIC
            this.AudioSourceType = AudioManager.STREAM_MUSIC;
        }
        /**
         * The value goes straight to the AudioTrack constructor as the stream type, with no check.
         */
        public Builder setAudioSource(int AudioSource) {
            AudioSourceType = AudioSource;
            return this;
        }
        public TTSPlayer build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b3208b02883d74c2a6b7bd9db56509b", 4611686018427387904L, new Class[0], TTSPlayer.class)) {
                return (TTSPlayer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b3208b02883d74c2a6b7bd9db56509b", new Class[0], TTSPlayer.class);
            }
            TTSPlayer player = new TTSPlayer();
            // 初始化播放器
            player.initPlayer(AudioSourceType);
            return player;
        }
    }
}
