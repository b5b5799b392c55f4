/*
 * Extends CheckBox so its checked state can be set without firing the checked-change listener. The
 * overridden setter remembers the listener in mListener while still registering it with the
 * parent. setCheckedWithoutEvent detaches the listener, sets the state, and then attaches the
 * remembered one again. Listeners must be set through this class's setter for that restore to
 * bring them back.
 */
package cn.quavedex.posmini.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Desc: 可不触发选中监听而设置选中状态的 checkbox.
 */

public class CustomCheckBox extends CheckBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The listener last given to setOnCheckedChangeListener; null until one is set, in which case
     * setCheckedWithoutEvent leaves no listener attached.
     */
    private CompoundButton.OnCheckedChangeListener mListener;

    public CustomCheckBox(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "de88ae7b738a688a9640f1e239ccfff3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "de88ae7b738a688a9640f1e239ccfff3", new Class[]{Context.class}, Void.TYPE);
            return;
        }

    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "87571e5f938afdfeb1844e672dc34a2f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "87571e5f938afdfeb1844e672dc34a2f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }

    }

    @Override
    public void setOnCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "758bcb0bf0c7fa33e79a82d29789ed8a", 4611686018427387904L, new Class[]{CompoundButton.OnCheckedChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "758bcb0bf0c7fa33e79a82d29789ed8a", new Class[]{CompoundButton.OnCheckedChangeListener.class}, Void.TYPE);
            return;
        }

        // Recorded before being passed on, so setCheckedWithoutEvent can reattach the same
        // listener.
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedWithoutEvent(boolean check) {
        if (PatchProxy.isSupport(new Object[]{new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3a0494986540c04ad171000897c3ca58", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3a0494986540c04ad171000897c3ca58", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Calls the parent setter, not the override, so mListener keeps the listener while it is
        // detached.
        super.setOnCheckedChangeListener(null);
        // With no listener attached, the change is applied silently; setting the value the box
        // already has changes nothing either way.
        super.setChecked(check);
        super.setOnCheckedChangeListener(mListener);
    }
}
