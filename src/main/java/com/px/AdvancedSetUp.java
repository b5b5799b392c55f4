/*
 * Holds a list of DeviceConfig entries and saves it both as a binary array and under the JSON key
 * "deviceConfigs". The versioned read and write overloads use exactly the same layout as the
 * unversioned ones. Every persistence method catches any exception, logs it under TAG and signals
 * failure through its return value instead of throwing. The IC-read helpers all act on the first
 * non-null entry whose device type is DeviceConfig.IC_READ_TYPE, so setOnlyIcRead and both getters
 * always agree on which entry they use.
 */
package com.px;

import com.chen.io.DataInput;
import com.chen.io.DataOutput;
import com.chen.json.JsonObject;
import com.chen.util.ArrayTool;
import com.chen.util.Log;
import com.chen.util.Saveable;

import java.util.Arrays;

public class AdvancedSetUp extends Saveable<AdvancedSetUp> {
    /**
     * Shared instance whose newObject and newArray build fresh objects and arrays, used the way
     * DeviceConfig.READER is used here to read arrays.
     */
    public static final AdvancedSetUp READER = new AdvancedSetUp();
    public static final String TAG = "AdvancedSetUp";
    /**
     * May hold null slots; the IC-read helpers skip them.
     */
    private DeviceConfig[] deviceConfigs;

    public void setDeviceConfigs(DeviceConfig[] deviceConfigs) {
        this.deviceConfigs = deviceConfigs;
    }

    public DeviceConfig[] getDeviceConfigs() {
        return deviceConfigs;
    }

    @Override
    public boolean write(DataOutput output) {
        try {
            writeSaveableArray(output, deviceConfigs);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * The version argument is ignored, so data written by either write overload can be read by
     * either read overload.
     */
    @Override
    public boolean write(DataOutput output, int version) {
        try {
            writeSaveableArray(output, deviceConfigs);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /**
     * deviceConfigs is replaced only after readArray returns, so a failed read leaves the previous
     * array in place.
     */
    @Override
    public boolean read(DataInput input) {
        try {
            deviceConfigs = DeviceConfig.READER.readArray(input);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public boolean read(DataInput input, int version) {
        try {
            deviceConfigs = DeviceConfig.READER.readArray(input);
            return true;
        } catch (Exception e) {
            Log.e(TAG, e);
            return false;
        }
    }

    @Override
    public JsonObject read(JsonObject input) {
        try {
            deviceConfigs = input.readSaveableArray("deviceConfigs", DeviceConfig.READER);
            return input;

        } catch (Exception e) {
            Log.e(TAG, e);
            return null;
        }
    }

    @Override
    public JsonObject write(JsonObject out) {
        try {
            out.put("deviceConfigs", deviceConfigs);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
        return null;
    }

    @Override
    public AdvancedSetUp newObject() {
        return new AdvancedSetUp();
    }

    @Override
    public AdvancedSetUp[] newArray(int i) {
        return new AdvancedSetUp[i];
    }

    @Override
    public String toString() {
        return "AdvancedSetUp{" +
                "deviceConfigs=" + Arrays.toString(deviceConfigs) +
                '}';
    }

    /**
     * Updates the first IC-read entry in place when one exists, otherwise appends a new one.
     * Example: with two entries and neither of IC_READ_TYPE, the array is copied to length three
     * and the new entry goes into index 2.
     */
    public void setOnlyIcRead(boolean onlyIcRead) {
        int lenth = ArrayTool.arrayLength(deviceConfigs);
        if (lenth == 0) {
            DeviceConfig deviceConfig = new DeviceConfig();
            deviceConfig.setDeviceType(DeviceConfig.IC_READ_TYPE);
            deviceConfig.setSupport(onlyIcRead ? DeviceConfig.SUPPORT : DeviceConfig.DIS_SUPPORT);
            this.deviceConfigs = new DeviceConfig[]{deviceConfig};
        } else {
            for (DeviceConfig deviceConfig : deviceConfigs) {
                // Returning here leaves any later entries of the same type untouched.
                if (deviceConfig != null && deviceConfig.getDeviceType() == DeviceConfig.IC_READ_TYPE) {
                    deviceConfig.setSupport(onlyIcRead ? DeviceConfig.SUPPORT : DeviceConfig.DIS_SUPPORT);
                    return;
                }
            }
            DeviceConfig deviceConfig = new DeviceConfig();
            deviceConfig.setDeviceType(DeviceConfig.IC_READ_TYPE);
            deviceConfig.setSupport(onlyIcRead ? DeviceConfig.SUPPORT : DeviceConfig.DIS_SUPPORT);
            deviceConfigs = Arrays.copyOf(deviceConfigs, lenth + 1);
            deviceConfigs[lenth] = deviceConfig;
        }
    }

    /**
     * False when there are no entries, when no IC-read entry exists, or when that entry's support
     * value differs from DeviceConfig.SUPPORT.
     */
    public boolean getOnlyIcRead() {
        int lenth = ArrayTool.arrayLength(deviceConfigs);
        if (lenth == 0) {
            return false;
        }
        for (DeviceConfig deviceConfig : deviceConfigs) {
            if (deviceConfig != null && deviceConfig.getDeviceType() == DeviceConfig.IC_READ_TYPE) {
                return deviceConfig.getSupport() == DeviceConfig.SUPPORT;
            }
        }
        return false;
    }

    /**
     * Returns the raw support value of the IC-read entry, or 0 when there is none.
     */
    public int getOnlyIcReadInfo() {
        int lenth = ArrayTool.arrayLength(deviceConfigs);
        if (lenth == 0) {
            return 0;
        }
        for (DeviceConfig deviceConfig : deviceConfigs) {
            if (deviceConfig != null && deviceConfig.getDeviceType() == DeviceConfig.IC_READ_TYPE) {
                return deviceConfig.getSupport();
            }
        }
        return 0;
    }
}
