/*
 * Implements OnActivityHeadViewListener with model, exit and manage all left empty, so an instance
 * ignores every head-view callback it receives.
 */
package cn.quavedex.posmini.callback.impl;

import cn.quavedex.posmini.callback.OnActivityHeadViewListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnActivityHeadViewListenerImpl implements OnActivityHeadViewListener {
    /**
     * Robust patch hook read by PatchProxy; while no patch sets it, each PatchProxy.isSupport
     * check falls through to the code written here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OnActivityHeadViewListenerImpl() {
        // When PatchProxy reports a patch for this constructor, the patched body runs here;
        // otherwise construction does nothing more.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2819af61bdfce99d7828fc43e7cab63", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2819af61bdfce99d7828fc43e7cab63", new Class[0], Void.TYPE);
        }
    }

    @Override // cn.quavedex.posmini.callback.OnActivityHeadViewListener
    public void model() {
    }

    @Override // cn.quavedex.posmini.callback.OnActivityHeadViewListener
    public void exit() {
    }

    @Override // cn.quavedex.posmini.callback.OnActivityHeadViewListener
    public void manage() {
    }
}
