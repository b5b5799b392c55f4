/*
 * Provides the socket-based Channel for a network printer. The constructor takes the IP and port
 * from the puid. connect, monitor and queryDriverStatus report OK only when those values pass
 * isParamValid and a TCP or ICMP ping answers. open creates the Socket and caches its two streams,
 * and the transmit, transmitWithFlowControl, transmitWithResult, detector and setSoTimeout methods
 * all use those cached objects, so open must succeed first; close releases them. Each method first
 * asks PatchProxy whether a redirect is registered and, if one is, dispatches through it and skips
 * its own body.
 */
package com.sankuai.erp.core.driver.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.utils.CloseableUtil;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.NetworkMonitorUtil;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 类描述 ： 以太网通道实现类
 */
public class NetworkChannel implements Channel {
    /**
     * Static redirect hook read by every PatchProxy.isSupport check below; while it holds no
     * matching redirect, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until open runs; open overwrites this field and the other two, and close closes
     * them.
     */
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private Socket mSocket;
    protected Logger mLogger;
    protected String mPuid;
    /**
     * volatile makes a value written by one thread visible to threads that call monitor or ping on
     * another.
     */
    protected volatile String mIp;
    protected volatile int mPort;
    protected ConnectionParameter mParameter;

    public NetworkChannel(String puid, ConnectionParameter connectionParameter) {
        if (PatchProxy.isSupport(new Object[]{puid, connectionParameter}, this, changeQuickRedirect, false, "28a56062628a521ca077b06fa040582e", 6917529027641081856L, new Class[]{String.class, ConnectionParameter.class}, Void.TYPE)) {
            Object[] args = {puid, connectionParameter};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "28a56062628a521ca077b06fa040582e", new Class[]{String.class, ConnectionParameter.class}, Void.TYPE);
            return;
        }
        // Uses whatever getLogger returns, so a subclass override takes effect here; a fresh
        // "NetworkChannel" logger is used only if that returns null.
        if (getLogger() == null) {
            mLogger = LoggerFactory.getLogger("NetworkChannel");
        } else {
            mLogger = getLogger();
        }

