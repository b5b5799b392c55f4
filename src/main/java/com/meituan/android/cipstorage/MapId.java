/*
 * Builds a hash key from a channel name and two flags of a CIPStorageConfig, isStorage and
 * isUserRelated, and carries a mutable timestamp alongside it. equals and hashCode read only the
 * channel and those two flags. Two MapIds with the same channel and flags therefore match even
 * when their configs differ elsewhere or their times differ. updateTime can move the stamp without
 * disturbing a map that holds the key.
 */
package com.meituan.android.cipstorage;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicLong;

public class MapId {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last-touched time in SystemClock.uptimeMillis units, set at construction and by updateTime;
     * AtomicLong lets these reads and writes cross threads without locking.
     */
    private AtomicLong ctime;
    public String channel;
    public CIPStorageConfig config;

    public MapId(String channel, CIPStorageConfig config) {
        if (PatchProxy.isSupport(new Object[]{channel, config}, this, changeQuickRedirect, false, "07c527493e5450b2a198d2aa66dcfbbd", 6917529027641081856L, new Class[]{String.class, CIPStorageConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{channel, config}, this, changeQuickRedirect, false, "07c527493e5450b2a198d2aa66dcfbbd", new Class[]{String.class, CIPStorageConfig.class}, Void.TYPE);
            return;
        }
        this.ctime = new AtomicLong(SystemClock.uptimeMillis());
        this.channel = channel;
        this.config = config;
    }

    public void updateTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c54d354e6ee627787cec1ea7c5b422b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c54d354e6ee627787cec1ea7c5b422b", new Class[0], Void.TYPE);
        } else {
            this.ctime.set(SystemClock.uptimeMillis());
        }
    }

    public long getTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d254316415058293c6b995c1be52151", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d254316415058293c6b995c1be52151", new Class[0], Long.TYPE)).longValue();
        }
        return this.ctime.get();
    }

    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6dd505fb59a4414d080fee43f8b34df2", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6dd505fb59a4414d080fee43f8b34df2", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapId)) {
            return false;
        }
        MapId mapId = (MapId) obj;
        // Requires a non-null channel and config on both sides, since they are dereferenced
        // directly.
        return mapId.channel.equals(this.channel) && mapId.config.isStorage == this.config.isStorage && mapId.config.isUserRelated == this.config.isUserRelated;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f0af450e9ef3a77f1841af3a0f9daf7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f0af450e9ef3a77f1841af3a0f9daf7", new Class[0], Integer.TYPE)).intValue();
        }
        // Starts from 17 * 31 = 527 and folds each flag in as 1 or 0. For channel "a" (hash 97)
        // with isStorage true and isUserRelated false: (97 + 527) * 31 = 19344, plus 1 = 19345,
        // times 31 = 599695, plus 0 = 599695.
        return ((((this.channel.hashCode() + 527) * 31) + (this.config.isStorage ? 1 : 0)) * 31) + (this.config.isUserRelated ? 1 : 0);
    }
}
