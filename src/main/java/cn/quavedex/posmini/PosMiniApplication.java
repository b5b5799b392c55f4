/*
 * Boots the waiter app process. onCreate starts console-plus-file logging, publishes the instance
 * through a static field, and then brings up device identity, login handling, remote config and
 * cached globals in a fixed order. Device identity comes back through a callback in initPlatform,
 * and only inside that callback are statistics, Holmes, Metrics, Sniffer and the text-to-speech
 * engine started, so mDeviceId and mTts stay null until it fires. Other code uses getApplication
 * to read the log path and cached values, and to speak table events whose voice switches are
 * re-read from SpCache on every call. Most methods first offer the call to PatchProxy and skip
 * their own body when it dispatches.
 */
package cn.quavedex.posmini;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import cn.quavedex.posmini.activity.FindServerActivity;
import cn.quavedex.posmini.common.HotelInfo;
import cn.quavedex.posmini.config.RemoteConfig;
import cn.quavedex.posmini.net.LoginManager;
import cn.quavedex.posmini.platform.statistics.StatisticsHelper;
import cn.quavedex.posmini.platform.unionid.UUIDHepler;
import cn.quavedex.posmini.tts.CachedTTS;
import cn.quavedex.posmini.util.ApkHashUtil;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.DensityUtil;
import cn.quavedex.posmini.util.FileUtil;
import cn.quavedex.posmini.util.FileWriter;
import cn.quavedex.posmini.util.GlobalObjects;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.LogWriter;
import cn.quavedex.posmini.util.LoginHistoryUserUtil;
import cn.quavedex.posmini.util.ShoppingCart;
import cn.quavedex.posmini.util.SpCache;
import cn.quavedex.posmini.util.SwitchViewUtils;
import cn.quavedex.posmini.util.SystemUtil;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.SharkPush;
import com.meituan.android.common.holmes.Holmes;
import com.meituan.android.common.holmes.strategy.HolmesStrategy;
import com.meituan.android.common.sniffer.IEnvGetter;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.config.MetricsConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.snare.ExceptionHandler;
import com.meituan.snare.ExceptionHandlerManager;
import com.meituan.snare.ReportData;
import com.meituan.snare.Reporter;
import com.meituan.snare.Strategy;
import com.px.client.ClientTable;

import java.io.File;
import java.util.Map;

import mt.protect.Installer;
import mt.protect.MTProtect;

import org.json.JSONObject;

@MTProtect
public class PosMiniApplication extends MultiDexApplication {
    /**
     * Directory for run logs, set at the start of onCreate with a trailing separator; if the SD
     * path were "/sdcard" it would become "/sdcard/pxkj/runLog/". It stays null before onCreate.
     */
    private String LOG_PATH;

    private String TAG = PosMiniApplication.class.getSimpleName();
    public static final String KEY = "waiter_android";
    /**
     * Null until onCreate assigns it, and that happens before initPlatform, so static getters
     * already work when the callbacks started there begin to fire.
     */
    private static PosMiniApplication application;
    /**
     * Passed to every PatchProxy check in this class and its anonymous callbacks; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A no-argument Handler binds to the Looper of the thread that initializes this class;
     * runOnMain posts everything to it.
     */
    private static Handler handler = new Handler();
    /**
     * Filled lazily by getMerchant from the cache.
     */
    private Long merchant;
    public static final String HEX = "0123456789ABCDEF";
    /**
     * Written only by the UUID callback in initPlatform, with the full untruncated value; read by
     * getDeviceId_2.
     */
    private String mDeviceId;
    public boolean voiceToggle = false;

