/*
 * Base for a device diagnosis driven through a status field and a registered callback.
 * startDiagnosis needs a callback; it marks the run started, reports onStart, refreshes the device
 * info and runs the subclass's onDiagnosis on the calling thread. cancelDiagnosis and isCancel
 * move the status toward cancel or stop and report onCancel or onStop. getDeviceInfo rebuilds one
 * shared DeviceItemVO from the driver and the config from getInfo.
 */
package com.sankuai.erp.core;

import com.sankuai.diagnosis.support.DeviceItemVO;
import com.sankuai.diagnosis.support.DiagnosisCallback;
import com.sankuai.diagnosis.support.DiagnosisStatus;
import com.sankuai.diagnosis.support.Diagnosticable;
import com.sankuai.erp.core.bean.ConnectStatus;
import com.sankuai.erp.core.bean.DiagnosisItemInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.utils.DiagnosisUtil;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class AbstractDiagnosis implements Diagnosticable {
    private static final Logger LOGGER = LoggerFactory.getLogger("AbstractDiagnosis");
    protected Driver mDriver;
    protected volatile DiagnosisStatus mCurrentStatus;
    //诊断失败项的id
    protected List<String> mFailItemIds;
    protected DeviceItemVO mDeviceItemVO;
    /**
     * Random per instance; it is the id passed to every callback and written into the device info.
     */
    protected String mDeviceId;
    //执行诊断次数
    protected int mDiagnosisCount;
    //执行诊断个数名称
    protected String[] mDiagnosisItemNames;
    //诊断回调
    protected DiagnosisCallback mCallback;
    //描述信息
    private List<String> mDiagnosisInfo;

    protected DiagnosisItemInfo mDiagnosisItemInfo;

    /**
     * getInfo is abstract and runs here, before any subclass constructor body, so it must not
     * depend on subclass fields. It must also come before the count and item names, which are read
     * from its result.
     */
    public AbstractDiagnosis(Driver driver) {
        this.mDriver = driver;
        mCurrentStatus = DiagnosisStatus.DIAGNOSIS_INIT;
        this.mDeviceItemVO = new DeviceItemVO();
        this.mFailItemIds = new ArrayList<>();
        this.mDiagnosisInfo = new ArrayList<>();
        mDiagnosisItemInfo = getInfo();
        mDiagnosisCount = mDiagnosisItemInfo.getDiagnosisCount();
        mDiagnosisItemNames = DiagnosisItemInfo.getDiagnosisItem(mDiagnosisItemInfo);
        this.mDeviceId = UUID.randomUUID().toString();
    }

    @Override
    public void startDiagnosis() {
        // Without a registered callback nothing happens beyond the log, and the status stays
        // unchanged.
        synchronized (mCurrentStatus) {
            if (null == mCallback) {
                LOGGER.error("startDiagnosis() -> callback is null");
                return;
            }
            mCurrentStatus = DiagnosisStatus.DIAGNOSIS_START;
            mCallback.onStart(mDeviceId);
            updateDeviceItemInfo();
            onDiagnosis();
        }
    }

    /**
     * 取消设备诊断接口，取消不管是否在执行诊断
     */
    @Override
    public void cancelDiagnosis() {
        // From START or ING the status becomes CANCEL with onCancel; from any other state, INIT,
        // CANCEL or STOP, it goes straight to STOP with onStop.
        synchronized (mCurrentStatus) {
            if (mCurrentStatus == DiagnosisStatus.DIAGNOSIS_ING
                    || mCurrentStatus == DiagnosisStatus.DIAGNOSIS_START) {
                mCurrentStatus = DiagnosisStatus.DIAGNOSIS_CANCEL;
                mCallback.onCancel(mDeviceId);
            } else {
                mCurrentStatus = DiagnosisStatus.DIAGNOSIS_STOP;
                mCallback.onStop(mDeviceId);
            }
        }
    }

    /**
     * Turns a pending cancel into STOP and fires onStop, so only the first call after a cancel
     * returns true; onDiagnosis implementations can poll it between items.
     */
    public boolean isCancel() {
        synchronized (mCurrentStatus) {
            if (mCurrentStatus == DiagnosisStatus.DIAGNOSIS_CANCEL) {
                mCurrentStatus = DiagnosisStatus.DIAGNOSIS_STOP;
                mCallback.onStop(mDeviceId);
                return true;
            }
            return false;
        }
    }

    /**
     * 诊断项服务实现
     */
    public abstract void onDiagnosis();

    /**
     * 获取诊断配置DiagnosisItemInfo返回值，字段含义见DiagnosisItemInfo
     */
    public abstract DiagnosisItemInfo getInfo();

    /**
     * 通过序号获取该设备的诊断项名称
     *
     * @param index 第几项诊断
     * @return 诊断名字
     */
    public String getItemName(int index) {
        // An index past the end returns an empty string, for example index 3 with three names; a
        // negative index is not checked and throws.
        if (index >= mDiagnosisItemNames.length) {
            return "";
        }
        return mDiagnosisItemNames[index];
    }

    /**
     * 获取设备信息接口
     */
    @Override
    public DeviceItemVO getDeviceInfo() {
        synchronized (mCurrentStatus) {
            return updateDeviceItemInfo();
        }
    }

    /**
     * 更新mDeviceItemVO数据
     *
     * @return 最新mDeviceItemVO
     */
    private DeviceItemVO updateDeviceItemInfo() {
        // The same mDiagnosisInfo list is passed to DiagnosisUtil.addInfo on every refresh and
        // then handed to the view object.
        mDeviceItemVO.setConnect(mDriver.getStatus() == DriverStatus.OK);
        mDeviceItemVO.setDeviceId(this.mDeviceId);
        mDeviceItemVO.setConfigId(mDiagnosisItemInfo.getId());
        DiagnosisUtil.addInfo(mDiagnosisInfo, this.mDriver.getBrand().getBrand());
        DiagnosisUtil.addInfo(mDiagnosisInfo, mDiagnosisItemInfo.getType() + " " + mDriver.getPuid());
        if (mDeviceItemVO.isConnect()) {
            mDeviceItemVO.setConnectStatus(ConnectStatus.CONNECT.getStatus());
        } else {
            mDeviceItemVO.setConnectStatus(ConnectStatus.NO_CONNECT.getStatus());
        }
        mDeviceItemVO.setDiagnosisInfo(mDiagnosisInfo);
        return mDeviceItemVO;
    }

    /**
     * 注册诊断回调接口，用于接受诊断状态回调
     */
    @Override
    public void registerDiagnosisCallback(DiagnosisCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 重置诊断状态并清除回调
     */
    @Override
    public void reset() {
        // Because the callback is cleared, startDiagnosis only logs until
        // registerDiagnosisCallback is called again.
        synchronized (mCurrentStatus) {
            this.mCurrentStatus = DiagnosisStatus.DIAGNOSIS_INIT;
            this.mCallback = null;
        }
    }

    public int calculateProgress(int completedCount, int totalCount) {
        // Truncates toward zero: 3 of 7 gives 42.85 and then 42. With totalCount 0, completedCount
        // 0 gives NaN, which casts to 0, and a positive count gives Infinity, which casts to
        // Integer.MAX_VALUE.
        return (int) ((double) completedCount / (double) totalCount * 100);
    }

    @Override
    public String getDiagnosisVersion() {
        return "1.0";
    }

}
