/*
 * A ListView whose onMeasure swaps the height constraint so the list is measured tall enough for
 * all of its rows instead of being limited to the space its parent offers. The constructors chain
 * from one argument to three, and only the three-argument form stores the context. Each method
 * first defers to a Robust patch when PatchProxy reports one.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlreadyListView extends ListView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    /**
     * Delegates before the patch check, which has no return, so the three-argument constructor has
     * already run when a patch is dispatched here; the two-argument form below behaves the same
     * way.
     */
    public AlreadyListView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c8acf08445bf7736dc58b69c1139d4d3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c8acf08445bf7736dc58b69c1139d4d3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public AlreadyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f5d29de665ff19ba5ea2e58758731130", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f5d29de665ff19ba5ea2e58758731130", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public AlreadyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d89968e551dbba43ac8fd00a69b9a4af", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "d89968e551dbba43ac8fd00a69b9a4af", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * The incoming height spec is ignored entirely and the width spec is passed through unchanged.
     */
    @Override // android.widget.AbsListView, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ba9ff14d4377be947ffd32f3dec1c9fc", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "ba9ff14d4377be947ffd32f3dec1c9fc", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, and 536870911 is the
        // largest size the 30-bit size field of a MeasureSpec can hold. Under AT_MOST, ListView
        // sums the heights of its children up to that bound, so the height it reports covers the
        // whole adapter content.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
