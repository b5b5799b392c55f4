/*
 * Serves as the CmEventContext for a CmProcess, answering its path and type queries from the
 * shared CmConfig and filling a PosClientInfo from it. run executes on its own thread: it builds
 * the info and the process while holding this object's lock, then calls startListener after
 * releasing it. Because onInfoChange takes the same lock, it can refresh the info while the
 * listener runs.
 */
package cn.quavedex.posmini.upload;

import com.chen.util.Log;
import com.chen.util.NetTool;
import com.cm.event.CmProcess;
import com.cm.pos.CmClient;
import com.cm.pos.PosClientInfo;
import com.cm.process.CmEventContext;
import com.cm.process.UploadLogProcess;

import java.io.File;
import java.nio.channels.SocketChannel;

/**
 * Bridges CmConfig into a CmProcess: run builds the client info, registers UploadLogProcess for event
 * 1000001 and starts listening.
 */
public class PhonePosCmEventContext implements Runnable, CmEventContext {
    private static final String TAG = "PhoneCmEventContext";

    private CmConfig cmConfig;
    private CmProcess cmProcess;
    private PosClientInfo info;

    /**
     * Volatile so the value stop writes on one thread is visible on others; run sets it back to
     * false when it starts.
     */
    private volatile boolean stoped;

    public PhonePosCmEventContext(CmConfig cmConfig) {
        stoped = false;
        this.cmConfig = cmConfig;
    }

    @Override
    public boolean isQuited() {
        return false;
    }

    @Override
    public CmClient connCmCloud(String name) {
        return cmProcess.connCloud(name);
    }

    @Override
    public void addRemoteConn(SocketChannel remoteConn) {
    }

    @Override
    public String getLogPath() {
        return cmConfig.getLogRoot();
    }

    @Override
    public String getDbRootDir() {
        return cmConfig.getDbRoot();
    }

    @Override
    public String getDBPath() {
        return cmConfig.getDbRoot();
    }

    /**
     * loadInfo also writes this value into the client info as its type.
     */
    @Override
    public int getType() {
        return 4;
    }

    @Override
    public boolean isAndroid() {
        return cmConfig.isAndroid();
    }

    @Override
    public void run() {
        stoped = false;
        CmProcess process;
        // info and cmProcess are both assigned under the lock that onInfoChange holds, so that
        // method sees either neither of them or both.
        synchronized (this) {
            info = new PosClientInfo();
            try {
                loadInfo(info);
            } catch (Exception e) {
                Log.e(TAG, e);
            }

            cmProcess = new CmProcess("PhonePos", info);
            cmProcess.regEventProcess(1000001, new UploadLogProcess(this, info));
            process = cmProcess;
        }
        process.startListener();
    }

    private void loadInfo(PosClientInfo info) {
        info.setUuid(cmConfig.getUuid());
        info.setType(getType());
        info.setProductType(1);

        info.setAppTime(cmConfig.getVersionTime());
        info.setVersion(cmConfig.getVersion());
        // A File with an empty path resolves to the process's current working directory, and that
        // path is sent as the system info.
        File f = new File("");
        info.setSystemInfo(f.getAbsolutePath());
        info.setHotelId(cmConfig.getHotelId());
        info.setHotelName(cmConfig.getHotelName());
        info.setUserName(cmConfig.getLoginName());
        info.setProductType(5);

        getDevInfo(info, false);
    }

    private void getDevInfo(PosClientInfo info, boolean demo) {
        // Device fields come from values DemoMain stored in cmConfig, except processor count, OS
        // name, OS architecture and local addresses, which are read again on each call.
        info.setProcessNum(Runtime.getRuntime().availableProcessors());

        info.setScreenSize(cmConfig.getScreenSize());

        info.setOsName(System.getProperty("os.name"));

        info.setOsArch(System.getProperty("os.arch"));

        info.setPcName(cmConfig.getPcName());

        info.setBrand(cmConfig.getBrand());
        info.setModel(cmConfig.getModel());

        info.setMemory(cmConfig.getTotalPhysicalMemorySize());

        info.setLocalIp(NetTool.getIps());
        info.setServerIp(cmConfig.getServerIp());
    }

    /**
     * Refreshes the shared info object from CmConfig in place, then notifies the process. A call
     * made before run has created the process is skipped, as run then loads the current config.
     */
    public synchronized void onInfoChange() {
        if (info == null || cmProcess == null) {
            return;
        }
        try {
            loadInfo(info);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        cmProcess.onInfoChange();
    }

    public void stop() {
        stoped = true;
    }
}
