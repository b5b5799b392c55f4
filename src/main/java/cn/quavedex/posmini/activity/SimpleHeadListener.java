/*
 * Handles an activity's head bar callbacks: exit finishes the activity given to the constructor,
 * while manage and model do nothing.
 */
package cn.quavedex.posmini.activity;

import android.app.Activity;

import cn.quavedex.posmini.callback.OnActivityHeadViewListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleHeadListener implements OnActivityHeadViewListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * exit calls finish on this, so it must be non-null when exit runs.
     */
    private Activity mActivity;

    public SimpleHeadListener(Activity activity) {
        // When a patch replaces the constructor, mActivity is not assigned here.
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "17c1f4787689da0712d1dbe82e2224e5", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "17c1f4787689da0712d1dbe82e2224e5", new Class[]{Activity.class}, Void.TYPE);
        } else {
            this.mActivity = activity;
        }
    }

    @Override
    public void exit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65ba602b443875b443f9356f52d669e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65ba602b443875b443f9356f52d669e8", new Class[0], Void.TYPE);
        } else {
            mActivity.finish();
        }
    }

    /**
     * Left empty, so a manage action from the head view has no effect through this listener.
     */
    @Override
    public void manage() {

    }

    @Override
    public void model() {

    }
}