        this.mPuid = puid;
        // An empty default means a puid with no IP leaves mIp empty, so isParamValid later fails
        // and open throws PARAM_ERROR.
        this.mIp = PuidUtils.parseIpFromPuid(mPuid, "");
        // 9100 is used when the puid carries no port.
        this.mPort = PuidUtils.parsePortFromPuid(mPuid, 9100);
        this.mParameter = connectionParameter;
    }

    @Override
    public synchronized void connect(OnConnectListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "8b4139f9388024bb35fbd60d61cf6cc9", 4611686018427387904L, new Class[]{OnConnectListener.class}, Void.TYPE)) {
            Object[] args = {listener};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "8b4139f9388024bb35fbd60d61cf6cc9", new Class[]{OnConnectListener.class}, Void.TYPE);
            return;
        }
        // A null listener returns at once, so no status query or ping happens.
        if (listener == null) {
            return;
        }

        // Runs a blocking ping while holding this instance's lock and passes true only when the
        // result is exactly DriverStatus.OK.
        listener.onConnect(DriverStatus.OK == queryDriverStatus());
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        // 网口打印机暂不支持
        return null;
    }

    /**
     * Does nothing; the socket and streams are released only through close.
     */
    @Override
    public synchronized void release() {
    }

    @Override
    public DriverStatus monitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8cbdb007e15a561876db738dff22209", 4611686018427387904L, new Class[0], DriverStatus.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (DriverStatus) PatchProxy.accessDispatch(args, this, redirect, false, "b8cbdb007e15a561876db738dff22209", new Class[0], DriverStatus.class);
        }
        // Each monitor call runs a fresh reachability probe; it does not use the socket opened by
        // open.
        return queryDriverStatus();
    }

    /**
     * 查询驱动状态，网口设备仅支持通路监控
     *
     * @return 查询结果
     */
    public DriverStatus queryDriverStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77e2a07bceda64d0abe03e51fc8b0737", 4611686018427387904L, new Class[0], DriverStatus.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (DriverStatus) PatchProxy.accessDispatch(args, this, redirect, false, "77e2a07bceda64d0abe03e51fc8b0737", new Class[0], DriverStatus.class);
        }
        // Because && short-circuits, invalid parameters skip the ping; either failure maps to
        // DISCONNECT.
        if (isParamValid() && ping()) {
            return DriverStatus.OK;
        } else {
            return DriverStatus.DISCONNECT;
        }
    }

    /**
     * 打开物理通道
     *
     * @throws Exception Exception
     */
    public void open(int connectTimeout) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Integer(connectTimeout)}, this, changeQuickRedirect, false, "30ff087102f97e26dc90b9e15a485235", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            Object[] args = {new Integer(connectTimeout)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "30ff087102f97e26dc90b9e15a485235", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fails before any socket is created, so the socket and stream fields keep their previous
        // values.
        if (!isParamValid()) {
            throw new PrinterException(PrinterException.ErrorCode.PARAM_ERROR);
        }

        // mSocket is assigned before connect, so if connect throws (for example on timeout), close
        // can still close this unconnected socket. connectTimeout is in milliseconds, and 0 means
        // wait without limit.
        mSocket = new Socket();
        mSocket.connect(new InetSocketAddress(mIp, mPort), connectTimeout);
        mInputStream = mSocket.getInputStream();
        mOutputStream = mSocket.getOutputStream();
    }

    /**
     * 带流控的Socket数据发送
     *
     * @param data       数据包
     * @param singleSize 流控包大小
     * @param delay      延迟时间间隔
     * @throws Exception Exception
     */
    public void transmitWithFlowControl(byte[] data, int singleSize, int delay) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(singleSize), new Integer(delay)}, this, changeQuickRedirect, false, "0dbb00919d9f3ae0f3679a6c460d91d4", 4611686018427387904L, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            Object[] args = {data, new Integer(singleSize), new Integer(delay)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "0dbb00919d9f3ae0f3679a6c460d91d4", new Class[]{byte[].class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        } else if (data == null || data.length == 0) {
            return;
        } else {
            mLogger.info("transmitWithFlowControl() -> data.length(): {}", data.length);
            int offset = 0;
            int flag = 0;
            // Splits data into chunks of at most singleSize bytes; for 2500 bytes with singleSize
            // 1024 it writes 1024, 1024 and 452, and offset advances 0, 1024, 2048.
            for (int len = data.length; len > 0; len -= flag) {
                flag = Math.min(len, singleSize);
                mOutputStream.write(data, offset, flag);
                offset += flag;
                // Flushing each chunk pushes it to the socket before the pause, so the delay
                // separates chunks that have already been sent.
                mOutputStream.flush();
                // Only a full-size chunk triggers the pause, so in the example the 452-byte tail
                // is not followed by a delay; a final chunk of exactly singleSize still is.
                if (flag == singleSize) {
                    CommonUtils.quietSleep(delay);
                }
            }
            mOutputStream.flush();
        }
    }

    /**
     * 直接发送数据
     *
     * @param data 数据包
     * @throws Exception Exception
     */
    public void transmit(byte[] data) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9f442fd17954abd313615ebdc757e04c", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            Object[] args = {data};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "9f442fd17954abd313615ebdc757e04c", new Class[]{byte[].class}, Void.TYPE);
        } else if (data == null || data.length == 0) {
        } else {
            mLogger.info("transmit() -> data.length(): {}", data.length);
            mOutputStream.write(data);
            mOutputStream.flush();
        }
    }

    /**
     * 发送数据并带回结果
     *
     * @param data       数据包
     * @param resultSize 返回状态字节数
     * @return 返回数据结果
     * @throws Exception Exception
     */
    public byte[] transmitWithResult(byte[] data, int resultSize) throws Exception {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(resultSize)}, this, changeQuickRedirect, false, "c6eb52e411931e5c6290065036eeb32a", 4611686018427387904L, new Class[]{byte[].class, Integer.TYPE}, byte[].class)) {
            Object[] args = {data, new Integer(resultSize)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (byte[]) PatchProxy.accessDispatch(args, this, redirect, false, "c6eb52e411931e5c6290065036eeb32a", new Class[]{byte[].class, Integer.TYPE}, byte[].class);
        } else if (data == null || data.length == 0) {
            return null;
        } else {
            mLogger.info("transmitWithResult() -> data.length(): {} -> resultSize : {}", data.length, resultSize);
            mOutputStream.write(data);
            mOutputStream.flush();
            // A single read fills as many bytes as have arrived, up to resultSize. The returned
            // array always has resultSize length, with zeros where no byte arrived. The read
            // blocks until data arrives or the timeout set by setSoTimeout expires.
            byte[] buff = new byte[resultSize];
            // Both -1 (end of stream) and 0 become a null result, so callers see an absent reply
            // as null.
            if (mInputStream.read(buff) <= 0) {
                mLogger.info("transmitWithResult() -> result.length() -> 0");
                return null;
            }
            return buff;
        }
    }

    /**
     * 状态查询
     *
     * @param detectCmd 检测命令
     * @param buff      返回数组
     * @return 返回数据
     * @throws Exception Exception
     */
    public int detector(byte[] detectCmd, byte[] buff) throws Exception {
        if (PatchProxy.isSupport(new Object[]{detectCmd, buff}, this, changeQuickRedirect, false, "d1417d80f4aeac3068e6790a196c21a1", 4611686018427387904L, new Class[]{byte[].class, byte[].class}, Integer.TYPE)) {
            Object[] args = {detectCmd, buff};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "d1417d80f4aeac3068e6790a196c21a1", new Class[]{byte[].class, byte[].class}, Integer.TYPE)).intValue();
        } else if (detectCmd == null || detectCmd.length == 0) {
            // Returns 0 without writing or reading when there is no command.
            return 0;
        } else {
            mOutputStream.write(detectCmd);
            mOutputStream.flush();
            // Returns the byte count from a single read into the caller's buffer, or -1 at end of
            // stream; bytes past that count in buff keep their old values.
            return mInputStream.read(buff);
        }
    }

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间
     */
    public void setSoTimeout(int timeout) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false, "c45e7bb0d95f51ba1b57aec1777cd53e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            Object[] args = {new Integer(timeout)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "c45e7bb0d95f51ba1b57aec1777cd53e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Needs open to have run, since mSocket is null before that; the timeout governs later
        // blocking reads in transmitWithResult and detector.
        mSocket.setSoTimeout(timeout);
    }

    /**
     * 释放资源
     */
    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfa4167959011ee66706d18cfc733e01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "cfa4167959011ee66706d18cfc733e01", new Class[0], Void.TYPE);
            return;
        }
        // Closes the input stream, then the output stream, then the socket, so one object can run
        // open and close repeatedly.
        CloseableUtil.close(mInputStream);
        CloseableUtil.close(mOutputStream);
        CloseableUtil.close(mSocket);
    }

    /**
     * Returns false for an empty IP or a port outside 0..65536. A failed verifyInputIp check only
     * logs a warning, and the method still returns true.
     */
    public boolean isParamValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1be611969b4973167d5a14571330b0d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "d1be611969b4973167d5a14571330b0d", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (StringUtil.isEmpty(mIp)) {
            mLogger.warn("isParamValid() -> IP is null");
            return false;
        } else if (mPort < 0 || mPort > 65536) {
            mLogger.warn("isParamValid() -> {} Port is invalid", mPort);
            return false;
        } else {
            if (!NetworkMonitorUtil.verifyInputIp(mIp)) {
                mLogger.warn("isParamValid() -> {} IP is not valaid", mIp);
            }
            return true;
        }
    }

    public boolean ping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69b68f28a2b2e63fccd4a576a15e5aa0", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "69b68f28a2b2e63fccd4a576a15e5aa0", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Tries TCP first, bounded by the monitor read timeout, and falls back to ICMP only when
        // TCP fails. mParameter must be non-null here.
        return NetworkMonitorUtil.TCPPing(mIp, mPort, mParameter.getMonitorReadTimeout()) || NetworkMonitorUtil.ICMPPing(mIp);
    }

    /**
     * Returns a new "NetworkChannel" logger on each call; the constructor reads this method once
     * to set mLogger.
     */
    public Logger getLogger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5a6338d269396d638c526c6018e7a1e", 4611686018427387904L, new Class[0], Logger.class)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return (Logger) PatchProxy.accessDispatch(args, this, redirect, false, "d5a6338d269396d638c526c6018e7a1e", new Class[0], Logger.class);
        }
        return LoggerFactory.getLogger("NetworkChannel");
    }
}
