/*
 * Reports the outcome of a diagnosis for one device as a device id, an ordered list of item ids
 * and a map from item id to that item's result text. Walking itemIds gives a stable order for
 * looking each id up in itemResults, while the map's own iteration order depends on which Map the
 * caller passes in. Nothing ties the two together, so an id without a map entry reads back as null
 * from a standard Map.
 */
package com.sankuai.diagnosis.support;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public class DiagnosisResultVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    //设备Id
    private String deviceId;
    //诊断项id，有顺序
    private List<String> itemIds;
    //key-诊断项，value-诊断项结果
    private Map<String, String> itemResults;

    public DiagnosisResultVO() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7d41a93e4c1cccfd68ee0b0a8ee8a94b", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7d41a93e4c1cccfd68ee0b0a8ee8a94b", new Class[]{}, Void.TYPE);
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public Map<String, String> getItemResults() {
        return itemResults;
    }

    public void setItemResults(Map<String, String> itemResults) {
        this.itemResults = itemResults;
    }
}