    private static final String X86 = "x86";
    /**
     * Passed unchanged as the second argument of NVGlobal.init in initHolmes.
     */
    private static final int MOBILE_HOME_ID = 217;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate() {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // none of the startup below runs; the same guard heads most methods in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0072d84d5bc8ae55275a6be61fea0abf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0072d84d5bc8ae55275a6be61fea0abf", new Class[0], Void.TYPE);
            return;
        }
        // The path is built before anything else so the FileWriter exists when LogUtil is
        // initialized; from then on every LogUtil line goes to both the console and this
        // directory.
        LOG_PATH = FileUtil.getSDPath() + File.separator + "pxkj" + File.separator + "runLog" + File.separator;
        final FileWriter fileWriter = new FileWriter(LOG_PATH);
        // Started before LogUtil.init so the writer is already running when the first message
        // below is logged.
        fileWriter.start();
        LogUtil.init(
                LogWriter.array(LogWriter.console(), fileWriter));
        LogUtil.logI("\n\nApplication onCreate()");
        showStartInfo();
        // Assigned after the start info is logged but before initPlatform, whose callbacks and
        // later code reach the instance through getApplication.
        application = this;
        initPlatform();
        Installer.install(this);
        // try upgrade history user from old files.
        LoginHistoryUserUtil.upgradeUserHistory(this);
        ShoppingCart.init(new SpCache(this));
        // Notification channels only exist from API 26. The id used here must match the one in
        // showInvalidNotification, because on those versions a notification posted to an unknown
        // channel is not shown. Creating an existing channel again on a later launch is allowed
        // and keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("waiter_channel_id", name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null; channel creation is then skipped rather than
            // failing startup.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        LoginManager.init(this);
        // Registered right after LoginManager.init. When LoginManager calls onInvalid, the only
        // effect is a notification that leads back to FindServerActivity.
        LoginManager.setDevRegisterInvalidCallback(new LoginManager.DevRegisterInvalidCallback() {
            @Override
            public void onInvalid() {
                // Two dispatch checks run, first against the callback object and then against the
                // application instance; if either one takes over, no notification is posted.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cad294345388e294912c29ecb9df23a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cad294345388e294912c29ecb9df23a", new Class[0], Void.TYPE);
                    return;
                }
                if (PatchProxy.isSupport(new Object[0], PosMiniApplication.this, changeQuickRedirect, false, "9ad61a936b1462bf41c37630ee1bfc2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], PosMiniApplication.this, changeQuickRedirect, false, "9ad61a936b1462bf41c37630ee1bfc2c", new Class[0], Void.TYPE);
                    return;
                }
                // Posted to the main looper so showInvalidNotification runs on the main thread,
                // whichever thread LoginManager calls onInvalid from.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e77289b73f99c9cfcfbb839891e8f498", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e77289b73f99c9cfcfbb839891e8f498", new Class[0], Void.TYPE);
                        } else {
                            showInvalidNotification();
                        }
                    }
                });
            }
        });
        RemoteConfig.init(this);
        // GlobalObjects is filled from a fresh SpCache as the last step, after login handling and
        // remote config are set up.
        GlobalObjects.initFromCache(new SpCache(this));
    }

    /**
     * Gathers the app version, SDK level, screen width and height, the Tem_Release and Tem_Model
     * values, the debuggable flag and the channel name into one block, one field per line, under
     * an "open app" banner. It is logged once per launch at info level, so each run in the file
     * log begins with its environment.
     */
    private void showStartInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68a99188f9c754f6404ed8094603d04c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68a99188f9c754f6404ed8094603d04c", new Class[0], Void.TYPE);
            return;
        }
        String appVersion = "【appVersion】: " + SystemUtil.getAppVersionName(this);
        String sdkVersion = "【systemSDKVersion】: " + SystemUtil.getSDKVersionNumber();
        String screen = "【screen width  height】: " + DensityUtil.getScreenWidth(this) + " , " + DensityUtil.getScreenHeight(this);
        String temRlease = "【temRelease】：" + SystemUtil.getTem_Release();
        String temModel = "【temModel】: " + SystemUtil.getTem_Model();
        String debug = "【debug】: " + SystemUtil.isApkDebugable(this);
        String channel = "【channelName】: " + SystemUtil.getChannelName(this);
        StringBuffer buffer = new StringBuffer();
        buffer.append("\n\nApplication onCreate()" + "\n")
                .append("-------------------------open app------------------------- " + "\n")
                .append("android devices info : " + "\n")
                .append(appVersion + "\n")
                .append(sdkVersion + "\n")
                .append(screen + "\n")
                .append(temRlease + "\n")
                .append(temModel + "\n")
                .append(debug + "\n")
                .append(channel);

        LogUtil.logI(buffer.toString());
    }

    /**
     * Returns null if called before onCreate; the crash option built in initMetrics embeds this
     * value as log_dir.
     */
    public String getLogPath() {
        return LOG_PATH;
    }

    /**
     * Reads the value under cache key "c" only while the field is null. Once a non-null value has
     * been read, it is kept for the rest of the process, so later changes to that cache entry are
     * not seen here.
     */
    public Long getMerchant() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8a51aec1be475e6d37c978b0cd97220", 4611686018427387904L, new Class[0], Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8a51aec1be475e6d37c978b0cd97220", new Class[0], Long.class);
        }
        if (merchant == null) {
            merchant = CacheUtil.getInstance(this).getLong("c");
        }
        return merchant;
    }

    /**
     * Posts a notification whose tap opens FindServerActivity in a fresh task. Its text asks the
     * user to tap and rescan for the cashier side so tickets keep printing. The fixed id 9999999
     * means repeated invalid events replace the visible notification instead of stacking, and
     * auto-cancel removes it once it is tapped.
     */
    private void showInvalidNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0115cf3f3a335fb0a3d169036ca83704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0115cf3f3a335fb0a3d169036ca83704", new Class[0], Void.TYPE);
            return;
        }
        Log.i(TAG, "showInvalidNotification: ");
        Intent intent = new Intent(this, FindServerActivity.class);
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
        // combined with it drops any activities already in that task, so FindServerActivity
        // becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, 0);
        // The channel id must equal the one created in onCreate for the notification to appear on
        // API 26 and later; older versions ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "waiter_channel_id");
        builder.setContentTitle("收银端信息变更，请点击重新扫描连接收银端！")
                .setContentText("为保证单据正常打印，请点击重新扫描连接收银端！")
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ns_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo));
        // getApplication here resolves to this class's static getter, so it depends on the static
        // field that onCreate sets before it registers the callback leading here.
        NotificationManagerCompat mgr = NotificationManagerCompat.from(getApplication());
        mgr.notify(9999999, builder.build());
    }

    /**
     * Starts Metrics with a config whose values are read on demand: the UUID from UUIDHepler, the
     * APK signature, the user id taken from cache key "c", the channel under cache key "ab", a
     * fixed app name and city -1. It then registers a crash handler whose reporter only writes to
     * the local error log.
     */
    private void initMetrics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f981e9711462cdbc5b74073fb384c039", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f981e9711462cdbc5b74073fb384c039", new Class[0], Void.TYPE);
            return;
        }
        Metrics.getInstance().init(this, new MetricsConfig() {
            @Override
            public String getToken() {
                return "YOUR_METRICS_TOKEN";
            }

            @Override
            public String getUuid() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf5d557cc0ae33a8de5be72b7c5e64a4", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf5d557cc0ae33a8de5be72b7c5e64a4", new Class[0], String.class);
                }
                return UUIDHepler.getUUID();
            }

            @Override
            public String getApkHash() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6121fe592125ce87f09c984a013fd2c", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6121fe592125ce87f09c984a013fd2c", new Class[0], String.class);
                }
                return ApkHashUtil.getSignature(PosMiniApplication.this);
            }

            @Override
            public String getUserId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bfb119b5e3522906eb45e12453b36d4", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bfb119b5e3522906eb45e12453b36d4", new Class[0], String.class);
                }
                // The cached value is turned into text, so a stored 1234 is reported as "1234".
                return String.valueOf(CacheUtil.getInstance(PosMiniApplication.this).getLong("c"));
            }

            @Override
            public long getCityId() {
                return -1;
            }

            @Override
            public String getAppName() {
                return "px_waiter";
            }

            @Override
            public String getChannel() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd16b1799395a5b0f98ed94e09a2a0b6", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd16b1799395a5b0f98ed94e09a2a0b6", new Class[0], String.class);
                }
                String channel = CacheUtil.getInstance(PosMiniApplication.this).getString("ab");
                // A missing channel entry is reported as an empty string rather than null.
                if (channel == null) {
                    return "";
                }
                return channel;
            }

            @Override
            public Strategy getReportStrategy() {
                return null;
            }

            @Override
            public String getCrashOption() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "538c06a238f63866fa4542ddc30b78a4", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "538c06a238f63866fa4542ddc30b78a4", new Class[0], String.class);
                }
                // Builds a JSON object with log_dir set to the run-log directory and build set to
                // "1113". If getLogPath is still null, JSONObject.put removes the key instead of
                // storing null. Any Throwable falls back to the default value from MetricsConfig.
                try {
                    JSONObject object = new JSONObject();
                    object.put("log_dir", PosMiniApplication.this.getLogPath());
                    object.put("build", "1113");
                    return object.toString();
                } catch (Throwable e) {
                    return super.getCrashOption();
                }
            }
        });
        // Debug output is switched off right after init.
        Metrics.getInstance().setDebug(false);
        // The reporter forwards nothing itself. It formats "Activity:" plus the activity name, a
        // newline, then "Exception:" plus the log, and passes that to LogUtil.logE, so crash
        // details end up in the run-log file.
        ExceptionHandlerManager.register(new ExceptionHandler.Builder(this, new Reporter() {
            @Override
            public void report(ReportData exceptionData) {
                if (PatchProxy.isSupport(new Object[]{exceptionData}, this, changeQuickRedirect, false, "790911ba21a183bad0a036447584da02", 4611686018427387904L, new Class[]{ReportData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{exceptionData}, this, changeQuickRedirect, false, "790911ba21a183bad0a036447584da02", new Class[]{ReportData.class}, Void.TYPE);
                    return;
                }


                StringBuilder sb = new StringBuilder();
                sb.append("Activity:").append(exceptionData.getActivityName()).append("\n").append("Exception:").append(exceptionData.getLog());
                LogUtil.logE(TAG, "report: " + sb);
            }
        }).build());
    }

    /**
     * Calls NVGlobal.disableWns, then initializes NVGlobal with MOBILE_HOME_ID, 0, "DEFAULT" and a
     * unionid callback returning the UUIDHepler value. Next it sets up SharkPush with a status
     * logger and starts Holmes with a strategy that enables tracing of up to 300,000 methods and
     * the checker, and adds no extra report metadata.
     */
    private void initHolmes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05299a70b0414de2a8ff1149cf3ed848", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05299a70b0414de2a8ff1149cf3ed848", new Class[0], Void.TYPE);
            return;
        }
        LogUtil.logE(TAG, "ini holmes.");
        NVGlobal.disableWns(true);
        NVGlobal.init(this, MOBILE_HOME_ID, 0,
                "DEFAULT", new NVGlobal.UnionidCallback() {
                    @Override
                    public String unionid() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "196203e3903ccc22b21e496d7db4f2a1", 4611686018427387904L, new Class[0], String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "196203e3903ccc22b21e496d7db4f2a1", new Class[0], String.class);
                        }
                        return UUIDHepler.getUUID();
                    }
                });
        // The listener is added before SharkPush.init, so status changes raised during
        // initialization are logged as well.
        SharkPush.addStatusListener(new SharkPush.StatusListener() {
            @Override
            public void onChange(boolean status) {
                // The boolean argument is boxed as a Byte of 1 or 0 for the dispatch check.
                if (PatchProxy.isSupport(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7396ed2f25d087a265da16e682e415cc", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7396ed2f25d087a265da16e682e415cc", new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                LogUtil.logI(TAG, "shark push status: " + status);
            }
        });
        SharkPush.init();
        SharkPush.setDebug(false);
        // Background mode is set off once SharkPush has been started.
        NVGlobal.setBackgroundMode(false);
        Holmes.init(this, new HolmesStrategy() {
            @Override
            public String uuid() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbabb94125ce04bbc9458f1dddd7e938", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbabb94125ce04bbc9458f1dddd7e938", new Class[0], String.class);
                }
                return UUIDHepler.getUUID();
            }

            @Override
            public int maxTraceMethodCount() {
                return 300_000;
            }

            @Override
            public boolean useTrace() {
                return true;
            }

            @Override
            public boolean useChecker() {
                return true;
            }

            @Override
            public Map<String, String> customReportMetaData() {
                return null;
            }
        });
    }

    /**
     * Turns on Sniffer debug mode and starts it with an environment whose user id is the text form
     * of the cache key "c" value, as in initMetrics, and whose city id is the fixed string "1"
     * rather than the -1 used for Metrics.
     */
    private void initSniffer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87b8eb59054e9c2e93d62aa5433749a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87b8eb59054e9c2e93d62aa5433749a1", new Class[0], Void.TYPE);
            return;
        }
        LogUtil.logI(TAG, "init sniffer.");
        Sniffer.setDebugMode(true);
        Sniffer.init(this, new IEnvGetter() {
            @NonNull
            @Override
            public String getUserId() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af9de7a3e35d63481a24c97ed2b80d79", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af9de7a3e35d63481a24c97ed2b80d79", new Class[0], String.class);
                }
                return String.valueOf(CacheUtil.getInstance(PosMiniApplication.this).getLong("c"));
            }

            @Override
            public String getCityId() {
                return "1";
            }
        });
        LogUtil.logI(TAG, "after sniffer initiated.");
    }

    /**
     * 在 Application onCreate 后调用才有效
     */
    public static String getDeviceId_2() {
        // Returns the full UUID, not the 16-character form given to HotelInfo; it is null until
        // the callback in initPlatform stores it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d03688b61c644eecb35f9cce672602a4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d03688b61c644eecb35f9cce672602a4", new Class[0], String.class);
        }
        return application.mDeviceId;
    }

    /**
     * Null before onCreate has run.
     */
    public static PosMiniApplication getApplication() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4002d72965c06abbd44499fd2161762c", 4611686018427387904L, new Class[0], PosMiniApplication.class)) {
            return (PosMiniApplication) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4002d72965c06abbd44499fd2161762c", new Class[0], PosMiniApplication.class);
        }
        return application;
    }

    /**
     * Created on the static handler's thread after the UUID callback, and never when Build.CPU_ABI
     * is "x86"; every speaking method silently does nothing while it is null.
     */
    private CachedTTS mTts;

    /**
     * Speaks the table's display name followed by "餐台已结账" (the table has settled) when the
     * voice_settle switch is on, which defaults to true. The switch is read from SpCache on every
     * call, so a changed setting applies to the next event.
     */
    public void setPayedHint(ClientTable clientTable) {
        if (PatchProxy.isSupport(new Object[]{clientTable}, this, changeQuickRedirect, false, "3affff48aebcb8318dbe093dbbd83dbb", 4611686018427387904L, new Class[]{ClientTable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clientTable}, this, changeQuickRedirect, false, "3affff48aebcb8318dbe093dbbd83dbb", new Class[]{ClientTable.class}, Void.TYPE);
            return;
        }
        if (mTts == null)
            return;
        if (isOpenBillVoice())
            mTts.speak(clientTable.getDisplayName() + "餐台已结账");
    }

    /**
     * Same pattern with the voice_call switch, which defaults to off; for a table named "A3" it
     * speaks "A3餐台呼叫服务员，请处理".
     */
    public void setCallHint(String tableName) {
        if (PatchProxy.isSupport(new Object[]{tableName}, this, changeQuickRedirect, false, "475b8a807045c3773fec971e52772e9a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableName}, this, changeQuickRedirect, false, "475b8a807045c3773fec971e52772e9a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mTts == null)
            return;
        if (isOpenCallVoice())
            mTts.speak(tableName + "餐台呼叫服务员，请处理");
    }

    /**
     * Gated by the voice_scan_order switch, default off; the null check runs first, so the switch
     * is not read while TTS is absent.
     */
    public void setScanOrderHint(String tableName) {
        if (PatchProxy.isSupport(new Object[]{tableName}, this, changeQuickRedirect, false, "6b97aa878c83b2f6c96363e78f9b9e9c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableName}, this, changeQuickRedirect, false, "6b97aa878c83b2f6c96363e78f9b9e9c", new Class[]{String.class}, Void.TYPE);
        } else if (mTts != null && isOpenScanOrderVoice()) {
            mTts.speak(tableName + "餐台有新的订单，请处理");
        }
    }

    /**
     * Speaks msg as given, with no table prefix. It uses the same voice_scan_order switch as
     * setScanOrderHint, so the two cannot be switched on or off separately.
     */
    public void setScanOrderExceptionHint(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "a6a4234c46ad3e3474f1a1a5a13fec81", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "a6a4234c46ad3e3474f1a1a5a13fec81", new Class[]{String.class}, Void.TYPE);
        } else if (mTts != null && isOpenScanOrderVoice()) {
            mTts.speak(msg);
        }
    }

    /**
     * Each switch reader builds a new SpCache and passes its own key and default to
     * SwitchViewUtils.getOpenStatus; nothing is cached here between calls.
     */
    private boolean isOpenBillVoice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3d5cc1fa82f085f12d64d749b195794", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3d5cc1fa82f085f12d64d749b195794", new Class[0], Boolean.TYPE);
        }
        return SwitchViewUtils.getOpenStatus(new SpCache(this), "voice_settle", true);
    }

    private boolean isOpenCallVoice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac1159729dea78e50192aada83915d76", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac1159729dea78e50192aada83915d76", new Class[0], Boolean.TYPE);
        }
        return SwitchViewUtils.getOpenStatus(new SpCache(this), "voice_call", false);
    }

    private boolean isOpenScanOrderVoice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c1b0c1350743dad3437b50d204a8375", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c1b0c1350743dad3437b50d204a8375", new Class[0], Boolean.TYPE);
        }
        return SwitchViewUtils.getOpenStatus(new SpCache(this), "voice_scan_order", false);
    }

    /**
     * Initializes UUIDHepler and requests the UUID through a callback. Everything that needs the
     * device identity is started inside that callback, in the order statistics, Holmes, Metrics,
     * Sniffer, then TTS. The "app_create" launch step is recorded after the request is issued.
     */
    private void initPlatform() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09c811d1ced87aef25122b27baf09ef9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09c811d1ced87aef25122b27baf09ef9", new Class[0], Void.TYPE);
            return;
        }
        UUIDHepler.init();
        UUIDHepler.getUUID(new UUIDHepler.IGetUUidCallback() {
            @Override
            public void onGet(String uuid) {
                if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "74c9335293531da49a357f9fbb8ab476", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "74c9335293531da49a357f9fbb8ab476", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                LogUtil.logI("onGet: " + uuid);
                // The full UUID is kept in mDeviceId and stored under SpCache key "m" before any
                // truncation.
                mDeviceId = uuid;
                new SpCache(PosMiniApplication.this).put("m", mDeviceId);
                // Only the dev id handed to HotelInfo is cut to 16 characters. A 32-character uuid
                // keeps its first 16; shorter values and null pass through unchanged.
                if (uuid != null && uuid.length() > 16) {
                    uuid = uuid.substring(0, 16);
                }
                HotelInfo.getInstance().setDevId(uuid);
                StatisticsHelper.init();
                // These start only after a UUID has been delivered, and their config callbacks
                // read it again through UUIDHepler.getUUID.
                initHolmes();
                initMetrics();
                initSniffer();
                // TTS is only set up on non-x86 devices
                if (!X86.equals(Build.CPU_ABI)) {
                    // TTS creation is posted through runOnMain, so it runs on the static handler's
                    // thread after this callback returns, not inside it.
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4a57c3d074ca210738be7bf33dcde7d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4a57c3d074ca210738be7bf33dcde7d", new Class[0], Void.TYPE);
                                return;
                            }
                            mTts = new CachedTTS();
                            mTts.init(getApplicationContext());
                        }
                    });
                }
            }
        });
        Metrics.getInstance().recordLaunchStep("app_create");
    }

    /**
     * Always posts, even when the caller is already on the handler's thread, so the runnable runs
     * later on the Looper the static handler was bound to and never synchronously.
     */
    public static void runOnMain(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, null, changeQuickRedirect, true, "d4029790f369e3ba9e9d87f586e0c955", 4611686018427387904L, new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, null, changeQuickRedirect, true, "d4029790f369e3ba9e9d87f586e0c955", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        handler.post(runnable);
    }

}
