/*
 * Checks network reachability by running the system ping command and counting reply lines in its
 * output. checkNetState pings four fixed hosts one after another on a background thread and only
 * logs the results. pingIpAddress picks the Windows or non-Windows command form from the os.name
 * property.
 */
package com.chen.util;

import com.chen.util.thread.ThreadTool;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/***
 * 检测网络状态：开线程ping几个地址，判断是否连通
 */
public class NetState {

    private static final String HERMES_SERVER = "mq.example";
    private static final String HTTPDNS_SERVER = "203.0.113.15";
    private static final String PINGXIN = "ping.example";
    public static final String BAIDU = "www.baidu.com";
    private static final String TAG = "NetState";

    private static final String PING_WINDOWS = "ping ";
    private static final String WINDOWS_TTL = "TTL";
    private static final String ANDROID_TTL = "ttl";
    private static final String PING_ANDROID = "ping -c";
    public static void checkNetState(){
        Log.i("NetState-excute","checkNetState - pingIpAddress");
        ThreadTool.excute(new Runnable() {
            @Override
            public void run() {
                NetState.pingIpAddress(BAIDU);
                NetState.pingIpAddress(PINGXIN);
                NetState.pingIpAddress(HERMES_SERVER);
                NetState.pingIpAddress(HTTPDNS_SERVER);
            }
        });
    }

    private NetState() {

    }

    public static boolean pingIpAddress(String ipAddress) {
        return pingIpAddress(ipAddress,4);
    }

    public static boolean pingIpAddress(String ipAddress, int ping_num) {
        long current_time = TimeTool.currentTimeMillis();
        // On Windows the command is just "ping " plus the host, with no count, so ping_num only
        // sets the success threshold there; elsewhere it becomes "ping -c <ping_num> <host>".
        String command = isWindows() ? PING_WINDOWS : PING_ANDROID + " " + ping_num + " ";
        // Reply lines are recognized by the TTL marker, written in upper case on Windows and lower
        // case elsewhere.
        String _ttl = isWindows() ? WINDOWS_TTL : ANDROID_TTL;
        StringBuilder line = null;
        BufferedReader in = null;
        InputStreamReader inr = null;
        InputStream _is = null;
        int _ping_num = 0;
        try{
            Process process = java.lang.Runtime.getRuntime().exec(command + ipAddress);
            // Blocks until ping exits, so all output is read afterwards and the call lasts as long
            // as the whole ping run.
            process.waitFor();
            _is = process.getInputStream();
            inr = new InputStreamReader(_is);
            in = new BufferedReader(inr);
            line = new StringBuilder();
            String s;
            while ((s = in.readLine()) != null) {
                line.append(s);
                // The check comes before counting the current line, so success needs one more line
                // after the ping_num-th reply. Example with 4: the fourth reply line raises the
                // count to 4, and the next line, such as the summary, returns true.
                if(_ping_num == ping_num) {
                    Log.i(TAG,"网络畅通 命令：%s %s, 成功次数：%s, 执行时长：%s（ms）", command, ipAddress, _ping_num, (TimeTool.currentTimeMillis() - current_time));
                    return true;
                }
                // A line counts as a reply only if it has both the TTL marker and "ms".
                if (s.contains(_ttl) && s.contains("ms")) {
                    _ping_num++;
                }
            }
            Log.i(TAG,"网络阻塞 命令：%s %s, 成功次数：%s, 执行时长：%s（ms）", command, ipAddress, _ping_num, (TimeTool.currentTimeMillis() - current_time));
        } catch (Exception e) {
            Log.e(TAG, e);
            // Exceptions give the same blocked log and false result as too few replies.
            Log.i(TAG,"网络阻塞 命令：%s %s, 成功次数：%s, 执行时长：%s（ms）", command, ipAddress, _ping_num, (TimeTool.currentTimeMillis() - current_time));
        } finally {
            IOTool.safeClose(_is);
            IOTool.safeClose(inr);
            IOTool.safeClose(in);
        }
        return false;
    }

    private static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().startsWith("win");
    }
}
