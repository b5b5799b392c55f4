/*
 * Turns incoming business events into system notifications, screen wake-ups and stored voice
 * hints. sendMessageNotification sorts events by type and action: call messages notify at once,
 * while new scan orders and online payment requests first have their table resolved off the main
 * thread by getTableList, which posts the display name to a main-looper Handler that builds the
 * text and calls sendNotice. sendNotice posts each notification under a fresh id from a
 * per-instance counter and lights the screen through power for ten seconds. getInstance keeps one
 * shared instance holding the Context from its first call.
 */
package cn.quavedex.posmini.common;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.quavedex.posmini.PosMiniApplication;
import cn.quavedex.posmini.R;
import cn.quavedex.posmini.activity.MainActivity;
import cn.quavedex.posmini.net.ClientDataManager;
import cn.quavedex.posmini.util.CacheUtil;
import cn.quavedex.posmini.util.LogUtil;
import cn.quavedex.posmini.util.PriceUtils;

import com.chen.util.Saveable;
import com.px.client.ClientTable;
import com.px.cloud.db.event.pos.CloudPosMessage;
import com.px.event.WctAutoOrderEvent;
import com.px.listener.StateChangeListener;
import com.px.order.WebOrderInfo;
import com.px.shout.ShoutMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微餐厅通知栏（业务逻辑提醒）
 */
public class MicroRestaurantMessageNotice {
    private static MicroRestaurantMessageNotice microRestaurantMessageNotice;
    /**
     * Incremented before each notify, so the first notification gets 10001 and each later one a
     * new id, leaving earlier notifications in place instead of replacing them.
     */
    private int notificationId = 10000;
    /**
     * Used by getDefalutIntent, power, sendNotice and getTableList; only the Context constructor
     * sets it.
     */
    private Context context;

    public MicroRestaurantMessageNotice() {
    }

    public MicroRestaurantMessageNotice(Context context) {
        this.context = context;
    }

    /**
     * The Context is captured only when the instance is first created; the Context passed on later
     * calls is ignored.
     */
    public static synchronized MicroRestaurantMessageNotice getInstance(Context context) {
        if (microRestaurantMessageNotice == null) {
            microRestaurantMessageNotice = new MicroRestaurantMessageNotice(context);
        }
        return microRestaurantMessageNotice;
    }

