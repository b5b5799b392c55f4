/*
 * Controls one background thread that receives table data pushes, using only static state. start
 * builds a TableListener on the client from ClientDataManager and blocks inside its run call until
 * it ends. close clears the started flag and closes the listener. restart is close followed by
 * start. login forwards credentials to the client once the thread has set it.
 */
package cn.quavedex.posmini.util;

import cn.quavedex.posmini.callback.TableListener;
import cn.quavedex.posmini.common.DataChangeListener;
import cn.quavedex.posmini.net.ClientDataManager;

import com.px.client.PxClient;
import com.px.login.LoginCheckInfo;

/**
 * @Description:pos全局桌台信息接收的管理类
 */
public class PosPushManager {

    private static final String TAG = "PosPushManager";

    private static PxClient client;
    private static TableListener listener;
    private static boolean started = false;

    /**
     * Counts started threads and gives each one its name suffix, so the second start yields suffix
     * 2.
     */
    private static int number = 0;//线程统计；

    public PosPushManager() {

    }

    /**
     * 接收推送数据
     */
    public static void start() {
        LogUtil.logI(TAG, "pos push start.");
        // A second start before close is ignored, so only one thread is started at a time through
        // this guard.
        if (started) {//已经开启不再开启
            return;
        }

        started = true;

        number++;
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.logI(TAG, "推送线程启动...");

                // Client and listener are assigned on the new thread, so login called right after
                // start may still find client null and do nothing.
                PosPushManager.client = ClientDataManager.getPxClient();
                listener = new TableListener(client, new DataChangeListener());
                // The thread stays here until the listener's run returns, then logs and exits.
                listener.run(2);//run是阻塞的

                LogUtil.logI(TAG, "推送线程退出...");
            }
        });

        mThread.setName("推送线程：" + number);
        // As a daemon the thread does not keep the JVM alive.
        mThread.setDaemon(true);//后台线程
        mThread.start();
    }

    /**
     * 关闭接收推送数据
     */
    public static void close() {
        LogUtil.logI(TAG, "pos push close.");
        if (!started) {
            return;
        }

        started = false;
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * 重启，比如重新连接
     */
    public static void restart() {
        LogUtil.logI(TAG, "restart push...");

        close();

        start();
    }

    public static void login(LoginCheckInfo info) {
        LogUtil.logI(TAG, "push relogin..");
        if (client != null) {
            client.getLoginClient().login(info);
        }
    }
}
