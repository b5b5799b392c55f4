/*
 * Binds views from a CallFragment layout to the fragment's fields and sends clicks on four of
 * those views to the fragment's onClick, then undoes all of it in unbind. The constructor finds
 * each required view in the source hierarchy and casts it to the field's type. For a clickable
 * view it keeps the View in a field of this binder and attaches a debouncing listener that
 * forwards to target.onClick. unbind undoes one construction: it nulls every field the constructor
 * filled, detaches the listeners and drops the held views, and a second call throws.
 */
package cn.quavedex.posmini.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CallFragment_ViewBinding implements Unbinder {
    /**
     * Shared by every instance; PatchProxy.isSupport reads it to decide whether a Robust patch
     * replaces a method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields this binder fills; unbind uses a null here to detect that bindings are
     * already cleared.
     */
    private CallFragment target;
    /**
     * Clickable views held only so unbind can remove their listeners; each is set together with
     * its listener in the constructor and cleared after the listener is removed.
     */
    private View view2131165927;
    private View view2131165833;
    private View view2131165289;
    private View view2131165260;

    @UiThread
    public CallFragment_ViewBinding(final CallFragment target, View source) {
        // When a patch claims the constructor, the patch does the work and this body is skipped,
        // so target is not set here and a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "bdf103c421c547dc43a37c7b59e65200", 6917529027641081856L, new Class[]{CallFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "bdf103c421c547dc43a37c7b59e65200", new Class[]{CallFragment.class, View.class}, Void.TYPE);
            return;
        }
        // Stored before any lookup so unbind can reach the fragment and clear what was bound.
        this.target = target;
        // findRequiredViewAsType fails with an exception if the id is absent from source or has
        // another type; the description string names the field in that error.
        target.llPendingTitle = Utils.findRequiredViewAsType(source, R.id.ll_pending_title, "field 'llPendingTitle'", LinearLayout.class);
        // Fetched as a plain View first because the same instance feeds both the field and the
        // click listener; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onClick'");
        target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
        this.view2131165927 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own redirect, so its doClick can be patched apart
            // from the binder's methods.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "82305d9cf778611f420b2d1ad2eec64e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "82305d9cf778611f420b2d1ad2eec64e", new Class[]{View.class}, Void.TYPE);
                } else {
                    // All four listeners call the same onClick, so the fragment tells the sources
                    // apart by view id.
                    target.onClick(v);
                }
            }
        });
        target.tvPendingSelect = Utils.findRequiredViewAsType(source, R.id.tv_pending_select, "field 'tvPendingSelect'", TextView.class);
        target.llAllTitle = Utils.findRequiredViewAsType(source, R.id.ll_all_title, "field 'llAllTitle'", LinearLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view2, R.id.tv_all, "field 'tvAll'", TextView.class);
        this.view2131165833 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e07703d72281205215c83becb299c87c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e07703d72281205215c83becb299c87c", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        // The select-all checkbox gets the same listener as the two text views, so onClick sees it
        // under its own id.
        View view3 = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cb_select_all' and method 'onClick'");
        target.cb_select_all = Utils.castView(view3, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
        this.view2131165289 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "51f6928ef934153cb131ad4e41c7a9c4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "51f6928ef934153cb131ad4e41c7a9c4", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
        target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
        // The field name differs from the layout id rc_call; the lookup goes by the id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_call, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_no_callserver = Utils.findRequiredViewAsType(source, R.id.ll_no_callserver, "field 'll_no_callserver'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
        // The view under rl_no_msg must be a RelativeLayout, or the required lookup fails.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_no_msg, "field 'mEmptyView'", RelativeLayout.class);
        // Only a method is bound here: no fragment field receives this view, so this binder holds
        // the only reference, kept for unbinding.
        View view4 = Utils.findRequiredView(source, R.id.btn_clear_call, "method 'onClick'");
        this.view2131165260 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8fdea9631d28ce56035c9a2903793294", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8fdea9631d28ce56035c9a2903793294", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A patched unbind skips the guard and all clearing below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6eb027073cb38247327e0b9ad857ddb1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6eb027073cb38247327e0b9ad857ddb1", new Class[0], Void.TYPE);
            return;
        }
        // Copy into a local so the field can be nulled first; a repeated call then finds null and
        // throws instead of clearing twice.
        CallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulls every field the constructor set, so the fragment no longer holds views of its old
        // layout; code that uses these fields after unbind must expect null.
        target.llPendingTitle = null;
        target.tvPending = null;
        target.tvPendingSelect = null;
        target.llAllTitle = null;
        target.tvAll = null;
        target.cb_select_all = null;
        target.tvAllSelect = null;
        target.mRecyclerView = null;
        target.ll_no_callserver = null;
        target.ll_content = null;
        target.tv_prompt = null;
        target.mEmptyView = null;
        // Each listener is removed before its view reference is dropped; the listeners capture
        // target, so this cuts the link from the views back to the fragment.
        this.view2131165927.setOnClickListener(null);
        this.view2131165927 = null;
        this.view2131165833.setOnClickListener(null);
        this.view2131165833 = null;
        this.view2131165289.setOnClickListener(null);
        this.view2131165289 = null;
        this.view2131165260.setOnClickListener(null);
        this.view2131165260 = null;
    }
}
