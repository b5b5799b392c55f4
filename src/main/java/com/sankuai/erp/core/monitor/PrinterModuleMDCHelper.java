/*
 * Keeps monitoring state for printer drivers and print jobs: per-driver and per-job attributes go
 * into ModuleMDCAdapter keyed by driver puid or job id, while two static collections hold
 * MonitorCacheInfo entries and the puids of registered drivers. Each method first asks PatchProxy
 * whether a redirect supports it, and if so hands the call to accessDispatch and skips its own
 * body. A driver's entry is seeded by addDriver with blank hardware fields. The two
 * addDriverHardware overloads then fill those fields, removeDriverHardware blanks brand and
 * firmware again, and removeDriver clears the entry and forgets the puid. Job ids carry a cash-box
 * mark and a running count of transmitted data size.
 */
package com.sankuai.erp.core.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.core.Driver;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.utils.StringUtil;
import com.sankuai.erp.peripheral.monitor.ModuleMDCAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PrinterModuleMDCHelper {

    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, including the
     * static block and constructor; when isSupport returns true the method's own logic below is
     * not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Static map shared by all callers, keyed by MonitorCacheInfo.getKey(); putting an entry with
     * an existing key replaces the earlier one.
     */
    private static HashMap<String, MonitorCacheInfo> MONITOR_INFO_CACHE;

    /**
     * Puids added by addDriver and not yet removed by removeDriver; as a set, adding the same puid
     * twice leaves one entry.
     */
    private static Set<String> DRIVER_PUID_CACHE;

    static {
        // Only the else branch creates the two caches, so they are built here only when no
        // redirect supports the static initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1e2b3f1b57d141f39aa3fcc8fbf31820", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1e2b3f1b57d141f39aa3fcc8fbf31820", new Class[0], Void.TYPE);
        } else {
            MONITOR_INFO_CACHE = new HashMap<>();
            DRIVER_PUID_CACHE = new HashSet<>();
        }
    }

    public PrinterModuleMDCHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8991b5b47c09586569d97a9da222aa18", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8991b5b47c09586569d97a9da222aa18", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null driver or empty puid is ignored. Otherwise the selected type, brand and model are
     * written, and five hardware fields are written as blank strings, which the addDriverHardware
     * overloads fill in later.
     */
    public static void addDriver(Driver driver) {
        if (PatchProxy.isSupport(new Object[]{driver}, null, changeQuickRedirect, true, "ce664e2701165dcb95a6805868450324", 4611686018427387904L, new Class[]{Driver.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driver}, null, changeQuickRedirect, true, "ce664e2701165dcb95a6805868450324", new Class[]{Driver.class}, Void.TYPE);
            return;
        }
        if (driver == null || StringUtil.isEmpty(driver.getPuid())) {
            return;
        }
        // The puid serves both as the adapter key for every attribute of this driver and as the
        // stored driverPuid value.
        ModuleMDCAdapter.put(driver.getPuid(), "driverPuid", driver.getPuid());
        ModuleMDCAdapter.putInt(driver.getPuid(), "driverType", driver.getType().getType());
        ModuleMDCAdapter.put(driver.getPuid(), "driverSelectBrand", driver.getBrand().getBrand());
        ModuleMDCAdapter.put(driver.getPuid(), "driverSelectModel", driver.getModel().getModel());
        ModuleMDCAdapter.put(driver.getPuid(), "hardwareBrand", "");
        ModuleMDCAdapter.put(driver.getPuid(), "hardwareModel", "");
        ModuleMDCAdapter.put(driver.getPuid(), "hardwareProduct", "");
        ModuleMDCAdapter.put(driver.getPuid(), "hardwareManufacturer", "");
        ModuleMDCAdapter.put(driver.getPuid(), "hardwareFirmwareVersion", "");
        // Recorded only after all attributes are written, so getDriverCachePuidList reports this
        // puid from here on.
        DRIVER_PUID_CACHE.add(driver.getPuid());
    }

    /**
     * Sets only product and manufacturer; brand and firmware version come from the
     * DriverHardWareInfo overload. An empty puid is ignored, while product and manufacturer are
     * stored as given.
     */
    public static void addDriverHardware(String puid, String product, String manufacturer) {
        if (PatchProxy.isSupport(new Object[]{puid, product, manufacturer}, null, changeQuickRedirect, true, "f0fb58a3639423ffa0f9bc5105aa1765", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid, product, manufacturer}, null, changeQuickRedirect, true, "f0fb58a3639423ffa0f9bc5105aa1765", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (StringUtil.isEmpty(puid)) {
            return;
        }
        ModuleMDCAdapter.put(puid, "hardwareProduct", product);
        ModuleMDCAdapter.put(puid, "hardwareManufacturer", manufacturer);
    }

    /**
     * A null info or empty puid is ignored; the brand name goes to hardwareBrand and the model
     * version to hardwareFirmwareVersion, leaving product and manufacturer untouched.
     */
    public static void addDriverHardware(DriverHardWareInfo driverHardWareInfo) {
        if (PatchProxy.isSupport(new Object[]{driverHardWareInfo}, null, changeQuickRedirect, true, "b3a25856834879b637c8e78805fef493", 4611686018427387904L, new Class[]{DriverHardWareInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driverHardWareInfo}, null, changeQuickRedirect, true, "b3a25856834879b637c8e78805fef493", new Class[]{DriverHardWareInfo.class}, Void.TYPE);
            return;
        }
        if (driverHardWareInfo == null || StringUtil.isEmpty(driverHardWareInfo.getPuid())) {
            return;
        }
        ModuleMDCAdapter.put(driverHardWareInfo.getPuid(), "hardwareBrand", driverHardWareInfo.getBrandName());
        ModuleMDCAdapter.put(driverHardWareInfo.getPuid(), "hardwareFirmwareVersion", driverHardWareInfo.getModelVersion());
    }

    /**
     * Blanks only the two fields set by the DriverHardWareInfo overload; product, manufacturer and
     * the driver's selection attributes keep their values, and the puid stays in the driver set.
     */
    public static void removeDriverHardware(String puid) {
        if (PatchProxy.isSupport(new Object[]{puid}, null, changeQuickRedirect, true, "54979f1379349984894f320c3713d90e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{puid}, null, changeQuickRedirect, true, "54979f1379349984894f320c3713d90e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (StringUtil.isEmpty(puid)) {
            return;
        }
        ModuleMDCAdapter.put(puid, "hardwareBrand", "");
        ModuleMDCAdapter.put(puid, "hardwareFirmwareVersion", "");
    }

    /**
     * Unlike removeDriverHardware, this clears the whole adapter entry for the puid and then drops
     * the puid from the driver set.
     */
    public static void removeDriver(Driver driver) {
        if (PatchProxy.isSupport(new Object[]{driver}, null, changeQuickRedirect, true, "73e4476a92936fc6b881b021ed0ce071", 4611686018427387904L, new Class[]{Driver.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{driver}, null, changeQuickRedirect, true, "73e4476a92936fc6b881b021ed0ce071", new Class[]{Driver.class}, Void.TYPE);
            return;
        }
        if (driver == null || StringUtil.isEmpty(driver.getPuid())) {
            return;
        }
        ModuleMDCAdapter.clear(driver.getPuid(), true);
        DRIVER_PUID_CACHE.remove(driver.getPuid());
    }

    /**
     * Marks a job by storing the job id as its own value under CashBoxJob; an empty id leaves
     * nothing stored.
     */
    public static void addCashBoxJob(String jobId) {
        if (PatchProxy.isSupport(new Object[]{jobId}, null, changeQuickRedirect, true, "1bdec5415e904382c811122f06def39a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobId}, null, changeQuickRedirect, true, "1bdec5415e904382c811122f06def39a", new Class[]{String.class}, Void.TYPE);
        } else if (StringUtil.isEmpty(jobId)) {
        } else {
            ModuleMDCAdapter.put(jobId, "CashBoxJob", jobId);
        }
    }

    /**
     * True only when the stored CashBoxJob value equals jobId, so a job never marked, or one
     * unmarked by removeCashBoxJob, yields false. No empty-id check is made here.
     */
    public static boolean isCashBoxJob(String jobId) {
        if (PatchProxy.isSupport(new Object[]{jobId}, null, changeQuickRedirect, true, "675ff29e6363bd3f591f19f246b34daa", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{jobId}, null, changeQuickRedirect, true, "675ff29e6363bd3f591f19f246b34daa", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return StringUtil.safeEquals(jobId, ModuleMDCAdapter.get(jobId, "CashBoxJob"));
    }

    /**
     * Removes only the CashBoxJob attribute; other attributes under the same job id, such as the
     * transmitted size, stay.
     */
    public static void removeCashBoxJob(String jobId) {
        if (PatchProxy.isSupport(new Object[]{jobId}, null, changeQuickRedirect, true, "2b872083ccf45784cda3dfd2b1eb0a8e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobId}, null, changeQuickRedirect, true, "2b872083ccf45784cda3dfd2b1eb0a8e", new Class[]{String.class}, Void.TYPE);
        } else if (StringUtil.isEmpty(jobId)) {
        } else {
            ModuleMDCAdapter.remove(jobId, "CashBoxJob");
        }
    }

    /**
     * Adds dataSize to the running total stored for the job. For example, a stored 100 plus 50
     * becomes 150. There is no empty-id check, and the sum uses plain int addition.
     */
    public static void addJobTransmitDataSize(String jobId, int dataSize) {
        if (PatchProxy.isSupport(new Object[]{jobId, Integer.valueOf(dataSize)}, null, changeQuickRedirect, true, "e6d30bafae43eac346174912c4c80e86", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jobId, Integer.valueOf(dataSize)}, null, changeQuickRedirect, true, "e6d30bafae43eac346174912c4c80e86", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        int storedSize = ModuleMDCAdapter.getInt(jobId, "jobTransmitDataSize");
        // Any negative value read is treated as 0 before adding, so a stored -1 plus 20 becomes 20
        // rather than 19.
        if (storedSize < 0) {
            storedSize = 0;
        }
        ModuleMDCAdapter.putInt(jobId, "jobTransmitDataSize", storedSize + dataSize);
    }

    /**
     * Returns the total built by addJobTransmitDataSize and resets it. For example, after adds of
     * 100 and 50 this returns 150, and a later add of 30 starts over, so the next call returns 30.
     */
    public static int getAndClearJobTransmitDataSize(String jobId) {
        if (PatchProxy.isSupport(new Object[]{jobId}, null, changeQuickRedirect, true, "921832b18d5c3c1f87a6cd3881d1efde", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{jobId}, null, changeQuickRedirect, true, "921832b18d5c3c1f87a6cd3881d1efde", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int dataSize = ModuleMDCAdapter.getInt(jobId, "jobTransmitDataSize");
        // A negative stored value is reported as 0, matching how addJobTransmitDataSize treats it.
        if (dataSize < 0) {
            dataSize = 0;
        }
        // The key is set to 0 rather than removed, so the job keeps a zero count under
        // jobTransmitDataSize.
        ModuleMDCAdapter.putInt(jobId, "jobTransmitDataSize", 0);
        return dataSize;
    }

    /**
     * Returns null when no entry has been put under this key or it has been removed or cleared.
     */
    public static MonitorCacheInfo getMonitorCacheInfo(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "08ad514ffa9e0d5355e64f44bdd2e33d", 4611686018427387904L, new Class[]{String.class}, MonitorCacheInfo.class)) {
            return (MonitorCacheInfo) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "08ad514ffa9e0d5355e64f44bdd2e33d", new Class[]{String.class}, MonitorCacheInfo.class);
        }
        return MONITOR_INFO_CACHE.get(key);
    }

    /**
     * A null argument is ignored; otherwise the entry is stored under its own getKey() value.
     */
    public static void putMonitorCacheInfo(MonitorCacheInfo monitorCacheInfo) {
        if (PatchProxy.isSupport(new Object[]{monitorCacheInfo}, null, changeQuickRedirect, true, "ecc33b93eb7e6b2ac71f6a9c61508fd1", 4611686018427387904L, new Class[]{MonitorCacheInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{monitorCacheInfo}, null, changeQuickRedirect, true, "ecc33b93eb7e6b2ac71f6a9c61508fd1", new Class[]{MonitorCacheInfo.class}, Void.TYPE);
        } else if (monitorCacheInfo == null) {
        } else {
            MONITOR_INFO_CACHE.put(monitorCacheInfo.getKey(), monitorCacheInfo);
        }
    }

    /**
     * Copies the values into a new list, so adding to or removing from it does not change the map,
     * though the elements are the same objects. Order follows HashMap iteration and is
     * unspecified.
     */
    public static List<MonitorCacheInfo> getMonitorCacheInfoList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e96338359bc22e366e7a218789f6d5b4", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e96338359bc22e366e7a218789f6d5b4", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList(MONITOR_INFO_CACHE.size());
        arrayList.addAll(MONITOR_INFO_CACHE.values());
        return arrayList;
    }

    /**
     * An empty key is ignored; removing a key with no entry leaves the map unchanged.
     */
    public static void removeMonitorCacheInfo(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "22ce964108db328f7b3c2c64242cb37c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "22ce964108db328f7b3c2c64242cb37c", new Class[]{String.class}, Void.TYPE);
        } else if (StringUtil.isEmpty(key)) {
        } else {
            MONITOR_INFO_CACHE.remove(key);
        }
    }

    /**
     * Empties only the MonitorCacheInfo map; the driver puid set and adapter attributes are not
     * touched.
     */
    public static void clearMonitorCacheInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2c47a8f62b282fb9e00d64e3737cf209", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2c47a8f62b282fb9e00d64e3737cf209", new Class[0], Void.TYPE);
        } else {
            MONITOR_INFO_CACHE.clear();
        }
    }

    /**
     * Returns a new list copied from the set, so callers cannot change the set through it; order
     * is unspecified.
     */
    public static List<String> getDriverCachePuidList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "806e50114e4ee2072695aa9e60511297", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "806e50114e4ee2072695aa9e60511297", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList(DRIVER_PUID_CACHE.size());
        arrayList.addAll(DRIVER_PUID_CACHE);
        return arrayList;
    }
}
