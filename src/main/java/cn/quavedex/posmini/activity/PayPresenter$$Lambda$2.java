package cn.quavedex.posmini.activity;

import cn.quavedex.posmini.dialog.MemberLoginDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * A MemberLoginDialog.OnFinishInputListener that passes the entered string and an accompanying
 * list straight to _lambda$onClickMemberInfoPanel$2$PayPresenter on the captured presenter.
 */
public final class PayPresenter$$Lambda$2 implements MemberLoginDialog.OnFinishInputListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only captured state is the presenter, so one instance can serve any number of finished
     * inputs.
     */
    private final PayPresenter arg$1;

    public PayPresenter$$Lambda$2(PayPresenter payPresenter) {
        this.arg$1 = payPresenter;
    }

    @Override // cn.quavedex.posmini.dialog.MemberLoginDialog.OnFinishInputListener
    public void onFinishInput(String str, List list) {
        // String and List are declared as parameter classes so a registered Robust patch can match
        // and take over this callback.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "ea3baf72dc96d94306f99a5f7a72a791", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "ea3baf72dc96d94306f99a5f7a72a791", new Class[]{String.class, List.class}, Void.TYPE);
            return;
        }
        // The list is raw and passed by reference, so the presenter sees the dialog's own list
        // object and not a copy. Null values are forwarded unchanged.
        this.arg$1._lambda$onClickMemberInfoPanel$2$PayPresenter(str, list);
    }
}
