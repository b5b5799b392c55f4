/*
 * Binds the five views of FileCleanActivity's layout to its fields (two EditText inputs, a
 * Spinner, a TextView and a Button) and clears them again on unbind. Constructing with only the
 * activity uses its window's decor view as the root to search. unbind may follow a binding only
 * once.
 */
package cn.quavedex.posmini.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FileCleanActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are filled; it is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private FileCleanActivity target;
    @UiThread
    public FileCleanActivity_ViewBinding(FileCleanActivity target) {
        // Delegating to the two-argument constructor has to be the first statement, so the views
        // are already bound before the patch check below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "ed4d8bf4c78fdd662f28036bbba65a41", 6917529027641081856L, new Class[]{FileCleanActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "ed4d8bf4c78fdd662f28036bbba65a41", new Class[]{FileCleanActivity.class}, Void.TYPE);
            return;
        }
    }

    @UiThread
    public FileCleanActivity_ViewBinding(FileCleanActivity target, View source) {
        // If PatchProxy reports a replacement for this constructor through changeQuickRedirect,
        // the call is forwarded to it and none of the binding below happens; every method and
        // lambda in these classes opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "181c3d3e054b3d5fe341fb4519eeed93", 6917529027641081856L, new Class[]{FileCleanActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "181c3d3e054b3d5fe341fb4519eeed93", new Class[]{FileCleanActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing under source or the
        // view is not of the given class, so a layout lacking any of these ids cannot be bound.
        target.mIp = Utils.findRequiredViewAsType(source, R.id.ip, "field 'mIp'", EditText.class);
        target.mPort = Utils.findRequiredViewAsType(source, R.id.port, "field 'mPort'", EditText.class);
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", Spinner.class);
        target.mCache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'mCache'", TextView.class);
        target.mClean = Utils.findRequiredViewAsType(source, R.id.clean, "field 'mClean'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eac3511228408e00578509d8320e98d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eac3511228408e00578509d8320e98d", new Class[0], Void.TYPE);
            return;
        }
        FileCleanActivity target = this.target;
        // A repeated unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not use these fields, since each one is null.
        target.mIp = null;
        target.mPort = null;
        target.mType = null;
        target.mCache = null;
        target.mClean = null;
    }
}
