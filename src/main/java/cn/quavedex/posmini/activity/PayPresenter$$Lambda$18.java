package cn.quavedex.posmini.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.px.pay.DisCount;

import java.util.Comparator;

/**
 * A stateless Comparator over DisCount values that defers ordering to the static
 * _lambda$null$5$PayPresenter. It is exposed as one shared instance.
 */
public final class PayPresenter$$Lambda$18 implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared comparator is created in the static block below. It holds no state, so one
     * instance serves every sort.
     */
    public static final Comparator $instance;

    static {
        // When a Robust patch covers the static initializer, the patch runs in its place and
        // $instance is left null, so code reading $instance then gets no comparator.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "570a5d361faa3523949c402a7146138f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "570a5d361faa3523949c402a7146138f", new Class[0], Void.TYPE);
            $instance = null;
        } else {
            $instance = new PayPresenter$$Lambda$18();
        }
    }

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // The patched comparison comes back as a boxed Integer and is unboxed to the int result
        // that Comparator requires.
        if (PatchProxy.isSupport(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "732951e1f12c090a7c64a69d2b392508", 4611686018427387904L, new Class[]{Object.class, Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{obj, obj2}, this, changeQuickRedirect, false, "732951e1f12c090a7c64a69d2b392508", new Class[]{Object.class, Object.class}, Integer.TYPE)).intValue();
        }
        // Both arguments are cast to DisCount, so mixed element types throw ClassCastException.
        // The sign of the returned int decides the order, as Comparator requires.
        return PayPresenter._lambda$null$5$PayPresenter((DisCount) obj, (DisCount) obj2);
    }
}
