/*
 * Speaks text aloud using one of three paths: the system TextToSpeech engine set to Chinese, a
 * cached audio file in a shared sound folder, or a pluggable TTS engine that writes new audio into
 * that folder. init starts the system engine asynchronously. Only when that fails does it prepare
 * the folder, the list of cached file names, a reused MediaPlayer and a starting engine. speak
 * then picks a path according to which of these fields are set, and reports the call and the
 * chosen path through report. Each method first asks PatchProxy whether a replacement body exists
 * and, if so, dispatches there and returns without running its own code.
 */
package cn.quavedex.posmini.tts;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import cn.quavedex.posmini.config.RemoteConfig;
import cn.quavedex.posmini.platform.statistics.StatisticsUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.StringUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Construct on a thread that has a Looper, because the Handler made in the constructor binds to
 * that thread and every init result is posted back to it.
 */
public class CachedTTS {
    /**
     * Every PatchProxy.isSupport check below reads this field; a method's own body runs only when
     * that check reports no replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "CachedTTS";
    /**
     * Absolute path of the Android/tts folder in public storage, ending in a slash so a file name
     * can be appended directly. It stays null unless init falls back from the system engine.
     */
    private String mSoundDir;
    /**
     * Holds bare names, not paths, of files in the sound folder. It is filled from disk once in
     * init, extended after each successful synthesis, and searched with the MD5 name of the text.
     */
    private List<String> mExistsSounds;
    private MediaPlayer mPlayer;
    /**
     * Stays set only while the system engine is usable. speak checks it first, so clearing it is
     * what enables the cache and engine paths.
     */
    private TextToSpeech mSystemTts;
    /**
     * Engine for phrases that are not yet cached; checkThirdTTS may replace it with the other
     * engine type before each synthesis.
     */
    private TTS mTts;
    private Handler handler;
    private Context application;

