/*
 * Pairs a mapping id with a URL string as a plain mutable holder. The constructor sets both
 * values, the setters can replace either one, and toString quotes both for logging. The
 * constructor and toString consult PatchProxy first and defer to a registered replacement when one
 * exists.
 */
package com.sankuai.erp.core.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 小票打印，本地图片映射数据
 */
public class LocalImageMapping {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mappingId;
    private String url;

    public LocalImageMapping(String mappingId, String url) {
        if (PatchProxy.isSupport(new Object[]{mappingId, url}, this, changeQuickRedirect, false,
                "49b10a74e75631eabf05c949b2d87843", 6917529027641081856L, new Class[]{String.class, String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mappingId, url}, this, changeQuickRedirect, false,
                    "49b10a74e75631eabf05c949b2d87843", new Class[]{String.class, String.class}, Void.TYPE);
            // Returning here leaves both fields null, so the patched code must assign them.
            return;
        }
        this.mappingId = mappingId;
        this.url = url;
    }

    public String getMappingId() {
        return mappingId;
    }

    public void setMappingId(String mappingId) {
        this.mappingId = mappingId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5765e501845da32fdc3ab203b06d70a6",
                4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5765e501845da32fdc3ab203b06d70a6", new Class[0], String.class);
        }
        // Example: LocalImageMapping{mappingId='a1', url='logo.png'}; a null field prints as
        // 'null' inside the quotes.
        return "LocalImageMapping{" +
                "mappingId='" + mappingId + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
