/*
 * Provides a screen with two tools: a TCP or UDP reachability probe for a typed address and port,
 * and a cleaner for the `pxkj/runLog` folder on external storage. The connect button validates its
 * inputs, then runs the probe as a background job through `execute`, and `success` shows the
 * resulting text in `alert`. The clean button empties the folder in a job, then measures it again
 * and displays the size. On startup, `loadCacheInfo` shows the current folder size. Both file
 * helpers walk the tree recursively.
 */
package cn.quavedex.posmini.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import cn.quavedex.posmini.R;
import cn.quavedex.posmini.annotation.ContentView;
import cn.quavedex.posmini.net.Task;
import cn.quavedex.posmini.net.bean.ObjectData;

import com.chen.util.NumTool;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.regex.Pattern;

@ContentView(R.layout.activity_file_clean)
public class FileCleanActivity extends NewBaseActivity {

    private static final String IP_REGULAR = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

    @BindView(R.id.ip)
    public EditText mIp;
    @BindView(R.id.port)
    public EditText mPort;
    @BindView(R.id.type)
    public Spinner mType;
    @BindView(R.id.cache)
    public TextView mCache;
    @BindView(R.id.clean)
    public Button mClean;

    @Override
    public void dealLogic(@Nullable Bundle savedInstanceState) {
        // The clean job and `loadCacheInfo` share this path, so both act on the same folder.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pxkj/runLog/";
        mType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"TCP", "UDP"}));
        onClick(R.id.connect, v -> {
            String ip = mIp.getText().toString();
            int port = NumTool.atoi(mPort.getText().toString());
            if (!isIp(ip)) {
                toast("请输入正确的IP地址");
                return;
            }
            // A port of zero is refused here, before any socket is opened.
            if (port == 0) {
                toast("请输入正确的端口号");
                return;
            }
            // Any spinner item other than "TCP" selects the UDP probe.
            testConnection(((String) mType.getSelectedItem()).equals("TCP"), ip, port);
        });
        // The folder is measured after deletion, so the displayed size counts whatever is left
        // behind.
        onClick(R.id.clean, v -> execute((Task.Job) () -> {
            File file = new File(path);
            deleteDir(file);
            long dirSize = getDirSize(file);
            return new ObjectData<>(dirSize);
        }).success(data -> {
            mCache.setText("当前缓存" + Formatter.formatFileSize(this, (Long) ((ObjectData) data).object));
            toast("清除成功");
        }));

        loadCacheInfo(path);
    }

    private boolean isIp(String ip) {
        // `matches()` requires the whole string to fit the pattern, so surrounding text or spaces
        // fail.
        return Pattern.compile(IP_REGULAR).matcher(ip).matches();
    }

    private void testUDP(String ip, int port) throws IOException {
        // The local port is fixed at 1024. The 3000 ms timeout makes `receive` throw if no
        // datagram comes back, so success requires a reply, not just a send.
        DatagramSocket socket = new DatagramSocket(1024);
        try {
            socket.setSoTimeout(3000);
            InetAddress server = Inet4Address.getByName(ip);
            // The length is the character count, which equals the byte count for this ASCII text.
            DatagramPacket send = new DatagramPacket("hello,world".getBytes(), "hello,world".length(), server, port);
            DatagramPacket receive = new DatagramPacket(new byte[2048], 2048);
            socket.send(send);
            socket.receive(receive);
        } finally {
            socket.close();
        }
    }

    private void testTCP(String ip, int port) throws IOException {

        Socket socket = new Socket();
        // The probe succeeds only if the connection completes within 3000 ms. Otherwise the thrown
        // exception becomes the failure message.
        socket.connect(new InetSocketAddress(ip, port), 3000);
    }

    public void testConnection(final boolean isTcp, final String ip, final int port) {
        execute((Task.Job) () -> {
            String message;
            try {
                if (isTcp) {
                    testTCP(ip, port);
                } else {
                    testUDP(ip, port);
                }
                message = "连接正常";
                System.out.println("connect success.");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                message = "连接失败\n" + throwable.getMessage();
            }
            return new ObjectData<>(message);
        }).success(result -> {
            alert((String) ((ObjectData) result).object);
        });
    }

    private void loadCacheInfo(String path) {
        execute((Task.Job) () -> {
            long dir = getDirSize(new File(path));
            return new ObjectData<>(dir);
        }).success(data -> {
            mCache.setText("当前缓存" + Formatter.formatFileSize(this, (Long) ((ObjectData) data).object));
        });
    }

    /**
     * Sums the file lengths under `dir` recursively. `listFiles` returns null for a missing path
     * or a plain file, which yields 0.
     */
    private static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        }
        return size;
    }

    /**
     * Children are removed depth-first so each subfolder is empty before its own delete. The
     * folder passed in is kept, and failed deletes are ignored.
     */
    private static void deleteDir(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDir(f);
                }
                f.delete();
            }
        }
    }

}