    public CachedTTS() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0888edeab7a5a221f8552a38e5e6f373", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0888edeab7a5a221f8552a38e5e6f373", new Class[0], Void.TYPE);
        } else {
            this.mExistsSounds = new ArrayList();
            this.handler = new Handler();
        }
    }

    public void init(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "5b3bdc91f6c88b22bd040c6b4423bb00", 4611686018427387904L, new Class[]{Context.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "5b3bdc91f6c88b22bd040c6b4423bb00", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Keeps the application context so that engines created later by checkThirdTTS are not
        // bound to a caller's short-lived context.
        application = context.getApplicationContext();
        // setSuccess posts this callback to the constructor's thread, so the fields it sets are
        // written on that thread.
        initSystemTts(context, (success) -> {
            if (PatchProxy.isSupport(new Object[]{context, new Byte(success ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "4eb6daec87e09c453d27088b3a49b9fa", 4611686018427387904L,
                    new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Byte(success ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, "4eb6daec87e09c453d27088b3a49b9fa",
                        new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // A usable system engine needs nothing else, so the folder, player and engine stay
            // unset.
            if (success) return;

            // Needed when the engine reported a status other than SUCCESS, because initSystemTts
            // leaves the field set in that case.
            mSystemTts = null;
            //没有系统TTS,初始化MTTTS
            File sd = Environment.getExternalStoragePublicDirectory(
                    "Android"
            );
            File dir = new File(sd, "tts");
            if (!dir.exists()) {
                // If the folder still does not exist after this, listFiles returns null and the
                // cache starts empty.
                dir.mkdirs();
            }
            mSoundDir = dir.getAbsolutePath() + "/";
            loadSoundFiles(dir);
            // The player must exist before speak can reach play, and speak only does so once a
            // cached name matches.
            initPlayer();
            // MTTTS is the starting engine; checkThirdTTS may replace it according to remote
            // config when speak first needs synthesis.
            mTts = new MTTTS();
            mTts.init(context);
        });
    }

    /**
     * The return value is the same on every path. The real outcome reaches sc later, through
     * setSuccess.
     */
    private boolean initSystemTts(Context context, TTS.SuccessCallback sc) {
        if (PatchProxy.isSupport(new Object[]{context, sc}, this, changeQuickRedirect, false,
                "a3cb2f4baf7a12ec286ce12d70025169", 4611686018427387904L,
                new Class[]{Context.class, TTS.SuccessCallback.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, sc}, this, changeQuickRedirect,
                    false, "a3cb2f4baf7a12ec286ce12d70025169",
                    new Class[]{Context.class, TTS.SuccessCallback.class}, Boolean.TYPE)).booleanValue();
        }
        // The field is assigned before the listener can run, and the listener relies on this when
        // it reads mSystemTts.
        mSystemTts = new TextToSpeech(context, (status) -> {
            if (PatchProxy.isSupport(new Object[]{sc, new Integer(status)}, this, changeQuickRedirect, false,
                    "18e186dfa2c8e792f7b99bd63e86d72d", 4611686018427387904L,
                    new Class[]{TTS.SuccessCallback.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sc, new Integer(status)}, this, changeQuickRedirect, false,
                        "18e186dfa2c8e792f7b99bd63e86d72d",
                        new Class[]{TTS.SuccessCallback.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            LogUtil.logI(TAG, "init system tts:" + status);
            if (status == TextToSpeech.SUCCESS) {
                LogUtil.logI(TAG, "default engine:" + mSystemTts.getDefaultEngine());
                // Tests the China locale. The result decides which locale to set, and any other
                // result, such as missing data or an unsupported language, counts as failure.
                int ret = mSystemTts.isLanguageAvailable(Locale.CHINA);
                LogUtil.logI(TAG, "系统中文TTS：" + ret);
                // LANG_AVAILABLE means Chinese is supported without the China variant, so the
                // language alone is set.
                if (ret == TextToSpeech.LANG_AVAILABLE) {
                    mSystemTts.setLanguage(Locale.CHINESE);
                    setSuccess(sc, true);
                } else if (ret == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                    //设置播放器语言为中文
                    LogUtil.logI(TAG, "设置中文引擎");
                    // LANG_COUNTRY_AVAILABLE means the China variant itself is supported, so the
                    // full locale is set.
                    mSystemTts.setLanguage(Locale.CHINA);
                    setSuccess(sc, true);
                } else {
                    // Cleared here so that speak never uses an engine that lacks Chinese.
                    mSystemTts = null;
                    setSuccess(sc, false);
                }
            } else {
                // The field stays set on this path; init's callback clears it.
                setSuccess(sc, false);
            }
        });
        return true;
    }

    private void checkThirdTTS() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d685cec9ca27f50cc34e3cb71392cda2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d685cec9ca27f50cc34e3cb71392cda2", new Class[0], Void.TYPE);
            return;
        }
        // Remote config picks the engine, and a new instance is made only when the current one is
        // of the other type, so repeated calls keep the same initialized engine. For example, if
        // mTts is an MTTTS and useXFTTS turns true, the next uncached phrase creates and
        // initializes an XFTTS.
        if (RemoteConfig.useXFTTS()) {
            if (!(mTts instanceof XFTTS)) {
                mTts = new XFTTS();
                mTts.init(application);
                LogUtil.logI(TAG, "切换到讯飞TTS");
            }
        } else {
            if (!(mTts instanceof MTTTS)) {
                mTts = new MTTTS();
                mTts.init(application);
                LogUtil.logI(TAG, "切换到星河TTS");
            }
        }
    }

    /**
     * Moves the result from the TextToSpeech listener's thread to the Handler's thread, so init's
     * fallback and its field writes run there. A null callback is ignored.
     */
    private void setSuccess(TTS.SuccessCallback sc, boolean success) {
        if (PatchProxy.isSupport(new Object[]{sc, new Byte(success ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "94bea68d673f4b7a85fbb90a6fafc0e2", 4611686018427387904L,
                new Class[]{TTS.SuccessCallback.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sc, new Byte(success ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "94bea68d673f4b7a85fbb90a6fafc0e2",
                    new Class[]{TTS.SuccessCallback.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        //通过handler回调
        handler.post(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "74de0a974ef316fa6f198f33b615ca0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "74de0a974ef316fa6f198f33b615ca0b", new Class[0], Void.TYPE);
                return;
            }
            if (PatchProxy.isSupport(new Object[]{sc, new Byte(success ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, "1dd5f9c15d83d0e80100c1f06fe35c19", 4611686018427387904L,
                    new Class[]{TTS.SuccessCallback.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sc, new Byte(success ? (byte) 1 : (byte) 0)}, null,
                        changeQuickRedirect, true, "1dd5f9c15d83d0e80100c1f06fe35c19",
                        new Class[]{TTS.SuccessCallback.class, Boolean.TYPE}, Void.TYPE);
                return;
            }
            if (sc != null) {
                sc.success(success);
            }
        });
    }

    private void initPlayer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "a77d74fa75ed7cd3cd8c1fd5c31f05c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "a77d74fa75ed7cd3cd8c1fd5c31f05c2", new Class[0], Void.TYPE);
            return;
        }
        // One player is reused for every cached phrase, and play resets it each time.
        mPlayer = new MediaPlayer();
        mPlayer.setVolume(1f, 1f);
        // play prepares the source asynchronously, so playback starts here once the source is
        // ready.
        mPlayer.setOnPreparedListener(mp -> {
            if (PatchProxy.isSupport(new Object[]{mp}, this, changeQuickRedirect, false,
                    "8106f7a9cc218e35a0f33a810333a276", 4611686018427387904L,
                    new Class[]{MediaPlayer.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mp}, this, changeQuickRedirect, false,
                        "8106f7a9cc218e35a0f33a810333a276", new Class[]{MediaPlayer.class}, Void.TYPE);
                return;
            }
            mp.start();
        });
    }

    private void loadSoundFiles(File dir) {
        if (PatchProxy.isSupport(new Object[]{dir}, this, changeQuickRedirect, false,
                "3e78bb84fb0196947bcc1d517b3224ba", 4611686018427387904L, new Class[]{File.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dir}, this, changeQuickRedirect, false,
                    "3e78bb84fb0196947bcc1d517b3224ba", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // listFiles returns null when the folder is missing or cannot be read, and the list then
        // stays empty. Only file names are stored, so a match requires the exact name.
        File[] array = dir.listFiles();
        if (array == null) return;
        for (File f : array) {
            mExistsSounds.add(f.getName());
        }
    }

    public void speak(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false,
                "00628f9db24c333e2a9df82c0db85270", 4611686018427387904L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false,
                    "00628f9db24c333e2a9df82c0db85270", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "speak:" + text);
        // The MD5 name of the text is the cache key. Identical text gives the same name, so a
        // phrase synthesized once is played from disk on later calls.
        String fileName = StringUtil.MD5(text);
        // Counted on every call before a path is chosen; each branch then reports its own code.
        report("b_eco_ir0dwjxj_mc");
        if (mSystemTts != null) {
            LogUtil.logI(TAG, "system tts speak.");
            // QUEUE_ADD places the text after anything still being spoken instead of cutting it
            // off.
            mSystemTts.speak(text, TextToSpeech.QUEUE_ADD, null);
            report("b_eco_7mzn7ol1_mc");
        } else if (mExistsSounds.contains(fileName)) {
            play(fileName);
            report("b_eco_xk3mezq7_mc");
        } else {
            // Runs before each synthesis, so a remote config change takes effect on the next
            // uncached phrase.
            checkThirdTTS();
            // The engine receives the full target path built from the folder and the MD5 name; the
            // callback below decides whether later calls treat the file as cached.
            mTts.speak(text, mSoundDir + fileName, (success) -> {
                if (PatchProxy.isSupport(new Object[]{fileName, new Byte(success ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, "d75b66d36da5e6fd464591439ceeedd4",
                        4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{fileName, new Byte(success ? (byte) 1 : (byte) 0)}, this,
                            changeQuickRedirect, false, "d75b66d36da5e6fd464591439ceeedd4",
                            new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // The name is added only on success, so a failed phrase is synthesized again on
                // the next call. play still checks that the file exists before using it.
                if (success) {
                    mExistsSounds.add(fileName);
                }
            });
        }
    }

    private void play(String filename) {
        if (PatchProxy.isSupport(new Object[]{filename}, this, changeQuickRedirect, false,
                "3dc1fefb0fc9f5bb13e97f10eb555e82", 4611686018427387904L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filename}, this, changeQuickRedirect, false,
                    "3dc1fefb0fc9f5bb13e97f10eb555e82", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "play:" + filename);
        try {
            String path = mSoundDir + filename;
            File f = new File(path);
            if (!f.exists()) {
                LogUtil.logE(TAG, path + " 不存在！");
                return;
            }
            // reset returns the player to idle, which setDataSource requires, and it stops any
            // phrase that is still playing.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.prepareAsync();
        } catch (Throwable e) {
            // Any failure here, such as an unreadable file, is only printed: nothing is played and
            // the caller is not told.
            e.printStackTrace();
        }
    }

    public static void report(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, null, changeQuickRedirect, true,
                "aa9aaa80a96076a6a072c6ca46ecaa60", 4611686018427387904L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, null, changeQuickRedirect, true,
                    "aa9aaa80a96076a6a072c6ca46ecaa60", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Every event is logged with the class name and the same fixed id, so only the event code
        // varies between calls.
        StatisticsUtil.logMC("CachedTTS", "c_eco_e6t5k89v", code);
    }
}
