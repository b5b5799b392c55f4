/*
 * Binds the upgrade dialog's views to its fields and sends its three buttons' clicks to the
 * dialog's onClick, following the binding pattern of the ButterKnife library it uses. The
 * two-argument constructor looks up each view in source by resource id and stores it on the
 * UpgradeDialog. It also keeps the three clickable views so that unbind can later detach their
 * listeners. The one-argument constructor passes the dialog's window decor view as that source.
 * unbind clears the dialog's fields and listeners, and a second call throws.
 */
package cn.quavedex.posmini.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpgradeDialog_ViewBinding implements Unbinder {
    /**
     * Static slot passed to the PatchProxy checks below; each anonymous listener declares its own
     * slot of the same name, so each is checked separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private UpgradeDialog target;
    /**
     * Held so that unbind can remove the listener; the dialog's btPopClose field holds the same
     * view cast to ImageButton.
     */
    private View closeButtonClickView;

    private View cancelButtonClickView;
    private View recallButtonClickView;

    @UiThread
    public UpgradeDialog_ViewBinding(UpgradeDialog target) {
        // Java requires this(...) to be the first statement, so this PatchProxy check runs only
        // after every view is bound. Unlike the check in the two-argument constructor, it cannot
        // skip the binding.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "764147cc8553e0c53b83cd0029aa72ba", 6917529027641081856L, new Class[]{UpgradeDialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "764147cc8553e0c53b83cd0029aa72ba", new Class[]{UpgradeDialog.class}, Void.TYPE);
        }
    }

    @UiThread
    public UpgradeDialog_ViewBinding(final UpgradeDialog target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "748a8faf2cb62fc411275499053b2a20", 6917529027641081856L, new Class[]{UpgradeDialog.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "748a8faf2cb62fc411275499053b2a20", new Class[]{UpgradeDialog.class, View.class}, Void.TYPE);
            // Returning here leaves this.target and every view field of the dialog unassigned.
            return;
        }
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id and quotes the description
        // string in its message. castView then throws if that view is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.bt_pop_close, "field 'btPopClose' and method 'onClick'");
        target.btPopClose = Utils.castView(view, R.id.bt_pop_close, "field 'btPopClose'", ImageButton.class);
        this.closeButtonClickView = view;
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled. It captures target, which is why unbind must remove it. All three buttons call
        // the same target.onClick, so the dialog has to tell them apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0143e3359fe0986ca0bc031ff096860b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0143e3359fe0986ca0bc031ff096860b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        // These text views, like the progress and option views below, get no listener, so unbind
        // only nulls their fields.
        target.tv_update_title = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tv_update_title'", TextView.class);
        target.tv_upgrade_content = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_content, "field 'tv_upgrade_content'", TextView.class);

        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
        target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", TextView.class);
        this.cancelButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fa1a335c65e97848df076007dd1198c9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fa1a335c65e97848df076007dd1198c9", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_recall, "field 'btRecall' and method 'onClick'");
        target.btRecall = Utils.castView(view, R.id.bt_recall, "field 'btRecall'", TextView.class);
        this.recallButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b363da9ba7bc1d94a88b9a2fd70d077d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b363da9ba7bc1d94a88b9a2fd70d077d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });

        // mProgressPanel and mOptPanel are taken as plain View with no castView step, so any view
        // type found under these ids is accepted.
        target.mProgressPanel = Utils.findRequiredView(source, R.id.progress_panel, "field 'mProgressPanel'");
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressBar.class);
        target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'mProgressTextView'", TextView.class);
        target.mOptPanel = Utils.findRequiredView(source, R.id.opt_panel, "field 'mOptPanel'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "261bb0819abf8471fc5dc5431ba12d1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "261bb0819abf8471fc5dc5431ba12d1a", new Class[0], Void.TYPE);
            return;
        }
        // Copying target to a local and nulling the field before clearing anything means a second
        // call reaches the exception rather than the null views.
        UpgradeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btPopClose = null;
        target.tv_update_title = null;
        target.tv_upgrade_content = null;
        target.btCancel = null;
        target.btRecall = null;

        target.mProgressPanel = null;
        target.mProgressView = null;
        target.mProgressTextView = null;
        target.mOptPanel = null;

        // Removing each listener before dropping its view releases the anonymous listener's
        // reference to the dialog.
        this.closeButtonClickView.setOnClickListener(null);
        this.closeButtonClickView = null;

        this.cancelButtonClickView.setOnClickListener(null);
        this.cancelButtonClickView = null;
        this.recallButtonClickView.setOnClickListener(null);
        this.recallButtonClickView = null;
    }
}
