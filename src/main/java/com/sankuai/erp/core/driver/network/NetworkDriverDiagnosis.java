/*
 * Runs a three-step network diagnosis for one driver: ping the printer IP, ping the gateway, then
 * open a TCP connection to the printer port. After each step it reports progress, and each failed
 * step adds that step's item name to mFailItemIds. The whole run holds the lock on the shared
 * channel object, so other code synchronized on that channel, including NetworkChannel's
 * synchronized connect and release, waits until it ends. A cancel check sits between steps, and
 * the final failure list goes to mCallback.onFinish.
 */
package com.sankuai.erp.core.driver.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.diagnosis.support.DiagnosisResultVO;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.erp.core.AbstractDiagnosis;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.driver.Channel;
import com.sankuai.erp.core.utils.NetworkUtils;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.io.IOException;
import java.net.InetAddress;

/**
 * 类描述 ： 以太网诊断实现类
 */
public class NetworkDriverDiagnosis extends AbstractDiagnosis {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 日志控制器
     */
    private static Logger LOGGER;
    /**
     * TTL的大小
     */
    private static final int TIME_TO_LIVE = 128;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ba74983a0d4bf2257dbc184e90798e7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, null, redirect, true, "ba74983a0d4bf2257dbc184e90798e7a", new Class[0], Void.TYPE);
        } else {
            LOGGER = LoggerFactory.getLogger("NetworkDriverDiagnosis");
        }
    }

    /**
     * Supplies the connect timeout used by both the ping and the port check.
     */
    private ConnectionParameter mParameter;
    protected Channel mChannel;

    public NetworkDriverDiagnosis(Driver driver, ConnectionParameter connectionParameter, Channel channel) {
        super(driver);
        if (PatchProxy.isSupport(new Object[]{driver, connectionParameter, channel}, this, changeQuickRedirect, false, "96e0eebbf6ea4c02685b80415cd568b2", 6917529027641081856L, new Class[]{Driver.class, ConnectionParameter.class, Channel.class}, Void.TYPE)) {
            Object[] args = {driver, connectionParameter, channel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "96e0eebbf6ea4c02685b80415cd568b2", new Class[]{Driver.class, ConnectionParameter.class, Channel.class}, Void.TYPE);
            return;
        }
        this.mParameter = connectionParameter;
        this.mChannel = channel;
    }

    @Override
    public void onDiagnosis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "744a28ea763181ad06f99d5b7a58d352", 4611686018427387904L, new Class[0], Void.TYPE)) {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxy.accessDispatch(args, this, redirect, false, "744a28ea763181ad06f99d5b7a58d352", new Class[0], Void.TYPE);
        } else {
            // Locking the channel object matters because port() opens and closes that channel's
            // own socket and streams during the run.
            synchronized (this.mChannel) {
                // Clears failures from a previous run so repeated diagnoses do not pile up.
                this.mFailItemIds.clear();
                DiagnosisResultVO diagnosisResultVO = new DiagnosisResultVO();
                diagnosisResultVO.setDeviceId(this.mDeviceId);
                // A channel that is not a NetworkChannel finishes at once with an empty failure
                // list, without setting mCurrentStatus.
                if (!(this.mChannel instanceof NetworkChannel)) {
                    diagnosisResultVO.setItemIds(this.mFailItemIds);
                    this.mCallback.onFinish(this.mDeviceId, diagnosisResultVO);
                    return;
                }
                NetworkChannel networkChannel = (NetworkChannel) this.mChannel;
                // A cancel returns with no onFinish call and no status change; the same holds at
                // each later check.
                if (isCancel()) {
                    return;
                }
                // Item 0 is the printer ping; progress is then reported as step 1 of
                // mDiagnosisCount.
                if (!ping(networkChannel.mIp)) {
                    this.mFailItemIds.add(getItemName(0));
                }
                this.mCallback.onDiagnosis(this.mDeviceId, calculateProgress(1, this.mDiagnosisCount));
                if (isCancel()) {
                    return;
                }
                // An empty gateway address makes ping return false, which records item 1 as
                // failed.
                if (!ping(NetworkUtils.getGateWay())) {
                    this.mFailItemIds.add(getItemName(1));
                }
                this.mCallback.onDiagnosis(this.mDeviceId, calculateProgress(2, this.mDiagnosisCount));
                if (isCancel()) {
                    return;
                }
                // Item 2 is the port check; after it, progress reaches step 3 and the status is
                // set to finished.
                if (!port(networkChannel)) {
                    this.mFailItemIds.add(getItemName(2));
                }
                this.mCallback.onDiagnosis(this.mDeviceId, calculateProgress(3, this.mDiagnosisCount));
                this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_FINISH;
                diagnosisResultVO.setItemIds(this.mFailItemIds);
                this.mCallback.onFinish(this.mDeviceId, diagnosisResultVO);
            }
        }
    }

    @Override
    public DiagnosisItemInfo getInfo() {
        return DiagnosisItemInfo.NETWORK_DIAGNOSIS;
    }

    /**
     * Returns true only if open connects within the connect timeout. Any exception returns false,
     * including PARAM_ERROR for bad parameters or a connect timeout. finally closes the socket in
     * both cases, so the channel is left closed.
     */
    private boolean port(NetworkChannel networkChannel) {
        if (PatchProxy.isSupport(new Object[]{networkChannel}, this, changeQuickRedirect, false, "941c9089c1c7e31edeebdb4bfef4431c", 4611686018427387904L, new Class[]{NetworkChannel.class}, Boolean.TYPE)) {
            Object[] args = {networkChannel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "941c9089c1c7e31edeebdb4bfef4431c", new Class[]{NetworkChannel.class}, Boolean.TYPE)).booleanValue();
        }
        try {
            networkChannel.open(this.mParameter.getConnectTimeout());
            return true;
        } catch (Exception e) {
            LOGGER.error("port() -> {}", e);
            return false;
        } finally {
            networkChannel.close();
        }
    }

    /**
     * An empty IP fails without any network call. Otherwise the host is probed over any interface
     * (netIf is null), limited to TIME_TO_LIVE hops and the connect timeout in milliseconds. A
     * name-resolution failure is an IOException, so it is logged and counted as unreachable.
     */
    private boolean ping(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, this, changeQuickRedirect, false, "826e3454233d126f2c2645d648ae145e", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            Object[] args = {ip};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "826e3454233d126f2c2645d648ae145e", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        } else if (StringUtil.isEmpty(ip)) {
            LOGGER.error("ping() -> ip is empty");
            return false;
        } else {
            try {
                return InetAddress.getByName(ip).isReachable(null, TIME_TO_LIVE, this.mParameter.getConnectTimeout());
            } catch (IOException e) {
                LOGGER.error("ping() -> {}", e);
                return false;
            }
        }
    }
}
