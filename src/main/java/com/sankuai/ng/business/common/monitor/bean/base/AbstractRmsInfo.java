/*
 * Base contract for a monitor record. Subclasses report through checkAvailable whether the record
 * carries its required fields, and through toMap they give the key-value form of its data.
 */
package com.sankuai.ng.business.common.monitor.bean.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class AbstractRmsInfo {
    /**
     * Shared hook passed to each PatchProxy guard in this type and its subclasses.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract boolean checkAvailable();

    public abstract Map<String, Object> toMap();

    public AbstractRmsInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5291f3d20f8b41ef8d4953c352f83785", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5291f3d20f8b41ef8d4953c352f83785", new Class[0], Void.TYPE);
        }
    }
}