    /**
     * Bound to the main looper so the notice is built on the main thread even though getTableList
     * posts from a worker; msg.obj carries the resolved table display name and msg.what the event
     * type.
     */
    private android.os.Handler handler =
            new android.os.Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    String title = "新订单";
                    String content = " 餐台有新的扫码点餐订单请及时处理";
                    // TYPE_CLOUD_POS_MESSAGE marks an online payment request; any other code,
                    // including TYPE_PHONE_ORDER, falls through to the new-order text.
                    if (msg.what == StateChangeListener.TYPE_CLOUD_POS_MESSAGE) {
                        title = "新支付";
                        content = " 餐台有请求在线支付请及时处理";
                    }
                    // For example, obj "A3" with a new order gives "A3 餐台有新的扫码点餐订单请及时处理"; the
                    // ticker text passed next is the new-order text for both kinds of event.
                    String txt = msg.obj.toString() + content;
                    sendNotice(txt, title, "有新的扫码点餐订单");
                }
            };

    /**
     * Entry point for incoming events: type picks the category, action filters which ones notify,
     * and obj is the payload, which is checked with instanceof before each cast.
     */
    public synchronized void sendMessageNotification(int type, int action, int cid, Saveable<? extends Saveable<?>> obj) {
        // TYPE_SHOUT is a call message: it notifies and speaks at once and skips both the
        // message-count refresh and the table lookup.
        if (type == StateChangeListener.TYPE_SHOUT) {
            sendNotice(" 有新的呼叫消息请及时处理", "呼叫消息", " 有新的呼叫消息");
            callVoice(obj);
            return;
        }
        // Every other message triggers a count refresh, even those filtered out below.
        EventBusPlus.getEventBusPlus().postEventMessageByTag("reGetMsgCount", 3000);
        // Only action 5 with TYPE_PHONE_ORDER or TYPE_CLOUD_POS_MESSAGE and a payload produces a
        // table-specific notice; everything else ends here silently.
        if (action == 5 && (type == StateChangeListener.TYPE_PHONE_ORDER || type == StateChangeListener.TYPE_CLOUD_POS_MESSAGE) && obj != null) {
            if (type == StateChangeListener.TYPE_PHONE_ORDER && !(obj instanceof WebOrderInfo)) {
                return;
            }
            if (type == StateChangeListener.TYPE_PHONE_ORDER) {
                WebOrderInfo webOrderInfo = (WebOrderInfo) obj;
                // Only web orders whose getType() is 0 notify; any other order type returns
                // without a notice.
                if (webOrderInfo.getType() != 0) {
                    return;
                }
                getTableList(webOrderInfo.getTable(), handler, StateChangeListener.TYPE_PHONE_ORDER);
            } else if (type == StateChangeListener.TYPE_CLOUD_POS_MESSAGE && obj instanceof CloudPosMessage) {
                try {
                    CloudPosMessage cloudPosMessage = (CloudPosMessage) obj;
                    // getData is parsed as JSON for its tableName key; malformed data is caught
                    // below, so the count refresh already sent still happens but no notice is
                    // shown.
                    JSONObject jsonObject = new JSONObject(cloudPosMessage.getData());
                    LogUtil.logI(getClass().getSimpleName(), " json : " + jsonObject.toString());
                    getTableList(jsonObject.optString("tableName"), handler, StateChangeListener.TYPE_CLOUD_POS_MESSAGE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles WctAutoOrderEvent only: exception type 2 reports the single order amount and type 3
     * the restricted total, each as a notice plus a stored voice hint; other exception types do
     * nothing. Amounts go through PriceUtils.toYuanStr, and any Throwable is logged instead of
     * thrown.
     */
    private void sendNoticeAutoOrder(Saveable<? extends Saveable<?>> obj) {
        try {
            if (obj instanceof WctAutoOrderEvent) {
                Resources resources = PosMiniApplication.getApplication().getResources();
                WctAutoOrderEvent event = (WctAutoOrderEvent) obj;
                String orderMoneyStr = PriceUtils.toYuanStr(event.getOrderMoney());
                String maxAmountStr = PriceUtils.toYuanStr(event.getRestrictMoney());
                String tableName = event.getTableName();
                switch (event.getExceptionType()) {
                    case 2:
                        sendNotice(resources.getString(R.string.str_voice_scan_order_single_notify, orderMoneyStr),
                                resources.getString(R.string.str_voice_order_new), resources.getString(R.string.str_voice_scan_order_new));
                        scanOrderExceptionVoice(resources.getString(R.string.str_voice_scan_order_single, tableName, orderMoneyStr));
                        break;
                    case 3:
                        sendNotice(resources.getString(R.string.str_voice_scan_order_total_notify, maxAmountStr),
                                resources.getString(R.string.str_voice_order_new), resources.getString(R.string.str_voice_scan_order_new));
                        scanOrderExceptionVoice(resources.getString(R.string.str_voice_scan_order_total, tableName, maxAmountStr));
                        break;
                }
            }
        } catch (Throwable e) {
            LogUtil.logE("sendNoticeAutoOrder: " + e.toString());
        }
    }

    /**
     * Stores the calling table's display name as the call hint; payloads that are not ShoutMessage
     * are ignored, so the notice still shows but no hint is set.
     */
    private void callVoice(Saveable<? extends Saveable<?>> obj) {
        if (obj instanceof ShoutMessage) {
            ShoutMessage item = (ShoutMessage) obj;
            String tableName = item.getTableDisplayName();
            PosMiniApplication.getApplication().setCallHint(tableName);
        }
    }

    private PendingIntent getDefalutIntent(int flags) {
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a Context that may not
        // be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code is always 1, so every notification gets a PendingIntent with the same
        // identity that opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, flags);
        return pendingIntent;
    }

    // 点亮一次屏幕
    public void power() {
        //获得PowerManager对象
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes the lock turn the screen on instead of only keeping it on; a
        // new lock per call means overlapping notices each hold and release their own.
        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock((
                PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP), "newMessage");
        wakeLock.acquire();
        // 10秒后释放wakeLock锁
        ThreadManager.getInstance().postMainDelayed(10000L,new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread 10000 ms later, pairing each acquire with exactly one
                // release.
                wakeLock.release();
            }
        });
    }

    /**
     * 保存当前混合单的信息-扫码点餐
     */
    @SuppressWarnings("unused")
    private void scanOrderVoice(String orderString) {
        if (!TextUtils.isEmpty(orderString)) {
            PosMiniApplication.getApplication().setScanOrderHint(orderString);
        }
    }

    /**
     * 保存当前混合单的信息-扫码点餐- 异常批量
     */
    private void scanOrderExceptionVoice(String orderString) {
        // Empty or null text is skipped so an existing hint is not overwritten.
        if (!TextUtils.isEmpty(orderString)) {
            PosMiniApplication.getApplication().setScanOrderExceptionHint(orderString);
        }
    }

    /**
     * 启动通知栏
     */
    public void sendNotice(String content, String title, String tickerText) {
        // Nothing is posted when content or title is null; tickerText may be null.
        if (content != null && title != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "waiter_channel_id");
            builder.setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(getDefalutIntent(Notification.FLAG_AUTO_CANCEL))
                    .setTicker(tickerText)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.ns_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
            Notification notification = builder.build();
            notificationId++;
            // The manager comes from the application context rather than the stored Context.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(PosMiniApplication.getApplication());
            notificationManager.notify(notificationId, notification);
            power();
        }
    }

    public void getTableList(final String table, final android.os.Handler handler, final int msg) {
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The cached "tableList" is tried first; only when it is missing or not a List are
                // tables fetched with getTableState(0), on this worker thread rather than the main
                // thread.
                Object tableList = CacheUtil.getInstance(context).getObject("tableList");
                Message message = Message.obtain();
                List<ClientTable> clientTables = new ArrayList<>();
                if (tableList != null && tableList instanceof List) {
                    clientTables = (List<ClientTable>) tableList;
                } else {
                    ClientTable[] clientTable = ClientDataManager.getServiceClient().getTableState(0);
                    // A null or empty fetch leaves the list empty, so getDisplayName falls back to
                    // the raw table name.
                    if (clientTable != null && clientTable.length > 0) {
                        clientTables = Arrays.asList(clientTable);
                    }
                }
                message.obj = getDisplayName(clientTables, table);
                message.what = msg;
                // Delivered to the main-looper handler, which turns it into the notice text.
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Linear search by exact name; the first match wins. With tables [{name "3", displayName
     * "A3"}], table "3" gives "A3" and "9" gives "9"; a null or empty list also returns table
     * unchanged.
     */
    public String getDisplayName(List<ClientTable> clientTables, String table) {
        if (clientTables != null && !clientTables.isEmpty())
            for (ClientTable clientTable : clientTables) {
                if (clientTable.getName().equals(table))
                    return clientTable.getDisplayName();
            }
        return table;
    }
}
